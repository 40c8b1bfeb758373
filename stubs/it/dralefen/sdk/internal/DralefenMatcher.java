package it.dralefen.sdk.internal;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the visual-search SDK's native image matcher (its library and its catalogs'
 * feature format are in no file and not served; an image-recognition engine is not rebuilt): it
 * keeps the catalogs that are merged into it, and finds no catalog image in a frame, so the image
 * match lens reports nothing and the SDK's other lenses and its server search run as they are.
 */
public class DralefenMatcher {

    private final List<String> catalogPaths = new ArrayList<>();
    private boolean initialized;

    public void merge_features(String catalogPath) {
        catalogPaths.add(catalogPath);
    }

    public void initialize() {
        initialized = true;
    }

    public ImageMatch[] match(int width, int height, byte[] data) {
        return new ImageMatch[0];
    }

    public void reset() {
        catalogPaths.clear();
        initialized = false;
    }
}
