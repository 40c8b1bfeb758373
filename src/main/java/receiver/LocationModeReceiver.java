package receiver;

import android.content.Context;
import android.content.Intent;

import location.cache.FileCacheStore;

/**
 * Huawei Location Kit's receiver of the location mode switch (the kit is not served): a change hands
 * the new switch state to the scanner and the pending requests.
 */
public final class LocationModeReceiver extends BaseReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && "android.location.MODE_CHANGED".equals(intent.getAction())) {
            FileCacheStore.refreshLocationAvailability();
        }
    }
}
