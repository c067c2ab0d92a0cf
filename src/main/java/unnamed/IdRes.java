package unnamed;

/** View id of the pane that hosts the startup step fragments. */
public final class IdRes {
	public static final int prime_layPaneContainer = R.id.prime_layPaneContainer;
}
