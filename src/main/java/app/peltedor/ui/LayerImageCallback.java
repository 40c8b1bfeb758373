/*
 * Image-load listener for a StoryLayerOwner: mode 0 covers the layer image and any other mode
 * covers a second image. Failures post a LoadFailTask to the main thread, passing 0 or 1 by mode;
 * a success invokes onLayerLoad or onImageReady.
 */
package app.peltedor.ui;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import imageload.ImageLoadListener;

import loaderror.ImageLoadError;

public final class LayerImageCallback implements ImageLoadListener {
    public final int mode;
    public final StoryLayerOwner owner;

    public LayerImageCallback(StoryLayerOwner owner, int mode) {
        super();
        this.owner = owner;
        this.mode = mode;
    }

    @Override  // imageload.ImageLoadListener
    public void onFailed(ImageLoadError error) {
        if(this.mode != 0) {
            new Handler(Looper.getMainLooper()).post(new LoadFailTask(this.owner, 1));
            return;
        }
        new Handler(Looper.getMainLooper()).post(new LoadFailTask(this.owner, 0));
    }

    @Override  // imageload.ImageLoadListener
    public void onLoaded(int code, Object result, Object source, boolean ready) {
        // Unlike ImageLoadCallback, this ignores the ready flag, so each onLoaded call fires the
        // callback; the cast still throws if result is not a Drawable.
        if(this.mode != 0) {
            Drawable drawable = (Drawable)result;
            this.owner.getOnImageReady$peltedor_release().invoke();
            return;
        }
        Drawable layerDrawable = (Drawable)result;
        this.owner.getOnLayerLoad$peltedor_release().invoke();
    }
}
