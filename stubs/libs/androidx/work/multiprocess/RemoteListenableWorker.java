// Stand-in for androidx.work:work-multiprocess, which no registry here serves: the members the app uses.
package androidx.work.multiprocess;

/** The input keys that name the service a remote worker runs in. */
public final class RemoteListenableWorker {
    public static final String ARGUMENT_PACKAGE_NAME = "androidx.work.impl.workers.RemoteListenableWorker.ARGUMENT_PACKAGE_NAME";
    public static final String ARGUMENT_CLASS_NAME = "androidx.work.impl.workers.RemoteListenableWorker.ARGUMENT_CLASS_NAME";

    /**
     * Nothing can extend or build this class, unlike the library's abstract RemoteListenableWorker
     * that remote workers extend.
     */
    private RemoteListenableWorker() {
    }
}
