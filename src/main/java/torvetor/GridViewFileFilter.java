/*
 * Reads and writes grids as plain text and limits a file chooser to grid files. The format is a
 * line 'columns,rows' followed by one 'x,y' line per point, so a 3 by 2 grid with points (0,0) and
 * (2,1) is written '3,2\n0,0\n2,1\n'. toGridViewData(String) opens the file, the Scanner overload
 * parses the header, and gridViewToPointArray reads the points; toGridViewString produces the same
 * layout. The chooser shows directories and names ending in .gridview in any letter case.
 */
package torvetor;

import java.awt.Point;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Scanner;

import javax.swing.filechooser.FileFilter;

class GridViewFileFilter extends FileFilter {

    /**
     * Reads the rest of the scanner as points, skipping blank lines and lines whose point lies
     * outside the grid. Returns null unless at least two points are kept.
     */
    public static Point[] gridViewToPointArray(Scanner scanner, final int numberOfColumns,
            final int numberOfRows) {
        Point[] pointsArray = null;
        ArrayList<Point> pointsArrayList = new ArrayList<Point>();

        while (scanner.hasNext()) {
            String data;
            do {
                data = scanner.nextLine().trim();
            } while (data.isEmpty() && scanner.hasNext());
            if (!data.isEmpty() && pointsArrayList.size() <= 26) {
                System.out.println(data);
                // A line without a comma, or with a field that is not an integer, throws from the
                // array access or from parseInt, which ends the whole read.
                String numericStringArray[] = data.split(",");
                int x = Integer.parseInt(numericStringArray[0]),
                        y = Integer.parseInt(numericStringArray[1]);
                // In a 3 by 2 grid, '2,1' is kept while '3,0' and '-1,0' are dropped.
                if (x >= 0 && x < numberOfColumns && y >= 0 && y < numberOfRows) {
                    pointsArrayList.add(new Point(x, y));
                }
            }
        }
        final int pointsArrayListSize = pointsArrayList.size();

        if (pointsArrayListSize >= 2) {
            pointsArray = new Point[pointsArrayListSize];
            for (int pointNumber = 0; pointNumber < pointsArrayListSize; ++pointNumber) {
                pointsArray[pointNumber] = new Point(pointsArrayList.get(pointNumber));
            }
        }

        return pointsArray;
    }

    /**
     * Takes the first non-blank line as 'columns,rows'. Returns null when the input holds no such
     * line or fewer than two in-range points.
     */
    public static GridViewData toGridViewData(Scanner scanner) throws IOException {
        if (scanner.hasNext()) {
            String data;
            do {
                data = scanner.nextLine().trim();
                System.out.println(data);
            } while (data.isEmpty() && scanner.hasNext());
            if (data.isEmpty()) {
                return null;
            }
            System.out.println(data);
            String numericStringArray[] = data.split(",");
            int numberOfColumns = Integer.parseInt(numericStringArray[0]),
                    numberOfRows = Integer.parseInt(numericStringArray[1]);

            Point[] points = gridViewToPointArray(scanner, numberOfColumns,
                    numberOfRows);
            if (points != null) {
                return new GridViewData(numberOfColumns, numberOfRows, points);
            }
        }
        return null;
    }

    public static GridViewData toGridViewData(String fileName) throws FileNotFoundException, IOException {
        System.out.println(fileName);
        File file = new File(fileName);
        if (file.canRead()) {
            // Try-with-resources closes the scanner even when parsing throws.
            try (Scanner scanner = new Scanner(file)) {
                return toGridViewData(scanner);
            }
        }
        // An unreadable or missing file yields null rather than an exception.
        return null;
    }

    @Override
    public boolean accept(File file) {
        return (file.isDirectory() || file.getName().toLowerCase().endsWith(".gridview"));
    }

    @Override
    public String getDescription() {
        return ".gridview Files";
    }

    public static String toGridViewString(GridViewData gridViewData) {
        return toGridViewString(gridViewData.getNumberOfColumns(),
                gridViewData.getNumberOfRows(), gridViewData.getPoints());
    }

    /**
     * Returns an empty string when points are null, the grid is under 2 by 2, fewer than two
     * points are given, or every point is out of range. Out-of-range points are printed and
     * skipped.
     */
    public static String toGridViewString(int numberOfColumns, int numberOfRows,
            Point[] points) {
        String output = new String();
        if (points == null || numberOfRows < 2 || numberOfColumns < 2
                || points.length < 2) {
            return output;
        }


        output = Integer.toString(numberOfColumns) + ","
                + Integer.toString(numberOfRows) + "\n";
        for (Point point : points) {
            if (point.x < numberOfColumns && point.x >= 0
                    && point.y < numberOfRows && point.y >= 0) {
                output += Integer.toString(point.x) + ","
                        + Integer.toString(point.y) + "\n";
            } else {
                System.out.println(point + ", # columns: " + numberOfColumns
                        + ", # rows: " + numberOfRows);
            }
        }
        // Output equal to the bare header means no point was written.
        if (output.equals(Integer.toString(numberOfColumns) + ","
                + Integer.toString(numberOfRows) + "\n")) {
            output = new String();
        }

        return output;
    }
}
