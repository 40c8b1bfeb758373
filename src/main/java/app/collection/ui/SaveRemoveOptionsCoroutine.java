/*
 * Holds two suspend lambdas that finish adding products to, or removing them from, the edited
 * collection. An index chooses between them, and both share a product list captured at
 * construction. Branch 0 takes a SaveCollectionWithOptionsUiModel, reports how many products were
 * added and builds a collection detail navigation effect. Branch 1 takes a
 * RemoveOptionsFromCollectionUiModel and drops the selected items from uiState. It then calls
 * submitSelection and builds the same kind of effect, this time carrying a deleted-count message.
 * Neither body suspends or reads the emitted model.
 */
package app.collection.ui;

import com.lcw.feature.favorite.domain.model.collection.ui.RemoveOptionsFromCollectionUiModel;
import com.lcw.feature.favorite.domain.model.collection.ui.SaveCollectionWithOptionsUiModel;
import com.lcw.feature.favorite.domain.model.favorite.ui.EditFavoriteItemUiModel;
import com.belrator.android.R;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import coroutines.flow.a1_2;

public final class SaveRemoveOptionsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int $switch_field;
    public final EditCollectionViewModel this$0;
    /**
     * The products acted on. Only its size is read: for the counts in messages and for the empty
     * check.
     */
    public final ArrayList $productList;

    public SaveRemoveOptionsCoroutine(EditCollectionViewModel editCollectionViewModel, ArrayList arrayList, Continuation continuation, int switchField) {
        super(2, continuation);
        this.$switch_field = switchField;
        this.this$0 = editCollectionViewModel;
        this.$productList = arrayList;
    }

    /**
     * The new instance gets the same index, view model and product list reference.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int switchField = this.$switch_field;
        ArrayList arrayList = this.$productList;
        switch (switchField) {
            case 0:
                return new SaveRemoveOptionsCoroutine(this.this$0, arrayList, continuation, 0);
            default:
                return new SaveRemoveOptionsCoroutine(this.this$0, arrayList, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$switch_field) {
            case 0:
                // The cast only checks the emitted model's type; create drops the model.
                SaveRemoveOptionsCoroutine saveOptionsCoroutine = (SaveRemoveOptionsCoroutine) create((SaveCollectionWithOptionsUiModel) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                saveOptionsCoroutine.invokeSuspend(unit);
                return unit;
            default:
                SaveRemoveOptionsCoroutine removeOptionsCoroutine = (SaveRemoveOptionsCoroutine) create((RemoveOptionsFromCollectionUiModel) obj, (Continuation) obj2);
                Unit unit2 = Unit.INSTANCE;
                removeOptionsCoroutine.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int switchField = this.$switch_field;
        Unit unit = Unit.INSTANCE;
        EditCollectionViewModel editCollectionViewModel = this.this$0;
        ArrayList arrayList = this.$productList;
        switch (switchField) {
            case 0:
                CoroutineSingletons aVar = CoroutineSingletons.COROUTINE_SUSPENDED;
                tt.g_2.k(obj);
                uw0.x_2 uiEffectChannel = editCollectionViewModel.eventChannel;
                // The text is the count, a space and the localized productAdded string; three
                // products give "3 " followed by that string.
                uiEffectChannel.d(new ShowCustomToastEvent(arrayList.size() + " " + editCollectionViewModel.resources.stringResourceManager.getString(R.string.productAdded)));
                String collectionId = editCollectionViewModel.getCollectionId();
                String collectionName = editCollectionViewModel.destination.getCollectionName();
                // A missing name becomes an empty string, so the event always gets a non-null
                // name.
                if (collectionName == null) {
                    collectionName = "";
                }
                // Exact string match: a previous screen of CollectionDetailFragment gives 2, and
                // any other screen gives 1.
                int popDepth = !editCollectionViewModel.getPreviousScreen().equals("CollectionDetailFragment") ? 1 : 2;
                // No message is attached here; the toast above already reports the count.
                uiEffectChannel.d(new NavigateCollectionDetailEvent(collectionId, collectionName, popDepth, (String) null));
                return unit;
            default:
                CoroutineSingletons aVar2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                tt.g_2.k(obj);
                // The state is rebuilt from the value read at the start of each pass, so a retry
                // filters the newest product list.
                a1_2 observableValue = editCollectionViewModel.uiState;
                // Retry until the state is swapped without a concurrent update in between
                while (true) {
                    Object value = observableValue.getValue();
                    EditCollectionUiState editCollectionUiState = (EditCollectionUiState) value;
                    Iterable iterable = (Iterable) editCollectionUiState.productList;
                    ArrayList arrayList2 = new ArrayList();
                    Iterator it = iterable.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        Object next = it.next();
                        // Keeps only the items whose isSelected is false; of five items with two
                        // selected, three remain.
                        if (!((EditFavoriteItemUiModel) next).isSelected) {
                            arrayList2.add(next);
                        }
                    }
                    // The third copy argument compares the list size before filtering with the
                    // captured list's size. Five minus two gives 3, hence false; two minus two
                    // gives 0, hence true. The second argument is false.
                    if (observableValue.j(value, EditCollectionUiState.copy$default(editCollectionUiState, kotlin.collections.CollectionsKt.toList(arrayList2), false, editCollectionUiState.productList.size() - arrayList.size() <= 0, null, null, 215))) {
                        break;
                    }
                }
                // Runs only once the loop has exited.
                editCollectionViewModel.submitSelection();
                uw0.x_2 uiEffectChannel2 = editCollectionViewModel.eventChannel;
                String collectionId2 = editCollectionViewModel.getCollectionId();
                String collectionName2 = editCollectionViewModel.destination.getCollectionName();
                if (collectionName2 == null) {
                    collectionName2 = "";
                }
                int popDepth2 = !editCollectionViewModel.getPreviousScreen().equals("CollectionDetailFragment") ? 1 : 2;
                // Uses the same id, name and depth rules as branch 0, but the count travels as the
                // event's message, for example "2 " followed by the localized productDeleted
                // string.
                uiEffectChannel2.d(new NavigateCollectionDetailEvent(collectionId2, collectionName2, popDepth2, arrayList.size() + " " + editCollectionViewModel.resources.stringResourceManager.getString(R.string.productDeleted)));
                return unit;
        }
    }
}
