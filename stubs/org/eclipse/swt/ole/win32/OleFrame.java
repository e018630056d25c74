package org.eclipse.swt.ole.win32;

import org.eclipse.swt.widgets.Composite;

/** Stand-in for SWT's OleFrame: the container of the OLE client sites. */
public class OleFrame extends Composite {

    /**
     * Ignores both arguments, so a null parent passes; SWT throws for it.
     */
    public OleFrame(Composite parent, int style) {
    }
}
