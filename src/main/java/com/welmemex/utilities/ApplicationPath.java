package com.welmemex.utilities;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Properties;

public class ApplicationPath {

/**
 * Static and null until the constructor runs; every isTestVersion call needs it set first.
 */
private static String applicationPath;

    public ApplicationPath() {
        String className = this.getClass().getName();
        int i = className.lastIndexOf('.');
        // A nested class name like "a.b.C" becomes "C.class" so getResource finds it next to the
        // class itself.
        className = className.substring(i + 1) + ".class";

    // Get the URL 
        URL url = this.getClass().getResource(className);

    // Be aware the URL protocol could be more than "jar" 
        if (url.getProtocol().equals("jar")) {
            try {
                JarURLConnection jarConnection = (JarURLConnection) url
                        .openConnection();
                // Inside a jar, the resource URL points into the jar, so the jar file itself is
                // used and its parent becomes the path.
                url = jarConnection.getJarFileURL();
            } catch (IOException iox) {
                Log.logError("ApplicationPath.getApplicationPath", iox);
            }
        } // if

        File f = new File(url.getPath());
        String appPath;
        // URL paths encode spaces as %20; only that escape is undone here.
        appPath = f.getParent().replaceAll("%20", " ") + File.separator;

// now lets handle the particular scenarios for debug or test and
// possibly install directory
        appPath = appPath.replaceAll("CLASS", "SOURCE");

// look for projects directory and assume we are in test/debug mode
        Properties p = new Properties(System.getProperties());
        // A working directory containing "projects" in any case overrides the location found from
        // the class.
        if (p.getProperty("user.dir").toLowerCase().contains("projects")) {

// if in debug use the correct dir
            appPath = p.getProperty("user.dir");

// if the working directory is not already an install directory append install
            if (!p.getProperty("user.dir").toLowerCase().contains("install")) {
                appPath = appPath + File.separator + "install";
            }

// Add file separator and remove any doubled directory separators
            appPath = appPath + File.separator;
            // Collapses a doubled separator left when user.dir already ended with one.
            appPath = appPath.replace(File.separator + File.separator, File.separator);
        }

// when running from a lib directory use its parent
        if (appPath.contains(File.separator + "lib" + File.separator)) {
            // The last "lib" segment is cut, so "/app/lib/" gives "/app/".
            int lastSlash = appPath.lastIndexOf(File.separator + "lib" + File.separator);
            appPath = appPath.substring(0, lastSlash) + File.separator;
        }

        applicationPath = appPath;

    } // end Constructor


    public static String getApplicationPath() {
        return applicationPath;
    }


    /**
     * These checks ignore case, like the "projects" test above.
     */
    public static boolean isTestVersion() {
        if (applicationPath.toLowerCase().contains("projects")) { return true; }
        if (applicationPath.toLowerCase().contains("dist")) { return true; }
        return applicationPath.toLowerCase().contains("install");
    } // isTestVersion()
}
