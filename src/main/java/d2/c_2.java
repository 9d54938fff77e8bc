package d2;

import android.app.Application;
import android.content.Context;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

public final class c_2 {
    public static Application a(ac.a_2 module) {
        return ApplicationContextModule_ProvideApplicationFactory.provideApplication(module.module);
    }

    /** The context the module was given: the application itself. */
    public static Context b(ac.a_2 module) {
        return ApplicationContextModule_ProvideContextFactory.provideContext(module.module);
    }
}
