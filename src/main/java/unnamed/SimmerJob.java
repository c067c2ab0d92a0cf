/*
 * Single-method job interface whose execute takes no arguments and returns nothing.
 */
package unnamed;

/** A unit of work that the BackBurner thread of SimmeringServices runs. */
public interface SimmerJob {
    void execute();
}
