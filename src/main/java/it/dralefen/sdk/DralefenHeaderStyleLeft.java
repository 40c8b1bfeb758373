package it.dralefen.sdk;

/**
 * What the left of the SDK screen's header shows; a theme names it by its name.
 */
public enum DralefenHeaderStyleLeft {
    BACK_BUTTON,
    HIDDEN
}
