package it.dralefen.sdk;

/**
 * What the middle of the SDK screen's header shows; a theme names it by its name.
 */
public enum DralefenHeaderStyleCenter {
    TITLE,
    IMAGE,
    HIDDEN
}
