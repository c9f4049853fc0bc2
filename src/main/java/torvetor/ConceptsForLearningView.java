/*
 * Lets the user pick concept groups from sentences sorted against a grid, then either export them
 * as text for machine learning or have a Student learn them. The constructor asks Parser to group
 * the sentences, drops empty groups and shows one check box per remaining group, labelled with its
 * first sentence's text with point names removed. Check box i always stands for
 * sentenceDataArrayListSets entry i, and both action handlers rely on that pairing together with
 * gridViewData. isLearningTime decides which single action button is shown; Cancel and the Exit,
 * Help and About menu items are present in both modes.
 */
package torvetor;

import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;
import javax.swing.WindowConstants;

/**
 * this class is used for displaying the possible concepts based on which Student
 * can learn.
 *
 */
public class ConceptsForLearningView extends JFrame {
    /**
     * Parallel to sentenceDataArrayListSets: the box at index i selects set i, so the two must
     * keep the same length and order.
     */
    private JCheckBox[] checkBoxes;
    /**
     * Supplies the grid size and the point array used both for the exported feature rows and for
     * the GridView opened after learning.
     */
    private GridViewData gridViewData;
    private JMenuBar menuBar;
    private JButton cancelButton;
    private JButton createArffButton;
    private JMenu programMenu;
    private JMenuItem exitMenuItem;
    private JMenu helpMenu;
    private JMenuItem helpForThisScreenMenuItem;
    private JMenuItem aboutMenuItem;
    private HelpBox helpBox;
    /**
     * Saves title of the application
     */
    private String applicationTitle;
    private AboutBox aboutBox;
    /**
     * Allows user to select location where to save the file and name of the file that
     * will be saved.
     */
    private JFileChooser fileChooser;
    private ArffFileFilter arffFileFilter;
    /**
     * Tells whether user is to create concepts for creating ".arff" files for 
     * machine learning or for directly learning sentences without additional
     * steps
     */
    private boolean isLearningTime;
    private JButton learnSelectedConceptsFromSentencesButton;
    /**
     * The student that is used to learn. Not used if isLearningTime is false
     */
    private Student student;
    /**
     * The GridView used to display the concepts. Not used if isLearningTime is false
     */
    private GridView gridView;
    /**
     * Groups of parsed sentences, one per concept; after the constructor none of them is empty, so
     * get(0) on any of them is valid.
     */
    private ArrayList<ArrayList<SentenceData>> sentenceDataArrayListSets;
    /**
     * Creates new form ConceptsForLearningView
     * @param sentencesArrayList
     * @param gridViewData
     * @param applicationTitle
     * @param student
     * @param isLearningTime
     */
    public ConceptsForLearningView(ArrayList<String> sentencesArrayList,
            GridViewData gridViewData, String applicationTitle, boolean isLearningTime, Student student) {
        this.student = student;
        this.isLearningTime = isLearningTime;
        this.applicationTitle = applicationTitle;
        // Each returned set that holds a sentence becomes one concept row, so the number of check
        // boxes equals the number of those sets.
        sentenceDataArrayListSets = 
                Parser.cathegorizeSentencesBasedOnGrid(sentencesArrayList, gridViewData);
        // Dropping empty sets before counting keeps the label lookup below, which reads element 0
        // of each set, from throwing IndexOutOfBoundsException.
        sentenceDataArrayListSets.removeIf(ArrayList::isEmpty);
        this.setTitle(applicationTitle);
        this.gridViewData = gridViewData;
        int numberOfConcepts = sentenceDataArrayListSets.size();
        
        // Closing the window disposes only this frame; the Exit menu item is what ends the
        // application.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        
        menuBar = new JMenuBar();
        cancelButton = new JButton();
        createArffButton = new JButton();
        learnSelectedConceptsFromSentencesButton = new JButton();
        programMenu = new JMenu();
        exitMenuItem = new JMenuItem();
        helpMenu = new JMenu();
        helpForThisScreenMenuItem = new JMenuItem();
        aboutMenuItem = new JMenuItem();
        menuBar.setName("menuBar");
        programMenu.setText("Program");
        programMenu.setName("programMenu");
        exitMenuItem.setText("Exit");
        exitMenuItem.setName("exitMenuItem");
        exitMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                exitMenuItemActionPerformed();
            }
        });
        
        programMenu.add(exitMenuItem);
        menuBar.add(programMenu);
        helpMenu.setText("Help");
        helpMenu.setName("helpMenu");
        // F1 with no modifiers opens help.
        helpForThisScreenMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0));
        helpForThisScreenMenuItem.setText("Help for this screen");
        helpForThisScreenMenuItem.setName("helpForThisScreenMenuItem");
        helpForThisScreenMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                helpForThisScreenMenuItemActionPerformed();
            }
        });
        helpMenu.add(helpForThisScreenMenuItem);
        aboutMenuItem.setText("About");
        aboutMenuItem.setName("aboutMenuItem");
        aboutMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                aboutMenuItemActionPerformed();
            }
        });
        
        helpMenu.add(aboutMenuItem);
        menuBar.add(helpMenu);
        // One grid row per concept plus two more for the single action button and Cancel, all in
        // one column; three concepts give five rows. The menu bar is outside this layout because
        // it is installed with setJMenuBar.
        setLayout(new GridLayout(numberOfConcepts + 2, 1));
        checkBoxes = new JCheckBox[numberOfConcepts];
        for (int i = 0; i < numberOfConcepts; ++i) {
            checkBoxes[i] = new JCheckBox();
            checkBoxes[i].setText(sentenceDataArrayListSets.get(i).get(0).getSentenceTextWithPointNamesRemoved());
            checkBoxes[i].setName("concept number " + Integer.toString(i));
            add(checkBoxes[i]);
        }
        // Only the button for the current mode is wired and added, so a frame offers either
        // learning or export, never both.
        if (isLearningTime) {
            learnSelectedConceptsFromSentencesButton.setText("Learn selected concepts from sentences");
            learnSelectedConceptsFromSentencesButton.setName("learnSelectedConceptsFromSentencesButton");
            learnSelectedConceptsFromSentencesButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent evt) {
                    learnSelectedConceptsFromSentencesButtonActionPerformed();
                }
            });
            
            add(learnSelectedConceptsFromSentencesButton);
        } else {
            createArffButton.setText("Create .arff");
            createArffButton.setName("createArffButton");
            createArffButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent evt) {
                    createArffButtonActionPerformed();
                }
            });
            
            add(createArffButton);
        }
        cancelButton.setText("Cancel");
        cancelButton.setName("cancelButton");
        cancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cancelButtonActionPerformed();
            }
        });
        
        add(cancelButton);
        setJMenuBar(menuBar);
        // Kept in a field because the export handler also calls accept on it to decide whether to
        // append the extension.
        arffFileFilter = new ArffFileFilter();
        fileChooser = new JFileChooser();
        fileChooser.setFileFilter(arffFileFilter);
        // Sizes the frame to fit its rows; showing it is left to the caller.
        pack();
    }
    
    private void exitMenuItemActionPerformed() {
        
        // Ends the whole JVM, not only this window.
        System.exit(0);
    }
    
    private void helpForThisScreenMenuItemActionPerformed() {
        
        // A null help string makes HelpBox show its fallback text saying no help is available.
        helpBox = new HelpBox(applicationTitle, null);
        helpBox.setVisible(true);
    }
    
    private void aboutMenuItemActionPerformed() {
        
        aboutBox = new AboutBox(applicationTitle);
        aboutBox.setVisible(true);
    }
    
    /**
     * Builds the whole output in one string, then saves it. Each selected concept adds a header
     * naming it by its check box label, then one line for each of its sentences and each ordered
     * pair of distinct point letters. A line holds the horizontal relation and distance, the
     * vertical relation and distance, the touching flag, and the column and row counts. It ends
     * with true only when the pair equals the sentence's first and second point names. With three
     * points every sentence yields six lines (AB, AC, BA, BC, CA, CB), of which at most one ends
     * in true.
     */
    private void createArffButtonActionPerformed() {
        String data = new String();
        char pointName2 = '\0', pointName1 = '\0';
        Point points[] = gridViewData.getPoints();
        int numberOfColumns = gridViewData.getNumberOfColumns(),
                numberOfRows = gridViewData.getNumberOfRows(),
                numberOfSentencesInSet, pointId1 = 0, pointId2 = 0;
        for (int i = 0; i < checkBoxes.length; ++i) {
            if (checkBoxes[i].isSelected()) {
                ArrayList<SentenceData> sentenceDataSetArrayList = sentenceDataArrayListSets.get(i);
                numberOfSentencesInSet = sentenceDataSetArrayList.size();
                String conceptText = checkBoxes[i].getText();
                data += "@relation \"" + conceptText + "\"\n@data\n";
                for (int j = 0; j < numberOfSentencesInSet; ++j) {
                    SentenceData sentenceData;
                    sentenceData = sentenceDataSetArrayList.get(j);
                    pointName1 = sentenceData.getFirstPointName();
                    pointName2 = sentenceData.getSecondPointName();
                    // Letter 'A' maps to points[0], 'B' to points[1] and so on; the loop stops at
                    // the number of points or at 'Z', so no more than 26 points take part. Only
                    // the last field depends on the sentence, since the features are computed from
                    // the grid points alone.
                    for (char newPointName1 = 'A', newPointName2; newPointName1 - 'A' < points.length && newPointName1 <= 'Z'; ++newPointName1) {
                        for ( newPointName2 = 'A'; newPointName2 - 'A' < points.length && newPointName2 <= 'Z'; ++newPointName2) {
                            if (newPointName1 != newPointName2) {
                                pointId1 = newPointName1 - 'A';
                                pointId2 = newPointName2 - 'A';
                                data += InnateConcept.determineHorizontalConcept(points[pointId1],
                                        points[pointId2]).toString() + ",";
                                data += Integer.toString(InnateConcept.determineHorizontalDistance(points[pointId1],
                                        points[pointId2])) + ",";
                                data += InnateConcept.determineVerticalConcept(points[pointId1],
                                        points[pointId2]).toString() + ",";
                                data += Integer.toString(InnateConcept.determineVerticalDistance(points[pointId1],
                                        points[pointId2])) + ",";
                                data += Boolean.toString(InnateConcept.determineTouching(points[pointId1],
                                        points[pointId2])) + ",";
                                data += Integer.toString(numberOfColumns) + ",";
                                data += Integer.toString(numberOfRows) + ",";
                                // A sentence that names B first and then A marks the (B,A) line
                                // true and leaves (A,B) false.
                                if (pointName1 == newPointName1 && pointName2 == newPointName2) {
                                    data += Boolean.toString(true) + "\n";
                                } else {
                                    data += Boolean.toString(false) + "\n";
                                }
                            }
                        }
                    }
                }
            }
        }
        // Data stays empty only when no box is selected, because each selected set adds its
        // header; then no dialog opens and the frame stays.
        if (!data.isEmpty()) {
            File file = new File("Untitled.arff");
            fileChooser.setSelectedFile(file);
            int returnVal = fileChooser.showSaveDialog(this);
            if (returnVal == JFileChooser.APPROVE_OPTION) {
                try {
                    file = fileChooser.getSelectedFile();
                    // When the filter rejects the chosen file, '.arff' is appended to the full
                    // path rather than replacing any existing extension.
                    if (!arffFileFilter.accept(file)) {
                        file = new File(file.getPath() + ".arff");
                    }
                    // Deleting first lets createNewFile below return true for a name that already
                    // existed, so the save overwrites it.
                    if (file.exists()) {
                        file.delete();
                    }
                    
                    
                    // When createNewFile returns false nothing is written, and the frame is still
                    // disposed below.
                    if (file.createNewFile()) {
                        PrintWriter printWriter = new PrintWriter(file);
                        printWriter.print(data);
                        printWriter.flush();
                        printWriter.close();
                    }
                } catch (IOException ex) {
                    // On an I/O failure the error is logged and shown, and the window stays open.
                    Logger.getLogger(ConceptsForLearningView.class.getName()).log(Level.SEVERE, null, ex);
                    JOptionPane.showMessageDialog(this, "The file could not be saved: " + ex, applicationTitle, JOptionPane.ERROR_MESSAGE);
                    return;
                }
                // Reached after a save with no exception; cancelling the dialog skips this and
                // leaves the frame open for another try.
                this.dispose();
            }
        }
    }
    
    private void cancelButtonActionPerformed() {
        
        this.dispose();
    }
    
    /**
     * Passes the selected sets, in check box order, to the student together with the grid, then
     * opens a GridView on the same grid and student and closes this frame. With nothing selected
     * the click does nothing.
     */
    private void learnSelectedConceptsFromSentencesButtonActionPerformed() {
        
        boolean isACheckBoxSelected = false;
        ArrayList<ArrayList<SentenceData>> sentenceDataArrayListForStudent =
                new ArrayList<ArrayList<SentenceData>>();
        for (int i = 0; i < checkBoxes.length; i++) {
            if (checkBoxes[i].isSelected()) {
                isACheckBoxSelected = true;
                sentenceDataArrayListForStudent.add(sentenceDataArrayListSets.get(i));
            }
        }
        if (isACheckBoxSelected) {
            // Learning runs before the GridView is built, so the view is handed the student after
            // it has absorbed the selection.
            student.learnWordMeaningAndFunctionsInSortedSentencesBasedOnGrid(
                    sentenceDataArrayListForStudent, gridViewData);
            gridView = new GridView(gridViewData.getNumberOfColumns(), gridViewData.getNumberOfRows(),
                    gridViewData.getPoints(), applicationTitle, true, student);
            
            gridView.setVisible(true);
            // Disposed only after the new view is visible, so one of the two windows is on screen
            // throughout.
            this.dispose();
        }
    }
    
    
}
