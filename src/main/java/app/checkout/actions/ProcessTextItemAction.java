/*
 * Menu action for one text-processing activity. It keeps the context, the resolved activity, the
 * read-only flag, the text (in rootKey) and the packed selection (in text). On invoke it passes
 * them to ProcessTextActions.launcher and closes the menu session.
 */
package app.checkout.actions;

import android.content.Context;
import android.content.pm.ResolveInfo;

import contextmenu.MenuSession;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import util.range.TextSelectionRange;

public final class ProcessTextItemAction implements Function1 {
    public final Context context;
    public final ResolveInfo info;
    public final boolean readOnly;
    public final String rootKey;
    public final long text;

    public ProcessTextItemAction(Context context, ResolveInfo resolveInfo, boolean readOnly, String rootKey, long text) {
        this.context = context;
        this.info = resolveInfo;
        this.readOnly = readOnly;
        this.rootKey = rootKey;
        this.text = text;
    }

    @Override
    public final Object invoke(Object contentCallback) {
        MenuSession block = (MenuSession) contentCallback;
        Boolean bValue = this.readOnly;
        // The long is the packed selection from the menu builder, and wrapping it gives the
        // launcher start and end offsets.
        TextSelectionRange range = new TextSelectionRange(this.text);
        ProcessTextActions.launcher.invoke(this.context, this.info, bValue, this.rootKey, range);
        // The session is closed only after the launch call returns.
        block.close();
        return Unit.INSTANCE;
    }
}
