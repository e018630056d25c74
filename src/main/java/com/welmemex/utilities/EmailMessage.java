/*
 * Sends one HTML email over SMTP each time an instance is constructed, using server, port, login,
 * sender and subject held in static fields that every instance shares, plus a recipient and body
 * held per instance. Callers set the static values first, because both constructors call sendEmail
 * at once. A blank server turns sending off without any log line, test mode logs the message
 * instead of sending it, and any failure is logged rather than thrown.
 */
package com.welmemex.utilities;

import java.util.Date;
import java.util.Properties;

import javax.mail.Message;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

public class EmailMessage {

    /**
     * Blank or whitespace-only means sendEmail skips everything, including the test-mode logging.
     */
    private static String emailServer = "";
    private static String emailUser = "";
    /**
     * Kept as text and parsed only at send time; a non-numeric value raises NumberFormatException
     * inside the try and is logged like any other send error.
     */
    private static String emailPort = "25";
    private static String emailPassword = "";
    private static String emailSender = "";
    private String emailContent = "";
    private String emailRecipient = "";
    /**
     * Static, so a subject passed to the three-argument constructor stays in place for every later
     * message until it is changed.
     */
    private static String emailSubject = "";
    /**
     * Only ever switched on; nothing in this class sets it back to false.
     */
    private static boolean testMode = false;

    /**
     * Sends at once with the static settings and an empty recipient and body, before any instance
     * setter can run.
     */
    public EmailMessage() {
        sendEmail();
    }

    public static void setTestMode() {
        testMode = true;
    }

    public EmailMessage(String to, String subject, String text) {
        emailRecipient = to;
        emailSubject = subject;
        emailContent = text;
        sendEmail();
    }

    private void sendEmail() {
        if (!emailServer.trim().isEmpty()) {
            Transport tr = null;
            try {
                if (testMode) {
                    Log.logAlways("EmailMessage.sendEmail - running in test mode, no message sent");
                    Log.logAlways("EmailMessage.sendEmail - server=" + emailServer);
                    Log.logAlways("EmailMessage.sendEmail - port=" + emailPort);
                    Log.logAlways("EmailMessage.sendEmail - user=" + emailUser);
                    Log.logAlways("EmailMessage.sendEmail - password=********");
                    Log.logAlways("EmailMessage.sendEmail - sender=" + emailSender);
                    Log.logAlways("EmailMessage.sendEmail - recipient=" + emailRecipient);
                    Log.logAlways("EmailMessage.sendEmail - subject=" + emailSubject);
                    Log.logAlways("EmailMessage.sendEmail - content=" + emailContent);
                } else {
                    Log.logDebug("EmailMessage.sendEmail - sending message");
                    Log.logDebug("EmailMessage.sendEmail - server=" + emailServer);
                    Log.logDebug("EmailMessage.sendEmail - port=" + emailPort);
                    Log.logDebug("EmailMessage.sendEmail - user=" + emailUser);
                    Log.logDebug("EmailMessage.sendEmail - password=********");
                    Log.logDebug("EmailMessage.sendEmail - sender=" + emailSender);
                    Log.logDebug("EmailMessage.sendEmail - recipient=" + emailRecipient);
                    Log.logDebug("EmailMessage.sendEmail - subject=" + emailSubject);
                    Log.logDebug("EmailMessage.sendEmail - content=" + emailContent);
                    // System.getProperties returns the process-wide object, so the auth flag is
                    // added to the JVM system properties, and getDefaultInstance keeps reusing the
                    // first session created.
                    Properties props = System.getProperties();
                    props.put("mail.smtp.auth", "true");
                    Session mailSession = Session.getDefaultInstance(props, null);
                    Message msg = new MimeMessage(mailSession);
                    msg.setFrom(new InternetAddress(emailSender));
                    InternetAddress address[] = {
                        new InternetAddress(emailRecipient)
                    };
                    msg.setRecipients(Message.RecipientType.TO, address);
                    msg.setSubject(emailSubject);
                    // The body is sent as HTML, so plain text must be marked up or escaped by the
                    // caller.
                    msg.setContent(emailContent, "text/html");
                    msg.setSentDate(new java.util.Date());
                    tr = mailSession.getTransport("smtp");
                    // Credentials go straight to connect, because the session was created without
                    // an authenticator.
                    tr.connect(emailServer, Integer.parseInt(emailPort), emailUser, emailPassword);
                    // Transport.sendMessage, unlike the static Transport.send, does not update the
                    // headers itself, so saveChanges is called first.
                    msg.saveChanges();
                    tr.sendMessage(msg, msg.getAllRecipients());
                    tr.close();
                }
            } catch (Exception e) {
                // The error is logged and printed but not rethrown, so a constructor returns
                // normally whether or not the message went out.
                Log.logAlways("EmailMessage.sendEmail - error "+e);
                e.printStackTrace();
                Log.logWarning("EmailMessage.sendEmail - error "+e);
            } finally {
                // release the connection when the send failed part way
                try {
                    // After the normal close the transport is no longer connected, so this close
                    // runs only when an exception left the connection open.
                    if (tr != null && tr.isConnected()) {
                        tr.close();
                    }
                } catch (Exception e) {
                    Log.logAlways("EmailMessage.sendEmail - close error " + e);
                }
            }
        }
    }

    public static void setEmailServer(String value) {
        emailServer = value;
    }

    public static void setEmailPort(String value) {
        emailPort = value;
    }

    public static void setEmailUser(String value) {
        emailUser = value;
    }

    public static void setEmailPassword(String value) {
        emailPassword = value;
    }

    public static void setEmailSender(String value) {
        emailSender = value;
    }

    public static void setEmailSubject(String value) {
        emailSubject = value;
    }

    public void setEmailContent(String value) {
        emailContent = value;
    }

    public void setEmailRecipient(String value) {
        emailRecipient = value;
    }

    public static String getEmailServer() {
        return emailServer;
    }

    public static String getEmailPort() {
        return emailPort;
    }

    public static String getEmailUser() {
        return emailUser;
    }

    public static String getEmailPassword() {
        return emailPassword;
    }

    public static String getEmailSender() {
        return emailSender;
    }

    public static String getEmailSubject() {
        return emailSubject;
    }

    public String getEmailContent() {
        return emailContent;
    }

    public String getEmailRecipient() {
        return emailRecipient;
    }
}
