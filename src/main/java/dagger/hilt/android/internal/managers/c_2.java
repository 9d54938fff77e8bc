package dagger.hilt.android.internal.managers;

public final class c_2 {
    /** The activity-retained lifecycle the retained component hands out. */
    public static final class d implements vb.a_2 {
    }
}
