package com.welmemex.utilities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class LogTest {

    @Test
    void hexdumpPrintsTheByteOffsetOfEachLine() {
        String[] lines = TestSupport.captureOut(() -> Log.hexdump("ABCDEFGHIJKLMNOPQR", "note")).split("\n");
        assertEquals(2, lines.length);
        assertTrue(lines[0].endsWith(" 00000   41 42 43 44 45 46 47 48  |ABCDEFGHIJKLMNOP| note"), lines[0]);
        assertTrue(lines[1].endsWith(" 00010   51 52 20 20 20 20 20 20  |QR              | note"), lines[1]);
    }
}
