package policy;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.belrator.android.ui.policy.Hilt_PolicyActivity;
import com.belrator.android.ui.policy.PolicyActivity;
import com.belrator.android.ui.policy.PolicyActivity_GeneratedInjector;

/**
 * Hilt_PolicyActivity's injection step: once a context is available, the activity component injects the
 * activity, at most once.
 */
public final class PolicyInjector implements OnContextAvailableListener {
    private final Hilt_PolicyActivity activity;

    public PolicyInjector(Hilt_PolicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!activity.injected) {
            activity.injected = true;
            ((PolicyActivity_GeneratedInjector) activity.generatedComponent())
                    .injectPolicyActivity((PolicyActivity) activity);
        }
    }
}
