/*
 * Adds nothing to MpgsvrConfig and inherits all of its behavior.
 */
package unnamed;

public class DefaultPrimeFrame extends MpgsvrConfig {
}
