package it.dralefen.sdk.internal;

import android.graphics.Bitmap;

import it.dralefen.sdk.DralefenCompletionHandler;

/**
 * Named bitmap storage with an in-memory cache in front; asynchronous writes and removals report
 * through completion handlers.
 */
interface DralefenImageStorage {

    /**
     * Does not overwrite a pre existing image with same name. If there is one the new image is not
     * written and the completion handler will be returned a DralefenError.
     * @param image Image to write to storage
     * @param name  Unique name of image for internal reference
     */
    void setImageAsync(Bitmap image, String name, DralefenCompletionHandler completionHandler);


    /**
     * If method is called with overwrite param as false, method will check if the image with name already exists in storage.
     * If there is one then the new image will not be written to storage and the complete handler will be returned a DralefenError
     * If there is no image with params name then the new iamge will be written to storage irrespective of the overwrite params value
     * @param image Image to write to storage
     * @param name  Unique name of image for internal reference
     * @param overwrite Overwrite existing image if there is some with same name
     */
    void setImageAsync(Bitmap image, String name, boolean overwrite, DralefenCompletionHandler completionHandler);


    /**
     * Asyc call to fetch iamge with the parameter name
     */
    void getImageWithNameAsync(String name, DralefenImageCallback callback);


    /**
     * Cache-only lookup; returns null on a miss without reading storage.
     */
    Bitmap getImageFromCache(String name);


    /**
     * Put image to cache
     */
    void addImageToCache(Bitmap image, String name);


    /**
     * Will look for image with name in the storage and return a bitmap of that image. Will return null if no such image exists
     * @param name  Image name
     * @return bitmap with name if it exists
     */
    Bitmap getImageWithName(String name);


    /**
     * Will delete all the images in storage
     */
    void removeAllImages(DralefenCompletionHandler completionHandler);
}
