package it.dralefen.sdk.internal;

import java.util.List;

/**
 * Keeps the image match catalogs of the client's config on the device.
 */
public interface CatalogSynchronizer {
    List<String> getCatalogPaths();

    boolean isSyncing();

    void syncAllCatalogs();

    void syncAllCatalogsAsynchronously();
}
