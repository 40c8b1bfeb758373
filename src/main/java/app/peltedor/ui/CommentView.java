package app.peltedor.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The stories SDK's comment layer (a story's comment input), with the members that its input's
 * text watcher (FieldTextWatcher, mode 0) uses: the input's line limit and the clear button that
 * shows while the input holds text.
 */
public class CommentView extends FrameLayout {
    public int maxLines = Integer.MAX_VALUE;
    public final TextView clearButton;

    public CommentView(Context context) {
        super(context);
        clearButton = new TextView(context);
        clearButton.setText("\u00d7");
        clearButton.setVisibility(View.GONE);
        addView(clearButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END));
    }

    public static void showClearButton(CommentView view) {
        view.clearButton.setVisibility(View.VISIBLE);
    }

    public static void hideClearButton(CommentView view) {
        view.clearButton.setVisibility(View.GONE);
    }
}
