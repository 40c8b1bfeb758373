/*
 * Wraps a bottom sheet and an integer variant as a no-argument callback, so each invocation turns
 * the variant into one request to the sheet. Variants 0 to 4 each send a different singleton
 * action object to the handleAction method of the sheet's view model. Any other value closes the
 * sheet instead, and every path returns Unit.
 */
package app.actions;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class NavigationAction implements Function0 {
    /**
     * Fixed at construction and read on every call: 0 sends ClickAddNewProduct, 1
     * ClickShareCollection, 2 ClickRemoveProduct, 3 ClickMoveProduct and 4 ClickRenameCollection,
     * while any other value, negatives included, dismisses.
     */
    public final int variant;
    public final EditCollectionBottomSheet sheet;

    public NavigationAction(EditCollectionBottomSheet editCollectionBottomSheet, int i) {
        this.variant = i;
        this.sheet = editCollectionBottomSheet;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        EditCollectionBottomSheet editCollectionBottomSheet = this.sheet;
        switch (i) {
            case 0:
                EditCollectionBottomSheet.Companion companion = EditCollectionBottomSheet.Companion;
                editCollectionBottomSheet.getViewModel().handleAction(ClickAddNewProduct.INSTANCE);
                return unit;
            case 1:
                EditCollectionBottomSheet.Companion companion2 = EditCollectionBottomSheet.Companion;
                editCollectionBottomSheet.getViewModel().handleAction(ClickShareCollection.INSTANCE);
                return unit;
            case 2:
                EditCollectionBottomSheet.Companion companion3 = EditCollectionBottomSheet.Companion;
                editCollectionBottomSheet.getViewModel().handleAction(ClickRemoveProduct.INSTANCE);
                return unit;
            case 3:
                EditCollectionBottomSheet.Companion companion4 = EditCollectionBottomSheet.Companion;
                editCollectionBottomSheet.getViewModel().handleAction(ClickMoveProduct.INSTANCE);
                return unit;
            case 4:
                EditCollectionBottomSheet.Companion companion5 = EditCollectionBottomSheet.Companion;
                editCollectionBottomSheet.getViewModel().handleAction(ClickRenameCollection.INSTANCE);
                return unit;
            // A variant outside 0 to 4 ends up here, so an unexpected value closes the sheet
            // rather than throwing.
            default:
                EditCollectionBottomSheet.Companion companion6 = EditCollectionBottomSheet.Companion;
                editCollectionBottomSheet.dismiss();
                return unit;
        }
    }
}
