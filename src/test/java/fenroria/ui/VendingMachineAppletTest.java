/*
 * Drives the applet's Swing interface through its real buttons and checks the credit text and
 * whether the drink buttons are enabled. Before each test, a fresh applet is initialised on the
 * event thread and its whole component tree is flattened into a list. The helpers search that list
 * for buttons by label and read the first text field as the credit. Purchases and refunds open a
 * message dialog, so clickForMessage fires the click, waits for the dialog, reads its message and
 * closes it.
 */
package fenroria.ui;

import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Test;

public class VendingMachineAppletTest {
    static final String[] DRINKS = {"Pepsi", "Diet Pepsi", "Mountain Dew",
        "Dr. Pepper", "Root Beer", "Water"};

    /**
     * JUnit 4 makes a new test instance per test method, so this list starts empty for every test.
     */
    List<Component> components = new ArrayList<>();

    // Starts the applet as the host does and collects its component tree
    @Before
    public void startApplet() throws Exception {
        // Running init through invokeAndWait ensures the tree is fully built before any test reads
        // it.
        SwingUtilities.invokeAndWait(() -> {
            VendingMachineApplet applet = new VendingMachineApplet();
            applet.init();
            collect(applet);
        });
    }

    /**
     * Depth-first, so each parent comes before its children and every descendant is listed.
     */
    private void collect(Container c) {
        for (Component child : c.getComponents()) {
            components.add(child);
            if (child instanceof Container) {
                collect((Container) child);
            }
        }
    }

    /**
     * Takes the first match in tree order; an unknown label fails the test.
     */
    private JButton button(String text) {
        for (Component c : components) {
            if (c instanceof JButton && ((JButton) c).getText().equals(text)) {
                return (JButton) c;
            }
        }
        throw new AssertionError("no button " + text);
    }

    /**
     * Relies on the credit display being the first text field in tree order.
     */
    private String credit() {
        for (Component c : components) {
            if (c instanceof JTextField) {
                return ((JTextField) c).getText();
            }
        }
        throw new AssertionError("no credit field");
    }

    private void assertDrinksEnabled(boolean enabled) {
        for (String drink : DRINKS) {
            assertEquals(drink, enabled, button(drink).isEnabled());
        }
    }

    private void click(String text, int times) throws Exception {
        for (int i = 0; i < times; i++) {
            // Each click finishes on the event thread before the next starts.
            SwingUtilities.invokeAndWait(button(text)::doClick);
        }
    }

    // Clicks a button that shows a message, reads the message and closes it
    private String clickForMessage(String text) throws Exception {
        // The click is queued rather than awaited, so this thread stays free to find and close the
        // dialog while the click is still running.
        SwingUtilities.invokeLater(button(text)::doClick);
        // Polls up to 500 times at 10 ms, about five seconds, before failing.
        for (int i = 0; i < 500; i++) {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing()) {
                    // Expects the dialog's first content child to be the JOptionPane.
                    JOptionPane pane = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
                    SwingUtilities.invokeAndWait(w::dispose);
                    // This empty task runs only after the click handler has finished, so the
                    // caller sees the updated credit.
                    SwingUtilities.invokeAndWait(() -> { });
                    return (String) pane.getMessage();
                }
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no message after " + text);
    }

    @Test
    public void startShowsNoCreditAndDisabledDrinks() {
        assertEquals("$0.00", credit());
        assertDrinksEnabled(false);
    }

    @Test
    public void fourthQuarterEnablesDrinks() throws Exception {
        // Three quarters make $0.75, below the $1.00 price, so the drinks stay disabled; the
        // fourth quarter reaches $1.00.
        click("Quarter", 3);
        assertEquals("$0.75", credit());
        assertDrinksEnabled(false);
        click("Quarter", 1);
        assertEquals("$1.00", credit());
        assertDrinksEnabled(true);
    }

    @Test
    public void dollarEnablesDrinks() throws Exception {
        click("Dollar", 1);
        assertEquals("$1.00", credit());
        assertDrinksEnabled(true);
    }

    @Test
    public void buyingTakesThePriceAndDisablesDrinksBelowIt() throws Exception {
        // Seven dollars buy one of each of the six drinks and leave $1.00, enough for a seventh
        // purchase, which leaves $0.00.
        click("Dollar", DRINKS.length + 1);
        for (String drink : DRINKS) {
            assertEquals("Enjoy your " + drink, clickForMessage(drink));
        }
        assertEquals("$1.00", credit());
        assertDrinksEnabled(true);
        assertEquals("Enjoy your Pepsi", clickForMessage("Pepsi"));
        assertEquals("$0.00", credit());
        assertDrinksEnabled(false);
    }

    @Test
    public void eleventhDrinkIsOutOfStock() throws Exception {
        // Ten Waters spend $10.00; the eleventh is refused and keeps the remaining $1.00.
        click("Dollar", 11);
        for (int i = 0; i < 10; i++) {
            assertEquals("Enjoy your Water", clickForMessage("Water"));
        }
        assertEquals("Water is out of stock", clickForMessage("Water"));
        assertEquals("$1.00", credit());
    }

    @Test
    public void refundReturnsTheCredit() throws Exception {
        click("Dollar", 1);
        click("Quarter", 1);
        // A dollar plus a quarter gives $1.25 back.
        assertEquals("Please take your change of $1.25", clickForMessage("Refund"));
        assertEquals("$0.00", credit());
        assertDrinksEnabled(false);
    }
}
