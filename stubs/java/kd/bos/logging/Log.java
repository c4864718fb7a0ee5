/*
 * Stand-in for the platform's log, handing on to SLF4J: {} placeholders are filled and a
 * trailing throwable is printed.
 */
package kd.bos.logging;

import org.slf4j.Logger;

public class Log {

    private final Logger logger;

    Log(Logger logger) {
        this.logger = logger;
    }

    public void error(String message, Object... args) {
        logger.error(message, args);
    }
}
