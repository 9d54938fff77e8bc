package app.di;

import androidx.lifecycle.ViewModel;

import java.util.Map;

/** The view-model component: its view models by class name. */
public abstract class ViewModelCBase {
    public abstract Map<String, md.a_2<ViewModel>> getViewModels();
}
