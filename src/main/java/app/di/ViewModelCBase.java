/*
 * Declares the component that maps string keys to view-model providers, one per view model.
 */
package app.di;

import androidx.lifecycle.ViewModel;

import java.util.Map;

import javax.inject.Provider;

/** The view-model component: its view models by class name. */
public abstract class ViewModelCBase {
    public abstract Map<String, Provider<ViewModel>> getViewModels();
}
