/*
 * Renders table cells with one reused JLabel, taking colours and border from the table's normal or
 * selection state. It then copies text, alignments, foreground, font and icon from a value whose
 * class is exactly JLabel, or shows toString for any other value.
 */
package com.welmemex.utilities;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.TableCellRenderer;

public class LabelRenderer extends JLabel implements TableCellRenderer
{

    @Override
    public Component getTableCellRendererComponent(JTable table,
            Object value, boolean isSelected, boolean hasFocus,
            int row, int column)
    {

        // Focus without selection also takes the selection colours and the focus highlight border.
        if ( !isSelected && !hasFocus)
        {
            super.setForeground(table.getForeground());
            super.setBackground(table.getBackground());
            super.setBorder(BorderFactory.createEmptyBorder());
        }
        else
        {
            super.setForeground(table.getSelectionForeground());
            super.setBackground(table.getSelectionBackground());
            setBorder(UIManager.getBorder("Table.focusCellHighlightBorder"));
        }

        // Set the font for this instance of the JLabel
        setFont(table.getFont());
        // Opaque so the selection background shows; a null value shows an empty cell
        setOpaque(true);
        // The single label paints every cell, so text and icon are cleared first to drop what the
        // previous cell left.
        setText("");
        setIcon(null);

        // Set the value to be displayed.
        if (value != null)
        {
            // Exact class match: a subclass of JLabel is shown through toString instead.
            if (value.getClass() == JLabel.class)
            {
                setText(((JLabel) value).getText());
                setHorizontalAlignment(((JLabel) value).getHorizontalAlignment());
                setHorizontalTextPosition(((JLabel) value).getHorizontalTextPosition());
                setVerticalAlignment(((JLabel) value).getVerticalAlignment());
                setVerticalTextPosition(((JLabel) value).getVerticalTextPosition());
                // The value's own foreground replaces the selection foreground set above.
                setForeground(((JLabel) value).getForeground());
                setFont(((JLabel) value).getFont());
                setOpaque(true);

                if (((JLabel) value).getIcon() != null)
                    setIcon(((JLabel) value).getIcon());
                else
                    setIcon(null);

            }
            else
            {
                setText(value.toString());
                // Horizontal alignment is reset because an earlier JLabel cell may have changed
                // it; vertical alignment and text positions are not reset.
                setHorizontalAlignment(SwingConstants.LEFT);
                setIcon(null);
            }
        }

        return this;
    }

}
