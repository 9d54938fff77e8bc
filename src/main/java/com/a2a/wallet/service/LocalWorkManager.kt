/*
 * Schedules a one-time logout job through WorkManager, to be run by a remote worker service. start
 * takes the delay from the given state and requires a connected network. It passes the service
 * component's package and class names as input data, then enqueues the request under
 * LogoutService.NAME.
 */
package com.a2a.wallet.service

import android.content.ComponentName
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.multiprocess.RemoteListenableWorker
import androidx.work.multiprocess.RemoteWorkerService
import workstate.WorkServiceState
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch

class LocalWorkManager(val workManager: WorkManager) : ViewModel(){
  fun start(workService : WorkServiceState) {
      viewModelScope.launch {
          // REPLACE cancels any existing work with the same unique name and enqueues this request,
          // so each start call restarts the countdown.
          val policy = ExistingWorkPolicy.REPLACE
          val name = RemoteWorkerService::class.java.name
          val component = ComponentName("com.a2a.bea_wallet", name)
          // Only the Connected state is matched, and its delay() value is later used as seconds.
          val delay = with(workService) {
            when(this){
              is WorkServiceState.Connected -> delay()
            }
          }
          val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

          // Tells the remote worker which service component runs the work.
          val data = Data.Builder()
            .putString(RemoteListenableWorker.ARGUMENT_PACKAGE_NAME, component.packageName)
            .putString(RemoteListenableWorker.ARGUMENT_CLASS_NAME, component.className)
            .build()

          val request = OneTimeWorkRequestBuilder<LogoutService>()
            .setInputData(data)
            .setInitialDelay(delay.toLong(), TimeUnit.SECONDS)
            .setConstraints(constraints)
            .build()

          workManager.enqueueUniqueWork(LogoutService.NAME, policy, request)
      }
  }
}
