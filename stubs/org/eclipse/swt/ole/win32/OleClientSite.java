package org.eclipse.swt.ole.win32;

import org.eclipse.swt.widgets.Composite;

/** Stand-in for SWT's OleClientSite: the COM object named by its program id. */
public class OleClientSite extends Composite {

    final String progId;

    public OleClientSite(Composite parent, int style, String progId) {
        // Ignores parent and style and creates nothing; SWT creates the named object and throws if
        // it cannot.
        this.progId = progId;
    }

    /** Activation has nothing to show here; answers S_OK. */
    public int doVerb(int verb) {
        return 0;
    }
}
