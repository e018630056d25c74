/*
 * Builds a printable report in a window: a one-column, read-only table where each row is a JLabel
 * carrying text, font, alignment and an optional icon. The constructor creates the components and
 * then calls clearPalette, which calls setupTable to swap the 35 placeholder rows for an empty
 * model with a label renderer. Callers then append rows through the addTextRow overloads, addRow
 * or horizontalRule. They may set the height of the newest row with setLineHeight, and finally
 * call print. Every append goes to the model currently held by paletteTable, so a later
 * clearPalette drops all rows added before it.
 */
package com.welmemex.utilities;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;

public class reportPalette extends javax.swing.JFrame {

    /**
     * Starts at 1, is set back to 1 by clearPalette, and goes up by one on each appended row.
     */
    private int rowcount = 1;
    /**
     * The single column's identifier; the getColumn("") lookups in setupTable and print only work
     * while it stays the empty string.
     */
    public static final String COL1 = "";
    private static final String[] columnNames = {
        COL1
    };
    private int ruleWidth = 1;
    /**
     * Filled in by setupTable from the table's pixel width and used as the text of horizontalRule
     * rows.
     */
    private String horizontalRule = "";

    /**
     * Creates new form reportPalette
     */
    public reportPalette() {
        // initComponents must run first, because setupTable and every later call use paletteTable,
        // which it creates.
        initComponents();
        clearPalette();
        paletteTable.updateUI();

    }

    /**
     * Discards all rows by installing a new empty model, rather than removing rows one at a time.
     */
    public void clearPalette() {
        rowcount = 1;
        setupTable();

    }

    private void setupTable() {

        // Each call makes a new model, so rows, and anything tied to the old model, do not carry
        // over.
        DefaultTableModel tm = new DefaultTableModel(columnNames, 0) {
            // cells hold labels, so the column class comes from the stored value
            // needed for table to render correctly
            @Override
            public boolean isCellEditable(int row, int column) {
                // all cells false
                return false;
            }

            @Override
            public Class getColumnClass(int column) {
                // The column class is the class of row 0's value, so the first row added sets how
                // the whole column is rendered and must not hold null there; with JLabel rows this
                // selects the renderer registered below.
                return getValueAt(0, column).getClass();
            }

        };

        paletteTable.setModel(tm);
        // set column names
        for (int i = 0; i < columnNames.length; i++) {
            paletteTable.getColumnModel()
                    .getColumn(i)
                    .setIdentifier(columnNames[i]);
        }
        //Widen for avoid line wrap
        paletteTable.getColumn("").setPreferredWidth(700);
        //set header size
        int headerWidth = paletteTable.getTableHeader().getPreferredSize().width;
        // A height of 0 keeps the header from taking any vertical space.
        paletteTable.getTableHeader().setPreferredSize(
                new Dimension(headerWidth, 0));
        paletteTable.getTableHeader().setFont(
                paletteTable.getTableHeader().getFont().deriveFont(
                        Font.BOLD, 12));
        paletteTable.setShowHorizontalLines(false);

        paletteTable.setRowHeight(20);

        paletteTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        // Links the JLabel class reported by getColumnClass to LabelRenderer; without it, label
        // cells would not get this renderer.
        paletteTable.setDefaultRenderer(JLabel.class, new LabelRenderer());

        // Uses the table's current width in pixels, e.g. a 700-pixel table gives 100 underscores;
        // a width under 7 gives an empty rule.
        ruleWidth = (paletteTable.getWidth() / 7);
        horizontalRule = repeat('_', ruleWidth);

    }

    /**
     * Scales the image before wrapping it, keeping its aspect ratio within the given bound; a null
     * image gives a text-only row and skips scaling.
     */
    public void addTextRow(String text, int alignment, String font, int fontSize,
            int fontStyle, Image image, int imageWidth, int imageHeight) {
        //reduce the image if needed
        Image scaledImage = image != null ? scaleImage(image, imageWidth, imageHeight) : null;
        //set the text and image to a label
        JLabel Label = new JLabel();
        Label.setText(text);
        Label.setHorizontalAlignment(alignment);
        Label.setFont(new Font(font, fontStyle, fontSize));
        if (image != null) {
            Label.setIcon(new ImageIcon(scaledImage));
        } else {
            Label.setIcon(null);
        }
        //add to the table
        DefaultTableModel tm = (DefaultTableModel) paletteTable.getModel();
        Object[] rowData = new Object[columnNames.length];
        rowData[0] = Label;
        tm.addRow(rowData);
        rowcount++;

    }

    /**
     * Uses the image at its own size, with no scaling.
     */
    public void addTextRow(String text, int alignment, String font, int fontSize, 
            int fontStyle, Image image) {
      
        //set the text and image to a label
        JLabel Label = new JLabel();
        Label.setText(text);
        Label.setHorizontalAlignment(alignment);
        Label.setFont(new Font(font, fontStyle, fontSize));
        if (image != null) {
            Label.setIcon(new ImageIcon(image));
        } else {
            Label.setIcon(null);
        }
        //add to the table
        DefaultTableModel tm = (DefaultTableModel) paletteTable.getModel();
        Object[] rowData = new Object[columnNames.length];
        rowData[0] = Label;
        tm.addRow(rowData);
        rowcount++;

    }

    /**
     * Fixes the longer side to its bound and derives the other from the ratio plus one; e.g. a
     * 400x200 image with width 100 gives 100 by 100*200/400+1 = 51. Square or taller images fix
     * the height instead.
     */
    private Image scaleImage(Image logoImage, int width, int height) {
        int scaleWidth;
        int scaleHeight;
        int imageWidth = logoImage.getWidth(paletteTable);
        int imageHeight = logoImage.getHeight(paletteTable);
       
        if (imageWidth > imageHeight) {
            scaleWidth = width;
            scaleHeight = (scaleWidth * imageHeight) / imageWidth + 1;
        } else {
            scaleHeight = height;
            scaleWidth = (scaleHeight * imageWidth) / imageHeight + 1;
        }
        // SCALE_SMOOTH trades speed for quality; the result is a new Image and the source is left
        // as it was.
        logoImage = logoImage.getScaledInstance(scaleWidth, scaleHeight, Image.SCALE_SMOOTH);

        return logoImage;
    }

    /**
     * This and the shorter overloads all pass a null image, so they never scale; defaults are
     * Arial, size 12, plain, left-aligned.
     */
    public void addTextRow(String text, int alignment, String font, int fontSize, int fontStyle) {
        addTextRow(text, alignment, font, fontSize, fontStyle, null);

    }

    public void addTextRow(String text, int alignment, String font, int fontSize) {
        addTextRow(text, alignment, font, fontSize, Font.PLAIN, null);

    }

    public void addTextRow(String text, int alignment) {
        addTextRow(text, alignment, "Arial", 12, Font.PLAIN, null);

    }

    public void addTextRow(String text) {
        addTextRow(text, JLabel.LEFT, "Arial", 12, Font.PLAIN, null);

    }

    /**
     * Appends c n times; an n of zero or less returns an empty string.
     */
    public static String repeat(char c, int n) {
        StringBuffer mystringbuf = new StringBuffer();
        for (int i = 0; i < n; i++) {
            mystringbuf.append(c);

        }
        return mystringbuf.toString();

    }

    /**
     * The caller's array goes straight into the model; its first element is what the single column
     * shows and is subject to the row-0 class rule in setupTable.
     */
    public void addRow(Object[] rowData) {
        DefaultTableModel tm = (DefaultTableModel) paletteTable.getModel();

        tm.addRow(rowData);
        rowcount++;

    }

    /**
     * The rule is plain text in Arial 12, so its printed length depends on the width measured in
     * setupTable.
     */
    public void horizontalRule() {
        addTextRow(horizontalRule, JLabel.LEFT);

    }

    /**
     * Targets the newest row (row count minus one), so it must follow at least one add and affects
     * only that row.
     */
    public void setLineHeight(int value) {
        //Sets the height of last line
        paletteTable.setRowHeight(paletteTable.getRowCount() - 1, value);

    }

    /**
     * Both preferred and actual widths are set to 700 so that FIT_WIDTH scales from a known width
     * rather than from the on-screen layout.
     */
    public void print() {
        //set column width for long lines
        paletteTable.getColumn("").setPreferredWidth(700);
        paletteTable.getColumn("").setWidth(700);
        //print the paletteTable
        try {

            paletteTable.print(JTable.PrintMode.FIT_WIDTH);

        } catch (java.awt.print.PrinterException ex) {
            
            // A printer failure is only written to standard output; print still returns normally.
            System.out.println("reportPalette.print error" + ex);

        }

    }

    /**
     * This method is called from within the constructor to initialize the form. WARNING: Do NOT
     * modify this code. The content of this method is always regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        paletteScrollPane = new javax.swing.JScrollPane();
        paletteTable = new javax.swing.JTable();

        // Closing disposes only this frame, not the application.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Report Palette");
        setResizable(false);

        // Placeholder rows; the constructor replaces this model through clearPalette.
        paletteTable.setModel(new javax.swing.table.DefaultTableModel(
                new Object[][]{
                    {null},
                    {null},
                    {null},
                    {null},
                    {null},
                    {null},
                    {null},
                    {null},
                    {null},
                    {null},
                    {null},
                    {null},
                    {null},
                    {null},
                    {null},
                    {null},
                    {null},
                    {null},
                    {null},
                    {null},
                    {null},
                    {null},
                    {null},
                    {null},
                    {null},
                    {null},
                    {null},
                    {null},
                    {null},
                    {null},
                    {null},
                    {null},
                    {null},
                    {null},
                    {null}
                },
                new String[]{
                    ""
                }
        ));
        paletteScrollPane.setViewportView(paletteTable);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Fixed scroll-pane size of 717 by 540, with the frame not resizable, so the window size
        // never changes.
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(paletteScrollPane, javax.swing.GroupLayout.PREFERRED_SIZE, 717, javax.swing.GroupLayout.PREFERRED_SIZE)
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(paletteScrollPane, javax.swing.GroupLayout.PREFERRED_SIZE, 540, javax.swing.GroupLayout.PREFERRED_SIZE)
        );

        pack();
    }// </editor-fold>//GEN-END:initComponents

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JScrollPane paletteScrollPane;
    private javax.swing.JTable paletteTable;
    // End of variables declaration//GEN-END:variables

}
