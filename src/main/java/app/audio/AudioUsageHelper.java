package app.audio;

import android.media.AudioAttributes;

public abstract class AudioUsageHelper {

  /**
   * Passes usage unchanged to this builder.
   */
  public static void applyUsage(AudioAttributes.Builder builder, int usage) {
    builder.setUsage(usage);
  }
}
