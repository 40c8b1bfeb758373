package app.peltedor.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import og.BackAwareEditText;

/**
 * The stories SDK's comment layer (a story's comment input), with the members that its input's
 * text watcher (FieldTextWatcher, mode 0) uses: the input's line limit and the clear button that
 * shows while the input holds text; and the input itself, with the interaction-ended callback, that
 * FocusRunnable and OffsetClickListener use.
 */
public class CommentView extends FrameLayout {
    public int maxLines = Integer.MAX_VALUE;
    public final TextView clearButton;
    public final BackAwareEditText inputField;
    private Function0<Unit> onUserInteractionEnded = () -> Unit.INSTANCE;
    /** Whether its expand or collapse animation runs (CollapseAnimatorListener clears it at the end). */
    public boolean animating;
    /** The expanded input's header and footer, hidden once it collapses. */
    private final FrameLayout headerView;
    private final FrameLayout footerView;
    /** Told when the input has collapsed. */
    public Function0<Unit> onCollapsed = () -> Unit.INSTANCE;

    public CommentView(Context context) {
        super(context);
        inputField = new BackAwareEditText(context, null);
        addView(inputField, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        clearButton = new TextView(context);
        clearButton.setText("\u00d7");
        clearButton.setVisibility(View.GONE);
        addView(clearButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END));
        headerView = new FrameLayout(context);
        headerView.setVisibility(View.INVISIBLE);
        addView(headerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        footerView = new FrameLayout(context);
        footerView.setVisibility(View.INVISIBLE);
        addView(footerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public static View getHeaderView(CommentView view) {
        return view.headerView;
    }

    public static View getFooterView(CommentView view) {
        return view.footerView;
    }

    /** The view the layer's delayed work is posted on: the layer itself. */
    public static View getRootView(CommentView view) {
        return view;
    }

    /** Back to rest after a collapse: the input no longer has the focus. */
    public static void resetState(CommentView view) {
        view.inputField.clearFocus();
    }

    public static void notifyCollapsed(CommentView view) {
        view.onCollapsed.invoke();
    }

    public static void showClearButton(CommentView view) {
        view.clearButton.setVisibility(View.VISIBLE);
    }

    public static void hideClearButton(CommentView view) {
        view.clearButton.setVisibility(View.GONE);
    }

    public static BackAwareEditText getInputField(CommentView view) {
        return view.inputField;
    }

    /** Moves the comment input by the given offset. */
    public static void applyOffset(CommentView view, float offset) {
        view.inputField.setTranslationY(offset);
    }

    public Function0<Unit> getOnUserInteractionEnded$peltedor_release() {
        return onUserInteractionEnded;
    }

    public void setOnUserInteractionEnded$peltedor_release(Function0<Unit> callback) {
        onUserInteractionEnded = callback;
    }
}
