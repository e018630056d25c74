package org.eclipse.swt.ole.win32;

/** Stand-in for SWT's Variant: an int, a string or an automation object passed to or from COM. */
public final class Variant {

    private final Object value;

    public Variant(int val) {
        value = val;
    }

    public Variant(String string) {
        value = string;
    }

    public Variant(OleAutomation automation) {
        value = automation;
    }

    public OleAutomation getAutomation() {
        return (OleAutomation) value;
    }

    public int getInt() {
        // Casts, so a string value throws ClassCastException; SWT attempts a type conversion.
        return (Integer) value;
    }

    public String getString() {
        return String.valueOf(value);
    }
}
