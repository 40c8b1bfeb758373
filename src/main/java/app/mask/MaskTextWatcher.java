/*
 * Rewrites the editable text against the characters of editText.a after each change while relaying
 * the three callbacks to the watchers in editText.c. beforeTextChanged saves editText.a() in
 * previousText, afterTextChanged rebuilds s in place, and the updating flag keeps the rebuild's
 * own edits from re-entering or being relayed.
 */
package app.mask;

import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;

import com.github.reinaldoarrosi.maskededittext.MaskedEditText;

import java.util.Iterator;

public final class MaskTextWatcher implements TextWatcher {
    /**
     * Set only in beforeTextChanged while updating is false; afterTextChanged compares against it,
     * so beforeTextChanged must have run first.
     */
    public String previousText;
    /**
     * True only while afterTextChanged edits s; every callback skips its work while it is set, so
     * nested calls caused by those edits do nothing.
     */
    public boolean updating;
    public final MaskedEditText editText;

    public MaskTextWatcher(MaskedEditText editText) {
        this.editText = editText;
        this.updating = false;
    }

    @Override public final void beforeTextChanged(CharSequence s,
                                            int start,
                                            int count,
                                            int after) {
        if (!updating) {
            previousText = editText.a().toString();

            Iterator<TextWatcher> i = editText.c.iterator();
            while (i.hasNext()) {
                TextWatcher watcher = i.next();
                watcher.beforeTextChanged(s, start, count, after);
            }
        }
    }

    @Override public final void onTextChanged(CharSequence s,
                                        int start,
                                        int before,
                                        int count) {
        if (!updating) {
            Iterator<TextWatcher> i = editText.c.iterator();
            while (i.hasNext()) {
                TextWatcher watcher = i.next();
                watcher.onTextChanged(s, start, before, count);
            }
        }
    }

    @Override public final void afterTextChanged(Editable s) {
        // Nothing is rebuilt or relayed when editText.a is empty.
        if (updating || editText.a.length() == 0) {
            return;
        }

        updating = true;

        MaskedEditText.b(s);

        // An empty text with a non-empty hint is reset to empty rather than filled with
        // editText.b, so the hint can show.
        if (s.length() <= 0
          && editText.getHint() != null
          && editText.getHint().length() > 0) {
            editText.setText("");
        } else {
            // temporarily removes the input filters
            InputFilter[] originalFilters = s.getFilters();
            // With no filters, the inserts and deletes below cannot be altered or refused by them.
            s.setFilters(new InputFilter[0]);

            // keeps a marker for the cursor position
            Object cursorPositionSpan = new Object();
            // An INCLUSIVE_EXCLUSIVE span shifts along with the inserts and deletes, so the
            // selection lands on the same spot afterwards.
            s.setSpan(cursorPositionSpan,
                Selection.getSelectionStart(s),
                Selection.getSelectionEnd(s),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            boolean specialChar = false;
            // number of characters the masked text should have
            int maskedLength = 0;
            int j = 0;
            for (int i = 0; i < editText.a.length(); i++) {
                // Example: with editText.a "999" and s "1a2", '1' fits, 'a' is deleted and '2' is
                // checked at the same position, then the third slot gets editText.b, so
                // maskedLength ends at 3.
                if (!specialChar
                    && (editText.a.charAt(i) == '*'
                    || editText.a.charAt(i) == '9'
                    || editText.a.charAt(i) == '?'
                    || editText.a.charAt(i) == 'A')) {
                    // if there should be a character at this position
                    if (j >= s.length()) {
                        // inserts a placeholder char
                        s.insert(j, editText.b);
                        s.setSpan(new AmountInfoDto(), j, j + 1,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        j++;
                    } else {
                        // if there is a character, check if it is valid for this position
                        char mask = editText.a.charAt(i);
                        char text = s.charAt(j);
                        if ((mask == '9' && Character.isDigit(text))
                            || (mask == 'A' && Character.isLetter(text))
                            || (mask == '*' && (Character.isDigit(text)
                            || Character.isLetter(text)))
                            || (mask == '?')) {
                            // if it fits, just skips it
                            j++;
                        } else {
                            // if it doesn't fit, removes it
                            s.delete(j, j + 1);
                            // Stepping back both counters cancels the increments that follow, so
                            // the same position of editText.a is tried again with the next
                            // character.
                            i--;
                            maskedLength--;
                        }
                    }
                    maskedLength++;
                } else if (!specialChar
                    && editText.a.charAt(i) == '\\') {
                    // escapes the next mask character
                    specialChar = true;
                } else {
                    // inserts the filler char
                    s.insert(j, String.valueOf(editText.a.charAt(i)));
                    // A backslash sets specialChar and adds nothing, so the following char of
                    // editText.a lands here as a literal, even '9', '*', '?' or 'A'.
                    s.setSpan(new AmountInfoDtoSerializer(), j, j + 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    maskedLength++;
                    j++;
                    specialChar = false;
                }
            }

            // removes the characters beyond the masked length
            while (s.length() > maskedLength) {
                // Surplus typed characters beyond maskedLength are trimmed from the end one at a
                // time.
                int lastChar = s.length() - 1;
                s.delete(lastChar, lastChar + 1);
            }

            // restores the original cursor position
            Selection.setSelection(s, s.getSpanStart(cursorPositionSpan),
                                    s.getSpanEnd(cursorPositionSpan));
            s.removeSpan(cursorPositionSpan);

            // restores the original filters
            s.setFilters(originalFilters);
        }

        updating = false;

        // Relays afterTextChanged only when editText.a() differs from previousText, so a change
        // the rebuild fully undid is not reported.
        if (!previousText.equals(editText.a().toString())) {
            Iterator<TextWatcher> i = editText.c.iterator();
            while (i.hasNext()) {
                TextWatcher watcher = i.next();
                watcher.afterTextChanged(s);
            }
        }
    }

}
