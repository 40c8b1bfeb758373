/*
 * Builds the tap thumbnail. An NV21 camera frame is compressed to JPEG, decoded, rotated by the
 * capture orientation and cropped to a circle, then shown in an inflated image view driven by a
 * 1000 ms animation. When the animation starts, the view is centered in the container whose size
 * the completion listener reports.
 */
package it.dralefen.sdk.internal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import it.dralefen.sdk.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

class ThumbnailAnimationItem extends BaseTapAnimationItem {

    ThumbnailAnimationItem(Animation animation, TapAnimationItemCompleteListener completeListener, View view) {
        super(animation, completeListener, view);
    }

    @Override
    public void onAnimationStart(Animation animation) {

        if (completeListener != null) {
            // Centering uses integer division. For example, a container 300 wide and a view 101
            // wide give x = 99.
            view.setX((completeListener.getContainerWidth() - view.getWidth()) / 2);
            view.setY((completeListener.getContainerHeight() - view.getHeight()) / 2);
        }

        super.onAnimationStart(animation);
    }

    static ThumbnailAnimationItem create(final Context context,
                                         TapAnimationItemCompleteListener listener,
                                         byte[] frameData,
                                         int width,
                                         int height,
                                         int x,
                                         int y,
                                         int orientationFrom) {


        Animation animation= loadAnimation(context, R.anim.dralefen_anim_thumbnail, 1000L);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so the view gets its layout parameters when a container adds
        // it.
        View view = inflater.inflate(R.layout.dralefen_thumbnail_view, null);

        ImageView thumbnailImageView = (ImageView) view.findViewById(R.id.thumbnail_image_view);
        thumbnailImageView.setImageBitmap(decodeFrame(frameData, width, height, orientationFrom));

        return new ThumbnailAnimationItem(animation, listener, view);
    }

    private static Bitmap decodeFrame(byte[] frameData, int width, int height, int orientationFrom) {
        Bitmap bitmap = null;
        if (frameData != null) {
            YuvImage yuv = new YuvImage(frameData, ImageFormat.NV21, height, width, null);
            ByteArrayOutputStream yuvOutputStream = new ByteArrayOutputStream();
            // Quality 100 keeps the intermediate JPEG as close to the frame as possible before it
            // is decoded again.
            yuv.compressToJpeg(new Rect(0, 0, height, width), 100, yuvOutputStream);
            byte[] bytes = yuvOutputStream.toByteArray();
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            try {
                yuvOutputStream.close();
            } catch (IOException e) {
                // Do nothing
            }
        }
        // A zero orientation skips the rotated copy. With a null frame the bitmap stays null, and
        // cropToCircle receives null.
        if (orientationFrom != 0) {
            bitmap = rotateBitmap(bitmap, orientationFrom);
        }

        BitmapUtils bitmapUtils = new BitmapUtils();
        return bitmapUtils.cropToCircle(bitmap);

    }

    private static Bitmap rotateBitmap(Bitmap bitmap, int angle) {
        if (bitmap != null) {
            Matrix matrix = new Matrix();
            matrix.postRotate(angle);
            // filter=true smooths the rotated pixels, and the result is a new bitmap.
            return Bitmap.createBitmap(bitmap,
                    0,
                    0,
                    bitmap.getWidth(),
                    bitmap.getHeight(),
                    matrix,
                    true);
        }
        return null;
    }
}
