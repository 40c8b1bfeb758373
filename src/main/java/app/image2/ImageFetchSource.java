/*
 * Turns an in-memory object into a fetch result tagged DataOrigin.MEMORY, with kind choosing how
 * it is handled. Kind 0 wraps a Bitmap in a BitmapDrawable, 1 writes a byte array into a new k_2,
 * 2 reads a ByteBuffer through ByteBufferSource, and any other kind treats data as a Drawable.
 * Byte results go out as a FileSource inside CheckoutArgs, and drawable results go out through
 * ConfigHelper.fromDrawable inside ViewEventFlow.
 */
package app.image2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import app.image.BufferMetadata;
import app.image.DataOrigin;
import app.image.FileSource;
import app.size.ScaleMode;
import app.story.DecodeContext;
import app.story.ImageDefaults;
import app.view2.ViewUtils;

import bitmaps.BitmapConfigs;

import imaging.ConfigHelper;
import imaging.DrawableResult;

import java.nio.ByteBuffer;

import io.buffer.b_2;
import io.buffer.k_2;
import io.buffer.m0;
import io.buffer.u_2;

import vv0.d_2;

public final class ImageFetchSource implements Fetcher {
    public final Object data;
    public final DecodeContext options;
    /**
     * Must match the runtime type of data for the cast in fetch; a mismatch throws
     * ClassCastException.
     */
    public final int kind;

    public ImageFetchSource(Object bitmap, DecodeContext options, int resourceHolder) {
        this.kind = resourceHolder;
        this.data = bitmap;
        this.options = options;
    }

    @Override
    public final Object fetch(d_2 ruleScope) {
        switch(this.kind) {
            case 0:
                Resources resources0 = this.options.context.getResources();
                DrawableResult result0 = ConfigHelper.fromDrawable(new BitmapDrawable(resources0, ((Bitmap)this.data)));
                DataOrigin dataSource0 = DataOrigin.MEMORY;
                return new ViewEventFlow(result0, false, dataSource0);
            case 1:
                k_2 buffer = new k_2();
                buffer.write_2(((byte[])this.data));
                u_2 timeout0 = this.options.fileSystem;
                // Case 1 passes null metadata, unlike case 2, which describes its buffer with
                // BufferMetadata.
                FileSource decodeResult0 = new FileSource(buffer, timeout0, null);
                DataOrigin dataSource1 = DataOrigin.MEMORY;
                return new CheckoutArgs(decodeResult0, null, dataSource1);
            case 2:
                ByteBuffer byteBuffer0 = ((ByteBuffer)this.data);
                // ByteBufferSource slices the buffer, so reading starts at its current position
                // and leaves that position unchanged in byteBuffer0.
                m0 source = b_2.c(new ByteBufferSource(byteBuffer0));
                u_2 timeout1 = this.options.fileSystem;
                BufferMetadata byteBufferSource = new BufferMetadata(byteBuffer0);

                FileSource source0 = new FileSource(source, timeout1, byteBufferSource);
                DataOrigin dataSource2 = DataOrigin.MEMORY;
                CheckoutArgs result1 = new CheckoutArgs(source0, null, dataSource2);
                return result1;
            default:

                boolean isVectorCompat;
                Object drawable_ = this.data;
                Bitmap.Config[] arr_config = BitmapConfigs.configs;
                if(drawable_ instanceof VectorDrawable || (drawable_ instanceof VectorDrawableCompat)) {
                    isVectorCompat = true;
                }
                else {
                    isVectorCompat = false;
                }

                // Vector drawables are rasterized into a bitmap first.
                if(isVectorCompat) {
                    // INEXACT scale mode is passed to drawableToBitmap as a flag, along with the
                    // requested width, height and the default bitmap config.
                    boolean scaleInexact = this.options.scaleMode == ScaleMode.INEXACT;
                    drawable_ = ViewUtils.drawableToBitmap(((Drawable)drawable_), ImageDefaults.getBitmapConfig(this.options), this.options.width, this.options.height, scaleInexact);
                    Context context = this.options.context;
                    // The rasterized bitmap is wrapped again so that ConfigHelper.fromDrawable
                    // receives a Drawable.
                    drawable_ = new BitmapDrawable(context.getResources(), ((Bitmap)drawable_));
                }

                DrawableResult result2 = ConfigHelper.fromDrawable(((Drawable)drawable_));
                DataOrigin dataSource3 = DataOrigin.MEMORY;
                // The flag is true only when the drawable was rasterized above; case 0 passes
                // false for the same flag.
                return new ViewEventFlow(result2, isVectorCompat, dataSource3);
        }
    }
}
