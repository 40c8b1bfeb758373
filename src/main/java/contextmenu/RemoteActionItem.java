/*
 * Context menu entry that pairs its ContextMenuEntry key with a TextClassification and an int
 * index.
 */
package contextmenu;

import android.view.textclassifier.TextClassification;

import app.functions.TextFormatter;

public final class RemoteActionItem extends ContextMenuEntry {
    public final TextClassification textClassification;
    public final int index;

    public RemoteActionItem(Object key, TextClassification textClassification, int index) {
        super(key);
        this.textClassification = textClassification;
        this.index = index;
    }

    /**
     * Uses the classification's own toString in the middle of the text, then the index.
     */
    @Override
    public final String toString() {
        return TextFormatter.appendIntChar(new StringBuilder("TextContextMenuRemoteActionItem(key=").append(this.key).append(", textClassification=").append(this.textClassification).append(", index="), this.index, ')');
    }
}
