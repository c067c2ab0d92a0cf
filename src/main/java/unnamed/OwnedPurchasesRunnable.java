/*
 * Posted to the UI thread by OwnedPurchasesErrand, it only creates and executes the
 * OwnedPurchasesTask that lists owned purchases.
 */
package unnamed;

class OwnedPurchasesRunnable implements Runnable {

    final OwnedPurchasesErrand errand;
    private final OwnedPurchasesErrand owner;

    public OwnedPurchasesRunnable(OwnedPurchasesErrand errand, OwnedPurchasesErrand owner) {
        this.errand = errand;
        this.owner = owner;
    }

    @Override
    public void run() {
        new OwnedPurchasesTask(errand, owner).execute(new Void[0]);
    }

}
