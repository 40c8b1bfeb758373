package contextmenu;

/**
 * An entry of a text's context menu (a labelled item or a remote action), known by its key.
 */
public abstract class ContextMenuEntry {
    public final Object key;

    public ContextMenuEntry(Object key) {
        this.key = key;
    }
}
