package com.welmemex.utilities;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

public class Platform
{
	/**
	 * Simple class used to identify the underlying OS, allowing platform specific code to be executed
	 * by querying the OS system property 
	 */
	public Platform()
	{
		Log.debug("Platform constructor");
	}
	
	public static boolean isWindows()
	{
		return System.getProperty("os.name").startsWith("Windows");
	}
	
	public static boolean  isWindowsXP()
	{
		// Both checks read os.name, so a name must start with Windows and also contain XP.
		return System.getProperty("os.name").startsWith("Windows") && System.getProperty("os.name").contains("XP");
	}
	
	public static boolean isMac()
	{
		return System.getProperty("os.name").startsWith("Mac");
	}
	
	/**
	 * When running on a mac, the look and feel is set to Java
	 *  whereas in other OS environments the look and feel matches the underlying OS
	 */
	public static void setLookAndFeel()
	{
		try 
		{
			if (isMac())
			{
				// On Mac the cross-platform look and feel is used. Elsewhere the system look and
				// feel is used.
				UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
			}
			else
			{
				UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
			}
		} catch (ClassNotFoundException e1) {
		} catch (InstantiationException e1) {
			Log.logAlways("Unable to set look and feel, defaults will be used "+e1);
		} catch (IllegalAccessException e1) {
			Log.logAlways("Unable to set look and feel, defaults will be used "+e1);
		} catch (UnsupportedLookAndFeelException e1) {
			Log.logAlways("Unable to set look and feel, defaults will be used "+e1);
		}
		// This runs after success or a caught failure, so it reports whichever look and feel is
		// actually active.
		Log.logAlways("look and feel set to "+UIManager.getLookAndFeel());
	}

	/**
	 * Launch passed file using the file's registered application
	 * @param launchFile file to launch
	 */

	public void Launch(File launchFile) 
	{
		try
		{
		    Desktop d = Desktop.getDesktop();
		    // Any exception, including one from an unsupported desktop, is logged and swallowed,
		    // so the caller gets no failure signal.
		    d.open(launchFile);
		} catch (Exception e) {
			e.printStackTrace();
			Log.debug("Platform.Launch error running command ");
			Log.debug("error=" + e);
			Log.logWarning("Platform.Launch error running command -" + e);
		}
	}
	/**
	 * Launch passed URI using the preferred browser
	 * @param uri URI to launch
	 */


	public void Launch(String uri) 
	{
		try
		{
		    // Only syntax and I/O failures are caught here. Other runtime exceptions from Desktop
		    // reach the caller.
		    Desktop d = Desktop.getDesktop();
		    d.browse(new URI(uri));
		} catch (URISyntaxException e) {
			e.printStackTrace();
			Log.debug("Platform.Launch error running command ");
			Log.debug("error=" + e);
			Log.logWarning("Platform.Launch error running command -" + e);
		} catch (IOException e) {
			e.printStackTrace();
			Log.debug("Platform.Launch error running command ");
			Log.debug("error=" + e);
			Log.logWarning("Platform.Launch error running command -" + e);
		}
	}
}
