/*
 * Holds one static SLF4J logger, created when the class is first initialized.
 */
package unnamed;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LogHolder {
    private static final Logger log = LoggerFactory.getLogger(LogHolder.class.getClass());
}
