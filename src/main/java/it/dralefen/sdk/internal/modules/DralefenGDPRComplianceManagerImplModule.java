/*
 * Supplies a FingerprintNetworkClient and the SharedPreferences file named by
 * PREFS_KEY_GDPR_COMPLIANCE. Both read the inherited context, so addContext must be called before
 * either method.
 */
package it.dralefen.sdk.internal.modules;

import android.content.Context;
import android.content.SharedPreferences;

import it.dralefen.sdk.internal.FingerprintNetworkClient;
import it.dralefen.sdk.internal.FingerprintNetworkDescriptor;
import it.dralefen.sdk.internal.DralefenProvide;

public class DralefenGDPRComplianceManagerImplModule extends BaseInjectionModule {

    /**
     * Used as the file name passed to getSharedPreferences, so this module's preferences are kept
     * apart from the other named files.
     */
    private static final String PREFS_KEY_GDPR_COMPLIANCE = "PREFS_KEY_GDPR_COMPLIANCE";

    @DralefenProvide
    public FingerprintNetworkClient providesFingerprintNetworkClient() {
        return new FingerprintNetworkClient(FingerprintNetworkDescriptor.get(context));
    }

    @DralefenProvide
    public SharedPreferences providesSharedPreferences() {
        // With no context this returns null instead of throwing, so callers must handle a missing
        // preferences object.
        return context != null
                ? context.getSharedPreferences(PREFS_KEY_GDPR_COMPLIANCE, Context.MODE_PRIVATE)
                : null;
    }

}
