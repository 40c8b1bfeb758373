package app.view.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;

import com.lcw.widget.LcwEditText;
import com.lcw.widget.LcwLinearLayout;
import com.lcw.widget.LcwTextView;
import com.belrator.android.R;
import androidx.viewbinding.ViewBinding;

import views.ViewLookup;

/**
 * The variant is stored, but every variant has the same root. getRoot returns rowLayout for any
 * value, including ones outside 0 and 1.
 */
public final class FormRowBinding implements ViewBinding {
    // Identifies which of the shared layouts this binding was created for
    public final int variant;
    public final LcwEditText inputField;
    public final LcwTextView labelText;
    public final LcwLinearLayout rowLayout;
    public final LcwTextView valueText;
    public final LcwTextView hintText;

    /**
     * Any int is accepted for variant; it changes nothing about which view getRoot returns.
     */
    public FormRowBinding(LcwLinearLayout rowLayout, LcwEditText inputField, LcwTextView labelText, LcwTextView valueText, LcwTextView hintText, int variant) {
        this.variant = variant;
        this.rowLayout = rowLayout;
        this.inputField = inputField;
        this.labelText = labelText;
        this.valueText = valueText;
        this.hintText = hintText;
    }

    @Override
    public View getRoot() {
        switch (this.variant) {
            case 0:
                return this.rowLayout;
            case 1:
                return this.rowLayout;
            default:
                return this.rowLayout;
        }
    }

    /**
     * layout_lcw_iban_edit_text, as LCWIbanEditText inflates it (variant 1, the slots of
     * LcwValidateEditText's row): the field in inputField, the description in labelText, the
     * error in valueText and the title in hintText.
     */
    public static FormRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_lcw_iban_edit_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FormRowBinding((LcwLinearLayout) root, (LcwEditText) required(R.id.etMain, root),
                (LcwTextView) required(R.id.tvDescription, root), (LcwTextView) required(R.id.tvError, root),
                (LcwTextView) required(R.id.tvTitle, root), 1);
    }

    private static View required(int id, View root) {
        View view = ViewLookup.findChild(id, root);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    /**
     * view_selection_component, as LcwSelectionComponentView reads it: the selection field in
     * inputField, the description in labelText, the error in valueText and the title in hintText,
     * the slots that LcwValidateEditText and LCWIbanEditText fill and read.
     */
    public static FormRowBinding bind(View view) {
        int id = R.id.etSelection;
        LcwEditText etSelection = (LcwEditText) ViewLookup.findChild(id, view);
        if (etSelection != null) {
            id = R.id.tvTitle;
            LcwTextView tvTitle = (LcwTextView) ViewLookup.findChild(id, view);
            if (tvTitle != null) {
                id = R.id.tvDescription;
                LcwTextView tvDescription = (LcwTextView) ViewLookup.findChild(id, view);
                if (tvDescription != null) {
                    id = R.id.tvError;
                    LcwTextView tvError = (LcwTextView) ViewLookup.findChild(id, view);
                    if (tvError != null) {
                        return new FormRowBinding((LcwLinearLayout) view, etSelection, tvDescription, tvError, tvTitle, 0);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public LcwEditText getEtSelection() {
        return inputField;
    }

    /** The input of layout_lcw_valdiate_edit_text, as LcwValidateEditText reads it. */
    public LcwEditText getEtMain() {
        return inputField;
    }

    /** The same input, under the name the card form (CreditCardComponentView) reads it by. */
    public LcwEditText getEditText() {
        return inputField;
    }

    /** The same input, the IBAN field of LCWIbanEditText, under the name its text watcher reads it by. */
    public LcwEditText getEtIban() {
        return inputField;
    }

    public LcwTextView getTvTitle() {
        return hintText;
    }

    public LcwTextView getTvDescription() {
        return labelText;
    }

    public LcwTextView getTvError() {
        return valueText;
    }
}
