// Stand-in for androidx.work:work-multiprocess, which no registry here serves: the members the app uses.
package androidx.work.multiprocess;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The service remote work would run in; here work runs in the app's own process. */
public class RemoteWorkerService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        // This stub returns no binder, while the library's service returns the binder that runs
        // remote work.
        return null;
    }
}
