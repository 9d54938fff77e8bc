/*
 * Start and stop contract plus a running query; not java.lang.Runnable.
 */
package app.core;

public interface Runnable {
    boolean isRunning();
    void start();
    void stop();
}
