/*
 * Holds a beverage name and count, with the count capped at the vending machine's CAPACITY of ten.
 */
package fenroria.business;

public class Beverage {
    // Properties
    public String name;
    public int quantity;

    // Constructor
    public Beverage(String n, int q) {
        VendingMachine v = new VendingMachine();
        name = n;
        if (q > v.CAPACITY) {
            quantity = v.CAPACITY;
        } else {
            quantity = q;
        }
    }

}
