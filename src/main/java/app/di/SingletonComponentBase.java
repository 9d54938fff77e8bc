/*
 * Declares the application-wide component: it injects the application and builds the service and
 * activity-retained child components beneath it.
 */
package app.di;

import com.a2a.wallet.WalletBaseApp;

/** The application-wide component: it injects the application and builds the child components. */
public abstract class SingletonComponentBase {
    public abstract void injectApp(WalletBaseApp app);

    public abstract yb.ServiceBuilder serviceComponentBuilder();

    public abstract yb.ActivityRetainedBuilder activityRetainedComponentBuilder();
}
