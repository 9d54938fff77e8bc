package ac;

import android.content.Context;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

/** The application context module: the component's way to the application. */
public final class a_2 {
    public final ApplicationContextModule module;

    public a_2(Context context) {
        this.module = new ApplicationContextModule(context);
    }
}
