/*
 * Builds one component per activity instance from the application's app component. It injects the
 * known activities from that component before the framework's onCreate, and routes view-model
 * creation through Hilt's factory, which is backed by HandKeptEntryPoint.
 */
package common

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.di.AppComponent
import com.a2a.wallet.WalletBaseApp
import com.a2a.wallet.features.prelogin.ui.splash.SplashActivity
import com.a2a.wallet.ui.MainActivity
import dagger.hilt.android.internal.lifecycle.HandKeptEntryPoint
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Base of the app's activities: it builds their component, injects them, and makes their view
 * models (by viewModels() and hiltViewModel()) through the component's view-model map.
 */
open class BaseActivity : ComponentActivity(), GeneratedComponentManager<Any> {
    /**
     * Lazy, so it is first built in onCreate, once application is available.
     */
    private val component: AppComponent.ActivityComponent by lazy {
        val app = (application as WalletBaseApp).appComponent
        AppComponent.ActivityComponent(app, AppComponent.ActivityRetainedComponent(app, null), this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        when (this) {
            is MainActivity -> component.injectMainActivity(this)
            is SplashActivity -> component.injectSplashActivity(this)
        }
        // Injection runs before this, so a subclass that calls super.onCreate first finds its
        // fields set. Activities other than these two get no injection.
        super.onCreate(savedInstanceState)
    }

    /**
     * HiltViewModelFactory reaches its entry points through this method and gets a
     * HandKeptEntryPoint built over this component's view-model factories.
     */
    override fun generatedComponent(): Any = HandKeptEntryPoint(component.hiltViewModelFactory)

    /**
     * Classes that are not among the entry point's keys are made by the default factory, which is
     * passed in as the delegate.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = HiltViewModelFactory.createInternal(this, super.defaultViewModelProviderFactory)
}
