/*
 * Gives appenders the shared log context, which stays null until something assigns it.
 */
package app.core;

/**
 * Base of the appenders. The context, when set, holds the events logged so far.
 */
public abstract class AppenderBase extends ComponentBase {
    public LogContext context;
}
