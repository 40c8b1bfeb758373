/*
 * Receives title changes from a shown layer; the presentation fragment shows them on its drawer.
 */
package it.dralefen.sdk.internal;

interface DralefenLayerListener {

    void onTitleUpdate(String title);
}
