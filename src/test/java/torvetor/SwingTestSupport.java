/*
 * Every Swing read or write goes through fromEdt, which runs the code on the event thread and
 * hands back its result; the finders walk the component tree depth-first and match by class and
 * name. New windows are told apart from old ones by taking the set of showing windows before a
 * click, then polling until a window outside that set appears, for up to TIMEOUT_MILLIS. Modal
 * file choosers are opened with invokeLater, so the test thread stays free to answer them.
 */
package torvetor;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Drives the program's windows the way a user does: components are found by their names, buttons
 * and menu items are clicked with doClick on the event thread, and file choosers get a real file.
 */
final class SwingTestSupport
{
    /**
     * Sixty seconds, polled every 20 ms by pause.
     */
    private static final long TIMEOUT_MILLIS = 60000;

    private SwingTestSupport()
    {
    }

    static <T> T fromEdt(Callable<T> callable)
    {
        // The AtomicReference carries the value from the event thread back to the calling thread.
        AtomicReference<T> result = new AtomicReference<>();
        try
        {
            // invokeAndWait cannot be called from the event thread itself, so a call already made
            // there runs the callable directly.
            if (SwingUtilities.isEventDispatchThread())
            {
                return callable.call();
            }
            // Checked exceptions from the callable are wrapped inside; invokeAndWait's own
            // exceptions, which include that wrapped one, are wrapped again outside.
            SwingUtilities.invokeAndWait(() ->
            {
                try
                {
                    result.set(callable.call());
                }
                catch (Exception e)
                {
                    throw new RuntimeException(e);
                }
            });
        }
        catch (Exception e)
        {
            throw new RuntimeException(e);
        }
        return result.get();
    }

    static void onEdt(Runnable runnable)
    {
        fromEdt(() ->
        {
            runnable.run();
            return null;
        });
    }

    /** Every component below root, menu items of the menus included. */
    static List<Component> allComponents(Container root)
    {
        List<Component> components = new ArrayList<>();
        // A JMenu's items sit in its popup menu, not among its components, so getMenuComponents is
        // needed to reach them.
        Component[] children = root instanceof JMenu ? ((JMenu) root).getMenuComponents() : root.getComponents();
        for (Component child : children)
        {
            // A parent comes before its children, so find returns the first match in this
            // depth-first order.
            components.add(child);
            if (child instanceof Container)
            {
                components.addAll(allComponents((Container) child));
            }
        }
        return components;
    }

    static <T extends Component> T find(Container root, String name, Class<T> type)
    {
        T found = findOrNull(root, name, type);
        if (found == null)
        {
            // Fails the test, naming the type and name, where findOrNull would return null.
            throw new AssertionError("no " + type.getSimpleName() + " named \"" + name + "\"");
        }
        return found;
    }

    static <T extends Component> T findOrNull(Container root, String name, Class<T> type)
    {
        return fromEdt(() ->
        {
            for (Component component : allComponents(root))
            {
                if (type.isInstance(component) && name.equals(component.getName()))
                {
                    return type.cast(component);
                }
            }
            return null;
        });
    }

    static <T extends Component> List<T> findAll(Container root, Class<T> type)
    {
        return fromEdt(() ->
        {
            List<T> found = new ArrayList<>();
            for (Component component : allComponents(root))
            {
                if (type.isInstance(component))
                {
                    found.add(type.cast(component));
                }
            }
            return found;
        });
    }

    static void click(AbstractButton button)
    {
        onEdt(button::doClick);
    }

    static void click(Container root, String name)
    {
        // AbstractButton covers buttons, check boxes and menu items alike.
        click(find(root, name, AbstractButton.class));
    }

    /** Types the text and moves the focus away, which commits the field. */
    static void commit(JTextField textField, String text)
    {
        onEdt(() ->
        {
            textField.setText(text);
            // No real focus change happens; each focus listener gets a FOCUS_LOST event directly.
            for (FocusListener focusListener : textField.getFocusListeners())
            {
                focusListener.focusLost(new FocusEvent(textField, FocusEvent.FOCUS_LOST));
            }
        });
    }

    static Set<Window> shownWindows()
    {
        return fromEdt(() ->
        {
            Set<Window> windows = new HashSet<>();
            for (Window window : Window.getWindows())
            {
                if (window.isShowing())
                {
                    windows.add(window);
                }
            }
            return windows;
        });
    }

    /** Waits for a shown window of the type that was not among the windows shown before. */
    static <T extends Window> T awaitNewWindow(Class<T> type, Set<Window> before)
    {
        // Polls the showing windows until the deadline, then fails the test with the type's name
        // if none appeared.
        long deadline = System.currentTimeMillis() + TIMEOUT_MILLIS;
        while (System.currentTimeMillis() < deadline)
        {
            for (Window window : shownWindows())
            {
                // Only windows missing from before count, so an older window of the same type is
                // never returned.
                if (type.isInstance(window) && !before.contains(window))
                {
                    return type.cast(window);
                }
            }
            pause();
        }
        throw new AssertionError("no new " + type.getSimpleName() + " was shown");
    }

    /** Clicks the named button or menu item and waits for the window of the type that it opens. */
    static <T extends Window> T clickAndAwait(Container root, String name, Class<T> type)
    {
        // The snapshot is taken before clicking, so a window the click opens at once is not
        // missed.
        Set<Window> before = shownWindows();
        click(root, name);
        return awaitNewWindow(type, before);
    }

    static <T extends Window> List<T> newWindows(Class<T> type, Set<Window> before)
    {
        List<T> windows = new ArrayList<>();
        for (Window window : shownWindows())
        {
            if (type.isInstance(window) && !before.contains(window))
            {
                windows.add(type.cast(window));
            }
        }
        return windows;
    }

    /** Clicks the button and answers the file chooser it opens with the file. */
    static void clickAndChoose(AbstractButton button, File file)
    {
        Set<Window> before = shownWindows();
        // The chooser is modal, so doClick would block its event until the dialog closes. It is
        // therefore posted with invokeLater, and the test thread waits for the dialog instead.
        SwingUtilities.invokeLater(button::doClick);
        JDialog dialog = awaitNewWindow(JDialog.class, before);
        onEdt(() ->
        {
            // Takes the first JFileChooser in the dialog; get throws if there is none.
            JFileChooser fileChooser = (JFileChooser) allComponents(dialog).stream()
                    .filter(component -> component instanceof JFileChooser).findFirst().get();
            fileChooser.setSelectedFile(file);
            // approveSelection closes the dialog as if the approve button had been pressed with
            // that file selected.
            fileChooser.approveSelection();
        });
        // The click's handler goes on after the dialog closes; this waits until it has returned.
        onEdt(() -> { });
    }

    static void clickAndChoose(Container root, String name, File file)
    {
        clickAndChoose(find(root, name, AbstractButton.class), file);
    }

    static List<String> buttonTexts(Container root)
    {
        List<String> texts = new ArrayList<>();
        for (AbstractButton button : findAll(root, AbstractButton.class))
        {
            // A cell that shows several points, as in B/A, adds one entry per name.
            texts.addAll(Arrays.asList(button.getText().split("/")));
        }
        return texts;
    }

    static void disposeAllWindows()
    {
        onEdt(() ->
        {
            // Window.getWindows also lists windows that are not showing, so all of them are
            // disposed, not just the visible ones.
            for (Window window : Window.getWindows())
            {
                window.dispose();
            }
        });
    }

    private static void pause()
    {
        try
        {
            // A short sleep between polls keeps the loop from spinning; an interrupt ends the wait
            // as an unchecked exception.
            Thread.sleep(20);
        }
        catch (InterruptedException e)
        {
            throw new RuntimeException(e);
        }
    }
}
