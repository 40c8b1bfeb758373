package com.belrator.android.network;

import android.text.TextUtils;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.belrator.android.core.LcwApplication;
import com.belrator.android.network.request.AttachMobileDeviceRequest;
import com.belrator.android.network.response.BaseResponse;
import com.belrator.android.utils.LoginUtils;
import com.pelteno.insider.Insider;

import util.log.AppLogger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LcwFirebaseInstanceIDService extends FirebaseInstanceIdService {

    public LcwFirebaseInstanceIDService() {
    }

    /**
     * Create a device token registration on lcw server
     *
     * @param flag true if you want to force to send token even if already sent on server.
     */
    public static void sendRegistrationToServer(boolean flag) {
        // Sends only when the user is logged in, a token exists, and either no send is recorded
        // yet or flag forces it. The marketing opt-in flag doubles as the "already sent" marker.
        String token = FirebaseInstanceId.getInstance().getToken();
        if ((!LcwApplication.isMarketingOptIn() || flag)
                && !TextUtils.isEmpty(token) && LoginUtils.isLoggedIn()) {
            LcwApplication.getService().attachMobileDeviceRequest(
                    new AttachMobileDeviceRequest(token, AttachMobileDeviceRequest.PUSH_PROVIDER_FIREBASE))
                    .enqueue(new Callback<BaseResponse>() {
                        @Override
                        public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                            // Retrofit calls onResponse for any HTTP reply, so the token counts as
                            // sent only on a successful status code.
                            LcwApplication.setMarketingOptIn(response.isSuccessful());
                        }

                        @Override
                        public void onFailure(Call<BaseResponse> call, Throwable t) {
                            // Clearing the flag lets the next unforced call retry.
                            LcwApplication.setMarketingOptIn(false);
                        }
                    });
        }
    }

    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();
        Insider.Instance.refreshDeviceToken();
        // Get updated InstanceID token.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        AppLogger.log("Refreshed token: " + refreshedToken);
        // Cleared before sending so the new token is not skipped as already sent.
        LcwApplication.setMarketingOptIn(false);
        sendRegistrationToServer(false);
    }

}
