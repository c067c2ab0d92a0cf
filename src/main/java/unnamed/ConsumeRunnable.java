/*
 * Posted to the UI thread by ConsumeErrand, it only creates and executes the ConsumeTask that
 * sends the consume request.
 */
package unnamed;

class ConsumeRunnable implements Runnable {

    final ConsumeErrand errand;
    private final ConsumeErrand owner;

    public ConsumeRunnable(ConsumeErrand errand, ConsumeErrand owner) {
        this.errand = errand;
        this.owner = owner;
    }

    @Override
    public void run() {
        // execute receives a Void[] as its whole varargs array, so the cast in
        // ConsumeTask.doInBackground holds.
        new ConsumeTask(errand, owner).execute(new Void[0]);
    }

}
