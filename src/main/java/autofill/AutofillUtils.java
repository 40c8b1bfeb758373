/*
 * Stateless static helpers for autofill code; they share no fields, so they can be called in any
 * order.
 */
package autofill;

import android.graphics.Color;
import android.view.ViewStructure;
import android.view.autofill.AutofillManager;

import java.time.format.DateTimeFormatter;

public abstract class AutofillUtils {
    /**
     * The float overload takes alpha from 0 to 1. For example, 0.5f gives half-transparent black.
     */
    public static int alphaColor(float alpha) {
        return Color.argb(alpha, 0.0f, 0.0f, 0.0f);
    }

    /**
     * Throws ClassCastException if value is not an AutofillCallback.
     */
    public static AutofillManager.AutofillCallback toAutofillCallback(Object value) {
        return (AutofillManager.AutofillCallback) value;
    }

    /**
     * Builds a new formatter on each call; the Z letter prints the zone offset without a colon,
     * such as +0300.
     */
    public static DateTimeFormatter dateFormatter() {
        return DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ");
    }

    // 129 = TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD
    public static void markAsPassword(ViewStructure structure) {
        structure.setInputType(129);
    }

    public static void markAsSensitive(ViewStructure structure) {
        structure.setDataIsSensitive(true);
    }
}
