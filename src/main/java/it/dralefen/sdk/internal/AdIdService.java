/*
 * Looks up the device advertising identifier on the service's worker thread and, when a non-empty
 * one is found, saves it through the injected AdIdManager.
 */
package it.dralefen.sdk.internal;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import it.dralefen.sdk.internal.di.DralefenInject;
import it.dralefen.sdk.internal.di.DralefenInjector;
import it.dralefen.sdk.internal.util.Logger;

public class AdIdService extends IntentService {

    private static final String TAG = "Dralefen.Analytics";

    @DralefenInject
    public Logger dralefenLogger;

    @DralefenInject
    public AdIdManager adIdManager;

    /**
     * Each call queues one intent, and IntentService handles queued intents one at a time off the
     * main thread.
     */
    static void startAdIdLookup(Context context) {
        context.startService(new Intent(context, AdIdService.class));
    }

    public AdIdService() {
        super(TAG);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection must happen in onCreate, before onHandleIntent, which uses dralefenLogger and
        // adIdManager.
        new DralefenInjector(this)
                .inject(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            // This call blocks, so it belongs here, where onHandleIntent runs off the main thread.
            AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(this);
            if (adInfo != null) {
                String adId = adInfo.getId();
                // A null or empty id leaves the stored value unchanged.
                if (!TextUtils.isEmpty(adId)) {
                    dralefenLogger.d(TAG, "onHandleIntent: adId = " + adId);
                    adIdManager.setAdId(adId);
                }
            }
        } catch (Exception e) {
            // Any failure is logged and swallowed, so the previously stored id stays.
            dralefenLogger.e(TAG, "onHandleIntent", e);
        }
    }
}
