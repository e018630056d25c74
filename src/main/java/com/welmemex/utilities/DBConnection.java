/*
 * Manages one process-wide JDBC connection to an Apache Derby database, keeping it and its
 * settings in static fields. getDBConfig or the setters fill in user, name, mode, host and
 * location. connect then sets derby.system.home and picks the URL and driver: the embedded driver
 * in standalone mode, the client driver otherwise. In "server" mode it first starts an in-process
 * network server. A failed open ends the process, and the connected flag prevents a second open.
 * disconnect, DBRestore and restore shut the database down through connection properties, then
 * reconnect by calling connect again.
 */
package com.welmemex.utilities;

import java.io.File;
import java.net.InetAddress;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;

import javax.swing.JOptionPane;

import org.apache.derby.drda.NetworkServerControl;

public class DBConnection {

    /**
     * The single connection every static method works on; connect, checkConnection and both
     * restore paths replace it.
     */
    private static Connection connection = null;
    private static final Statement statement = null;
    /**
     * Set true only after a connection opens and cleared only by closeConnection, so connect
     * builds the URL and properties once per open.
     */
    private static boolean connected = false;
    private static boolean dbCreate = false;
    private static String dbUser = "user";
    private static String dbPassword = "";
    private static String dbName = "";
    /**
     * Compared without regard to case. "standalone" selects the embedded driver, "server" also
     * starts the network server, and "client" adds pings. Any other value is handled like a
     * networked mode.
     */
    private static String dbMode = "standalone";
    private static String dbHost = "";
    /**
     * Used only in the non-Mac client URL; standalone mode overwrites it with 1527.
     */
    private static String dbPort = "1527";
    private static String dbDrive = "";
    private static String dbDir = "";
    private static final String dbType = "Derby";
    private static Properties connectionProperties;
    private static String URL;
    private static String driver;
    private static final String DerbyDriver = "org.apache.derby.jdbc.EmbeddedDriver";
    private static final String DerbyClientDriver = "org.apache.derby.jdbc.ClientDriver";

    private static final String DerbyClientPort = "1527";
    private static final String DerbyURL = "jdbc:derby:";
    private static final String DerbyClientURL = "jdbc:derby:";
    private static NetworkServerControl serverControl;
    /**
     * Passed to setMaxThreads when the server starts, so a change must come before startServer
     * runs.
     */
    public static int maxClients = 20;

    /**
     * Kept across reconnects once set. connect fills it only while it is blank, so setDBLocation
     * overrides the drive and directory settings.
     */
    private static String dataLocation = "";
    /**
     * Decides what checkConnection does on failure: exit when false, retry each second when true.
     */
    private static boolean netVersion = false;

    /**
     * Skipping getDBConfig when already connected keeps the live settings from being replaced by
     * configuration values.
     */
    public DBConnection() {

        if (!connected) {
            getDBConfig();
            connect();
        }
    } // constructor

    /**
     * Opens a connection with caller-supplied properties, using the driver and URL left by an
     * earlier connect(). It ignores the connected flag. A driver-loading failure is only logged
     * before getConnection is tried, and that call's SQLException reaches the caller.
     */
    public static void connect(Properties p) throws SQLException {
        try {
            Class.forName(driver).newInstance();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            Log.logError("DBConnection connect(p) failed ", e);
        } catch (InstantiationException e) {
            e.printStackTrace();
            Log.logError("DBConnection connect(p) failed ", e);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            Log.logError("DBConnection connect(p) failed ", e);
        }
        Log.logDebug("DBConnection.connect(p)-driver=" + driver);
        Log.logDebug("DBConnection.connect(p)-URL=" + URL);
        connection = DriverManager.getConnection(URL, p);
        connected = true;
    }

    /**
     * When not yet connected, builds and opens the connection. On every call it then pings in
     * client mode and validates with checkConnection. Each path that returns gives false; a failed
     * open ends the process instead.
     */
    public static boolean connect() {

// On creation connect to database MAKE SURE we do not do twice         
        Exception e = null;

        if (!connected) {

            Log.logDebug("DBConnection.connect-No current connection");

            // try and stop infinite waits
            System.setProperty("derby.locks.waitTimeout", "3");
            System.setProperty("derby.locks.deadlockTimeout", "3");

            connectionProperties = new Properties();
            connectionProperties.setProperty("user", dbUser);
            connectionProperties.setProperty("password", dbPassword);
            connectionProperties.setProperty("loginTimeOut", "5");

// if dbCreate is true the database will be created
            if (dbCreate) {
                // Derby's create attribute: true creates the database when it is missing, while
                // false makes connecting to a missing database fail.
                connectionProperties.setProperty("create", "true");
            } else {
                connectionProperties.setProperty("create", "false");
            }

// if no location has been set, build it from the drive and dir,
// or use the default Data directory when neither is set
            if (dataLocation.trim().isEmpty()) {
                Log.debug("DBConnection.connect - DataLocation is empty");
                if (dbDrive.isEmpty() && dbDir.isEmpty()) {
                    // Example: with no drive and no directory this gives "Data/" relative to the
                    // working directory, using the platform separator.
                    dataLocation = "Data" + File.separator;
                } else {
                    if (Platform.isMac()) {
                        // On Mac the drive is ignored, so dir "lgs" gives "/lgs/".
                        dataLocation = File.separator + dbDir + File.separator;
                    } else {
                        // Example on Windows: drive "D" and dir "lgs" give "D:\lgs\".
                        dataLocation = dbDrive + ":" + File.separator + dbDir + File.separator;
                    }
                }
            } else {
                Log.debug("DBConnection.connect - DataLocation is not empty=" + dataLocation);
            }

            // Derby reads derby.system.home when its engine boots, so it is set here before the
            // driver class is loaded below.
            System.setProperty("derby.system.home", dataLocation);

            // embedded driver for standalone, client driver otherwise
            if (dbMode.equalsIgnoreCase("StandAlone")) {
                dbPort = DerbyClientPort;            // always 1527
                // Example: location "Data/" and name "lgs" give "jdbc:derby:Data/lgs".
                URL = DerbyURL + dataLocation + dbName;
                driver = DerbyDriver;
            } else {
                if (Platform.isMac()) {
                    // Mac URLs leave out the port, so the client connects on Derby's default
                    // network port.
                    URL = DerbyClientURL + "//" + dbHost + "/" + dataLocation + dbName;
                } else {
                    URL = DerbyClientURL + "//" + dbHost + ":" + dbPort + "/" + dataLocation + dbName;
                }
                driver = DerbyClientDriver;
            }

// always log this guy for easier debugging            
            Log.logDebug("DBConnection-final URL=" + URL);

            try {
// ok, lets start the server
                if (dbMode.equalsIgnoreCase("Server")) {
                    // Server mode starts the network server before connecting, because its URL
                    // goes through the client driver to that server.
                    startServer();
                }

                Log.logDebug("DBConnection-driver=" + driver);
                Log.logDebug("DBConnection-URL=" + URL);

                Class.forName(driver).newInstance();
                // A global DriverManager limit: opening any connection waits at most 5 seconds.
                DriverManager.setLoginTimeout(5);
                connection = DriverManager.getConnection(URL, connectionProperties);

                Log.logDebug("DBConnection connection to Derby successful");
                connected = true;

            } catch (ClassNotFoundException e1) {
                e = e1;
            } catch (InstantiationException e1) {
                e = e1;
            } catch (IllegalAccessException e1) {
                e = e1;
            } catch (SQLException e1) {
                e = e1;
            }

            if (!connected) {

                if (e != null) {
                    e.printStackTrace();
                }

                // check whether server is pingable
                if (dbMode.equalsIgnoreCase("client")) {
                    // While connection is still null, pingServer's call fails, so in client mode
                    // it shows its dialog and exits before the message below is logged.
                    pingServer();
                }

                String errorMessage = "DBConnection connection to database " + dataLocation + dbName + " in " + dbMode + " mode failed ";
                // Walks the SQLException chain through getNextException, joining each message with
                // "<br>"; any other exception type adds one message.
                while (e != null) {
                    errorMessage = errorMessage + e.getMessage() + "<br>";
                    e = (e instanceof SQLException) ? ((SQLException) e).getNextException() : null;
                }
                Log.logError(errorMessage);

                closeConnection();
                // closeConnection acts only when connected, so here only shutdownServer can have
                // an effect, stopping a network server started above.
                shutdownServer();
                System.exit(0);
            }

        } // if (!connected) 

        if (dbMode.equalsIgnoreCase("client")) {
            pingServer();
        }

        // make sure the connection is usable
        try {
            // Runs on every call, so each getConnection validates the live connection, and in
            // networked modes waits until it answers.
            checkConnection();
        } catch (Exception e2) {
            Log.logError("DBConnection checkConnection failed ", e2);
        }
        return false;

    } // connect()

    /**
     * Each call goes through connect, so the returned connection has been checked. In client mode
     * the server is pinged twice, once inside connect and once here.
     */
    public static Connection getConnection() {
        connect();
        if (dbMode.equalsIgnoreCase("client")) {
            pingServer();
        }
        return connection;
    } // getConnection

    public static Statement getStatement() {
        return statement;
    } // getStatement

    public static String getDBType() {
        return dbType;
    } // getDBType

    public static String getDBMode() {
        return dbMode;
    } // getDBMode

    public static String getDBName() {
        return dbName;
    } // getDBName

    public static String getURL() {
        return URL;
    } // getURL

    public static String getDBLocation() {
        return dataLocation;
    } // getDBLocation

    public static String getDBHost() {
        return dbHost;
    } // getDBHost

    /**
     * The setters change only the static settings; connect reads them when it next opens, before
     * the first connect or after a disconnect.
     */
    public static void setDBMode(String value) {
        dbMode = value;
    }

    public static void setDBUser(String value) {
        dbUser = value;
    } // setDBUser

    public static void setPassword(String value) {
        dbPassword = value;
    } // setPassword

    public static void setDBName(String value) {
        Log.debug("DBConnection.setDBName - " + value);
        dbName = value;
    } // setDBName

    public static void setDBHost(String value) {
        dbHost = value;
    } // setDBHost

    public static void setDBDrive(String value) {
        dbDrive = value;
    } // setDBDrive

    public static void setDBDir(String value) {
        dbDir = value;
    } // setDBDir

    public static void setDBLocation(String value) {
        Log.debug("DBConnection.setDBLocation - " + value);
        dataLocation = value;
    } // setDBLocation

    public static void setDBCreate(Boolean value) {
        // Auto-unboxing means a null argument throws NullPointerException.
        dbCreate = value;
    } // setDBCreate

    /**
     * Does nothing unless connected. Otherwise it closes the connection, shuts the database down
     * and, in server mode, stops the network server afterwards.
     */
    public static void disconnect() {
        if (connected) {
            closeConnection();

            try {
                //shutdown database
                connectionProperties.put("shutdown", "true");
                // Derby's shutdown attribute closes the database instead of returning a
                // connection, reporting the outcome as an SQLException.
                connection = DriverManager.getConnection(URL, connectionProperties);

            } catch (SQLException e) {
                // 08006 is the expected state for a successful shutdown
                if (!e.getSQLState().equals("08006")) {
                    Log.logDebug("DBConnection.disconnect - Error during shutdown =" + e);
                    e.printStackTrace();
                }

            }
            // Cleared because checkConnection and DBRestore reuse connectionProperties, and a
            // leftover shutdown entry would shut the database down again.
            connectionProperties.remove("shutdown");
            // the server is stopped only after it has shut the database down
            if (dbMode.equalsIgnoreCase("Server")) {
                shutdownServer();
            }
        } // if (connected)       

    } // disconnect()   

    //Start Server
    public static void startServer() {

        Log.logDebug("DBConnection.startServer");
        try {
            // Errors in creating or starting the server are printed here, then passed on to the
            // outer exit.
            try {
// Create a network server listening on all interfaces at port 1527
                serverControl = new NetworkServerControl
                           (InetAddress.getByName("0.0.0.0"),1527);              
                Log.logDebug("Derby Network Server created");
                serverControl.start(null);
                // start returns before the server listens, so wait until it answers a ping
                for (int i = 0; i < 50; i++) {
                    try {
                        serverControl.ping();
                        break;
                    } catch (Exception e2) {
                        Thread.sleep(100);
                    }
                }
                // The thread limit is applied once the server is up, capping concurrent clients at
                // maxClients.
                serverControl.setMaxThreads(maxClients);

                if (Log.getDebug()) {
                    Log.logDebug(serverControl.getSysinfo());
                    Log.logDebug(serverControl.getRuntimeInfo());

                    Properties p = serverControl.getCurrentProperties();
                    p.list(System.out);
                }
            } catch (Exception e1) {
                e1.printStackTrace();
                throw e1;
            }
        } catch (Exception e) {
            Log.logError("Unable to obtain a connection to network server ", e);
            e.printStackTrace();
            // Any failure to create or start the server ends the process.
            System.exit(0);
        }
        Log.logDebug("Derby Network Server started.");
    } // startServer

    //Shutdown Server
    public static void shutdownServer() {
        Log.logDebug("DBConnection.shutdownServer");
        // Acts only in server mode. If the server was never started, serverControl is null and the
        // resulting exception is caught and logged below.
        if (dbMode.equalsIgnoreCase("Server")) {
            try {
                serverControl.shutdown();
            } catch (Exception e) {
                Log.logError("Derby Server shutdown failed ", e);
            }
        }
    } // shutdownServer

    //Close connection
    public static void closeConnection() {

        if (connected) {
            try {
                // Switching auto-commit on commits any open transaction first, as JDBC defines, so
                // close does not meet active work.
                connection.setAutoCommit(true);
                connection.close();
                Log.logDebug("DBConnection.closeConnection - connection closed");
                // If close throws, connected stays true.
                connected = false;
            } catch (Exception e) {
                Log.logDebug("DBConnection.closeConnection - Exception =" + e);
                e.printStackTrace();
            }
        }
    } // closeConnection

    /**
     * Tests the connection rather than the server. Asking for client info fails on a null or
     * closed connection, and any failure shows a dialog and ends the process.
     */
    public static void pingServer() {

        String clientHostName = "unknown";

        try {
            clientHostName = connection.getClientInfo().getProperty("ClientHostName");
        } catch (Exception e) {
            Log.logDebug("DBConnection.pingServer - connection failed =" + e);
            JOptionPane.showMessageDialog(null,
                    "There is a problem with the database connection"
                    + "\nThe Server may have been shut down"
                    + "\n\nThis application will now exit"
                    + "\n" + e + "\n",
                    "Database Connection Error",
                    JOptionPane.PLAIN_MESSAGE);
            System.exit(0);
        }
    } // pingServer()

    /**
     * Retries every second in networked mode, reopening the connection, until it answers, and
     * exits on the first failure in standalone mode.
     */
    private static void checkConnection() {
        boolean keepTrying = true;
        while (keepTrying) {
            try {
// reopen the connection if there is none, then check it is valid
                if (connection == null) {
                    connection = DriverManager.getConnection(URL, connectionProperties);
                }
                // Any exception from fetching metadata counts as a broken connection.
                connection.getMetaData().getURL();
                keepTrying = false;

            } catch (Exception e) {
                Log.logDebug("DBConnection.checkConnection - connection failed =" + e);

// only quit when not networked, otherwise keep trying
                if (!netVersion) {
                    JOptionPane.showMessageDialog(null,
                            "There is a problem with the database connection"
                            + "\n\nThe Server may have been shut down"
                            + "\n\n\n\nThis application will now exit!\n\n"
                            + e + "\n\n",
                            "Database Connection Error",
                            JOptionPane.PLAIN_MESSAGE);
                    System.exit(0);
                }
                // drop the broken connection so the next try reopens it
                connection = null;
                try {
                    // One-second pause between attempts; an interrupt is swallowed so the loop
                    // goes on.
                    Thread.sleep(1000);
                } catch (InterruptedException ie) {
                    // keep trying
                }
            }
        }

    } // checkConnection()

    /**
     * Restores the database named dbName from a backup directory, e.g. "/backup" gives
     * "/backup/<dbName>", then reconnects. Returns whether the restore succeeded.
     */
    public static boolean DBRestore(final String from) {
        return DBRestore(from, dbName);
    } //  DBRestore(String from) 

    /**
     * Expects connect to have run, because it reuses URL and connectionProperties. disconnect
     * shuts the database down, and the reopen with restoreFrom makes Derby replace it from the
     * backup. That connection is closed before connect reopens normally. Returns true when the
     * restoring open succeeded.
     */
    public static boolean DBRestore(final String from, final String db) {
        boolean restored = false;
        disconnect();
        try {
            Log.logDebug("DBConnection.DBRestore - restoring from =" + from + File.separator + db);

            // reopen with restoreFrom property
            connectionProperties.put("restoreFrom", from + File.separator + db);
            connectionProperties.setProperty("create", "false");
            connection = DriverManager.getConnection(URL, connectionProperties);
            restored = true;
            connection.close();

        } catch (Exception e) {
            e.printStackTrace();
            Log.logError("DBConnection.DBRestore - Error during RESTORE =" + e);
        }
        // Removed so later reopens through connectionProperties do not restore again.
        connectionProperties.remove("restoreFrom");
        connect();
        return restored;
    } //  DBRestore(String from, String db) 

    /**
     * Copies the database settings from LGSConfig, replacing any values set through the setters;
     * connect must run afterwards for them to apply.
     */
    public static void getDBConfig() {

        Log.logDebug("DBConnection.getDBConfig");

        dbUser = LGSConfig.getDBuser();
        dbPassword = LGSConfig.getDBpassword();
        dbName = LGSConfig.getDBname();

        dbMode = LGSConfig.getDBmode();
        netVersion = !dbMode.equalsIgnoreCase("standalone"); // networked in any mode other than standalone

        dbHost = LGSConfig.getDBhost(); // empty string in standalone but not tested for or used

        dbDrive = LGSConfig.getDBdrive();
        dbDir = LGSConfig.getDBdir();

        Log.logDebug("DBConfig settings");
        Log.logDebug("DBuser = " + dbUser);
        Log.logDebug("DBpassword = ********");
        Log.logDebug("DBname = " + dbName);
        Log.logDebug("DBmode = " + dbMode);
        Log.logDebug("DBhost = " + dbHost);
        Log.logDebug("DBdrive = " + dbDrive);
        Log.logDebug("DBdir = " + dbDir);
        Log.logDebug("NetVersion =" + netVersion);

    } // getDBConfig

    /**
     * True only for mode "server", in any letter case.
     */
    public boolean isServer() {
        boolean server = false;
        if (dbMode.equalsIgnoreCase("server")) {
            server = true;
        }
        return server;
    } // isServer()

    public boolean isNetVersion() {
        return netVersion;
    } // isNetVersion()

    /**
     * Commits the current transaction, which releases the row locks it holds, then turns
     * auto-commit on. Each getConnection call here also runs connect's checks.
     */
    public static boolean releaseRowLock() {

        boolean rowLockReleased = false;

        try {
            getConnection().commit();
            // Records whether auto-commit was already on; the check below overwrites this value.
            rowLockReleased = getConnection().getAutoCommit();
            getConnection().setAutoCommit(true);
        } catch (SQLException sqle) {
            Log.logDebug("DBConnection.releaseRowLock - release Lock unsuccessfull"
                    + "..rowLockReleased =" + rowLockReleased
                    + "\n\nsqlException =" + sqle);
        }

// check autoCommit to report whether the lock was released
        try {
            // Example: with auto-commit off, the commit and switch succeed and this reads true. If
            // the commit throws, the switch is skipped and this reads false.
            rowLockReleased = getConnection().getAutoCommit();
        } catch (SQLException sqle) {
            Log.logDebug("DBConnection.releaseRowLock - check autoCommit unsuccessful"
                    + "..rowLockReleased =" + rowLockReleased
                    + "\n\nsqlException =" + sqle);
        }

        return rowLockReleased;
    } // releaseRowLock()


    /**
     *
     * @param from the directory of the DataBase to restore from
     * @return boolean indicator if restore successful
     */
    public static boolean restore(final String from) {
				
        boolean bRestored = false;
        boolean shutdownSuccess = false;
					
        // prepare SQL Exception
        SQLException ex = null;
                
        Properties p = new Properties();
        
        try {
            
// close connection and shutdown database
            closeConnection();

            p.put("shutdown", "true");
					
            Log.logDebug("DBConnection.restore-driver=" + driver);
            Log.logDebug("DBConnection.restore-URL=" + URL);

            // Only an SQLException with state 08006 counts as a successful shutdown; a normal
            // return or any other state leads to the early return below.
            connection = DriverManager.getConnection(URL, p);

        } catch (SQLException e) {
         
            if (e.getSQLState().equals("08006")) {
                shutdownSuccess = true;
            }
             
            ex = e;
       
        }
	    
        if (shutdownSuccess == false) {

            p.remove("shutdown");
             
	    String errorMessage = "DBConnection.restore-Error during shutdown for RESTORE ";        
	    
            if (ex != null) {
                ex.printStackTrace();
            }                        
            while (ex != null) {
                errorMessage=errorMessage + ex.getMessage() + "<br>";
                ex = ex.getNextException();
            }
            Log.logError(errorMessage);
            // Returns without reconnecting; once closeConnection has cleared connected, the next
            // getConnection reopens.
            return false;
        }
       
// now restore
        try {
// remove shutdown and close connection
            p.remove("shutdown");
            closeConnection();

// reopen with restoreFrom property
            Log.debug("DBConnection.restore-restoring from " + from + File.separator + dbName + "'");

            // Example: from "/backup" and dbName "lgs" give "/backup/lgs".
            p.put("restoreFrom", from + File.separator + dbName);

            connection = DriverManager.getConnection(URL, p);
            // marked open so the closeConnection below closes it before connect reopens
            connected = true;
             
            bRestored = true;

        } catch (Exception e) {
	    String errorMessage = "DBConnection.restore-Error during RESTORE ";
            e.printStackTrace();
            while (e != null) {
                errorMessage=errorMessage + e.getMessage() + "<br>";
                e = ((SQLException)e).getNextException();
            }
            Log.logError(errorMessage);
        }
       
// remove restoreFrom and still need to reopen correctly
        p.remove("restoreFrom");

// explicit close and open needed now
        closeConnection();
        // connect sees connected false and reopens with its usual properties, since p served only
        // the shutdown and restore opens.
        connect();

        return bRestored;
    } // restore(String from)    

} // class DBConnection
