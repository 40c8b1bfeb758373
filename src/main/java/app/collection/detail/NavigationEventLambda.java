/*
 * Coroutine lambda that turns each CollectionDetailEvent into a UI effect on
 * CollectionDetailFragment: a popup, a bottom sheet or dialog, or a navigation step. create makes
 * a fresh instance bound to the same fragment and stores the incoming event. invoke calls create
 * and then runs invokeSuspend at once, and invokeSuspend picks the branch by the event's runtime
 * type. Popups go through the fragment's showPopupDialog, and sheets are shown on the child,
 * parent or activity fragment manager. Navigation uses the fragment's navigator with the
 * NavController returned by getAnalyticsComponent. An event type with no branch throws
 * IllegalBranchException.
 */
package app.collection.detail;

import android.os.Parcelable;

import app.collection.create.CreateCollectionBottomSheet;
import app.cart.AddToCartBottomSheetFragment;
import app.collection.ui.ActionLambda;
import app.dispatch5.FeatureFactory;
import app.file.IllegalBranchException;
import androidx.navigation.NavController;
import app.navigation2.AppNavigator;
import app.quicklook.QuickLookFragment;
import app.support.AppUtils;
import com.lcw.feature.precheckout.presentation.favorites.collectionList.AuthTabs;
import com.lcw.navigation.AppNavigatorImpl;
import com.lcw.navigation.ScreenDestination;
import com.belrator.android.R;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import favoriteresult.dialog.FavoriteResultDialog;
import product.sheet.SimilarProductFragment;

import java.util.ArrayList;

public final class NavigationEventLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Set only by create; invokeSuspend reads it back as the event to handle.
    */
   public Object event;
   public final CollectionDetailFragment fragment;

   public NavigationEventLambda(CollectionDetailFragment collectionDetailFragment, Continuation continuation) {
      super(2, continuation);
      this.fragment = collectionDetailFragment;
   }

   /**
    * Each call returns a new instance, so separate events never share the event field of one
    * lambda object.
    */
   public final Continuation create(Object value, Continuation completion) {
      NavigationEventLambda lambda = new NavigationEventLambda(this.fragment, completion);
      lambda.event = value;
      return lambda;
   }

   /**
    * invokeSuspend has no suspension point and either returns Unit or throws, so its result is
    * dropped and Unit is returned directly.
    */
   public final Object invoke(Object value, Object completion) {
      ((NavigationEventLambda)this.create((CollectionDetailEvent)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
      return Unit.INSTANCE;
   }

   public final Object invokeSuspend(Object result) {
      CollectionDetailEvent event = (CollectionDetailEvent)this.event;
      // Rethrows the failure if the coroutine was resumed with one, before any UI work happens.
      ResultKt.throwOnFailure(result);
      if (event instanceof OpenNoFoundSearchPopup) {
         Integer icon = new Integer(R.drawable.ic_pop_up_no_search_result);
         OpenNoFoundSearchPopup popup = (OpenNoFoundSearchPopup)event;
         // Passes ClearInputLambda id 0, which clears the search field without a refresh; the last
         // callback slot stays null.
         this.fragment.showPopupDialog(icon, popup.title, popup.description, popup.positiveText, null, new ClearInputLambda(this.fragment, 0), null);
      } else if (event instanceof OpenQuickLookFragment) {
         OpenQuickLookFragment quickLook = (OpenQuickLookFragment)event;
         // Shown on the child fragment manager, so the quick look sheet belongs to this fragment.
         QuickLookFragment.Companion.newQuickLookFragmentWithDefaults(quickLook.getQuickLookUiModel(), quickLook.getHeaderTitle(), null, null).show(this.fragment.getChildFragmentManager(), "QuickLookFragment");
      } else if (event instanceof OpenSearchCharacterLimitPopup) {
         OpenSearchCharacterLimitPopup popup = (OpenSearchCharacterLimitPopup)event;
         String description = popup.description;
         String positiveText = popup.positiveText;
         CollectionDetailFragment fragment = this.fragment;
         // No title here, and both callback slots get a ClearInputLambda (ids 1 and 2). Each of
         // them clears the search text and sends RefreshEvent(false).
         fragment.showPopupDialog(Integer.valueOf(R.drawable.ic_pop_up_no_search_result), null, description, positiveText, null, new ClearInputLambda(fragment, 1), new ClearInputLambda(fragment, 2));
      } else if (event instanceof OpenSharedUrlBottomSheet) {
         OpenSharedUrlBottomSheet share = (OpenSharedUrlBottomSheet)event;
         // The share sheet comes from the FeatureFactory singleton and is tagged
         // CollectionDetailFragment.
         FeatureFactory.Companion.getInstance().newShareFragment(share.url, share.encodedShareUrl, share.title).show(this.fragment.getChildFragmentManager(), "CollectionDetailFragment");
      } else if (event instanceof OpenEditCollectionBottomSheet) {
         OpenEditCollectionBottomSheet edit = (OpenEditCollectionBottomSheet)event;
         // The edit sheet, the rename sheet and the similar-products sheet all go on the parent
         // fragment manager rather than the child one.
         AppUtils
            .newCollectionFragment(
               edit.collectionName,
               edit.collectionId,
               edit.collectionUrl,
               edit.encodedUrl,
               edit.isOwnCollection
            )
            .show(this.fragment.getParentFragmentManager(), "EditCollectionBottomSheetFragment");
      } else if (event instanceof OpenDeletedCollectionPopUp) {
         Integer icon = new Integer(R.drawable.ic_pop_up_no_search_result);
         OpenDeletedCollectionPopUp popup = (OpenDeletedCollectionPopUp)event;
         // Passes null for the negative text and for both callbacks.
         this.fragment.showPopupDialog(icon, popup.title, popup.description, popup.positiveText, null, null, null);
      } else if (event instanceof OpenRenameCollectionSheet) {
         OpenRenameCollectionSheet rename = (OpenRenameCollectionSheet)event;
         // Reuses the create-collection sheet in RENAME_COLLECTION mode, with an empty list and
         // the existing name and id.
         CreateCollectionBottomSheet.Companion
            .createCollectionSheet("RENAME_COLLECTION", rename.collectionName, EmptyList.INSTANCE, rename.collectionId)
            .show(this.fragment.getParentFragmentManager(), "CreateCollectionBottomSheetFragment");
      } else if (event instanceof OpenSimilarProductListBottomSheet) {
         ArrayList productList = ((OpenSimilarProductListBottomSheet)event).productList;
         SimilarProductFragment.Companion.create(null, productList).show(this.fragment.getParentFragmentManager(), "SimilarProductListBottomSheet");
      } else if (event instanceof OpenDeleteCollectionItemPopUp) {
         Integer icon = new Integer(R.drawable.ic_pop_up_no_search_result);
         OpenDeleteCollectionItemPopUp popup = (OpenDeleteCollectionItemPopUp)event;
         // The only popup here with a negative text. Its first callback is an ActionLambda given
         // id 11, the fragment and the event itself.
         this.fragment.showPopupDialog(icon, null, popup.description, popup.positiveText, popup.negativeText, new ActionLambda(11, this.fragment, event), null);
      } else if (event instanceof ShowCustomToastAction) {
         String message = ((ShowCustomToastAction)event).message;
         CollectionDetailFragment fragment = this.fragment;
         // Shown on the activity's support fragment manager, not on this fragment's.
         // requireActivity throws if the fragment is not attached to an activity.
         FavoriteResultDialog.Companion.newInstance(message).show(fragment.requireActivity().getSupportFragmentManager(), "FavoriteResultDialogFragment");
      } else if (event instanceof OpenEditCollectionEvent) {
         AppNavigator navigator = this.fragment.getNavigator();
         // Every navigation branch takes its NavController from the fragment's
         // getAnalyticsComponent.
         NavController navController = this.fragment.getAnalyticsComponent();
         ScreenDestination.EditCollection.Companion editCompanion = ScreenDestination.EditCollection.Companion;
         OpenEditCollectionEvent edit = (OpenEditCollectionEvent)event;
         String editCollectionType = edit.editCollectionType;
         String collectionId = edit.collectionId;
         String collectionName = edit.collectionName;
         // The destination records CollectionDetailFragment as its last argument, the same name
         // that OpenEditCollectionEvent.toString reports as previousFragment.
         AppNavigator.navigateTo(navigator, navController, new ScreenDestination.EditCollection(editCollectionType, collectionId, collectionName, "CollectionDetailFragment"));
      } else if (event instanceof OpenProductDetailEvent) {
         AppNavigator navigator = this.fragment.getNavigator();
         NavController navController = this.fragment.getAnalyticsComponent();
         ScreenDestination.ProductDetail.Companion productCompanion = ScreenDestination.ProductDetail.Companion;
         OpenProductDetailEvent product = (OpenProductDetailEvent)event;
         // Besides modelId and optionId, the destination gets false and two nulls.
         AppNavigator.navigateTo(navigator, navController, new ScreenDestination.ProductDetail(product.modelId, product.optionId, false, null, null));
      } else if (event instanceof NavigateUpEvent) {
         AppNavigator navigator = this.fragment.getNavigator();
         // The navigator is cast to AppNavigatorImpl for navigateUp, so this branch needs that
         // implementation; the cast throws for any other.
         NavController navController = this.fragment.getAnalyticsComponent();
         ((AppNavigatorImpl)navigator).navigateUp(navController);
      } else if (event instanceof OpenAuthEvent) {
         AppNavigator navigator = this.fragment.getNavigator();
         NavController navController = this.fragment.getAnalyticsComponent();
         ScreenDestination.Auth.Companion authCompanion = ScreenDestination.Auth.Companion;
         Parcelable.Creator<AuthTabs> creator = AuthTabs.CREATOR;
         // OpenAuthEvent carries no fields, so the Auth destination is built from constants only.
         // It is then passed to navigateToDestination with true, which again relies on the
         // AppNavigatorImpl cast.
         ScreenDestination.Auth auth = new ScreenDestination.Auth(0, false, true, false, null, false, null, false);
         ((AppNavigatorImpl)navigator).navigateToDestination(navController, auth, true);
      } else if (event instanceof ShowAddToCart) {
         ShowAddToCart addToCart = (ShowAddToCart)event;
         AddToCartBottomSheetFragment sheet = AddToCartBottomSheetFragment.newAddToBasketSheet(addToCart.slideBasketUiModel, addToCart.lastUpdatedPrice, null, null);
         // The listener is attached before show; OpenBasketLambda navigates to the basket route
         // when invoked.
         sheet.pendingListener = new OpenBasketLambda(this.fragment);
         sheet.show(this.fragment.getChildFragmentManager(), "AddToCartBottomSheetFragment");
      } else {
         // Any CollectionDetailEvent type added without a branch here reaches this throw when it
         // is emitted.
         throw new IllegalBranchException(0);
      }

      return Unit.INSTANCE;
   }
}
