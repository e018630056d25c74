package com.skype;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Skype desktop client that skype-java-api drives; no client runs on these
 * machines. It keeps each SMS it is asked to send, so a caller can see what was sent.
 */
public final class Skype {

    /** Each SMS sent, as {recipient, text}. */
    public static final List<String[]> SENT = new ArrayList<String[]>();

    /**
     * Only records the message; the real API sends it through the running Skype client.
     */
    public static SMS sendSMS(String number, String content) {
        SENT.add(new String[] {number, content});
        return SMS.getInstance(String.valueOf(SENT.size()));
    }
}
