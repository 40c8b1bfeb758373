/*
 * Holds process-wide app state in static fields: the service client, the auth token, the device
 * id, the customer, cached catalog lists and feature flags. It also starts the database, key
 * store, tag manager and third-party SDKs. Several values mirror AppSettings. Their setters write
 * both the field and the stored setting, and their getters read the stored setting while the field
 * is null. Every accessor that reaches AppSettings goes through getInstance(), so it needs
 * onCreate to have run first. Otherwise getInstance() is null and the call throws. Stored feature
 * flags decide which SDKs initAnalytics starts, and setFeatureFlags triggers that run.
 */
package com.belrator.android.core;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.LogLevel;
import com.appdynamics.eumagent.runtime.AgentConfiguration;
import com.appdynamics.eumagent.runtime.Instrumentation;
import com.crashlytics.android.Crashlytics;
import com.facebook.h;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.security.ProviderInstaller;
import com.google.android.gms.tagmanager.Container;
import com.google.android.gms.tagmanager.ContainerHolder;
import com.google.android.gms.tagmanager.TagManager;
import com.belrator.android.R;
import com.belrator.android.db.LcwDb;
import com.belrator.android.events.UserNameEvent;
import com.belrator.android.models.Address;
import com.belrator.android.models.Banner;
import com.belrator.android.models.Category;
import com.belrator.android.models.Customer;
import com.belrator.android.models.Environments;
import com.belrator.android.network.LcwService;
import com.belrator.android.network.response.DiscountAvailabilityResponse;
import com.belrator.android.ui.splash.SplashActivity;
import com.belrator.android.utils.AnalyticsUtils;
import com.belrator.android.utils.AppSettings;
import com.belrator.android.utils.KeyStoreUtils;
import com.belrator.android.utils.LoginUtils;
import com.belrator.android.utils.TagManagerHelper;
import com.belrator.android.utils.masterpass.MasterpassHelper;
import com.pelteno.insider.Insider;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class LcwApplication extends Application {
    /**
     * onCreate loads this field, deviceId and authToken from AppSettings. setTimestamp and
     * setDeviceId change only memory, so after a restart those two go back to the stored values.
     */
    public static long timestamp;
    public static String deviceId;
    public static String authToken;
    /**
     * Only changed through setReady; nothing in this class sets it, so it stays false until
     * another caller does.
     */
    public static boolean ready = false;

    private static LcwApplication instance;
    private static LcwService service;
    private static DiscountAvailabilityResponse discountAvailability;

    private static Customer customer;
    private static String countryCode;
    /**
     * These Boolean fields use null to mean "not yet read from AppSettings"; the first getter call
     * loads and caches the stored value.
     */
    private static Boolean loggedIn;
    private static Boolean notificationsEnabled;
    private static Boolean marketingOptIn;
    private static List<Category> categories;
    private static List<Banner> banners;
    private static List<Address> addresses;
    private static String environment;

    /**
     * Null until the first isFeatureEnabled or setFeatureFlags call; after that, only
     * setFeatureFlags replaces it.
     */
    private static HashMap<String, Boolean> featureFlags;
    private LcwDb database;

    public static LcwApplication getInstance() {
        return instance;
    }

    public static LcwService getService() {
        return service;
    }

    public static void setService(LcwService client) {
        LcwApplication.service = client;
    }

    public static String getDeviceId() {
        return deviceId;
    }

    public static void setDeviceId(String deviceId) {
        LcwApplication.deviceId = deviceId;
    }

    public static long getTimestamp() {
        return timestamp;
    }

    public static void setTimestamp(long timestamp) {
        LcwApplication.timestamp = timestamp;
    }

    public static void setAuthToken(String token) {
        authToken = token;
        // The token is stored in memory and in settings, so onCreate restores it on the next
        // launch.
        AppSettings.saveAuthToken(getInstance().getApplicationContext(), token);
    }

    public static void clearAuthToken() {
        authToken = null;
        AppSettings.clearAuthToken(getInstance().getApplicationContext());
    }

    public static DiscountAvailabilityResponse getDiscountAvailability() {
        return discountAvailability;
    }

    public static void setDiscountAvailability(DiscountAvailabilityResponse discountAvailability) {
        LcwApplication.discountAvailability = discountAvailability;
    }

    public static boolean isReady() {
        return ready;
    }

    public static void setReady(boolean ready) {
        LcwApplication.ready = ready;
    }

    public static boolean isLoggedIn() {
        if (loggedIn == null) {
            // Once this value is cached, AppSettings is not read again, so only setLoggedIn
            // changes what later calls return.
            loggedIn = AppSettings.isLoggedIn(getInstance().getApplicationContext());
        }
        return loggedIn;
    }

    public static void setLoggedIn(boolean isLoggedIn) {
        loggedIn = isLoggedIn;
        AppSettings.setLoggedIn(getInstance().getApplicationContext(), Boolean.valueOf(isLoggedIn));
    }

    public static boolean isNotificationsEnabled() {
        if (notificationsEnabled == null) {
            notificationsEnabled = AppSettings.isNotificationsEnabled(getInstance().getApplicationContext());
        }
        return notificationsEnabled;
    }

    public static void setNotificationsEnabled(boolean enabled) {
        notificationsEnabled = enabled;
        AppSettings.setNotificationsEnabled(getInstance().getApplicationContext(), Boolean.valueOf(enabled));
    }

    public static boolean isMarketingOptIn() {
        if (marketingOptIn == null) {
            marketingOptIn = AppSettings.isMarketingOptIn(getInstance().getApplicationContext());
        }
        return marketingOptIn;
    }

    public static String getEnvironment() {
        return environment;
    }

    public static void setEnvironment(String environment) {
        LcwApplication.environment = environment;
    }

    public static void setMarketingOptIn(boolean marketingOptIn) {
        LcwApplication.marketingOptIn = marketingOptIn;
        AppSettings.setMarketingOptIn(getInstance().getApplicationContext(), Boolean.valueOf(marketingOptIn));
    }

    public static String getCountryCode() {
        return countryCode;
    }

    public static void setCountryCode(String countryCodeCustom) {
        // The country code is not written to settings here, even though onCreate reads it from
        // AppSettings. The field is set before AnalyticsUtils.refresh runs, so a getCountryCode
        // call inside refresh sees the new value.
        countryCode = countryCodeCustom;
        AnalyticsUtils.refresh();
    }

    public static Customer getCustomer() {
        return customer;
    }

    public static void setCustomer(Customer c) {
        customer = c;
    }

    public static List<Category> getCategories() {
        if (categories == null) {
            // The saved list is returned but not assigned to the field, so each call reads
            // AppSettings again until setCategories fills the field. getBanners works the same
            // way.
            List<Category> saved = AppSettings.getCategories(getInstance());
            return saved;
        }
        return categories;
    }

    public static List<Banner> getBanners() {
        if (banners == null) {
            List<Banner> saved = AppSettings.getBanners(getInstance());
            return saved;
        }
        return banners;
    }

    public static void setCategories(List<Category> newCategories) {
        // The list is saved first and then cached, so the next launch, where the field starts as
        // null, reads the same list back.
        AppSettings.saveCategories(getInstance(), newCategories);
        categories = newCategories;
    }

    public static void setBanners(List<Banner> banners) {
        AppSettings.saveBanners(getInstance(), banners);
        LcwApplication.banners = banners;
    }

    public static List<Address> getAddresses() {
        return addresses;
    }

    /**
     * Returns the same in-memory list as getAddresses; neither reads settings, so both are null
     * until setAddresses runs.
     */
    public static List<Address> getSavedAddresses() {
        return addresses;
    }

    public static void setAddresses(List<Address> addresses) {
        LcwApplication.addresses = addresses;
    }

    public LcwDb getDatabase() {
        return database;
    }

    private void initDatabase() {
        // Builds the "lcw.db" database bound to the application and keeps the result. getDatabase
        // returns null until onCreate has called this.
        database = android.arch.b.b.d_2.a(LcwApplication.this, LcwDb.class, "lcw.db").a().b();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else, because initDatabase, the settings calls and the SDK setup
        // below all reach the instance through getInstance().
        instance = this;
        // Ignore otherwise unhandled errors
        b.b.f.a_2.a(e -> ignoreError(e));

        initDatabase();

        try {
            // Either failure is only printed and startup carries on.
            ProviderInstaller.installIfNeeded(getApplicationContext());
        } catch (GooglePlayServicesRepairableException e) {
            e.printStackTrace();
        } catch (GooglePlayServicesNotAvailableException e) {
            e.printStackTrace();
        }

        // initialize KeyStore
        if (!AppSettings.getBoolean(this, "KeyStorePrefKey", false)) {
            try {
                // The key store file is named inside the app's private files directory.
                File filesDir = this.getFileStreamPath("KeyStoreBelraTor");
                KeyStoreUtils.createKeyStore(filesDir);
                KeyStoreUtils.generateKey(filesDir);

                AppSettings.putString(this, "InitVectorPrefKey", new String(org.apache.a.a.a.a_2.a(KeyStoreUtils.getInitVector())));
                // The flag is set only after the key and the init vector have been saved. If any
                // step throws, it stays false and the whole key setup is retried on the next
                // launch.
                AppSettings.putBoolean(this, "KeyStorePrefKey", true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (!AppSettings.isInitialized(this)) {
            // Defaults are written once, on the first launch. From then on the setInitialized flag
            // skips this block and the stored values are kept.
            AppSettings.saveTimestamp(this, 0L);
            AppSettings.saveCountryCode(this, "");
            AppSettings.saveName(this, "");
            AppSettings.saveDeviceId(this, "");
            AppSettings.saveAuthToken(this, "");
            AppSettings.setInitialized(this, true);
        }

        // Read after the defaults, so a first launch gives timestamp 0 and empty strings for the
        // device id, country code and auth token.
        timestamp = AppSettings.getTimestamp(this);
        deviceId = AppSettings.getDeviceId(this);
        countryCode = AppSettings.getCountryCode(this);
        authToken = AppSettings.getAuthToken(this);

        if (LoginUtils.isLoggedIn()) {
            String name = AppSettings.getName(this);
            String surname = AppSettings.getSurname(this);
            // The name event is posted only when both stored parts are non-empty. A user with a
            // name but no surname triggers nothing.
            if (!name.equals("") && !surname.equals("")) {
                AppEventBus.post(new UserNameEvent(name, surname));
            }
        }

        // SDKs gated by feature flags are not started here; initAnalytics runs from
        // setFeatureFlags.
        initTagManager();
        initInsider();

    }

    private void initTagManager() {
        TagManager tagManager = TagManager.getInstance(this);
// Modify the log level of the logger to print out not only
// warning and error messages, but also verbose, debug, info messages.
        tagManager.setVerboseLoggingEnabled(true);

        // loadContainerPreferNonDefault prefers a saved or network container and uses the bundled
        // R.raw.gtm_default_container when none is available.
        PendingResult<ContainerHolder> pending =
                tagManager.loadContainerPreferNonDefault("GTM-XXXXXX",
                        R.raw.gtm_default_container);

// The callback runs once a container is loaded or after a 2-second timeout.
        pending.setResultCallback(cHolder -> {
            onContainerAvailable(cHolder);
        }, 2, TimeUnit.SECONDS);
    }

    private static void onContainerAvailable(ContainerHolder containerHolder) {
        // The holder is handed to TagManagerHelper before the status check, so the helper keeps it
        // even when loading fails.
        TagManagerHelper.setContainerHolder(containerHolder);
        Container container = containerHolder.getContainer();
        Status status = containerHolder.getStatus();
        if (status.isSuccess()) {
            TagManagerHelper.setContainerHolder(containerHolder);
        } else {
            e.a.a_2.b("failure loading container");
        }
    }

    private void initInsider() {
        Insider.Instance.init(this, "YOUR_INSIDER_PARTNER_NAME", "YOUR_SENDER_ID", SplashActivity.class, false, 60);
        Insider.Instance.setSplashActivity(SplashActivity.class);
    }

    public Environments getEnvironments(Context context) {
        // The environment built from the base URL is passed to AppSettings.getEnvironments with
        // the context, and that call's result is what callers get.
        Environments environments = Environments.fromUrl("https://app.shop.example/");
        return AppSettings.getEnvironments(context, environments);
    }

    public String getMasterpassEnv2() {
        // Uses the application itself as the context for the lookup.
        return getEnvironments(this).getMasterpassEnv();
    }

    /**
     * A feature with no stored entry counts as enabled. For example, with flags {"ADJUST": false},
     * "ADJUST" gives false and "FABRIC" gives true. "DRALEFEN" is forced off below API 19 (KitKat)
     * whatever its flag says.
     */
    public static boolean isFeatureEnabled(String feature) {
        if (featureFlags == null) {
            // Loaded only once per process. The javadoc's defaulting rule then applies to this
            // cached map.
            featureFlags = AppSettings.getFeatureFlags(getInstance());
        }

        boolean result = true;
        if (featureFlags.containsKey(feature)) {
            // The stored Boolean is unboxed. A present key gives its stored value, and a missing
            // key leaves result true.
            result = featureFlags.get(feature);
        }

        // Disable Dralefen for Android version lower than KitKat
        if (feature.equals("DRALEFEN")
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            result = false;
            e.a.a_2.a("Dralefen is not supporting on this device.");
        }

        e.a.a_2.a(feature + ":" + result);
        return result;
    }

    public static void setFeatureFlags(HashMap<String, Boolean> flags) {
        AppSettings.saveFeatureFlags(getInstance(), flags);
        // The map is saved before the field is replaced. initAnalytics runs next, so its
        // isFeatureEnabled checks read the new flags.
        featureFlags = flags;
        initAnalytics();
    }

    public static void initAnalytics() {
        // Each block is checked on its own. For flags {"ADJUST": false}, AppDynamics, Fabric and
        // Masterpass start, Adjust is skipped, and the FACEBOOK call on h is skipped because that
        // flag is missing and counts as enabled.
        if (isFeatureEnabled("APPDYNAMICS")) {
            AgentConfiguration config = AgentConfiguration.builder()
                    .withAppKey("YOUR_APPDYNAMICS_APP_KEY")
                    .withContext(getInstance())
                    .withInteractionCaptureMode(0)
                    .build();

            Instrumentation.start(config);
        }

        if (!isFeatureEnabled("FACEBOOK")) {
            // Runs only when the FACEBOOK flag is stored as false.
            h.a(true);
        }

        if (isFeatureEnabled("FABRIC")) {
            b.a.a.a.c_2.a(getInstance(), new Crashlytics());
        }

        if (isFeatureEnabled("ADJUST")) {
            AdjustConfig config = new AdjustConfig(getInstance(), "YOUR_ADJUST_APP_TOKEN", AdjustConfig.ENVIRONMENT_PRODUCTION);
            // The Adjust config uses the production environment, and its log output is suppressed.
            config.setLogLevel(LogLevel.SUPRESS);
            Adjust.onCreate(config);
            Adjust.addSessionPartnerParameter("cid", "123456");
            // Registered on the application, so the callbacks receive lifecycle events from every
            // activity.
            getInstance().registerActivityLifecycleCallbacks(new AdjustLifecycleCallbacks());
        }

        if (isFeatureEnabled("MASTERPASS")) {
            MasterpassHelper.prepare();
            // prepare is called before init, and init gets the application context.
            MasterpassHelper.init(instance.getApplicationContext());
        }
    }

    public static void restartApp(Activity activity) {
        // FLAG_CANCEL_CURRENT cancels any existing matching PendingIntent first, so the alarm
        // always carries this fresh intent to SplashActivity.
        PendingIntent intent = PendingIntent.getActivity(
                activity.getBaseContext(),
                0,
                new Intent(activity, SplashActivity.class),
                PendingIntent.FLAG_CANCEL_CURRENT);
        AlarmManager manager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        // The alarm fires 1 ms later in RTC time, which does not wake a sleeping device. The
        // process is then killed, and the system launches SplashActivity in a new process where
        // every static field is reset and onCreate loads it again.
        manager.set(AlarmManager.RTC, System.currentTimeMillis() + 1, intent);
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    private static void ignoreError(Throwable e) throws Exception {
        // ignore
    }

    @Override
    protected void attachBaseContext(Context base) {
        // attachBaseContext runs before onCreate, so instance is still null here and no static
        // accessor that uses getInstance() may be called.
        super.attachBaseContext(base);
        android.support.f.a_2.a(this);
    }
}
