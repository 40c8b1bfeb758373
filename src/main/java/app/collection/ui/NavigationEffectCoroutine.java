package app.collection.ui;

import bottomsheet.SimilarProductListBottomSheetFactory;

import com.lcw.feature.widget.PopupDialogArgs;
import com.lcw.navigation.AppNavigatorImpl;
import com.lcw.navigation.ScreenDestination;
import com.belrator.android.R;

import app.collection.create.CreateCollectionBottomSheet;

import dialog.ResultDialogFactory;

import app.dispatch5.FeatureFactory;

import favoriteresult.FavoriteResultDialogFragment;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;


import lottie.listener.PopupDialogFragment;

import app.collection.sheet.SimplifiedCollectionBottomSheet;

/**
 * Handles one UI effect from EditCollectionFragment's view model per call. There is no suspension
 * point, so each effect is fully handled before invoke returns.
 */
public final class NavigationEffectCoroutine extends SuspendLambda implements Function2 {
    public Object L$0;
    public final EditCollectionFragment $fragment;

    public NavigationEffectCoroutine(EditCollectionFragment editCollectionFragment, Continuation continuation) {
        this.$fragment = editCollectionFragment;
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        NavigationEffectCoroutine navigationEffectCoroutine = new NavigationEffectCoroutine(this.$fragment, continuation);
        navigationEffectCoroutine.L$0 = obj;
        return navigationEffectCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        NavigationEffectCoroutine navigationEffectCoroutine = (NavigationEffectCoroutine) create((ChartConfig) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        navigationEffectCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ChartConfig chartConfig = (ChartConfig) this.L$0;
        CoroutineSingletons aVar = CoroutineSingletons.COROUTINE_SUSPENDED;
        tt.g_2.k(obj);
        // Branches are tested in order with instanceof. An effect that matches none of them ends
        // in the exception at the bottom, so any new effect type needs its own branch.
        boolean isDeletePopup = chartConfig instanceof AddressSelectionResult;
        EditCollectionFragment editCollectionFragment = this.$fragment;
        if (isDeletePopup) {
            PopupDialogFragment popupDialogFragment = new PopupDialogFragment();
            Pair[] pairs = new Pair[1];
            AddressSelectionResult addressSelectionResult = (AddressSelectionResult) chartConfig;
            String title = addressSelectionResult.title;
            String confirmText = addressSelectionResult.confirmText;
            String message = addressSelectionResult.message;
            PopupDialogArgs args = new PopupDialogArgs(null, title, message, confirmText, null, false, null,
                    new Integer(R.drawable.ic_pop_up_warning), null, 229349);
            pairs[0] = new Pair("POPUP_DIALOG_ARGS", args);
            popupDialogFragment.setArguments(au.h_2.e(pairs));
            // Dismissing the popup feeds this same effect back through ActionLambda index 0. That
            // sends ConfirmDeleteCollectionPopUp carrying the effect's isAllCollection flag.
            popupDialogFragment.dismissCallback = new ActionLambda(0, editCollectionFragment, chartConfig);
            // Shown on the child fragment manager, so the popup belongs to this fragment.
            popupDialogFragment.show(editCollectionFragment.getChildFragmentManager(), "PopupDialog");
        } else if (chartConfig instanceof OpenCreateCollectionSheet) {
            SimilarProductListBottomSheetFactory companion = CreateCollectionBottomSheet.defaultOptions;
            OpenCreateCollectionSheet openCreateCollectionSheet = (OpenCreateCollectionSheet) chartConfig;
            String title = openCreateCollectionSheet.title;
            ArrayList list = openCreateCollectionSheet.favoriteList;
            String screenName = openCreateCollectionSheet.screenName;
            companion.getClass();
            // The create sheet and the collection list sheet both go on the parent fragment
            // manager, not on this fragment's own.
            SimilarProductListBottomSheetFactory.newInstance(title, null, list, screenName).show(editCollectionFragment.getParentFragmentManager(), "CreateCollectionBottomSheetFragment");
        } else if (chartConfig instanceof CollectionQueryResult) {
            FeatureFactory companion2 = SimplifiedCollectionBottomSheet.bindingCallbacks;
            Pair[] pairs = new Pair[1];
            ArrayList list2 = ((CollectionQueryResult) chartConfig).collectionList;
            companion2.getClass();
            SimplifiedCollectionBottomSheet simplifiedCollectionBottomSheet = new SimplifiedCollectionBottomSheet();
            pairs[0] = new Pair("KEY_SIMPLIFIED_COLLECTION_LIST", list2);
            simplifiedCollectionBottomSheet.setArguments(au.h_2.e(pairs));
            simplifiedCollectionBottomSheet.show(editCollectionFragment.getParentFragmentManager(), "SimplifiedCollectionBottomSheet");
        } else if (chartConfig instanceof ShowCustomToastEvent) {
            String str3 = ((ShowCustomToastEvent) chartConfig).message;
            KProperty[] kPropertyArr = EditCollectionFragment.bindingProperties;
            FavoriteResultDialogFragment.Companion.getClass();
            // Shown on the activity's fragment manager, so the dialog is not removed when this
            // fragment is popped.
            ResultDialogFactory.newInstance(str3).show(editCollectionFragment.requireActivity().getSupportFragmentManager(), "FavoriteResultDialogFragment");
        } else if (chartConfig instanceof NavigateCollectionDetailEvent) {
            NavigateCollectionDetailEvent navigateEvent = (NavigateCollectionDetailEvent) chartConfig;
            String str4 = navigateEvent.message;
            // A null message skips the result dialog, but navigation happens either way. The
            // dialog is shown first because the next call pops this fragment.
            if (str4 != null) {
                KProperty[] kPropertyArr2 = EditCollectionFragment.bindingProperties;
                FavoriteResultDialogFragment.Companion.getClass();
                ResultDialogFactory.newInstance(str4).show(editCollectionFragment.requireActivity().getSupportFragmentManager(), "FavoriteResultDialogFragment");
            }
            app.navigation2.AppNavigator app = editCollectionFragment.getNavigator();
            c9.e0_2 navController = editCollectionFragment.getNavController();
            int popDepth = navigateEvent.popDepth;
            ScreenDestination.CollectionDetail detail = new ScreenDestination.CollectionDetail(navigateEvent.collectionId, navigateEvent.collectionName);
            ((AppNavigatorImpl) app).popToAndNavigate(navController, popDepth, detail);
        } else if (chartConfig instanceof PopToCollectionListEvent) {
            app.navigation2.AppNavigator app2 = editCollectionFragment.getNavigator();
            c9.e0_2 navController2 = editCollectionFragment.getNavController();
            ((AppNavigatorImpl) app2).popBackStackTwice(navController2);
        } else {
            if (!(chartConfig instanceof NavigateBackEvent)) {
                throw new ac.a(0);
            }
            app.navigation2.AppNavigator app3 = editCollectionFragment.getNavigator();
            c9.e0_2 navController3 = editCollectionFragment.getNavController();
            ((AppNavigatorImpl) app3).navigateUp(navController3);
        }
        return Unit.INSTANCE;
    }
}
