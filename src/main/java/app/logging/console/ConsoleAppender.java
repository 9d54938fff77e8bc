/*
 * Writes log events to standard output while started, formatting each one through LogFormatter
 * into a fresh StringBuilder. start sets the flag first and then replays events from the context's
 * queue that are under 300 ms old, so events logged just before start still appear. stop only
 * clears the flag.
 */
package app.logging.console;

import app.core.AppenderBase;
import app.core.Runnable;

import printing.LogFormatter;

public class ConsoleAppender extends AppenderBase implements LogAppender, Runnable {
    public boolean started = false;

    @Override
    public void append(LogEvent logEvent) {
        // Events arriving while stopped are dropped, not buffered for later.
        if (this.started) {
            printEvent(logEvent);
        }
    }

    @Override
    public boolean isRunning() {
        return this.started;
    }

    @Override
    public void start() {
        this.started = true;
        printRecentEvents();
    }

    @Override
    public void stop() {
        this.started = false;
    }

    public final void printEvent(LogEvent logEvent) {
        StringBuilder sb = new StringBuilder();
        LogFormatter.format(sb, "", logEvent);
        System.out.print(sb);
    }

    // Prints the events recorded shortly before the appender was started.
    public final void printRecentEvents() {
        // Without a context there is no queue to replay, so nothing is printed.
        if (this.context != null) {
            long currentTimeMillis = System.currentTimeMillis();
            for (LogEvent logEvent : this.context.eventQueue.snapshot()) {
                if (isRecent(currentTimeMillis, logEvent.getTimeStamp())) {
                    printEvent(logEvent);
                }
            }
        }
    }

    public final boolean isRecent(long now, long timeStamp) {
        // The window is strict, so an event exactly 300 ms old is skipped, and a timestamp in the
        // future gives a negative difference and counts as recent.
        return now - timeStamp < 300L;
    }
}
