/*
 * Loads the database settings for DBConnection from the properties that ApplicationConfig supplies
 * and keeps them in static fields, which DBConnection.getDBConfig reads through the static
 * getters. The constructor must run before those getters return the file's values; until then they
 * return null. Each value is trimmed and given a default, and older key names can override the
 * newer ones. Save writes the current values to the user preferences node of the class given to
 * setClass.
 */
package com.welmemex.utilities;

import java.util.Enumeration;
import java.util.Properties;
import java.util.prefs.Preferences;

public class LGSConfig {
  public static Properties props;
  public static Preferences prefs;
  /**
   * Save uses this class's package to choose the preferences node, so setClass must be called
   * before Save.
   */
  private static Class baseClass;
  /**
   * The constructor never reads this or DBserverStart from the properties; only their setters
   * assign them.
   */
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
  
  public LGSConfig() {
      props = ApplicationConfig.getProperties();
      String name;
      Log.logAlways("LGSConfig - INI file settings");
      Enumeration e = props.propertyNames();
      while(e.hasMoreElements()){
          name = e.nextElement().toString();
          // never write the password value to the log
          String shown = name.equalsIgnoreCase("DBpassword") ? "********" : props.getProperty(name);
          Log.logAlways("LGSConfig - "+name +"=\'"+ shown+"\'");
      }
      
      DBuser = props.getProperty("DBuser", "").trim();
      DBpassword = props.getProperty("DBpassword", "none").trim();
      DBname = props.getProperty("DBname", "").trim();
      // The mode is lowercased here, while DBConnection compares modes with equalsIgnoreCase.
      DBmode = props.getProperty("DBmode", "standalone").trim().toLowerCase();
      DBhost = props.getProperty("DBhost", "").trim();
      DBdrive = props.getProperty("DBdrive", "").trim();
      DBdir = props.getProperty("DBdir", "").trim();

      //This accommodates for the earlier database setting format in the .ini file
      if(!props.getProperty("DBserver", "").trim().isEmpty()){
        Log.logAlways("LGSConfig - Using alternate format for DBServer");
        // A non-empty DBserver key replaces DBhost, so the "localhost" default here can never
        // apply.
        DBhost = props.getProperty("DBserver", "localhost").trim();
      }
      
      // When neither DBhost nor DBserver gives a host, the old keys decide the host, drive, dir
      // and mode, replacing any new-format values. For example, with no host keys at all the host
      // becomes "localhost" and the mode comes from "Mode", defaulting to "standalone".
      if (DBhost.isEmpty()) {
        Log.logAlways("LGSConfig - Using old format settings");
        DBhost = props.getProperty("DB_Server", "localhost").trim();
        DBdrive = props.getProperty("DB_Drive", "").trim();
        DBdir = props.getProperty("DB_Dir", "").trim();
        DBmode = props.getProperty("Mode", "standalone").trim().toLowerCase();
      }
      // Both values are lowercased, so "Yes" and "yes" read the same.
      debug = props.getProperty("Debug", "no").trim().toLowerCase();
      UseRegistry = props.getProperty("UseRegistry", "no").trim().toLowerCase();


      Log.logAlways("LGSConfig - Final settings");
      Log.logAlways("LGSConfig - DBuser = " + DBuser);
      Log.logAlways("LGSConfig - DBpassword = ********");
      Log.logAlways("LGSConfig - DBname = " + DBname);
      Log.logAlways("LGSConfig - DBmode = " + DBmode);
      Log.logAlways("LGSConfig - DBhost = " + DBhost);
      Log.logAlways("LGSConfig - DBdrive = " + DBdrive);
      Log.logAlways("LGSConfig - DBdir = " + DBdir);
      Log.logAlways("LGSConfig - Debug = " + debug);

  }

  /**
   * Writes ten values under their own key names; UseRegistry is not among them.
   */
  public void Save() {
    //use user preferences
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
    // Unlike the constructor, this stores the value as given, without trimming or lowercasing it.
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
  
  public static void setClass(Class value) {
    baseClass = value;
  }
  
  
}
