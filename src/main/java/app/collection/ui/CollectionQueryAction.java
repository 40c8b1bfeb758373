/*
 * Runs one of two repository writes for the edited collection, using a list captured at
 * construction: index 0 saves it and any other index removes it.
 */
package app.collection.ui;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class CollectionQueryAction implements Function0 {
    public final int $switch_field;
    public final EditCollectionViewModel this$0;
    public final ArrayList $favoriteList$inlined;

    public CollectionQueryAction(EditCollectionViewModel editCollectionViewModel, ArrayList arrayList, int switchField) {
        this.$switch_field = switchField;
        this.this$0 = editCollectionViewModel;
        this.$favoriteList$inlined = arrayList;
    }

    @Override
    public final Object invoke() {
        int switchField = this.$switch_field;
        EditCollectionViewModel editCollectionViewModel = this.this$0;
        ArrayList arrayList = this.$favoriteList$inlined;
        switch (switchField) {
            case 0:
                // Save passes null as its second argument, while remove passes false as its third.
                // Both read the collection id when invoke runs, not at construction.
                return editCollectionViewModel.repository.saveOptions.save(editCollectionViewModel.getCollectionId(), null, arrayList);
            default:
                return editCollectionViewModel.repository.removeOptions.remove(editCollectionViewModel.getCollectionId(), arrayList, false);
        }
    }
}
