/*
 * Exercises DBConnection and LGSrunSQLGUI against real Derby databases made in JUnit temporary
 * folders. Each test sets DBConnection's static settings, opens the shared connection through
 * getConnection and ends with disconnect, because the settings and the connection carry over from
 * one test to the next. The tests cover the embedded and network server modes, restoring from a
 * backup, running a SQL file with rollback on failure, and which button closed the Run SQL dialog.
 */
package com.welmemex.utilities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.net.InetAddress;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.time.Duration;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.apache.derby.drda.NetworkServerControl;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DatabaseTest {

    /**
     * Points every DBConnection setting at the given folder and database name with creation on, so
     * the first getConnection makes the database. The settings stay in force for later calls until
     * they are changed.
     */
    private static Connection open(File dir, String mode, String name) {
        DBConnection.setDBMode(mode);
        DBConnection.setDBHost("localhost");
        DBConnection.setDBLocation(dir.getPath() + File.separator);
        DBConnection.setDBName(name);
        DBConnection.setDBUser("clinic");
        DBConnection.setPassword("secret");
        DBConnection.setDBCreate(true);
        return DBConnection.getConnection();
    }

    /**
     * Counts rows through whatever connection DBConnection holds at the time, so after a restore
     * it reads the restored database. The table name is pasted into the SQL, and only fixed names
     * are passed.
     */
    private static int count(String table) throws SQLException {
        try (ResultSet rs = DBConnection.getConnection().createStatement().executeQuery("SELECT COUNT(*) FROM " + table)) {
            rs.next();
            return rs.getInt(1);
        }
    }

    @Test
    void standaloneCreatesWritesAndReadsAnEmbeddedDatabase(@TempDir File dir) throws Exception {
        // A new database opened in standalone mode is expected to use the embedded driver.
        Connection connection = open(dir, "standalone", "clinicdb");
        assertEquals("Apache Derby Embedded JDBC Driver", connection.getMetaData().getDriverName());
        Statement statement = connection.createStatement();
        statement.execute("CREATE TABLE Patients (id INT, name VARCHAR(20))");
        // With autocommit off, the insert stays open until releaseRowLock, which must return true
        // and turn autocommit back on. The row read back after reconnecting shows that it was
        // committed.
        connection.setAutoCommit(false);
        statement.executeUpdate("INSERT INTO Patients VALUES (1, 'Ada')");
        assertTrue(DBConnection.releaseRowLock());
        assertTrue(connection.getAutoCommit());
        DBConnection.disconnect();
        assertTrue(connection.isClosed());

        // Creation is now off, so the reconnect can only succeed by opening the database folder
        // written before.
        DBConnection.setDBCreate(false);
        try (ResultSet rs = DBConnection.getConnection().createStatement().executeQuery("SELECT name FROM Patients WHERE id = 1")) {
            assertTrue(rs.next());
            assertEquals("Ada", rs.getString(1));
        }
        DBConnection.disconnect();
        assertTrue(new File(dir, "clinicdb").isDirectory());
    }

    @Test
    void serverModeStartsTheNetworkServerAndConnectsAsAClient(@TempDir File dir) throws Exception {
        // started from the settings, as a program does, so the connection counts as networked
        SettingsTest.load("DBuser=clinic\nDBpassword=secret\nDBname=serverdb\nDBmode=server\nDBhost=localhost\n");
        DBConnection.setDBLocation(dir.getPath() + File.separator);
        DBConnection.setDBCreate(true);
        // Constructing DBConnection opens the connection from the loaded settings in server mode.
        // The checks that follow cover the driver name, the URL's host and port 1527, and a server
        // derby.drda.maxThreads equal to DBConnection.maxClients.
        new DBConnection();
        Connection connection = DBConnection.getConnection();
        try {
            assertEquals("Apache Derby Network Client JDBC Driver", connection.getMetaData().getDriverName());
            assertTrue(DBConnection.getURL().startsWith("jdbc:derby://localhost:1527/"));
            assertEquals(String.valueOf(DBConnection.maxClients), new NetworkServerControl(InetAddress.getByName("localhost"), 1527)
                    .getCurrentProperties().getProperty("derby.drda.maxThreads"));
            connection.createStatement().execute("CREATE TABLE Rooms (id INT)");
            // A second, independent client can query the table, so the server shares the database.
            // The query finds no rows because none were inserted.
            try (Connection second = DriverManager.getConnection(DBConnection.getURL(), "clinic", "secret")) {
                assertFalse(second.createStatement().executeQuery("SELECT id FROM Rooms").next());
            }
            // a broken connection is reopened
            connection.close();
            // The preemptive timeout runs getConnection on another thread and fails the test if
            // reopening takes more than 30 seconds.
            assertFalse(assertTimeoutPreemptively(Duration.ofSeconds(30), () -> DBConnection.getConnection()).isClosed());
        } finally {
            DBConnection.disconnect();
        }
        // After disconnect, the network server no longer accepts client connections at that URL.
        assertThrows(SQLException.class, () -> DriverManager.getConnection(DBConnection.getURL(), "clinic", "secret"));
        // the server shut the database down before it stopped
        assertFalse(new File(dir, "serverdb/db.lck").exists());
    }

    @Test
    void restoreBringsBackTheBackedUpRows(@TempDir File dir) throws Exception {
        // The backup is taken while Visits holds one row, so each later restore must bring the
        // count back to 1.
        Statement statement = open(dir, "standalone", "restoredb").createStatement();
        statement.execute("CREATE TABLE Visits (id INT)");
        statement.executeUpdate("INSERT INTO Visits VALUES (1)");
        File backup = new File(dir, "backup");
        statement.execute("CALL SYSCS_UTIL.SYSCS_BACKUP_DATABASE('" + backup.getPath() + "')");
        statement.executeUpdate("INSERT INTO Visits VALUES (2)");
        assertEquals(2, count("Visits"));

        // restore with only a path is expected to drop row 2 and leave getConnection usable.
        assertTrue(DBConnection.restore(backup.getPath()));
        assertEquals(1, count("Visits"));

        DBConnection.getConnection().createStatement().executeUpdate("INSERT INTO Visits VALUES (3)");
        // DBRestore with the database name restores the same backup and drops row 3 in turn.
        assertTrue(DBConnection.DBRestore(backup.getPath(), "restoredb"));
        assertEquals(1, count("Visits"));
        // A missing backup folder makes DBRestore return false while TestSupport.closingDialogs
        // returns 1, and the database keeps its single row.
        assertEquals(1, TestSupport.closingDialogs(() -> assertFalse(DBConnection.DBRestore(new File(dir, "none").getPath()))));
        assertEquals(1, count("Visits"));
        DBConnection.disconnect();
    }

    @Test
    void runSQLRunsAFileLineByLineAndRollsBackOnFailure(@TempDir File dir) throws Exception {
        // runSQL works on the connection passed to setConnection, and count reads the same
        // database through DBConnection.
        LGSrunSQLGUI.setConnection(open(dir, "standalone", "sqldb"));
        LGSrunSQLGUI runSQLGUI = new LGSrunSQLGUI(null, false);
        try {
            File good = new File(dir, "good.sql");
            // The good file mixes -- and // comment lines, a blank line, and one statement per
            // line with or without a trailing semicolon. The SELECT's columns and rows show up in
            // the captured output checked below.
            Files.write(good.toPath(), ("-- patients\nCREATE TABLE Patients (id INT, name VARCHAR(20));\n\n"
                    + "// two rows\nINSERT INTO Patients VALUES (1, 'Ada');\nINSERT INTO Patients VALUES (2, 'Grace')\n"
                    + "SELECT id, name FROM Patients\n").getBytes());
            LGSrunSQLGUI.setSQLFileFullName(good.getPath());
            String out = TestSupport.captureOut(() -> assertEquals(0, TestSupport.closingDialogs(() -> assertTrue(runSQLGUI.runSQL()))));
            assertTrue(out.contains("runSQL-comment statement ignored - // two rows"));
            assertTrue(out.contains("runSQL-statement returned a resultSet containing 2 columns"));
            assertTrue(out.contains("        NAME = Grace"));
            assertEquals(2, count("Patients"));

            File bad = new File(dir, "bad.sql");
            // The third line names a table that does not exist, so the run fails after a CREATE
            // and an INSERT have already executed.
            Files.write(bad.toPath(), ("CREATE TABLE Rooms (id INT)\nINSERT INTO Patients VALUES (3, 'Carl')\n"
                    + "INSERT INTO Missing VALUES (4)\nINSERT INTO Patients VALUES (5, 'Dan')\n").getBytes());
            LGSrunSQLGUI.setSQLFileFullName(bad.getPath());
            // A failed run returns false, and closingDialogs reports one dialog.
            assertEquals(1, TestSupport.closingDialogs(() -> assertFalse(runSQLGUI.runSQL())));
            assertTrue(DBConnection.getConnection().getAutoCommit());
            // Patients still has 2 rows and no ROOMS table exists, so the whole file was rolled
            // back, CREATE TABLE included. Derby stores unquoted names in upper case, hence ROOMS.
            assertEquals(2, count("Patients"));
            assertFalse(DBConnection.getConnection().getMetaData().getTables(null, null, "ROOMS", null).next());
        } finally {
            runSQLGUI.dispose();
            DBConnection.disconnect();
        }
    }

    @Test
    void runSQLDialogOpensWithItsImagesAndTellsWhichButtonClosedIt() {
        // One pass per button; the static OK flag and file name are read after each click, so each
        // pass sets the earlier name anew.
        for (String button : new String[] {"Run SQL", "Cancel"}) {
            LGSrunSQLGUI dialog = new LGSrunSQLGUI(null, false);
            // setVisible must return here for the lookups and clicks below to run on the open
            // dialog.
            dialog.setVisible(true);
            assertNotNull(dialog.getIconImages().get(0));
            assertNotNull(TestSupport.find(dialog.getContentPane(), JLabel.class, l -> l.getIcon() != null));
            // a file name typed into the field is the one Run SQL takes
            LGSrunSQLGUI.setSQLFileFullName("earlier.sql");
            TestSupport.find(dialog.getContentPane(), JTextField.class).setText("typed.sql");
            TestSupport.find(dialog.getContentPane(), JButton.class, b -> b.getText().equals(button)).doClick();
            assertEquals(button.equals("Run SQL"), LGSrunSQLGUI.getOKPressed());
            assertEquals(button.equals("Run SQL") ? "typed.sql" : "earlier.sql", LGSrunSQLGUI.getSQLFileFullName());
            // Either button disposes the dialog.
            assertFalse(dialog.isDisplayable());
        }
    }
}
