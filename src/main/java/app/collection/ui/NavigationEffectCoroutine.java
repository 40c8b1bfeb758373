/*
 * Turns each one-shot effect from the collection edit view model into UI work on the fragment. The
 * work is a confirmation popup, a create-collection sheet, a collection picker sheet, a result
 * dialog or a navigator call. create stores the effect in L$0 and invoke runs the body at once.
 * invokeSuspend then tests the effect's type in a fixed order and acts on the first match. Nothing
 * suspends, and an effect matching none of the types throws NoWhenBranchMatchedException.
 */
package app.collection.ui;

import bottomsheet.SimilarProductListBottomSheetFactory;

import com.lcw.feature.widget.PopupDialogArgs;
import com.lcw.navigation.AppNavigatorImpl;
import com.lcw.navigation.ScreenDestination;
import com.belrator.android.R;

import app.collection.create.CreateCollectionBottomSheet;

import favoriteresult.dialog.FavoriteResultDialog;

import androidx.core.os.BundleKt;
import androidx.navigation.NavController;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;


import lottie.listener.PopupDialogFragment;

import app.collection.sheet.SimplifiedCollectionBottomSheet;

public final class NavigationEffectCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The effect being handled; create sets it, and the body reads it back and casts it to
     * CollectionEvent2.
     */
    public Object L$0;
    /**
     * Supplies the fragment managers, the navigator and the NavController, and serves as receiver
     * for the popup callback.
     */
    public final EditCollectionFragment $fragment;

    public NavigationEffectCoroutine(EditCollectionFragment editCollectionFragment, Continuation continuation) {
        super(2, continuation);
        this.$fragment = editCollectionFragment;
    }

    /**
     * A new instance per effect, so each effect gets its own L$0.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        NavigationEffectCoroutine navigationEffectCoroutine = new NavigationEffectCoroutine(this.$fragment, continuation);
        navigationEffectCoroutine.L$0 = obj;
        return navigationEffectCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Casting to CollectionEvent2 rejects values of other types with ClassCastException before
        // the body runs.
        NavigationEffectCoroutine navigationEffectCoroutine = (NavigationEffectCoroutine) create((CollectionEvent2) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        navigationEffectCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CollectionEvent2 chartConfig = (CollectionEvent2) this.L$0;
        CoroutineSingletons aVar = CoroutineSingletons.COROUTINE_SUSPENDED;
        tt.g_2.k(obj);
        boolean isDeletePopup = chartConfig instanceof OpenDeleteCollectionPopUp;
        EditCollectionFragment editCollectionFragment = this.$fragment;
        if (isDeletePopup) {
            PopupDialogFragment popupDialogFragment = new PopupDialogFragment();
            Pair[] pairs = new Pair[1];
            OpenDeleteCollectionPopUp addressSelectionResult = (OpenDeleteCollectionPopUp) chartConfig;
            // The popup text is read once per effect from the effect's description, positive text
            // and negative text.
            String title = addressSelectionResult.getDescription();
            String confirmText = addressSelectionResult.getPositiveText();
            String message = addressSelectionResult.getNegativeText();
            // The description, the cancel and delete buttons and the warning image; the rest as
            // PopupDialogArgs's defaults.
            PopupDialogArgs args = new PopupDialogArgs(null, title, null, message, confirmText, null, true, null, false, true, null,
                    true, lottie.listener.ButtonOrientation.HORIZONTAL, null, null, Integer.valueOf(R.drawable.ic_pop_up_warning), null, null, null);
            pairs[0] = new Pair("POPUP_DIALOG_ARGS", args);
            popupDialogFragment.setArguments(BundleKt.bundleOf(pairs));
            // The delete button feeds this same effect back through ActionLambda index 0. That
            // sends ConfirmDeleteCollectionPopUp carrying the effect's isAllCollection flag.
            popupDialogFragment.setPositiveButtonCallback(new ActionLambda(0, editCollectionFragment, chartConfig));
            // Shown on the child fragment manager, unlike the sheets below, which use the
            // parent's, and the result dialogs, which use the activity's.
            popupDialogFragment.show(editCollectionFragment.getChildFragmentManager(), "PopupDialog");
        } else if (chartConfig instanceof CollectionResultEvent) {
            SimilarProductListBottomSheetFactory companion = CreateCollectionBottomSheet.defaultOptions;
            CollectionResultEvent openCreateCollectionSheet = (CollectionResultEvent) chartConfig;
            String title = openCreateCollectionSheet.getEditType();
            // The items are copied into a new ArrayList, so the sheet does not hold the effect's
            // own list. The edit type, this copy and the collection id fill the factory's first,
            // third and fourth arguments; the second is null.
            ArrayList list = new ArrayList(openCreateCollectionSheet.getItems());
            String screenName = openCreateCollectionSheet.getCollectionId();
            companion.getClass();
            CreateCollectionBottomSheet.Companion.createCollectionSheet(title, null, list, screenName).show(editCollectionFragment.getParentFragmentManager(), "CreateCollectionBottomSheetFragment");
        } else if (chartConfig instanceof ShowCollectionSelection) {
            SimplifiedCollectionBottomSheet.Companion companion2 = SimplifiedCollectionBottomSheet.Companion;
            Pair[] pairs = new Pair[1];
            // The collections are copied into a fresh ArrayList and stored under
            // KEY_SIMPLIFIED_COLLECTION_LIST before the sheet is shown.
            ArrayList list2 = new ArrayList(((ShowCollectionSelection) chartConfig).getCollections());
            companion2.getClass();
            SimplifiedCollectionBottomSheet simplifiedCollectionBottomSheet = new SimplifiedCollectionBottomSheet();
            pairs[0] = new Pair("KEY_SIMPLIFIED_COLLECTION_LIST", list2);
            simplifiedCollectionBottomSheet.setArguments(BundleKt.bundleOf(pairs));
            simplifiedCollectionBottomSheet.show(editCollectionFragment.getParentFragmentManager(), "SimplifiedCollectionBottomSheet");
        } else if (chartConfig instanceof ShowCustomToast) {
            // requireActivity throws IllegalStateException if the fragment is no longer attached
            // to an activity, so the dialog is then not shown.
            String str3 = ((ShowCustomToast) chartConfig).getMessage();
            KProperty[] kPropertyArr = EditCollectionFragment.bindingProperties;
            FavoriteResultDialog.Companion.getClass();
            FavoriteResultDialog.Companion.newInstance(str3).show(editCollectionFragment.requireActivity().getSupportFragmentManager(), "FavoriteResultDialogFragment");
        } else if (chartConfig instanceof NavigateCollectionDetail) {
            NavigateCollectionDetail navigateEvent = (NavigateCollectionDetail) chartConfig;
            String str4 = navigateEvent.getMessage();
            // The message is optional: when it is null no dialog appears, but the navigation below
            // still runs.
            if (str4 != null) {
                KProperty[] kPropertyArr2 = EditCollectionFragment.bindingProperties;
                FavoriteResultDialog.Companion.getClass();
                FavoriteResultDialog.Companion.newInstance(str4).show(editCollectionFragment.requireActivity().getSupportFragmentManager(), "FavoriteResultDialogFragment");
            }
            // Each navigation branch casts the navigator to AppNavigatorImpl, so another
            // AppNavigator implementation would throw ClassCastException. getAnalyticsComponent
            // supplies the NavController for these branches.
            app.navigation2.AppNavigator app = editCollectionFragment.getNavigator();
            NavController navController = editCollectionFragment.getAnalyticsComponent();
            int popDepth = navigateEvent.getPopDepth();
            // popToAndNavigate receives the effect's popDepth together with a CollectionDetail
            // destination built from the collection id and name.
            ScreenDestination.CollectionDetail detail = new ScreenDestination.CollectionDetail(navigateEvent.getCollectionId(), navigateEvent.getCollectionName());
            ((AppNavigatorImpl) app).popToAndNavigate(navController, popDepth, detail);
        } else if (chartConfig instanceof PopToCollectionListEvent) {
            // DeleteCollectionCoroutine builds this effect when the previous screen is
            // CollectionDetailFragment.
            app.navigation2.AppNavigator app2 = editCollectionFragment.getNavigator();
            NavController navController2 = editCollectionFragment.getAnalyticsComponent();
            ((AppNavigatorImpl) app2).popBackStackTwice(navController2);
        } else {
            // Last type checked: anything that matched none of the earlier types ends here and
            // throws.
            if (!(chartConfig instanceof NavigateBack)) {
                throw new NoWhenBranchMatchedException();
            }
            app.navigation2.AppNavigator app3 = editCollectionFragment.getNavigator();
            NavController navController3 = editCollectionFragment.getAnalyticsComponent();
            ((AppNavigatorImpl) app3).navigateUp(navController3);
        }
        return Unit.INSTANCE;
    }
}
