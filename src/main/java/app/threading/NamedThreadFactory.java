/*
 * Creates threads that all share the one name and daemon setting fixed at construction, for any
 * code that accepts a ThreadFactory.
 */
package app.threading;

import java.util.concurrent.ThreadFactory;

import kotlin.jvm.internal.Intrinsics;

public final class NamedThreadFactory implements ThreadFactory {
    public final boolean daemon;

    public final String name;

    @Override
    public final Thread newThread(Runnable runnable) {
        String name = this.name;
        boolean daemon = this.daemon;
        // The name is only checked here, so a null name passes the constructor and fails on the
        // first call to newThread.
        Intrinsics.checkNotNullParameter(name, "$name");
        Thread thread = new Thread(runnable, name);
        // As daemon threads, they do not keep the JVM running once every non-daemon thread has
        // finished.
        thread.setDaemon(daemon);
        return thread;
    }

    public NamedThreadFactory(String name, boolean daemon) {
        this.name = name;
        this.daemon = daemon;
    }
}
