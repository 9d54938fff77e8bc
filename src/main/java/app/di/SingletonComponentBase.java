package app.di;

import com.a2a.wallet.WalletBaseApp;

/** The application-wide component: it injects the application and builds the child components. */
public abstract class SingletonComponentBase {
    public abstract void injectApp(WalletBaseApp app);

    public abstract yb.c_2 serviceComponentBuilder();

    public abstract yb.b activityRetainedComponentBuilder();
}
