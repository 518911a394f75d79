/*
 * Runs as an applet whose only content is a new vending machine panel.
 */
package fenroria.ui;

import javax.swing.JApplet;
import javax.swing.JPanel;

public class VendingMachineApplet extends JApplet {

    @Override
    public void init() {
        JPanel panel = new VendingMachinePanel();
        add(panel);
    }
}
