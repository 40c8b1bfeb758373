/*
 * Spinner that lets the user tick several items and then shows the chosen ones as a single
 * comma-separated line. performClick hands items, selections, this class and onConfirmClick to
 * alertBuilder, and always returns true. onClick writes each checked state into selections.
 * onConfirmClick rebuilds the displayed text through a fresh prompt-wrapped adapter and then
 * notifies the SelectionListener. Items, selections and button text are saved and restored in a
 * Bundle together with the superclass state.
 */
package com.belrator.android.views;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.AppCompatSpinner;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;

import com.belrator.android.R;
import com.belrator.android.utils.adapters.PromptSpinnerAdapter;

public class LcwMultiSelectSpinner extends AppCompatSpinner implements DialogInterface.OnMultiChoiceClickListener {

    /**
     * Parallel to items: selections[i] is the checked state of items[i], so both arrays must have
     * the same length.
     */
    private boolean[] selections;
    private CharSequence[] items;
    private String buttonText;
    private MultiSelectSpinnerView.SelectionListener selectionListener;

    public LcwMultiSelectSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void onConfirmClick(DialogInterface dialogInterface, int i) {
        updateSelectionText();
    }

    @Override
    public boolean performClick() {
        android.support.v7.app.c_2.a_2 alertBuilder = new android.support.v7.app.c_2.a_2(getContext());
        alertBuilder.a(items, selections, this);
        alertBuilder.a(buttonText, this::onConfirmClick);

        alertBuilder.c();
        return true;
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        Bundle bundle = new Bundle();
        bundle.putParcelable("super.state", superState);
        bundle.putBooleanArray("spinner.selections", selections);
        bundle.putCharSequenceArray("spinner.items", items);
        bundle.putString("spinner.button.text", buttonText);
        return bundle;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        Bundle bundle = (Bundle) state;
        super.onRestoreInstanceState(bundle.getParcelable("super.state"));
        items = bundle.getCharSequenceArray("spinner.items");
        selections = bundle.getBooleanArray("spinner.selections");
        buttonText = bundle.getString("spinner.button.text");
    }

    @Override
    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
        // which indexes selections directly, so it must be below that array's length.
        selections[which] = isChecked;
    }

    void setListener(MultiSelectSpinnerView.SelectionListener listener) {
        this.selectionListener = listener;
    }

    private void updateSelectionText() {
        String selectionText = null;

        StringBuilder selectionBuilder = new StringBuilder();
        // Example: items A, B and C with selections true, false, true build "A, C, ", which the
        // trim below turns into "A, C".
        for (int i = 0; i < items.length; i++) {
            if (selections[i]) {
                selectionBuilder.append(items[i]).append(", ");
            }
        }

        // Any selected item leaves at least ", " in the builder, so a length above 2 means
        // something was chosen.
        if (selectionBuilder.length() > 2) {
            //cut the last ", " part
            String selection = selectionBuilder.toString();
            selectionText = selection.substring(0, selection.length() - 2);

            setAdapter(new PromptSpinnerAdapter(getContext(),
                    new ArrayAdapter<>(getContext(), R.layout.simple_spinner_item_multiline, new String[]{selectionText}),
                    getPrompt().toString()));
            // Row 1 is the single text row after the prompt row at 0.
            setSelection(1);
        } else {//if no items are selected, set empty adapter to show prompt view
            setAdapter(new PromptSpinnerAdapter(getContext(),
                    new ArrayAdapter<>(getContext(), R.layout.simple_spinner_item_multiline, new String[]{""}),
                    getPrompt().toString()));
            setSelection(0);
        }

        // With nothing chosen, the listener receives null text along with the all-false
        // selections.
        if (this.selectionListener != null) {
            this.selectionListener.onSelectionChanged(selectionText, selections);
        }
    }
}
