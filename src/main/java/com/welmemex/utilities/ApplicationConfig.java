/*
 * Loads application settings from a properties file in the application's install directory into
 * one static Properties object, then prints and logs every entry. The constructor stores the file
 * name, builds an ApplicationPath to work out that directory, and reads the directory plus the
 * name. getProperties then hands the result to the rest of the program. Each construction replaces
 * the shared Properties, and getProperties returns null until the first one.
 */
package com.welmemex.utilities;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Properties;

/**
 * ApplicationConfig Reads configFileName in ApplicationPath to set application properties
 */
public class ApplicationConfig {

    private static String configFileName ="";
    public static Properties p = null;

    public ApplicationConfig(final String fileName) {
        configFileName = fileName;

        // determine the installation path and load the properties from the file found there
        new ApplicationPath();
        // ApplicationPath sets its static path only in its constructor, so the object is built
        // first. That path ends with a separator, so a plain name such as "app.properties" is
        // appended directly.
        String installationPath = ApplicationPath.getApplicationPath();
        p = new Properties();
        try {
            File config = new File(installationPath+configFileName);
            FileInputStream in = new FileInputStream(config);
            p.load(in);
            in.close();
        } catch (IOException ioe) {
            // A missing or unreadable file leaves p as an empty Properties rather than null, so
            // getProperty calls return null instead of failing.
            Log.logAlways("ApplicationConfig-IOException="+ioe);
            Log.logAlways("ApplicationConfig-no config file found using defaults");
        } catch (Exception e) {
            e.printStackTrace();
            Log.logError("ApplicationConfig-Exception=", e);
        }

// List the Properties to log for debugging
        try {
            p.list(System.out);
            Enumeration e = p.propertyNames();
            while (e.hasMoreElements()) {
                String name = e.nextElement().toString();
                Log.logAlways("ApplicationConfig-" + name + "=" + p.getProperty(name) + "'");
            }
        } catch (NullPointerException npe) {
            Log.logAlways("ApplicationConfig-" + "\n\nproperty not set - key or value may not be null - " + npe);
        } catch (Exception e) {
            Log.logAlways("ApplicationConfig"+e);
        }

    }  // end Constructor(String)


    public static Properties getProperties() {
        return p;
    }
    public static String getConfigFileName() {
        return configFileName;
    }
    public static void setConfigFileName(final String value) {
        configFileName = value;
    }
}
