package web;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.belrator.android.ui.web.GamerWebActivity;
import com.belrator.android.ui.web.GamerWebActivity_GeneratedInjector;
import com.belrator.android.ui.web.Hilt_GamerWebActivity;

/**
 * Hilt_GamerWebActivity's injection step: once a context is available, the activity component
 * injects the activity, at most once.
 */
public final class GamerWebContextListener implements OnContextAvailableListener {
    private final Hilt_GamerWebActivity activity;

    public GamerWebContextListener(Hilt_GamerWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!activity.injected) {
            activity.injected = true;
            ((GamerWebActivity_GeneratedInjector) activity.generatedComponent())
                    .injectGamerWebActivity((GamerWebActivity) activity);
        }
    }
}
