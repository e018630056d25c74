package com.welmemex.utilities;

import java.awt.FontMetrics;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

public class StringFunctions 
{
	/**
	 * Simple method  to break lines at word boundary
	 * @param source
	 * @param maxLength
	 * @param fontMetrics
	 * @return array containing formatted lines
	 */

	public static String[] formatLines(String source,int maxLength, FontMetrics fontMetrics)
	{
		List<String> lines = new ArrayList<String>();
		String newLine = "";
	    Pattern pattern = Pattern.compile("\\s");
	    
	    String[] ss = pattern.split(source);

	    for (String word : ss)
	    {
    		// The measured text includes the leading space that trim later removes, so lines break
    		// slightly early.
    		int stringWidth = fontMetrics.stringWidth(newLine + ' ' + word);
    		// The line breaks when the width reaches maxLength, not only when it passes it. The
    		// length test stops an empty first line from being emitted.
    		if (stringWidth >= maxLength && newLine.length() > 0)
    		{
    			lines.add(newLine.trim());
    			newLine = word;
    		} else {
    			newLine = newLine + ' ' + word;
    		}
    	}
	    if (newLine.length() > 0)
	    {
			lines.add(newLine.trim());
	    }
	    
		return lines.toArray(new String[lines.size()]);
	}
	
	/**
	 * Method to break lines of text into separate lines, then breaks each line into further
	 * line that will fit the specified width
	 * Calls formatLines to break each existing line
	 * @param source
	 * @param maxLength
	 * @param fontMetrics
	 * @return array containing formatted lines
	 */
	
	public static String[] formatLinesContainingNL(String source,int maxLength, FontMetrics fontMetrics)
	{
		String[] linesArray;
		String[] splitLines;
		// Runs of CR and LF collapse into one break, so blank lines between paragraphs are
		// dropped.
		splitLines = source.split("[\\r\\n]+");
		List<String> lines = new ArrayList<String>();
		for (String splitLine:splitLines)
		{
			linesArray = formatLines(splitLine,maxLength,fontMetrics);
			lines.addAll(Arrays.asList(linesArray));
		}
		return lines.toArray(new String[lines.size()]);
	}
	
	/**
	 * simple method to return a string of predefined number of characters
	 * uses a char provide as an input
	 * eg repeat('-',10) would output ----------
	 * @param c
	 * @param n
	 * @return string of n copies of c
	 */
	public static String repeat(char c, int n)
	{
		StringBuilder mystringbuf = new StringBuilder();
		for(int i=0; i<n; i++ )
		{
			mystringbuf.append ( c );
		}
		return mystringbuf.toString();
	}
	
	/**	
	 * ArrayContains returns true if the passed string matches any array element of the passed
	 * string array
	 * @param array
	 * @param value
	 * @return true if value is an element of array
	 */
	public static boolean arrayContains(String[] array, String value)
	{
		for (String s: array)
		{
	        // A null element throws NullPointerException; a null value matches no element.
	        if (s.equals(value))
	        {
	            return true;
	        }
	    }
	    return false;
	}


}
