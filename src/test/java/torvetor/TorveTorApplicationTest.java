/*
 * Tests the main window end to end through the Swing test helpers. Each test gets a fresh visible
 * window from startMainWindow, and closeWindows disposes every window afterwards. Tests commit
 * values into the size fields, click buttons, pick files with clickAndChoose, and take a snapshot
 * of the shown windows before a click so the window it opens can be awaited. Input files go into a
 * temporary folder made for each test. The static helpers gridButtons and letters are shared with
 * the applet test.
 */
package torvetor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static torvetor.SwingTestSupport.*;

import java.awt.Point;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TorveTorApplicationTest
{
    /**
     * JUnit creates this folder before each test and deletes it afterwards, so the files written
     * by one test never reach another.
     */
    @Rule
    public TemporaryFolder temporaryFolder = new TemporaryFolder();

    /**
     * Set anew before each test by startMainWindow and searched by the field helper.
     */
    private TorveTorApplication mainWindow;

    @Before
    public void startMainWindow()
    {
        mainWindow = fromEdt(() ->
        {
            TorveTorApplication torveTorApplication = new TorveTorApplication("Sentence Learner Application");
            torveTorApplication.setVisible(true);
            return torveTorApplication;
        });
    }

    @After
    public void closeWindows()
    {
        disposeAllWindows();
    }

    /**
     * Looks up one of the main window's text fields by its component name.
     */
    private JTextField field(String name)
    {
        return find(mainWindow, name, JTextField.class);
    }

    @Test
    public void startShowsTheFieldsButtonsAndMenus()
    {
        assertEquals("Sentence Learner Application", mainWindow.getTitle());
        assertEquals("Number of columns", find(mainWindow, "numberOfColumnsLabel", JLabel.class).getText());
        assertEquals("Number of rows", find(mainWindow, "numberOfRowsLabel", JLabel.class).getText());
        assertEquals("Number of points", find(mainWindow, "numberOfPointsLabel", JLabel.class).getText());
        for (String name : Arrays.asList("numberOfColumnsTextField", "numberOfRowsTextField", "numberOfPointsTextField"))
        {
            // All three size fields start at 5.
            assertEquals("5", field(name).getText());
        }
        assertEquals("Load grid view", find(mainWindow, "loadGridViewButton", JButton.class).getText());
        assertEquals("Generate grid", find(mainWindow, "generateGridButton", JButton.class).getText());
        assertEquals("Load grid view and generate .arff from sentences",
                find(mainWindow, "loadGridViewAndGenerateArffFromSentencesButton", JButton.class).getText());
        assertEquals("Program", find(mainWindow, "programMenu", JMenu.class).getText());
        assertEquals("Exit", find(mainWindow, "exitMenuItem", JMenuItem.class).getText());
        assertEquals("Help", find(mainWindow, "helpMenu", JMenu.class).getText());
    }

    @Test
    public void fieldsClampTheirValueWhenTheFocusLeaves()
    {
        commit(field("numberOfColumnsTextField"), "1");
        commit(field("numberOfRowsTextField"), "0");
        commit(field("numberOfPointsTextField"), "1");
        // Values below 2 are raised to 2, so both 1 and 0 read back as 2.
        assertEquals("2", field("numberOfColumnsTextField").getText());
        assertEquals("2", field("numberOfRowsTextField").getText());
        assertEquals("2", field("numberOfPointsTextField").getText());

        commit(field("numberOfPointsTextField"), "30");
        // Points stop at 26, while columns take 40 unchanged.
        assertEquals("26", field("numberOfPointsTextField").getText());
        commit(field("numberOfColumnsTextField"), "40");
        assertEquals("40", field("numberOfColumnsTextField").getText());

        commit(field("numberOfColumnsTextField"), "x");
        commit(field("numberOfRowsTextField"), "");
        commit(field("numberOfPointsTextField"), "many");
        // Text that is not a number, including an empty field, falls back to 2.
        assertEquals("2", field("numberOfColumnsTextField").getText());
        assertEquals("2", field("numberOfRowsTextField").getText());
        assertEquals("2", field("numberOfPointsTextField").getText());
    }

    @Test
    public void generateGridOpensAGridOfTheCommittedSizeWithLetteredPoints()
    {
        commit(field("numberOfColumnsTextField"), "4");
        commit(field("numberOfRowsTextField"), "3");
        commit(field("numberOfPointsTextField"), "6");
        // Typed but not committed: the grid keeps the committed 6 points.
        onEdt(() -> field("numberOfPointsTextField").setText("9"));
        GridView gridView = clickAndAwait(mainWindow, "generateGridButton", GridView.class);

        // With 4 columns and 3 rows, the grid has 4 times 3, or 12, cell buttons.
        assertEquals(12, gridButtons(gridView).size());
        // Cell buttons are named by column, then row: "3 2" is the last cell of a 4 by 3 grid, and
        // "2 3" would need a fourth row.
        assertTrue(findOrNull(gridView, "3 2", JButton.class) != null);
        assertTrue(findOrNull(gridView, "2 3", JButton.class) == null);
        // Six letters, A to F, match the committed 6 points and not the typed 9.
        assertEquals(Arrays.asList("A", "B", "C", "D", "E", "F"), letters(gridView));
    }

    /**
     * Keeps only the buttons whose name is two numbers separated by a space, which is how grid
     * cells are named. Other buttons in the grid window are left out.
     */
    static List<JButton> gridButtons(GridView gridView)
    {
        List<JButton> gridButtons = new ArrayList<>();
        for (JButton button : findAll(gridView, JButton.class))
        {
            if (button.getName().matches("\\d+ \\d+"))
            {
                gridButtons.add(button);
            }
        }
        return gridButtons;
    }

    /**
     * Takes every button text in the grid window and keeps single capital letters, which are the
     * point labels. The result is sorted so it does not depend on layout order.
     */
    static List<String> letters(GridView gridView)
    {
        List<String> letters = new ArrayList<>(buttonTexts(gridView));
        letters.removeIf(text -> !text.matches("[A-Z]"));
        Collections.sort(letters);
        return letters;
    }

    @Test
    public void loadGridViewOpensTheGridAndPointsOfTheFile() throws Exception
    {
        File gridViewFile = temporaryFolder.newFile("corner.GridView");
        // The first line gives the grid size as 3 columns by 2 rows, and each following line gives
        // one point.
        Files.writeString(gridViewFile.toPath(), "3,2\n0,0\n2,1\n1,0\n");
        // A snapshot of the windows shown before the click, so awaitNewWindow can tell which
        // window the load opened.
        Set<Window> before = shownWindows();
        clickAndChoose(mainWindow, "loadGridViewButton", gridViewFile);
        GridView gridView = awaitNewWindow(GridView.class, before);

        // The file's 3 by 2 size gives 6 cell buttons.
        assertEquals(6, gridButtons(gridView).size());
        // Points are lettered in file order: the first point gets A, the second B, the third C.
        assertEquals("A", find(gridView, "0 0", JButton.class).getText());
        assertEquals("B", find(gridView, "2 1", JButton.class).getText());
        assertEquals("C", find(gridView, "1 0", JButton.class).getText());
        // getPoints returns the points in the order the file lists them.
        assertArrayEquals(new Point[] {new Point(0, 0), new Point(2, 1), new Point(1, 0)}, gridView.getPoints());
    }

    /** Main window > Load grid view and generate .arff from sentences, with a generated concepts file. */
    private ConceptsForLearningView openConceptsView(Point[] points) throws Exception
    {
        // GridViewTest writes a concepts file for the given points into this test's temporary
        // folder.
        File conceptsFile = GridViewTest.generateConcepts(temporaryFolder, points);
        Set<Window> before = shownWindows();
        clickAndChoose(mainWindow, "loadGridViewAndGenerateArffFromSentencesButton", conceptsFile);
        return awaitNewWindow(ConceptsForLearningView.class, before);
    }

    @Test
    public void conceptsFileOpensOneCheckBoxPerConceptAndCreateArffWritesTheCheckedOnes() throws Exception
    {
        ConceptsForLearningView conceptsView = openConceptsView(GridViewTest.EVERY_RELATION_GRID);
        List<JCheckBox> checkBoxes = findAll(conceptsView, JCheckBox.class);
        // One box for each innate relation and its negation.
        assertEquals(14, checkBoxes.size());

        // Nothing checked: no file dialog, no file.
        Set<Window> before = shownWindows();
        click(conceptsView, "createArffButton");
        // With nothing checked, pressing Create opens no dialog and leaves the view showing.
        assertTrue(newWindows(JDialog.class, before).isEmpty());
        assertTrue(conceptsView.isShowing());

        JCheckBox leftCheckBox = checkBoxes.stream().filter(box -> box.getText().equals("jest na lewo od")).findFirst().get();
        onEdt(() -> leftCheckBox.setSelected(true));
        File arffFile = new File(temporaryFolder.getRoot(), "left.arff");
        clickAndChoose(conceptsView, "createArffButton", arffFile);

        List<String> lines = Files.readAllLines(arffFile.toPath());
        assertEquals("@relation \"jest na lewo od\"", lines.get(0));
        assertEquals("@data", lines.get(1));
        Point[] points = GridViewTest.EVERY_RELATION_GRID;
        // Ordered pairs of distinct points, n times (n minus 1); for two points side by side this
        // is 2.
        int numberOfPairs = points.length * (points.length - 1);
        // Counts the ordered pairs whose first point lies in a column left of the second; for
        // (0,0) and (1,0) that is 1.
        int numberOfLeftPairs = 0;
        for (Point first : points)
        {
            for (Point second : points)
            {
                if (first.x < second.x)
                {
                    numberOfLeftPairs++;
                }
            }
        }
        List<String> rows = lines.subList(2, lines.size());
        // Each left pair acts as one sentence, and each sentence gives one row for every ordered
        // pair. Two points side by side would give 1 times 2, or 2, rows.
        assertEquals(numberOfLeftPairs * numberOfPairs, rows.size());
        int numberOfTrueRows = 0;
        for (String row : rows)
        {
            assertTrue(row, row.contains(",5,5,"));
            // Each row is one that Student > Load knowledge reads back.
            assertEquals(row.endsWith(",true"), TrainingOrClassifiedInnateRelationData.toTrainingObservation(row).getTeacherObservation());
            if (row.endsWith(",true"))
            {
                numberOfTrueRows++;
                assertTrue(row, row.startsWith("LEFT,"));
            }
        }
        // One true row for each sentence, the one of the pair it names.
        assertEquals(numberOfLeftPairs, numberOfTrueRows);
        // Once the file is written, the concepts view is no longer showing.
        assertFalse(conceptsView.isShowing());
    }

    @Test
    public void conceptsOfAGridWithoutEveryRelationOpenTheirCheckBoxes() throws Exception
    {
        // Two points side by side: no pair in one column, none above another.
        ConceptsForLearningView conceptsView = openConceptsView(new Point[] {new Point(0, 0), new Point(1, 0)});
        List<JCheckBox> checkBoxes = findAll(conceptsView, JCheckBox.class);
        // A grid without every relation opens fewer boxes than the 14 of the full grid.
        assertTrue(checkBoxes.size() < 14);
        assertTrue(checkBoxes.stream().anyMatch(box -> box.getText().equals("jest na lewo od")));
        // Two points in different columns share no column, so that relation gets no box.
        assertFalse(checkBoxes.stream().anyMatch(box -> box.getText().equals("jest w tej samej kolumnie co")));
    }

    @Test
    public void cancelClosesTheConceptsView() throws Exception
    {
        ConceptsForLearningView conceptsView = openConceptsView(GridViewTest.EVERY_RELATION_GRID);
        click(conceptsView, "cancelButton");
        // Cancel closes the view without writing a file.
        assertFalse(conceptsView.isShowing());
    }

    @Test
    public void helpForThisScreenAndAboutOpenTheirBoxes()
    {
        // Only checks that the help box opens.
        clickAndAwait(mainWindow, "helpForThisScreenMenuItem", HelpBox.class);

        AboutBox aboutBox = clickAndAwait(mainWindow, "aboutMenuItem", AboutBox.class);
        assertEquals("About: Sentence Learner Application", aboutBox.getTitle());
        click(aboutBox, "closeButton");
        // Not displayable means Close disposed the box rather than just hiding it.
        assertFalse(aboutBox.isDisplayable());
    }

    @Test
    public void licenceOpensTheLicenceBox()
    {
        LicenceBox licenceBox = clickAndAwait(mainWindow, "licenceMenuItem", LicenceBox.class);
        // The licence text is checked only for the word "licence".
        assertTrue(find(licenceBox, "licenceLabel", JLabel.class).getText().contains("licence"));
        click(licenceBox, "closeButton");
        assertFalse(licenceBox.isDisplayable());
    }
}
