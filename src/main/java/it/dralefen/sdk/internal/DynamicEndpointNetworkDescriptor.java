/*
 * Creates network descriptors with no endpoint map, so they supply only the base URL and their
 * endpoint lookups return null.
 */
package it.dralefen.sdk.internal;

import android.content.Context;

public class DynamicEndpointNetworkDescriptor extends BaseNetworkDescriptor
{

    /* Instantiation */

    private DynamicEndpointNetworkDescriptor(Context context) {
        super(context);
    }

    /* Factory Methods */

    public static DynamicEndpointNetworkDescriptor dev(Context context) {
        return new DynamicEndpointNetworkDescriptor(context);
    }

    /**
     * prod builds the same kind of instance as dev.
     */
    public static DynamicEndpointNetworkDescriptor prod(Context context) {
        return new DynamicEndpointNetworkDescriptor(context);
    }

}
