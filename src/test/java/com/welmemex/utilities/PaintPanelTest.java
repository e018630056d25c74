/*
 * Drives PaintPanel with synthetic mouse drags and checks its point count through undo, redo,
 * clear, reset and read-only mode. It then paints the panel onto images to check the point and
 * background colours.
 */
package com.welmemex.utilities;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

class PaintPanelTest {

    /**
     * Sends one left-button drag per x at y 20, then a release at the last x. As the counts below
     * show, each drag adds a point and the release ends the stroke.
     */
    private static void drawLine(PaintPanel panel, int... xs) {
        for (int x : xs) {
            panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_DRAGGED, 0, InputEvent.BUTTON1_DOWN_MASK, x, 20, 0, false));
        }
        panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_RELEASED, 0, 0, xs[xs.length - 1], 20, 1, false));
    }

    @Test
    void dragsDrawLinesThatUndoRedoClearAndResetTakeBack() {
        PaintPanel panel = new PaintPanel();
        panel.setSize(100, 50);
        drawLine(panel, 10, 11, 12);
        drawLine(panel, 40, 41);
        // Strokes of 3 and 2 points give 5.
        assertEquals(5, panel.getPointCount());

        panel.undo();
        assertEquals(3, panel.getPointCount());
        panel.redo();
        assertEquals(5, panel.getPointCount());
        panel.undo();
        panel.undo();
        assertEquals(0, panel.getPointCount());
        panel.redo();
        assertEquals(3, panel.getPointCount());

        // clear empties the panel, but one redo brings back all 5 points. After reset, a redo
        // brings back none.
        panel.clear();
        assertEquals(0, panel.getPointCount());
        panel.redo();
        assertEquals(5, panel.getPointCount());
        panel.reset();
        panel.redo();
        assertEquals(0, panel.getPointCount());

        // In read-only mode, drags add no points.
        panel.setReadOnly(true);
        drawLine(panel, 60, 61);
        assertEquals(0, panel.getPointCount());

        // a stroke drawn after an undo leaves the undone stroke for redo
        panel.setReadOnly(false);
        drawLine(panel, 10, 11, 12);
        drawLine(panel, 40, 41);
        panel.undo();
        drawLine(panel, 70, 71);
        // After the redo there are 5 points, and the fourth sits at x 40, the start of the undone
        // stroke.
        panel.redo();
        assertEquals(5, panel.getPointCount());
        assertEquals(40, panel.getPoints()[3].x);
    }

    @Test
    void paintsThePointsOverTheBackgroundImage() {
        PaintPanel panel = new PaintPanel();
        panel.setSize(100, 50);
        BufferedImage background = new BufferedImage(100, 50, BufferedImage.TYPE_INT_RGB);
        Graphics g = background.getGraphics();
        g.setColor(Color.BLUE);
        g.fillRect(0, 0, 100, 50);
        panel.setBackground(background);
        // Sets a stroke 3 wide for the one-point stroke at (30, 20).
        panel.setStroke(3);
        drawLine(panel, 30);

        BufferedImage screen = new BufferedImage(100, 50, BufferedImage.TYPE_INT_RGB);
        panel.paint(screen.getGraphics());
        // The point is painted red over the blue background, which still shows elsewhere, here at
        // (70, 40).
        assertEquals(Color.RED.getRGB(), screen.getRGB(30, 20));
        assertEquals(Color.BLUE.getRGB(), screen.getRGB(70, 40));

        // preloaded points have no sizes of their own
        panel.setPoints(new Point[] {new Point(30, 20), new Point(60, 10)});
        // The count is set apart from the array, and both preloaded points are drawn.
        panel.setPointCount(2);
        panel.paint(screen.getGraphics());
        assertEquals(Color.RED.getRGB(), screen.getRGB(60, 10));
    }
}
