/*
 * Loads an image from a URL into an ImageView held weakly. It reads a local cache first, and
 * otherwise downloads the image, shrunk by a power of two to fit the view, and stores it in the
 * cache. It can crop the result to a circle before display. Loading happens in doInBackground and
 * display in onPostExecute, which skips the view if the task was cancelled or the view was
 * collected.
 */
package it.dralefen.sdk.internal;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import it.dralefen.sdk.internal.di.DralefenInject;
import it.dralefen.sdk.internal.di.DralefenInjector;
import it.dralefen.sdk.internal.util.Logger;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.URL;

class DownloadImageTask extends AsyncTask {

	private static final String TAG = "DownloadImageTask";

	@DralefenInject
	public Logger dralefenLogger;
	
	private final WeakReference<ImageView> imageViewRef;
	private final String url;
	private boolean circular;
	private final DralefenImageStorage storage;
	
	DownloadImageTask(ImageView imageView, String url) {
		this(imageView, url, false);
	}

	DownloadImageTask(ImageView imageView, String url, boolean circular) {
		super();
				
		// use WeakReference to ensure the ImageView can be garbage collected if
		// the backing activity is garbage collected too
		this.imageViewRef = new WeakReference<ImageView>(imageView);
		this.url = url;
		this.circular = circular;

		// imageView must not be null, because its context is read here to set up the download
		// cache.
		this.storage = new DralefenImageStorageImpl(imageView.getContext(), DralefenImageStorageImpl.StorageType.DOWNLOAD);

		// inject properties
		DralefenInjector injector = new DralefenInjector();
		injector.inject(this);
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return loadBitmap((Void[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		setBitmap((Bitmap) result);
	}

	protected Bitmap loadBitmap(Void... params) {
		
		Bitmap bitmap = storage.getImageFromCache(url);
		
		if (bitmap == null) {
			bitmap = downloadBitmap();
			// The uncropped bitmap is cached, so the same URL can later be shown with or without
			// the circle crop.
			storage.addImageToCache(bitmap, url);
		}
		
		if (circular) {
			BitmapUtils bmpUtils = new BitmapUtils();
			bitmap = bmpUtils.cropToCircle(bitmap);
		}
		
		return bitmap;
	}

	protected void setBitmap(Bitmap bitmap) {

		if (bitmap == null) return;

		if (isCancelled()) return;

		ImageView imageView = imageViewRef.get();
		if (imageView != null) {
			imageView.setImageBitmap(bitmap);
		}

	}

	private Bitmap downloadBitmap() {
		Bitmap bitmap = null;
		InputStream in = null;
		// This stream is opened first, then getBitmapFactoryOptions opens and closes a second
		// stream to the same URL to read the bounds. Any failure is logged and gives null.
		try {
			in = new URL(url).openStream();
			BitmapFactory.Options options = getBitmapFactoryOptions();
			bitmap = BitmapFactory.decodeStream(in, null, options);
		} catch (Exception e) {
			dralefenLogger.e(TAG, "doInBackground", e);
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (Exception e) {
					dralefenLogger.e(TAG, "doInBackground", e);
				}
			}
		}
		
		return bitmap;
	}

	private BitmapFactory.Options getBitmapFactoryOptions() throws Exception {
		final BitmapFactory.Options options = new BitmapFactory.Options();

		ImageView imageView = imageViewRef.get();
		if (imageView == null) {
			// If the view has already been collected, the default options decode the image at full
			// size.
			return options;
		}

		int viewHeight = imageView.getHeight();
		int viewWidth = imageView.getWidth();
		
		dralefenLogger.d(TAG, "getBitmapFactoryOptions: view dimensions = " + viewWidth + "x" + viewHeight); 	
		
		InputStream in = new URL(url).openStream();
		
		// decode image bounds
		BitmapFactory.Options o = new BitmapFactory.Options();
		o.inJustDecodeBounds = true;
		BitmapFactory.decodeStream(in, null, o);
		
		final int imgHeight = o.outHeight;
		final int imgWidth = o.outWidth;
		
		in.close();

		dralefenLogger.d(TAG, "getBitmapFactoryOptions: image dimensions = " + imgWidth + "x" + imgHeight);

		int inSampleSize = 1;

		// A view of size 0, as before layout, or an image that already fits keeps inSampleSize at
		// 1. For example, 2000x1000 into 400x300 gives halves of 1000x500; a size of 1 passes and
		// doubles to 2, then 250 is below 300, so it stops at 2 and decodes at 1000x500.
		if (viewHeight > 0 && viewWidth > 0 && (imgHeight > viewHeight || imgWidth > viewWidth)) {

			final int halfHeight = imgHeight / 2;
			final int halfWidth = imgWidth / 2;

			// Calculate the largest inSampleSize value that is a power of 2 and keeps both
			// height and width larger than the requested height and width.
			while ((halfHeight / inSampleSize) >= viewHeight
					&& (halfWidth / inSampleSize) >= viewWidth) {
				inSampleSize *= 2;
			}
		}

		dralefenLogger.d(TAG, "getBitmapFactoryOptions: in sample size = " + inSampleSize);
		options.inSampleSize = inSampleSize;

		return options;
	}

}
