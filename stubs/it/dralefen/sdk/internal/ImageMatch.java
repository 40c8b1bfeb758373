package it.dralefen.sdk.internal;

import android.graphics.PointF;

/**
 * Stand-in for a match of the visual-search SDK's native image matcher (its library is in no file
 * and not served): the matched catalog image's score, its metadata (JSON) and its corners in the
 * frame.
 */
public class ImageMatch {

    public float match_score;

    public String meta_data;

    public PointF[] corners;
}
