/*
 * Pairs the given client options with an empty entries map, created fresh for each instance; the
 * Context argument is not stored.
 */
package client.registry;

import android.content.Context;

import java.util.HashMap;

import options.ClientOptions;

public final class ClientConfig {
    public final HashMap entries;
    public final ClientOptions options;

    public ClientConfig(Context context, ClientOptions options) {
        entries = new HashMap();
        this.options = options;
    }
}
