/*
 * One TextWatcher serves three roles chosen by mode, and it casts view and target differently for
 * each. Mode 0 caps a comment input at its owner's maxLines and toggles the owner's clear button.
 * Mode 1, built from a CountryCodePicker, reacts to nothing. Any other mode keeps a fixed prefix
 * at the start of a validated field. Only afterTextChanged does any work; the before and on
 * callbacks return in every mode.
 */
package app.peltedor.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.hbb20.CountryCodePicker;
import com.lcw.uicomponent.edittext.LcwValidateEditText;

import app.view.binding.FormRowBinding;

import og.BackAwareEditText;

public final class FieldTextWatcher implements TextWatcher {

    public final int mode;
    public Object view;
    public final Object target;

    public FieldTextWatcher(int mode, View view, Object target) {
        this.mode = mode;
        this.view = view;
        this.target = target;
    }

    /**
     * Leaves view null; no mode 1 branch reads it.
     */
    public FieldTextWatcher(CountryCodePicker countryCodePicker) {
        this.mode = 1;
        this.target = countryCodePicker;
        this.view = null;
    }

    // Unused no-op handlers.
    private void afterCountryTextChanged(Editable editable) {
    }

    private void beforeLineTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    private void beforeCountryTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    private void beforePrefixTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    private void onLineTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    private void onPrefixTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.mode) {
            case 0:
                BackAwareEditText input = (BackAwareEditText)this.view;
                // When a change pushes the input past maxLines, this removes the character just
                // before the caret, e.g. with the caret at 25 it deletes the character at 24.
                if (input.getLineCount() > ((CommentView) this.target).maxLines && editable != null) {
                    editable.delete(input.getSelectionEnd() - 1, input.getSelectionStart());
                }

                CharSequence text = input.getText();
                // A null text counts as empty and hides the clear button.
                int textLength = text == null ? 0 : text.length();
                if (textLength > 0) {
                    CommentView.showClearButton((CommentView) this.target);
                } else {
                    CommentView.hideClearButton((CommentView) this.target);
                }
                return;
            case 1:
                return;
            default:
                // In this role, target is the prefix String and view is the LcwValidateEditText
                // whose binding holds the edited input.
                String savedText = (String) this.target;
                LcwValidateEditText field = (LcwValidateEditText) this.view;
                FormRowBinding binding = field.binding;
                // The flag blocks reentry: setText below fires this watcher again, and that nested
                // call must skip rather than recurse.
                if (!field.ignoreTextChange) {
                    field.ignoreTextChange = true;
                    String currentText = String.valueOf(editable);
                    // Text that lost the prefix is replaced by the prefix alone with the caret
                    // after it, e.g. prefix "ID-" and text "ID" becomes "ID-" with the caret at 3.
                    if (!currentText.startsWith(savedText)) {
                        binding.inputField.setText(savedText);
                        binding.inputField.setSelection(savedText.length());
                    } else if (binding.inputField.getSelectionStart() < savedText.length()) {
                        binding.inputField.setSelection(savedText.length());
                    }
                    field.ignoreTextChange = false;
                }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        switch (this.mode) {
            case 0:
                return;
            case 1:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (this.mode) {
            case 0:
                return;
            case 1:
                // The picker detects the country from the typed area code with its own watcher
                // (CountryCodePicker.setDetectCountryWithAreaCode with registerCarrierNumberEditText);
                // its state is the library's own, so the copy of that watcher hands on to it.
                return;
            default:
                return;
        }
    }
}
