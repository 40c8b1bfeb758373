/*
 * Wraps a tooltip layout whose root holds one text view. inflate builds it without a parent and
 * stores the root in both rootView and contentLayout. The two constructors differ only in argument
 * order and the variant they fix, and getRoot returns rootView for either.
 */
package app.view.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lcw.widget.LcwTextView;
import com.belrator.android.R;

import app.text.spans.SpanUtils;

public final class TooltipBinding implements ViewBinding {
    // Identifies which of the shared layouts this binding was created for
    public final int variant;
    public final ConstraintLayout rootView;
    public final LcwTextView tooltipText;
    public final ConstraintLayout contentLayout;

    /**
     * The root, content, text order fixes variant 1. The other constructor takes text before
     * content and fixes variant 0, so the argument order chooses the variant.
     */
    public TooltipBinding(ConstraintLayout rootView, ConstraintLayout content, LcwTextView textViewTooltip) {
        this.variant = 1;
        this.rootView = rootView;
        this.contentLayout = content;
        this.tooltipText = textViewTooltip;
    }

    public static TooltipBinding inflate(LayoutInflater inflater) {
        // With a null parent, the layout params on the XML root are not applied, and the caller
        // sizes and attaches the view itself.
        View root = inflater.inflate(R.layout.layout_tooltip, null, false);
        ConstraintLayout rootView = (ConstraintLayout) root;
        LcwTextView textViewTooltip = (LcwTextView) SpanUtils.findChildViewById(R.id.textViewTooltip, root);
        if (textViewTooltip == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    root.getResources().getResourceName(R.id.textViewTooltip));
        }
        // rootView is passed twice, so contentLayout is the root itself, and this three-argument
        // order picks variant 1.
        return new TooltipBinding(rootView, rootView, textViewTooltip);
    }

    @Override
    public View getRoot() {
        switch (this.variant) {
            case 0:
                return rootView;
            default:
                return rootView;
        }
    }

    public TooltipBinding(ConstraintLayout rootView, LcwTextView textViewTooltip, ConstraintLayout content) {
        this.variant = 0;
        this.rootView = rootView;
        this.tooltipText = textViewTooltip;
        this.contentLayout = content;
    }
}
