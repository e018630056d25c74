package org.eclipse.swt.widgets;

/** Stand-in for SWT's Display (no Windows UI thread here): one display for every caller. */
public class Display {

    private static final Display CURRENT = new Display();

    public static Display getCurrent() {
        // Never null here; SWT returns null on a thread without a display.
        return CURRENT;
    }
}
