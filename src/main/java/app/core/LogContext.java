/*
 * Shares one event queue among logging components. Adding and snapshotting are synchronized on the
 * queue, so a snapshot is a separate list that later adds do not change.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

import app.logging.console.LogEvent;

/**
 * What the logging components share: the events logged so far, for appenders that start late.
 */
public class LogContext {
    public final EventQueue eventQueue = new EventQueue();

    public static final class EventQueue {
        private final List<LogEvent> events = new ArrayList<>();

        public synchronized void add(LogEvent logEvent) {
            this.events.add(logEvent);
        }

        public synchronized List<LogEvent> snapshot() {
            return new ArrayList<>(this.events);
        }
    }
}
