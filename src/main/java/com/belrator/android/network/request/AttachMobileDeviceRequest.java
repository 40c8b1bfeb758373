/*
 * Request body that links a device push token and its provider type on the server;
 * LcwFirebaseInstanceIDService fills it with the Firebase token and PUSH_PROVIDER_FIREBASE.
 */
package com.belrator.android.network.request;

public class AttachMobileDeviceRequest {

    private @interface PushProviders {}
    public static final int PUSH_PROVIDER_FIREBASE = 1;

    private String pushProviderCustomerId;
    private int pushProviderType;

    public AttachMobileDeviceRequest(String pushProviderCustomerId, @PushProviders int pushProviderType) {
        this.pushProviderCustomerId = pushProviderCustomerId;
        this.pushProviderType = pushProviderType;
    }
}
