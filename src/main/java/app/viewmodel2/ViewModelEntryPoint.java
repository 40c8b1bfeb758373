package app.viewmodel2;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * What the activity component gives Hilt's view-model factories: the keys of the @HiltViewModel
 * classes and the builder of the view-model component.
 */
public interface ViewModelEntryPoint extends DefaultViewModelFactories.ActivityEntryPoint {
}
