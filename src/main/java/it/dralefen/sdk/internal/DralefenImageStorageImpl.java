package it.dralefen.sdk.internal;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import it.dralefen.sdk.DralefenCompletionHandler;
import it.dralefen.sdk.exception.DralefenError;
import it.dralefen.sdk.exception.DralefenErrorType;
import it.dralefen.sdk.internal.di.DralefenInject;
import it.dralefen.sdk.internal.di.DralefenInjector;
import it.dralefen.sdk.internal.modules.DralefenImageStorageImplModule;
import it.dralefen.sdk.internal.util.Logger;

/**
 * Each image is stored as rootPath + name + ".png", with the root chosen by the storage type.
 */
public class DralefenImageStorageImpl implements DralefenImageStorage {

    enum StorageType {
        BATCH_CAPTURE,
        SEARCH_HISTORY,
        DOWNLOAD
    }

    private static final String IMAGE_FILE_EXT = ".png";

    /**
     * Cache and logger are set by the injector at the end of the constructor and are null before
     * that.
     */
    @DralefenInject public LruCache<String, Bitmap> cache;
    @DralefenInject public Logger logger;

    private final String rootPath;


    DralefenImageStorageImpl(Context context, StorageType storageType) {
        assert context != null;
        assert storageType != null;

        // Resolved before injection; DOWNLOAD gives a null root, and an unknown type throws
        // DralefenError.
        this.rootPath = resolveRootPath(context, storageType);

        new DralefenInjector()
                .addModule(new DralefenImageStorageImplModule())
                .inject(this);
    }


    //region Public methods

    @Override
    public void addImageToCache(Bitmap image, String name) {
        // Null image or name is ignored, because LruCache.put throws on a null key or value.
        if (image == null) return;

        if (name == null) return;

        cache.put(name, image);
    }


    @Override
    public Bitmap getImageFromCache(String name) {
        // LruCache.get throws on a null key, hence the guard.
        if (name == null) return null;

        return cache.get(name);
    }


    @Override
    public Bitmap getImageWithName(String name) {
        DralefenImageFetchTask task = new DralefenImageFetchTask(cache, name, rootPath, IMAGE_FILE_EXT);
        return task.getBitmap();
    }


    @Override
    public void getImageWithNameAsync(String name, DralefenImageCallback callback) {
        DralefenImageFetchTask task = new DralefenImageFetchTask(cache, name, rootPath, IMAGE_FILE_EXT);
        task.fetch(callback);
    }

    
    /**
     * Does not overwrite a pre existing image with same name. If there is one the new image is
     * not written.
     * Returns false if error occurs while setting image
     *
     * @param image Image to write to storage
     * @param name  Unique name of image for internal reference
     */
    public boolean setImage(Bitmap image, String name) {
        return setImage(image, name, false);
    }
    
    
    /**
     * If method is called with overwrite param as false, method will check if the image with name
     * already exists in storage. If there is one then the new image will not be written to storage
     * and false is returned. If there is no image with params name then the new image
     * will be written to storage irrespective of the overwrite params value.
     *
     * Returns false if error occurs while setting image
     *
     * @param image Image to write to storage
     * @param name  Unique name of image for internal reference
     * @param overwrite Overwrite existing image if there is some with same name
     */
    public boolean setImage(Bitmap image, String name, boolean overwrite) {
        DralefenImageStorageTask task = new DralefenImageStorageTask(image, name, rootPath, IMAGE_FILE_EXT, overwrite);
        // Writes on the calling thread; any exception becomes false and its cause is dropped.
        Exception error = task.writeImageSync();
        return (error == null);
    }


    @Override
    public void setImageAsync(Bitmap image, String name, DralefenCompletionHandler completionHandler) {
       setImageAsync(image, name, false, completionHandler);
    }
    
    
    @Override
    public void setImageAsync(Bitmap image, String name, boolean overwrite, DralefenCompletionHandler completionHandler) {
        DralefenImageStorageTask task = new DralefenImageStorageTask(image, name, rootPath, IMAGE_FILE_EXT, overwrite);
        // Queued on the serial executor; the handler gets null on success or a DralefenError wrapping
        // the failure.
        task.start(completionHandler);
    }


    public void removeAllImages() {
        // Without a handler, completion is not reported.
        removeAllImages(null);
    }


    @Override
    public void removeAllImages(DralefenCompletionHandler completionHandler) {
        // Deletes the whole root directory, the directory itself included, not just the image
        // files.
        DralefenImageRemovalTask task = new DralefenImageRemovalTask(rootPath);
        task.start(completionHandler);
    }

    //endregion


    //region Helpers

    private String resolveRootPath(Context context, StorageType storageType) {
        switch (storageType) {
            case BATCH_CAPTURE:
                return context.getFilesDir().getAbsolutePath()
                        + "/BatchCapture"
                        + "/default/images/";
            case SEARCH_HISTORY:
                return context.getFilesDir().getAbsolutePath()
                        + "/SearchHistory"
                        + "/default/images/";
            case DOWNLOAD:
                // With a null root, every write fails the empty-directory check in
                // DralefenImageStorageTask.
                return null;
            default:
                // Only reached if a storage type is added without a case here.
                throw new DralefenError(DralefenErrorType.STORAGE, "invalid image storage type");
        }
    }

    //endregion
}
