package app.view.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lcw.widget.LcwConstraintLayout;
import com.lcw.widget.LcwTextView;
import com.belrator.android.R;
import views.ViewLookup;

/**
 * Binding for a constraint layout with a counter text. Layouts sharing it differ by variant, but
 * getRoot returns rootView for every value.
 */
public final class RecyclerTextBinding
implements ViewBinding {
    // Selects which of the layouts sharing this binding class is held
    public final int variant;
    public final LcwConstraintLayout rootView;
    public final LcwTextView counter;
    /** The list of the radio-button component's layout (variant 6); null in the other layouts. */
    public final RecyclerView rvFilter;

    public RecyclerTextBinding(LcwConstraintLayout lcwConstraintLayout, LcwTextView lcwTextView, int variant) {
        this.variant = variant;
        this.rootView = lcwConstraintLayout;
        this.counter = lcwTextView;
        this.rvFilter = null;
    }

    /** The stylist's year picker row (item_date_picker_question, variant 8), as PelriRoQuestionAdapter builds it. */
    public RecyclerTextBinding(LcwConstraintLayout lcwConstraintLayout, LcwTextView lcwTextView) {
        this(lcwConstraintLayout, lcwTextView, 8);
    }

    /** The text view under the name the basket's suggestion row reads it by. */
    public LcwTextView getTextView() {
        return counter;
    }

    @Override
    public final View getRoot() {
        switch (variant) {
            case 0:
                return this.rootView;
            case 1:
                return this.rootView;
            case 2:
                return this.rootView;
            case 3:
                return this.rootView;
            case 4:
                return this.rootView;
            case 5:
                return this.rootView;
            case 6:
                return this.rootView;
            case 7:
                return this.rootView;
            case 8:
                return this.rootView;
            case 9:
                return this.rootView;
            default:
                return this.rootView;
        }
    }

    /**
     * Fixed variant 6. The counter is the third argument here but the second in the other
     * constructor.
     */
    public RecyclerTextBinding(LcwConstraintLayout lcwConstraintLayout, RecyclerView recyclerView, LcwTextView lcwTextView) {
        this.variant = 6;
        this.rootView = lcwConstraintLayout;
        this.counter = lcwTextView;
        this.rvFilter = recyclerView;
    }

    /** The title of the radio-button component's layout: the counter's slot. */
    public LcwTextView getTvTitle() {
        return counter;
    }

    /** Binds view_radio_button_component (variant 6), failing with the first missing child's name. */
    public static RecyclerTextBinding bind(View view) {
        int id = R.id.rvFilter;
        RecyclerView list = (RecyclerView) ViewLookup.findChild(id, view);
        if (list != null) {
            id = R.id.tvTitle;
            LcwTextView title = (LcwTextView) ViewLookup.findChild(id, view);
            if (title != null) {
                return new RecyclerTextBinding((LcwConstraintLayout) view, list, title);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
