/*
 * A queued job: it is started once, updated until update returns true, then finished.
 */
package unnamed;

public interface Errand {
	public void start();
	public boolean update(float delta);
	public void finish();	
} //Errand
