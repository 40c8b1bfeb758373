/*
 * Abstract Dialog built from a context and a theme id; subclasses must implement setupViews.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;

public abstract class BaseDialog extends Dialog {
    public abstract void setupViews();

    public BaseDialog(Context context, int i) {
        super(context, i);
    }
}
