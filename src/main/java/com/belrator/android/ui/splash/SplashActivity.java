/*
 * Runs the splash screen: it obtains a certificate pin and server configuration, builds the shared
 * Retrofit service, then requests initialization data before opening the home screen. The pin
 * normally comes from Firebase Remote Config, and the pinned client then requests the
 * configuration. If Remote Config has not answered within two seconds, or its pin decodes to
 * empty, a background task fetches the configuration over HttpURLConnection instead. That
 * configuration carries its own pin, and the client is then built from it without a second config
 * request. Flags such as configRequested and fallbackUsed keep the two paths from both building
 * the client. Once initialization succeeds and both responses are present, the session data is
 * stored in LcwApplication and EventBus events are posted before HomeActivity starts.
 */
package com.belrator.android.ui.splash;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.applinks.AppLinkData;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.belrator.android.R;
import com.belrator.android.core.EventBus;
import com.belrator.android.core.LcwApplication;
import com.belrator.android.events.AlertEvent;
import com.belrator.android.events.CartCountEvent;
import com.belrator.android.events.FavListCountEvent;
import com.belrator.android.events.UserNameEvent;
import com.belrator.android.models.Customer;
import com.belrator.android.models.Environments;
import com.belrator.android.network.CallBackWrapper;
import com.belrator.android.network.LcwFirebaseInstanceIDService;
import com.belrator.android.network.LcwService;
import com.belrator.android.network.WorkManager.AsyncTaskLoader;
import com.belrator.android.network.response.GetConfigResponse;
import com.belrator.android.network.response.InitializationResponse;
import com.belrator.android.ui.home.HomeActivity;
import com.belrator.android.utils.AppSettings;
import com.belrator.android.utils.DialogUtils;
import com.belrator.android.utils.DimensionUtils;
import com.belrator.android.utils.KeyboardUtils;
import com.belrator.android.utils.LogUtils;
import com.belrator.android.utils.LoginUtils;
import com.belrator.android.utils.NameUtils;
import com.belrator.android.utils.Tls12SocketFactory;
import com.pelteno.insider.Insider;

import timber.log.Timber;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.TlsVersion;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SplashActivity extends AppCompatActivity {

    /**
     * Bound by ButterKnife in onCreate; it is hidden when an error popup appears and in finish().
     */
    @BindView(R.id.progressBar) View progressBar;
    /**
     * Counts initialization attempts; requestInitialization increments it before each call, and
     * retryOnError compares it with the stored retry limit.
     */
    private int retryCount = 0;
    /**
     * Set from the body of every initialize response, including failed ones, so a later
     * onInitialized only proceeds once a successful call has replaced it.
     */
    private InitializationResponse initializationResponse;
    /**
     * Filled by either config path before applyConfig runs; onInitialized returns early while it
     * is still null.
     */
    private GetConfigResponse configResponse;
    /**
     * Set by readDeepLink and read by openHome to choose between the deep-link intent and the
     * plain splash intent.
     */
    private boolean hasDeepLink = false;
    /**
     * Holds the Base64 pin read from Remote Config; the fallback path passes its pin straight to
     * initNetwork instead.
     */
    private String certificatePin;
    /**
     * Set at the start of initNetwork, so the two-second timeout does nothing once either path has
     * begun building the client.
     */
    private boolean configRequested = false;
    /**
     * Set when the background config task starts, so a Remote Config answer arriving later is
     * ignored.
     */
    private boolean fallbackUsed = false;
    /**
     * Created once and then reused, so the message and button action come from the first error
     * code shown, even when a later error has a different code.
     */
    AlertDialog errorDialog;
    /**
     * Either the launching intent's data or the Insider deep-link value, parsed as a Uri.
     */
    private Uri deepLinkUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        // Starts the race between the Remote Config fetch and the two-second fallback timer.
        initRemoteConfig();
    }

    /**
     * certificatePinAvailable is true on the Remote Config path, where the config still has to be
     * requested, and false on the fallback path, where configResponse is already loaded.
     */
    private void initNetwork(String certificatePin, Boolean certificatePinAvailable){
        // Set before anything can fail or fall back, so onConfigTimeout never starts a second
        // fetch after this point.
        configRequested = true;
        String certificate = "";

        // The pin is Base64 text of the certificate; decoding gives the PEM or DER bytes that
        // createSslContext parses.
        byte[] data = Base64.decode(certificatePin, Base64.DEFAULT);
        try {
            certificate = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Timber.e("error on Unsupported Encoding");
        }
        // An empty certificate cannot be pinned, so the configuration is fetched by the fallback
        // task, whose response supplies its own pin.
        if(TextUtils.isEmpty(certificate)){
            startConfigTask();
            return;
        }

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        try {
            // Initialising with a null KeyStore gives the platform's default trust store; only its
            // first trust manager is handed to OkHttp, while the socket factory comes from the
            // pinned-certificate context.
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init((KeyStore) null);

            X509TrustManager x509TrustManager = (X509TrustManager) tmf.getTrustManagers()[0];
            // Any parsing, key store or TLS failure ends start-up with the config error popup, and
            // no service is created.
            applyTlsCompat(builder, createSslContext(certificate), x509TrustManager);
        } catch (Exception ex) {
            Timber.e(String.valueOf(ex));
            showErrorPopup(0);
            return;
        }

        // Copies the stored session values into static fields; the interceptor reads these fields
        // on every request, so later updates by onInitialized take effect without rebuilding the
        // client.
        LcwApplication.timestamp = AppSettings.getCustomerId(this);
        LcwApplication.deviceId = AppSettings.getGuestSessionId(this);
        LcwApplication.authToken = AppSettings.getSessionToken(this);

        // Computed once here; every request sends the same photoSize value.
        final String screenSize = DimensionUtils.getPhotoSize(this);
        // Adds common headers to every request made through the shared service, not only the
        // splash requests.
        builder.addInterceptor(chain -> {
            Request originalRequest = chain.request();
            Request.Builder modifiedRequestBuilder = originalRequest.newBuilder()
                    .header("photoSize", screenSize)
                    .header("platform", "android");

            // A fixed literal, separate from the installed version that onInitialized reads for
            // the force-update check.
            modifiedRequestBuilder.header("versionCode", "2.8.7.7");
            // Add session token for logged in user
            if (!TextUtils.isEmpty(LcwApplication.authToken)) {
                modifiedRequestBuilder.header("sessionToken", LcwApplication.authToken);
            }
            // If user is logged in, add customerId
            // Else add guestSessionId if it exists
            if (LcwApplication.timestamp != 0) {
                // A non-zero stored customer id takes precedence, so guestSessionId is sent only
                // when no customer id is stored.
                modifiedRequestBuilder.header("customerId", Long.toString(LcwApplication.timestamp));
            } else if (!TextUtils.isEmpty(LcwApplication.deviceId)) {
                modifiedRequestBuilder.header("guestSessionId", LcwApplication.deviceId);
            }

            // Guest Country and Language information
            modifiedRequestBuilder.header("regionId", "1");
            modifiedRequestBuilder.header("culture", "tr-TR");
            Request modifiedRequest = modifiedRequestBuilder.build();
            return chain.proceed(modifiedRequest);
        });
        // In seconds; the same 60-second limit applies to connect, read and write.
        long TIME_OUT = 60;
        OkHttpClient okHttpClient = builder
                .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                .writeTimeout(TIME_OUT, TimeUnit.SECONDS)
                .build();

        // The base URL comes from the stored environment, and Retrofit requires it to end with a
        // slash for the relative endpoint paths.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getBaseUrl2())
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();

        LcwService lcwService = retrofit.create(LcwService.class);
        // Every request method below fetches the service from LcwApplication, so none of them may
        // run before this line.
        LcwApplication.setService(lcwService);

        // On the fallback path configResponse was set by onConfigLoaded, so it is applied without
        // another getConfig request.
        if(certificatePinAvailable){
            requestConfig();
        } else {
            applyConfig(configResponse);
        }


    }

    public String getBaseUrl2() {
        return getEnvironment(this).getBaseUrl();
    }

    /**
     * Returns the environment saved in AppSettings, falling back to the one matching the
     * production URL.
     */
    public Environments getEnvironment(Context context) {
        return AppSettings.getEnvironment(context, Environments.fromUrl("https://app.shop.example/"));
    }


    private void initRemoteConfig() {
        final FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // The argument is the cache expiration in seconds, so a value fetched more than a second
        // ago is fetched again.
        mFirebaseRemoteConfig.fetch(1)
                .addOnCompleteListener(this, task -> onRemoteConfigFetched(mFirebaseRemoteConfig,task));
        // Runs on the main thread after 2000 ms whatever the fetch outcome; onConfigTimeout itself
        // checks whether a client is already being built.
        new Handler().postDelayed(this::onConfigTimeout,2000);
    }

    /**
     * Even when the fetch fails, getString still returns the last activated or default value, so
     * initNetwork runs with that pin.
     */
    private void onRemoteConfigFetched(FirebaseRemoteConfig mFirebaseRemoteConfig, Task<Void> task) {
        if (task.isSuccessful()) {
            mFirebaseRemoteConfig.activateFetched();
        }
        // Skips the pinned path once the fallback task has started, so only one path builds the
        // service.
        if(!fallbackUsed) {
            certificatePin = mFirebaseRemoteConfig.getString("certificatePinAndroid");
            initNetwork(certificatePin, true);
        }

    }

    private void onConfigTimeout() {
        // True only if Remote Config has not answered within the two seconds.
        if(!configRequested){
            //timeout
            startConfigTask();
        }
    }

    private void startConfigTask() {
        fallbackUsed = true;
        // The task's network work runs off the main thread; its result returns to onConfigLoaded
        // on the main thread.
        new ConfigFetchTask().execute();
    }

    /**
     * Decides per data set whether to download or to post the cached copy, then starts
     * initialization, which ends in onInitialized.
     */
    private void applyConfig(final GetConfigResponse configResponse) {
        // Must run before requestInitialization, because openHome reads hasDeepLink once
        // initialization completes.
        readDeepLink();
        if (configResponse.isCacheModeActive()) {
            // Downloads only when the server's creation date differs from the stored one and
            // either slow mode is off or nothing is cached. Example: slow mode on, dates differ,
            // cached categories present, so the cached copy is posted instead.
            if (AppSettings.getCategoriesCreationDate(this) != configResponse.getCategoriesCreationDate() && (!configResponse.isSlowModeEnable() || AppSettings.getCachedCategories(this) == null)) {
                requestCategories();
            } else {
                // Posts whatever AppSettings returns for the cached categories, for subscribers of
                // that type.
                EventBus.post(AppSettings.getCachedCategories(this));
            }
            // Same decision as for categories, using the banner creation dates and cache.
            if (AppSettings.getBannersCreationDate(this) != configResponse.getBannersCreationDate() && (!configResponse.isSlowModeEnable() || AppSettings.getCachedBanners(this) == null)) {
                requestBanners();
            } else {
                EventBus.post(AppSettings.getCachedBanners(this));
            }
        } else {
            requestCategories();
            requestBanners();
        }
        // Started after the category and banner requests are queued; nothing here waits for those
        // requests to finish.
        requestInitialization();
        LcwFirebaseInstanceIDService.sendRegistrationToServer(false);
        // Starts the background loader only in slow mode, and only when at least one cached data
        // set exists.
        if(configResponse.isSlowModeEnable() && (AppSettings.getCachedCategories(getApplicationContext()) != null || AppSettings.getCachedBanners(getApplicationContext()) != null)){
            startAsyncTaskLoader();
        }
    }

    private void clearCache() {
        AppSettings.clearCachedData(this);
    }

    /**
     * Back is ignored for the whole life of the splash screen, including while an error or update
     * dialog is shown.
     */
    @Override
    public void onBackPressed() {}

    /**
     * Codes 0 to 3 map to config, initialize, categories and banners, each adding its own suffix
     * to the message; any other code adds none.
     */
    private void showErrorPopup(final int errorCode) {
        String errorCodeStr = "";
        // Skips the dialog entirely while the activity is finishing.
        if (!isFinishing()) {
            if (errorDialog == null) {
                switch (errorCode) {
                    case 0: // /v1/getConfig.json
                        errorCodeStr = " (-28707c)";
                        break;
                    case 1: // /v1/initialize.json
                        errorCodeStr = " (-28707i)";
                        break;
                    case 2: // /v2/categories.json
                        errorCodeStr = " (-28707ca)";
                        break;
                    case 3: // /v1/banners.json
                        errorCodeStr = " (-28707b)";
                        break;
                    default:
                        break;
                }
                AlertDialog.Builder builder = DialogUtils.createDialog(this, true, getString(R.string.warn_system_exception) + errorCodeStr);
                int positiveTextRes = R.string.alert_positive_text;
                // Only the initialization error offers a try-again button; the others close the
                // screen.
                if (errorCode == 1) {
                    positiveTextRes = R.string.alert_try_again_text;
                }
                // The lambda captures the error code of the call that created the dialog, so
                // onErrorDialogClick later acts on that code.
                builder.setPositiveButton(getString(positiveTextRes), (dialog, which) -> onErrorDialogClick(errorCode, dialog, which));
                // Not cancelable, so the button is the only way out of the dialog.
                builder.setCancelable(false);
                errorDialog = builder.create();
            }
            // Prevents stacking when several requests fail at once; the same dialog can be shown
            // again after onPause has dismissed it.
            if (!errorDialog.isShowing()) {
                progressBar.setVisibility(View.GONE);
                LogUtils.logEvent("errorPopupDisplayed", getString(R.string.fabric_response_status), errorCode);
                errorDialog.show();
            }
        }
    }

    /**
     * Try-again for initialization issues a new request, which increments retryCount again; every
     * other code closes the splash screen.
     */
    private void onErrorDialogClick(int errorCode, DialogInterface dialog, int which) {
        if (errorCode == 1) {
            requestInitialization();
        } else {
            finish();
        }
    }

    //Pop up text for initialize error(-28707i) will be different than others.
    private void retryOnError(int errorCode) {
        // Only code 1 is handled; any other value does nothing.
        switch (errorCode) {
            case 1:
                // With a stored limit of 2, attempts 1 and 2 retry at once and attempt 3 makes 3 >
                // 2, so limit + 1 requests are made before the popup.
                if (retryCount <= AppSettings.getRetryCount(this)) {
                    requestInitialization();
                } else {
                    showErrorPopup(errorCode);
                }
                break;
        }
    }

    private void onInitialized() {
        // Guards the order of the two async results; configResponse is always set before
        // requestInitialization is issued, so this mainly stops a null body.
        if (initializationResponse==null || configResponse == null)
            return;

        // Runs before the force-update check, so the request is sent even when the update dialog
        // blocks the way.
        if(LoginUtils.isLoggedIn() && LcwApplication.isFeatureEnabled("LASTORDERACTIVE")){
            requestLastOrderStatus();
        }

        // Versions are compared part by part as numbers, so for example "2.10" is greater than
        // "2.9". When an update is forced, the method returns without opening home,
        // and the app stays on the splash screen with back disabled.
        if(compareVersions(configResponse.getLastForceUpdatedVersion(), KeyboardUtils.getAppVersion(getApplicationContext())) > 0){
            AlertDialog.Builder builder = DialogUtils.createDialog(this, true, R.string.dialogcontent_appupdate);
            builder.setTitle(R.string.dialogheader_appupdate);
            builder.setPositiveButton(R.string.dialogpositivebutton_appupdate,
                    (dialog, which) -> SplashActivity.this.openStoreUpdate(dialog, which));
            builder.show();
            return;
        }

        // Everything from here runs only when no forced update applies.
        LcwApplication.setReady(configResponse.isShowNewCustomerDiscountPopupAvailable());
        // The customer id and guest session id replace the stored values and so change the headers
        // added by the interceptor from now on.
        long customerId = initializationResponse.getCustomerId();
        String guestSessionId = initializationResponse.getGuestSessionId();
        Customer c = initializationResponse.getCustomer();
        LcwApplication.setCustomer(c);
        LcwApplication.setTimestamp(customerId);
        LcwApplication.setDeviceId(guestSessionId);
        // The country code and name event are set only for a logged-in user with a customer object
        // present.
        if(LoginUtils.isLoggedIn()){
            if(c != null && c.getCustomerType() != null)
                LcwApplication.setCountryCode(c.getCustomerType());

            if(c != null)
                EventBus.post(new UserNameEvent(c.getFirstName(),c.getLastName()));
        }
        // Saved before the count events are posted and the home screen opens.
        AppSettings.saveInitialization(this, initializationResponse);
        EventBus.post(new CartCountEvent(initializationResponse.getShoppingCartItemCount()));

        // A boxed value, because a missing favourites count is skipped rather than posted as zero.
        Integer favItemCount = initializationResponse.getFavListItemCount();
        if (favItemCount != null) {
            EventBus.post(new FavListCountEvent(favItemCount));
        }
        // Also finishes this activity, so the splash screen leaves the back stack.
        openHome();
    }

    private static int compareVersions(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        // Runs over the longer array, so "2.8" and "2.8.0" compare equal.
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            long x = i < pa.length ? parseVersionPart(pa[i]) : 0;
            long y = i < pb.length ? parseVersionPart(pb[i]) : 0;
            if (x != y) {
                return x > y ? 1 : -1;
            }
        }
        return 0;
    }

    private static long parseVersionPart(String part) {
        // Drops everything from the first non-digit onwards, so "3-beta" gives 3 and "rc1" gives
        // an empty string, which returns 0.
        String digits = part.trim().replaceAll("\\D.*", "");
        if (digits.isEmpty()) {
            return 0;
        }
        try {
            return Long.parseLong(digits);
        } catch (NumberFormatException e) {
            // Only digits remain at this point, so the sole failure is overflow, and such a part
            // ranks above any other part.
            return Long.MAX_VALUE;
        }
    }

    /**
     * Tries the store app's details page for this package first and opens the configured download
     * URL only when no activity handles that scheme.
     */
    private void openStoreUpdate(DialogInterface dialog, int which){
        String pName = getPackageName();
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+pName));
            startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            String storeUrl = configResponse.getStoreDownloadUrl();
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl));
            startActivity(intent);
        }
    }

    /** Services **/
    private void requestConfig() {
        LcwService service = LcwApplication.getService();
        Call<GetConfigResponse> call = service.getConfig();
        // Callbacks run on the main thread, so the fields and views below are touched safely from
        // the UI side.
        call.enqueue(new Callback<GetConfigResponse>() {
            @Override
            public void onResponse(Call<GetConfigResponse> call, Response<GetConfigResponse> response) {
                // Retrofit leaves the body null for non-2xx responses and unreadable bodies, which
                // the null check turns into the config error popup.
                configResponse = response.body();
                if (configResponse == null) {
                    showErrorPopup(0);
                    return;
                }
                // Runs before applyConfig so the retry limit, feature flags and environment are
                // stored before any later request uses them.
                processConfig();
                if (!response.isSuccessful()) {
                    LogUtils.logResponse(response);
                }

                // Sends the information-mode flag, title and description to subscribers as an
                // AlertEvent, in that order.
                boolean isMarquee = configResponse.isInformationMode();
                String description = configResponse.getInfoTitle();
                String url = configResponse.getInfoDescription();
                EventBus.post(new AlertEvent(isMarquee,description,url));
                applyConfig(configResponse);
            }

            @Override
            public void onFailure(Call<GetConfigResponse> call, Throwable t) {
                LogUtils.logEvent("/v1/getConfig.json", getString(R.string.fabric_response_status), getString(R.string.fabric_response_error));
                showErrorPopup(0);
            }
        });
    }

    /**
     * Used by both config paths once configResponse is set; the null branch shows the config error
     * popup.
     */
    private void processConfig() {
        // Clears the cached data before the new settings are stored.
        clearCache();
        if(configResponse != null){
            // Each setting is stored only when present and valid, so a missing value keeps what
            // AppSettings already holds.
            if(NameUtils.isValid(configResponse.getRetryCount())){
                AppSettings.setRetryCount(this, configResponse.getRetryCount());
            }

            // The area code is stored only when the new phone format is explicitly true.
            if(configResponse != null && configResponse.getNewPhoneFormatActive()!= null && configResponse.getNewPhoneFormatActive()){
                AppSettings.setNewPhoneFormatActive(this,configResponse.getNewPhoneFormatActive());
                if(NameUtils.isValid(configResponse.getAreaCode())){
                    AppSettings.setAreaCode(this, configResponse.getAreaCode());
                }
            }

            // Set before the FACEBOOK check below, so that check sees the flags from this
            // configuration.
            if(configResponse != null && configResponse.getApplicationHandler() != null){
                LcwApplication.setFeatureFlags(configResponse.getApplicationHandler());
            }

            // A non-empty share URL replaces the environment held by LcwApplication.
            if(configResponse != null && !TextUtils.isEmpty(configResponse.getShareUrl())){
                LcwApplication.setEnvironment(configResponse.getShareUrl());
            }

            if(LcwApplication.isFeatureEnabled("FACEBOOK")){
                // The deferred link result arrives later in onFacebookDeepLink, separately from
                // the normal home navigation.
                AppLinkData.fetchDeferredAppLinkData(this,
                        "YOUR_FACEBOOK_APP_ID",
                        this::onFacebookDeepLink
                );
            }



            LogUtils.logEvent("/v1/getConfig.json", getString(R.string.fabric_response_status), getString(R.string.fabric_response_success));
        } else {
            LogUtils.logEvent("/v1/getConfig.json", getString(R.string.fabric_response_status), getString(R.string.fabric_response_error));
            showErrorPopup(0);
        }
    }

    /**
     * Opens the home screen with the deferred target URI; a null result or a result without a
     * target does nothing.
     */
    private void onFacebookDeepLink(AppLinkData appLinkData) {
        if(appLinkData != null && appLinkData.getTargetUri() != null)
            startActivity(HomeActivity.newDeeplinkIntent(this,appLinkData.getTargetUri()));
    }

    private void requestInitialization() {
        // Counted before the call is sent, so the first attempt already sees retryCount 1 in
        // retryOnError.
        retryCount++;
        LcwService service = LcwApplication.getService();
        Call<InitializationResponse> call = service.initialize();
        call.enqueue(new Callback<InitializationResponse>() {
            @Override
            public void onResponse(Call<InitializationResponse> call, Response<InitializationResponse> response) {
                initializationResponse = response.body();
                // A body is stored even when the status is not successful, which is why both
                // conditions lead to a retry.
                if (initializationResponse == null || !response.isSuccessful()) {
                    LogUtils.logEvent("/v1/initialize.json", getString(R.string.fabric_response_status), getString(R.string.fabric_response_error));
                    LogUtils.logResponse(response);
                    retryOnError(1);
                    return;
                }
                LogUtils.logEvent("/v1/initialize.json", getString(R.string.fabric_response_status), getString(R.string.fabric_response_success));
                onInitialized();
            }

            @Override
            public void onFailure(Call<InitializationResponse> call, Throwable t) {
                LogUtils.logEvent("/v1/initialize.json", getString(R.string.fabric_response_status), getString(R.string.fabric_response_error));
                retryOnError(1);
            }
        });
    }

    private void requestCategories() {
        LcwService service = LcwApplication.getService();
        // Each call gets a new random UUID for CallBackWrapper; only errors that carry a response
        // show popup 2, while errors without one are ignored here.
        service.getCategories().enqueue(new CallBackWrapper<>(UUID.randomUUID(), new CallBackWrapper.ErrorCallback() {
            @Override
            public void onErrorWithResponse(String message, Response response) {
                LogUtils.logEvent("/v2/categories.json", getString(R.string.fabric_response_status), getString(R.string.fabric_response_error));
                LogUtils.logResponse(response);
                showErrorPopup(2);
            }
            // Errors without a response produce no popup and no log here.
            @Override
            public void onError(String message) {}
        }));
    }

    /**
     * Same pattern as requestCategories, but a failure with a response shows popup 3.
     */
    private void requestBanners() {
        LcwService service = LcwApplication.getService();
        service.getBanners().enqueue(new CallBackWrapper<>(UUID.randomUUID(), new CallBackWrapper.ErrorCallback() {
            @Override
            public void onErrorWithResponse(String message, Response response) {
                LogUtils.logEvent("/v1/banners.json", getString(R.string.fabric_response_status), getString(R.string.fabric_response_error));
                LogUtils.logResponse(response);
                showErrorPopup(3);
            }
            @Override
            public void onError(String message) {}
        }));
    }

    private void requestLastOrderStatus() {
        LcwService service = LcwApplication.getService();
        // Sent with no error callback, so a failure here does not stop the home screen from
        // opening.
        service.getLastOrderStatus().enqueue(new CallBackWrapper<>(UUID.randomUUID()));
    }

    private void openHome() {
        // Reads the flag set by readDeepLink in applyConfig.
        if (hasDeepLink) {
            startActivity(HomeActivity.newDeeplinkIntent(this, deepLinkUri));
        } else {
            startActivity(HomeActivity.newSplashIntent(this));
        }
        // Called after startActivity so the new screen is already requested when the splash
        // closes.
        finish();
    }

    /** Lifecycle **/
    @Override
    protected void onPause() {
        super.onPause();
        // Dismissed but kept, so a later error can show the same dialog again.
        if (errorDialog != null) {
            errorDialog.dismiss();
        }
    }

    @Override
    public void finish() {
        // Hides the progress bar on every finish path, including error buttons and openHome.
        progressBar.setVisibility(View.GONE);
        super.finish();
    }

    private void readDeepLink() {
        // The launching intent's data takes priority over the Insider value.
        deepLinkUri = getIntent().getData();

        if (deepLinkUri == null) {
            // Try getting deeplink data from Insider
            Insider insider = Insider.Instance;
            Object o = insider.getDeepLinkData("uri");

            // Only a non-null value with a non-empty string form is parsed.
            if (o != null && o.toString().length() > 0) {
                deepLinkUri = Uri.parse(o.toString());
            }
        }
        if(deepLinkUri != null){hasDeepLink = true;}
    }

    /**
     * Builds a TLS 1.2 context whose trust store holds only the given certificate, so server
     * chains must lead to it.
     */
    private static SSLContext createSslContext(String cert) throws CertificateException, IOException, KeyStoreException, NoSuchAlgorithmException, KeyManagementException {
        // Load CAs from an InputStream
        // (could be from a resource or ByteArrayInputStream or ...)
        CertificateFactory cf = CertificateFactory.getInstance("X.509");
        Certificate ca = null;
        try {
            // Uses the platform's default charset to turn the certificate text into bytes; the
            // stream is closed by try-with-resources.
            try (InputStream caInput = new ByteArrayInputStream(cert.getBytes())) {
                ca = cf.generateCertificate(caInput);
            }
        } catch (CertificateException ex) {
            Timber.e(String.valueOf(ex));
            // Rethrown after logging so initNetwork shows the config error popup instead of
            // building an unpinned client.
            throw ex;
        }


        // Create a KeyStore containing our trusted CAs
        String keyStoreType = KeyStore.getDefaultType();
        KeyStore keyStore = KeyStore.getInstance(keyStoreType);
        // Loading with null creates an empty key store, which must happen before entries can be
        // added.
        keyStore.load(null, null);
        // The single entry is stored under the alias "ca".
        keyStore.setCertificateEntry("ca", ca);

        // Create a TrustManager that trusts the CAs in our KeyStore
        String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
        // Trust managers made from this key store accept only chains that lead to the pinned
        // certificate.
        tmf.init(keyStore);

        // Create an SSLContext that uses our TrustManager
        SSLContext context = SSLContext.getInstance("TLSv1.2");
        // Null key managers and null randomness select the platform defaults.
        context.init(null, tmf.getTrustManagers(), null);

        return context;
    }

    /**
     * On API 16 to 19 it wraps the socket factory in Tls12SocketFactory and sets connection specs;
     * on every other level the pinned socket factory is installed as is.
     */
    public static void applyTlsCompat(OkHttpClient.Builder builder, SSLContext sslContextJava7, X509TrustManager trustManager) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN /*16*/
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH /*20*/) {
            try {
                SSLContext tlsContext = javax.net.ssl.SSLContext.getInstance("TLSv1.2");
                tlsContext.init(null, null, null);
                // Wraps the pinned context's socket factory, so pinning still applies on these API
                // levels.
                builder.sslSocketFactory(new Tls12SocketFactory(sslContextJava7.getSocketFactory()), trustManager);
                ConnectionSpec cs = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                        .tlsVersions(TlsVersion.TLS_1_2)
                        .build();

                // Specs are listed in preference order: modern TLS limited to 1.2, then compatible
                // TLS, then cleartext.
                List<ConnectionSpec> specs = new ArrayList<>();
                specs.add(cs);
                specs.add(ConnectionSpec.COMPATIBLE_TLS);
                specs.add(ConnectionSpec.CLEARTEXT);

                builder.connectionSpecs(specs);
            } catch (Exception exc) {
                // If any step throws, the error is only logged and the builder keeps whatever was
                // set before the failing step.
                Timber.e("OkHttpTLSCompat", "Error while setting TLS 1.2", exc);
            }
        } else {
            // Installs the pinned socket factory together with the trust manager passed by
            // initNetwork.
            builder.sslSocketFactory(sslContextJava7.getSocketFactory(), trustManager);
        }
    }

    /**
     * Fetches the config JSON without a pinned client; the string result is handled on the main
     * thread by onConfigLoaded.
     */
    private class ConfigFetchTask extends AsyncTask<Void, Void, String> {
        @Override protected String doInBackground(Void... params) {
            return requestConfigJson(params);
        }
        @Override protected void onPostExecute(String result) {
            onConfigLoaded(result);
        }
        /**
         * Returns the response body as text for status 200 or 201, and null for any other status
         * or an IOException.
         */
        protected String requestConfigJson(Void... params) {
            String token = null;
            HttpURLConnection urlConnection = null;
            BufferedReader reader = null;
            // Built by string concatenation, so the base URL must end with a slash.
            String urlString = getBaseUrl2() + "v1/getConfig.json";

            try {
                URL url = new URL(urlString);
                // Only the production environment gets the HTTPS cast and default-trust setup;
                // other environments use the connection as opened.
                if(Environments.PROD.equals(getEnvironment(getApplicationContext()))){
                    urlConnection = (HttpsURLConnection) url.openConnection();
                    useDefaultTrust((HttpsURLConnection) urlConnection);
                } else
                    urlConnection = (HttpURLConnection) url.openConnection();

                // Sends the same platform, region and culture headers as the interceptor, but no
                // session or customer headers.
                urlConnection.setRequestMethod("GET");
                urlConnection.setRequestProperty("Content-length", "0");
                urlConnection.setRequestProperty("platform", "android");
                urlConnection.setRequestProperty("regionId", "1");
                urlConnection.setRequestProperty("culture", "tr-TR");
                urlConnection.setUseCaches(false);
                urlConnection.setAllowUserInteraction(false);
                // Both limits are in milliseconds, 30 seconds each.
                urlConnection.setConnectTimeout(30000);
                urlConnection.setReadTimeout(30000);
                urlConnection.connect();

                int statusCode = urlConnection.getResponseCode();

                switch (statusCode) {
                    case HttpURLConnection.HTTP_OK:
                    case HttpURLConnection.HTTP_CREATED:
                        // Uses the platform default charset and appends a newline after each line,
                        // so the body keeps its line breaks.
                        reader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
                        StringBuilder sb = new StringBuilder();
                        String line;
                        while ((line = reader.readLine()) != null) {
                            sb.append(line).append("\n");
                        }
                        // Closed here and again in finally; closing a BufferedReader that is
                        // already closed has no effect.
                        reader.close();
                        token = sb.toString();
                        break;
                    // Any other status only logs, leaving token null.
                    default:
                        Timber.e("error on HttpUrlConnection %s", statusCode);
                        break;
                }
            } catch (IOException ex) {
                Timber.e("error on HttpUrlConnection %s", ex.getMessage());
            } finally {
                // Disconnects in every case, including when an IOException occurred.
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
                try {
                    if (reader != null) {
                        reader.close();
                    }
                } catch (final IOException e) {
                    Timber.e("error on HttpUrlConnection %s", e.getMessage());
                }
            }
            return token;
        }

        /**
         * Uses the platform's default CAs for the fallback request; if setup throws, the error is
         * logged and the connection keeps its default socket factory.
         */
        void useDefaultTrust(HttpsURLConnection urlConnection) {
            // Validate certificate chains against the platform's trusted CAs
            try {
                TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                tmf.init((KeyStore) null);
                // The "SSL" protocol name lets the provider negotiate the highest TLS version it
                // supports.
                SSLContext sc = SSLContext.getInstance("SSL");
                sc.init(null, tmf.getTrustManagers(), new SecureRandom());
                urlConnection.setSSLSocketFactory(sc.getSocketFactory());
            } catch (KeyManagementException e) {
                Timber.e("error on HttpUrlConnection %s", e.getMessage());
            } catch (NoSuchAlgorithmException e) {
                Timber.e("error on HttpUrlConnection %s", e.getMessage());
            } catch (KeyStoreException e) {
                Timber.e("error on HttpUrlConnection %s", e.getMessage());
            }
        }

        /**
         * Runs on the main thread; any result that NameUtils.isValid rejects, including a failed
         * fetch, ends with the config error popup.
         */
        protected void onConfigLoaded(String json) {
            // The base AsyncTask implementation does nothing here.
            super.onPostExecute(json);

            if(NameUtils.isValid(json)){
                Gson gson = new Gson();
                GetConfigResponse getConfigResponse;
                try {
                    // Malformed JSON shows the config error popup instead of crashing.
                    getConfigResponse = gson.fromJson(json, GetConfigResponse.class);
                } catch (JsonParseException e) {
                    Timber.e(String.valueOf(e));
                    showErrorPopup(0);
                    return;
                }
                // Read before processConfig, which clears cached data and stores the new settings.
                String certificatePinAndroid = getConfigResponse.getCertificatePinAndroid();

                // Must be set before initNetwork, which passes this value to applyConfig on the
                // fallback path.
                configResponse = getConfigResponse;
                processConfig();

                // An invalid pin stops start-up here, because no pinned service can be built
                // without it.
                if(NameUtils.isValid(certificatePinAndroid)) {
                    initNetwork(certificatePinAndroid,false);
                } else {
                    showErrorPopup(0);
                }

            } else {
                showErrorPopup(0);
            }
        }
    }

    /**
     * Runs the loader with the application context rather than this activity, so it does not hold
     * the splash screen.
     */
    public void startAsyncTaskLoader()
    {
        Context context = LcwApplication.getInstance().getApplicationContext();
        // The loader gets only a weak reference, so it does not keep the context reachable by
        // itself.
        WeakReference<Context> weakTaksContext = new WeakReference<>(context);

        AsyncTaskLoader asyncTaskLoader = new AsyncTaskLoader(weakTaksContext);
        asyncTaskLoader.execute();
    }

}
