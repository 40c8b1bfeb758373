package observers;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import hilt.FragmentContextWrapper;

/**
 * Lets a fragment's context wrapper drop its inflaters once the fragment is destroyed, so that a
 * view kept after that does not hold the fragment's inflater.
 */
public final class ViewLifecycleObserver implements LifecycleEventObserver {
    private final FragmentContextWrapper wrapper;

    public ViewLifecycleObserver(FragmentContextWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            wrapper.baseInflater = null;
            wrapper.inflater = null;
        }
    }
}
