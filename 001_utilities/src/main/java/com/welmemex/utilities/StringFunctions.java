/*
 * Static text helpers that share no state: formatLines wraps text to a pixel width for a given
 * font, repeat builds a run of one character, and arrayContains does a linear equality search.
 */
package com.welmemex.utilities;

import java.awt.FontMetrics;
import java.text.BreakIterator;
import java.util.ArrayList;
import java.util.List;

/**
 * String functions
 */
public class StringFunctions {

    /**
     * Steps through the line-break opportunities from BreakIterator, where a segment is a word
     * plus its trailing spaces, and measures Line plus the next segment in pixels. Once that width
     * reaches maxLength, the current line is emitted trimmed and the segment starts a new one. For
     * example, with maxLength 50, if "Hello " is 30 wide and "Hello world" is 55, then "Hello" is
     * emitted and "world" begins the next line.
     */
    public static String[] formatLines(String source, int maxLength, FontMetrics fontMetrics) {
        List<String> lines = new ArrayList<String>();
        BreakIterator boundary = BreakIterator.getLineInstance();
        boundary.setText(source);
        int start = boundary.first();
        int end = boundary.next();
        String Word;
        Integer LineWidth = 0;
        int LineLength = 0;
        String Line = "";
        while (end != BreakIterator.DONE) {
            Word = source.substring(start, end);
            LineWidth = fontMetrics.stringWidth(Line + Word);
            if (LineWidth.intValue() >= maxLength) {
                lines.add(Line.trim());
                Line = Word;
            } else {
                Line = Line + Word;
            }
            start = end;
            end = boundary.next();
        }
        // Empty source yields no segments, so Line stays "" and an empty array is returned.
        if (Line.length() > 0) {
            lines.add(Line.trim());
        }
        String[] ReturnLines = new String[lines.size()];
        ReturnLines = lines.toArray(ReturnLines);
        return ReturnLines;
    }

    /**
     * An n of zero or less leaves the loop unrun and returns an empty string.
     */
    public static String repeat(char c, int n) {
        /* +-----------------------------------------------------------+ */
        /* | Fills a String with the same char c, of length n          | */
        /* +-----------------------------------------------------------+ */
        String repeatString;
        StringBuilder mystringbuf;
        mystringbuf = new StringBuilder();
        for (int i = 0; i < n; i++) {
            mystringbuf.append(c);
        }
        repeatString = mystringbuf.toString();
        return repeatString;
    }

    /**
     * Calls equals on each element in turn, so elements must be non-null; a null value never
     * matches and yields false.
     */
    public static boolean arrayContains(String[] array, String value) {
        for (String s : array) {
            if (s.equals(value)) {
                return (true);
            }
        }
        return(false);
    }

}
