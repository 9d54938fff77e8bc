/*
 * Callback taking two values, both marked non-null, that returns nothing.
 */
package util;

import androidx.annotation.NonNull;

public interface TwoArgConsumer<T, U> {
    void accept(@NonNull T t, @NonNull U u);
}
