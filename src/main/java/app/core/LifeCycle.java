/*
 * Contract for components that can be started, stopped and asked whether they run.
 */
package app.core;

/**
 * A component that is started and stopped, and tells whether it runs.
 */
public interface LifeCycle {
    void start();

    void stop();

    boolean isRunning();
}
