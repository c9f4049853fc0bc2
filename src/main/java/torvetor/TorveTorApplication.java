/*
 * Main window of the program: the user sets column, row and point counts, then opens a new grid,
 * loads a saved grid, or loads a grid plus sentences for learning. Focus-lost handlers parse and
 * clamp each text field into the matching int field. Generate grid builds a GridView from those
 * ints, and Load grid view builds one from a file read through GridViewFileFilter. The third
 * button reads a file whose first non-empty line is grid data and whose later lines are sentences,
 * then opens a ConceptsForLearningView. One Student, created at the end of initComponents, is
 * handed to every GridView this window opens.
 */
package torvetor;

import java.awt.GridLayout;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Scanner;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

public class TorveTorApplication extends JFrame
{

    private javax.swing.JMenu programMenu;
    private javax.swing.JMenuItem exitMenuItem;

    private javax.swing.JMenu helpMenu;
    private javax.swing.JMenuItem aboutMenuItem;
    private AboutBox aboutBox;
    private javax.swing.JMenuItem licenceMenuItem;
    private LicenceBox licenceBox;

    private javax.swing.JFileChooser fileChooser;
    private javax.swing.JMenuBar menuBar;
    private javax.swing.JLabel numberOfColumnsLabel;
    private javax.swing.JTextField numberOfColumnsTextField;
    private javax.swing.JLabel numberOfPointsLabel;
    private javax.swing.JTextField numberOfPointsTextField;
    private javax.swing.JLabel numberOfRowsLabel;
    private javax.swing.JTextField numberOfRowsTextField;
    private javax.swing.JButton generateGridButton;
    private javax.swing.JButton loadGridViewAndGenerateArffFromSentencesButton;
    private javax.swing.JButton loadGridViewButton;
    private javax.swing.JMenuItem helpForThisScreenMenuItem;

    /**
     * The defaults match the text fields' initial "5"; only the focus-lost handlers change these
     * values afterwards.
     */
    private int numberOfPoints = 5;
    private int numberOfRows = 5;
    private int numberOfColumns = 5;

    private GridView gridView;
    private ConceptsForLearningView conceptsForLearningView;
    /**
     * The same Student object is passed to every GridView opened from this window.
     */
    private Student student;

    private ArffFileFilter arffFileFilter;
    private GridViewFileFilter gridViewFileFilter;
    private ConceptsForLearningFileFilter conceptsForLearningFileFilter;

    private String applicationTitle;
    private HelpBox helpBox;

    public TorveTorApplication(String titleString)
    {
        initComponents(titleString);
    }//TorveTorApplication(String titleString)

    private void initComponents(String titleString)
    {
        // Closing the main window ends the program, while the other views only dispose themselves.
        setDefaultCloseOperation(EXIT_ON_CLOSE);

        fileChooser = new JFileChooser();
        arffFileFilter = new ArffFileFilter();
        gridViewFileFilter = new GridViewFileFilter();
        conceptsForLearningFileFilter = new ConceptsForLearningFileFilter();

        numberOfColumnsLabel = new JLabel();
        numberOfColumnsTextField = new JTextField();
        numberOfRowsLabel = new JLabel();
        numberOfRowsTextField = new JTextField();
        numberOfPointsLabel = new JLabel();
        numberOfPointsTextField = new JTextField();
        generateGridButton = new JButton();
        loadGridViewButton = new JButton();
        loadGridViewAndGenerateArffFromSentencesButton = new JButton();
        menuBar = new JMenuBar();
        programMenu = new JMenu();
        exitMenuItem = new JMenuItem();
        helpMenu = new JMenu();
        helpForThisScreenMenuItem = new JMenuItem();
        aboutMenuItem = new JMenuItem();
        licenceMenuItem = new JMenuItem();

        applicationTitle = titleString;

        setName("mainFrame");
        setTitle(titleString);

        numberOfColumnsLabel.setText("Number of columns");
        numberOfColumnsLabel.setName("numberOfColumnsLabel");

        numberOfColumnsTextField.setText("5");
        numberOfColumnsTextField.setName("numberOfColumnsTextField");
        // Tab order cycles through columns, rows, points, Generate grid, Load grid view and the
        // .arff button, then back to columns.
        numberOfColumnsTextField.setNextFocusableComponent(numberOfRowsTextField);
        // A value is committed when its field loses focus, not on each keystroke.
        numberOfColumnsTextField.addFocusListener(new java.awt.event.FocusAdapter()
        {
            @Override
            public void focusLost(java.awt.event.FocusEvent evt)
            {
                numberOfColumnsTextFieldFocusLost();
            }//focusLost(java.awt.event.FocusEvent evt)
        });//numberOfColumnsTextField.addFocusListener(new java.awt.event.FocusAdapter()

        numberOfRowsLabel.setText("Number of rows");
        numberOfRowsLabel.setName("numberOfRowsLabel");

        numberOfRowsTextField.setText("5");
        numberOfRowsTextField.setName("numberOfRowsTextField");
        numberOfRowsTextField.setNextFocusableComponent(numberOfPointsTextField);
        numberOfRowsTextField.addFocusListener(new java.awt.event.FocusAdapter()
        {
            @Override
            public void focusLost(java.awt.event.FocusEvent evt)
            {
                numberOfRowsTextFieldFocusLost();
            }//focusLost(java.awt.event.FocusEvent evt)
        });//numberOfRowsTextField.addFocusListener(new java.awt.event.FocusAdapter()

        numberOfPointsLabel.setText("Number of points");
        numberOfPointsLabel.setName("numberOfPointsLabel");

        numberOfPointsTextField.setText("5");
        numberOfPointsTextField.setName("numberOfPointsTextField");
        numberOfPointsTextField.setNextFocusableComponent(generateGridButton);
        numberOfPointsTextField.addFocusListener(new java.awt.event.FocusAdapter()
        {
            @Override
            public void focusLost(java.awt.event.FocusEvent evt)
            {
                numberOfPointsTextFieldFocusLost();
            }//focusLost(java.awt.event.FocusEvent evt)
        });//numberOfPointsTextField.addFocusListener(new java.awt.event.FocusAdapter()

        generateGridButton.setText("Generate grid");
        generateGridButton.setName("generateGridButton");
        generateGridButton.setNextFocusableComponent(loadGridViewButton);
        generateGridButton.addActionListener(new java.awt.event.ActionListener()
        {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                generateGridButtonActionPerformed();
            }//actionPerformed(java.awt.event.ActionEvent evt)
        });//generateGridButton.addActionListener(new java.awt.event.ActionListener()

        loadGridViewButton.setText("Load grid view");
        loadGridViewButton.setName("loadGridViewButton");
        loadGridViewButton.setNextFocusableComponent(loadGridViewAndGenerateArffFromSentencesButton);
        loadGridViewButton.addActionListener(new java.awt.event.ActionListener()
        {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                loadGridViewButtonActionPerformed();
            }//actionPerformed(java.awt.event.ActionEvent evt)
        });//loadGridViewButton.addActionListener(new java.awt.event.ActionListener()

        loadGridViewAndGenerateArffFromSentencesButton.setText("Load grid view and generate .arff from sentences");
        loadGridViewAndGenerateArffFromSentencesButton.setName("loadGridViewAndGenerateArffFromSentencesButton");
        loadGridViewAndGenerateArffFromSentencesButton.setNextFocusableComponent(numberOfColumnsTextField);
        loadGridViewAndGenerateArffFromSentencesButton.addActionListener(new java.awt.event.ActionListener()
        {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                loadGridViewAndGenerateArffFromSentencesButtonActionPerformed();
            }
        });

        // Five rows by two columns, filled left to right: three label/field pairs, then the Load
        // grid view and Generate grid buttons, then the .arff button with an empty label filling
        // the tenth cell.
        setLayout(new GridLayout(5, 2));

        add(numberOfColumnsLabel);
        add(numberOfColumnsTextField);
        add(numberOfRowsLabel);
        add(numberOfRowsTextField);
        add(numberOfPointsLabel);
        add(numberOfPointsTextField);
        add(loadGridViewButton);
        add(generateGridButton);
        add(loadGridViewAndGenerateArffFromSentencesButton);
        add(new JLabel());

        menuBar.setName("menuBar");
        // Sets the menu bar's preferred size to 250 by 21 pixels, which pack() takes into account.
        menuBar.setPreferredSize(new java.awt.Dimension(250, 21));

        programMenu.setText("Program");
        programMenu.setName("programMenu");

        exitMenuItem.setText("Exit");
        exitMenuItem.setName("exitMenuItem");
        exitMenuItem.addActionListener(new java.awt.event.ActionListener()
        {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent e)
            {
                exitMenuItemActionPerformed();
            }//actionPerformed(java.awt.event.ActionEvent e)
        });//exitMenuItem.addActionListener(new java.awt.event.ActionListener()
        programMenu.add(exitMenuItem);

        menuBar.add(programMenu);

        helpMenu.setText("Help");
        helpMenu.setName("helpMenu");

        // F1 opens this screen's help without going through the menu.
        helpForThisScreenMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0));
        helpForThisScreenMenuItem.setText("Help for this screen");
        helpForThisScreenMenuItem.setName("helpForThisScreenMenuItem");
        helpForThisScreenMenuItem.addActionListener(new java.awt.event.ActionListener()
        {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                helpForThisScreenMenuItemActionPerformed();
            }//actionPerformed(java.awt.event.ActionEvent evt)
        });//helpForThisScreenMenuItem.addActionListener(new java.awt.event.ActionListener()
        helpMenu.add(helpForThisScreenMenuItem);

        aboutMenuItem.setText("About");
        aboutMenuItem.setName("aboutMenuItem");
        aboutMenuItem.addActionListener(new java.awt.event.ActionListener()
        {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent e)
            {
                aboutMenuItemActionPerformed();
            }//actionPerformed(java.awt.event.ActionEvent e)
        });//aboutMenuItem.addActionListener(new java.awt.event.ActionListener()
        helpMenu.add(aboutMenuItem);

        licenceMenuItem.setText("Licence");
        licenceMenuItem.setName("licenceMenuItem");
        licenceMenuItem.addActionListener(new java.awt.event.ActionListener()
        {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent e)
            {
                licenceMenuItemActionPerformed();
            }//actionPerformed(java.awt.event.ActionEvent e)
        });//licenceMenuItem.addActionListener(new java.awt.event.ActionListener()
        helpMenu.add(licenceMenuItem);

        menuBar.add(helpMenu);

        setJMenuBar(menuBar);

        pack();

        // The Student is created inside initComponents, before main makes the window visible, so
        // every handler finds it set.
        student = new Student();
        student.isShowModelEnabled = true;
        
    }//private void initComponents(String titleString)

    /**
     * Clamps the point count to 2..26 and rewrites the field to match: "30" becomes 26, "1" or
     * "-4" becomes 2, and "5" stays 5. Unparsable text such as "abc", or an empty field, makes
     * parseInt throw, and the catch puts "2" in the field and 2 in the value.
     */
    private void numberOfPointsTextFieldFocusLost()
    {
        try
        {
            numberOfPoints = Integer.parseInt(numberOfPointsTextField.getText());
            if (numberOfPoints < 2)
            {
                numberOfPoints = 2;
                numberOfPointsTextField.setText("2");
            }//if (numberOfPoints < 2)
            else
            {
                if (numberOfPoints > 26)
                {
                    numberOfPointsTextField.setText("26");
                    numberOfPoints = 26;
                }//if (numberOfPoints > 26)
            }//else
        }//try
        catch (Exception e)
        {
            // Focus is pulled back to the field so that the replaced value is in front of the
            // user.
            numberOfPointsTextField.grabFocus();
            numberOfPointsTextField.setText("2");
            numberOfPoints = 2;
        }//catch (Exception e)

    }//private void numberOfPointsTextFieldFocusLost()

    /**
     * Same parsing as the point count, but with only a lower bound of 2, so any larger int, e.g.
     * 500, is kept.
     */
    private void numberOfColumnsTextFieldFocusLost()
    {
        try
        {
            numberOfColumns = Integer.parseInt(numberOfColumnsTextField.getText());
            if (numberOfColumns < 2)
            {
                numberOfColumns = 2;
                numberOfColumnsTextField.setText("2");
            }//if (numberOfColumns < 2)
        }//try
        catch (Exception e)
        {
            numberOfColumnsTextField.grabFocus();
            numberOfColumnsTextField.setText("2");
            numberOfColumns = 2;
        }//catch (Exception e)

    }//private void numberOfColumnsTextFieldFocusLost()

    /**
     * Rows follow the column rules: at least 2, no upper limit, and 2 on unparsable text.
     */
    private void numberOfRowsTextFieldFocusLost()
    {
        try
        {
            numberOfRows = Integer.parseInt(numberOfRowsTextField.getText());
            if (numberOfRows < 2)
            {
                numberOfRows = 2;
                numberOfRowsTextField.setText("2");
            }//if (numberOfRows < 2)
        }//try
        catch (Exception e)
        {
            numberOfRowsTextField.grabFocus();
            numberOfRowsTextField.setText("2");
            numberOfRows = 2;
        }//catch (Exception e)
    }//private void numberOfRowsTextFieldFocusLost()

    private void generateGridButtonActionPerformed()
    {
        // Uses the last committed counts and the shared student; the new GridView replaces the
        // reference to any earlier one, which is not closed here.
        gridView = new GridView(numberOfColumns, numberOfRows, numberOfPoints, applicationTitle, false, false, student);
        gridView.setVisible(true);
    }//private void generateGridButtonActionPerformed()

    private void loadGridViewButtonActionPerformed()
    {
        // The three focus handlers run first so the int fields agree with the text, even though
        // the loaded view takes its sizes from the file.
        fileChooser.setFileFilter(gridViewFileFilter);
        numberOfColumnsTextFieldFocusLost();
        numberOfPointsTextFieldFocusLost();
        numberOfRowsTextFieldFocusLost();
        if (fileChooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION)
        {
            File file = fileChooser.getSelectedFile();
            // An unreadable file or a cancelled dialog does nothing and shows no message.
            if (file.canRead())
            {
                try
                {
                    // A Scanner that cannot open the file throws FileNotFoundException, an
                    // IOException, which is only logged.
                    GridViewData gridViewData = GridViewFileFilter.toGridViewData(new Scanner(file));
                    gridView = new GridView(gridViewData, applicationTitle, false, student);
                    gridView.setVisible(true);
                }//try
                catch (IOException ex)
                {
                    Logger.getLogger(TorveTorApplication.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
        }

    }//private void loadGridViewButtonActionPerformed()

    private void helpForThisScreenMenuItemActionPerformed()
    {
        helpBox = new HelpBox("PhraseAndKeywordLearnerView", null);
        helpBox.setVisible(true);
    }//private void helpForThisScreenMenuItemActionPerformed()

    /**
     * The expected file holds blank lines, then one line of grid data, then sentences one per
     * line. Worked case: the lines "", "<grid>", "the cat", "", "the dog", "" give grid data from
     * "<grid>" and the sentences "the cat" and "the dog". An exception not caught inside, such as
     * one thrown by a parser, ends in the error dialog at the bottom.
     */
    private void loadGridViewAndGenerateArffFromSentencesButtonActionPerformed()
    {
        fileChooser.setFileFilter(conceptsForLearningFileFilter);
        // Starts empty so the first loop reads at least one line.
        String data = new String();
        GridViewData gridViewData = null;
        ArrayList<String> sentenceData = new ArrayList<>();
        try
        {
            if (fileChooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION)
            {
                File file = fileChooser.getSelectedFile();
                if (file.canRead())
                {
                    try (Scanner scanner = new Scanner(file))
                    {
                        // the first non-empty line holds the grid view data
                        while (scanner.hasNext() && data.trim().isEmpty())
                        {
                            // hasNext() looks for a remaining non-whitespace token, so this loop
                            // stops on the first non-empty line, and a file of only blank lines
                            // leaves data empty.
                            data = scanner.nextLine().trim();
                        }

                        // If the first non-empty line yields a null GridViewData, the nested if
                        // skips reading sentences and no view opens.
                        gridViewData = GridViewFileFilter.toGridViewData(data);
                        if(gridViewData != null)
                        if (scanner.hasNext())
                        {
                            // every following non-empty line is a sentence
                            do
                            {
                                // hasNext() is true only while non-whitespace text remains, so a
                                // blank line read here always has text after it and is skipped by
                                // continue, which jumps to the loop test. Trailing blank lines end
                                // the loop, so no empty sentence is stored.
                                data = scanner.nextLine().trim();
                                if (data.isEmpty() && scanner.hasNext())
                                {
                                    continue;
                                }//if (data.isEmpty() && scanner.hasNext())
                                sentenceData.add(data);
                            } while (scanner.hasNext());
                        }//if(scanner.hasNext())
                    }//try
                    catch (IOException ex)
                    {
                        Logger.getLogger(TorveTorApplication.class.getName()).log(Level.SEVERE, null, ex);
                    }
                    // The view opens only with a parsed grid and at least one sentence; otherwise
                    // the action ends without a message.
                    if(sentenceData.size() > 0 && gridViewData != null)
                    {
                    conceptsForLearningView = new ConceptsForLearningView(sentenceData, gridViewData, applicationTitle, false, null);
                    conceptsForLearningView.setVisible(true);
                    }
                }
            }
        } catch (Exception e)
        {
            Logger.getLogger(TorveTorApplication.class.getName()).log(Level.SEVERE, null, e);
            // Any other exception, including one from the parsers, is logged and shown to the user
            // with the exception text.
            JOptionPane.showMessageDialog(this, "The sentences could not be read: " + e, applicationTitle, JOptionPane.ERROR_MESSAGE);
        }        
    }

    private void exitMenuItemActionPerformed()
    {
        System.exit(0);
    }//private void exitMenuItemActionPerformed()

    private void aboutMenuItemActionPerformed()
    {
        aboutBox = new AboutBox(applicationTitle);
        aboutBox.setVisible(true);
    }//private void aboutMenuItemActionPerformed()

    private void licenceMenuItemActionPerformed()
    {
        // Each click builds a new LicenceBox.
        licenceBox = new LicenceBox();
        licenceBox.setVisible(true);
    }//private void licenceMenuItemActionPerformed()

    public static void main(String args[])
    {
        // The title given here becomes applicationTitle, which is passed on to the views and the
        // AboutBox opened from this window.
        TorveTorApplication torveTorApplication = new TorveTorApplication("Sentence Learner Application");
        torveTorApplication.setVisible(true);
    }

}//public class TorveTorApplication extends javax.swing.JFrame
