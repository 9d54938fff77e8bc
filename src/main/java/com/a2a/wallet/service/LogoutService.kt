/*
 * Runs the logout use case as a remote coroutine worker, which Hilt creates with an assisted
 * context and worker parameters. The work succeeds when execute() returns true and fails
 * otherwise, with no retry result.
 */
package com.a2a.wallet.service

import android.content.Context
import androidx.annotation.Keep
import androidx.hilt.work.HiltWorker
import androidx.work.WorkerParameters
import androidx.work.multiprocess.RemoteCoroutineWorker
import com.a2a.wallet.interactors.use_case.cache.profile.Logout
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

@Keep
@HiltWorker
open class LogoutService @AssistedInject constructor(
  @Assisted appContext: Context,
  @Assisted workerParams: WorkerParameters,
  private val logout: Logout
) : RemoteCoroutineWorker(appContext, workerParams){

  /**
   * NAME is the unique-work name that LocalWorkManager enqueues under.
   */
  companion object {
    const val NAME = "LogoutService"
    const val KEY = "LogoutServiceKey"
    const val MAX_TRIES = 2
  }

    override suspend fun doRemoteWork(): Result {
      return if(logout.execute()) Result.success()
      else Result.failure()
    }
}
