/*
 * Checks that PhotoFilter accepts folders and files whose extension is jpg, jpeg or gif in any
 * case, and rejects png files and names with no extension.
 */
package com.welmemex.utilities;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PhotoFilterTest {

    @Test
    void acceptsPhotosAndFoldersOnly(@TempDir File dir) {
        PhotoFilter filter = new PhotoFilter();
        // A directory passes whatever its name.
        assertTrue(filter.accept(dir));
        assertTrue(filter.accept(new File(dir, "holiday.jpg")));
        assertTrue(filter.accept(new File(dir, "holiday.JPEG")));
        assertTrue(filter.accept(new File(dir, "logo.gif")));
        assertFalse(filter.accept(new File(dir, "logo.png")));
        assertFalse(filter.accept(new File(dir, "README")));
    }
}
