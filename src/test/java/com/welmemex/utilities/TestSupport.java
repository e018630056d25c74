package com.welmemex.utilities;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

/** Helpers shared by the tests: captured standard output, component lookup, modal dialog closing. */
final class TestSupport {

    private TestSupport() {
    }

    /** Runs the action with System.out captured and returns what it printed. */
    static String captureOut(Runnable action) {
        PrintStream saved = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Autoflush puts each printed line into the buffer at once.
        System.setOut(new PrintStream(bytes, true));
        try {
            action.run();
        } finally {
            // Restored even when the action throws, so later output reaches the console again.
            System.setOut(saved);
        }
        return bytes.toString();
    }

    /** The first component of the given type below the container, or null. */
    static <T extends Component> T find(Container container, Class<T> type) {
        return find(container, type, c -> true);
    }

    /** The first component of the given type below the container that passes the test, or null. */
    static <T extends Component> T find(Container container, Class<T> type, Predicate<T> test) {
        for (Component c : container.getComponents()) {
            // A match is checked before its children are searched, so the result is the first
            // match depth-first in component order.
            if (type.isInstance(c) && test.test(type.cast(c))) {
                return type.cast(c);
            }
            if (c instanceof Container) {
                T found = find((Container) c, type, test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Closes every modal dialog that shows while the action runs, so a Log message dialog does not
     * block the test; returns how many were closed.
     */
    static int closingDialogs(Runnable action) {
        AtomicInteger closed = new AtomicInteger();
        // A daemon timer never keeps the JVM running.
        Timer timer = new Timer(true);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Windows are inspected and disposed on the event thread.
                SwingUtilities.invokeLater(() -> {
                    for (Window w : Window.getWindows()) {
                        // Only showing modal dialogs are closed, because those are what block the
                        // action.
                        if (w instanceof JDialog && w.isShowing() && ((JDialog) w).isModal()) {
                            // counted first: disposing wakes the blocked caller, which may read the count at once
                            closed.incrementAndGet();
                            w.dispose();
                        }
                    }
                });
            }
        }, 200, 200);
        try {
            action.run();
        } finally {
            // Cancelled once the action returns, so dialogs shown later stay open.
            timer.cancel();
        }
        return closed.get();
    }
}
