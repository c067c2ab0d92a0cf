/*
 * A callback interface whose single method registers one layer's modules when called.
 */
package unnamed;

/** The application layer's modules, registered after the core workers. */
public interface AppLayer {
    void registerModules();
}
