/*
 * Bundles what a view-model factory needs. On each call it builds a fresh view-model component
 * over the given SavedStateHandle and returns that component's view-model providers, keyed by
 * class name.
 */
package zb;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.a2a.wallet.data_source.beneficiary.BeneficiaryModule;
import com.a2a.wallet.data_source.prelogin.forgot_password.ForgotPasswordModule;
import com.a2a.wallet.data_source.prelogin.login.LoginModule;
import com.a2a.wallet.data_source.prelogin.splash.SplashModule;
import com.a2a.wallet.data_source.settings.SettingsModule;
import com.a2a.wallet.data_source.transfer.TransferModule;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import app.di.AppComponent;

/**
 * What an activity's view-model factory needs: the names of the view models the components build,
 * and the builder of the component that builds them.
 */
public final class ViewModelFactories {
    public final Application application;
    public final Set<String> keys;
    public final yb.ViewModelBuilder viewModelComponentBuilder;

    public ViewModelFactories(Application application, Set<String> keys, yb.ViewModelBuilder viewModelComponentBuilder) {
        this.application = application;
        this.keys = keys;
        this.viewModelComponentBuilder = viewModelComponentBuilder;
    }

    /** A new view-model component over the given saved state, and its view models by class name. */
    public Map<String, Provider<ViewModel>> viewModels(SavedStateHandle savedStateHandle) {
        // Throws ClassCastException unless the builder passed in is the app component's
        // ViewModelCBuilder.
        AppComponent.ViewModelCBuilder builder = (AppComponent.ViewModelCBuilder) viewModelComponentBuilder;
        // Writes the handle into the shared builder, so the builder keeps only the last handle
        // given and each call overwrites the one before.
        builder.savedStateHandle = savedStateHandle;
        // Each call builds a new component with new module instances, reusing only the builder's
        // app and activity-retained components.
        return new AppComponent.ViewModelC(builder.appComponent, builder.activityRetainedComponent, new BeneficiaryModule(),
                new ForgotPasswordModule(), new LoginModule(), new SettingsModule(), new SplashModule(), new TransferModule(),
                savedStateHandle, null).getViewModels();
    }
}
