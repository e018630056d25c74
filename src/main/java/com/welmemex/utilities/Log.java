/*
 * Routes an application's messages through System.out with a timestamp and an optional app-name
 * prefix. After openLog, that stream points at a log file unless the log file's path marks a test
 * version. Info, warning and error calls write a line through logAlways and also show a Swing
 * dialog built by msgDialog, while the debug calls write only when the shared debugOn flag is set.
 * All state is static: openLog must run before turnDebugOn or isTestVersion, because both read
 * logFile. closeLog puts back the console streams saved on the first open.
 */
package com.welmemex.utilities;

import java.awt.Color;
import java.awt.Component;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.border.EmptyBorder;

/**
 * Every member is static, so building an instance has the same effect as calling openLog directly.
 */
public class Log {

	/**
	 * Log class handles the writing of 
	 * information and warning messages
	 * to a log file and a warning to the 
	 * user
	 */
	private static boolean debugOn = false;  
	/**
	 * True from a successful openLog until closeLog; it decides whether an earlier stream must be
	 * closed and whether the console streams get saved.
	 */
	private static boolean logOpen = false;
	private static File logFile;
	private static String appName = "";
	private static String logPath = "";
	/**
	 * Joined to logPath with no separator, so the pair names the file only when logPath ends in a
	 * separator.
	 */
	private static String logFileName = "LogFile.txt";
	private static FileOutputStream fileOut;
	private static PrintStream out;
	/**
	 * Saved only on the first open, so that a reopen does not store the file stream as the
	 * console.
	 */
	private static PrintStream sysOut;
	private static PrintStream sysErr;
	/**
	 * Used as the owner of warning and information dialogs; error dialogs pass null instead.
	 */
	private static Component parent = null;
	/**
	 * Once isTestVersion sets this to true it stays true, because nothing resets it.
	 */
	private static boolean testVersion = false;
	private static final String newline = "\n";
	private static final String htmlnewline = "<br>";
	public static final Color lgsDkGreen = new Color(189, 206, 181);
	public static final Color lgsGreen = new Color(217, 227, 215);
	/**
	 * Width in characters of each line that splitMsg produces for a dialog.
	 */
	private static final int lineLength = 100;

	/** Constructor
	 * 
	 *  Opens the log file.
	 */
	public Log(){
		openLog();
	}
	
	public static void turnDebugOn(){
		debugOn = true;
		if (!isTestVersion()){
			// logInfo also pops an information dialog. logFile must already be set by openLog or
			// this line throws.
			logInfo("Debug is ON - messages will be written to logfile " + logFile.getAbsolutePath());
		}
		return;
	}
	
	public static void turnDebugOff(){
		debugOn = false;
		return;
	}
	
	public static boolean getDebug(){
		return debugOn;
	}
	
	/**
	 * @return the logFileName
	 */
	public static String getLogFileName() {
		return logFileName;
	}

	/**
	 * @return the path
	 */
	public static String getLogPath() {
		return logPath;
	}

	public static void showLog(){
		// Reads the path and file name at the time of the call, so it shows whatever file openLog
		// last used.
		final LogGUI logGUI = new LogGUI(logPath+logFileName);
		logGUI.setVisible(true);
	}
	
	public static void logError(String origin, Exception exception){
		String msg = origin + newline + exception.toString();
		logAlways(" ***error***" + msg + " ***error***" + newline);
		msgDialog(msg,"E");
		// After openLog redirects System.err, this trace lands in the log file rather than the
		// console.
		exception.printStackTrace();
	}
	
	public static void logError(String msg){
		logAlways(msg + " ***error***"+newline);
		msgDialog(msg,"E");
		return;
	}
	
	public static void error(String msg){
		logError(msg);
	}
	
	public static void terminalError(String msg){
		logAlways(msg + " ***error***"+newline);
		msgDialog(msg,"E");
		closeLog();
		// Exits with a failure status; the log is closed first so the message is flushed.
		System.exit(1);
		return;
	}

	public static void logWarning(String origin, Exception exception, String msg){
		logAlways(origin + "***warning***"+newline+msg+newline);
		msgDialog(origin+msg,"W");
		if (exception != null){
			exception.printStackTrace();
		}
		return;
	}
	
	public static void logWarning(String origin, String msg){
		logAlways(origin + "***warning***"+newline+msg+newline);
		msgDialog(origin+msg,"W");
		return;
	}
	
	public static void logWarning(String msg){
		logAlways("***warning***"+newline + msg+newline);
		msgDialog(msg,"W");
		return;
	}

	public static void logInfo(String msg){
		logAlways(msg+newline);
		msgDialog(msg,"I");
		return;
	}		
	
	/**
	 * Writes the wrapped text to the log as well as showing it, so each dialog message appears in
	 * the log a second time. Severity is compared ignoring case; anything other than E or W is
	 * shown as information.
	 */
	public static void msgDialog(String msg, String Severity){
		String htmlMsg = splitMsg(msg);
		// splitMsg ends its result with a newline, so cutting at the last newline drops that
		// trailing break before newlines become HTML breaks.
		htmlMsg = htmlMsg.substring(0, htmlMsg.lastIndexOf(newline));
		htmlMsg = htmlMsg.replaceAll(newline,htmlnewline);
		logAlways(htmlMsg);
		JLabel msgArea = new JLabel("<html>" + htmlMsg + "</html>");
		msgArea.setBorder(new EmptyBorder(0, 0, 0, 0));
		msgArea.invalidate();
		JScrollPane msgSp = new JScrollPane(msgArea);
		msgSp.invalidate();
		if (Severity.equalsIgnoreCase("E")){
			JOptionPane.showMessageDialog(null, msgSp, "Error", JOptionPane.ERROR_MESSAGE);
		}
		else if (Severity.equalsIgnoreCase("W")) {
			JOptionPane.showMessageDialog(parent, msgSp, "Warning", JOptionPane.WARNING_MESSAGE);
		}
		else {
			JOptionPane.showMessageDialog(parent, msgSp, "Information", JOptionPane.INFORMATION_MESSAGE);
		}
		return;
	}
	
	// Breaks the message into lines of at most lineLength characters, each ending in a newline
    private static String splitMsg(String msg){
		String lines = "";
		// A newline inside a chunk ends the line early and restarts the scan just past it. For
		// "abc\ndef", the first pass appends "abc\n" and sets i to 0-100+4 = -96; the loop step
		// makes i 4, and "def\n" follows.
		for (int i=0; i< msg.length(); i=i+lineLength){
			String chunk = "";
			// A chunk is the full 100 characters only when more text follows it; otherwise it
			// takes the rest of the message.
			if (i + lineLength < msg.length()){
				chunk = msg.substring(i,i + lineLength);
			} else {
				chunk = msg.substring(i);
			}
			int j = chunk.indexOf(newline);
			if (j > 0){
				lines = lines + chunk.substring(0,j + 1);
				// continue just after the newline
				i = i - lineLength + j + 1;
			} else {				
				lines = lines + chunk + newline;
			}
		}
		return lines;
     }
    
	public static void logDebug(String origin, Exception exception, String msg){
		if (debugOn){
			// The stack trace is printed only when debug is on, and it goes to System.err.
			logAlways(origin +" - "+msg);
			if (exception != null){
				exception.printStackTrace();
			}
		}
		return;
	}
	
	public static void logDebug(String origin,String msg){
		if (debugOn){
			logAlways(origin +" - "+msg);
		}
		return;
	}
	
	public static void logDebug(String msg){
		if (debugOn){
			logAlways(msg);
		}
		return;
	}

	public static void debug(String msg){
		if (debugOn){
			logAlways(msg);
		}
		return;
	}

	/**
	 * Logs the string as lines of 16 bytes: a hex offset, 16 hex byte values, then the characters
	 * between bars, followed by the comment. Bytes come from the platform default charset.
	 */
	public static void hexdump( String inStr, String comment){
		final String blanks = "                ";
		int offset = 0;
		byte segmentBytes[] = new byte[16];
		int segment[] = new int[16];
		String outStr = "";
		String segmentStr="";
		
		String remainingStr = inStr;
		while (remainingStr.length() > 0) {
			// with each loop iteration, we go to another 16
			// byte segment
			if (remainingStr.length() < 16) {
				// Pads the final segment with spaces to 16 characters, so a 20-character input
				// prints two full lines.
				remainingStr = remainingStr + blanks.substring(0,16 - remainingStr.length());
			}
			outStr = "";
			segmentStr = remainingStr.substring(0,16);
			segmentBytes = segmentStr.getBytes();
			for (int i=0; i<16; i++) {
				// we need to write out the data as absolute
				// integers (because ones between 128-255 will
				// be shown as 0xffff$$ with decimal
				// conversions)
				segment[i] = 0xff&segmentBytes[i];
			}
			// write out the formatted line
			outStr += rightJustify( Integer.toHexString(offset), 5) + "   ";
			for (int i=0; i<16; i++) {
				outStr += (rightJustify( Integer.toHexString( segment[i]), 2)) + " " ;
			}
			outStr += " |";
			for (int i=0; i<16; i++) {
				char c = (char)segment[i];
				// control characters are shown as '.'
				if (!isPrintableAscii(c)) {
					c='.';
				}
				outStr += c;
			}
			outStr += "| "+comment;
			logAlways(outStr);
			offset += 16;
			remainingStr =  remainingStr.substring(16);
		}
	}
	
	private static boolean isPrintableAscii(char c) {
		// Any character that is not an ISO control character counts as printable, including those
		// above 127.
		return !Character.isISOControl(c);
	}

	/**
	 * Pads with zeros rather than spaces. For example, "a" at width 2 becomes "0a", and a string
	 * already at or over the width is returned unchanged.
	 */
	private static String rightJustify(String str, int width){
		for (int i = width-str.length(); i > 0; i--){
			str = "0" + str;
		}
		return str;
	}
	
	/**
	 * Every log path ends here; the file receives these lines only while System.out is redirected
	 * to it.
	 */
	public static void logAlways(String msg){
		SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss");
		// With setAppName("X"), a line reads "<timestamp> X - message".
		System.out.println(dateFormat.format(new Date()) + " " + appName+msg);
		return;
	}

	public static void always(String msg){
		logAlways(msg);
		return;
	}

	public static int openLog(){
		int rc = 0;
		// Only fills in a path when none was set by setLogPath, so setLogPath must be called
		// before openLog to take effect.
		if (logPath.isEmpty()){
			new ApplicationPath();
			logPath = ApplicationPath.getApplicationPath();
		}
		logFile = new File(logPath+logFileName);
		try {
			// Returns false when the file already exists; that is still a success here.
			boolean created = logFile.createNewFile();
			logAlways("openLog..created logFile ("+created+")");
			logAlways("openLog..logFile Canonical path ='" + logFile.getCanonicalPath() + "'");
			logAlways("openLog..logFile absolute path ='" + logFile.getAbsolutePath() + "'");
			logAlways("openLog..logFile name ='" + logFile.getName() + "'");
			logAlways("openLog..creating fileOut");
			if (logFile.exists()){
				if (!logFile.canWrite()){	
					if (!logFile.setWritable(true)){
						logWarning("You do not have write access to the log file "+logFile.getName()+". Log messages will be discarded");
					}
					else{
						logAlways("Log file set to write access");
					}
				}
				else{
					logAlways("Write access to log file confirmed");
				}
				if (logOpen){
					// opened again: the earlier stream closes and the console streams saved then stay
					out.close();
				}
				// FileOutputStream without the append flag truncates the file, so each open starts
				// an empty log.
				fileOut = new FileOutputStream(logFile);
				out = new PrintStream(fileOut);
				logAlways("openLog..saving sysOut, sysErr references");
				if (!logOpen){
					sysOut = System.out;
					sysErr = System.err;
				}
				// If in development, or running as testVersion, write log to the screen
				if (Log.isTestVersion()){
					// In a test version the console streams stay in place and debug output is on.
					debugOn = true;
				} else {
					logAlways("openLog..redirecting System.out");
					System.setOut(out);
					logAlways("openLog..redirecting System.err");
					System.setErr(out);
					// Done after redirecting, so debug logging defaults to off for installed runs.
					Log.turnDebugOff();
				}
			}
			else {
				logWarning("Failed to create log file");
			}
			logOpen = true;
			// Returns 1 even when the file could not be created, as long as no IOException was
			// thrown; 0 means the IOException path.
			rc=1;
		}catch (IOException ioe){
			logError("openLog error" + ioe, ioe);
		}
		return rc;
	}
		
	public static void closeLog(){
		if (logOpen){
			logAlways("closeLog..closing log file");
			out.close();
			// Restored before the next two messages, so those reach the console rather than the
			// closed file.
			System.setOut(sysOut);
			System.setErr(sysErr);
			logAlways("closeLog..sysOut, sysErr references reset successfully");
			logAlways("closeLog..out closed");
			logOpen = false;
		}
		return;
	}
	
	public static void setMessageParent(Component component){
		parent = component;
		return;
	}
	
	public static void setLogPath(String value){
		logPath = value;
		return;
	}
	
	public static void setLogFileName(String value){
		logFileName = value;
		return;
	}
	

	public static void setAppName(String value){
		// Stores the name with " - " so that logAlways can prefix it directly to each message.
		appName = value + " - ";
		return;
	}
	
	public static boolean isTestVersion(){
		// Any of the three substrings in the absolute path marks a test version; the check is
		// case-sensitive.
		if (logFile.getAbsolutePath().contains("Projects")){
			testVersion = true;
		}
		if (logFile.getAbsolutePath().contains("dist")){
			testVersion = true;
		}
		if (logFile.getAbsolutePath().contains("Install")){
			testVersion = true;
		}
		return testVersion;
	}

}
