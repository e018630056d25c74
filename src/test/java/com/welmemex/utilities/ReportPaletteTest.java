/*
 * Checks that reportPalette adds text, image and rule rows to its JTable with the right labels,
 * image sizes and row heights. It also checks how LabelRenderer and ColourLabelRenderer draw
 * JLabel and other cell values.
 */
package com.welmemex.utilities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Font;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

import org.junit.jupiter.api.Test;

class ReportPaletteTest {

    @Test
    void rowsOfTextImagesAndRulesWithTheLastLinesHeight() {
        reportPalette palette = new reportPalette();
        // The palette's table is reached through its content pane, and each added row holds a
        // JLabel in column 0.
        JTable table = TestSupport.find(palette.getContentPane(), JTable.class);
        palette.addTextRow("Invoice", JLabel.CENTER, "Arial", 18, Font.BOLD);
        // Images are scaled into the 100 by 100 box given, with the longer side set to 100. The
        // 400 by 200 image comes out 100 wide and 51 high, and the 50 by 200 one 26 wide and 100
        // high.
        palette.addTextRow("Logo", JLabel.LEFT, "Arial", 12, Font.PLAIN, new BufferedImage(400, 200, BufferedImage.TYPE_INT_RGB), 100, 100);
        palette.addTextRow("Tall", JLabel.LEFT, "Arial", 12, Font.PLAIN, new BufferedImage(50, 200, BufferedImage.TYPE_INT_RGB), 100, 100);
        // The rule row is a label of at least 50 underscores.
        palette.horizontalRule();
        // setLineHeight changes only the last row: the tall image's row keeps 20, and the rule's
        // row becomes 40.
        palette.setLineHeight(40);

        assertEquals(4, table.getRowCount());
        JLabel title = (JLabel) table.getValueAt(0, 0);
        assertEquals("Invoice", title.getText());
        assertEquals(JLabel.CENTER, title.getHorizontalAlignment());
        assertEquals(new Font("Arial", Font.BOLD, 18), title.getFont());
        // A text row without an image has no icon.
        assertNull(title.getIcon());
        ImageIcon wide = (ImageIcon) ((JLabel) table.getValueAt(1, 0)).getIcon();
        assertEquals(100, wide.getIconWidth());
        assertEquals(51, wide.getIconHeight());
        ImageIcon tall = (ImageIcon) ((JLabel) table.getValueAt(2, 0)).getIcon();
        assertEquals(26, tall.getIconWidth());
        assertEquals(100, tall.getIconHeight());
        String rule = ((JLabel) table.getValueAt(3, 0)).getText();
        assertTrue(rule.matches("_{50,}"), rule);
        assertEquals(20, table.getRowHeight(2));
        assertEquals(40, table.getRowHeight(3));
        // Cells are drawn by LabelRenderer.
        assertTrue(table.getCellRenderer(0, 0) instanceof LabelRenderer);
        palette.dispose();
    }

    @Test
    void renderersCopyLabelsAndShowOtherValuesAsText() {
        JTable table = new JTable(1, 1);
        JLabel label = new JLabel("Paid", new ImageIcon(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB)), SwingConstants.RIGHT);
        label.setBackground(Color.GREEN);
        // Both renderers copy text, alignment and icon from a JLabel value. They show any other
        // value as text, left-aligned and with no icon.
        for (TableCellRenderer renderer : new TableCellRenderer[] {new LabelRenderer(), new ColourLabelRenderer()}) {
            JLabel shown = (JLabel) renderer.getTableCellRendererComponent(table, label, false, false, 0, 0);
            assertEquals("Paid", shown.getText());
            assertEquals(SwingConstants.RIGHT, shown.getHorizontalAlignment());
            assertSame(label.getIcon(), shown.getIcon());

            shown = (JLabel) renderer.getTableCellRendererComponent(table, 42, false, false, 0, 0);
            assertEquals("42", shown.getText());
            assertEquals(SwingConstants.LEFT, shown.getHorizontalAlignment());
            assertNull(shown.getIcon());
            // the label cell's colour does not carry over; LabelRenderer stays opaque for selections
            assertEquals(renderer instanceof LabelRenderer, shown.isOpaque());

            // A label is rendered first, so the null value that follows shows that nothing carries
            // over from the previous cell: empty text and no icon.
            renderer.getTableCellRendererComponent(table, label, false, false, 0, 0);
            shown = (JLabel) renderer.getTableCellRendererComponent(table, null, false, false, 0, 0);
            assertEquals("", shown.getText());
            assertNull(shown.getIcon());
        }
        // A selected cell drawn by LabelRenderer is opaque.
        JLabel selected = (JLabel) new LabelRenderer().getTableCellRendererComponent(table, 42, true, false, 0, 0);
        assertTrue(selected.isOpaque());
        JLabel coloured = (JLabel) new ColourLabelRenderer().getTableCellRendererComponent(table, label, false, false, 0, 0);
        // ColourLabelRenderer takes the label's own background colour.
        assertEquals(Color.GREEN, coloured.getBackground());
    }
}
