/*
 * Contract for a sink that receives log events one at a time.
 */
package app.logging.console;

public interface LogAppender {
    void append(LogEvent logEvent);
}
