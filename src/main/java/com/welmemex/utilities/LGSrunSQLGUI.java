/*
 * Shows a dialog for picking a SQL script file and runs that script on a JDBC connection, one line
 * per statement, inside a single transaction. The chosen directory, file name, full file name,
 * connection and OK flag are static. A caller therefore sets the connection and starting directory
 * first, shows the dialog, reads the choice back through the static getters and then calls runSQL.
 * Browsing fills the path fields and the text field, and Run SQL copies the text field into the
 * full name and disposes the dialog. runSQL logs each statement's rows or update count and rolls
 * back all earlier lines at the first failure.
 */
package com.welmemex.utilities;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;

/**
 * The run SQL processing is carried out by the LGSrunSQLGUI class
 */
public class LGSrunSQLGUI extends JDialog
{
    /**
     * Static, so the values outlive each dialog instance and are shared by all of them; sqlPath
     * seeds the text field and the chooser, while sqlFileFullName is the file runSQL opens.
     */
    private static String sqlPath = "", sqlFileName = "", sqlFileFullName = "";

    /**
     * Reset to false by each constructor and by Cancel, and set true only by the Run SQL button;
     * closing the window leaves it false.
     */
    private static Boolean OKPressed = false;

    /**
     * Must be set through setConnection before runSQL is called, because runSQL dereferences it at
     * once; runSQL turns autocommit off and tries to set it back to true before returning.
     */
    private static Connection connection = null;

    private Color grey = new Color(240, 240, 240); // slightly lighter than light gray

    private JButton CancelButton;

    private JButton OKButton;

    private JTextField SQLFile;

    private JButton browseButton;

    private JPanel contentPnl;

    private JLabel dbDirectoryLabel;

    private JLabel iconLbl;

    private JLabel titleLbl;

    /**
     * Resets OKPressed because the static flag would otherwise keep the answer of an earlier
     * dialog; the text field starts with the stored directory, not a file name.
     */
    public LGSrunSQLGUI(Frame parent, boolean modal)
    {
        super(parent, modal);
        initComponents();
        setIconImage(new ImageIcon(this.getClass().getResource("/images/Start Bar Icons/NaturalTherapistProIcon.jpg")).getImage());
        this.setTitle("Run SQL");
        this.setBackground(grey);
        contentPnl.setBackground(grey);
        this.getContentPane().setBackground(grey);
        OKPressed = false;
        SQLFile.setText(sqlPath);
        // Passing null centres the dialog on the screen rather than over the parent frame; it runs
        // after pack in initComponents, so the final size is known.
        setLocationRelativeTo(null);
    }

    public static void setSQLPath(String value)
    {
        sqlPath = value;
    }

    public static void setSQLFileName(String value)
    {
        sqlFileName = value;
    }

    public static void setSQLFileFullName(String value)
    {
        sqlFileFullName = value;
    }

    public static void setConnection(Connection c)
    {
        connection = c;
    }

    public static String getSQLPath()
    {
        return sqlPath;
    }

    public static String getSQLFileName()
    {
        return sqlFileName;
    }

    public static String getSQLFileFullName()
    {
        return sqlFileFullName;
    }

    public static Boolean getOKPressed()
    {
        return OKPressed;
    }

    /**
     * Opens a chooser at the stored directory and, on approval, splits the chosen path at its last
     * separator into a directory (kept with its trailing separator) and a file name. For example,
     * with separator '/', '/home/u/setup.sql' gives sqlPath '/home/u/' and sqlFileName
     * 'setup.sql'. Cancelling the chooser leaves all three fields and the text field unchanged.
     */
    private void processBrowseButton()
    {
        JFileChooser fileChooser = new JFileChooser();
        File currDirectory = new File(sqlPath);
        // set some attributes of the file chooser object
        fileChooser.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
        fileChooser.setCurrentDirectory(currDirectory);
        fileChooser.setDialogTitle("Select SQL File Location");
        int rc = fileChooser.showOpenDialog(this);
        fileChooser.setDialogType(JFileChooser.OPEN_DIALOG);
        if (rc == JFileChooser.APPROVE_OPTION)
        {
            // Directories are selectable too, so this can name a directory; runSQL then reports a
            // failure because FileReader cannot open a directory.
            sqlFileFullName = fileChooser.getSelectedFile().toString();
            String path = sqlFileFullName;
            // With no separator in the path, lastIndexOf gives -1, so sqlPath becomes empty and
            // sqlFileName is the whole string.
            sqlPath = path.substring(0, path.lastIndexOf(File.separator) + 1);
            sqlFileName = path.substring(path.lastIndexOf(File.separator) + 1);
            SQLFile.setText(sqlFileFullName);
        }
    }

    /**
     * Takes the full name from the text field, so a path typed by hand wins over the browsed one;
     * sqlPath and sqlFileName keep their values from the last browse.
     */
    private void processOKButton()
    {
        sqlFileFullName = SQLFile.getText();
        // Disposing ends a modal show call, so the caller continues and can read the static
        // getters.
        dispose();
    }

    /**
     * Reads the file named by sqlFileFullName and executes each non-comment line as a complete
     * statement with autocommit off, so all lines form one transaction. Returns false after
     * rolling back if a statement or the file reading fails, and true once every line has run;
     * switching autocommit back to true at the end commits the pending work under JDBC rules.
     */
    public Boolean runSQL()
    {
        String line;
        String statement = "";
        BufferedReader inFile = null;

        try
        {
            // Must come first so that statements run before a failure can still be rolled back.
            connection.setAutoCommit(false);

            FileReader fr = new FileReader(sqlFileFullName);
            inFile = new BufferedReader(fr);
            line = inFile.readLine();
            // Lines are never joined, so each statement must fit on one line of the file.
            while (line != null)
            {
                statement = line.trim();
                // Only one trailing semicolon is dropped: 'DELETE FROM t;' is sent as 'DELETE FROM
                // t'.
                if (statement.endsWith(";"))
                    statement = statement.substring(0, statement.length() - 1);
                // Blank lines are skipped like comments. The check only looks at the start of the
                // line, so a statement with a trailing comment is still executed.
                if ( !statement.isEmpty() && !statement.startsWith("//") && !statement.startsWith("--"))
                {
                    Log.always("runSQL-executing statement " + statement);
                    // Execute the SQL statement
                    boolean result = true;
                    // Declared outside the try so the result handling below can use it after
                    // execute succeeds.
                    Statement stmt;
                    try
                    {
                        stmt = connection.createStatement();
                        // execute returns true when the first result is a ResultSet, and false for
                        // an update count or no result.
                        result = stmt.execute(statement);
                    }
                    catch (SQLException sqle)
                    {
                        Log.logWarning("There has been a problem executing SQL statement " + statement + " - sql exception " + sqle);
                        // Closed here because the early return skips the close after the loop.
                        inFile.close();
                        // Roll back, then give the shared connection its autocommit back.
                        connection.rollback();
                        connection.setAutoCommit(true);
                        return false;
                    }
                    if (result == true)
                    {
                        // process resultSet
                        ResultSet rs = stmt.getResultSet();
                        // Metadata is read once per statement and reused for every row.
                        ResultSetMetaData rsmd = rs.getMetaData();
                        int numberOfColumns = rsmd.getColumnCount();
                        Log.always("runSQL-statement returned a resultSet containing " + numberOfColumns + " columns");
                        // Row numbers in the log start at 1, matching JDBC's 1-based column
                        // indexes used below.
                        int j = 1;
                        while (rs.next())
                        {
                            Log.always("row[" + j + "] ");
                            for (int i = 1; i <= numberOfColumns; i++)
                            {
                                String colName = rsmd.getColumnName(i);
                                int colType = rsmd.getColumnType(i);

                                // Each column is read with the getter for its SQL type; DECIMAL
                                // goes through getDouble, and types with no case here, such as
                                // BIGINT or DOUBLE, fall to the default and are only named.
                                switch (colType)
                                {
                                    case (Types.SMALLINT):
                                    case (Types.INTEGER):                                                                                
                                        Log.always("        " + colName + " = " + rs.getInt(i));
                                        break;                                        
                                    case (Types.FLOAT):
                                            Log.always("        " + colName + " = " + rs.getFloat(i));
                                            break;
                                    case (Types.DECIMAL):
                                            Log.always("        " + colName + " = " + rs.getDouble(i));
                                            break;
                                    case (Types.DATE):
                                        Log.always("        " + colName + " = " + rs.getDate(i));
                                        break;                                        
                                    case (Types.TIME):
                                        Log.always("        " + colName + " = " + rs.getTime(i));
                                        break;
                                    case (Types.TIMESTAMP):                                    
                                        Log.always("        " + colName + " = " + rs.getTimestamp(i));
                                        break;                                           
                                    case (Types.CHAR):
                                    case (Types.LONGVARCHAR):
                                    case (Types.VARCHAR):
                                        Log.always("        " + colName + " = " + rs.getString(i));
                                        break; 
                                    case (Types.BOOLEAN):
                                        Log.always("        " + colName + " = " + rs.getBoolean(i));
                                        break;                                        
                                    case (Types.BLOB):
                                        Log.always("        " + colName + " is a BLOB and is not formatted");
                                        break;        
                                    case (Types.OTHER):
                                    case (Types.NULL):
                                    default:
                                        Log.always("        " + colName + " not retrieved ");
                                        break;
                                }
                            }
                            j++;
                        }
                        // The result set and then the statement are closed before the next line is
                        // read, so each statement's resources are freed before the next runs.
                        rs.close();
                    }
                    else
                    {
                        // Update statement, Data Definition Statement, Statement does nothing
                        if (stmt.getUpdateCount() >= 0)
                            Log.always("runSQL-affected " + stmt.getUpdateCount() + " rows");
                    }
                    stmt.close();
                }
                else
                {
                    // Blank lines also reach this branch, so they are logged with an empty
                    // statement.
                    Log.always("runSQL-comment statement ignored - " + statement);
                }
                line = inFile.readLine();
            }
            // Autocommit is switched back on further down, and only after the whole file has run.
            inFile.close();
        }
        catch (Exception e)
        {
            // Catches file errors such as a missing file, and SQL errors raised while reading
            // results or closing inside the loop.
            e.printStackTrace();
            Log.logWarning("There has been a problem processing file " + sqlFileFullName + " - exception " + e);
            // undo what ran before the failure and give the connection its autocommit back
            try
            {
                connection.rollback();
                connection.setAutoCommit(true);
                inFile.close();
            }
            catch (Exception e2)
            {
                Log.always("Failed to roll back after the failure " + e2);
            }
            return false;
        }
        try
        {
            // Switching from false to true commits the transaction under JDBC rules, so this is
            // where the script's changes become permanent; a failure here is only logged and true
            // is still returned.
            connection.setAutoCommit(true);
        }
        catch (Exception e)
        {
            Log.always("Failed to set autocommit(true) " + e);
        }
        return true;
    }

    /**
     * Form designer generated source code.
     */
    // CHECKSTYLE:OFF
    private void initComponents()
    {
        iconLbl = new JLabel();
        contentPnl = new JPanel();
        OKButton = new JButton();
        dbDirectoryLabel = new JLabel();
        SQLFile = new JTextField();
        CancelButton = new JButton();
        browseButton = new JButton();
        titleLbl = new JLabel();

        // Closing the window disposes the dialog without touching OKPressed, so the caller sees
        // the same result as Cancel.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        iconLbl.setHorizontalAlignment(SwingConstants.CENTER);
        iconLbl.setIcon(new javax.swing.ImageIcon(this.getClass().getResource("/images/DBSelect.jpg")));
        iconLbl.setOpaque(true);

        OKButton.setFont(new java.awt.Font("Arial", 1, 12));
        OKButton.setText("Run SQL");
        OKButton.setToolTipText("Exit the Software License System");
        OKButton.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED), BorderFactory.createEmptyBorder(1, 6, 1, 1)));
        OKButton.setContentAreaFilled(false);
        OKButton.setHorizontalTextPosition(SwingConstants.LEFT);
        OKButton.setPreferredSize(new Dimension(150, 30));
        // Each button delegates to a private handler at the end of the class, where the flag is
        // set and the dialog disposed.
        OKButton.addActionListener(new java.awt.event.ActionListener()
        {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                OKButtonActionPerformed(evt);
            }
        });

        dbDirectoryLabel.setText("SQL File");
        dbDirectoryLabel.setOpaque(true);

        CancelButton.setFont(new java.awt.Font("Arial", 1, 12));
        CancelButton.setText("Cancel");
        CancelButton.setToolTipText("Exit the Software License System");
        CancelButton.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED), BorderFactory.createEmptyBorder(1, 6, 1, 1)));
        CancelButton.setContentAreaFilled(false);
        CancelButton.setHorizontalTextPosition(SwingConstants.LEFT);
        CancelButton.setPreferredSize(new Dimension(150, 30));
        CancelButton.addActionListener(new java.awt.event.ActionListener()
        {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                CancelButtonActionPerformed(evt);
            }
        });

        browseButton.setText("...");
        browseButton.addActionListener(new java.awt.event.ActionListener()
        {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                browseButtonActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout contentPnlLayout = new javax.swing.GroupLayout(contentPnl);
        contentPnl.setLayout(contentPnlLayout);
        // One row holds the label, a 357-pixel text field and a 24-pixel browse button; a second
        // row holds the two 101-pixel buttons with 160 pixels to their right.
        contentPnlLayout.setHorizontalGroup(contentPnlLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(javax.swing.GroupLayout.Alignment.TRAILING,
                contentPnlLayout.createSequentialGroup().addGap(20, 20, 20).addComponent(dbDirectoryLabel).addGap(51, 51, 51).addComponent(SQLFile, GroupLayout.PREFERRED_SIZE, 357, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 14, Short.MAX_VALUE).addComponent(browseButton, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
                        .addGap(31, 31, 31)).addGroup(javax.swing.GroupLayout.Alignment.TRAILING,
                        contentPnlLayout.createSequentialGroup().addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(OKButton, GroupLayout.PREFERRED_SIZE, 101, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(CancelButton, GroupLayout.PREFERRED_SIZE, 101, GroupLayout.PREFERRED_SIZE).addGap(160, 160, 160)));
        // The field and browse button are centred on each other, the label sits 15 pixels down,
        // and a stretchable gap pushes the buttons to the bottom, aligned on their baselines.
        contentPnlLayout
                .setVerticalGroup(contentPnlLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(
                                contentPnlLayout
                                        .createSequentialGroup()
                                        .addGroup(
                                                contentPnlLayout
                                                        .createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addGroup(
                                                                contentPnlLayout
                                                                        .createSequentialGroup()
                                                                        .addContainerGap()
                                                                        .addGroup(
                                                                                contentPnlLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(browseButton,
                                                                                        GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE).addComponent(SQLFile,
                                                                                        GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                                                        .addGroup(contentPnlLayout.createSequentialGroup().addGap(15, 15, 15).addComponent(dbDirectoryLabel)))
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addGroup(
                                                contentPnlLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(CancelButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
                                                        GroupLayout.PREFERRED_SIZE).addComponent(OKButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addContainerGap()));

        titleLbl.setFont(new java.awt.Font("Arial", 1, 24));
        titleLbl.setText("Run SQL File");
        titleLbl.setOpaque(true);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The icon and title are placed by fixed left gaps of 253 and 199 pixels, while the
        // content panel fills the width.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(
                        layout.createSequentialGroup()
                                .addGroup(
                                        layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                .addGroup(layout.createSequentialGroup().addContainerGap().addComponent(contentPnl, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                                .addGroup(
                                                        layout.createSequentialGroup()
                                                                .addGroup(
                                                                        layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                                                .addGroup(layout.createSequentialGroup().addGap(253, 253, 253).addComponent(iconLbl, GroupLayout.PREFERRED_SIZE, 38,
                                                                                        GroupLayout.PREFERRED_SIZE)).addGroup(layout.createSequentialGroup().addGap(199, 199, 199).addComponent(titleLbl)))
                                                                .addGap(0, 0, Short.MAX_VALUE))).addContainerGap()));
        // Stacks icon, title and content panel from top to bottom, with the icon held at 42 pixels
        // high.
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
                layout.createSequentialGroup().addContainerGap().addComponent(iconLbl, GroupLayout.PREFERRED_SIZE, 42, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(
                        titleLbl).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(contentPnl, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap(
                        javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
        // Sizes the dialog from these layouts; the constructor centres it afterwards, which needs
        // the final size.
        pack();
    }

    // CHECKSTYLE:ON
    private void browseButtonActionPerformed(java.awt.event.ActionEvent evt)
    {
        processBrowseButton();
    }

    private void OKButtonActionPerformed(java.awt.event.ActionEvent evt)
    {
        // Set before processOKButton disposes, so the flag is already true when a modal show
        // returns.
        OKPressed = true;
        processOKButton();
    }

    private void CancelButtonActionPerformed(java.awt.event.ActionEvent evt)
    {
        // Leaves the file name fields as they are; only the flag tells the caller not to run.
        OKPressed = false;
        dispose();
    }

}
