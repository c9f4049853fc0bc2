/*
 * Shows a form for the number of columns, rows and points, and opens a GridView built from those
 * numbers when the button is pressed. Each text field checks and corrects its own value when it
 * loses focus, storing the result in a matching int field. The button starts a new thread on this
 * applet, whose run method reads those ints and builds and shows the grid. One Student, created
 * with model display turned off, is handed to every grid the applet opens.
 */
package torvetor;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class TorveTorApplet extends JApplet implements Runnable{
      
    private GridView gridView;
    private String appletTitle;
    
    private Thread thread;
    
    private Student student;
    
/**
 * This method is called from within the init() method to
 * initialize the form.
 *
 * @param   titleString (title for this applet)
 */
private void initComponents (String titleString) {
    numberOfColumnsLabel = new JLabel();
    numberOfColumnsTextField = new JTextField();
    numberOfRowsLabel = new JLabel();
    numberOfRowsTextField = new JTextField();
    numberOfPointsLabel = new JLabel();
    numberOfPointsTextField = new JTextField();
    generateGridButton = new JButton();
    appletTitle = titleString;
    
    
    setName("mainFrame");
    
    // A placeholder thread with no task that is never started, so isAlive() is false on the first
    // press and that press skips the interrupt branch without needing a null check.
    thread = new Thread();
    
    numberOfColumnsLabel.setText("Number of columns");
    numberOfColumnsLabel.setName("numberOfColumnsLabel");
    
    numberOfColumnsTextField.setText("5");
    numberOfColumnsTextField.setName("numberOfColumnsTextField");
    // The focus chain loops through columns, rows, points, the button and back to columns.
    numberOfColumnsTextField.setNextFocusableComponent(numberOfRowsTextField);
    numberOfColumnsTextField.addFocusListener(new FocusAdapter() {
        @Override
        public void focusLost(FocusEvent evt) {
            numberOfColumnsTextFieldFocusLost();
        }
    });
    
    numberOfRowsLabel.setText("Number of rows");
    numberOfRowsLabel.setName("numberOfRowsLabel");
    
    numberOfRowsTextField.setText("5");
    numberOfRowsTextField.setName("numberOfRowsTextField");
    numberOfRowsTextField.setNextFocusableComponent(numberOfPointsTextField);
    numberOfRowsTextField.addFocusListener(new FocusAdapter() {
        @Override
        public void focusLost(FocusEvent evt) {
            numberOfRowsTextFieldFocusLost();
        }
    });
    
    numberOfPointsLabel.setText("Number of points");
    numberOfPointsLabel.setName("numberOfPointsLabel");
    
    numberOfPointsTextField.setText("5");
    numberOfPointsTextField.setName("numberOfPointsTextField");
    numberOfPointsTextField.setNextFocusableComponent(generateGridButton);
    numberOfPointsTextField.addFocusListener(new FocusAdapter() {
        @Override
        public void focusLost(FocusEvent evt) {
            numberOfPointsTextFieldFocusLost();
        }
    });
    
    
    generateGridButton.setText("Generate grid");
    generateGridButton.setName("generateGridButton");
    generateGridButton.setNextFocusableComponent(numberOfColumnsTextField);
    generateGridButton.addActionListener(new ActionListener() {
        @Override
        public void actionPerformed(ActionEvent evt) {
            generateGridButtonActionPerformed();
        }
    });
    
    // Five rows by two columns, but only eight components are added, so four rows of label and
    // control pairs are filled.
    setLayout(new GridLayout(5, 2));
    
    add(numberOfColumnsLabel);
    add(numberOfColumnsTextField);
    add(numberOfRowsLabel);
    add(numberOfRowsTextField);
    add(numberOfPointsLabel);
    add(numberOfPointsTextField);
    // The blank label takes the left cell so the button sits in the right column, under the text
    // fields.
    add(new JLabel());
    add(generateGridButton);
    
    //create the student with model display disabled
    student = new Student();
    student.isShowModelEnabled = false;    
    
}

private void numberOfPointsTextFieldFocusLost() {
    try {
        // Points are kept between 2 and 26, for example "30" becomes 26 and "1" becomes 2, and the
        // field text is rewritten to match.
        numberOfPoints = Integer.parseInt(numberOfPointsTextField.getText());
        if(numberOfPoints < 2) {
            numberOfPoints = 2;
            numberOfPointsTextField.setText("2");
        }
        else if(numberOfPoints > 26) {
            numberOfPointsTextField.setText("26");
            numberOfPoints = 26;
        }
    }
    catch(Exception e) {
        // Any text that does not parse, such as empty, non-numeric or beyond int range, resets the
        // value to 2 and pulls focus back to this field.
        numberOfPointsTextField.grabFocus();
        numberOfPointsTextField.setText("2");
        numberOfPoints = 2;
    }
    
}

private void numberOfColumnsTextFieldFocusLost() {
    try {
        numberOfColumns = Integer.parseInt(numberOfColumnsTextField.getText());
        // Columns and rows have only a lower bound of 2; there is no upper limit.
        if(numberOfColumns < 2) {
            numberOfColumns = 2;
            numberOfColumnsTextField.setText("2");
        }
    }
    catch(Exception e) {
        // As for points, unparsable text falls back to 2 and focus returns here.
        numberOfColumnsTextField.grabFocus();
        numberOfColumnsTextField.setText("2");
        numberOfColumns = 2;
    }
    
}

private void numberOfRowsTextFieldFocusLost() {
    try {
        numberOfRows = Integer.parseInt(numberOfRowsTextField.getText());
        if(numberOfRows < 2) {
            numberOfRows = 2;
            numberOfRowsTextField.setText("2");
        }
    }
    catch(Exception e) {
        numberOfRowsTextField.grabFocus();
        numberOfRowsTextField.setText("2");
        numberOfRows = 2;
    }
    
}

private void generateGridButtonActionPerformed() {
    if(thread.isAlive()){
        // The earlier build is only asked to stop; like every press, it still opens its grid.
        thread.interrupt();
    }
    //a thread can only be started once, so always start a fresh one running this applet
    thread = new Thread(this);
    thread.start();
}

// Variables declaration
private JLabel numberOfColumnsLabel;
private JTextField numberOfColumnsTextField;
private JLabel numberOfRowsLabel;
private JTextField numberOfRowsTextField;
private JLabel numberOfPointsLabel;
private JTextField numberOfPointsTextField;
private JButton generateGridButton;
// End of variables declaration

@Override
public void init(){
    initComponents("Sentence Learner Applet");
}

/**
 * These defaults match the initial "5" in each field, so pressing the button before any field
 * loses focus builds a 5 by 5 grid with 5 points.
 */
private int numberOfPoints = 5;
private int numberOfRows = 5;
private int numberOfColumns = 5;

public void run() {
    // Runs on the thread started by the button, using the ints as they are at that moment.
    gridView = new GridView(numberOfColumns, numberOfRows, numberOfPoints, appletTitle, true, false, student);
    gridView.setVisible(true);
}

}
