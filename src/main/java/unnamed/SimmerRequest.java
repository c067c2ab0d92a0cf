package unnamed;

import com.ixvinor.MPG.SharedLib.Bridge.Game.Quietuses.BridgeSimmering;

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
        // Read once, so a deactivation between the check and the call cannot null it.
        final BridgeSimmering bridge = host.bridge;
        if (bridge == null) {
            host.logger.warn("Simmering bridge not found");
        } else {
            bridge.startSimmering();
        }
    }
}
