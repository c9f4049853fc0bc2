/*
 * Runs the applet the way an embedding host would: it builds the applet inside a frame, commits
 * sizes into its fields, clicks generate, and checks the grid window that opens. The host part
 * sits in a lambda passed to fromEdt, and the applet it returns is what later lookups search. The
 * grid window must keep the student menu but drop the program menu and the file items for
 * knowledge.
 */
package torvetor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static torvetor.SwingTestSupport.*;

import java.util.Arrays;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Test;

public class TorveTorAppletTest
{
    @After
    public void closeWindows()
    {
        disposeAllWindows();
    }

    @Test
    public void generateGridInTheHostOpensAGridInAppletMode()
    {
        // The host's part, as in examples/TorveTorAppletHost.java.
        TorveTorApplet torveTorApplet = fromEdt(() ->
        {
            JFrame hostFrame = new JFrame("Sentence Learner Applet");
            TorveTorApplet applet = new TorveTorApplet();
            applet.init();
            hostFrame.add(applet);
            hostFrame.pack();
            hostFrame.setVisible(true);
            return applet;
        });
        commit(find(torveTorApplet, "numberOfColumnsTextField", JTextField.class), "3");
        commit(find(torveTorApplet, "numberOfRowsTextField", JTextField.class), "1");
        commit(find(torveTorApplet, "numberOfPointsTextField", JTextField.class), "27");
        // A committed row count of 1 reads back as 2, the same lower bound the application test
        // shows for 0.
        assertEquals("2", find(torveTorApplet, "numberOfRowsTextField", JTextField.class).getText());
        // Points are recommitted to 4, so the 3 by 2 grid of 6 cells holds letters A to D.
        commit(find(torveTorApplet, "numberOfPointsTextField", JTextField.class), "4");

        GridView gridView = clickAndAwait(torveTorApplet, "generateGridButton", GridView.class);
        assertEquals("Grid View - Sentence Learner Applet", gridView.getTitle());
        // The grid is 3 columns by 2 rows after clamping, which gives 6 cell buttons.
        assertEquals(6, TorveTorApplicationTest.gridButtons(gridView).size());
        assertEquals(Arrays.asList("A", "B", "C", "D"), TorveTorApplicationTest.letters(gridView));
        // A null here means no component of that name exists in the grid window.
        assertEquals(null, findOrNull(gridView, "programMenu", JMenu.class));
        for (String fileItemName : Arrays.asList("loadKnowledgeMenuItem", "saveKnowledgeMenuItem", "learnFromSentencesBasedOnOtherGridMenuItem"))
        {
            assertEquals(null, findOrNull(gridView, fileItemName, JMenuItem.class));
        }
        assertTrue(findOrNull(gridView, "studentMenu", JMenu.class) != null);
    }
}
