import javax.swing.JFrame;

import torvetor.TorveTorApplet;

/**
 * Example host for TorveTorApplet. Current JDKs have no applet viewer, so this frame does the
 * host's part: it creates the applet, calls init() and shows it.
 */
public class TorveTorAppletHost
{
    public static void main(String args[])
    {
        JFrame hostFrame = new JFrame("Sentence Learner Applet");
        hostFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        TorveTorApplet torveTorApplet = new TorveTorApplet();
        torveTorApplet.init();
        hostFrame.add(torveTorApplet);
        hostFrame.pack();
        hostFrame.setVisible(true);
    }
}
