// Stand-in for androidx.work:work-multiprocess, which no registry here serves: the members the app uses.
package androidx.work.multiprocess

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

/** A coroutine worker meant for another process; this stand-in runs it in the app's process. */
abstract class RemoteCoroutineWorker(context: Context, parameters: WorkerParameters) : CoroutineWorker(context, parameters) {
    abstract suspend fun doRemoteWork(): Result

    /**
     * doWork calls doRemoteWork directly, so no service is bound and the package and class names
     * in the input data are never read, unlike the library's RemoteCoroutineWorker, which uses
     * them to bind to the named service.
     */
    override suspend fun doWork(): Result = doRemoteWork()
}
