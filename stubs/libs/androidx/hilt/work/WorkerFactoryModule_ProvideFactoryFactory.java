// Stand-in for androidx.hilt:hilt-work, which no registry here serves: the members the app uses.
package androidx.hilt.work;

import java.util.Map;

import javax.inject.Provider;

public final class WorkerFactoryModule_ProvideFactoryFactory {
    /** The worker factory over the assisted factories, by worker class name. */
    public static HiltWorkerFactory provideFactory(Map<String, ? extends Provider<?>> workerFactories) {
        return new HiltWorkerFactory(workerFactories);
    }
}
