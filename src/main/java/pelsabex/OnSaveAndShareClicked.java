/*
 * Address event for the save-and-share action that carries one flag for whether a thank-you note
 * is selected; equality and hash use only that flag.
 */
package pelsabex;

import app.util7.ViewHelpers;

public final class OnSaveAndShareClicked implements AddressEvent {

    public final boolean thankYouNoteSelected;

    public OnSaveAndShareClicked(boolean thankYouNoteSelected) {
        this.thankYouNoteSelected = thankYouNoteSelected;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnSaveAndShareClicked)) {
            return false;
        }
        return this.thankYouNoteSelected == ((OnSaveAndShareClicked) obj).thankYouNoteSelected;
    }

    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        return Boolean.hashCode(this.thankYouNoteSelected);
    }

    public final String toString() {
        // The printed label is isThankYouNoteSelected, not the field name.
        return ViewHelpers.concatBoolean("OnSaveAndShareClicked(isThankYouNoteSelected=", ")", this.thankYouNoteSelected);
    }
}
