package ordereditaddress;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.belrator.android.ui.profile.ordereditaddress.Hilt_OrderEditAddressActivity;
import com.belrator.android.ui.profile.ordereditaddress.OrderEditAddressActivity;
import com.belrator.android.ui.profile.ordereditaddress.OrderEditAddressActivity_GeneratedInjector;

/**
 * Hilt_OrderEditAddressActivity's injection step: once a context is available, the activity
 * component injects the activity, at most once.
 */
public final class OrderEditAddressInjector implements OnContextAvailableListener {
    private final Hilt_OrderEditAddressActivity activity;

    public OrderEditAddressInjector(Hilt_OrderEditAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!activity.injected) {
            activity.injected = true;
            ((OrderEditAddressActivity_GeneratedInjector) activity.generatedComponent())
                    .injectOrderEditAddressActivity((OrderEditAddressActivity) activity);
        }
    }
}
