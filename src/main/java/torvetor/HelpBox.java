/*
 * Shows one help text, or a fixed notice when given null, above a button that disposes the window;
 * the window title is 'Help for ' plus the application title.
 */
package torvetor;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.WindowConstants;

/**
 * Class for displaying help for particular
 * screen.
 *
 */
public class HelpBox extends JFrame {

    /**
     * Creates new form HelpBox
     */
    public HelpBox(String applicationTitle, String helpString) {
        initComponents(applicationTitle, helpString);
        // Must follow initComponents, which creates the button; making it the default button lets
        // Enter close the help.
        this.getRootPane().setDefaultButton(closeHelpButton);
    }

    private void initComponents(String applicationTitle, String helpString) {

        helpLabel = new JLabel();
        closeHelpButton = new JButton();

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Help for " + applicationTitle);
        setName("Form");

        if (helpString == null) {
            helpLabel.setText("There is no help available for the current screen.");
        } else {
            helpLabel.setText(helpString);
        }
        helpLabel.setName("helpLabel");

        closeHelpButton.setText("Close help");
        closeHelpButton.setName("closeHelpButton");
        closeHelpButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                closeHelpButtonActionPerformed();
            }
        });
        // Two rows in one column: the label above the button.
        setLayout(new GridLayout(2, 1));

        add(helpLabel);

        add(closeHelpButton);

        pack();
    }

    /**
     * Disposes only this frame; the rest of the application keeps running.
     */
    private void closeHelpButtonActionPerformed() {
        this.dispose();
    }
    private JButton closeHelpButton;
    private JLabel helpLabel;
}
