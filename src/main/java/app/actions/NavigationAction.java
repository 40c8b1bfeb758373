package app.actions;

import app.support.AppUtils;
import gw0.Function0;
import qv0.Unit;

/**
 * One click handler per variant: 0 adds a product, 1 shares the collection, 2 removes a product, 3
 * moves a product, 4 renames the collection; any other value dismisses the sheet.
 */
public final class NavigationAction implements Function0 {
    public final int variant;
    public final EditCollectionBottomSheet sheet;

    public NavigationAction(EditCollectionBottomSheet editCollectionBottomSheet, int i) {
        this.variant = i;
        this.sheet = editCollectionBottomSheet;
    }

    @Override // gw0.Function0
    public final Object invoke() {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        EditCollectionBottomSheet editCollectionBottomSheet = this.sheet;
        // Every branch returns Unit, so the result is only a completion marker.
        switch (i) {
            case 0:
                AppUtils appUtils = EditCollectionBottomSheet.sharedKey;
                editCollectionBottomSheet.getViewModel().onEvent(ClickAddNewProduct.INSTANCE);
                return unit;
            case 1:
                AppUtils appUtils2 = EditCollectionBottomSheet.sharedKey;
                editCollectionBottomSheet.getViewModel().onEvent(ClickShareCollection.INSTANCE);
                return unit;
            case 2:
                AppUtils appUtils3 = EditCollectionBottomSheet.sharedKey;
                editCollectionBottomSheet.getViewModel().onEvent(ClickRemoveProduct.INSTANCE);
                return unit;
            case 3:
                AppUtils appUtils4 = EditCollectionBottomSheet.sharedKey;
                editCollectionBottomSheet.getViewModel().onEvent(ClickMoveProduct.INSTANCE);
                return unit;
            case 4:
                AppUtils appUtils5 = EditCollectionBottomSheet.sharedKey;
                editCollectionBottomSheet.getViewModel().onEvent(ClickRenameCollection.INSTANCE);
                return unit;
            // Any value outside 0..4, negatives included, closes the sheet without sending an
            // event to the view model.
            default:
                AppUtils appUtils6 = EditCollectionBottomSheet.sharedKey;
                editCollectionBottomSheet.dismiss();
                return unit;
        }
    }
}
