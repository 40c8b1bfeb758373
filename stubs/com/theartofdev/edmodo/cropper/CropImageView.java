package com.theartofdev.edmodo.cropper;

/**
 * Stand-in for Android-Image-Cropper's crop view (the library is not served): only the guideline
 * setting that its callers pass to the crop screen.
 */
public class CropImageView {

    /** When the crop screen draws its guidelines. */
    public enum Guidelines { OFF, ON_TOUCH, ON }
}
