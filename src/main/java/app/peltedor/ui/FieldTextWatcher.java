package app.peltedor.ui;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;

import com.hbb20.CountryCodePicker;
import com.lcw.uicomponent.edittext.LcwValidateEditText;

import app.view.binding.FormRowBinding;

import countrypicker.Country;

import og.BackAwareEditText;

import strings.StringReplacer;

import app.util11.CardPointInfo;

/**
 * Mode 0 limits a comment input's lines, mode 1 detects the country from a typed number, and any
 * other mode holds a fixed prefix at the start of the field.
 */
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
     * For mode 1, view starts null and later holds the last text handled, not a View.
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
                // Past the line limit, the character before the caret is removed. With the caret
                // at 12 and no selection, range 11–12 is deleted.
                if (input.getLineCount() > ((CommentView) this.target).maxLines && editable != null) {
                    editable.delete(input.getSelectionEnd() - 1, input.getSelectionStart());
                }

                CharSequence text = input.getText();
                // Null text counts as empty and hides the clear button.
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
                String savedText = (String) this.target;
                LcwValidateEditText field = (LcwValidateEditText) this.view;
                FormRowBinding binding = field.binding;
                // setText below re-enters this watcher, and the flag makes that nested call return
                // at once.
                if (!field.ignoreTextChange) {
                    field.ignoreTextChange = true;
                    String currentText = String.valueOf(editable);
                    // When isPrefixMatch rejects the text, the field is reset to savedText alone
                    // and anything typed after it is lost.
                    if (!StringReplacer.isPrefixMatch(currentText, savedText, false)) {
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
                CountryCodePicker codePicker = (CountryCodePicker) this.target;
                Country selectedCountry = CountryCodePicker.a(codePicker);
                if (selectedCountry != null) {
                    String oldString = (String) this.view;
                    // Text unchanged since the last handled call is skipped.
                    if (oldString != null && oldString.equals(charSequence.toString())) break;
                    if (codePicker.p0) {
                        if (codePicker.A0 != null) {
                            String string = codePicker.getEditText_registeredCarrierNumber().getText().toString();
                            // Both the raw and the normalized text must reach A0.b characters. The
                            // first A0.b are then checked against q0, so the same leading part is
                            // not looked up twice.
                            if (string.length() >= codePicker.A0.b && (string = CardPointInfo.normalize(string)).length() >= codePicker.A0.b) {
                                string = string.substring(0, codePicker.A0.b);
                                if (!string.equals(codePicker.q0)) {
                                    Country detectedCountry = codePicker.A0.a(codePicker.e, codePicker.getLanguageToApply(), string);
                                    if (!detectedCountry.equals(selectedCountry)) {
                                        // s0 and r0 are set before setSelectedCountry so they are
                                        // already in place during that call.
                                        codePicker.s0 = true;
                                        codePicker.r0 = Selection.getSelectionEnd(charSequence);
                                        codePicker.setSelectedCountry(detectedCountry);
                                    }
                                    codePicker.q0 = string;
                                }
                            }
                        }
                        // The last text is recorded only while p0 is set.
                        this.view = charSequence.toString();
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }
}
