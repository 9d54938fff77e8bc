/*
 * Adds a fixed logging time to a log record's level and message; the time is set once at
 * construction and never changes.
 */
package app.logging.console;

import events.LogRecord;

/**
 * A log record with the time it was logged, in epoch milliseconds.
 */
public class LogEvent extends LogRecord {
    private final long timeStamp;

    public LogEvent(int level, String message, long timeStamp) {
        super(level, message);
        this.timeStamp = timeStamp;
    }

    public long getTimeStamp() {
        return this.timeStamp;
    }
}
