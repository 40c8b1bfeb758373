/*
 * Static one-line wrappers around Android platform calls: job expediting, font building, text run
 * shaping, view translation requests and responses, and playback metrics. Each takes its receiver
 * as an argument and returns what the platform call returns, so callers can reach newer APIs
 * through one class.
 */
package app.text.layout;

import android.app.job.JobInfo;
import android.graphics.Paint;
import android.graphics.fonts.Font;
import android.graphics.text.PositionedGlyphs;
import android.graphics.text.TextRunShaper;
import android.media.metrics.PlaybackMetrics;
import android.view.autofill.AutofillId;
import android.view.translation.TranslationRequestValue;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationRequest;
import android.view.translation.ViewTranslationResponse;

public abstract class AndroidApiHelper {

   public static void setExpedited(JobInfo.Builder builder) {
      builder.setExpedited(true);
   }

   public static Font.Builder newFontBuilder(Font font) {
      return new Font.Builder(font);
   }

   public static void noOp() {
      // No-op
   }

   public static PositionedGlyphs shapeSpaceGlyphs(Paint paint) {
      // Shapes one space character, with start 0 and count 1 for both the text and the context
      // range, at origin 0,0, left to right, using the paint's font and size.
      return TextRunShaper.shapeTextRun(" ", 0, 1, 0, 1, 0.0F, 0.0F, false, paint);
   }

   public static void setTranslatedText(ViewTranslationRequest.Builder builder, TranslationRequestValue value) {
      // The key "android:text" must match the one getTranslatedText reads, or responses will not
      // line up with requests.
      builder.setValue("android:text", value);
   }

   public static Font getFirstFont(PositionedGlyphs glyphs) {
      // Reads the font of glyph 0, so the run must hold at least one glyph.
      return glyphs.getFont(0);
   }

   public static PlaybackMetrics.Builder withPlayerVersion(PlaybackMetrics.Builder builder) {
      // The player name and version are fixed strings written into the metrics builder.
      return builder.setPlayerVersion("2.18.1");
   }

   public static ViewTranslationRequest.Builder newTranslationRequest(AutofillId id, long l) {
      return new ViewTranslationRequest.Builder(id, l);
   }

   public static PlaybackMetrics.Builder withPlayerName(PlaybackMetrics.Builder builder) {
      return builder.setPlayerName("ExoPlayerLib");
   }

   public static TranslationResponseValue getTranslatedText(ViewTranslationResponse response) {
      return response.getValue("android:text");
   }
}
