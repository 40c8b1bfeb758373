package comeandgetnow;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.belrator.android.ui.home.comeandgetnow.Hilt_ComeAndGetItNowWebActivity;
import com.belrator.android.ui.home.comeandgetnow.ComeAndGetItNowWebActivity;
import com.belrator.android.ui.home.comeandgetnow.ComeAndGetItNowWebActivity_GeneratedInjector;

/**
 * Hilt_ComeAndGetItNowWebActivity's injection step: once a context is available, the activity component injects the
 * activity, at most once.
 */
public final class ComeAndGetItNowWebInjector implements OnContextAvailableListener {
    private final Hilt_ComeAndGetItNowWebActivity activity;

    public ComeAndGetItNowWebInjector(Hilt_ComeAndGetItNowWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!activity.injected) {
            activity.injected = true;
            ((ComeAndGetItNowWebActivity_GeneratedInjector) activity.generatedComponent())
                    .injectComeAndGetItNowWebActivity((ComeAndGetItNowWebActivity) activity);
        }
    }
}
