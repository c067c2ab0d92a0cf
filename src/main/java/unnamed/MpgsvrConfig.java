package unnamed;

/**
 * Fixed choice of the game server environment; changing it needs a rebuild.
 */
public class MpgsvrConfig {

	// The server environment used by game server-side connections.
	// See MpgsvrEnvironment for the available environments.
	public static final MpgsvrEnvironment environment = MpgsvrEnvironment.MPGSVR_PRODUCTION;
}
