package org.eclipse.swt.ole.win32;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Outlook's automation reached through SWT's OleAutomation (no COM or Outlook here).
 * Outlook.Application answers CreateItem(1) with an appointment item; an item records the
 * properties set on it, Save keeps it in SAVED and Display puts it in DISPLAYED.
 */
public class OleAutomation {

    private static final List<String> NAMES = Arrays.asList(
            "CreateItem", "Save", "Display", "Subject", "Start", "Duration", "Location");
    private static final int OL_APPOINTMENT_ITEM = 1;

    public static final List<OleAutomation> SAVED = new ArrayList<OleAutomation>();
    public static final List<OleAutomation> DISPLAYED = new ArrayList<OleAutomation>();

    /** The item's properties by name. */
    public final Map<String, String> properties = new HashMap<String, String>();
    private final boolean application;

    public OleAutomation(OleClientSite clientSite) {
        application = clientSite.progId.equals("Outlook.Application");
    }

    private OleAutomation() {
        application = false;
    }

    /** The dispatch id of the first name, or null when the object has no such member. */
    public int[] getIDsOfNames(String[] names) {
        // Only these seven names resolve here; SWT asks the COM object.
        int id = NAMES.indexOf(names[0]);
        return id < 0 ? null : new int[] {id};
    }

    public Variant invoke(int dispIdMember) {
        return invoke(dispIdMember, new Variant[0]);
    }

    /** The created item for CreateItem; null, as for a method without a result, otherwise. */
    public Variant invoke(int dispIdMember, Variant[] args) {
        // An unknown id throws here; SWT's invoke returns null instead.
        String name = NAMES.get(dispIdMember);
        if (application && name.equals("CreateItem") && args[0].getInt() == OL_APPOINTMENT_ITEM) {
            return new Variant(new OleAutomation());
        }
        if (!application && name.equals("Save")) {
            SAVED.add(this);
        } else if (!application && name.equals("Display")) {
            DISPLAYED.add(this);
        }
        return null;
    }

    public boolean setProperty(int dispIdMember, Variant value) {
        if (application || dispIdMember < NAMES.indexOf("Subject")) {
            return false;
        }
        properties.put(NAMES.get(dispIdMember), value.getString());
        return true;
    }
}
