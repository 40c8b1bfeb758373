package app.audio;

import android.media.AudioAttributes;

import audioapi.AudioUsageApi;

public abstract class AudioUsageHelper {

  /**
   * Passes usage unchanged to AudioUsageApi for this builder.
   */
  public static void applyUsage(AudioAttributes.Builder builder, int usage) {
    AudioUsageApi.setUsage(builder, usage);
  }
}
