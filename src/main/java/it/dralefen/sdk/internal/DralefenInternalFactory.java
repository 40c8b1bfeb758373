/*
 * Builds the SDK's internal instance, using a server config built from the given environment when
 * the caller passes none.
 */
package it.dralefen.sdk.internal;

import android.content.Context;

import it.dralefen.sdk.DralefenEnvironment;
import it.dralefen.sdk.DralefenServerConfig;

public class DralefenInternalFactory {

    public DralefenInternal createDralefenInternal(Context context,
                                             DralefenEnvironment dralefenEnvironment,
                                             DralefenServerConfig serverConfig) {

        // An explicit serverConfig wins, and the environment is then unused.
        if (serverConfig == null) {
            serverConfig = new ServerConfigBuilder(dralefenEnvironment).build();
        }

        return new DralefenInternalImpl(context, serverConfig);
    }
}
