/*
 * Creates one Outlook appointment through SWT's OLE automation on Windows, using values set
 * beforehand with the setters. insert opens a shell and OLE frame and activates a client site. It
 * then automates Outlook.Application to create an appointment item, sets its Subject, Start,
 * Duration and Location as strings, and either saves the item or displays it. The private helpers
 * turn member names into dispatch IDs before each invoke or property set.
 */
package com.welmemex.utilities;

import org.eclipse.swt.SWT;
import org.eclipse.swt.ole.win32.OLE;
import org.eclipse.swt.ole.win32.OleAutomation;
import org.eclipse.swt.ole.win32.OleClientSite;
import org.eclipse.swt.ole.win32.OleFrame;
import org.eclipse.swt.ole.win32.Variant;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class OutlookAppointment {
	private String apptStart = "";
	private String apptDuration = "30";
	private String apptLocation = "";
	private String apptSubject = "";
	private Boolean apptSave = true;
	/**
	 * Declared in the order whose ordinals are passed to CreateItem, so olAppointmentItem sends 1.
	 */
	private enum OlItemType {olMailItem, olAppointmentItem, olContactItem, olTaskItem, olJournalItem, olNoteItem, olPostItem, olDistributionListItem}

	public void insert(){
	        // Display.getCurrent is null off the SWT UI thread, so insert must run on that thread.
	        Display display = Display.getCurrent();
	        Shell shell = new Shell(display);
	
	        OleFrame frame = new OleFrame(shell, SWT.NONE);
	        OleClientSite site = new OleClientSite(frame, 0, "OVCtl.OVCtl");
	        site.doVerb(OLE.OLEIVERB_INPLACEACTIVATE);
	
	        site = new OleClientSite(frame, 0, "Outlook.Application");
	        OleAutomation outlook = new OleAutomation(site);
	        
	        OleAutomation appt = invoke(outlook,"CreateItem",OlItemType.olAppointmentItem.ordinal()).getAutomation();
	        
	        setProperty(appt,"Subject",apptSubject);
	        setProperty(appt,"Start",apptStart);
	        // Sent as text, so a default of "30" arrives as the string "30".
	        setProperty(appt,"Duration",apptDuration);
	        setProperty(appt,"Location",apptLocation);
	        
	        // either save the appointment directly or show it to the user
	        if (apptSave){
	        	invoke(appt,"Save");
	        } else {
	        	invoke(appt,"Display");
	        }
		return;
	}

		public void setApptStart(String value){
		apptStart = value;
		return;
	}

	public void setApptDuration(String value){
		apptDuration = value;
		return;
	}

	public void setApptLocation(String value){
		apptLocation = value;
		return;
	}

	public void setApptSubject(String value){
		apptSubject = value;
		return;
	}

	public void setApptSave(Boolean value){
		apptSave = value;
		return;
	}

	private static Variant invoke(OleAutomation auto, String command) {
		return auto.invoke(property(auto, command));
	}

	private static Variant invoke(OleAutomation auto, String command, int i) {
		return auto.invoke(property(auto, command), new Variant[] {new Variant(i)});
	}

	private static boolean setProperty(OleAutomation auto, String name,String value) {
		return auto.setProperty(property(auto, name), new Variant(value));
	}

	/**
	 * Looks up the dispatch ID for one member name; index 0 is the ID of the name itself.
	 */
	private static int property(OleAutomation auto, String name) {
		return auto.getIDsOfNames(new String[] {name})[0];
	}

}
