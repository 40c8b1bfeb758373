/*
 * Keeps a per-account, per-space folder of catalog files in step with the catalogs listed in the
 * current config. A sync downloads each listed catalog whose file is absent, then deletes each
 * file whose name does not match a current catalog, where a name is the catalog id plus its
 * last-updated time. Sync, expiry and path listing all lock this object, so they never overlap,
 * and isSyncing is volatile so it can be polled without the lock. The cache directory is resolved
 * lazily on first use.
 */
package it.dralefen.sdk.internal;

import android.content.Context;
import android.text.TextUtils;

import it.dralefen.sdk.internal.config.Config;
import it.dralefen.sdk.internal.config.ConfigManager;
import it.dralefen.sdk.internal.di.DralefenInject;
import it.dralefen.sdk.internal.di.DralefenInjector;
import it.dralefen.sdk.internal.util.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class CatalogSynchronizerImpl implements CatalogSynchronizer
{

    private final static String TAG = "Dralefen.ImageMatching";

    /**
     * The placeholders are replaced with the config manager's account and space ids, and the
     * result is resolved under the app's files directory.
     */
    private final static String DIRECTORY_FORMAT = "it.dralefen.sdk/<account-id>/<space-id>/catalogs"; // The folder within the app-specific directory.
    private final static String KEY_ACCOUNT_ID = "<account-id>";
    private final static String KEY_SPACE_ID = "<space-id>";

    @DralefenInject
    public Logger dralefenLogger;

    @DralefenInject
    public Context context;

    @DralefenInject
    public ConfigManager configManager; // Needed to assemble the cache directory name.

    File cacheDirectory;

    /**
     * True only while syncAllCatalogs holds the lock after its directory check, and isSyncing
     * reads it without synchronization.
     */
    private volatile boolean isSyncing;

    CatalogSynchronizerImpl(Context context) {
        this.context = context;

        DralefenInjector injector = new DralefenInjector(context);
        injector.inject(this);

        // These asserts run only when assertions are enabled, so they give no guarantee at
        // runtime.
        assert configManager != null;
        assert dralefenLogger != null;
    }

    @Override
    public List<String> getCatalogPaths()
    {
        synchronized (this)
        {
            List<String> filePaths = new ArrayList<>();

            ensureCacheDirectory();

            if (cacheDirectory != null && cacheDirectory.exists())
            {
                // Every entry in the folder is returned by its absolute path, in listFiles order,
                // which is unspecified. A folder that does not exist gives an empty list.
                File[] files = cacheDirectory.listFiles();
                if (files != null) {
                    for (File file : files) {
                        if (file != null) {
                            filePaths.add(file.getAbsolutePath());
                        }
                    }
                }
            }

            return filePaths;
        }
    }

    @Override
    public boolean isSyncing()
    {
        return isSyncing;
    }

    @Override
    public void syncAllCatalogs()
    {
        synchronized (this)
        {
            dralefenLogger.d(TAG, "syncAllCatalogs");

            ensureCacheDirectory();
            // ensureCacheDirectory leaves the field null only when the context is null.
            if (cacheDirectory == null) { // Do nothing if there is no place to dump the results.
                isSyncing = false;
                return;
            }

            isSyncing = true;

            // Create the cacheDirectory if doesn't exist.
            if (!cacheDirectory.exists()) {
                cacheDirectory.mkdirs();
            }

            if (configManager != null) {
                Config config = configManager.getConfig();
                if (config != null) {
                    Map<String, Catalog> catalogs = config.getCatalogs();
                    if (catalogs != null) {
                        for (String id : catalogs.keySet()) { // Iterate through the keys in order to get both the id and the catalog.
                            if (id != null) {
                                Catalog catalog = catalogs.get(id);
                                if (catalog != null) {
                                    File catalogFile = getCatalogFile(catalog, id);
                                    // An existing file with the same name counts as current and is
                                    // not fetched again. A changed last-updated time gives a new
                                    // name, so the catalog is fetched again under that name.
                                    if (!catalogFile.exists()) {

                                        String endpoint = catalog.getEndpoint();

                                        // If there is an endpoint to get this file from, then pull it in.
                                        if (!TextUtils.isEmpty(endpoint)) {

                                            CatalogDownloadTask downloadTask = createDownloadTask(catalogFile, endpoint, id);
                                            // Downloads run one after another on the calling
                                            // thread while the lock is held, so this call blocks
                                            // until each missing catalog is fetched or has failed.
                                            // A download that gets no 2xx response writes no file,
                                            // so the next sync tries it again.
                                            downloadTask.execute();

                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Runs after the downloads, so a catalog fetched again under a new name has its older
            // file removed in the same pass.
            removeExpiredCatalogs();

            isSyncing = false;
        }
    }

    @Override
    public synchronized void syncAllCatalogsAsynchronously()
    {
        dralefenLogger.d(TAG, "syncAllCatalogsAsynchronously");

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                syncAllCatalogs();
            }
        };

        // The new thread calls syncAllCatalogs, which takes the same lock, and this method returns
        // right after starting it. Several quick calls start separate threads that then sync one
        // at a time.
        new Thread(runnable).start();
    }

    CatalogDownloadTask createDownloadTask(File saveFile, String endpoint, String id) {
        return new CatalogDownloadTask(saveFile, endpoint, id);
    }

    File getCatalogFile(Catalog catalog, String id) {
        String fileName = buildCatalogFileName(catalog, id);
        return new File(cacheDirectory, fileName);
    }

    void removeExpiredCatalogs() {
        synchronized (this)
        {
            // The valid list is built with the same naming rule as the downloads, so each kept
            // file matches a listed catalog exactly.
            List<String> validFiles = new ArrayList<>();

            if (configManager != null) {
                Config config = configManager.getConfig();
                if (config != null) {
                    Map<String, Catalog> catalogs = config.getCatalogs();

                    if (catalogs != null) {
                        for (String id : catalogs.keySet()) {
                            if (id != null) {
                                Catalog catalog = catalogs.get(id);
                                if (catalog != null) {
                                    String fileName = buildCatalogFileName(catalog, id);
                                    validFiles.add(fileName);
                                }
                            }
                        }
                    }
                }
            }

            // Loop over the files in the cacheDirectory and remove any that were not in the valid files list.
            if (cacheDirectory != null) {
                File[] files = cacheDirectory.listFiles();
                if (files != null) {
                    for (File file : files) {

                        String fileName = file.getName();
                        // If the manager, the config or its catalog map is null, the valid list
                        // stays empty and every file in the folder is deleted. For example,
                        // catalog a with time 5 and catalog b with no time keep only a_5 and b.
                        if (!TextUtils.isEmpty(fileName) && !validFiles.contains(fileName)) {
                            dralefenLogger.d(TAG, "removeExpiredCatalogs: removing " + fileName); // DEBUG
                            file.delete();
                        }
                    }
                }
            }
        }
    }

    // Lazily sets the cache directory from the account and space ids.
    void ensureCacheDirectory() {
        // The path is computed once, and later changes to the ids do not move it. For example,
        // account a1 and space s2 give files/it.dralefen.sdk/a1/s2/catalogs.
        if (cacheDirectory == null && context != null) {
            String cacheDirectoryPath = new String(DIRECTORY_FORMAT);
            cacheDirectoryPath = cacheDirectoryPath.replace(KEY_ACCOUNT_ID, configManager.getAccountId());
            cacheDirectoryPath = cacheDirectoryPath.replace(KEY_SPACE_ID, configManager.getSpaceId());

            cacheDirectory = new File(context.getFilesDir(), cacheDirectoryPath);
        }
    }

    private String buildCatalogFileName(Catalog catalog, String id) {
        String fileName = id;
        Date lastUpdated = catalog.getLastUpdated();
        if (lastUpdated != null) {
            long time = lastUpdated.getTime();
            // For example, id shoes with a last-updated time of 1700 ms gives shoes_1700; with no
            // date the name is just the id.
            fileName = fileName + "_" + time;
        }

        return fileName;
    }

}
