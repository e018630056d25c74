/*
 * Builds an OutlookAppointment and checks what insert hands to OleAutomation, whose SAVED and
 * DISPLAYED lists record each item saved or displayed.
 */
package com.welmemex.utilities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.Map;

import org.eclipse.swt.ole.win32.OleAutomation;
import org.junit.jupiter.api.Test;

class OutlookAppointmentTest {

    @Test
    void savesTheAppointmentOrDisplaysIt() {
        OutlookAppointment appointment = new OutlookAppointment();
        appointment.setApptSubject("Iris check");
        appointment.setApptStart("2026-12-15 10:00");
        appointment.setApptLocation("Room 2");
        // Without setApptDuration the duration is "30", and by default the item is saved.
        appointment.insert();
        assertEquals(1, OleAutomation.SAVED.size());
        assertEquals(Map.of("Subject", "Iris check", "Start", "2026-12-15 10:00", "Duration", "30",
                "Location", "Room 2"), OleAutomation.SAVED.get(0).properties);

        appointment.setApptDuration("45");
        appointment.setApptSave(false);
        // With saving off, the second insert displays a new item carrying the 45-minute duration
        // and saves nothing more.
        appointment.insert();
        assertEquals(1, OleAutomation.SAVED.size());
        assertEquals(1, OleAutomation.DISPLAYED.size());
        assertEquals("45", OleAutomation.DISPLAYED.get(0).properties.get("Duration"));
        assertFalse(OleAutomation.SAVED.contains(OleAutomation.DISPLAYED.get(0)));
    }
}
