package org.eclipse.swt.widgets;

/** Stand-in for SWT's Shell: a window on the display, holding the OLE frame. */
public class Shell extends Composite {

    /**
     * Creates no window; SWT's Shell opens a top-level window on the display.
     */
    public Shell(Display display) {
    }
}
