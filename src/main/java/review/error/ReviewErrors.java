/*
 * Static lookup tables, filled once when the class loads, that map negative in-app review error
 * codes to a message and to a constant-style name.
 */
package review.error;

import java.util.HashMap;

public abstract class ReviewErrors {
    public static final HashMap messages;
    public static final HashMap codes;

    static {
        messages = new HashMap();
        codes = new HashMap();

        // Error messages
        messages.put(-1, "The Play Store app is either not installed or not the official version.");
        // Both maps use the same three keys, so a code found in one is also found in the other;
        // unknown codes return null from get.
        messages.put(-2, "Call first requestReviewFlow to get the ReviewInfo.");
        messages.put(-100, "Retry with an exponential backoff. Consider filing a bug if fails consistently.");

        // Error code names
        codes.put(-1, "PLAY_STORE_NOT_FOUND");
        codes.put(-2, "INVALID_REQUEST");
        codes.put(-100, "INTERNAL_ERROR");
    }
}
