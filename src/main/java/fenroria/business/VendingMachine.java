/*
 * Keeps six beverage slots, one price and a running credit; deposits raise credit, each successful
 * order takes one unit from a slot and the price from credit, and refund returns all credit and
 * clears it.
 */
package fenroria.business;

public class VendingMachine {
    // Constants
    public final int SLOTS = 6;
    public final int CAPACITY = 10;

    // Instance variables
    public double price;
    public double credit = 0;
    Beverage[] stock = new Beverage[SLOTS];

    // Methods
    public void setPrice(double p) {
        price = p;
    }

    public void load(int slot, Beverage bev) {
        if (slot < SLOTS) {
            stock[slot] = bev;
        }
    }

    public double depositMoney(double amount) {
        credit += amount;
        return credit;
    }

    public boolean orderBeverage(int slot) {
        // Credit is checked before stock, so an order with too little credit fails even for a full
        // slot.
        if (credit < price) {
            return false;
        }
        Beverage b = stock[slot];
        if (b.quantity <= 0) {
            return false;
        } else {
            b.quantity -= 1;
            credit -= price;
            return true;
        }
    }

    public double refund() {
        double refund = credit;
        credit = 0;
        return refund;
    }

    public String getName(int slot) {
        if (slot < SLOTS) {
            return stock[slot].name;
        } else {
            return "Bad slot";
        }
    }
}
