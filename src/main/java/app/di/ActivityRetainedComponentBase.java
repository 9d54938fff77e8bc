package app.di;

/** The component that outlives an activity across configuration changes. */
public abstract class ActivityRetainedComponentBase {
    public abstract vb.a_2 getActivityRetainedLifecycle();

    public abstract yb.a_2 activityComponentBuilder();
}
