package it.dralefen.sdk;

/**
 * How the SDK's screen offers its lenses: the universal lens alone, or a picker of the lenses. It
 * travels in the screen's intent extras and fragment arguments under its name.
 */
public enum DralefenActivityMode {
    UNIVERSAL,
    PICKER
}
