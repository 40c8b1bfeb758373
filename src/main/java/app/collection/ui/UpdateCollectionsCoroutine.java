/*
 * Holds three suspend lambdas that fold loaded pages into the collection edit view model, chosen
 * by an index. create stores the emitted model in L$0, and invokeSuspend reads it back. Branches 0
 * and 1 raise the view model's step and then rebuild uiState from the converted favorites and the
 * current product list, looping on j. Branch 1 also fills the empty flag and the empty-state
 * texts. The default branch builds a collection list and passes a CollectionQueryResult to the
 * eventChannel.
 */
package app.collection.ui;

import com.lcw.feature.favorite.domain.model.collection.ui.GetFavoritesForCollectionUiModel;
import com.lcw.feature.favorite.domain.model.collection.ui.GetSimplifiedCollectionWithOptionsUiModel;
import com.lcw.feature.favorite.domain.model.collection.ui.GetSimplifiedCollectionsUiModel;
import com.lcw.feature.favorite.domain.model.collection.ui.SimplifiedCollectionUiModel;
import com.belrator.android.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import media.snapshot.SnapshotUtils;

import app.language.LanguageStrings;

import coroutines.flow.a1_2;

public final class UpdateCollectionsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The emitted model for this run; create writes it and the body casts it back to the type
     * matching the index.
     */
    public Object L$0;
    /**
     * 0 handles collections with options, 1 handles favorites for the collection, and any other
     * value handles the simplified collection list.
     */
    public final int $switch_field;
    public final EditCollectionViewModel this$0;

    public UpdateCollectionsCoroutine(EditCollectionViewModel editCollectionViewModel, Continuation continuation, int switchField) {
        super(2, continuation);
        this.$switch_field = switchField;
        this.this$0 = editCollectionViewModel;
    }

    /**
     * Every index stores the incoming value, unlike the delete and save coroutines, whose bodies
     * ignore theirs.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int switchField = this.$switch_field;
        EditCollectionViewModel editCollectionViewModel = this.this$0;
        switch (switchField) {
            case 0:
                UpdateCollectionsCoroutine optionsCoroutine = new UpdateCollectionsCoroutine(editCollectionViewModel, continuation, 0);
                optionsCoroutine.L$0 = obj;
                return optionsCoroutine;
            case 1:
                UpdateCollectionsCoroutine favoritesCoroutine = new UpdateCollectionsCoroutine(editCollectionViewModel, continuation, 1);
                favoritesCoroutine.L$0 = obj;
                return favoritesCoroutine;
            default:
                UpdateCollectionsCoroutine collectionsCoroutine = new UpdateCollectionsCoroutine(editCollectionViewModel, continuation, 2);
                collectionsCoroutine.L$0 = obj;
                return collectionsCoroutine;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$switch_field) {
            case 0:
                // A model of another type fails this cast with ClassCastException before the body
                // runs.
                UpdateCollectionsCoroutine optionsCoroutine = (UpdateCollectionsCoroutine) create((GetSimplifiedCollectionWithOptionsUiModel) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                optionsCoroutine.invokeSuspend(unit);
                return unit;
            case 1:
                UpdateCollectionsCoroutine favoritesCoroutine = (UpdateCollectionsCoroutine) create((GetFavoritesForCollectionUiModel) obj, (Continuation) obj2);
                Unit unit2 = Unit.INSTANCE;
                favoritesCoroutine.invokeSuspend(unit2);
                return unit2;
            default:
                UpdateCollectionsCoroutine collectionsCoroutine = (UpdateCollectionsCoroutine) create((GetSimplifiedCollectionsUiModel) obj, (Continuation) obj2);
                Unit unit3 = Unit.INSTANCE;
                collectionsCoroutine.invokeSuspend(unit3);
                return unit3;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int switchField = this.$switch_field;
        Unit unit = Unit.INSTANCE;
        EditCollectionViewModel editCollectionViewModel = this.this$0;
        switch (switchField) {
            case 0:
                {
                    GetSimplifiedCollectionWithOptionsUiModel getSimplifiedCollectionWithOptionsUiModel = (GetSimplifiedCollectionWithOptionsUiModel) this.L$0;
                    CoroutineSingletons aVar = CoroutineSingletons.COROUTINE_SUSPENDED;
                    tt.g_2.k(obj);
                    // Raised once per page, before the state loop and outside it, so a retry does
                    // not count the page twice. CollectionLoadAction reads this value the next
                    // time it builds a source.
                    editCollectionViewModel.step++;
                    a1_2 observableValue = editCollectionViewModel.uiState;
                    SnapshotUtils collectionMapper = editCollectionViewModel.collectionMapper;
                    // The model's isItemsStillExist goes in as the second copy argument. Unlike
                    // branch 1, no empty-state texts are passed.
                    List list = getSimplifiedCollectionWithOptionsUiModel.favoriteList;
                    collectionMapper.getClass();
                    Object value;
                    // Retry until the state is swapped without a concurrent update in between; each
                    // try builds the new list from the converted page and the product list of the
                    // state being replaced.
                    while (!observableValue.j(value = observableValue.getValue(),
                            EditCollectionUiState.copy$default((EditCollectionUiState) value, kotlin.collections.CollectionsKt.toList(rv0.l_2.d0(SnapshotUtils.convertFavorites(list), (Collection) ((EditCollectionUiState) value).productList)), getSimplifiedCollectionWithOptionsUiModel.isItemsStillExist, false, null, null, 231))) {}
                    // Returns Unit once the loop exits; nothing in this body suspends.
                    return unit;
                }
            case 1:
                {
                    GetFavoritesForCollectionUiModel getFavoritesForCollectionUiModel = (GetFavoritesForCollectionUiModel) this.L$0;
                    CoroutineSingletons aVar2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    tt.g_2.k(obj);
                    // Same once-per-page step increment as branch 0.
                    editCollectionViewModel.step++;
                    a1_2 observableValue2 = editCollectionViewModel.uiState;
                    SnapshotUtils collectionMapper2 = editCollectionViewModel.collectionMapper;
                    List list2 = getFavoritesForCollectionUiModel.favoriteList;
                    collectionMapper2.getClass();
                    // arrayList2 is assigned inside the first copy argument, and Java evaluates
                    // arguments left to right. isEmpty therefore reads the list built in that same
                    // try, not one from an earlier pass.
                    ArrayList arrayList2;
                    Object value2;
                    // Unlike index 0, this also sets the empty flag from the combined list and
                    // passes the model's empty-state title and message. For example, an empty page
                    // added to an empty list sets the flag to true. Each try combines the page with
                    // the state being replaced.
                    while (!observableValue2.j(value2 = observableValue2.getValue(),
                            EditCollectionUiState.copy$default((EditCollectionUiState) value2, kotlin.collections.CollectionsKt.toList(arrayList2 = rv0.l_2.d0(SnapshotUtils.convertFavorites(list2), (Collection) ((EditCollectionUiState) value2).productList)), getFavoritesForCollectionUiModel.isItemsStillExist, arrayList2.isEmpty(), getFavoritesForCollectionUiModel.emptyItemsTitle, getFavoritesForCollectionUiModel.emptyItemsMessage, 7))) {}
                    return unit;
                }
            default:
                {
                    // Reads neither step nor uiState; this branch only turns the model's
                    // simplifiedCollectionList into an effect.
                    GetSimplifiedCollectionsUiModel getSimplifiedCollectionsUiModel = (GetSimplifiedCollectionsUiModel) this.L$0;
                    CoroutineSingletons aVar3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    tt.g_2.k(obj);
                    uw0.x_2 uiEffectChannel = editCollectionViewModel.eventChannel;
                    LanguageStrings languageStrings = editCollectionViewModel.resources;
                    Object list3 = getSimplifiedCollectionsUiModel.simplifiedCollectionList;
                    languageStrings.getClass();
                    String newCollectionTitle = languageStrings.stringResourceManager.getString(R.string.createNewCollection);
                    // The list is combined with one extra SimplifiedCollectionUiModel built from
                    // the localized createNewCollection text and an empty string. list3 is cast to
                    // Collection here, so a value that is not a collection throws
                    // ClassCastException.
                    ArrayList collectionList = rv0.l_2.e0(new SimplifiedCollectionUiModel(newCollectionTitle, ""), (Collection) list3);
                    // The combined list is wrapped in CollectionQueryResult and handed to the
                    // eventChannel through d.
                    uiEffectChannel.d(new CollectionQueryResult(collectionList));
                    return unit;
                }
        }
    }
}
