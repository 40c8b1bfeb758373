package hilt;

import androidx.appcompat.app.u0_2;
import androidx.lifecycle.b1_2;

import app.di.ProviderComponent;
import app.util3.AppUtils;
import app.viewmodel2.ViewModelCleanup;

public final class ActivityRetainedViewModel extends b1_2 {
    public final ProviderComponent componentProvider;
    public final u0_2 savedState;

    public ActivityRetainedViewModel(ProviderComponent componentProvider, u0_2 savedState) {
        this.componentProvider = componentProvider;
        this.savedState = savedState;
    }

    @Override
    public final void d() {
        // Views componentProvider as CleanupEntryPoint and clears the ViewModelCleanup obtained
        // from its provider.
        ProviderComponent cast = (ProviderComponent) AppUtils.castComponent(CleanupEntryPoint.class, this.componentProvider);
        ((ViewModelCleanup) cast.provider.get()).clear();
    }
}
