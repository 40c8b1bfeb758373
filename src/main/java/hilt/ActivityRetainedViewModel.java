/*
 * A ViewModel that keeps the provider component and a SavedStateHandleHolder, and tells the
 * retained lifecycle it has been cleared when the ViewModel itself is cleared.
 */
package hilt;

import androidx.lifecycle.ViewModel;

import app.di.ProviderComponent;
import app.util3.AppUtils;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public final class ActivityRetainedViewModel extends ViewModel {
    public final ProviderComponent componentProvider;
    public final SavedStateHandleHolder savedState;

    public ActivityRetainedViewModel(ProviderComponent componentProvider, SavedStateHandleHolder savedState) {
        this.componentProvider = componentProvider;
        this.savedState = savedState;
    }

    /**
     * Runs once, when the owning ViewModelStore is cleared, so dispatchOnCleared fires when the
     * retained scope ends rather than on each configuration change.
     */
    @Override
    public final void onCleared() {
        // Views componentProvider as RetainedLifecycleEntryPoint and clears the RetainedLifecycleImpl
        // obtained from its provider.
        ProviderComponent cast = (ProviderComponent) AppUtils.castComponent(RetainedLifecycleEntryPoint.class, this.componentProvider);
        ((RetainedLifecycleImpl) cast.provider.get()).dispatchOnCleared();
    }
}
