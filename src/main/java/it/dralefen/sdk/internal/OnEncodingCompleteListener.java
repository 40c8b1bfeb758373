/*
 * Callback interface with two methods: one receives an encoded image as a String, the other takes
 * no arguments and marks completion.
 */
package it.dralefen.sdk.internal;

interface OnEncodingCompleteListener {
    void onEncodingResult(String encodedImage);

    void onEncodingComplete();
}
