/*
 * Checks Platform's OS tests against values set for the os.name system property, and that
 * setLookAndFeel installs the system look and feel.
 */
package com.welmemex.utilities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.UIManager;

import org.junit.jupiter.api.Test;

class PlatformTest {

    @Test
    void osTestsFollowOsName() {
        // The real os.name is saved and restored in finally, because other code reads the same
        // property.
        String osName = System.getProperty("os.name");
        try {
            // os.name changes between calls, so Platform must read it anew on each call. "Windows
            // XP" counts as both Windows and XP, and "Windows 10" only as Windows.
            System.setProperty("os.name", "Windows XP");
            assertTrue(Platform.isWindows() && Platform.isWindowsXP());
            assertFalse(Platform.isMac());
            System.setProperty("os.name", "Windows 10");
            assertTrue(Platform.isWindows());
            assertFalse(Platform.isWindowsXP());
            System.setProperty("os.name", "Mac OS X");
            assertTrue(Platform.isMac());
            assertFalse(Platform.isWindows());
        } finally {
            System.setProperty("os.name", osName);
        }
    }

    @Test
    void setLookAndFeelUsesTheSystemOne() {
        Platform.setLookAndFeel();
        assertEquals(UIManager.getSystemLookAndFeelClassName(), UIManager.getLookAndFeel().getClass().getName());
    }
}
