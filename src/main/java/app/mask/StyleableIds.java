/*
 * Keeps two fixed int values in the public static array attrIds, built once when the class loads.
 */
package app.mask;

public abstract class StyleableIds {
    public static final int[] attrIds = new int[] {
            2130969636,
            2130969836
    };
}
