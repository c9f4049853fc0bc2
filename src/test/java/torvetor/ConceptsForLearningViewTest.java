/*
 * Checks the view that lists sentences generated from a grid. With nothing checked, its learn
 * button opens nothing; with every box checked, it teaches the given Student and gives way to a
 * read-only GridView of the same points. The sentences come from GridViewTest.generateConcepts,
 * and the windows are found by component name and disposed after each test. It also checks that
 * Help and About open their boxes, and how Parser.parseString splits text into words and runs of
 * words.
 */
package torvetor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static torvetor.SwingTestSupport.*;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import javax.swing.JCheckBox;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ConceptsForLearningViewTest
{
    @Rule
    public TemporaryFolder temporaryFolder = new TemporaryFolder();

    @After
    public void closeWindows()
    {
        disposeAllWindows();
    }

    @Test
    public void learnSelectedConceptsTeachesTheStudentAndOpensAReadOnlyGrid() throws Exception
    {
        File conceptsFile = GridViewTest.generateConcepts(temporaryFolder, GridViewTest.EVERY_RELATION_GRID);
        List<String> lines = Files.readAllLines(conceptsFile.toPath());
        // The first line of a concepts file is the path of the grid file written beside it, so
        // only the lines after it are sentences.
        ArrayList<String> sentences = new ArrayList<>(lines.subList(1, lines.size()));
        GridViewData gridViewData = new GridViewData(5, 5, GridViewTest.EVERY_RELATION_GRID);
        Student student = new Student();
        // The view is built and shown on the event thread, and the same Student is kept so it can
        // be asked questions after the learn button is used.
        ConceptsForLearningView conceptsView = fromEdt(() ->
        {
            ConceptsForLearningView view = new ConceptsForLearningView(sentences, gridViewData, GridViewTest.TITLE, true, student);
            view.setVisible(true);
            return view;
        });

        // Nothing checked: nothing learned, no grid.
        Set<Window> before = shownWindows();
        click(conceptsView, "learnSelectedConceptsFromSentencesButton");
        assertTrue(newWindows(GridView.class, before).isEmpty());
        assertTrue(conceptsView.isShowing());

        onEdt(() -> findAll(conceptsView, JCheckBox.class).forEach(checkBox -> checkBox.setSelected(true)));
        click(conceptsView, "learnSelectedConceptsFromSentencesButton");
        // before still holds the windows shown before both clicks, so the one new GridView can
        // only come from the second click.
        GridView gridView = awaitNewWindow(GridView.class, before);
        assertTrue(gridView.getTitle().startsWith("*Read Only*"));
        List<String> menus = new ArrayList<>();
        for (JMenu menu : findAll(find(gridView, "menuBar", JMenuBar.class), JMenu.class))
        {
            menus.add(menu.getText());
        }
        assertEquals(Arrays.asList("Program", "Help"), menus);
        // A read-only grid keeps just the Program and Help menus and has no save item; findOrNull
        // gives null here instead of failing.
        assertEquals(null, findOrNull(gridView, "saveGridViewMenuItem", JMenuItem.class));
        assertEquals(GridViewTest.EVERY_RELATION_GRID, gridView.getPoints());
        // Not displayable means the concepts view was disposed, not merely hidden.
        assertTrue(!conceptsView.isDisplayable());

        // Asks about point A against every point of the same grid: A at (0,0) and B at (1,0) share
        // a row and touch, and A is not right of B.
        List<String> answers = student.answerQuestionForSelectedPointToAllPointsAndAllConceptTexts('A', GridViewTest.EVERY_RELATION_GRID, 5, 5);
        assertTrue(answers.toString(), answers.containsAll(Arrays.asList("A jest w tym samym rzędzie co B", "A styka się z B", "A nie jest na prawo od B")));
    }

    @Test
    public void helpAndAboutOpenTheirBoxes() throws Exception
    {
        File conceptsFile = GridViewTest.generateConcepts(temporaryFolder, GridViewTest.EVERY_RELATION_GRID);
        List<String> lines = Files.readAllLines(conceptsFile.toPath());
        ArrayList<String> sentences = new ArrayList<>(lines.subList(1, lines.size()));
        // Built with false and no Student, the view still opens its Help and About boxes.
        ConceptsForLearningView conceptsView = fromEdt(() -> new ConceptsForLearningView(sentences,
                new GridViewData(5, 5, GridViewTest.EVERY_RELATION_GRID), GridViewTest.TITLE, false, null));
        clickAndAwait(conceptsView, "helpForThisScreenMenuItem", HelpBox.class);
        clickAndAwait(conceptsView, "aboutMenuItem", AboutBox.class);
    }

    @Test
    public void parseStringGivesTheWordsWithoutPointNamesAndTheirRuns()
    {
        // Point names and the closing mark are dropped, leaving four words. Every run of two or
        // more neighbouring words follows, ordered by where it starts, so 4 words give 4 + 3 + 2 +
        // 1 = 10 entries.
        assertEquals(Arrays.asList("jest", "na", "lewo", "od", "jest na", "jest na lewo", "jest na lewo od", "na lewo", "na lewo od", "lewo od"),
                Parser.parseString("A jest na lewo od B."));
        // Words come back lower-cased, so Jest is listed as jest.
        assertEquals(Arrays.asList("jest", "obok", "jest obok"), Parser.parseString("Z Jest obok C."));
        assertTrue(Parser.parseString("").isEmpty());
        // Several sentences: no empty word, and no copy of the whole text for the closing mark.
        for (String sentences : Arrays.asList("A jest obok B. C jest nad D?", "A jest obok B, C jest nad D!"))
        {
            assertEquals(Arrays.asList("jest", "obok", "jest", "nad", "jest obok", "jest obok jest", "jest obok jest nad", "obok jest",
                    "obok jest nad", "jest nad"), Parser.parseString(sentences));
        }
        // Runs join words across sentence ends and across dropped names, so obok and jest become
        // neighbours once A and B are removed.
        assertEquals(Arrays.asList("obok", "jest", "obok jest"), Parser.parseString("Obok. A jest B "));
    }
}
