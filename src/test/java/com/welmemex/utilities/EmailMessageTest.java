/*
 * Sends mail through EmailMessage to a GreenMail SMTP server on a free local port and checks the
 * cases that send, that skip sending and that fail at login. EmailMessage's settings are static,
 * so each step changes only the setting it tests.
 */
package com.welmemex.utilities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.ServerSocket;

import javax.mail.internet.MimeMessage;

import org.junit.jupiter.api.Test;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

class EmailMessageTest {

    @Test
    void sendsOverSmtpAfterLoginUnlessNoServerOrTestMode() throws Exception {
        int port;
        // Port 0 lets the system pick a free port. The socket is closed before GreenMail binds to
        // it.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        GreenMail smtp = new GreenMail(new ServerSetup(port, "localhost", ServerSetup.PROTOCOL_SMTP));
        smtp.start();
        try {
            // Registers the account whose login the sends below must pass.
            smtp.setUser("clinic@example.com", "clinic", "secret");
            EmailMessage.setEmailPort(String.valueOf(port));
            EmailMessage.setEmailUser("clinic");
            EmailMessage.setEmailPassword("secret");
            EmailMessage.setEmailSender("clinic@example.com");

            // An empty server name makes the constructor send nothing.
            EmailMessage.setEmailServer("");
            new EmailMessage("patient@example.com", "Nothing", "<p>no server</p>");
            assertEquals(0, smtp.getReceivedMessages().length);

            EmailMessage.setEmailServer("localhost");
            new EmailMessage("patient@example.com", "Appointment", "<p>Tuesday at <b>10</b></p>");
            MimeMessage[] received = smtp.getReceivedMessages();
            assertEquals(1, received.length);
            assertEquals("clinic@example.com", received[0].getFrom()[0].toString());
            assertEquals("patient@example.com", received[0].getAllRecipients()[0].toString());
            assertEquals("Appointment", received[0].getSubject());
            assertTrue(received[0].getContentType().startsWith("text/html"));
            // The body arrives unchanged as HTML content.
            assertEquals("<p>Tuesday at <b>10</b></p>", received[0].getContent().toString());

            EmailMessage.setEmailPassword("wrong");
            // A wrong password is refused with one dialog, and the received count stays at 1.
            assertEquals(1, TestSupport.closingDialogs(
                    () -> new EmailMessage("patient@example.com", "Refused", "<p>bad login</p>")));
            assertEquals(1, smtp.getReceivedMessages().length);

            EmailMessage.setEmailPassword("secret");
            // In test mode nothing is sent, even with correct settings.
            EmailMessage.setTestMode();
            new EmailMessage("patient@example.com", "Test", "<p>test mode</p>");
            assertEquals(1, smtp.getReceivedMessages().length);
        } finally {
            smtp.stop();
        }
    }
}
