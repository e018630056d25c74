/*
 * Breaks text into lines that fit a pixel width under the current font of a Graphics2D, for
 * printing. detectNewLine splits text at newline characters and hands each piece to makeTextFit,
 * which wraps at spaces, hyphenates pieces too wide for a line and pads to fixed tab stops;
 * firstLetterCapital is a separate string helper.
 */
package com.welmemex.utilities;

import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

public class FormatText {
    // Utility methods for formatting text for printing.

    public static List makeTextFit(String text, int maxWidth, Graphics2D g2) {
        // Words are added while the measured line stays within maxWidth, and a space follows each
        // word, so returned lines usually end in a space. For a font where sixteen spaces measure
        // 80 pixels and maxWidth is 300, tab stops fall at 80, 160 and 240.
        List textLines = new ArrayList();
        String[] word = text.split(" ");

        StringBuffer sb = new StringBuffer();

        // Want to handle tabs
        String tabSize = "                ";
        // Tab stops are every width of sixteen spaces; if maxWidth is below one stop, numOfTabs is
        // 0 and every tab starts a new line.
        int numOfTabs = maxWidth / g2.getFontMetrics().stringWidth(tabSize);
        StringBuffer tabBlanks = new StringBuffer(tabSize);
        int[] tabPos = new int[numOfTabs];
        for (int i = 0; i < numOfTabs; i++) {
            // Each stop is the width of one more block of sixteen spaces than the one before.
            tabPos[i] = g2.getFontMetrics().stringWidth(tabBlanks.toString());
            tabBlanks.append(tabSize);
        }

        for (int i = 0; i < word.length; i++) {
            String[] tabChk = word[i].split("\t");

            for (int k = 0; k < tabChk.length; k++) {
                if (g2.getFontMetrics().stringWidth(sb.toString() + tabChk[k]) <= maxWidth) {
                    sb.append(tabChk[k]);
                } else {

                    // A piece wider than a whole line is split one character at a time, and each
                    // full line is closed with a hyphen that is counted in the width test.
                    if (g2.getFontMetrics().stringWidth(tabChk[k]) > maxWidth) {
                        // Really big word
                        for (int j = 0; j < tabChk[k].length(); j++) {
                            if (g2.getFontMetrics().stringWidth(sb.toString() + tabChk[k].substring(j, j + 1) + "-") <= maxWidth) {
                                sb.append(tabChk[k].substring(j, j + 1));
                            } else {
                                textLines.add(sb.toString() + "-");
                                sb = new StringBuffer(tabChk[k].substring(j, j + 1));
                            }
                        }
                    } else {

                        textLines.add(sb.toString());
                        sb = new StringBuffer(tabChk[k]);
                    }
                }
                if (k < tabChk.length - 1) {
                    // Need to tab
                    int nextTab = 0;
                    // With no stop to move to, or text already at or past the last stop, the line
                    // is emitted and the text after the tab starts a new one.
                    if (numOfTabs == 0 || g2.getFontMetrics().stringWidth(sb.toString()) >= tabPos[numOfTabs - 1]) {
                        textLines.add(sb.toString());
                        sb = new StringBuffer("");
                    } else {
                        // Scanning from the highest stop down leaves the lowest stop beyond the
                        // current width: with stops 80, 160, 240 and text 100 wide, nextTab ends
                        // as 160.
                        for (int j = numOfTabs - 1; j > -1; j--) {
                            if (g2.getFontMetrics().stringWidth(sb.toString()) < tabPos[j]) {
                                nextTab = tabPos[j];
                            }
                        }
                        // Spaces are added until the width reaches the stop, so the text may end
                        // slightly past it when a space is wider than the remaining gap.
                        while (g2.getFontMetrics().stringWidth(sb.toString()) < nextTab) {
                            sb.append(" ");
                        }
                    }

                }
            }
            sb.append(" ");
        }
        if (sb.length() > 0) {
            textLines.add(sb.toString());
        }
        return textLines;
    }

    public static List detectNewLine(String text, int maxWidth, Graphics2D g2) {
        // This function will examine a long string of text and detect new lines
        List textLines = new ArrayList();

        String[] newLine = text.split("\n");
        int lastBlankLine = 0;
        int currentLine = 0;
        for (int i = 0; i < newLine.length; i++) {
            currentLine++;
            if (newLine[i].equals("\n")) {
                if (currentLine == lastBlankLine + 1) {
                    textLines.add("");
                }
                lastBlankLine = currentLine;
            } else {

                // Each newline-separated piece is wrapped on its own, so a break in the input
                // always starts a new output line.
                List fitLines = makeTextFit(newLine[i], maxWidth, g2);

                for (int k = 0; k < fitLines.size(); k++) {
                    textLines.add(fitLines.get(k).toString());
                }
            }
        }
        return textLines;
    }

    public static String firstLetterCapital(String text) {
        // Capitalizes the first character of text.
        String returnString = null;

        // A null text throws NullPointerException here; the empty string is returned unchanged.
        if (text.equals("")) {
            returnString = "";
        } else {
            String firstChar = text.substring(0, 1).toUpperCase();
            String restOfText = text.substring(1);

            returnString = firstChar + restOfText;
        }
        return returnString;
    }
}
