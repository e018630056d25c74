package org.eclipse.swt.widgets;

/** Stand-in for SWT's Composite: the parent type that the OLE frame and client site take. */
public class Composite {
}
