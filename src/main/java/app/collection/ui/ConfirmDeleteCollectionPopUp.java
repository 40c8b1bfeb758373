/*
 * Carries a single flag as an immutable value; equality, hashing and the text form all depend on
 * that flag alone.
 */
package app.collection.ui;

/**
 * Event sent when the delete-collection popup is dismissed. Its flag comes from the
 * OpenDeleteCollectionPopUp that opened the popup.
 */
public final class ConfirmDeleteCollectionPopUp implements CollectionAction {
    public final boolean isAllCollection;

    public ConfirmDeleteCollectionPopUp(boolean isAllCollection) {
        this.isAllCollection = isAllCollection;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConfirmDeleteCollectionPopUp)) {
            return false;
        }
        ConfirmDeleteCollectionPopUp confirmDeleteCollectionPopUp = (ConfirmDeleteCollectionPopUp) obj;
        // Two instances are equal exactly when their flags match, however they were created.
        return this.isAllCollection == confirmDeleteCollectionPopUp.isAllCollection;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, which agrees with equals
        // comparing only the flag.
        return Boolean.hashCode(this.isAllCollection);
    }

    @Override
    public final String toString() {
        return "ConfirmDeleteCollectionPopUp(isAllCollection=" + this.isAllCollection + ")";
    }
}
