/*
 * Handles one collection-screen navigation event per run by carrying out the matching UI effect on
 * the owning CollectionFragment. The effect is one of: show a bottom sheet or popup, scroll a list
 * back to its top, or navigate to another screen. The framework first calls invoke with the event
 * and a continuation. invoke builds a fresh handler through create, which stores the event in
 * value, and then runs invokeSuspend on that copy. invokeSuspend picks a branch by the event's
 * runtime type and finishes synchronously with Unit. An event that matches no branch throws
 * IllegalBranchException.
 */
package app.collection2;

import androidx.recyclerview.widget.RecyclerView;

import app.actions.EditCollectionBottomSheet;
import app.collection.create.CreateCollectionBottomSheet;
import app.collection.popup.PopupAction;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import app.coroutines.internal.LambdaBase;
import app.file.IllegalBranchException;
import kotlin.jvm.functions.Function2;
import app.immutable.EmptyLists;
import app.lang.Pair2;
import kotlin.Unit;
import app.nav.NavController;
import app.navigation2.AppNavigator;
import lottie.listener.PopupDialogFragment;
import app.productshare.ShareSheetFragment;
import kotlin.ResultKt;
import app.util.BundleFactory;

import com.lcw.feature.widget.PopupDialogArgs;
import com.lcw.navigation.AppNavigatorImpl;
import com.lcw.navigation.ScreenDestination;
import com.belrator.android.R;

public final class CollectionEventHandler extends LambdaBase implements Function2<Object, Object, Object> {
    /**
     * Event being handled. create assigns it before invokeSuspend reads it, so a handler built
     * only through the constructor holds null here.
     */
    public Object value;
    public final CollectionFragment owner;

    /**
     * Arity 2 tells LambdaBase this lambda takes the event plus a continuation. owner supplies the
     * fragment managers, binding, navigator and strings that every branch uses.
     */
    public CollectionEventHandler(CollectionFragment owner, Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // A new instance per event means concurrent or repeated runs never share value. The
        // instance that invoke was called on keeps its own value untouched.
        CollectionEventHandler handler = new CollectionEventHandler(this.owner, completion);
        handler.value = value;
        return handler;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The first argument is cast to CollectionListNavigation, so any other type throws
        // ClassCastException before any UI work happens. Unit is passed as the initial resume
        // result.
        return ((CollectionEventHandler) this.create(((CollectionListNavigation) p1), (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure carried in result, so no branch runs on a failed resume.
        ResultKt.throwOnFailure(result);
        CollectionListNavigation event = (CollectionListNavigation) this.value;

        if (event instanceof OpenCreateCollectionSheet) {
            // The create sheet gets an empty list as its third argument and is shown on the parent
            // fragment manager under a fixed tag.
            CreateCollectionBottomSheet.Companion.createCollectionSheet(((OpenCreateCollectionSheet) event).editCollectionType, ((OpenCreateCollectionSheet) event).collectionName, EmptyLists.INSTANCE, ((OpenCreateCollectionSheet) event).collectionId).show(this.owner.getParentFragmentManager(), "CreateCollectionBottomSheetFragment");
        } else if (event instanceof OpenEditCollectionSheet) {
            // The edit sheet also goes on the parent fragment manager, so it sits at the same
            // level as the create sheet rather than inside this fragment.
            EditCollectionBottomSheet.sharedKey.newCollectionFragment(((OpenEditCollectionSheet) event).collectionName, ((OpenEditCollectionSheet) event).collectionId, ((OpenEditCollectionSheet) event).collectionUrl, ((OpenEditCollectionSheet) event).encodedUrl, ((OpenEditCollectionSheet) event).isOwnCollection).show(this.owner.getParentFragmentManager(), "EditCollectionBottomSheetFragment");
        } else if (event instanceof OpenShareSheet) {
            // The share title comes from the fragment's string resource manager, not from the
            // event.
            String title = this.owner.getStringResourceManager().getString(R.string.shareCollectionList);
            // Unlike the create and edit sheets, the share sheet is attached to the child fragment
            // manager, so it belongs to this fragment.
            ShareSheetFragment.Companion.newShareFragment(((OpenShareSheet) event).url, ((OpenShareSheet) event).encodedUrl, title).show(this.owner.getChildFragmentManager(), "ShareBottomSheetFragment");
        } else if (event instanceof OpenUnfollowPopup) {
            PopupDialogFragment popup = new PopupDialogFragment();
            // Only the description, the two button texts and the warning icon come from the event
            // or resources. The remaining arguments are fixed nulls or false, and the final int is
            // passed as is.
            Pair2 argsPair = new Pair2("POPUP_DIALOG_ARGS", new PopupDialogArgs((String) null, ((OpenUnfollowPopup) event).description, ((OpenUnfollowPopup) event).negativeButtonText, ((OpenUnfollowPopup) event).positiveButtonText, (String) null, false, (Integer) null, new Integer(R.drawable.ic_pop_up_warning), (String) null, 229349));
            popup.setArguments(BundleFactory.bundleOf(new Pair2[] {argsPair}));
            // The dismiss callback keeps both the fragment and the event, so the popup's result
            // can be tied back to the unfollow request that opened it.
            popup.dismissCallback = new PopupAction(14, this.owner, event);
            popup.show(this.owner.getChildFragmentManager(), "PopupDialog");
        } else if (event instanceof ScrollToTop) {
            // Tab index 0 selects the first list; every other value selects the second. For
            // example, ScrollToTop(1), which RunnableTask sends, scrolls secondListView.
            if (((ScrollToTop) event).tabIndex == 0) {
                RecyclerView.LayoutManager layoutManager = this.owner.getBinding().firstListView.getLayoutManager();
                // getLayoutManager returns null when no layout manager has been set, and in that
                // case the scroll is skipped instead of throwing.
                if (layoutManager != null) {
                    layoutManager.scrollToPosition(0);
                }
            } else {
                RecyclerView.LayoutManager layoutManager = this.owner.getBinding().secondListView.getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.scrollToPosition(0);
                }
            }
        } else if (event instanceof OpenEditCollectionFragment) {
            AppNavigator navigator = this.owner.getNavigator();
            NavController navController = this.owner.getNavController();
            // The fourth destination argument is always an empty string here. Only the type, id
            // and name come from the event.
            ScreenDestination.EditCollection destination = new ScreenDestination.EditCollection(((OpenEditCollectionFragment) event).editCollectionType, ((OpenEditCollectionFragment) event).collectionId, ((OpenEditCollectionFragment) event).collectionName, "");
            AppNavigator.navigateTo(navigator, navController, destination);
        } else if (event instanceof OpenCollectionDetail) {
            AppNavigator navigator = this.owner.getNavigator();
            NavController navController = this.owner.getNavController();
            ScreenDestination.CollectionDetail destination = new ScreenDestination.CollectionDetail(((OpenCollectionDetail) event).collectionId, ((OpenCollectionDetail) event).collectionName);
            AppNavigator.navigateTo(navigator, navController, destination);
        } else {
            // Reaching this point with anything other than NavigateAuthEvent means no branch
            // matched, so the handler throws rather than silently ignoring the event.
            if (!(event instanceof NavigateAuthEvent)) {
                throw new IllegalBranchException(0);
            }

            AppNavigator navigator = this.owner.getNavigator();
            NavController navController = this.owner.getNavController();
            // The auth tabs come from the event and every other destination argument is fixed. The
            // cast below requires the navigator to be an AppNavigatorImpl, and any other
            // implementation throws ClassCastException.
            ScreenDestination.Auth destination = new ScreenDestination.Auth(((NavigateAuthEvent) event).auth.authTabs, false, true, false, null, false, (String) null, false, 120, null);
            ((AppNavigatorImpl) navigator).navigateToDestination(navController, destination, true);
        }
        // Every branch finishes without suspending, so the coroutine completes within this call.
        return Unit.INSTANCE;
    }
}
