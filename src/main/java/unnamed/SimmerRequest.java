package unnamed;

class SimmerRequest implements SimmerJob {

    final SimmeringServiceModule owner;

    private final SimmeringServiceModule host;

    public SimmerRequest(SimmeringServiceModule xowner, SimmeringServiceModule xhost) {
        owner = xowner;
        host = xhost;
    }

    /**
     * Runs on the BackBurner thread and reads the bridge at that moment, so a deactivated module
     * only logs.
     */
    @Override
    public void execute() {
        if (host.bridge == null) {
            host.logger.warn("Simmering bridge not found");
        } else {
            host.bridge.startSimmering();
        }
    }
}
