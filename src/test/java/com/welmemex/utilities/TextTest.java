/*
 * Checks the text-wrapping helpers against real font metrics from an off-screen image.
 * StringFunctions.formatLines breaks at spaces and gives an overlong word a line of its own.
 * FormatText.makeTextFit hyphenates long words, pads tabs to stops and adds a trailing space.
 * Small string and boolean-array conversions are also checked.
 */
package com.welmemex.utilities;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class TextTest {

    /**
     * Wider than any width used here, so it forces overlong lines or hyphenation.
     */
    private static final String LONG_WORD = "pneumonoultramicroscopicsilicovolcanoconiosis";

    private static Graphics2D graphics() {
        Graphics2D g2 = new BufferedImage(10, 10, BufferedImage.TYPE_INT_RGB).createGraphics();
        // A monospaced font gives every character the same width, so widths measured from sample
        // strings translate directly into character counts.
        g2.setFont(new Font(Font.MONOSPACED, Font.PLAIN, 12));
        return g2;
    }

    @Test
    void formatLinesBreaksAtWordsWithinTheWidth() {
        FontMetrics metrics = graphics().getFontMetrics();
        int width = metrics.stringWidth("the quick brown fox");
        String text = "the quick brown fox jumps over the lazy dog and " + LONG_WORD + " then rests";
        String[] lines = StringFunctions.formatLines(text, width, metrics);
        // Joining with single spaces restores the text, so only the spaces at the breaks are
        // dropped.
        assertEquals(text, String.join(" ", lines));
        for (String line : lines) {
            // Lines must be strictly narrower than the width, so "the quick brown fox", which
            // exactly equals it, splits into "the quick brown" and "fox".
            assertTrue(metrics.stringWidth(line) < width || line.equals(LONG_WORD), line);
        }
        assertTrue(Arrays.asList(lines).contains(LONG_WORD));

        // Both \r\n and \n break a line, and the blank line between "fox" and "third" yields no
        // empty entry.
        assertArrayEquals(new String[] {"first line", "the quick brown", "fox", "third"},
                StringFunctions.formatLinesContainingNL("first line\r\nthe quick brown fox\n\nthird", width, metrics));
    }

    @Test
    void makeTextFitHyphenatesLongWordsAndPadsTabs() {
        Graphics2D g2 = graphics();
        FontMetrics metrics = g2.getFontMetrics();
        // Room for 46 characters.
        int width = metrics.stringWidth("0123456789012345678901234567890123456789012345");
        // The two long words run together as 90 characters, which cannot fit on one line and must
        // be hyphenated.
        List<?> lines = FormatText.makeTextFit("go " + LONG_WORD + LONG_WORD, width, g2);
        StringBuilder joined = new StringBuilder();
        for (int i = 0; i < lines.size(); i++) {
            String line = lines.get(i).toString();
            assertTrue(metrics.stringWidth(line) <= width, line);
            // Every line but the last ends with a hyphen, and the last does not.
            assertEquals(i < lines.size() - 1, line.endsWith("-"), line);
            joined.append(i < lines.size() - 1 ? line.substring(0, line.length() - 1) : line);
        }
        // The hyphens are stripped before comparing, and the result ends with the trailing space
        // that makeTextFit adds.
        assertEquals("go " + LONG_WORD + LONG_WORD + " ", joined.toString());

        // tab stops every 16 spaces: pad to the next stop, or start a new line past the last one
        assertEquals(Arrays.asList("ab" + StringFunctions.repeat(' ', 14) + "cd next "),
                FormatText.makeTextFit("ab\tcd next", width, g2));
        // With stops at 16 and 32, a tab after 33 characters would pad to 48, which is past the
        // 46-character width.
        String pastLastStop = StringFunctions.repeat('x', 33);
        assertEquals(Arrays.asList(pastLastStop, "y "), FormatText.makeTextFit(pastLastStop + "\ty", width, g2));
        // narrower than one tab stop: every tab starts a new line
        assertEquals(Arrays.asList("ab", "cd "), FormatText.makeTextFit("ab\tcd", metrics.stringWidth("0123456789"), g2));
        // Each newline starts a new entry, and each entry gets a trailing space.
        assertEquals(Arrays.asList("one ", "two three "), FormatText.detectNewLine("one\ntwo three", width, g2));
    }

    @Test
    void smallStringHelpers() {
        assertEquals("---", StringFunctions.repeat('-', 3));
        // A count of zero gives an empty string.
        assertEquals("", StringFunctions.repeat('-', 0));
        assertTrue(StringFunctions.arrayContains(new String[] {"jpg", "gif"}, "gif"));
        // The match is case-sensitive.
        assertFalse(StringFunctions.arrayContains(new String[] {"jpg", "gif"}, "GIF"));
        assertEquals("Iris", FormatText.firstLetterCapital("iris"));
        assertEquals("", FormatText.firstLetterCapital(""));
    }

    @Test
    void arrayConverterConvertsBothWays() {
        // Only '1' maps to true, so '2' gives false just like '0'.
        assertArrayEquals(new boolean[] {true, false, false, true}, ArrayConverter.stringToBoolean("1021"));
        assertEquals("1001", ArrayConverter.booleanToString(new boolean[] {true, false, false, true}));
        // An empty string survives the round trip as an empty array.
        assertEquals("", ArrayConverter.booleanToString(ArrayConverter.stringToBoolean("")));
    }
}
