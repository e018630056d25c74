package com.welmemex.utilities;

import java.io.File;

/**
 * File name extension lookup used by PhotoFilter
 */
public class PhotoExtensions 
{
	/**
	 * @param f file whose name is examined
	 * @return the extension after the last '.' in lower case, or null where the name has none
	 */
	public static String getExtension(File f)
	{
		String name = f.getName();
		int i = name.lastIndexOf('.');
		// i > 0 makes ".jpg" give null, and the second test makes "photo." give null.
		if (i > 0 && i < name.length() - 1)
		{
			return name.substring(i + 1).toLowerCase();
		}
		return null;
	}
}
