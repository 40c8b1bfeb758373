package app.view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.lcw.widget.LcwTextView;
import com.belrator.android.R;

/**
 * Binding whose layout root is itself the only text view, so rootView and textView always refer to
 * the same object.
 */
public final class CommunicationInfoItemBinding
implements ViewBinding {
    // Selects which of the layouts sharing this binding class is held
    public final int variant;
    public final LcwTextView rootView;
    public final LcwTextView textView;

    public CommunicationInfoItemBinding(LcwTextView rootView, LcwTextView textView, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.textView = textView;
    }

    /**
     * Inflates item_communication_info without attaching it; viewGroup only supplies layout
     * params. The result is always variant 0.
     */
    public static CommunicationInfoItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.item_communication_info, viewGroup, false);
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not an LcwTextView throws ClassCastException here.
        LcwTextView lcwTextView = (LcwTextView)view;
        return new CommunicationInfoItemBinding(lcwTextView, lcwTextView, 0);
    }

    /**
     * Inflates item_quick_filter_text (a quick filter shown as its title, one text view as root)
     * under [parent]'s layout params; the result is variant 1.
     */
    public static CommunicationInfoItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        LcwTextView lcwTextView = (LcwTextView) layoutInflater.inflate(R.layout.item_quick_filter_text, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(lcwTextView);
        }
        return new CommunicationInfoItemBinding(lcwTextView, lcwTextView, 1);
    }

    /** The quick filter's title, as QuickFilterAdapter's text cells read it. */
    public final LcwTextView getValueView() {
        return textView;
    }

    /** The text of the row, as MultiTypeAdapter's contact rows read it. */
    public final LcwTextView getInfoText() {
        return textView;
    }

    @Override
    public final View getRoot() {
        // Every branch returns rootView, so the variant never changes the result.
        switch (variant) {
            case 0:
                return rootView;
            case 1:
                return rootView;
            case 2:
                return rootView;
            case 3:
                return rootView;
            case 4:
                return rootView;
            case 5:
                return rootView;
            case 6:
                return rootView;
            default:
                return rootView;
        }
    }
}
