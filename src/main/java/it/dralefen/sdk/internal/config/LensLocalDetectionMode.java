/*
 * Detection modes a lens can use, each tied to the text form that toString returns and fromString
 * parses.
 */
package it.dralefen.sdk.internal.config;

public enum LensLocalDetectionMode {
    DEFAULT("default"),
    CONTINUOUS("continuous"),
    TAP_TO_SEARCH("tapToSearch");

    private final String text;

    LensLocalDetectionMode(String localDetectionMode) {
        this.text = localDetectionMode;
    }

    @Override
    public String toString() {
        return text;
    }

    public static LensLocalDetectionMode fromString(String localDetectionMode) {
        LensLocalDetectionMode found = null;

        // Matching ignores case, so "TAPTOSEARCH" gives TAP_TO_SEARCH, while an unknown or null
        // string gives null.
        for(LensLocalDetectionMode detectionMode : values()) {
            if(detectionMode.text.equalsIgnoreCase(localDetectionMode)) {
                found = detectionMode;
                break;
            }
        }

        return found;
    }
}
