package com.belrator.android.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.belrator.android.models.Banner;
import com.belrator.android.models.Category;
import com.belrator.android.models.Environments;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

/**
 * v1's stored settings (in no file; written from their callers): the session, the user's choices and
 * the cached lists, in the app's preferences. Lists and maps are kept as JSON.
 */
public final class AppSettings {

    private static final Gson GSON = new Gson();

    private AppSettings() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    private static String getString(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static boolean isInitialized(Context context) {
        return getBoolean(context, "Initialized", false);
    }

    public static void setInitialized(Context context, boolean initialized) {
        putBoolean(context, "Initialized", initialized);
    }

    public static long getTimestamp(Context context) {
        return prefs(context).getLong("Timestamp", 0L);
    }

    public static void saveTimestamp(Context context, long timestamp) {
        prefs(context).edit().putLong("Timestamp", timestamp).apply();
    }

    public static String getCountryCode(Context context) {
        return getString(context, "CountryCode");
    }

    public static void saveCountryCode(Context context, String countryCode) {
        putString(context, "CountryCode", countryCode);
    }

    public static String getName(Context context) {
        return getString(context, "Name");
    }

    public static void saveName(Context context, String name) {
        putString(context, "Name", name);
    }

    public static String getSurname(Context context) {
        return getString(context, "Surname");
    }

    public static String getDeviceId(Context context) {
        return getString(context, "DeviceId");
    }

    public static void saveDeviceId(Context context, String deviceId) {
        putString(context, "DeviceId", deviceId);
    }

    public static String getAuthToken(Context context) {
        return getString(context, "AuthToken");
    }

    public static void saveAuthToken(Context context, String token) {
        putString(context, "AuthToken", token);
    }

    public static void clearAuthToken(Context context) {
        prefs(context).edit().remove("AuthToken").apply();
    }

    public static boolean isLoggedIn(Context context) {
        return getBoolean(context, "LoggedIn", false);
    }

    public static void setLoggedIn(Context context, Boolean loggedIn) {
        putBoolean(context, "LoggedIn", loggedIn);
    }

    public static boolean isNotificationsEnabled(Context context) {
        return getBoolean(context, "NotificationsEnabled", true);
    }

    public static void setNotificationsEnabled(Context context, Boolean enabled) {
        putBoolean(context, "NotificationsEnabled", enabled);
    }

    public static boolean isMarketingOptIn(Context context) {
        return getBoolean(context, "MarketingOptIn", false);
    }

    public static void setMarketingOptIn(Context context, Boolean optIn) {
        putBoolean(context, "MarketingOptIn", optIn);
    }

    public static List<Category> getCategories(Context context) {
        return fromJson(context, "Categories", new TypeToken<List<Category>>() { }.getType());
    }

    public static void saveCategories(Context context, List<Category> categories) {
        putString(context, "Categories", GSON.toJson(categories));
    }

    public static List<Banner> getBanners(Context context) {
        return fromJson(context, "Banners", new TypeToken<List<Banner>>() { }.getType());
    }

    public static void saveBanners(Context context, List<Banner> banners) {
        putString(context, "Banners", GSON.toJson(banners));
    }

    public static HashMap<String, Boolean> getFeatureFlags(Context context) {
        HashMap<String, Boolean> flags = fromJson(context, "FeatureFlags", new TypeToken<HashMap<String, Boolean>>() { }.getType());
        return flags != null ? flags : new HashMap<>();
    }

    public static void saveFeatureFlags(Context context, HashMap<String, Boolean> flags) {
        putString(context, "FeatureFlags", GSON.toJson(flags));
    }

    /** The stored environment, or the given one when none is stored. */
    public static Environments getEnvironments(Context context, Environments defValue) {
        String name = getString(context, "Environment");
        for (Environments environment : Environments.values()) {
            if (environment.name().equals(name)) {
                return environment;
            }
        }
        return defValue;
    }

    private static <T> T fromJson(Context context, String key, Type type) {
        String json = getString(context, key);
        return json.isEmpty() ? null : GSON.fromJson(json, type);
    }
}
