/*
 * Checks VendingMachine through its fields and methods. The first test covers credit totals, an
 * order refused below the price, and a refund. The second covers an out-of-range slot and the
 * stock cap on Beverage.
 */
package fenroria.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class VendingMachineTest {

    @Test
    public void creditIsAddedRefusedBelowThePriceAndRefunded() {
        VendingMachine v = new VendingMachine();
        v.setPrice(1);
        Beverage pepsi = new Beverage("Pepsi", 10);
        v.load(0, pepsi);
        assertEquals(0.25, v.depositMoney(.25), 0);
        assertEquals(0.75, v.depositMoney(.5), 0);
        // A credit of 0.75 is below the price of 1, so the order fails and leaves both credit
        // (0.75) and stock (10) unchanged.
        assertFalse(v.orderBeverage(0));
        assertEquals(0.75, v.credit, 0);
        assertEquals(10, pepsi.quantity);
        assertEquals(0.75, v.refund(), 0);
        assertEquals(0, v.credit, 0);
    }

    @Test
    public void slotsPastSlotsAreIgnoredAndStockIsCapped() {
        VendingMachine v = new VendingMachine();
        v.load(v.SLOTS, new Beverage("Pepsi", 10));
        assertEquals("Bad slot", v.getName(v.SLOTS));
        assertEquals(v.CAPACITY, new Beverage("Pepsi", v.CAPACITY + 1).quantity);
    }
}
