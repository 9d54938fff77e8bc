/*
 * Declares the component that survives configuration changes: it exposes its retained lifecycle
 * and builds the activity-level component beneath it.
 */
package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;

/** The component that outlives an activity across configuration changes. */
public abstract class ActivityRetainedComponentBase {
    public abstract ActivityRetainedLifecycle getActivityRetainedLifecycle();

    public abstract yb.ActivityBuilder activityComponentBuilder();
}
