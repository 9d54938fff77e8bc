/*
 * Lets WorkManager, through Hilt's assisted worker factory, build the logout worker. Each create
 * call passes the worker's context and parameters straight through and adds whatever the app
 * component's logout() returns.
 */
package app.di;

import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.WorkerParameters;

import com.a2a.wallet.service.LogoutService;

/** Builds the logout worker with a new Logout use case from the component. */
public final class LogoutServiceFactory implements WorkerAssistedFactory<LogoutService> {
    private final AppComponent appComponent;

    public LogoutServiceFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public LogoutService create(Context context, WorkerParameters parameters) {
        return new LogoutService(context, parameters, appComponent.logout());
    }
}
