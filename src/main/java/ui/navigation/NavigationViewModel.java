/*
 * View model that owns a navigator and routes a dialog failure either to home navigation or to a
 * handler the caller supplies for its UI component.
 */
package ui.navigation;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;

import com.a2a.wallet.components.ui.navigation.Navigator;

import core.Resource;
import core.UiComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0)
public final class NavigationViewModel extends ViewModel {
    public final Navigator navigator;

    public NavigationViewModel(Navigator navigator) {
        this.navigator = navigator;
    }

    public final <T> void handleResponse(Resource.DialogFailure<T> response, Function1<? super UiComponent, Unit> onComponent) {
        Intrinsics.checkNotNullParameter(response, "response");
        // When navigateHome is set, the UI component is dropped and onComponent is not called.
        if (response.navigateHome) {
            this.navigator.navigateHome();
        } else {
            onComponent.invoke(response.uiComponent);
        }
    }
}
