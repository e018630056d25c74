import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;

import com.welmemex.utilities.ApplicationConfig;
import com.welmemex.utilities.ApplicationPath;
import com.welmemex.utilities.DBConnection;
import com.welmemex.utilities.LGSConfig;
import com.welmemex.utilities.LGSrunSQLGUI;
import com.welmemex.utilities.Log;
import com.welmemex.utilities.LogGUI;

/**
 * The utility classes' example: log, settings, an embedded Derby database and a SQL file run from
 * the Run SQL dialog, then the log window. After the build, from the repository's root:
 * java -cp "target/utilities.jar:target/lib/*" example/Example.java
 */
public class Example {

    public static void main(String[] args) {
        Log.setAppName("Example");
        // The log is opened first so that ApplicationConfig can write load failures and the
        // property listing to it.
        Log.openLog();
        // settings are read from the application path (target/), so the file is named from there
        new ApplicationConfig("../example/example.cfg");
        new LGSConfig();
        // The location must be set before the DBConnection is constructed, because the
        // constructor's getDBConfig does not set it. The value is the application path plus the
        // configured "DBlocation".
        DBConnection.setDBLocation(ApplicationPath.getApplicationPath()
                + ApplicationConfig.getProperties().getProperty("DBlocation"));
        DBConnection.setDBCreate(true);
        new DBConnection();

        LGSrunSQLGUI.setSQLPath(new File("example").getAbsolutePath() + File.separator);
        LGSrunSQLGUI runSQLGUI = new LGSrunSQLGUI(null, true);
        runSQLGUI.setVisible(true);
        // The SQL runs only when the dialog was closed with OK. The connection is handed over just
        // before it runs.
        if (LGSrunSQLGUI.getOKPressed()) {
            LGSrunSQLGUI.setConnection(DBConnection.getConnection());
            runSQLGUI.runSQL();
        }

        Log.showLog();
        // Closing any open log window closes the log and shuts the database down.
        for (Window window : Window.getWindows()) {
            if (window instanceof LogGUI) {
                window.addWindowListener(new WindowAdapter() {
                    @Override
                    public void windowClosed(WindowEvent e) {
                        Log.closeLog();
                        DBConnection.disconnect();
                    }
                });
            }
        }
    }
}
