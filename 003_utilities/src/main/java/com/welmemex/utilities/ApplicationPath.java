package com.welmemex.utilities;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Properties;

//=================================================================================
// Module   : ApplicationPath
// Platform : Java - NetBeans
// Purpose  : This routine gets the path of the where the application is running.
//=================================================================================
public class ApplicationPath {

    private static String applicationPath;

    //This gets the physical path of the running .jar file
    public ApplicationPath() {
        // The simple class name plus ".class" resolves relative to this class's own package, so
        // getResource finds this class's file whether it sits in a directory or inside a jar.
        String className = getClass().getName();
        int i = className.lastIndexOf('.');
        className = className.substring(i + 1) + ".class";
        URL url = getClass().getResource(className);
        if (url.getProtocol().equals("jar")) {
            try {
                JarURLConnection con = (JarURLConnection) url.openConnection();
                // For a jar URL this swaps the entry URL for the jar file's own URL, so the parent
                // directory below is the folder holding the jar rather than a path inside it.
                url = con.getJarFileURL();
            } catch (IOException ioex) {
                Log.logError("ApplicationPath.getApplicationPath", ioex);
            }
        }
        File f = new File(url.getPath());
        // Only encoded spaces are turned back; other percent escapes in the path stay as they are,
        // and the result always ends with a separator.
        String appPath = f.getParent().replaceAll("%20"," ") + File.separator;
        appPath = appPath.replaceAll("CLASS", "SOURCE");
        Properties p = new Properties(System.getProperties());
        String userDir = p.getProperty("user.dir");
        // When the working directory contains "projects" in any case, it overrides the class
        // location, with "install" appended unless already present, e.g. "/home/x/Projects/app"
        // becomes "/home/x/Projects/app/install/".
        if ((userDir).toLowerCase().contains("projects")) {
            appPath = userDir;
            if(!(p.getProperty("user.dir")).toLowerCase().contains("install")) {
                appPath += File.separator + "install";
            }
            appPath += File.separator;
            appPath = appPath.replace(File.separator + File.separator, File.separator);
        }
        // Cuts at the last "lib" folder, so "/opt/app/lib/" becomes "/opt/app/".
        if (appPath.contains(File.separator + "lib" + File.separator)) {
            i = appPath.lastIndexOf(File.separator + "lib" + File.separator);
            appPath = appPath.substring(0, i) + File.separator;
        }
        applicationPath = appPath;
    }

    //use to return thesystem path of the application
    public static String getApplicationPath() {
        return applicationPath;
    }

    //use to indicate if a development or test version is being used
    public static boolean isTestVersion() {
            boolean ReturnValue = false;
            // case is ignored, as in the "projects" and "install" tests of the constructor
            if (applicationPath.toLowerCase().contains("projects"))
                ReturnValue = true;
            else if (applicationPath.toLowerCase().contains("dist"))
                ReturnValue = true;
            else if (applicationPath.toLowerCase().contains("install"))
                ReturnValue = true;
            return ReturnValue;
    }
}
