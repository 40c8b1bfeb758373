/*
 * Static helpers that each wrap one platform call: they build an audio-focus request that keeps
 * playing when ducked, format a date-time as ISO text, and set the focus and autofill flags.
 */
package retrofit2;

import android.media.AudioFocusRequest;
import android.view.View;

import app.accessibility.CategoryClickAction;

import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

public abstract class b_2 {
    public static AudioFocusRequest.Builder b(int audioFocusGain) {
        return new AudioFocusRequest.Builder(audioFocusGain);
    }

    public static AudioFocusRequest.Builder c(AudioFocusRequest.Builder builder) {
        return builder.setWillPauseWhenDucked(false);
    }

    public static String m(ZonedDateTime zonedDateTime) {
        // ISO_DATE_TIME writes the offset, and also the zone id in brackets when the zone is not a
        // plain offset.
        return zonedDateTime.format(DateTimeFormatter.ISO_DATE_TIME);
    }

    public static void v(int i, View view) {
        view.setFocusable(i);
    }

    public static void z(CategoryClickAction categoryClickAction) {
        // The value 1 is the platform's IMPORTANT_FOR_AUTOFILL_YES.
        categoryClickAction.setImportantForAutofill(1);
    }
}
