/*
 * Tests GridView by clicking its menu items and its cell buttons, whose names give the column and
 * row as "x y", and by answering its file choosers with files in a TemporaryFolder. open builds
 * each view on the event thread. teach types sentences into the TeachStudentConceptsView that a
 * cell click opens, and answers reads the labels of the StudentAnswersView opened in question
 * mode, so most tests teach first and question after. sentencesAbout writes the left-of and above
 * sentences a teacher would type, and generateConcepts is shared with ConceptsForLearningViewTest.
 * Other tests cover saving grids and knowledge, moving points, button layout and the learning
 * algorithm menu.
 */
package torvetor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static torvetor.SwingTestSupport.*;

import java.awt.Point;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JTextArea;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GridViewTest
{
    /**
     * Shared with ConceptsForLearningViewTest, so both build their views under the same title.
     */
    static final String TITLE = "Sentence Learner Application";
    /** On a 5x5 grid: left and right, above and below, same column and row, touching and not. */
    static final Point[] EVERY_RELATION_GRID = {new Point(0, 0), new Point(1, 0), new Point(0, 1), new Point(3, 3), new Point(4, 4)};
    /** The grid the student is taught on, 5x5. */
    private static final Point[] TEACHING_GRID = {new Point(0, 0), new Point(2, 3), new Point(4, 1), new Point(1, 4), new Point(3, 2)};

    @Rule
    public TemporaryFolder temporaryFolder = new TemporaryFolder();

    @After
    public void closeWindows()
    {
        disposeAllWindows();
    }

    /**
     * The Callable runs inside fromEdt, so the view is both built and shown on the event thread
     * before it is handed back to the test thread.
     */
    static GridView open(Callable<GridView> gridViewCreator)
    {
        return fromEdt(() ->
        {
            GridView gridView = gridViewCreator.call();
            gridView.setVisible(true);
            return gridView;
        });
    }

    /** Writes the sentences of a 5x5 grid with Program > Generate concepts for learning. */
    static File generateConcepts(TemporaryFolder temporaryFolder, Point[] points) throws Exception
    {
        // Each call makes a fresh folder, so two calls in one test never write the same file
        // names; the chooser also leaves a .GridView file next to the concepts file.
        GridView gridView = open(() -> new GridView(5, 5, points, TITLE, false, new Student()));
        File conceptsFile = new File(temporaryFolder.newFolder(), "grid.ConceptsForLearning");
        clickAndChoose(gridView, "generateConceptsForLearningMenuItem", conceptsFile);
        return conceptsFile;
    }

    /** What a teacher types: "left of" (a smaller x) and "above" (a smaller y) for every pair. */
    static String sentencesAbout(Point[] points)
    {
        String sentences = new String();
        // Every ordered pair of distinct points gives two sentences, so n points give 2n(n-1)
        // lines: 40 for the five teaching points. Names are 'A' plus the point's index.
        for (int first = 0; first < points.length; first++)
        {
            for (int second = 0; second < points.length; second++)
            {
                if (first != second)
                {
                    String firstName = Character.toString((char) ('A' + first));
                    String secondName = Character.toString((char) ('A' + second));
                    // nie is added unless the coordinate is strictly smaller, so two points in one
                    // column give a negative left-of sentence. For A (0,0) and B (2,3), this
                    // writes "A jest na lewo od B." and "A jest powyżej od B."
                    sentences += firstName + (points[first].x < points[second].x ? "" : " nie") + " jest na lewo od " + secondName + ".\n";
                    sentences += firstName + (points[first].y < points[second].y ? "" : " nie") + " jest powyżej od " + secondName + ".\n";
                }
            }
        }
        return sentences;
    }

    private static void teach(GridView gridView, String cellName, String sentences)
    {
        // Unless question mode was chosen, a cell click opens the teaching view; clickAndAwait
        // waits until that window is showing.
        TeachStudentConceptsView teachView = clickAndAwait(gridView, cellName, TeachStudentConceptsView.class);
        // Only the first text area found in the view is filled.
        onEdt(() -> findAll(teachView, JTextArea.class).get(0).setText(sentences));
        click(teachView, "teachStudentButton");
        // Teaching closes the view, so a view that is still displayable means the button's handler
        // did not finish.
        assertFalse(teachView.isDisplayable());
    }

    /** The answers of the StudentAnswersView that a click on the cell opens, in question mode. */
    private static List<String> answers(GridView gridView, String cellName)
    {
        // The cell must be clicked in question mode, or a teaching view opens instead and the wait
        // fails.
        StudentAnswersView answersView = clickAndAwait(gridView, cellName, StudentAnswersView.class);
        List<String> answers = new ArrayList<>();
        for (JLabel label : findAll(answersView, JLabel.class))
        {
            // Each label of the answers view holds one answer.
            answers.add(label.getText());
        }
        // The view is disposed before returning, so it is gone when the next cell is clicked.
        onEdt(answersView::dispose);
        return answers;
    }

    @Test
    public void generateConceptsWritesTheGridAndTenSentencesForEveryOrderedPair() throws Exception
    {
        Point[] points = {new Point(0, 0), new Point(1, 1), new Point(1, 4)};
        GridView gridView = open(() -> new GridView(5, 5, points, TITLE, false, new Student()));
        File conceptsFile = new File(temporaryFolder.getRoot(), "three.ConceptsForLearning");
        clickAndChoose(gridView, "generateConceptsForLearningMenuItem", conceptsFile);

        File gridViewFile = new File(temporaryFolder.getRoot(), "three.GridView");
        // The grid file takes the concepts file's name with .GridView instead. It holds
        // columns,rows on the first line, then one x,y line per point, in point order.
        assertEquals("5,5\n0,0\n1,1\n1,4\n", Files.readString(gridViewFile.toPath()));
        List<String> lines = Files.readAllLines(conceptsFile.toPath());
        assertEquals(gridViewFile.getPath(), lines.get(0));
        // One line holds the grid path, then come 10 sentences per ordered pair: 3 points give 3 *
        // 2 = 6 pairs, so 1 + 60 = 61 lines.
        assertEquals(1 + 10 * 3 * 2, lines.size());
        List<String> sentences = lines.subList(1, lines.size());
        for (String sentence : Arrays.asList("A jest na lewo od B.", "B nie jest na lewo od A.", "B jest na prawo od A.",
                "A nie jest w tej samej kolumnie co B.", "A jest powyżej od B.", "A nie jest poniżej od B.",
                "B jest w tej samej kolumnie co C.", "A nie jest w tym samym rzędzie co B.", "A styka się z B.", "A nie styka się z C.",
                "A styka się z B na rogu.", "B nie styka się z C na rogu.", "B nie jest blisko do C.", "A nie jest daleko od B."))
        {
            // The sentence is the assertion message, so a failure names the missing sentence.
            assertTrue(sentence, sentences.contains(sentence));
        }
        // One column and four rows apart is no corner touch.
        assertTrue(sentences.contains("A nie styka się z C na rogu."));
        assertTrue(sentences.contains("C nie styka się z A na rogu."));
    }

    @Test
    public void saveGridViewWritesColumnsRowsAndPoints() throws Exception
    {
        Point[] points = {new Point(3, 2), new Point(0, 1)};
        GridView gridView = open(() -> new GridView(4, 3, points, TITLE, false, new Student()));
        File gridViewFile = new File(temporaryFolder.getRoot(), "saved");
        clickAndChoose(gridView, "saveGridViewMenuItem", gridViewFile);
        // A name without the extension gets .GridView appended when saved.
        assertEquals("4,3\n3,2\n0,1\n", Files.readString(new File(gridViewFile.getPath() + ".GridView").toPath()));
    }

    @Test
    public void movePointMovesTheLetterAndTheSavedGrid() throws Exception
    {
        Point[] points = {new Point(0, 0), new Point(1, 1)};
        GridView gridView = open(() -> new GridView(3, 3, points, TITLE, false, new Student()));
        click(gridView, "movePointMenuItem");
        // In move mode, the first cell clicked picks up a point and the second places it, so A
        // goes from (0,0) to (2,1) and its old cell shows a blank.
        click(gridView, "0 0");
        click(gridView, "2 1");
        assertEquals(" ", find(gridView, "0 0", JButton.class).getText());
        assertEquals("A", find(gridView, "2 1", JButton.class).getText());
        // Onto a cell that holds a point already.
        click(gridView, "2 1");
        click(gridView, "1 1");
        // A cell that holds two points shows both names joined by a slash.
        assertEquals("B/A", find(gridView, "1 1", JButton.class).getText());

        File gridViewFile = new File(temporaryFolder.getRoot(), "moved.GridView");
        clickAndChoose(gridView, "saveGridViewMenuItem", gridViewFile);
        // Points are saved in name order, A then B, both now at (1,1); a name that already ends in
        // .GridView gets no second extension.
        assertEquals("3,3\n1,1\n1,1\n", Files.readString(gridViewFile.toPath()));
    }

    @Test
    public void eachColumnOfTheGridIsOneColumnOfButtons()
    {
        // A is left of B and above C, as InnateConcept says for these points.
        Point[] points = {new Point(0, 0), new Point(1, 0), new Point(0, 1)};
        GridView gridView = open(() -> new GridView(4, 2, points, TITLE, false, new Student()));
        // Cell names are column then row, so "1 0" is B, in column 1 of row 0.
        Point cellOfA = find(gridView, "0 0", JButton.class).getLocation();
        Point cellOfB = find(gridView, "1 0", JButton.class).getLocation();
        Point cellOfC = find(gridView, "0 1", JButton.class).getLocation();
        // Same row means the same y on screen and a larger column lies further right; same column
        // means the same x and a larger row lies lower.
        assertEquals(cellOfA.y, cellOfB.y);
        assertTrue(cellOfB.x > cellOfA.x);
        assertEquals(cellOfA.x, cellOfC.x);
        assertTrue(cellOfC.y > cellOfA.y);
    }

    @Test
    public void taughtStudentAnswersQuestionsAboutTheClickedPoint()
    {
        GridView gridView = open(() -> new GridView(5, 5, TEACHING_GRID, TITLE, false, new Student()));
        click(gridView, "questionStudentMenuItem");
        // A student that has not been taught gives no answers at all.
        assertTrue(answers(gridView, "0 0").isEmpty());

        click(gridView, "teachStudentMenuItem");
        teach(gridView, "0 0", sentencesAbout(TEACHING_GRID));

        click(gridView, "questionStudentMenuItem");
        List<String> answersAboutA = answers(gridView, "0 0");
        assertTrue(answersAboutA.toString(), answersAboutA.containsAll(Arrays.asList("A jest na lewo od B", "A jest powyżej od B")));
        List<String> answersAboutB = answers(gridView, "2 3");
        // B is at (2,3), C at (4,1) and D at (1,4). Since 2 < 4, B is left of C, but 3 > 1 makes
        // it not above C; for D, 2 > 1 and 3 < 4 give the reverse.
        assertTrue(answersAboutB.toString(), answersAboutB.containsAll(Arrays.asList("B jest na lewo od C", "B nie jest powyżej od C",
                "B nie jest na lewo od D", "B jest powyżej od D")));
    }

    @Test
    public void teachingGoesOnPastSentencesAboutMissingPointsOrStartingWithAWord()
    {
        GridView gridView = open(() -> new GridView(5, 5, TEACHING_GRID, TITLE, false, new Student()));
        // Z is past the last point; in the last sentence nothing stands before "jest".
        teach(gridView, "0 0", sentencesAbout(TEACHING_GRID) + "A jest obok Z.\nA jest obok B.\njest obok B razem z A.\n");
        click(gridView, "questionStudentMenuItem");
        List<String> answersAboutA = answers(gridView, "0 0");
        // The bad sentences do not stop the rest from being learned.
        assertTrue(answersAboutA.toString(), answersAboutA.containsAll(Arrays.asList("A jest na lewo od B", "A jest powyżej od B")));
    }

    @Test
    public void eachSentenceTextIsCheckedWithItsOwnClassifier()
    {
        GridView gridView = open(() -> new GridView(5, 5, TEACHING_GRID, TITLE, false, new Student()));
        // The captured output is split at any line break. The line after the header for the
        // left-of text lists the sentences put in that group.
        List<String> printed = Arrays.asList(printedWhileTeaching(gridView).split("\\R"));
        String groupsSayingLeft = printed.get(printed.indexOf("Sentences classiffied as consistent for true: X jest na lewo od Y:") + 1);
        assertTrue(groupsSayingLeft, groupsSayingLeft.contains("A jest na lewo od B."));
        // No above sentence may land in the left-of group, which would happen if one text's
        // sentences were judged by another text's classifier.
        assertFalse(groupsSayingLeft, groupsSayingLeft.contains("powyżej"));
    }

    @Test
    public void questionsAreAskedAboutTheGridsOwnWidth() throws Exception
    {
        Point[] points = {new Point(0, 0), new Point(3, 1), new Point(1, 1), new Point(2, 0), new Point(1, 0)};
        Student student = new Student();
        // Teaches through Student directly on a 4 by 2 grid, with no window.
        student.classifyAndLearnSentencesBasedOnGrid(new ArrayList<>(Arrays.asList(sentencesAbout(points).split("\n"))),
                new GridViewData(4, 2, points));
        // The same knowledge, said the other way round on grids two columns wide.
        File knowledgeFile = temporaryFolder.newFile("wide.arff");
        student.saveKnowledgeForTraining(knowledgeFile, new ArffFileFilter());
        String oppositeKnowledge = new String();
        for (String line : Files.readAllLines(knowledgeFile.toPath()))
        {
            // In the ARFF file, header lines start with @ and blank lines separate blocks, so only
            // the comma-separated data rows are changed.
            if (!line.isEmpty() && !line.startsWith("@"))
            {
                String[] values = line.split(",");
                // Each row gets 2 at index 5 and its boolean at index 7 flipped, and the result is
                // loaded into the same student.
                values[5] = "2";
                values[7] = Boolean.toString(!Boolean.parseBoolean(values[7]));
                line = String.join(",", values);
            }
            oppositeKnowledge += line + "\n";
        }
        File oppositeKnowledgeFile = temporaryFolder.newFile("narrow.arff");
        Files.writeString(oppositeKnowledgeFile.toPath(), oppositeKnowledge);
        student.loadKnowledgeForTraining(oppositeKnowledgeFile);

        GridView gridView = open(() -> new GridView(4, 2, points, TITLE, false, student));
        click(gridView, "questionStudentMenuItem");
        List<String> answersAboutA = answers(gridView, "0 0");
        // A (0,0) and B (3,1) on this 4-wide grid must be answered as first taught, not as the
        // flipped rows say.
        assertTrue(answersAboutA.toString(), answersAboutA.containsAll(Arrays.asList("A jest na lewo od B", "A jest powyżej od B")));
    }

    @Test
    public void showModelTogglesPrintingTheModelOnTraining()
    {
        Student student = new Student();
        GridView gridView = open(() -> new GridView(5, 5, TEACHING_GRID, TITLE, false, student));
        JCheckBoxMenuItem showModelMenuItem = find(gridView, "showModelMenuItem", JCheckBoxMenuItem.class);
        assertFalse(showModelMenuItem.isSelected());

        click(showModelMenuItem);
        // The check box and the student's isShowModelEnabled flag change together on each click.
        assertTrue(student.isShowModelEnabled);
        assertTrue(showModelMenuItem.isSelected());
        // The message is printed only when teaching with the option on.
        assertTrue(printedWhileTeaching(gridView).contains("Classifier Built Successful"));

        click(showModelMenuItem);
        assertFalse(student.isShowModelEnabled);
        assertFalse(showModelMenuItem.isSelected());
        assertFalse(printedWhileTeaching(gridView).contains("Classifier Built Successful"));
    }

    private static String printedWhileTeaching(GridView gridView)
    {
        // System.out is swapped for a capture buffer and restored in finally, so a failed teach
        // cannot leave later output captured.
        PrintStream standardOutput = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Auto-flush makes each println reach the buffer before it is read.
        System.setOut(new PrintStream(printed, true));
        try
        {
            teach(gridView, "0 0", sentencesAbout(TEACHING_GRID));
        }
        finally
        {
            System.setOut(standardOutput);
        }
        return printed.toString();
    }

    @Test
    public void eachAlgorithmItemSetsItsOwnAlgorithmAndIsTheOnlyOneChecked()
    {
        Student student = new Student();
        GridView gridView = open(() -> new GridView(5, 5, TEACHING_GRID, TITLE, false, student));
        JMenu selectLearningAlgorithmMenu = find(gridView, "selectLearningAlgorithmMenu", JMenu.class);
        List<JCheckBoxMenuItem> algorithmItems = findAll(selectLearningAlgorithmMenu, JCheckBoxMenuItem.class);
        // The menu has 26 algorithm items, and at the start only the J48 item is checked.
        assertEquals(26, algorithmItems.size());
        assertEquals(Arrays.asList(find(gridView, "j48MenuItem", JCheckBoxMenuItem.class)), checked(algorithmItems));

        Set<LearningAlgorithm> learningAlgorithms = new HashSet<>();
        for (JCheckBoxMenuItem algorithmItem : algorithmItems)
        {
            click(algorithmItem);
            // Clicking any item unchecks every other one.
            assertEquals(Arrays.asList(algorithmItem), checked(algorithmItems));
            learningAlgorithms.add(student.getLearningAlgorithm());
        }
        // 26 clicks gave 26 distinct algorithms, so no two items set the same one.
        assertEquals(26, learningAlgorithms.size());

        click(gridView, "selectAtRandomMenuItem");
        // A random pick still leaves exactly one item checked.
        assertEquals(1, checked(algorithmItems).size());

        click(gridView, "naiveBayesMenuItem");
        assertEquals(LearningAlgorithm.BAYESIAN_NAIVE_BAYES, student.getLearningAlgorithm());
        // Teaching and questioning still work once the naive Bayes algorithm is chosen.
        teach(gridView, "0 0", sentencesAbout(TEACHING_GRID));
        click(gridView, "questionStudentMenuItem");
        List<String> answersAboutA = answers(gridView, "0 0");
        assertTrue(answersAboutA.toString(), answersAboutA.containsAll(Arrays.asList("A jest na lewo od B", "A jest powyżej od B")));
    }

    private static List<JCheckBoxMenuItem> checked(List<JCheckBoxMenuItem> algorithmItems)
    {
        List<JCheckBoxMenuItem> checkedItems = new ArrayList<>();
        for (JCheckBoxMenuItem algorithmItem : algorithmItems)
        {
            if (algorithmItem.isSelected())
            {
                checkedItems.add(algorithmItem);
            }
        }
        return checkedItems;
    }

    @Test
    public void loadedKnowledgeIsKeptByLaterTeachingAndBySaveKnowledge() throws Exception
    {
        GridView gridView = open(() -> new GridView(5, 5, TEACHING_GRID, TITLE, false, new Student()));
        teach(gridView, "0 0", sentencesAbout(TEACHING_GRID));
        File taughtFile = new File(temporaryFolder.getRoot(), "taught.arff");
        clickAndChoose(gridView, "saveKnowledgeMenuItem", taughtFile);
        // Teaching on the 5 by 5 grid must produce blocks for the lewo and powyżej relations.
        Map<String, List<String>> taughtRows = rowsByRelation(taughtFile);
        assertTrue(taughtRows.keySet().containsAll(Arrays.asList("lewo", "powyżej")));

        Point[] otherPoints = {new Point(3, 3), new Point(0, 1), new Point(1, 0)};
        GridView otherGridView = open(() -> new GridView(4, 4, otherPoints, TITLE, false, new Student()));
        // The second view loads that file first and is only then taught on its own 4 by 4 grid.
        clickAndChoose(otherGridView, "loadKnowledgeMenuItem", taughtFile);
        teach(otherGridView, "3 3", sentencesAbout(otherPoints));
        File keptFile = new File(temporaryFolder.getRoot(), "kept.arff");
        clickAndChoose(otherGridView, "saveKnowledgeMenuItem", keptFile);
        Map<String, List<String>> keptRows = rowsByRelation(keptFile);

        for (String relation : taughtRows.keySet())
        {
            List<String> rows = keptRows.get(relation);
            // Every row of each loaded relation must survive the later teaching and saving.
            assertTrue(relation, rows.containsAll(taughtRows.get(relation)));
            // At least one row must also have 4,4 side by side, as rows taught on the 4 by 4 grid
            // are expected to.
            assertTrue(relation, rows.stream().anyMatch(row -> row.contains(",4,4,")));
        }
    }

    /** The data rows of each @relation block; every block has its @data line. */
    private static Map<String, List<String>> rowsByRelation(File arffFile) throws Exception
    {
        Map<String, List<String>> rowsByRelation = new LinkedHashMap<>();
        // rows is null while inside a block's header, so @attribute lines and blank lines are
        // never taken as data rows.
        List<String> rows = null;
        for (String line : Files.readAllLines(arffFile.toPath()))
        {
            if (line.startsWith("@relation "))
            {
                String relation = line.substring("@relation ".length());
                // A relation named twice in one file fails, so each text's knowledge must be saved
                // as a single block.
                assertFalse("one block for " + relation, rowsByRelation.containsKey(relation));
                rows = null;
                rowsByRelation.put(relation, new ArrayList<>());
            }
            else if (line.equals("@data"))
            {
                // LinkedHashMap keeps insertion order, so its last key is the relation whose
                // header this @data line ends.
                rows = rowsByRelation.get(new ArrayList<>(rowsByRelation.keySet()).get(rowsByRelation.size() - 1));
            }
            else if (rows != null && !line.isEmpty())
            {
                rows.add(line);
            }
        }
        for (Map.Entry<String, List<String>> relationRows : rowsByRelation.entrySet())
        {
            // An empty list here means a block had no @data line or no rows after it.
            assertFalse(relationRows.getKey(), relationRows.getValue().isEmpty());
        }
        return rowsByRelation;
    }

    @Test
    public void learningFromSentencesOfAnotherGridAnswersOnThisGrid() throws Exception
    {
        File conceptsFile = generateConcepts(temporaryFolder, EVERY_RELATION_GRID);
        GridView gridView = open(() -> new GridView(5, 5, TEACHING_GRID, TITLE, false, new Student()));
        // The concepts file was made on EVERY_RELATION_GRID, and the questions are asked on
        // TEACHING_GRID, so the knowledge has to carry over to other point positions.
        clickAndChoose(gridView, "learnFromSentencesBasedOnOtherGridMenuItem", conceptsFile);
        click(gridView, "questionStudentMenuItem");
        List<String> answersAboutA = answers(gridView, "0 0");
        // A (0,0) and B (2,3) are two columns and three rows apart, so A is left of and above B
        // and they do not touch.
        assertTrue(answersAboutA.toString(), answersAboutA.containsAll(Arrays.asList("A jest na lewo od B", "A nie jest na prawo od B",
                "A jest powyżej od B", "A nie jest poniżej od B", "A nie styka się z B")));
    }

    @Test
    public void helpAndAboutOpenInTheGridAndInTheTeachingAndAnswerViews()
    {
        GridView gridView = open(() -> new GridView(5, 5, TEACHING_GRID, TITLE, false, new Student()));
        clickAndAwait(gridView, "helpForThisScreenMenuItem", HelpBox.class);
        clickAndAwait(gridView, "aboutMenuItem", AboutBox.class);

        // Right after construction, a cell click opens the teaching view, which has its own About
        // item.
        TeachStudentConceptsView teachView = clickAndAwait(gridView, "0 0", TeachStudentConceptsView.class);
        clickAndAwait(teachView, "aboutMenuItem", AboutBox.class);

        click(gridView, "questionStudentMenuItem");
        StudentAnswersView answersView = clickAndAwait(gridView, "0 0", StudentAnswersView.class);
        clickAndAwait(answersView, "aboutMenuItem", AboutBox.class);
    }
}
