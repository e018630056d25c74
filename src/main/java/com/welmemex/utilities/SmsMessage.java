package com.welmemex.utilities;

import com.skype.Skype;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * SmsMessage is an SMS message object that sends an SMS message on construction
 * Uses static methods to set up server details, used to create the SMS object
 *
 */

public class SmsMessage 
{
	/**
	 * Server, credentials, sender and command are static and shared by every message, so each send
	 * uses whatever values were set last. Only content and recipient belong to one message.
	 */
	private static String SMSServer="";
	private static String SMSUser="";
	private static String SMSPassword="";
	private static String SMSSender="";
	private String SMSContent="";
	private String SMSRecipient="";
	private static String SMSCommand="";
	private static boolean testMode = false;
	
	/**
	 * The message is sent during construction, so this constructor sends with an empty recipient
	 * and empty content.
	 */
	public SmsMessage()
	{
		sendSMS();
	}
	/**
	 * Server details must be set before this constructor runs, because the send happens here and
	 * not later.
	 */
	public SmsMessage(String to, String text)
	{
		SMSRecipient=to;
		SMSContent=text;
		sendSMS();
	}

	/**
	 * Once set, test mode applies to every later message; nothing in this class turns it back off.
	 */
	public static void setTestMode()
	{
		testMode=true;
	}
	
	/**
	 * Uses the pre-set private variables that define the server, sender, recipient, content and user credentials
	 * Sends an SMS message through Skype when the server is set to "Skype", otherwise through the HTTP based server
	 * Uses command, content, sender and recipient to finish forming the URL to send the command to the server
	 * In test mode the message details are only logged.
	 */
	
	private void sendSMS()
	{
		// A blank or whitespace-only server means nothing is sent and nothing is logged. A null
		// server set through setSMSServer makes this trim throw.
		if (!SMSServer.trim().isEmpty())
		{
			if (testMode)
			{
				Log.logAlways("SmsMessage.sendSMS - running in test mode, no message sent");
				Log.logAlways("SmsMessage.sendSMS - server="+SMSServer);
				Log.logAlways("SmsMessage.sendSMS - user="+SMSUser);
				Log.logAlways("SmsMessage.sendSMS - password=****");
				Log.logAlways("SmsMessage.sendSMS - command="+SMSCommand);
				Log.logAlways("SmsMessage.sendSMS - sender="+SMSSender);
				Log.logAlways("SmsMessage.sendSMS - recipient="+SMSRecipient);
				Log.logAlways("SmsMessage.sendSMS - content="+SMSContent);
			}
			else
			{
				Log.logDebug("SmsMessage.sendSMS - sending message");
				Log.logDebug("SmsMessage.sendSMS - server="+SMSServer);
				Log.logDebug("SmsMessage.sendSMS - user="+SMSUser);
				Log.logDebug("SmsMessage.sendSMS - password=****");
				Log.logDebug("SmsMessage.sendSMS - command="+SMSCommand);
				Log.logDebug("SmsMessage.sendSMS - sender="+SMSSender);
				Log.logDebug("SmsMessage.sendSMS - recipient="+SMSRecipient);
				Log.logDebug("SmsMessage.sendSMS - content="+SMSContent);
				// The match ignores case and surrounding spaces, so " skype " also selects Skype.
				if (SMSServer.trim().equalsIgnoreCase("Skype"))
				{
					sendSkype();
				}
				else
				{
					sendHTTP();
				}
			}
		}
	}
	
	/**
	 * Allows a SMS server to be set so that future messages can be sent
	 * The static methods allow credentials to be applied and the message is formed from the content
	 *  and recipient passed to the constructor, which sends the message to the recipient
	 * @param value server address, or "Skype" to send through Skype
	 */

	public static void setSMSServer(String value)
	{
		SMSServer=value;
	}
	
	public static void setSMSUser(String value)
	{
		SMSUser=value;
	}
	
	public static void setSMSPassword(String value)
	{
		SMSPassword=value;
	}

	public static void setSMSSender(String value)
	{
		SMSSender=value;
	}

	public static void setSMSCommand(String value)
	{
		SMSCommand=value;
	}
	
	public void setSMSContent(String value)
	{
		SMSContent=value;
	}
	
	public void setSMSRecipient(String value)
	{
		SMSRecipient=value;
	}

	public static String getSMSServer()
	{
		return SMSServer;
	}

	public static String getSMSUser()
	{
		return SMSUser;
	}
	
	public static String getSMSPassword()
	{
		return SMSPassword;
	}

	public static String getSMSSender()
	{
		return SMSSender;
	}

	public static String getSMSCommand()
	{
		return SMSCommand;
	}
	
	public String getSMSContent()
	{
		return SMSContent;
	}
	
	public String getSMSRecipient()
	{
		return SMSRecipient;
	}

	private void sendSkype()
	{
		try
		{
			Log.logDebug("SmsMessage.sendSkype");
			// Failures are logged and not rethrown, so the caller cannot tell whether the message
			// went out.
			Skype.sendSMS(SMSRecipient, SMSContent);
		} catch (Exception se) {
			Log.logAlways("SmsMessage.sendSkype - error "+se);
			se.printStackTrace();
			Log.logError("SmsMessage.sendSkype - error "+se);
		}
	}

	
	private void sendHTTP()
	{
		URL url;
		String text;
		HttpURLConnection conn = null;
		BufferedReader reader = null;
		try
		{
			// The command is placed first in the query without encoding, so it must already be
			// URL-ready. For example, "action=send" gives "?action=send&user=...".
			String command = SMSCommand+"&";
			text = URLEncoder.encode(SMSContent, "UTF-8");
			String user = URLEncoder.encode(SMSUser, "UTF-8");
			String password = URLEncoder.encode(SMSPassword, "UTF-8");
			String sender = URLEncoder.encode(SMSSender, "UTF-8");
			String recipient = URLEncoder.encode(SMSRecipient, "UTF-8");
			url = new URL("http://"+SMSServer+"?"+command+"user="+user+"&"+"password="+password+"&from="+sender+"&to="+recipient+"&text="+text);
			// The encoded password is matched here, because that is the form that appears in the
			// URL.
			Log.logDebug("SmsMessage URL="+url.toString().replace("password="+password, "password=****"));

			// Connect to the URL using java's native library
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            // Only a read timeout of 15 seconds is set; the connect step keeps the connection's
            // default timeout.
            conn.setReadTimeout(15000);
            conn.connect();
            
            
            // Read the output from the server
            reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            StringBuilder stringBuilder = new StringBuilder();
            String line = null;
            // The reply is collected but never examined. An HTTP error status makes getInputStream
            // throw, and that is logged below.
            while ((line = reader.readLine()) != null)
            {
                stringBuilder.append(line + "\n");
            }

		} catch (Exception e) {
			Log.logAlways("SmsMessage.sendHTTP - error "+e);
			e.printStackTrace();
			Log.logError("SmsMessage.sendHTTP - error "+e);
		}
		// Cleanup runs after the catch, so it happens on both success and failure.
		if (reader != null)
        {
            try
            {
                reader.close();
            }
            catch (IOException ioe)
            {
        		Log.logAlways("SmsMessage.sendHTTP - error "+ioe);
        		ioe.printStackTrace();
        		Log.logError("SmsMessage.sendHTTP - error "+ioe);
            }
        }
		if (conn != null)
		{
			conn.disconnect();
		}
	}
}
