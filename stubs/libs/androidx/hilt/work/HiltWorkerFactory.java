// Stand-in for androidx.hilt:hilt-work, which no registry here serves: the members the app uses.
package androidx.hilt.work;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import java.util.Map;

import javax.inject.Provider;

/**
 * Builds workers through the factory registered under their class name; WorkManager builds any
 * other worker itself.
 */
public final class HiltWorkerFactory extends WorkerFactory {
    private final Map<String, ? extends Provider<?>> workerFactories;

    HiltWorkerFactory(Map<String, ? extends Provider<?>> workerFactories) {
        this.workerFactories = workerFactories;
    }

    @Override
    public ListenableWorker createWorker(Context context, String workerClassName, WorkerParameters parameters) {
        Provider<?> provider = workerFactories.get(workerClassName);
        return provider == null ? null : ((WorkerAssistedFactory<?>) provider.get()).create(context, parameters);
    }
}
