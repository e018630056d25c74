/*
 * Shows the text of a log file in a Swing window and lets the user copy it to the clipboard,
 * reload it, or close the window. The constructor builds the widgets through initComponents, then
 * picks the file: the given name, or Log's current path plus file name when null. It then calls
 * readLog, which replaces the text area with the file's lines. Refresh calls readLog again, so the
 * window picks up whatever has been written since it opened. Read problems are reported through
 * Log.error, which also shows an error dialog.
 */
package com.welmemex.utilities;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

public class LogGUI extends javax.swing.JFrame {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Set once in the constructor; every refresh rereads this same file.
	 */
	private String fileName = "";
	private String line = "";
	private File logFile;
	/**
	 * Static, so it is shared by every open LogGUI window; each readLog replaces it with a new
	 * reader.
	 */
	private static BufferedReader fileIn;
    private JMenuItem copyMI;
    private JMenuItem exitMI;
    private JMenu fileMenu;
    private JMenuBar logDisplayMenuBar;
    private JTextArea logText;
    private JScrollPane logTextPane;
    private JMenuItem refreshMI;
    private JLabel titleLabel;

    /** Creates new form LogGUI
     * @param name the log file to display, or null for the default log file */
    public LogGUI(String name) {
        initComponents();
		// Loads the icon from the classpath root, so the image must be packaged under /images.
		setIconImage(new ImageIcon(getClass().getResource("/images/ObjGenerator2.gif")).getImage());
        if (name!=null){
        	fileName = name;
        }
        else{	
        	// With no prior setup, logPath is empty, so this names LogFile.txt in the working
        	// directory.
        	fileName = Log.getLogPath()+Log.getLogFileName();
        }
        readLog();
    }
    
    private void readLog(){
    	
    	// Clears first so that a refresh shows only the current file contents, not the old text
    	// plus the new.
    	logText.setText("");
    	logFile = new File(fileName);
		try {
	        if (logFile.exists()){
	    		// An unreadable file leaves the text area empty, so the "Log is empty" message
	    		// below appears after the error dialog.
	    		if (!logFile.canRead()){	
					Log.error("Unable to read the log file "+fileName);
	    		} else {    			
					fileIn = new BufferedReader (new FileReader(fileName));
					line = fileIn.readLine();
					while (line!=null){
						// Re-adds the newline that readLine strips, so the display keeps the
						// file's line breaks.
						logText.setText(logText.getText()+line+"\n");
						line = fileIn.readLine();
					}
					fileIn.close();
	    		}
	        }
	        else {
	        	Log.error("Log file "+fileName+" does not exist");
	        }
		}
		catch(IOException ioe) {
			Log.error("Error reading log file "+ioe);
		}
		// Also covers a missing file or a read error, since all of these leave the text area
		// blank.
		if (logText.getText().isEmpty()){
			logText.setText("Log is empty");
		}
		// Moves the view back to the top after loading, rather than leaving it at the last line
		// set.
		logText.setCaretPosition(0);
		return;
    }

    private void copy() {
 		// Copies exactly what is displayed, including the "Log is empty" placeholder.
 		StringSelection stringSelection = new StringSelection(logText.getText());
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(stringSelection, null);
		return;
	}
    private void refresh() {
		readLog();		
		return;
    }
    
    /**
     * This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        titleLabel = new JLabel();
        logTextPane = new JScrollPane();
        logText = new JTextArea();
        logDisplayMenuBar = new JMenuBar();
        fileMenu = new JMenu();
        copyMI = new JMenuItem();
        refreshMI = new JMenuItem();
        exitMI = new JMenuItem();

        // Closing disposes only this window, so the application keeps running.
        setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        setTitle("Log display");
        setLocationByPlatform(true);

        titleLabel.setFont(new Font("Tahoma", 0, 36)); // NOI18N
        titleLabel.setHorizontalAlignment(SwingConstants.CENTER);
        titleLabel.setIcon(new ImageIcon(getClass().getResource("/images/ObjGenerator2.gif"))); // NOI18N
        titleLabel.setText("Log Display");

        logText.setColumns(20);
        logText.setRows(5);
        logTextPane.setViewportView(logText);

        logDisplayMenuBar.setBackground(new Color(184, 184, 251));

        fileMenu.setBackground(new Color(184, 184, 251));
        fileMenu.setText("File");

        copyMI.setText("Copy to clipboard");
        copyMI.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                copyMIActionPerformed(evt);
            }
        });
        fileMenu.add(copyMI);

        refreshMI.setText("Refresh");
        refreshMI.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                refreshMIActionPerformed(evt);
            }
        });
        fileMenu.add(refreshMI);

        exitMI.setText("Close");
        exitMI.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                exitMIActionPerformed(evt);
            }
        });
        fileMenu.add(exitMI);

        logDisplayMenuBar.add(fileMenu);

        setJMenuBar(logDisplayMenuBar);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The text pane stretches with the window width from a 656-pixel default, while the title
        // stays at a fixed 624 pixels.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(logTextPane, GroupLayout.DEFAULT_SIZE, 656, Short.MAX_VALUE))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(27, 27, 27)
                        .addComponent(titleLabel, GroupLayout.PREFERRED_SIZE, 624, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        // Vertically, the title is fixed at 48 pixels and the text pane at 419, with spare height
        // going to the gap above them.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(titleLabel, GroupLayout.PREFERRED_SIZE, 48, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(logTextPane, GroupLayout.PREFERRED_SIZE, 419, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        pack();
    }

    private void exitMIActionPerformed(ActionEvent evt) {                                       
        dispose();
    }                                      

    private void refreshMIActionPerformed(ActionEvent evt) {                                          
        refresh();
    }                                         

    private void copyMIActionPerformed(ActionEvent evt) {                                       
        copy();
    }                                      

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Builds the window on the Swing event thread, with a null name so that the default log
        // file is used.
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                new LogGUI(null).setVisible(true);
            }
        });
    }

}
