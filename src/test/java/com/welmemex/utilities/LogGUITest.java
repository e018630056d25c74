/*
 * Drives LogGUI through its File menu. It shows a log file's text, rereads it on Refresh, copies
 * it to the system clipboard and closes. A missing file gives one dialog and the text "Log is
 * empty".
 */
package com.welmemex.utilities;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;

import javax.swing.JMenu;
import javax.swing.JTextArea;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LogGUITest {

    /**
     * Clicks each item of the first menu whose text matches. A name with no match does nothing, so
     * a renamed item shows up only as a failed assertion after the click.
     */
    private static void click(LogGUI gui, String item) {
        JMenu file = gui.getJMenuBar().getMenu(0);
        for (int i = 0; i < file.getItemCount(); i++) {
            if (file.getItem(i).getText().equals(item)) {
                file.getItem(i).doClick();
            }
        }
    }

    @Test
    void showsRefreshesAndCopiesTheLog(@TempDir File dir) throws Exception {
        File log = new File(dir, "clinic.log");
        Files.write(log.toPath(), "first\nsecond\n".getBytes());
        LogGUI gui = new LogGUI(log.getPath());
        gui.setVisible(true);
        JTextArea text = TestSupport.find(gui.getContentPane(), JTextArea.class);
        assertEquals("first\nsecond\n", text.getText());

        // Text appended to the file appears only after Refresh.
        Files.write(log.toPath(), "third\n".getBytes(), StandardOpenOption.APPEND);
        click(gui, "Refresh");
        assertEquals("first\nsecond\nthird\n", text.getText());

        click(gui, "Copy to clipboard");
        assertEquals("first\nsecond\nthird\n",
                Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor));
        click(gui, "Close");
        // Close disposes the window.
        assertEquals(false, gui.isDisplayable());
    }

    @Test
    void aMissingLogIsReportedAndShownEmpty(@TempDir File dir) {
        // A one-element array lets the lambda passed to closingDialogs hand the built window back
        // out.
        LogGUI[] gui = new LogGUI[1];
        assertEquals(1, TestSupport.closingDialogs(() -> gui[0] = new LogGUI(new File(dir, "none.log").getPath())));
        assertEquals("Log is empty", TestSupport.find(gui[0].getContentPane(), JTextArea.class).getText());
        gui[0].dispose();
    }
}
