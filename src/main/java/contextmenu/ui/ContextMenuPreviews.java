/*
 * Exposes ContextMenuPreviewContent, wrapped in a q2.d_2, as a shared static value.
 */
package contextmenu.ui;

public abstract class ContextMenuPreviews {
    public static final q2.d_2 PreviewContent = new q2.d_2(ContextMenuPreviewContent.INSTANCE, false, -355168742);
}
