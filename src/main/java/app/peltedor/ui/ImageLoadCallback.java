/*
 * Image-load listener for a WebViewTermsEvent: mode 0 handles a Bitmap layer, and any other mode
 * handles a Drawable image. Failures are posted to the main thread as a CheckoutCompleteEvent. A
 * successful load fires the owner's callback only when the ready flag is set.
 */
package app.peltedor.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;

import imageload.ImageLoadListener;

import loaderror.ImageLoadError;

public final class ImageLoadCallback implements ImageLoadListener {
    public final int mode;
    public final WebViewTermsEvent owner;

    public ImageLoadCallback(WebViewTermsEvent owner, int mode) {
        super();
        this.owner = owner;
        this.mode = mode;
    }

    @Override  // imageload.ImageLoadListener
    public void onFailed(ImageLoadError error) {
        if(this.mode != 0) {
            // Posting through a main-looper Handler runs the failure task on the UI thread,
            // whichever thread reports the error; mode 0 passes 1 and other modes pass 2.
            new Handler(Looper.getMainLooper()).post(new CheckoutCompleteEvent(this.owner, 2));
            return;
        }
        new Handler(Looper.getMainLooper()).post(new CheckoutCompleteEvent(this.owner, 1));
    }

    @Override  // imageload.ImageLoadListener
    public void onLoaded(int code, Object result, Object source, boolean ready) {
        if(this.mode != 0) {
            Drawable drawable = (Drawable)result;
            if(ready) {
                Function0 onImageReady = this.owner.getOnImageReady$peltedor_release();
                onImageReady.invoke();
            }
            return;
        }
        Bitmap bitmap = (Bitmap)result;
        if(ready) {
            // The bitmap is stored before onLayerLoad runs, so the callback can read it.
            WebViewTermsEvent.setLayerBitmap(this.owner, bitmap);
            this.owner.getOnLayerLoad$peltedor_release().invoke();
        }
    }
}
