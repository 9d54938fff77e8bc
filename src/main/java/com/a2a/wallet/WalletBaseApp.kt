/*
 * Builds the app component once in onCreate, injects the application, and serves WorkManager a
 * configuration whose worker factory that injection sets. Both fields are lateinit, so reading
 * either before onCreate finishes throws.
 */
package com.a2a.wallet

import android.app.Application
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import app.di.AppComponent
import com.a2a.wallet.data_source.bill.BillModule
import com.a2a.wallet.data_source.cash.CashModule
import com.a2a.wallet.data_source.common.FirebaseModule
import com.a2a.wallet.data_source.common.NetworkModule
import com.a2a.wallet.data_source.home.HomeModule
import com.a2a.wallet.data_source.otp.OtpModule
import com.a2a.wallet.data_source.profile.ProfileModule
import com.a2a.wallet.data_source.register.RegisterModule
import dagger.hilt.android.internal.modules.ApplicationContextModule
import modules.DependencyModule

/** The application: it builds the component that makes every object, and configures WorkManager. */
class WalletBaseApp : Application(), Configuration.Provider {
    /** Set by the component; builds the app's workers. */
    lateinit var workerFactory: HiltWorkerFactory

    lateinit var appComponent: AppComponent

    override fun onCreate() {
        super.onCreate()
        // Must exist before anything reads appComponent; the messaging service reaches it through
        // the application.
        appComponent = AppComponent(
            ApplicationContextModule(this), BillModule(), DependencyModule(), CashModule(), FirebaseModule(), HomeModule(),
            NetworkModule(), OtpModule(), ProfileModule(), RegisterModule(), null,
        )
        // Sets workerFactory among the injected fields; workManagerConfiguration reads it, so that
        // getter must not run before this.
        appComponent.injectApp(this)
        // Gives the credentials manager its user persist object by assignment, right after the
        // component is built.
        appComponent.userCredentialsManagerProvider.get().userPersist = appComponent.userPersistProvider.get()
    }

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(workerFactory).build()
}
