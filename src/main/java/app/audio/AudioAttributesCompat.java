package app.audio;

import android.media.AudioAttributes;

import audiocompat.AudioAttributesApi;

public abstract class AudioAttributesCompat {

    /**
     * Passes contentType unchanged to AudioAttributesApi for this builder.
     */
    public static void applyContentType(AudioAttributes.Builder builder, int contentType) {
        AudioAttributesApi.setContentType(builder, contentType);
    }
}
