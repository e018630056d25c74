/*
 * Loads database and start-up settings from the application properties into static fields, logging
 * each raw entry with password values masked and then the resolved values. Constructing an
 * instance does the loading; after that the static getters expose the values anywhere and the
 * static setters can change them. Save writes the current values to the user Preferences node for
 * the package of the class given to setClass.
 */
package com.welmemex.utilities;

import java.util.Enumeration;
import java.util.Properties;
import java.util.prefs.Preferences;

public class LGSConfig {
    /**
     * Replaced by the properties object from ApplicationConfig on each construction.
     */
    public static Properties props;
    public static Preferences prefs;
    /**
     * Set only through setClass; Save needs it to pick the Preferences node.
     */
    private static Class baseClass;
    private static String DBtype;
    private static String DBuser;
    private static String DBname;
    private static String DBpassword;
    private static String DBmode;
    private static String DBserverStart;
    private static String DBhost;
    private static String DBdrive;
    private static String DBdir;
    private static String debug;
    private static String UseRegistry;
    private static String signonRequired;

    public LGSConfig( ) {
        // Values read from it below are trimmed, and missing keys fall back to the default given
        // in each getProperty call; DBpassword defaults to none.
        props = ApplicationConfig.getProperties();

        Log.logAlways("LGSConfig - INI file settings");
        Enumeration e = props.propertyNames();
        while (e.hasMoreElements()) {
            String name = e.nextElement().toString();
            // Keep password values out of the log
            String shown = name.toLowerCase().contains("password") ? "********" : props.getProperty(name);
            Log.logAlways("LGSConfig - "+name + "='"+shown+"'");
        }
        
        DBuser = props.getProperty("DBuser","").trim();
        DBpassword =  props.getProperty("DBpassword","none").trim();
        DBname = props.getProperty("DBname","").trim();
        DBmode = props.getProperty("DBmode","standalone").trim().toLowerCase();
        DBhost = props.getProperty("DBhost","").trim();
        DBdrive = props.getProperty("DBdrive","").trim();
        DBdir = props.getProperty("DBdir","").trim();
        // A non-blank DBserver key takes precedence over DBhost.
        if (props.getProperty("DBserver","").trim().isEmpty() == false) {
            // We are using alternate format for DBServer
            Log.logAlways("LGSConfig - Using alternate format for DBServer");
            DBhost = props.getProperty("DBserver","localhost").trim();
        }
        // When neither DBhost nor DBserver gives a host, the older key names are used, and they
        // also replace drive, directory and mode: with only DB_Server=alpha and DBdir=x set, the
        // host becomes alpha and DBdir becomes empty from the missing DB_Dir.
        if (DBhost.isEmpty()) {
            Log.logAlways("LGSConfig - Using old format settings");
            DBhost = props.getProperty("DB_Server","localhost").trim();
            DBdrive = props.getProperty("DB_Drive","").trim();
            DBdir = props.getProperty("DB_Dir","").trim();
            DBmode = props.getProperty("Mode","standalone").trim().toLowerCase();
        }
        
        // Lower-cased like DBmode, so a value of Yes is stored as yes.
        debug = props.getProperty("Debug","no").trim().toLowerCase();
        UseRegistry = props.getProperty("UseRegistry","no").trim().toLowerCase();
        signonRequired = props.getProperty("SignonRequired","yes").trim().toLowerCase();
        
        // Logs the values left after all fallbacks, masking the password again.
        Log.logAlways("LGSConfig - Final settings");
        Log.logAlways("LGSConfig - DBuser = "+DBuser);
        Log.logAlways("LGSConfig - DBpassword = ********");
        Log.logAlways("LGSConfig - DBname = "+DBname);
        Log.logAlways("LGSConfig - DBmode = "+DBmode);
        Log.logAlways("LGSConfig - DBhost = "+DBhost);
        Log.logAlways("LGSConfig - DBdrive = "+DBdrive);
        Log.logAlways("LGSConfig - DBdir = "+DBdir);
        Log.logAlways("LGSConfig - Debug = "+debug);
        Log.logAlways("LGSConfig - SignonRequired = "+signonRequired);
    }

    /**
     * Preferences.put rejects null values, so DBtype and DBserverStart, which the constructor
     * never fills, must be set through their setters before this runs, along with setClass.
     */
    public void Save() {
        prefs = Preferences.userNodeForPackage(baseClass);
        prefs.put("DBtype", DBtype);
        prefs.put("DBuser", DBuser);
        prefs.put("DBpassword", DBpassword);
        prefs.put("DBname", DBname);
        prefs.put("DBmode", DBmode);
        prefs.put("DBserverStart", DBserverStart);
        prefs.put("DBhost", DBhost);
        prefs.put("DBdrive", DBdrive);
        prefs.put("DBdir", DBdir);
        prefs.put("debug", debug);
        prefs.put("SignonRequired",signonRequired);
    }

    public static String getDBtype() {
        return (DBtype);
    }

    public static String getDBuser() {
        return (DBuser);
    }

    public static String getDBpassword() {
        return (DBpassword);
    }

    public static String getDBname() {
        return (DBname);
    }

    public static String getDBmode() {
        return (DBmode);
    }

    public static String getDBserverStart() {
        return (DBserverStart);
    }

    public static String getDBhost() {
        return (DBhost);
    }

    public static String getDBdrive() {
        return (DBdrive);
    }

    public static String getDBdir() {
        return (DBdir);
    }

    public static String getdebug() {
        return (debug);
    }
    
    public static String getSignonRequired() {
        return(signonRequired);
    }

    public static void setDBtype(String value) {
        DBtype = value;
    }

    public static void setDBuser(String value) {
        DBuser = value;
    }

    public static void setDBpassword(String value) {
        DBpassword = value;
    }

    public static void setDBname(String value) {
        DBname = value;
    }

    public static void setDBmode(String value) {
        DBmode = value;
    }

    public static void setDBserverStart(String value) {
        DBserverStart = value;
    }

    public static void setDBhost(String value) {
        DBhost = value;
    }

    public static void setDBdrive(String value) {
        DBdrive = value;
    }

    public static void setDBdir(String value) {
        DBdir = value;
    }

    public static void setdebug(String value) {
        debug = value;
    }
    
    public static void setSignonRequired(String value) {
        signonRequired = value;
    }
    
    public static void setClass(Class value) {
        baseClass = value;
    }
}
