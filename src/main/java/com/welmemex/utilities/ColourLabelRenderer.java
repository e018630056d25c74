package com.welmemex.utilities;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.TableCellRenderer;

/**
 * One label instance is reused for every cell, so each property set in one call stays for later
 * cells unless reset.
 */
public class ColourLabelRenderer extends JLabel
                                        implements TableCellRenderer {

    //This method is called each time a cell in a column
    //using this renderer needs to be rendered.
    @Override
    public Component getTableCellRendererComponent(JTable table,
                                                   Object value,
                                                   boolean isSelected,
                                                   boolean hasFocus,
                                                   int row,
                                                   int column) {
        if (isSelected || hasFocus) {
            setBorder(UIManager.getBorder("Table.focusCellHighlightBorder"));
        } else {
            super.setBorder(BorderFactory.createEmptyBorder());
        }

// set to default just in case
        setFont(table.getFont());
        setText("");
        setIcon(null);
        setOpaque(false);

// handle label values or any object passed in
        if (value != null) {
            // Only an exact JLabel is copied; subclasses fall to the toString branch.
            if (value.getClass() == JLabel.class) {
                setText(((JLabel) value).getText());
                setHorizontalAlignment(((JLabel) value).getHorizontalAlignment());
                setFont(((JLabel) value).getFont());
                // Background only shows when opaque, so both are set together.
                setBackground(((JLabel) value).getBackground()); // required
                setOpaque(true);  // required
                if (((JLabel) value).getIcon() != null) {
                    setIcon(((JLabel) value).getIcon());
                } else {
                    setIcon(null);
                }
            } else {
                // Opacity was reset above, so a colour from an earlier JLabel cell does not show.
                setText(value.toString());
                setHorizontalAlignment(SwingConstants.LEFT);
                setIcon(null);
            }
        }
        return this;
    } // getTableCellRendererComponent
} // class ColourLabelRenderer extends JLabel
