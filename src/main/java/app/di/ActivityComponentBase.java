/*
 * Declares what an activity-level component must supply: view-model creation and the keys it
 * knows, field injection into the app's two activities, and the builder that opens the child
 * view-model component.
 */
package app.di;

import com.a2a.wallet.features.prelogin.ui.splash.SplashActivity;
import com.a2a.wallet.ui.MainActivity;

import java.util.Set;

/** The component of an activity: it injects the activities and makes their view models. */
public abstract class ActivityComponentBase {
    public abstract zb.ViewModelFactories getHiltViewModelFactory();

    public abstract Set<String> getViewModelKeys();

    public abstract void injectMainActivity(MainActivity activity);

    public abstract void injectSplashActivity(SplashActivity activity);

    public abstract yb.ViewModelBuilder viewModelComponentBuilder();
}
