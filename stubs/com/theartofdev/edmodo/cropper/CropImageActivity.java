package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for Android-Image-Cropper's crop screen (the library is not served): it hands the image
 * it was given back uncropped, as the crop screen's result.
 */
public class CropImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, new Intent().setData(getIntent().getParcelableExtra(CropImage.EXTRA_SOURCE)));
        finish();
    }
}
