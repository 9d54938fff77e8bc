package cc;

import dagger.internal.DoubleCheck;

/** A provider that builds its value once, on the first get(), and then always returns it. */
public final class a_2<T> implements md.a_2<T> {
    /** Stands for "not built yet". */
    public static final Object c = new Object();

    private final javax.inject.Provider<T> delegate;

    public a_2(md.a_2<T> provider) {
        this.delegate = DoubleCheck.provider((javax.inject.Provider<T>) provider);
    }

    @Override
    public T get() {
        return delegate.get();
    }
}
