/*
 * Holds one public string constant, usable as a key in the HashMap options taken by the lens view
 * and the mode helpers.
 */
package it.dralefen.sdk;

public class DralefenOptions {
    public static final String UNIVERSAL_LENS_LOCAL_DETECTION_MODE = "DralefenOptionUniversalLensLocalDetectionMode";
}
