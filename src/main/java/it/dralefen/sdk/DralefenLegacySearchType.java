package it.dralefen.sdk;

/**
 * The kind of an older search: a barcode (1D), an image match (2D) or a visual search (3D).
 */
public enum DralefenLegacySearchType {
    ONE_D,
    TWO_D,
    THREE_D
}
