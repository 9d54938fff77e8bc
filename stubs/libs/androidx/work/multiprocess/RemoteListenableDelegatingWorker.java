// Stand-in for androidx.work:work-multiprocess, which no registry here serves: the members the app uses.
package androidx.work.multiprocess;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * What WorkManager runs for a request that names a remote service: the worker it names, built by
 * the app's worker factory. Here it runs in the app's own process instead of the service's.
 */
public class RemoteListenableDelegatingWorker extends ListenableWorker {
    private static final String ARGUMENT_REMOTE_LISTENABLE_WORKER_NAME =
            "androidx.work.multiprocess.RemoteListenableDelegatingWorker.ARGUMENT_REMOTE_LISTENABLE_WORKER_NAME";

    private final WorkerParameters parameters;

    public RemoteListenableDelegatingWorker(Context context, WorkerParameters parameters) {
        super(context, parameters);
        this.parameters = parameters;
    }

    @Override
    public ListenableFuture<Result> startWork() {
        String name = getInputData().getString(ARGUMENT_REMOTE_LISTENABLE_WORKER_NAME);
        // The package and class names in the input data are not read here, while the library's
        // worker uses them to bind to the named service.
        return WorkManagerImpl.getInstance(getApplicationContext()).getConfiguration().getWorkerFactory()
                .createWorkerWithDefaultFallback(getApplicationContext(), name, parameters).startWork();
    }
}
