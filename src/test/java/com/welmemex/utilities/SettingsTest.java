/*
 * Checks that settings written to a file at the application path reach ApplicationConfig's
 * properties and LGSConfig's getters, and that LGSConfig.Save writes them to the user's
 * preferences. The load helper writes a temporary file, loads it, deletes it and then builds an
 * LGSConfig, so the tests expect LGSConfig to take its values from what ApplicationConfig already
 * holds rather than from the file. The static state these classes share lets each load replace
 * what the previous one set, and one test moves the application path through user.dir and a
 * separate class loader.
 */
package com.welmemex.utilities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.prefs.Preferences;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SettingsTest {

    /** Writes the settings file at the application path and reads it as a program does. */
    static void load(String settings) throws Exception {
        // Construction recomputes the static path that getApplicationPath returns, as the path
        // test also relies on, so the file lands where ApplicationConfig will look for it.
        new ApplicationPath();
        File file = new File(ApplicationPath.getApplicationPath(), "settings-test.cfg");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), settings.getBytes());
        try {
            new ApplicationConfig("settings-test.cfg");
        } finally {
            // Deleted in finally so no test leaves a settings file behind, even when loading
            // throws.
            file.delete();
        }
        // Built only after ApplicationConfig has replaced its properties, so the getters reflect
        // this file rather than an earlier load.
        new LGSConfig();
    }

    @Test
    void applicationConfigLoadsTheFileAtTheApplicationPath() throws Exception {
        load("DBname=clinic\nGreeting = hello world\n");
        assertEquals("clinic", ApplicationConfig.getProperties().getProperty("DBname"));
        assertEquals("hello world", ApplicationConfig.getProperties().getProperty("Greeting"));

        // A missing file is expected to leave the properties empty rather than throw, and to drop
        // what the previous load read.
        new ApplicationConfig("no-such-settings.cfg");
        assertTrue(ApplicationConfig.getProperties().isEmpty());
    }

    @Test
    void applicationPathFollowsProjectsAndLibFolders(@TempDir Path dir) throws Exception {
        // user.dir is JVM-wide, so it is restored in finally to keep later tests from resolving
        // paths under the temporary folder.
        String userDir = System.getProperty("user.dir");
        try {
            // Worked example: user.dir of dir/Projects/clinic is expected to give
            // dir/Projects/clinic/install/ and to mark the run as a test version.
            System.setProperty("user.dir", dir.resolve("Projects").resolve("clinic").toString());
            new ApplicationPath();
            assertEquals(dir + "/Projects/clinic/install/", ApplicationPath.getApplicationPath());
            assertTrue(ApplicationPath.isTestVersion());
        } finally {
            System.setProperty("user.dir", userDir);
        }

        // the class loaded from a lib folder: the application is the folder above it
        Path packageDir = dir.resolve("app/lib/com/welmemex/utilities");
        // The compiled class is copied into a package folder under app/lib so a loader pointed at
        // app/lib finds it there.
        Files.createDirectories(packageDir);
        try (InputStream in = ApplicationPath.class.getResourceAsStream("ApplicationPath.class")) {
            Files.copy(in, packageDir.resolve("ApplicationPath.class"));
        }
        // A null parent keeps the loader from delegating to the test class path, so the class is
        // defined from the copy in app/lib and reports that location.
        try (URLClassLoader loader = new URLClassLoader(new URL[] {dir.resolve("app/lib").toUri().toURL()}, null)) {
            Class<?> fromLib = loader.loadClass(ApplicationPath.class.getName());
            // Reflection is needed because fromLib is a different Class from the ApplicationPath
            // this test sees; getApplicationPath is static, hence invoke(null).
            fromLib.getConstructor().newInstance();
            // Class location dir/app/lib is expected to give the folder above it, dir/app/.
            assertEquals(dir + "/app/", fromLib.getMethod("getApplicationPath").invoke(null));
        }
    }

    @Test
    void lgsConfigReadsNewAlternateAndOldKeys() throws Exception {
        load("DBuser=clinic\nDBpassword=secret\nDBname=clinicdb\nDBmode=Server\nDBhost=dbhost\n"
                + "DBdrive=D\nDBdir=data\nDebug=YES\nSignonRequired=No\n");
        assertEquals("clinic", LGSConfig.getDBuser());
        assertEquals("secret", LGSConfig.getDBpassword());
        assertEquals("clinicdb", LGSConfig.getDBname());
        // Mode, debug and sign-on values are expected to come back lower-cased, while drive and
        // directory keep their case.
        assertEquals("server", LGSConfig.getDBmode());
        assertEquals("dbhost", LGSConfig.getDBhost());
        assertEquals("D", LGSConfig.getDBdrive());
        assertEquals("data", LGSConfig.getDBdir());
        assertEquals("yes", LGSConfig.getdebug());
        assertEquals("no", LGSConfig.getSignonRequired());

        // DBserver serves as the alternate key for the host, and a file without a password is
        // expected to report "none".
        load("DBname=clinicdb\nDBserver=althost\nDBmode=client\nDBdir=data\n");
        assertEquals("althost", LGSConfig.getDBhost());
        assertEquals("client", LGSConfig.getDBmode());
        assertEquals("data", LGSConfig.getDBdir());
        assertEquals("none", LGSConfig.getDBpassword());

        // The old underscored keys and Mode are present together with DBmode and DBdir, and the
        // old ones are expected to win.
        load("DBname=clinicdb\nDB_Server=oldhost\nDB_Drive=C\nDB_Dir=olddata\nMode=Client\nDBmode=server\nDBdir=data\n");
        assertEquals("oldhost", LGSConfig.getDBhost());
        assertEquals("C", LGSConfig.getDBdrive());
        assertEquals("olddata", LGSConfig.getDBdir());
        assertEquals("client", LGSConfig.getDBmode());
        // Sign-on is absent here, so "yes" is the expected default.
        assertEquals("yes", LGSConfig.getSignonRequired());
    }

    @Test
    void saveWritesTheSettingsToTheUsersPreferences() throws Exception {
        load("DBuser=clinic\nDBpassword=secret\nDBname=clinicdb\nDBmode=standalone\nDBhost=localhost\n");
        LGSConfig config = new LGSConfig();
        LGSConfig.setDBtype("Derby");
        LGSConfig.setDBserverStart("no");
        // setClass picks the preferences node, so Save writes to the node for this test's package,
        // the same one read below.
        LGSConfig.setClass(SettingsTest.class);
        config.Save();
        Preferences prefs = Preferences.userNodeForPackage(SettingsTest.class);
        try {
            assertEquals("Derby", prefs.get("DBtype", null));
            assertEquals("clinic", prefs.get("DBuser", null));
            assertEquals("secret", prefs.get("DBpassword", null));
            assertEquals("clinicdb", prefs.get("DBname", null));
            assertEquals("standalone", prefs.get("DBmode", null));
            assertEquals("no", prefs.get("DBserverStart", null));
            assertEquals("localhost", prefs.get("DBhost", null));
            // debug was not in the file, so Save is expected to write "no" for it.
            assertEquals("no", prefs.get("debug", null));
        } finally {
            // The node is removed and flushed so the user's real preference store keeps no test
            // values.
            prefs.removeNode();
            prefs.flush();
        }
    }
}
