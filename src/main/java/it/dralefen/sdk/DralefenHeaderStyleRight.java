package it.dralefen.sdk;

/**
 * What the right of the SDK screen's header shows; a theme names it by its name.
 */
public enum DralefenHeaderStyleRight {
    HELP,
    SETTINGS,
    HIDDEN
}
