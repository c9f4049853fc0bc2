/*
 * Collects sentences typed one per line and hands them to a Student to classify and learn against
 * a grid. The constructor keeps the student, the points and the two grid dimensions, builds the
 * menu bar and lays out a text area above a Teach student button. Pressing the button turns the
 * text into a list of trimmed non-empty lines and wraps the kept grid values in a new
 * GridViewData. It passes both to the student and then disposes the window, so each window teaches
 * once.
 */
package torvetor;

import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JTextArea;
import javax.swing.WindowConstants;

class TeachStudentConceptsView extends JFrame
{

    private AboutBox aboutBox;
    private JMenuItem aboutMenuItem;
    private JMenuItem exitMenuItem;
    private JMenu programMenu;
    private JMenu helpMenu;
    private JMenuBar menuBar;
    private JTextArea textArea;
    private JButton teachStudentButton;
    private int numberOfRelationships;
    private String applicationTitle;
    /**
     * The points and the two dimensions are kept only so the button handler can rebuild a
     * GridViewData when teaching starts.
     */
    private Point[] points;
    private Student student;
    private int horizontalGridDimention;
    private int verticalGridDimention;

    public TeachStudentConceptsView(Student currentStudent, Point[] currentPoints, char pointID, int currentHorizontalGridDimention, int currentVerticalGridDimention, String titleString, boolean isLaunchedAsApplet)
    {
        student = currentStudent;
        points = currentPoints;
        horizontalGridDimention = currentHorizontalGridDimention;
        verticalGridDimention = currentVerticalGridDimention;
        menuBar = new JMenuBar();
        programMenu = new JMenu();
        exitMenuItem = new JMenuItem();
        helpMenu = new JMenu();
        aboutMenuItem = new JMenuItem();

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        applicationTitle = titleString;
        setTitle(titleString);
        setName("Form");

        menuBar.setName("menuBar");
        // Exit is offered only when the view is not launched as an applet; Help with About is
        // always present.
        if (!isLaunchedAsApplet)
        {
            programMenu.setText("Program");
            programMenu.setName("programMenu");

            exitMenuItem.setText("Exit");
            exitMenuItem.setName("exitMenuItem");
            exitMenuItem.addActionListener(new ActionListener()
            {
                @Override
                public void actionPerformed(ActionEvent evt)
                {
                    exitMenuItemActionPerformed();
                }//public void actionPerformed(java.awt.event.ActionEvent evt)
            });//exitMenuItem.addActionListener(new java.awt.event.ActionListener() 
            
            programMenu.add(exitMenuItem);

            menuBar.add(programMenu);
        }//if(!isLaunchedAsApplet)
        helpMenu.setText("Help");
        helpMenu.setName("helpMenu");

        aboutMenuItem.setText("About");
        aboutMenuItem.setName("aboutMenuItem");
        aboutMenuItem.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent evt)
            {
                aboutMenuItemActionPerformed();
            }//public void actionPerformed(java.awt.event.ActionEvent evt)
        });//aboutMenuItem.addActionListener(new java.awt.event.ActionListener()
        
        helpMenu.add(aboutMenuItem);

        menuBar.add(helpMenu);

        setJMenuBar(menuBar);

        // Two rows and one column: the text area takes the top cell and the button the bottom one,
        // both the same size.
        setLayout(new GridLayout(2, 1));
        
        // 50 rows by 20 columns is the preferred size that pack() uses to size the window.
        textArea = new JTextArea(50,20);
        add(textArea);
        
        teachStudentButton = new JButton();
        teachStudentButton.setText("Teach student");
        teachStudentButton.setName("teachStudentButton");
        teachStudentButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                teachStudentButtonActionPerformed();
            }//public void actionPerformed(ActionEvent e)
        });//teachStudentButton.addActionListener(new ActionListener()
        
        
        add(teachStudentButton);

        pack();
        
    }//TeachStudentConceptsView(Student currentStudent, Point[] currentPoints, char pointID, int currentHorizontalGridDimention, int currentVerticalGridDimention, String titleString, boolean isLaunchedAsApplet)

    private void teachStudentButtonActionPerformed()
    {
        // Splitting on "\n" alone leaves any "\r" at line ends, and trim() below removes it along
        // with spaces. Example: " a cat \n\n dog\r" gives the sentences "a cat" and "dog", while
        // an empty text area gives an empty list.
        String[] textFromTextAreaArray = textArea.getText().split("\n");
        ArrayList<String> sentencesFromTextArea = new ArrayList<>();
        for (int lineNumber = 0; lineNumber < textFromTextAreaArray.length; lineNumber++)
        {
            String sentence = textFromTextAreaArray[lineNumber].trim();
            if (!sentence.isEmpty())
            {
                sentencesFromTextArea.add(sentence);
            }//if(!sentence.isEmpty())
        }//for 

        // The student call runs inside the button's event handler, so the window stays open and
        // does not respond until it returns; dispose() then closes only this window.
        student.classifyAndLearnSentencesBasedOnGrid(sentencesFromTextArea, new GridViewData(horizontalGridDimention, verticalGridDimention, points));
        dispose();
    }//private void teachStudentButtonActionPerformed()

    private void aboutMenuItemActionPerformed()
    {
        aboutBox = new AboutBox(applicationTitle);
        aboutBox.setVisible(true);
    }//private void aboutMenuItemActionPerformed()

    private void exitMenuItemActionPerformed()
    {
        System.exit(0);
    }//private void exitMenuItemActionPerformed()

}//class TeachStudentConceptsView extends JFrame
