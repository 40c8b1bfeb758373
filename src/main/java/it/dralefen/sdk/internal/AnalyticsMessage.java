/*
 * Builds the JSON body for one analytics upload. The constructor stores a batch of events under
 * "eventQueue", and buildSessionData then runs the injector and adds a "sessionData" object
 * describing the device, app, SDK and user. Each getter supplies one value, and buildSessionData
 * adds it only when it is a non-empty string; the launch count is the exception and is added as
 * is. The getters that read adIdManager, configManager or fingerprintManager depend on the
 * injection done at the start of buildSessionData, so a message is constructed and then given
 * session data before it is published.
 */
package it.dralefen.sdk.internal;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.view.WindowManager;

import com.google.android.gms.iid.InstanceID;

import it.dralefen.sdk.R;
import it.dralefen.sdk.internal.config.ConfigManager;
import it.dralefen.sdk.internal.di.DralefenInject;
import it.dralefen.sdk.internal.di.DralefenInjector;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Json message object containing the raw information for analytics tracking.
 */
public class AnalyticsMessage extends JSONObject {

    // Constants ------------------------------------------------------------------------------------------------------

    public static final int MAX_SIZE_EVENT_QUEUE = 1000;

    // Dependencies ---------------------------------------------------------------------------------------------------

    @DralefenInject public AdIdManager adIdManager;
    @DralefenInject public ConfigManager configManager;
    @DralefenInject public FingerprintManager fingerprintManager;

    AppLaunchCountManager launchCountManager = new AppLaunchCountManager();
    /**
     * A fresh object is built by each buildSessionData call and attached to the message only after
     * every field has been filled in.
     */
    JSONObject sessionData;

    // Construction and initialization --------------------------------------------------------------------------------

    AnalyticsMessage(List<AnalyticsEvent> events) {
        // Add all raw analytic events, as saved by the SDK interface.
        try {
            // Each AnalyticsEvent is itself a JSONObject, so it becomes an object element of the
            // array, in list order.
            JSONArray jsonArrayOfEvent = new JSONArray(events);
            put("eventQueue", jsonArrayOfEvent);
        } catch (JSONException e) {
            //no op
        }
    }

    // Public methods -------------------------------------------------------------------------------------------------

    AnalyticsMessage buildSessionData(Context context) {

        // Must run before any getter, because getAdId, getDralefenId and getUserId use injected
        // managers.
        new DralefenInjector(context).inject(this);

        // One catch covers every step. If any getter throws (for example getClientAppVersion with
        // NameNotFoundException), the remaining fields are skipped. The message then gets no
        // "sessionData" key at all, because the put at the end is never reached.
        try{
            this.sessionData = newSessionData();

            String adId = getAdId();
            boolean hasAdId = !TextUtils.isEmpty(adId);
            if (hasAdId) {
                sessionData.put("ad_id", adId);
            }

            int appLaunchCount = getAppLaunchCount(context);
            sessionData.put("app_launch_count", appLaunchCount);

            String appName = getClientAppName(context);
            boolean hasAppName = !TextUtils.isEmpty(appName);
            if (hasAppName) {
                sessionData.put("client_app_name", appName);
            }

            String appVersion = getClientAppVersion(context);
            boolean hasAppVersion = !TextUtils.isEmpty(appVersion);
            if (hasAppVersion) {
                sessionData.put("client_app_version", appVersion);
            }

            String appDeviceCategory = getDeviceCategory(context);
            boolean hasDeviceCategory = !TextUtils.isEmpty(appDeviceCategory);
            if (hasDeviceCategory) {
                sessionData.put("device_category", appDeviceCategory);
            }

            String installId = getInstallerId(context);
            boolean hasInstallId = !TextUtils.isEmpty(installId);
            if (hasInstallId) {
                sessionData.put("installer_id", installId);
            }

            String deviceModel = getMobileDeviceModel();
            boolean hasDeviceModel = !TextUtils.isEmpty(deviceModel);
            if (hasDeviceModel) {
                sessionData.put("mobile_device_model", deviceModel);
            }

            String osName = getOperatingSystem();
            boolean hasOSName = !TextUtils.isEmpty(osName);
            if (hasOSName) {
                sessionData.put("operating_system", osName);
            }

            String osVer = getOperatingSystemVersion();
            boolean hasOSVersion = !TextUtils.isEmpty(osVer);
            if (hasOSVersion) {
                sessionData.put("operating_system_version", osVer);
            }

            String screenRes = getScreenResolution(context);
            boolean hasScreenResolution = !TextUtils.isEmpty(screenRes);
            if (hasScreenResolution) {
                sessionData.put("screen_resolution", screenRes);
            }

            String dralefenId = getDralefenId();
            boolean hasDralefenId = !TextUtils.isEmpty(dralefenId);
            if (hasDralefenId) {
                sessionData.put("dralefen_id", dralefenId);
            }

            String dralefenSdkName = getDralefenSdkPlatform();
            boolean hasDralefenSdkName = !TextUtils.isEmpty(dralefenSdkName);
            if (hasDralefenSdkName) {
                sessionData.put("dralefen_sdk_platform", dralefenSdkName);
            }

            String dralefenSdkVer = getDralefenSdkVersion();
            boolean hasDralefenSdkVersion = !TextUtils.isEmpty(dralefenSdkVer);
            if (hasDralefenSdkVersion) {
                sessionData.put("dralefen_sdk_version", dralefenSdkVer);
            }

            String userId = getUserId();
            boolean hasUserId = !TextUtils.isEmpty(userId);
            if (hasUserId) {
                sessionData.put("user_id", userId);
            }

            put("sessionData", sessionData);
        } catch (Exception e) {
            //no op
        }

        // Returning this lets the call chain onto the constructor, as AnalyticsUploadService does.
        return this;
    }

    String getAdId() throws JSONException {
        String adId = adIdManager.getAdId();
        return adId;
    }

    int getAppLaunchCount(Context context) throws JSONException {
        int appLaunchCount = launchCountManager.getAppLaunchCount(context);
        return appLaunchCount;
    }

    /**
     * Returns null on any failure. The label is converted with toString, so a non-String label
     * keeps its text.
     */
    String getClientAppName(Context context) throws JSONException {
        // Try to get the client app name
        String applicationName = null;
        // Any failure is swallowed so that the name is simply left out, including a package that
        // cannot be found or a null ApplicationInfo.
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                String contextName = context.getApplicationInfo().packageName;
                ApplicationInfo appInfo = packageManager.getApplicationInfo(contextName, 0);
                if (appInfo != null) {
                    CharSequence charSeqAppLabel = packageManager.getApplicationLabel(appInfo);
                    if (charSeqAppLabel != null) {
                        applicationName = charSeqAppLabel.toString();
                    }
                }
            }
        } catch(Exception e) {
            // No-op.
        }
        return applicationName;
    }

    /**
     * Unlike the other getters, NameNotFoundException propagates from here to the catch in
     * buildSessionData, which ends session data collection. A package with no versionName yields
     * null, and the field is skipped.
     */
    String getClientAppVersion(Context context) throws JSONException,
            PackageManager.NameNotFoundException {

        PackageManager packageManager = context.getPackageManager();
        if (packageManager != null){
            PackageInfo pInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            if (pInfo != null) {
                String version = pInfo.versionName;
                return version;
            }
        }
        return null;
    }

    String getDeviceCategory(Context context) throws JSONException {
        // Falls back to "mobile". "tablet" is chosen only when the dralefen_is_tablet boolean
        // resource is true for the current configuration.
        String deviceCategory = "mobile";
        if (context.getResources().getBoolean(R.bool.dralefen_is_tablet)) {
            deviceCategory = "tablet";
        }

        return deviceCategory;
    }

    String getInstallerId(Context context) throws JSONException {
        // The value is the Play services InstanceID id for this context's app.
        String installerId = InstanceID.getInstance(context).getId();
        return installerId;
    }

    String getMobileDeviceModel() throws JSONException {
        // Joins the manufacturer and the device name with one space, giving "MANUFACTURER DEVICE".
        String deviceModel = Build.MANUFACTURER + " " + Build.DEVICE;
        return deviceModel;
    }

    String getOperatingSystem() throws JSONException {
        String osName = "Android";
        return osName;
    }

    String getOperatingSystemVersion() throws JSONException {
        // Sends the API level rather than the release name, so SDK_INT 28 becomes "28".
        String osVer = String.valueOf(Build.VERSION.SDK_INT);
        return osVer;
    }

    String getScreenResolution(Context context) throws JSONException {
        String screenRes = null;
        // getRealSize reports the full display, including system bars, so a 1080 by 1920 display
        // gives "1080x1920". Without a WindowManager the value stays null and the field is left
        // out.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            Point size = new Point();
            wm.getDefaultDisplay().getRealSize(size);
            screenRes = size.x + "x" + size.y;
        }

        return screenRes;
    }

    String getDralefenId() throws JSONException {
        // The account id from configuration is also sent as the dralefen_id session field.
        String dralefenId = configManager.getAccountId();
        return dralefenId;
    }

    String getDralefenSdkPlatform() throws JSONException {
        String dralefenSdkPlatformName = "Dralefen Android SDK";
        return dralefenSdkPlatformName;
    }

    String getDralefenSdkVersion() throws JSONException {
        // Kept as a literal. The request header built in BaseNetworkClient carries the same string
        // followed by " (Android)".
        String dralefenSdkVer = "5.3.1";
        return dralefenSdkVer;
    }

    String getUserId() throws JSONException {
        // The user_id field is filled with fingerprintManager's fingerprint.
        String userId = fingerprintManager.getFingerprint();
        return userId;
    }

    JSONObject newSessionData() {
        // Every buildSessionData call starts from the new empty object returned here.
        return new JSONObject();
    }
}
