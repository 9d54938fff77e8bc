/*
 * Supplies application bindings: an empty module class, and a provider that always hands out the
 * IO coroutine dispatcher.
 */
package modules

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The application-wide bindings that need no configuration. */
class DependencyModule

object DispatcherModule {
    /** Databases, the DataStore and the network all run on the IO dispatcher. */
    @JvmStatic
    fun provideDispatcher(): CoroutineDispatcher = Dispatchers.IO
}
