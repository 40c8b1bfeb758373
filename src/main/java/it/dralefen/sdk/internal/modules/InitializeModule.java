/*
 * Supplies the ConfigNetworkDescriptor returned by ConfigNetworkDescriptor.prod for the context
 * set through addContext.
 */
package it.dralefen.sdk.internal.modules;

import it.dralefen.sdk.internal.DralefenProvide;
import it.dralefen.sdk.internal.config.ConfigNetworkDescriptor;

public class InitializeModule extends BaseInjectionModule {

    @DralefenProvide
    public ConfigNetworkDescriptor provideConfigNetworkDescriptor() {
        return ConfigNetworkDescriptor.prod(context);
    }

}
