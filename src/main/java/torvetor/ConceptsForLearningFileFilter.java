/*
 * Provides a file filter for the .conceptsforlearning extension and a static action that loads
 * such a file. The first non-blank line is parsed into a grid by
 * GridViewFileFilter.toGridViewData. Each later line has its "true " and "false " markers removed
 * and is stored raw. The line is then reduced to a concept phrase by dropping periods and single
 * capital-letter point names. If at least one phrase is found, a ConceptsForLearningView opens
 * with the raw lines, the grid, the title and the student.
 */
package torvetor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Scanner;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.filechooser.FileFilter;

class ConceptsForLearningFileFilter extends FileFilter {

    public ConceptsForLearningFileFilter() {

    }

    @Override
    public boolean accept(File f) {
        // Directories are accepted so the user can browse into them, and the extension is compared
        // case-insensitively.
        return f.isDirectory() || f.getName().toLowerCase().endsWith(".conceptsforlearning");
    }

    @Override
    public String getDescription() {
        return ".ConceptsForLearning files";
    }

    public static void learnFromSentencesBasedOnOtherGridMenuItemActionPerformed(JFrame frame, Student student,
    String applicationTitle) {
        JFileChooser fileChooser = new JFileChooser();
        ConceptsForLearningFileFilter conceptsForLearningFileFilter = new ConceptsForLearningFileFilter();
        fileChooser.setFileFilter(conceptsForLearningFileFilter);
        String data = new String();
        GridViewData gridViewData = null;
        ArrayList<String> conceptsArrayList = new ArrayList<>();
        ArrayList<String> rawDataArrayList = new ArrayList<>();
        boolean isLoadedForLearning = false;
        if (fileChooser.showOpenDialog(frame) == (JFileChooser.APPROVE_OPTION)) {
            File file = fileChooser.getSelectedFile();
            if (file.canRead()) {

                // The Scanner is closed automatically; a missing file raises
                // FileNotFoundException, which is an IOException and is caught below.
                try (Scanner scanner = new Scanner(file)) {
                    //Loads grid
                    while (scanner.hasNext() && data.isEmpty()) {
                        // Leading blank lines are skipped; if the file holds only blank lines,
                        // data stays empty and is passed to the grid parser as is.
                        data = scanner.nextLine().trim();


                    }
                    // If parsing gives null, no further lines are read, so no concepts are
                    // collected and no view opens.
                    gridViewData = GridViewFileFilter.toGridViewData(data);
                    if (gridViewData != null && scanner.hasNext()) {
                        do {
                            data = scanner.nextLine().trim();

                            // Blank lines are skipped unless they are the last line of the file.
                            if (!data.isEmpty() || (!scanner.hasNext())) {

                                // Markers are removed wherever they occur followed by a space, so
                                // "true A is left of B." becomes "A is left of B.".
                                data = data.replace(Boolean.toString(false) + " ", new String());
                                data = data.replace(Boolean.toString(true) + " ", new String());
                                // The raw line is saved before periods and point names are
                                // removed, so the view receives the full sentence.
                                rawDataArrayList.add(data);
                                // Removing periods turns a trailing "B." into "B", so it can be
                                // recognised as a point name.
                                data = data.replace(".", new String());
                                String[] dataArray = data.split(" ");
                                boolean[] isPoint = new boolean[dataArray.length];
                                int position = 0;
                                //This for procedure checks if any of a particular String dataArray element is a point name.
                                for (String word : dataArray) {
                                    boolean isPointName = false;
                                    // A word counts as a point name only if it is exactly one
                                    // uppercase letter from A to Z; "a" or "AB" do not count.
                                    for (char pointLetter = 'A'; pointLetter <= 'Z'; pointLetter++) {
                                        if (Character.toString(pointLetter).equals(word)) {
                                            isPointName = true;
                                        }
                                    }
                                    //Marks a point position
                                    isPoint[position++] = isPointName;
                                }
                                //Data is recreated to save only string characters that are not point identifiers
                                data = new String();
                                position = 0;
                                //Keeps only the words that are not point names.
                                for (String word : dataArray) {
                                    // Point names are dropped, so "A is left of B" becomes "is
                                    // left of ".
                                    if (!isPoint[position++]) {
                                        data += word + " ";
                                    }
                                }
                                //Gets rid of the space at the end.
                                data = data.trim();
                                // Duplicate phrases are skipped; this list is only checked for
                                // being non-empty before the view opens.
                                if (!conceptsArrayList.contains(data)) {
                                    conceptsArrayList.add(data);
                                }
                            }

                        } while (scanner.hasNext());
                    }
                } catch (IOException ex) {
                    // After logging, execution continues to the check below with whatever was
                    // collected.
                    Logger.getLogger(ConceptsForLearningFileFilter.class.getName()).log(Level.SEVERE, null, ex);
                }

                if (conceptsArrayList.size() > 0) {
                    // isLoadedForLearning is still false at this point, since nothing in this
                    // method changes it.
                    ConceptsForLearningView conceptsForLearningView = new ConceptsForLearningView(rawDataArrayList,
                    gridViewData, applicationTitle, isLoadedForLearning, student);
                    conceptsForLearningView.setVisible(true);
                }
            }
        }
    }
}
