/*
 * Supplies a FingerprintNetworkClient built from the descriptor that
 * FingerprintNetworkDescriptor.get returns for the module's context.
 */
package it.dralefen.sdk.internal.modules;

import it.dralefen.sdk.internal.FingerprintNetworkClient;
import it.dralefen.sdk.internal.FingerprintNetworkDescriptor;
import it.dralefen.sdk.internal.DralefenProvide;

public class DralefenGDPRForgetUserTaskModule extends BaseInjectionModule {

    @DralefenProvide
    public FingerprintNetworkClient providesFingerprintNetworkClient() {
        // A new client is created on every call; nothing is cached in this module.
        return new FingerprintNetworkClient(FingerprintNetworkDescriptor.get(context));
    }

}
