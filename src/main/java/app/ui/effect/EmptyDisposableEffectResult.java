/*
 * A DisposableEffectResult whose dispose call has no effect, for effects that need no cleanup.
 */
package app.ui.effect;

import androidx.compose.runtime.DisposableEffectResult;

public final class EmptyDisposableEffectResult implements DisposableEffectResult {

    @Override
    public void dispose() {
        // Nothing to release.
    }
}
