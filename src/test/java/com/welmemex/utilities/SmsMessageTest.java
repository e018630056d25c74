/*
 * Checks how SmsMessage chooses its route: an HTTP gateway, Skype when the server is named
 * "Skype", or nothing in test mode. A local HttpServer records each raw query string, and
 * Skype.SENT records each Skype send, so the test can compare what was sent with what it expects.
 */
package com.welmemex.utilities;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.skype.Skype;
import com.sun.net.httpserver.HttpServer;

class SmsMessageTest {

    @Test
    void sendsThroughTheHttpGatewayOrSkypeUnlessTestMode() throws Exception {
        List<String> queries = new ArrayList<String>();
        // Port 0 lets the system pick a free port, which is then read back for the server setting.
        HttpServer gateway = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        gateway.createContext("/sms", exchange -> {
            // The raw query keeps the percent-encoding, so the test sees exactly what was sent
            // over the wire.
            queries.add(exchange.getRequestURI().getRawQuery());
            byte[] reply = "OK: queued".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        gateway.start();
        try {
            SmsMessage.setSMSServer("localhost:" + gateway.getAddress().getPort() + "/sms");
            SmsMessage.setSMSCommand("api=send");
            SmsMessage.setSMSUser("clinic");
            SmsMessage.setSMSPassword("p&ss");
            SmsMessage.setSMSSender("Clinic");
            // Sending happens inside the constructor, and the test expects the request to finish
            // before it returns, so the count is already 1.
            new SmsMessage("61400000000", "Tuesday 10:00 & bring notes");
            assertEquals(1, queries.size());
            String query = queries.get(0);
            // Fixed field order after the command; form encoding turns '&' into %26, ':' into %3A
            // and spaces into '+'.
            assertEquals("api=send&user=clinic&password=p%26ss&from=Clinic&to=61400000000&text=Tuesday+10%3A00+%26+bring+notes", query);

            SmsMessage.setSMSServer("Skype");
            new SmsMessage("61400000001", "Via Skype");
            // The last entry of SENT is this message, as {recipient, text}.
            assertArrayEquals(new String[] {"61400000001", "Via Skype"}, Skype.SENT.get(Skype.SENT.size() - 1));

            SmsMessage.setSMSServer("localhost:" + gateway.getAddress().getPort() + "/sms");
            SmsMessage.setTestMode();
            new SmsMessage("61400000002", "Test mode");
            // With test mode set, no request reaches the gateway, so the count stays at 1.
            assertEquals(1, queries.size());
        } finally {
            gateway.stop(0);
        }
    }
}
