/*
 * Holds one grid's column count, row count and points; toString gives the text form that
 * GridViewFileFilter writes and reads back, so a saved grid can be restored.
 */
package torvetor;

import java.awt.Point;

/**
 * used for saving grid view data to file to recover
 * it later
 */
public class GridViewData {
    /**
     * The array is kept and returned as given, so callers share it with this object.
     */
    private Point[] points;
    private final int numberOfRows, numberOfColumns;
            
    public GridViewData(int numberOfColumns, int numberOfRows, Point[] points) {
        this.numberOfRows = numberOfRows;
        this.numberOfColumns = numberOfColumns;
        this.points = points;
    }

    public Point[] getPoints() {
        return points;
    }

    public int getNumberOfRows() {
        return numberOfRows;
    }

    public int getNumberOfColumns() {
        return numberOfColumns;
    }
    
    @Override
    public String toString() {
        return GridViewFileFilter.toGridViewString(this);
    }
}
