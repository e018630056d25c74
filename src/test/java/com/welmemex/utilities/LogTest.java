/*
 * Checks that Log sends System.out to LogFile.txt in the set path between openLog and closeLog,
 * stamps logged lines with date, time and the app name, hides debug lines unless debug is on, and
 * shows the file in a LogGUI. hexdump's layout is checked on captured output.
 */
package com.welmemex.utilities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import javax.swing.JTextArea;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LogTest {

    @Test
    void openLogWritesStampedLinesToTheFileUntilCloseLog(@TempDir File dir) throws Exception {
        // Keeps the console stream to show that openLog swaps it and closeLog puts the same one
        // back.
        PrintStream console = System.out;
        Log.setLogPath(dir.getPath() + File.separator);
        Log.setAppName("Clinic");
        assertEquals(1, Log.openLog());
        try {
            assertNotSame(console, System.out);
            System.out.println("printed line");
            Log.logAlways("always line");
            Log.debug("hidden debug line");
            // Turning debug on raises one dialog, and only the debug line written after it reaches
            // the file.
            assertEquals(1, TestSupport.closingDialogs(Log::turnDebugOn));
            Log.debug("shown debug line");
            Log.turnDebugOff();
            // A warning joins its two parts with ***warning*** and a line break, and raises one
            // dialog.
            assertEquals(1, TestSupport.closingDialogs(() -> Log.logWarning("Booking ", "room taken")));
        } finally {
            Log.closeLog();
        }
        assertSame(console, System.out);
        // Written after closeLog, this line stays out of the file.
        Log.logAlways("console line");

        String log = new String(Files.readAllBytes(new File(dir, "LogFile.txt").toPath()));
        // The stamp is a three-letter day, a one- or two-digit day of month, a three-letter month,
        // a four-digit year and an hh:mm:ss time, followed by the app name and " - ".
        assertTrue(log.matches("(?s).*\\n\\w{3}, \\d{1,2} \\w{3} \\d{4} \\d\\d:\\d\\d:\\d\\d Clinic - always line\\n.*"), log);
        assertTrue(log.contains("\nprinted line\n"));
        assertTrue(log.contains("Clinic - shown debug line"));
        assertFalse(log.contains("hidden debug line"));
        assertTrue(log.contains("Clinic - Booking ***warning***\nroom taken"));
        assertFalse(log.contains("console line"));

        Log.showLog();
        // Looks for the showing LogGUI that showLog opened. The test returns once it is found and
        // fails if none is showing.
        for (Window w : Window.getWindows()) {
            if (w instanceof LogGUI && w.isShowing()) {
                assertTrue(TestSupport.find(((LogGUI) w).getContentPane(), JTextArea.class).getText().contains("Clinic - always line"));
                w.dispose();
                return;
            }
        }
        throw new AssertionError("showLog opened no LogGUI");
    }

    @Test
    void hexdumpPrintsTheByteOffsetOfEachLine() {
        // Eighteen bytes fill one 16-byte line and 2 bytes of a second. Each line starts with its
        // offset in hex, so 00010 is byte 16, and the short line is padded to full width before
        // the note.
        String[] lines = TestSupport.captureOut(() -> Log.hexdump("ABCDEFGHIJKLMNOPQR", "note")).split("\n");
        assertEquals(2, lines.length);
        assertTrue(lines[0].endsWith(" 00000   41 42 43 44 45 46 47 48 49 4a 4b 4c 4d 4e 4f 50  |ABCDEFGHIJKLMNOP| note"), lines[0]);
        assertTrue(lines[1].endsWith(" 00010   51 52 20 20 20 20 20 20 20 20 20 20 20 20 20 20  |QR              | note"), lines[1]);
    }
}
