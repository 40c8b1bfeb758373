/*
 * Three fixed int arrays of attribute resource ids, kept in their listed order.
 */
package app.nav;

public abstract class StyleableIds {
    public static final int[] attrsMain = { 0x01010003, 0x7f040003, 0x7f040241, 0x7f040242,
            0x7f040620 };
    public static final int[] attrsTheme = { 0x7f0404aa };
    public static final int[] attrsLayout = { 0x7f04030e };
}
