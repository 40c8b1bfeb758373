/*
 * Bitmap helpers that crop to a centred circle, save as PNG to a path, and scale so that the
 * longer side matches a given size. Each method returns null or does nothing when given a null
 * bitmap.
 */
package it.dralefen.sdk.internal;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public class BitmapUtils {
	
	Bitmap cropToCircle(Bitmap src) {
		Bitmap cropedBmp = null;
		
		if (src != null) {
			int height = src.getHeight();
			int width = src.getWidth();
			// The radius is half the shorter side, so a 300x200 bitmap gets radius 100 and the
			// circle touches the top and bottom edges.
			int radius = height > width ? width / 2 : height / 2;
			cropedBmp = cropCircle(src, radius);
		}
		return cropedBmp;
	}
	
	Bitmap cropCircle(Bitmap src, int radius) {
		Bitmap cropedBmp = null;
		
		if (src != null) {
			int xCenter = src.getWidth() / 2;
			int yCenter = src.getHeight() / 2;

			final Paint paint = new Paint();
			paint.setAntiAlias(true);

			final Rect rect = new Rect(0, 0, src.getWidth(), src.getHeight());

			cropedBmp = Bitmap.createBitmap(src.getWidth(), src.getHeight(),
					Bitmap.Config.ARGB_8888);
			final Canvas canvas = new Canvas(cropedBmp);
			// The canvas starts fully transparent, and the opaque circle drawn next is the mask.
			// SRC_IN then keeps source pixels only inside that circle, so the output is the
			// source's full size with transparent corners.
			canvas.drawARGB(0, 0, 0, 0);
			canvas.drawCircle(xCenter, yCenter, radius, paint);
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
			canvas.drawBitmap(src, rect, rect, paint);
		}
		
		return cropedBmp;
	}
	
	void saveBitmap(String filePath, Bitmap bitmap) throws Exception {
		// An empty path or a null bitmap returns without writing, and an existing file at the path
		// is overwritten.
		if (TextUtils.isEmpty(filePath)) {
			return;
		}

		if (bitmap == null) {
			return;
		}
		
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
		byte[] bitmapdata = bos.toByteArray();

		bos.flush();
		bos.close();

		File imageFile = new File(filePath);
		FileOutputStream os = new FileOutputStream(imageFile);
		try {
			os.write(bitmapdata);
			os.flush();
		} finally {
			os.close();
		}
	}

	Bitmap scaleBitmap(Bitmap bitmap, float sizeInDip) {

		Bitmap newImage = null;

		if (bitmap != null) {
			float imageWidthToHeight = 0;
			int newImageHeight = 0;
			int newImageWidth = 0;

			imageWidthToHeight = (bitmap.getWidth() / (float) bitmap
					.getHeight());

			// The longer side becomes sizeInDip, cast straight to a pixel count. For 400x200 and
			// size 100 the ratio is 2, giving 100x50; a square image takes the else branch and
			// becomes 100x100.
			if (imageWidthToHeight > 1) {
				newImageWidth = (int) sizeInDip;
				newImageHeight = (int) (sizeInDip / imageWidthToHeight);
			} else {
				newImageHeight = (int) sizeInDip;
				newImageWidth = (int) (sizeInDip * imageWidthToHeight);
			}

			newImage = Bitmap.createScaledBitmap(bitmap, newImageWidth,
					newImageHeight, false);
		}

		return newImage;
	}
}
