/*
 * Screen state holding the number of the selected detected object. Equality and hashing use that
 * number alone, so equal numbers give equal states.
 */
package app.selectproduct;

import app.callbacks2.StringBuilderFactory;

public final class UiState {
    public final int selectedObjectNo;

    public UiState(int selectedObjectNo) {
        this.selectedObjectNo = selectedObjectNo;
    }

    /** The selected object's number, under the name the view model and the screen read it by. */
    public final int getPosition() {
        return selectedObjectNo;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UiState)) {
            return false;
        }
        UiState other = (UiState) o;
        // UiStateCollector treats a current value of -1 as no selection; any other number equals
        // only itself.
        return selectedObjectNo == other.selectedObjectNo;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(selectedObjectNo);
    }

    @Override
    public final String toString() {
        return StringBuilderFactory.concat(selectedObjectNo, "UiState(selectedObjectNo=", ")");
    }
}
