/*
 * Static checks of how point1 lies relative to point2 on a grid, using x for the horizontal
 * relation and y for the vertical one. None of these methods returns UNKNOWN. For (1,4) and (3,0)
 * the results are LEFT, distance 2, BELOW, distance 4, and not touching.
 */
package torvetor;

import java.awt.Point;

public final class InnateConcept {
    public enum HorizontalConcept {LEFT, RIGHT, SAME_COLUMN, UNKNOWN}
    public enum VerticalConcept {ABOVE, BELOW, SAME_ROW, UNKNOWN}
    
    public static HorizontalConcept determineHorizontalConcept
            (Point point1, Point point2) {
        if (point1.x < point2.x) {
            return HorizontalConcept.LEFT;
        } else if (point1.x > point2.x){
            return HorizontalConcept.RIGHT;
        } else {
            return HorizontalConcept.SAME_COLUMN;
        }
    }
    
    public static int determineHorizontalDistance
            (Point point1, Point point2) {
        return Math.abs(point1.x - point2.x);
    }
    
    public static VerticalConcept determineVerticalConcept
            (Point point1, Point point2) {
        if (point1.y < point2.y) {
            return VerticalConcept.ABOVE;
        } else if (point1.y > point2.y){
            return VerticalConcept.BELOW;
        } else {
            return VerticalConcept.SAME_ROW;
        }
    }
    
    public static int determineVerticalDistance
            (Point point1, Point point2) {
        return Math.abs(point1.y - point2.y);
    }
    
    /**
     * True when both axes differ by at most one, so diagonal neighbours and identical points
     * touch; (1,1) and (2,2) do, (1,1) and (3,1) do not.
     */
    public static boolean determineTouching
            (Point point1, Point point2) {
        return Math.abs(point1.x - point2.x) <= 1 &&
                Math.abs(point1.y - point2.y) <= 1;
    }
    
}
