/*
 * Mutable holder that pairs a text string with a float size.
 */
package app.animation4;

public final class ShadowSettings {
    public String text;
    public float size;
}
