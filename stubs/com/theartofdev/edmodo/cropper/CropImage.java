package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;

/**
 * Stand-in for Android-Image-Cropper's entry point (the library is not served): a builder that
 * gathers the crop screen's settings for an image and starts that screen for a fragment's result.
 * The crop screen itself is the library's and is not rebuilt; here it is the stand-in
 * CropImageActivity, which hands the image back as it is.
 */
public final class CropImage {

    /** The request code of the crop screen's result. */
    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;

    static final String EXTRA_SOURCE = "CROP_IMAGE_EXTRA_SOURCE";

    private CropImage() {
    }

    public static ActivityBuilder activity(Uri uri) {
        return new ActivityBuilder(uri);
    }

    /** The crop screen's settings, as its callers set them. */
    public static final class ActivityBuilder {
        private final Intent intent = new Intent();

        ActivityBuilder(Uri source) {
            intent.putExtra(EXTRA_SOURCE, source);
        }

        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
            intent.putExtra("guidelines", guidelines.name());
            return this;
        }

        /** Whether the crop window may be resized freely. */
        public ActivityBuilder a(boolean enabled) {
            intent.putExtra("enabled", enabled);
            return this;
        }

        /** The crop screen's title. */
        public ActivityBuilder a(String title) {
            intent.putExtra("title", title);
            return this;
        }

        /** The crop screen's done button. */
        public ActivityBuilder b(String buttonTitle) {
            intent.putExtra("buttonTitle", buttonTitle);
            return this;
        }

        /** The crop window's aspect ratio. */
        public ActivityBuilder a(int ratioX, int ratioY) {
            intent.putExtra("ratioX", ratioX);
            intent.putExtra("ratioY", ratioY);
            return this;
        }

        public void start(Context context, Fragment fragment) {
            intent.setClass(context, CropImageActivity.class);
            fragment.startActivityForResult(intent, CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }
}
