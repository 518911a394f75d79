// Stand-in for an applet viewer / a browser's Java plug-in, which JDK 17 no longer has:
// it creates the applet, puts it in a window, and calls init() and start() as a host would.

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import fenroria.ui.VendingMachineApplet;

public class AppletViewer {

    public static void main(String[] args) {
        SwingUtilities.invokeLater(() -> {
            VendingMachineApplet applet = new VendingMachineApplet();
            JFrame frame = new JFrame("Vending Machine");
            // Closing exits without stop() or destroy(), unlike appletviewer.
            frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            frame.add(applet);
            applet.init();
            applet.start();
            frame.pack();
            frame.setVisible(true);
        });
    }
}
