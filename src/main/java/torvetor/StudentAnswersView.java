/*
 * Shows, one label per row, the answer strings a Student gives when asked about a selected point
 * against all points of a grid. The constructor does all the work. It builds the menus and fetches
 * the strings from the student, using the points and the column and row counts of the
 * GridViewData. It then sizes a one-column grid to the number of strings and packs the frame. The
 * menu handlers open an AboutBox or end the program.
 */
package torvetor;

import java.awt.GridLayout;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

public class StudentAnswersView extends javax.swing.JFrame
{

    private AboutBox aboutBox;
    private javax.swing.JMenuItem aboutMenuItem;
    private javax.swing.JMenuItem exitMenuItem;
    private javax.swing.JMenu programMenu;
    private javax.swing.JMenu helpMenu;
    private javax.swing.JMenuBar menuBar;
    /**
     * Number of answer strings; it sets both the grid's row count and the length of answersLabel.
     */
    private int numberOfAnswers;
    private java.util.ArrayList<String> studentAnswerStringArrayList;
    private javax.swing.JLabel[] answersLabel;
    private String applicationTitle;
    private boolean isApplet;

    public StudentAnswersView(Student student, char pointID, GridViewData gridViewData, String titleString, boolean isLaunchedAsApplet)
    {
        isApplet = isLaunchedAsApplet;
        applicationTitle = titleString;
        menuBar = new JMenuBar();
        programMenu = new JMenu();
        exitMenuItem = new JMenuItem();
        helpMenu = new JMenu();
        aboutMenuItem = new JMenuItem();

        // Closing this window only disposes it; the Exit item below is what ends the whole
        // program.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // No separator is added, so the given title text follows "Student answers" directly.
        setTitle("Student answers" + titleString);
        setName("Form");

        menuBar.setName("menuBar");
        // As an applet, the Program menu with its Exit item, which calls System.exit, is left out;
        // the Help menu is added in both cases.
        if (!isApplet)
        {
            programMenu.setText("Program");
            programMenu.setName("programMenu");

            exitMenuItem.setText("Exit");
            exitMenuItem.setName("exitMenuItem");
            exitMenuItem.addActionListener(new java.awt.event.ActionListener()
            {
                @Override
                public void actionPerformed(java.awt.event.ActionEvent evt)
                {
                    exitMenuItemActionPerformed();
                }//actionPerformed(java.awt.event.ActionEvent evt)
            });//exitMenuItem.addActionListener(new java.awt.event.ActionListener()
            programMenu.add(exitMenuItem);

            menuBar.add(programMenu);
        }//if(!isApplet)
        helpMenu.setText("Help");
        helpMenu.setName("helpMenu");

        aboutMenuItem.setText("About");
        aboutMenuItem.setName("aboutMenuItem");
        aboutMenuItem.addActionListener(new java.awt.event.ActionListener()
        {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent e)
            {
                aboutMenuItemActionPerformed();
            }
        });
        helpMenu.add(aboutMenuItem);

        menuBar.add(helpMenu);

        setJMenuBar(menuBar);
        // The student computes one string per answer; the list must be non-null, as its size is
        // read next.
        studentAnswerStringArrayList = student.answerQuestionForSelectedPointToAllPointsAndAllConceptTexts(pointID,gridViewData.getPoints(), gridViewData.getNumberOfColumns(), gridViewData.getNumberOfRows());
        numberOfAnswers = studentAnswerStringArrayList.size();

        // One column and one row per answer, e.g. three answers give a 3-by-1 grid; with no
        // answers GridLayout(0, 1) is still valid and the frame shows no labels.
        setLayout(new GridLayout(numberOfAnswers, 1));

        answersLabel = new javax.swing.JLabel[numberOfAnswers];

        for (int answerNumber = 0; answerNumber < numberOfAnswers; answerNumber++)
        {
            answersLabel[answerNumber] = new javax.swing.JLabel();
            String studentAnswer = studentAnswerStringArrayList.get(answerNumber);
            // The component name equals the answer text, so equal answers give labels with the
            // same name.
            answersLabel[answerNumber].setName(studentAnswer);
            answersLabel[answerNumber].setText(studentAnswer);
            add(answersLabel[answerNumber]);
        }//for (int answerNumber = 0; answerNumber < numberOfAnswers; answerNumber++)

        pack();
    }//public StudentAnswersView(Student student, char pointID, GridViewData gridViewData, String titleString, boolean isLaunchedAsApplet)

    private void aboutMenuItemActionPerformed()
    {
        // Each click builds a new AboutBox and replaces the reference to any earlier one.
        aboutBox = new AboutBox(applicationTitle);
        aboutBox.setVisible(true);
    }

     private void exitMenuItemActionPerformed()
    {
        System.exit(0);
    }//private void exitMenuItemActionPerformed()

}//public class StudentAnswersView extends javax.swing.JFrame
