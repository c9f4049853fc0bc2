/*
 * Builds a small non-resizable window that shows the application title, a fixed version and
 * vendor, a description and a Close button, which disposes of the window. The constructor builds
 * every component through initComponents and then makes Close the default button. GridLayout with
 * one row puts all seven components side by side in that row; because the row count is non-zero,
 * the column count of six is ignored.
 */
package torvetor;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;

public class AboutBox extends JFrame{

    
    /**Creates new AboutBox for specified application title.
     * @param applicationTitle Title of application to be displayed on about box.*/
    public AboutBox(String applicationTitle) {
        initComponents(applicationTitle);
        // This must run after initComponents, because closeButton is null until then; once set,
        // pressing Enter in the window triggers Close.
        getRootPane().setDefaultButton(closeButton);
    }

    private void initComponents(String applicationTitle) {
        closeButton = new JButton();
        appTitleLabel = new JLabel();
        versionLabel = new JLabel();
        appVersionLabel = new JLabel();
        vendorLabel = new JLabel();
        appVendorLabel = new JLabel();
        appDescLabel = new JLabel();

        setLayout(new GridLayout(1, 6));

        // The window is released on close rather than just hidden, the same effect as the Close
        // button.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("About: "+applicationTitle);
        setName("aboutBox"); // NOI18N
        setResizable(false);

        closeButton.setText("Close");
        closeButton.setName("closeButton"); // NOI18N
        closeButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                closeButtonActionPerformed();
            }
        });

        appTitleLabel.setText(applicationTitle);
        appTitleLabel.setName("appTitleLabel"); // NOI18N

        versionLabel.setText("Product Version:");
        versionLabel.setName("versionLabel"); // NOI18N

        appVersionLabel.setText("1.0");
        appVersionLabel.setName("appVersionLabel"); // NOI18N

        vendorLabel.setText("Vendor:");
        vendorLabel.setName("vendorLabel"); // NOI18N

        appVendorLabel.setText("Alex Sample");
        appVendorLabel.setName("appVendorLabel"); // NOI18N

        // The HTML markup with two line breaks makes the label show the description as three
        // lines.
        appDescLabel.setText("<html>This application learns meaning of keywords and phrases<br>extracted from sentences describing<br>context that the application should already know.</html>");
        appDescLabel.setName("appDescLabel"); // NOI18N

        // The order of these add calls fixes the left-to-right order of the grid cells.
        add(appTitleLabel);
        add(vendorLabel);
        add(appVendorLabel);
        add(versionLabel);
        add(appVersionLabel);

        add(appDescLabel);

        add(closeButton);

        // This sizes the window to its components' preferred sizes, and it keeps that size because
        // resizing is turned off.
        pack();
    }

    private void closeButtonActionPerformed() {
        dispose();
    }

    private JLabel appDescLabel;
    private JLabel appTitleLabel;
    private JLabel appVendorLabel;
    private JLabel appVersionLabel;
    private JButton closeButton;
    private JLabel vendorLabel;
    private JLabel versionLabel;
}
