/*
 * Keeps GDPR state as two booleans in injected SharedPreferences and runs the forget-user flow.
 * Getting the privacy policy, opting out and recording consent all need a loaded Config, and throw
 * DralefenNotOpenedException without one. Opting out passes the current fingerprint to a
 * background task. On success, any open Dralefen UI is closed, the fingerprint and consent are
 * cleared, and then the caller is told. On failure, only the error is passed on.
 * hasRequiredConsent treats stored consent as mattering only when the compliance flag is set.
 */
package it.dralefen.sdk.internal;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import it.dralefen.sdk.DralefenCompletionHandler;
import it.dralefen.sdk.DralefenGDPRComplianceManager;
import it.dralefen.sdk.DralefenPrivacyPolicy;
import it.dralefen.sdk.exception.DralefenError;
import it.dralefen.sdk.exception.DralefenNotOpenedException;
import it.dralefen.sdk.internal.config.Config;
import it.dralefen.sdk.internal.config.ConfigManager;
import it.dralefen.sdk.internal.di.DralefenInject;
import it.dralefen.sdk.internal.di.DralefenInjector;
import it.dralefen.sdk.internal.modules.DralefenGDPRComplianceManagerImplModule;
import it.dralefen.sdk.internal.util.Logger;

public class DralefenGDPRComplianceManagerImpl implements DralefenGDPRComplianceManager {

    /**
     * Both keys read as false when absent, so a fresh install counts as neither consented nor
     * requiring compliance.
     */
    private static final String KEY_USER_CONSENTED = "KEY_USER_CONSENTED";
    private static final String KEY_USER_REQUIRES_GDPR_COMPLIANCE = "KEY_USER_REQUIRES_GDPR_COMPLIANCE";

    private final Context context;

    @DralefenInject
    public SharedPreferences sharedPreferences;
    @DralefenInject
    public ConfigManager configManager;
    @DralefenInject
    public FingerprintManager fingerprintManager;
    @DralefenInject
    public Logger dralefenLogger;

    public DralefenGDPRComplianceManagerImpl(Context context) {

        assert context != null;

        this.context = context;

        // The extra module has to be added before inject() so that the four @DralefenInject fields
        // are filled when the constructor returns.
        new DralefenInjector(context).addModule(new DralefenGDPRComplianceManagerImplModule()).inject(this);
    }


    @Override
    public DralefenPrivacyPolicy getPrivacyPolicy() throws DralefenNotOpenedException {

        Config config = configManager.getConfig();
        // A null Config is treated as the SDK not being opened.
        if (config == null) throw new DralefenNotOpenedException();

        return config.getPrivacyPolicy();
    }


    @Override
    synchronized public boolean getUserConsented() {
        return sharedPreferences.getBoolean(KEY_USER_CONSENTED, false);
    }


    @Override
    public void optOutAndForgetUser(final DralefenCompletionHandler completionHandler) throws DralefenNotOpenedException {

        // Checked before the Config lookup, so a null handler fails with NullPointerException even
        // when the SDK is not opened.
        if (completionHandler == null)
            throw new NullPointerException("completionHandler cannot be null");

        Config config = configManager.getConfig();
        if (config == null) throw new DralefenNotOpenedException();

        // if we got all the way here, we have a valid config
        String fingerprint = fingerprintManager.getFingerprint();

        // Wraps the caller's handler, so local cleanup runs only on success and the caller hears
        // the outcome only after that cleanup.
        DralefenGDPRForgerUserTask task = new DralefenGDPRForgerUserTask(fingerprint, new DralefenCompletionHandler() {
            @Override
            public void onCompletion(DralefenError error) {
                if (error == null) {
                    onForgetUserSuccess(completionHandler);
                } else {
                    onForgetUserFailure(error, completionHandler);
                }
            }
        });

        // THREAD_POOL_EXECUTOR lets the delete run alongside other AsyncTasks instead of waiting
        // behind the default serial queue.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    synchronized public void setUserDidConsent(DralefenPrivacyPolicy privacyPolicy) throws DralefenNotOpenedException {

        // Only nullness is checked. The policy's contents are not stored, and only the boolean
        // true is written.
        if (privacyPolicy == null) throw new NullPointerException("privacyPolicy cannot be null");

        Config config = configManager.getConfig();
        if (config == null) throw new DralefenNotOpenedException();

        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so getUserConsented sees true straight away.
        sharedPreferences.edit()
                .putBoolean(KEY_USER_CONSENTED, true)
                .apply();
    }

    @Override
    synchronized public void setUserId(String userId) {

        if (userId == null) throw new NullPointerException("userId cannot be null");

        // Replaces the fingerprint that a later optOutAndForgetUser sends for deletion.
        fingerprintManager.setFingerprint(userId);
    }


    @Override
    synchronized public void setUserRequiresGDPRCompliance(boolean userRequiresGDPRCompliance) {

        sharedPreferences.edit()
                .putBoolean(KEY_USER_REQUIRES_GDPR_COMPLIANCE, userRequiresGDPRCompliance)
                .apply();
    }


    /**
     * Runs on the main thread from onPostExecute. It closes any open Dralefen UI first, then clears
     * local identity and consent, and only then reports success.
     */
    public void onForgetUserSuccess(DralefenCompletionHandler completionHandler) {

        // notify the UI that it's time to close the dralefen view if it exists at the time
        Intent closeDralefenIntent = new Intent("it.dralefen.sdk.internal.DralefenInternalImpl.ACTION_CLOSE_DRALEFEN");
        // Sent first, so Dralefen UI listening for this action can close before the identity it
        // was using is cleared.
        context.sendBroadcast(closeDralefenIntent);

        // clear the fingerprint
        fingerprintManager.clearFingerprint();

        // clear the user consent
        clearUserConsent();

        // report the completion to the caller
        completionHandler.onCompletion(null);
    }

    /**
     * Leaves the fingerprint and stored consent untouched, so a failed deletion does not change
     * local state.
     */
    public void onForgetUserFailure(DralefenError error, DralefenCompletionHandler completionHandler) {
        completionHandler.onCompletion(error);
    }


    synchronized void clearUserConsent() {
        // Writes false rather than removing the key. getUserConsented returns the same result
        // either way because its default is false.
        sharedPreferences.edit()
                .putBoolean(KEY_USER_CONSENTED, false)
                .apply();
    }

    synchronized boolean isGdprComplianceRequired() {
        return sharedPreferences.getBoolean(KEY_USER_REQUIRES_GDPR_COMPLIANCE, false);
    }

    /**
     * If compliance is not required, returns true whatever the consent. If compliance is required
     * and the user has not consented, returns false.
     */
    boolean hasRequiredConsent() {
        if (isGdprComplianceRequired()) {
            return getUserConsented();
        } else {
            return true;
        }
    }

}
