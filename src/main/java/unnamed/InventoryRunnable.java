/*
 * Posted to the UI thread by InventoryErrand, it only creates and executes the InventoryTask that
 * queries prices.
 */
package unnamed;

class InventoryRunnable implements Runnable {

    final InventoryErrand errand;
    private final InventoryErrand owner;

    public InventoryRunnable(InventoryErrand errand, InventoryErrand owner) {
        this.errand = errand;
        this.owner = owner;
    }

    @Override
    public void run() {
        new InventoryTask(errand, owner).execute(new Void[0]);
    }

}
