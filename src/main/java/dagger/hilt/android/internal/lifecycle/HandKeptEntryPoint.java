/*
 * Gives Hilt's view-model factory the two entry points it looks for on an activity: the set of
 * classes it should build, and a builder for a per-view-model component. Both come from factories,
 * which names view models by class name. Class.forName turns those names into classes here. The
 * factory calls savedStateHandle, then viewModelLifecycle, then build, and takes the provider for
 * the requested class from the built component's map.
 */
package dagger.hilt.android.internal.lifecycle;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

/**
 * Lets Hilt's view-model factory (hiltViewModel(), by viewModels()) reach the app's hand-kept
 * component, which stands in for generated code: it answers the entry points the factory asks an
 * activity's component for.
 */
public final class HandKeptEntryPoint implements GeneratedComponent, HiltViewModelFactory.ActivityCreatorEntryPoint {
    private final zb.ViewModelFactories factories;

    public HandKeptEntryPoint(zb.ViewModelFactories factories) {
        this.factories = factories;
    }

    /**
     * Each class that factories names becomes a key here, with the value false. A view model is
     * built through this entry point only when its class is one of these keys.
     */
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
        Map<Class<?>, Boolean> keys = new HashMap<>();
        for (String name : factories.keys) {
            keys.put(type(name), false);
        }
        return keys;
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
        return new Builder();
    }

    /**
     * A name with no matching class surfaces as an IllegalStateException, from getViewModelKeys or
     * from build, rather than as a checked exception.
     */
    private static Class<?> type(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private final class Builder implements ViewModelComponentBuilder {
        private SavedStateHandle savedStateHandle;

        @Override
        public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
            // Kept for build, which passes it to factories.viewModels, so the providers come from
            // the handle of the view model being created.
            this.savedStateHandle = handle;
            return this;
        }

        @Override
        public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
            // The lifecycle is not kept; this builder returns itself unchanged.
            return this;
        }

        @Override
        public ViewModelComponent build() {
            // A fresh map on each build, since each build gets its own handle. Keys are converted
            // with type, as in getViewModelKeys.
            Map<Class<?>, Provider<ViewModel>> viewModels = new HashMap<>();
            for (Map.Entry<String, Provider<ViewModel>> entry : factories.viewModels(savedStateHandle).entrySet()) {
                viewModels.put(type(entry.getKey()), entry.getValue());
            }
            return new Component(viewModels);
        }
    }

    private static final class Component implements ViewModelComponent, GeneratedComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
        private final Map<Class<?>, Provider<ViewModel>> viewModels;

        Component(Map<Class<?>, Provider<ViewModel>> viewModels) {
            this.viewModels = viewModels;
        }

        @Override
        public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
            return viewModels;
        }

        @Override
        public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
            // Empty, so the factory finds no assisted-injection entry for any class.
            return Collections.emptyMap();
        }
    }
}
