/*
 * Wraps one immutable string value.
 */
package unnamed;

public class NamedValue {
	/**
	 * May be null, since the constructor does not check it.
	 */
	public final String value;
	
	public NamedValue(String value) {
		this.value = value;
	}
}
