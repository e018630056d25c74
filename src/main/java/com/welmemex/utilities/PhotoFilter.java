/*
 * Accepts directories and files whose extension from PhotoExtensions.getExtension is exactly gif,
 * jpeg or jpg, for use as a Swing file chooser filter.
 */
package com.welmemex.utilities;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public class PhotoFilter extends FileFilter 
{

	/* (non-Javadoc)
	 * @see javax.swing.filechooser.FileFilter#accept(java.io.File)
	 */
	@Override
	public boolean accept(File f)
	{
        // Directories always pass so the chooser can still open folders.
        if (f.isDirectory()) 
        {
            return true;
        }

        String imageType = PhotoExtensions.getExtension(f);
        if (imageType != null) 
        {
        	// The comparison is case-sensitive, so only these exact lowercase strings match.
        	if (imageType.equals("gif") ||
        			imageType.equals("jpeg") ||
        			imageType.equals("jpg")) 
        	{	
        		return true;
        	} else 
        	{
        		return false;
        	}
        }
        // Reached only when no extension was found.
        return false;
    }
	
    //The description of this filter
    /* (non-Javadoc)
     * @see javax.swing.filechooser.FileFilter#getDescription()
     */
    @Override
    public String getDescription() 
    {
        return "Accepts jpg, jpeg and gif files only";
    }
}
