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

//=================================================================================
// Class   : DBConnection
// Platform : Java - NetBeans
// Purpose  : This class connects the App to Derby in Standalone, Client or Server
//          : mode using the DBConfig settings supplied
//=================================================================================
public class DBConnection
{

  //Database Details
  private static Connection connection = null;
  private static Statement statement = null;
  private static boolean connected = false;
  private static boolean dbCreate = false;
  private static String dbUser = "user";
  private static String dbPassword = "";
  private static String dbName = "";
  private static String dbMode = "standalone";
  private static String dbHost = "";
  private static String dbPort = "1527";
  private static String dbDrive = "";
  private static String dbDir = "";
  private static String dbType = "Derby";
  private static Properties connectionProperties;
  private static String URL;
  private static String driver;
  private static final String DerbyDriver = "org.apache.derby.jdbc.EmbeddedDriver";
  private static final String DerbyClientDriver = "org.apache.derby.jdbc.ClientDriver";
  private static String DerbyClientPort = "1527";
  private static String DerbyURL = "jdbc:derby:";
  private static final String DerbyClientURL = "jdbc:derby:";
  private static NetworkServerControl serverControl;
  public static int maxClients = 20; //Number of Clients to Server
  private static String dataLocation = "";
  private static boolean netVersion = false;

  /**
   * State is static and shared, so only the first instance loads the configuration and connects;
   * later instances do nothing while connected stays true.
   */
  public DBConnection() {

    // Check for existing open connection

    if (!connected) {
      // Get connection properties from ini file
      getDBConfig();
      connect();
    }

  } /* END CONSTRUCTOR */

  /**
   * Connects with caller-supplied properties but reuses the driver and URL left by the last
   * connect(), so it needs connect() to have run first.
   */
  public static void connect(Properties p) throws SQLException {
    //Add this so the Class For Name error is caught at this point and not later

    try {
      Class.forName(driver).newInstance();
    } catch (Exception e) {
      e.printStackTrace();
      Log.logError("DBConnection connect(p) failed ", e);
    }
    Log.logDebug("DBConnection.connect(p)-driver=" + driver);
    Log.logDebug("DBConnection.connect(p)-URL=" + URL);
    connection = DriverManager.getConnection(URL, p);
    connected = true;
  }

  /**
   * Returns false on every path; on connection failure it logs, closes, stops the server and ends
   * the process instead of returning.
   */
  public static boolean connect() {
    Exception ex = null;

    if (!connected) {
      Log.logDebug("DBConnection.connect-No current connection");

      // Allow Derby to handle lock waits and deadlocks in 3 seconds
      System.setProperty("derby.locks.waitTimeout", "3");
      System.setProperty("derby.locks.deadlockTimeout", "3");
      // Create a set of connection properties
      connectionProperties = new Properties();
      connectionProperties.setProperty("user", dbUser);
      connectionProperties.setProperty("password", dbPassword);
      connectionProperties.setProperty("loginTimeOut", "5");
      if (dbCreate) {
        connectionProperties.setProperty("create", "true");
      } else {
        connectionProperties.setProperty("create", "false");
      }

      // A location set through setDBLocation is kept; otherwise it is built once from drive and
      // directory and then reused by later calls.
      if (dataLocation.trim().isEmpty()) {
        Log.debug("DBConnection.connect - DataLocation is empty");
        if (dbDrive.isEmpty() && dbDir.isEmpty()) {
          dataLocation = "Data" + File.separator;
        } else if (Platform.isMac()) {
          dataLocation = File.separator + dbDir + File.separator;
        } else {
          dataLocation = dbDrive + ":" + File.separator + dbDir + File.separator;
        }
      } else {
        Log.debug("DBConnection.connect - DataLocation is not empty=" + dataLocation);
      }
      // Derby reads derby.system.home when the embedded engine boots, so this must precede loading
      // the driver.
      System.setProperty("derby.system.home", dataLocation);
      //Set the SQL string to connect to the database
      
      if (dbMode.equalsIgnoreCase("StandAlone")) {
        //for standalone mode jdbc:derby:<name of database>
        dbPort = DerbyClientPort;
        URL = DerbyURL + dataLocation + dbName;
        driver = DerbyDriver;
      } else {
        //This is for client server mode-jdbc:derby://<serverURL>:<serverPort >/<name of database>
        if(Platform.isMac()) {
            // On macOS no port is inserted, so dbHost is expected to carry any port it needs.
            URL = "jdbc:derby://" + dbHost + dataLocation + dbName;
        }else {
            URL = "jdbc:derby://" + dbHost + ":" + dbPort + "/" + dataLocation + dbName;
        }
        //warn this driver does not work with standalone(embedded mode)
        driver = DerbyClientDriver;

      }

      Log.logDebug("DBConnection-final URL=" + URL);

      try {

        // In server mode this process starts the network server before connecting to it as a
        // client.
        if (dbMode.equalsIgnoreCase("Server")) {
          startServer();
        }
  
        Log.logDebug("DBConnection-driver=" + driver);
        Log.logDebug("DBConnection-URL=" + URL);
        Class.forName(driver).newInstance();

        // Set the database login timeout to 5 seconds
        DriverManager.setLoginTimeout(5);

        // Connect to the database

        connection = DriverManager.getConnection(URL, connectionProperties);
        Log.logDebug("DBConnection connection to " + dbType +" successful");
        connected = true;
      } catch (Exception e) {
        ex = e;
      }//try to get connection

      if (!connected) {

        ex.printStackTrace();
        if (dbMode.equalsIgnoreCase("client")){
          pingServer();
        }
        String errorMessage = "DBConnection connection to database " + dataLocation + dbName + " in " + dbMode + " mode failed ";
        // Chains every linked SQLException message; any other failure gives its one message.
        for (; ex != null; ex = (ex instanceof SQLException) ? ((SQLException) ex).getNextException() : null) {
          errorMessage += ex.getMessage() + "<br>";
        }
        Log.logError(errorMessage);
        closeConnection();
        shutdownServer();
        System.exit(0);
      }
    }//not connected

    if (dbMode.equalsIgnoreCase("client")){
      pingServer();
    }
    
    // Runs on every call, so a later connect() with a live connection still verifies it.
    try {
        checkConnection(); 
    } catch (Exception e) {
        Log.logError("DBConnection checkConnection failed ", e); 
    }
    
    return (false);
  } /* END connect() */

  /**
   * In client mode every fetch probes the connection first and may end the process if it is gone.
   */
  public static Connection getConnection() {
    if (dbMode.equalsIgnoreCase("client")) {
        pingServer();
    }
    return (connection);
  }

  public static Statement getStatement() {
    return (statement);
  }

  public static String getDBType() {
    return (dbType);
  }

  public static String getDBMode() {
    return (dbMode);
  }

  public static String getDBName() {
    return (dbName);
  }

  public static String getURL() {
    return (URL);
  }

  public static String getDBLocation() {
    return (dataLocation);
  }

  public static String getDBHost() {
    return (dbHost);
  }

  public static void setDBMode(String value) {
    dbMode = value;
  }

  public static void setDBUser(String value) {
    dbUser = value;
  }

  public static void setPassword(String value) {
    dbPassword = value;
  }

  public static void setDBName(String value) {
    Log.debug("DBConnection.setDBName - " + value);
    dbName = value;
  }

  public static void setDBHost(String value) {
    dbHost = value;
  }

  public static void setDBDrive(String value) {
    dbDrive = value;
  }

  public static void setDBDir(String value) {
    dbDir = value;
  }

  public static void setDBLocation(String value) {
    Log.debug("DBConnection.setDBLocation - " + value);
    dataLocation = value;
  }

  public static void setDBCreate(Boolean value) {
    dbCreate = value;
  }

// Close any open connection and clean up by shutting down database
  public static void disconnect() {
    if (connected) {
      closeConnection();
      
      try {

        /*
         * If we have connected to a Derby database, shut
         * the system down.
         */
        connectionProperties.put("shutdown", "true");
        // Derby reports a successful shutdown by throwing, so reaching the catch is the normal
        // outcome here.
        connection = DriverManager.getConnection(URL, connectionProperties);
      } //end try
      catch (SQLException ex) {
        //A successful shutdown is reported with SQLState 08006
        SQLException se = ex;
        // SQLState 08006 is the expected result of a single-database shutdown; any other state is
        // logged as an error.
        if (!se.getSQLState().equals("08006")) {
          Log.logDebug("DBConnection.disconnect - Error during shutdown =" + ex);
          ex.printStackTrace();
        }
      } //end catch
      connectionProperties.remove("shutdown");

      // the server is stopped only after it has shut the database down
      if (dbMode.equalsIgnoreCase("Server")) {
        shutdownServer();
      }
    } //end if connected

    
  } /* END disconnect() */

  public static void startServer() {
    Log.logDebug("DBConnection.startServer");
    try {
      try {
        // Listens on all interfaces on port 1527, regardless of the configured dbPort.
        serverControl = new NetworkServerControl(InetAddress.getByName("0.0.0.0"), 1527);
        Log.logDebug("Derby Network Server created");
        serverControl.start(null);
        serverControl.setMaxThreads(maxClients);
        serverControl.ping();
        if (Log.getDebug()) {
          Log.logDebug(serverControl.getSysinfo());
          Log.logDebug(serverControl.getRuntimeInfo());
          Properties p = serverControl.getCurrentProperties();
          p.list(System.out);
        }
      } catch (Exception e) {
        e.printStackTrace();
        throw e;
      }
    } catch (Exception e) {
      Log.logError("Unable to obtain a connection to network server ", e);
      e.printStackTrace();
      System.exit(0);
    }
    Log.logDebug("Derby Network Server started.");

  }

  /* END startServer() */
  public static void shutdownServer() {
    Log.logDebug("DBConnection.shutdownServer");
    // shutdown the network server only in server mode
    if (dbMode.equalsIgnoreCase("Server")) {
      try {
        // Throws into the catch if startServer never created serverControl.
        serverControl.shutdown();
      } catch (Exception e) {
        Log.logError("Derby Server shutdown failed ", e);
      }
    }

  } /* END shutdownServer() */

  public static void closeConnection() {
    if (connected) {
      try {
                
        connection.setAutoCommit(true);
        connection.close();
        Log.logDebug("DBConnection.closeConnection - connection closed");
        connected = false;
      }catch (Exception e) {
        Log.logDebug("DBConnection.closeConnection - Exception =" + e);
        e.printStackTrace();
      } //end catch
    }
  } /* END closeConnection() */

  // Checks the connection by reading its client info; exits the application on failure
  public static void pingServer(){
      String clientHostName = "unknown";
      Log.logDebug("DBConnection.pingServer");
      try{
          clientHostName = connection.getClientInfo().getProperty("ClientHostName");
      }catch(Exception e){
        Log.logDebug("DBConnection.pingServer - connection failed =" + e);
        JOptionPane.showMessageDialog(null, "There is a problem with the database connection" +
              "\nThe Server may have been shut down\n\n" + 
              "This application will now exit\n" + e + "\n", "Database Connection Error", JOptionPane.PLAIN_MESSAGE);
        System.exit(0);
      }
      Log.debug("Client Host Name="+clientHostName);
  }
  
  /**
   * Loops until the metadata read succeeds; in the network version it reopens the connection and
   * retries every second, in standalone it shows a dialog and exits on the first failure.
   */
  private static void checkConnection() {
    // In the network version this keeps retrying until the connection works
    boolean keepTrying = true;  
    while (keepTrying) {
        try {
            //create connection if null
            if(connection == null)
                    connection = DriverManager.getConnection(URL, connectionProperties);
            //gets url of connections
            connection.getMetaData().getURL();
            keepTrying = false;
        } catch (Exception ex) {
            Log.logDebug("DBConnection.checkConnection - connection failed =" + ex);
            if(!netVersion){
                JOptionPane.showMessageDialog(null, "There is a problem with the database connection" +
                  "\n" +
                  "\nThe Server may have been shut down" +
                  "\n" +
                  "\n" +
                  "\n" +
                  "\nThis application will now exit!" + 
                  "\n" + 
                  "\n" + ex + "\n" +
                  "\n", "Database Connection Error",
                  JOptionPane.PLAIN_MESSAGE);
                System.exit(0);
            }
            // drop the broken connection so the next try reopens it
            connection = null;
            try {
                Thread.sleep(1000);
            } catch (InterruptedException ie) {
                // keep trying
            }
        }
    }

  }

  /**
   * Disconnects first because Derby applies restoreFrom only when the database boots; the key is
   * removed afterwards so the next connect() does not restore again.
   */
  public static boolean DBRestore(String from) {
    boolean restored = false;
    disconnect();
    try {
      Log.logDebug("DBConnection.DBRestore - restoring from =" + from + File.separator + dbName);
      connectionProperties.put("restoreFrom", from + File.separator + dbName);
      connectionProperties.setProperty("create", "false");
      connection = DriverManager.getConnection(URL, connectionProperties);
      restored = true;
      connection.close();

    }////end try
    catch (Exception ex) {
      ex.printStackTrace();
      Log.logError("DBConnection.DBRestore - Error during RESTORE =" + ex);
    }
    connectionProperties.remove("restoreFrom");
    
    connect();
    return (restored);
  }

  public static boolean DBRestore(String from, String db) {
    // This local shadows the static dbName, so only the path of this restore uses the given name
    // and later connects still use the configured one.
    String dbName = db;
    boolean restored = false;

    disconnect();
    
      try {
        Log.logDebug("DBConnection.DBRestore - restoring from =" + from + File.separator + dbName);
        connectionProperties.put("restoreFrom", from + File.separator + dbName);
        connectionProperties.setProperty("create", "false");
        connection = DriverManager.getConnection(URL, connectionProperties);
        restored = true;
        connection.close();
      }////end try
      catch (Exception ex) {

        ex.printStackTrace();
        Log.logError("DBConnection.DBRestore - Error during RESTORE =" + ex);
      }
    
    connectionProperties.remove("restoreFrom");
    connect();
    return (restored);
  }

  /*
   * This function sets the database configuration settings from LGSConfig.
   * Configuration settings included:
   *      Database user
   *      Database password
   *      Database name
   *      Database mode (Stand Alone, Server, Client)
   *      Host name (if client mode is selected)
   *      Database drive
   *      Database Directory
   */
  public static void getDBConfig(){

          Log.logDebug("DBConnection.getDBConfig");

          dbUser = LGSConfig.getDBuser();
          dbPassword = LGSConfig.getDBpassword();
          dbName = LGSConfig.getDBname();
          dbMode = LGSConfig.getDBmode();
          // Anything other than "standalone" counts as the network version, which makes
          // checkConnection retry instead of exiting.
          if(dbMode.equalsIgnoreCase("standalone"))
            netVersion = false; 
          else 
            netVersion = true;
          dbHost = LGSConfig.getDBhost();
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

      Log.logDebug("DBConnection.setDBConfig - netVersion =" + netVersion + "'");   
  }
  
  public boolean isServer(){
    boolean server = false;
    if (dbMode.equalsIgnoreCase("server"))
        server = true;
    return server;
  }
  
    public boolean isNetVersion(){
    return (netVersion);
    }

    /* Commits the current transaction and enables auto-commit,
     * which releases any row locks held by the connection.
     */
    public static boolean releaseRowLock(){
      boolean rowLockReleased = false;
      try {
          getConnection().commit();
          // Reads auto-commit before it is switched on; the second read below overrides this
          // value.
          rowLockReleased = getConnection().getAutoCommit();
          getConnection().setAutoCommit(true);
      } catch (SQLException sqle) {
          Log.logDebug("DBConnection.releaseRowLock - release Lock unsuccessfull..rowLockReleased =" + rowLockReleased + "\n\nsqlException =" + sqle);
      }
      try {
          rowLockReleased = getConnection().getAutoCommit();
      } catch (SQLException sqle) {
          Log.logDebug("DBConnection.releaseRowLock - check autoCommit unsuccessful..rowLockReleased =" + rowLockReleased + "\n\nsqlException =" + sqle);
      }
      return(rowLockReleased);
    }
    
    /**
     * Restores with a fresh property set holding no user or password; on a shutdown failure it
     * returns false without reconnecting.
     */
    public static boolean restore(String from){

        boolean bRestored = false;
        boolean shutdownSuccess = false;
        SQLException ex = null;
        Properties p = new Properties();
        try {
            //We need to shutdown in order to do a RESTORE in the Client Server Mode.
            closeConnection();
            p.put("shutdown", "true");
            Log.logDebug("DBConnection.restore-driver=" + driver);
            Log.logDebug("DBConnection.restore-URL=" + URL);
            connection = DriverManager.getConnection(URL, p);
        } //end try
        catch (SQLException e) {
            // Only SQLState 08006 counts as a successful shutdown; the restore is attempted only
            // after that.
            if (e.getSQLState().equals("08006")) {
                shutdownSuccess = true;
            }
            ex = e;
        }
        
        if (!shutdownSuccess) {
            p.remove("shutdown");
            String errorMessage = "DBConnection.restore-Error during shutdown for RESTORE ";

            // A shutdown call that does not throw leaves ex null, so this line would then throw.
            ex.printStackTrace();
            for (; ex != null; ex = ex.getNextException()) {
                errorMessage += ex.getMessage() + "<br>";
            }
            Log.logError(errorMessage);
            return false;
        } else {
            try {
                p.remove("shutdown");
                closeConnection();
                Log.debug("DBConnection.restore-restoring from " + from + File.separator + dbName +"'");
                p.put("restoreFrom", from + File.separator + dbName);
                connection = DriverManager.getConnection(URL, p);
                // marked open so the closeConnection below closes it before connect reopens
                connected = true;
                bRestored = true;
            }////end try
            catch (Exception a) {
                Exception e = a;
                String errorMessage = "DBConnection.restore-Error during RESTORE ";
                e.printStackTrace();
                for (; e != null; e = ((SQLException) e).getNextException()) {
                    errorMessage += e.getMessage() + "<br>";
                }
                Log.logError(errorMessage);
            }
            p.remove("restoreFrom");
            closeConnection();
            connect();
        }
        return bRestored;
    }
}
