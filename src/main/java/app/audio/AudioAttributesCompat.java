package app.audio;

import android.media.AudioAttributes;

public abstract class AudioAttributesCompat {

    /**
     * Passes contentType unchanged to this builder.
     */
    public static void applyContentType(AudioAttributes.Builder builder, int contentType) {
        builder.setContentType(contentType);
    }
}
