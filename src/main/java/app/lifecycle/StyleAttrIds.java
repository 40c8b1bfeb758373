/*
 * Holds three one-element attribute id arrays, and the primary and secondary arrays carry the same
 * id.
 */
package app.lifecycle;

public abstract class StyleAttrIds {
    public static final int[] attrsPrimary = new int[] {
            16842755
    };

    public static final int[] attrsSecondary = new int[] {
            16842755
    };

    public static final int[] attrsExtra = new int[] {
            2130969161
    };
}
