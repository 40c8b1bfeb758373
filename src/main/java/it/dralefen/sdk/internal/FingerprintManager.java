/*
 * Keeps a device fingerprint string in injected SharedPreferences under "KEY_FINGERPRINT". On
 * first read it is seeded from the UserIdManager's user id, or else from a random UUID, and then
 * saved. A caller-supplied value is stored as a lowercase SHA1 hex digest instead. The read, write
 * and clear methods are synchronized on the instance, so one of them cannot interleave with
 * another on the same manager.
 */
package it.dralefen.sdk.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import it.dralefen.sdk.internal.di.DralefenInject;
import it.dralefen.sdk.internal.di.DralefenInjector;
import it.dralefen.sdk.internal.modules.FingerprintManagerModule;
import it.dralefen.sdk.internal.util.Logger;

import java.security.MessageDigest;
import java.util.UUID;

public class FingerprintManager {

    private static final String TAG = "Dralefen";

    private static final String HASH_FORMAT_SHA1 = "SHA1";

    @DralefenInject
    public SharedPreferences prefs;

    @DralefenInject
    public Logger dralefenLogger;

    @DralefenInject
    public UserIdManager userIdManager;

    private final Context context;

    FingerprintManager(Context context) {
        assert context != null;
        this.context = context;

        DralefenInjector injector = new DralefenInjector(context)
                .addModule(new FingerprintManagerModule());
        injector.inject(this);
    }

    synchronized void clearFingerprint() {
        // apply() writes asynchronously, but the in-memory preferences already lack the key.
        // Because of this, a following getFingerprint on this manager builds a new value rather
        // than returning the old one.
        prefs.edit().remove("KEY_FINGERPRINT").apply();
    }

    synchronized String getFingerprint() {
        String fingerprint = prefs.getString("KEY_FINGERPRINT", null);
        // The stored value is used unless it is missing or empty. Otherwise the fallback order is
        // the user id first, then a fresh UUID, and whichever is chosen is persisted so later
        // calls return the same string.
        if (fingerprint == null || fingerprint.isEmpty()) {
            fingerprint = getUserIdFingerprint();

            if (fingerprint == null || fingerprint.isEmpty()) {
                fingerprint = generateUuid();
            }

            prefs.edit().putString("KEY_FINGERPRINT", fingerprint).apply();
        }
        return fingerprint;
    }

    synchronized void setFingerprint(String customFingerprint) {
        try {
            final String hashedFingerprint = hashFingerprint(customFingerprint);
            // hashFingerprint returns null for null or empty input, so such a call leaves the
            // stored fingerprint unchanged. Any exception, such as a missing digest algorithm, is
            // logged and swallowed.
            if (!TextUtils.isEmpty(hashedFingerprint)) {
                prefs.edit().putString("KEY_FINGERPRINT", hashedFingerprint).apply();
            }
        } catch (Exception e) {
            dralefenLogger.e(TAG, "setFingerprint", e);
        }
    }

    String generateUuid() {
        return UUID.randomUUID().toString();
    }

    String getUserIdFingerprint() {
        String predefinedUserId = userIdManager.getUserId(context);
        // The user id is cleared right after it is read, even when it is null. Reading it
        // therefore consumes it, and only the first fingerprint creation after it was set can pick
        // it up.
        userIdManager.clearUserId(context);
        return predefinedUserId;
    }

    String hashFingerprint(String fingerprint) throws Exception {
        String hashedFingerprint = null;
        // The string is encoded with the platform default charset before hashing. A SHA1 digest is
        // 20 bytes, so the result is 40 hex characters.
        if (fingerprint != null && !fingerprint.isEmpty()) {
            MessageDigest digest = MessageDigest.getInstance(HASH_FORMAT_SHA1);
            digest.update(fingerprint.getBytes());
            byte messageDigest[] = digest.digest();

            // Create Hex String
            StringBuffer hexString = new StringBuffer();
            // Adding 0x100 forces three hex digits, and substring(1) keeps the last two, which
            // pads with a zero. For example, byte 0x0A gives 266, which is "10a" and becomes "0a",
            // while byte -1 gives 255+256=511, which is "1ff" and becomes "ff".
            for (int i = 0; i < messageDigest.length; i++)
                hexString.append(Integer.toString((messageDigest[i] & 0xFF) + 0x100, 16).substring(1));
            hashedFingerprint = hexString.toString();
        }
        return hashedFingerprint;
    }
}
