/*
 * Enumerates three image sources: Color, ImageUrl and Raw.
 */
package app.telvetec;

public enum ImageSource {
    Color,
    ImageUrl,
    Raw
}
