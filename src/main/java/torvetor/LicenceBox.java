/*
 * Shows a fixed licence text above a Close button that disposes only this frame. initComponents
 * builds both components and stacks them with a GroupLayout, then packs the window to fit the
 * text. Nothing here reads or changes the text at run time.
 */
package torvetor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.LayoutStyle;
import javax.swing.WindowConstants;

/**
 * used to display licence agreement text
 *
 */
public class LicenceBox extends JFrame {
    private JButton closeButton;
    private JLabel licenceLabel;

    /**
     * Creates new form LicenceBox
     */
    public LicenceBox() {
        initComponents();
    }

    private void initComponents() {
        licenceLabel = new JLabel();
        closeButton = new JButton();

        // Closing from the title bar disposes the frame, the same effect as the Close button.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        String applicationTitle = null;
        setTitle("Licence - " + applicationTitle);

        // Text starting with <html> makes the label render HTML, so each <br> ends a line while
        // the embedded newlines count only as spaces; <code> switches to a monospaced font. The
        // label does not wrap, so the longest line sets the window width. Removing the <html>
        // prefix would show the tags literally.
        licenceLabel.setText("<html><body><code><p>This licence grants you* non-exclusive and not transferable rights to modify and<br>\ndistribute the software and the derivatives of it for non-commercial** and<br>\nacademic*** purposes only. If you make any useful modification or fix the<br>\nsoftware for non-commercial purposes, you must contact the original<br>\nauthor(s)**** of the software and in correspondence include any files that were<br>\nchanged and/or added. If you want to include this product or its derivatives in<br>\nany commercial***** product, you need to obtain commercial licence by paying 1%<br>\nroyalties of the net profits to the author(s) of this software until the<br>\ncopyright law****** applies. THIS SOFTWARE IS PROVIDED AS IS AND THE AUTHOR(S)<br>\nIS/ARE NOT RESPONSIBLE FOR ANY CONSEQUENTIAL OR INCIDENTAL DAMAGES INCLUDING BUT<br>\nNOT LIMITED TO LOSS OF PROFITS, PROPERTY DAMAGE, AND LOSS OF LIFE, AND DO NOT<br>\nGUARANTEE FITNESS OF USE FOR ANY PURPOSE. This licence text and all other readme<br>\nand copyright information must appear in all copies of the software. You may add<br>\nadditional terms to this licence if you feel they will benefit you and the<br>\nproject. IF YOU DO NOT AGREE WITH THE TERMS OF THIS LICENCE, YOU MUST DESTROY<br>\nALL THE COPIES OF THIS SOFTWARE IN YOUR POSSESSION. You may retain a copy of<br>\nweka.jar as it is distributed as required library from the Weka Project and used<br>\nunder the terms of the GNU General Public License as published by the Free<br>\nSoftware Foundation; either version 2 of the License, or (at your option) any<br>\nlater version. SOME OR ALL OF THE LICENCE EXCLUSIONS AND/OR LIMITATIONS MIGHT BE<br>\nCONTRARY TO LOCAL OR FEDERAL LAWS, SO IN SUCH CASE THOSE CONFLICTING EXCLUSIONS<br>\nAND/OR LIMITATIONS DO NOT APPLY TO YOU.<br>\n<br>\nTerms used in this licence:<br>\n*you means a person or an entity recognized by law.<br>\n**non-commercial means everything that is not described as commercial as per<br>\ndefinition below<br>\n***academic means it may be used by students and/or professors for research and<br>\neducation.<br>\n****author means a person or an entity recognized by law.<br>\n*****commercial means you will include this program in any form in product that<br>\nis mass produced and sold to people or any entity recognized by law.<br>\n******copyright law means the copyright law in the region where the software is<br>\nused, sold, and modified.</p></code></html>");
        licenceLabel.setName("licenceLabel");

        closeButton.setText("Close");
        // Making the button its own focus cycle root and its own next focusable component keeps
        // keyboard focus traversal on the button.
        closeButton.setFocusCycleRoot(true);
        closeButton.setName("closeButton");
        closeButton.setNextFocusableComponent(closeButton);
        closeButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                closeButtonActionPerformed();
            }
        });

        // The layout is built on the content pane, which is the container that setLayout on a
        // JFrame forwards to.
        GroupLayout layout = new GroupLayout(getContentPane());
        this.setLayout(layout);
        // Horizontally both components share one column and may stretch to the full width; the
        // button asks for 560 pixels of preferred width.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(licenceLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(closeButton, GroupLayout.DEFAULT_SIZE, 560, Short.MAX_VALUE)
                );
        // Vertically the label comes first, then the standard gap for related components, then the
        // button at its natural height.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(
                layout.createSequentialGroup()
                .addComponent(licenceLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(closeButton))
                );

        // Sizes the window to the preferred sizes the layout reports.
        pack();
    }
    
    /**
     * Closes only this window; the rest of the application keeps running.
     */
    private void closeButtonActionPerformed() {
        
        this.dispose();
    }
}
