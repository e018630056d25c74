package com.welmemex.utilities;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.image.BufferedImage;
import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

import javax.swing.JPanel;

/**
 * PaintPanel is used to create a paint canvas that responds to mouse movements
 * 
 * It also offers a mechanism to edit paint pictures
 * 
 * The class allows multiple paint actions to be associated with it
 * 
 * Mouse movements are recorded in a list that is drawn chronologically during the paint operation
 * 
 *
 */

public class PaintPanel extends JPanel 
{
	private static final long serialVersionUID = 1L;
	private int pointCount = 0; // current number of points in paint set
	/**
	 * Each drag event stores one point, so a long drawing can fill all 10000 slots. Further drags
	 * are then ignored until reset or clear.
	 */
	private static final int maxpoints = 10000; // maximum number of points in paint set
	private Point[] points = new Point[maxpoints]; // list of points
	private Color[] pointColor = new Color[maxpoints]; // list of corresponding colors
	/**
	 * Integer rather than int so an unset entry stays null and paintComponent falls back to
	 * currentSize.
	 */
	private Integer[] pointSize = new Integer[maxpoints]; // list of corresponding point sizes
	private Color defaultColor = Color.RED;
	private Color currentColor = Color.RED;
	private boolean readOnly = false;
	private double heightScale = 1; // currently not used
	private double widthScale = 1; // currently not used
	private final RenderingHints renderingHints; // used to set rendering hints like anitaliasing etc
	private Integer currentSize = 1;
	private BufferedImage bg = null;
	/**
	 * Counts mouse releases while editable. Only reset sets it back to zero; clear leaves it.
	 */
	private Integer lineCount = 0; // number of paint lines since the last reset
	// the following stacks are used to allow undo and redo of paint list 
	private Stack <Point[]> undoPointStack = new Stack<Point[]>();
	private Stack <Color[]> undoColorStack = new Stack<Color[]>();
	private Stack <Integer[]> undoSizeStack = new Stack<Integer[]>();
	private Stack <Integer> undoCountStack = new Stack<Integer>();
	private Stack <Point[]> redoPointStack = new Stack<Point[]>();
	private Stack <Color[]> redoColorStack = new Stack<Color[]>();
	private Stack <Integer[]> redoSizeStack = new Stack<Integer[]>();
	private Stack <Integer> redoCountStack = new Stack<Integer>();
	
	public PaintPanel() 
	{
		Map<RenderingHints.Key, Object> hintsMap = new HashMap<RenderingHints.Key, Object>();
		hintsMap.put(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
		hintsMap.put(RenderingHints.KEY_DITHERING, RenderingHints.VALUE_DITHER_ENABLE);
		hintsMap.put(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		// Only text antialiasing is switched on, so these hints do not antialias the strokes.
		renderingHints = new RenderingHints(hintsMap);
		
        addMouseListener(new MouseAdapter() 
        {
        	@Override
        	public void mouseReleased(MouseEvent event) // save paint list for undo and redo on mouse release
        	{
        		if (!readOnly)
        		{
        			// copies, so later strokes do not write into the saved states
        			undoPointStack.push(points.clone());
        			undoColorStack.push(pointColor.clone());
        			undoSizeStack.push(pointSize.clone());
        			undoCountStack.push(pointCount);
        			lineCount++;
        		}
        	}
        });
        
        addMouseMotionListener(new MouseMotionAdapter() 
        {
        	@Override
        	public void mouseDragged(MouseEvent event) // add current mouse location to point list
        	{
        		// Drags are ignored while read-only or once every slot is used.
        		if ((!readOnly) && (pointCount<points.length))
        		{
        			points[pointCount] = event.getPoint();
        			pointColor[pointCount] = currentColor;
        			pointSize[pointCount] = currentSize;
        			pointCount++;
        			repaint();
        		}
        	}
        });
    }
	/**
	 * Allows simple resetting of canvas to be repainted without losing the background image (if preset)
	 * after setting paint list to empty repaint is called to remove previous image
	 * undo and redo stacks are resets
	 */
    public void reset()
    {
    	Log.debug("PaintPanel.reset");
    	pointCount = 0;
    	lineCount = 0;
    	points = new Point[maxpoints];
    	pointColor = new Color[maxpoints];
    	pointSize = new Integer[maxpoints];
    	
    	undoPointStack.clear();
    	undoColorStack.clear();
    	undoSizeStack.clear();
    	undoCountStack.clear();
    	redoPointStack.clear();
    	redoColorStack.clear();
    	redoSizeStack.clear();
    	redoCountStack.clear();
    	repaint();
    }
    
    /**
     * Similar to reset, but leaves the redo stacks and the line count untouched
     */
    
    public void clear()
    {
    	Log.debug("PaintPanel.clear");
    	pointCount = 0;
    	// Fresh arrays, so later drags do not write into arrays still held on the redo stacks.
    	points = new Point[maxpoints];
    	pointColor = new Color[maxpoints];
    	pointSize = new Integer[maxpoints];
    	undoPointStack.clear();
    	undoColorStack.clear();
    	undoSizeStack.clear();
    	undoCountStack.clear();
    	repaint();
    }
    
    /**
     * Allows the current paint panel state to be replaced with the previous state
     * if a redo is required this can be achieved using the redo method
     * the current state is pushed to the redo stack before removing it
     * the paint points, colors and sizes are then replaced with the previous set from the stack
     * and finally the canvas is repainted
     */
    
  	public void undo()
  	{
  		if (!undoPointStack.empty())
  		{
  			Log.debug("PaintPanel.undo popping undo stack entries onto redo stack");
  			// The top of the undo stack is the state on screen, pushed at the last release. It
  			// moves to redo and the entry below becomes current. For example, after strokes A and
  			// B the stack is [A,B], and undo shows A with B on redo.
  			points = undoPointStack.pop();
  			pointColor = undoColorStack.pop();
  			pointSize = undoSizeStack.pop();
  			pointCount = undoCountStack.pop();

  			redoPointStack.push(points);
  			redoColorStack.push(pointColor);
  			redoSizeStack.push(pointSize);
  			redoCountStack.push(pointCount);
  			
  			if (!undoPointStack.empty()) // if there is another level on the undo stack, set paint panel canvas to that state
  			{
      			Log.debug("PaintPanel.undo setting canvas to 2nd undo stack entries");
      			// peek keeps this state on the stack, so it stays the top that the next undo moves
      			// to redo.
      			points = undoPointStack.peek();
      			pointColor = undoColorStack.peek();
      			pointSize = undoSizeStack.peek();
      			pointCount = undoCountStack.peek();
  			}
  			else
  			{
  				Log.debug("PaintPanel.undo stack is empty (2nd pop)");
  				// clear keeps the redo stacks, so the undone stroke can still be redone onto the
  				// blank canvas.
  				clear();
  			}
  			repaint();
  		}
  		else 
  		{
  			Log.debug("PaintPanel.undo stack is empty");
  			clear();
  		}
  	}
  	
  	/**
  	 * If an undone paint operation needs to be replaced, this method will do so.
  	 * By popping the redo stack, the paint details are pushed onto the undo stack
  	 * and the current paint coordinates and details are replaced
  	 * A repaint is then called
  	 */
  	
  	public void redo()
  	{
  		if (!redoPointStack.empty())
  		{
  			Log.debug("PaintPanel.redo popping redo stack entries");
  			// Pushing back onto undo keeps the top of the undo stack equal to the state on screen,
  			// which undo relies on.
  			points = redoPointStack.pop();
  			pointColor = redoColorStack.pop();
  			pointSize = redoSizeStack.pop();
  			pointCount = redoCountStack.pop();

  			undoPointStack.push(points);
  			undoColorStack.push(pointColor);
  			undoSizeStack.push(pointSize);
  			undoCountStack.push(pointCount);
  			
  			repaint();
  		}
  		else
  		{
  			Log.debug("PaintPanel.redo stack is empty");
  		}
  	}
  	
  	/**
  	 * Prevents edits to the paint panel's paint list
  	 * @param value flags whether read only or not
  	 */
  	
    public void setReadOnly(boolean value)
    {
    	readOnly = value;
    }
    
    public void setHeightScale(double value)
    {
    	heightScale = value;
    }
    
    public void setWidthScale(double value)
    {
    	widthScale = value;
    }
    
    public void setDefaultColor(Color value)
    {
    	defaultColor = value;
    }
    
    public Color getDefaultColor()
    {
    	return defaultColor;
    }
    
    public void setCurrentColor(Color value)
    {
    	currentColor = value;
    }
    
    public Color getCurrentColor()
    {
    	return currentColor;
    }
    
    public int getPointCount()
    {
    	return pointCount;
    }
    
    /**
     * paintComponent reads points[i] for every i below this count, so the value must not exceed
     * the array length and those entries must be non-null.
     */
    public void setPointCount(int value)
    {
    	pointCount = value;
    }
    
    public int getMaxpoints()
    {
    	return maxpoints;
    }
    
    public Point[] getPoints()
    {
    	return points;
    }
    
    /**
     * When paint points need to be preloaded, the PaintPanel is passed the array
     *  and repaint is then called so it can be drawn
     * @param value paint point array
     */
    public void setPoints(Point[] value)
    {
    	// pointCount is not changed here, so preloaded points only show once setPointCount covers
    	// them.
    	points = value;
    	repaint();
    }
    
    public Color[] getColors()
    {
    	return pointColor;
    }
    
    public void setColors(Color[] value)
    {
    	// No repaint here. The colors show on the next paint.
    	pointColor=value;
    }
    
    /**
     * Sets stroke size for future paint operations
     * @param value stoke points size
     */
    
    public void setStroke(Integer value)
    {
    	currentSize = value;
    }
    
    /**
     * If required, one can preset an image for the paint panel to paint over
     * Note: neither clear nor reset removes the image, they only remove the paint list
     */
    
    public void setBackground(BufferedImage value)
    {
    	bg = value;
    }

    @Override
    public void paintComponent(Graphics g) 
    {
        super.paintComponent(g);
        // Draws on a copy, so the hint and stroke changes do not leak into other painting. The
        // copy is disposed at the end.
        Graphics2D g2d = (Graphics2D) g.create();
		g2d.setRenderingHints(renderingHints);
        if (bg != null)
        {
        	// Drawn unscaled at the origin and before the points, so strokes appear on top of the
        	// image.
        	g2d.drawImage(bg, null, 0, 0);
        }
        
        for (int i=0; i<pointCount; i++)
        {
        	if (pointColor[i] != null)
        	{
        		g2d.setColor(pointColor[i]);
        	}
        	else
        	{
        		g2d.setColor(defaultColor);
        	}
        	// A null color falls back to defaultColor and a null size to currentSize, so preloaded
        	// points without colors or sizes still draw.
        	g2d.setStroke(new BasicStroke(pointSize[i] != null ? pointSize[i] : currentSize, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND, 1.7f));
        	// A zero-length line with round caps draws one dot per point. Consecutive points are
        	// not joined to each other.
        	g2d.drawLine(points[i].x, points[i].y, points[i].x, points[i].y);
        }
        g2d.dispose();
    }
}
