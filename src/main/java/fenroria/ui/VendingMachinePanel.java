/*
 * Builds a Swing front end over one VendingMachine, with buttons to deposit a quarter or a dollar,
 * to refund, and to order from each of six slots, plus a read-only field showing credit in US
 * dollars. Deposits add straight to the machine's credit field and enable all six slot buttons
 * once credit reaches the price. Orders go through order(), which reports the result in a dialog
 * and disables the slot buttons again when the remaining credit drops below the price. Refund
 * empties credit and disables them too, so the slot buttons track whether credit covers the price.
 */
package fenroria.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.NumberFormat;
import java.util.Locale;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

import fenroria.business.Beverage;
import fenroria.business.VendingMachine;

public class VendingMachinePanel extends JPanel {
    /**
     * The single machine whose price, stock and credit every handler reads and changes; each panel
     * gets its own.
     */
    VendingMachine v = new VendingMachine();
    /**
     * US-locale currency format used for every credit display, so a credit of 1.25 shows as $1.25.
     */
    NumberFormat cf = NumberFormat.getCurrencyInstance(Locale.US);

    public VendingMachinePanel() {
        // Components must exist first; the loads below only fill the machine's stock and leave
        // button labels, which are fixed text set in initComponents, unchanged.
        initComponents();
        // Price of one dollar, so four quarters or one dollar make the slot buttons usable.
        v.setPrice(1);
        // Each slot is filled to CAPACITY, ten units, and slot indexes 0 to 5 match slot0Button
        // through slot5Button.
        v.load(0, new Beverage("Pepsi", v.CAPACITY));
        v.load(1, new Beverage("Diet Pepsi", v.CAPACITY));
        v.load(2, new Beverage("Mountain Dew", v.CAPACITY));
        v.load(3, new Beverage("Dr. Pepper", v.CAPACITY));
        v.load(4, new Beverage("Root Beer", v.CAPACITY));
        v.load(5, new Beverage("Water", v.CAPACITY)); 
    }
    
    /**
     * Creates every component, wires each button to its handler, then lays them out; the component
     * fields declared at the end of the class stay null until this runs, which is why the
     * constructor calls it before anything else.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        depositQuarterButton = new JButton();
        depositDollarButton = new JButton();
        messageTextField = new JTextField();
        refundButton = new JButton();
        slot0Button = new JButton();
        slot1Button = new JButton();
        slot2Button = new JButton();
        slot3Button = new JButton();
        slot4Button = new JButton();
        slot5Button = new JButton();

        depositQuarterButton.setText("Quarter");
        // Each anonymous listener only forwards the event to a named handler method further down.
        depositQuarterButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                depositQuarterButtonActionPerformed(evt);
            }
        });

        depositDollarButton.setText("Dollar");
        depositDollarButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                depositDollarButtonActionPerformed(evt);
            }
        });

        // Read-only display of credit; the handlers overwrite it with the formatted credit after
        // every change, starting from zero.
        messageTextField.setEditable(false);
        messageTextField.setText("$0.00");

        refundButton.setText("Refund");
        refundButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                refundButtonActionPerformed(evt);
            }
        });

        // Labels are plain text; the dialogs instead take names from the machine's stock through
        // getName, as loaded in the constructor.
        slot0Button.setText("Pepsi");
        // Slot buttons start disabled because credit starts at zero, below the price; only the
        // deposit handlers turn them on.
        slot0Button.setEnabled(false);
        slot0Button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                slot0ButtonActionPerformed(evt);
            }
        });

        slot1Button.setText("Diet Pepsi");
        slot1Button.setEnabled(false);
        slot1Button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                slot1ButtonActionPerformed(evt);
            }
        });

        slot2Button.setText("Mountain Dew");
        slot2Button.setEnabled(false);
        slot2Button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                slot2ButtonActionPerformed(evt);
            }
        });

        slot3Button.setText("Dr. Pepper");
        slot3Button.setEnabled(false);
        slot3Button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                slot3ButtonActionPerformed(evt);
            }
        });

        slot4Button.setText("Root Beer");
        slot4Button.setEnabled(false);
        slot4Button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                slot4ButtonActionPerformed(evt);
            }
        });

        slot5Button.setText("Water");
        slot5Button.setEnabled(false);
        slot5Button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                slot5ButtonActionPerformed(evt);
            }
        });

        // The left column holds the deposit buttons, the refund button and the credit field, and
        // the right column holds the six slot buttons.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(depositQuarterButton, GroupLayout.DEFAULT_SIZE, 80, Short.MAX_VALUE)
                    .addComponent(depositDollarButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, 
Short.MAX_VALUE)
                    .addComponent(refundButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, 
Short.MAX_VALUE)
                    .addComponent(messageTextField))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(slot2Button, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, 
Short.MAX_VALUE)
                    .addComponent(slot1Button, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, 
Short.MAX_VALUE)
                    .addComponent(slot0Button, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, 
Short.MAX_VALUE)
                    .addComponent(slot3Button, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, 
Short.MAX_VALUE)
                    .addComponent(slot4Button, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, 
Short.MAX_VALUE)
                    .addComponent(slot5Button, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, 
Short.MAX_VALUE))
                .addContainerGap(20, Short.MAX_VALUE))
        );
        // Rows pair each left control with a slot button on a shared baseline: quarter with slot
        // 0, dollar with slot 1, the credit field with slot 2 and refund with slot 3, while slots
        // 4 and 5 sit alone below.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(depositQuarterButton)
                    .addComponent(slot0Button))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(depositDollarButton)
                    .addComponent(slot1Button))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(messageTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, 
GroupLayout.PREFERRED_SIZE)
                    .addComponent(slot2Button))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(refundButton)
                    .addComponent(slot3Button))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(slot4Button)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(slot5Button)
                .addContainerGap(23, Short.MAX_VALUE))
        );
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Switches all six slot buttons together; stock levels do not affect it, so a sold-out slot's
     * button follows credit like the rest.
     */
    private void setButtonEnabled(boolean b) {
        slot0Button.setEnabled(b);
        slot1Button.setEnabled(b);
        slot2Button.setEnabled(b);
        slot3Button.setEnabled(b);
        slot4Button.setEnabled(b);
        slot5Button.setEnabled(b);
    }
    
    /**
     * Shared body of the six slot handlers, where slot is the index 0 to 5 of the button pressed.
     */
    private void order(int slot){
        // The machine subtracts one unit and the price only when both credit and stock suffice;
        // otherwise nothing changes.
        if (v.orderBeverage(slot)){
            JOptionPane.showMessageDialog(this, "Enjoy your " + v.getName(slot));
            // Shows the credit left after the price is taken, for example $2.00 becomes $1.00.
            messageTextField.setText(cf.format(v.credit));
            // With a price of 1, credit of 1.00 drops to 0.00 after an order and disables the
            // buttons, while credit of 2.00 drops to 1.00 and they stay enabled.
            if (v.credit < v.price){
                setButtonEnabled(false);
            }
        } else {
            // While the slot buttons are enabled credit covers the price, so a false result here
            // comes from a slot whose quantity has reached zero.
            JOptionPane.showMessageDialog(this, v.getName(slot) + " is out of"
                + " stock");
        }
    }
    
    /**
     * Adds 25 cents straight to the machine's credit field rather than through depositMoney; from
     * zero, the fourth quarter brings credit to 1.00 and enables the buttons.
     */
    private void depositQuarterButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_depositQuarterButtonActionPerformed
        v.credit += .25;
        // This check only ever enables: buttons already on stay on, and a total still under the
        // price leaves them as they were.
        if (v.credit >= v.price){
            setButtonEnabled(true);
        }
        // Refreshes the display after every deposit, whether or not the buttons changed.
        messageTextField.setText(cf.format(v.credit));
    }//GEN-LAST:event_depositQuarterButtonActionPerformed

    /**
     * Works like the quarter handler with one dollar, so at a price of 1 a single press is enough
     * to enable ordering.
     */
    private void depositDollarButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_depositDollarButtonActionPerformed
        v.credit += 1;
        if (v.credit >= v.price){
            setButtonEnabled(true);
        }
        messageTextField.setText(cf.format(v.credit));
    }//GEN-LAST:event_depositDollarButtonActionPerformed

    private void refundButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_refundButtonActionPerformed
        // refund() returns the credit and sets it to zero, so the amount has to be captured here
        // before the dialog can show it.
        double refund = v.refund();
        // Credit is now zero, so the field shows $0.00 without reading it back from the machine.
        messageTextField.setText(cf.format(0.0));
        JOptionPane.showMessageDialog(this,
                "Please take your change of " + cf.format(refund));
        // With zero credit no order can succeed, so the slot buttons go back to disabled until the
        // next deposit.
        setButtonEnabled(false);
    }//GEN-LAST:event_refundButtonActionPerformed

    /**
     * Each slot handler forwards its fixed index to order().
     */
    private void slot0ButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_slot0ButtonActionPerformed
        order(0);
    }//GEN-LAST:event_slot0ButtonActionPerformed

    private void slot1ButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_slot1ButtonActionPerformed
        order(1);
    }//GEN-LAST:event_slot1ButtonActionPerformed

    private void slot2ButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_slot2ButtonActionPerformed
        order(2);
    }//GEN-LAST:event_slot2ButtonActionPerformed

    private void slot3ButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_slot3ButtonActionPerformed
        order(3);
    }//GEN-LAST:event_slot3ButtonActionPerformed

    private void slot4ButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_slot4ButtonActionPerformed
        order(4);
    }//GEN-LAST:event_slot4ButtonActionPerformed

    private void slot5ButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_slot5ButtonActionPerformed
        order(5);
    }//GEN-LAST:event_slot5ButtonActionPerformed


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton depositDollarButton;
    /**
     * Filled in by initComponents; the handlers and setButtonEnabled use these components only
     * after construction.
     */
    private JButton depositQuarterButton;
    private JTextField messageTextField;
    private JButton refundButton;
    private JButton slot0Button;
    private JButton slot1Button;
    private JButton slot2Button;
    private JButton slot3Button;
    private JButton slot4Button;
    private JButton slot5Button;
    // End of variables declaration//GEN-END:variables
}
