/*
 * Packs fifteen small click handlers into one Function0. The constructor stores a branch index
 * with a receiver and an argument, and invoke later casts both to the types that branch expects
 * and hands one event to a screen's view model. Most branches take a fragment or sheet as receiver
 * and, as argument, the object whose fields feed the event, copying one or two of its fields
 * across. Branches 1, 2 and 6 swap those roles and test the screen state before acting. Every
 * branch returns Unit.
 */
package app.collection.ui;

import app.checkout.address5.AddressListFragment;
import app.checkout.address5.OnDeleteConfirm;
import app.checkout.address5.ShowDeleteDialog;

import app.checkout.address6.AddressSelectionSheet;
import app.checkout.address6.LoadAddressAction;

import app.view.binding.FragmentEditUserInfoBinding;

import app.checkout6.CheckoutFragment;
import app.checkout6.DeleteAddress;

import app.collection.detail.CollectionDetailFragment;
import app.collection.detail.OpenDeleteCollectionItemPopUp;

import collection.CollectionFragment;
import app.collection2.ConfirmUnfollowDialog;
import app.collection2.OpenUnfollowCollectionPopup;

import com.lcw.feature.product.domain.model.commentSummary.EvaluationUiModel;
import com.lcw.navigation.AppNavigatorImpl;

import contactform.ContactFormFragment;
import contactform.ContactFormSubmitted;
import contactform.ContactFormViewState;

import app.checkout.editinfo.OnAreaCodeClick;
import app.checkout.editinfo.EditUserInfoFragment;
import app.checkout.editinfo.EditUserInfoState;
import app.checkout.editinfo.OnSaveClick;

import comment.evaluation.OnDeleteComment;
import comment.evaluation.EvaluationFragment;
import comment.evaluation.ShowDeleteCommentDialog;

import favorites.ui.ConfirmDeletePopUpClick;
import favorites.ui.FavoriteUiState;
import favorites.ui.FavoritesFragment;
import favorites.ui.OnWidgetInfoClick;
import favorites.ui.OpenDeleteFavoritesPopUp;

import app.giftcard3.MyGiftCardFragment;
import app.giftcard3.OnDeleteGiftCard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.phoneverification.OnShowGeoPhoneList;
import app.phoneverification.PhoneVerificationFragment;
import app.phoneverification.PhoneVerificationViewState;

import norbevel.ConfirmDeletePopUp;
import norbevel.NorbeVelFragment;
import norbevel.OpenDeletePopUp;

/**
 * Instances are built with an index and two objects and handed out as callbacks, such as the
 * delete popup's positive button in NavigationEffectCoroutine; nothing runs until invoke is
 * called.
 */
public final class ActionLambda implements Function0 {
    /**
     * Selects the branch in invoke: 0 to 13 have their own cases, and every other value, negative
     * ones included, falls through to the unfollow-collection default.
     */
    public final int $switch_field;
    /**
     * Meaning depends on the branch: usually the fragment whose view model gets the event, but the
     * screen state in branches 1 and 6 and the state to test in branch 2.
     */
    public final Object receiver;
    /**
     * The second object a branch reads. A wrong type for the chosen index fails with
     * ClassCastException when invoke casts it, not when the constructor runs.
     */
    public final Object argument;

    public ActionLambda(int switchField, Object receiver, Object argument) {
        this.$switch_field = switchField;
        this.receiver = receiver;
        this.argument = argument;
    }

    /**
     * Reads the three fields once, runs exactly one branch and returns Unit.INSTANCE, so a Kotlin
     * caller gets a Unit result.
     */
    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Object receiver = this.receiver;
        int switchField = this.$switch_field;
        Object argument = this.argument;
        switch (switchField) {
            // Only isAllCollection is copied into the event; the effect's texts are not read here.
            case 0:
                EditCollectionFragment editCollectionFragment = (EditCollectionFragment) receiver;
                OpenDeleteCollectionPopUp addressSelectionResult = (OpenDeleteCollectionPopUp) argument;
                editCollectionFragment.getViewModel().onIntent(new ConfirmDeleteCollectionPopUp(addressSelectionResult.isAllCollection()));
                return unit;
            case 1:
                PhoneVerificationViewState phoneVerificationViewState = (PhoneVerificationViewState) receiver;
                // With an empty geo phone list nothing is sent and the branch is a no-op, though
                // Unit is still returned.
                if (!phoneVerificationViewState.getGeoPhoneList().isEmpty()) {
                    ((PhoneVerificationFragment) argument).getViewModel().onEvent(OnShowGeoPhoneList.INSTANCE);
                }
                return unit;
            case 2:
                ContactFormFragment contactFormFragment = (ContactFormFragment) argument;
                // An incomplete form submits and tells the view model, through hasEnteredData,
                // whether anything was typed. A completed form instead navigates up with the
                // fragment's own NavController.
                if (!((ContactFormViewState) receiver).isCompleted) {
                    contactFormFragment.getViewModel().onAction(new ContactFormSubmitted(contactFormFragment.hasEnteredData()));
                } else {
                    androidx.navigation.NavController navController = androidx.navigation.fragment.NavHostFragment.findNavController(contactFormFragment);
                    contactFormFragment.getNavigator().navigateUp(navController);
                }
                return unit;
            case 3:
                // Forwards the widget info text held in the favorites state.
                FavoritesFragment favoritesFragment = (FavoritesFragment) receiver;
                FavoriteUiState favoriteUiState = (FavoriteUiState) argument;
                favoritesFragment.getViewModel().onEvent(new OnWidgetInfoClick(favoriteUiState.getCustomerLastViewedProductsWidgetInfoText()));
                return unit;
            case 4:
                // The item comes from the delete popup effect, so the event names the same item
                // the popup was opened for.
                FavoritesFragment favoritesFragment2 = (FavoritesFragment) receiver;
                OpenDeleteFavoritesPopUp openDeleteFavoritesPopUp = (OpenDeleteFavoritesPopUp) argument;
                favoritesFragment2.getViewModel().onEvent(new ConfirmDeletePopUpClick(openDeleteFavoritesPopUp.getItem()));
                return unit;
            case 5:
                // Same pattern for gift cards: the item comes from the dialog effect that opened
                // the dialog.
                MyGiftCardFragment myGiftCardFragment = (MyGiftCardFragment) receiver;
                app.giftcard3.ShowDeleteDialog showDeleteGiftCardDialog = (app.giftcard3.ShowDeleteDialog) argument;
                myGiftCardFragment.getViewModel().onEvent(new OnDeleteGiftCard(showDeleteGiftCardDialog.getGiftCardItem()));
                return unit;
            case 6:
                EditUserInfoState editUserInfoState = (EditUserInfoState) receiver;
                // Mirrors branch 1 for the edit-info screen: with no geo phone list, the area code
                // click is dropped.
                if (!editUserInfoState.getGeoPhoneList().isEmpty()) {
                    ((EditUserInfoFragment) argument).getViewModel().handleUserEvent(OnAreaCodeClick.INSTANCE);
                }
                return unit;
            case 7:
                // Text fields lose leading and trailing whitespace before sending, so "  Ada "
                // arrives as "Ada". The area code and phone number are passed exactly as the phone
                // widget returns them.
                EditUserInfoFragment editUserInfoFragment = (EditUserInfoFragment) receiver;
                FragmentEditUserInfoBinding editUserInfoBinding = (FragmentEditUserInfoBinding) argument;
                // OnSaveClick arguments are positional: email, area code, phone number, name,
                // surname, birth date, then the email, SMS, call and personalised-data flags.
                // Reordering them silently swaps fields. The phone values come from the fragment's
                // current binding; the rest come from the binding captured here.
                editUserInfoFragment.getViewModel().handleUserEvent(new OnSaveClick(
                        kotlin.text.StringsKt.trim((CharSequence) String.valueOf(editUserInfoBinding.etEmail.getText())).toString(),
                        editUserInfoFragment.getBinding().etPhone.getAreaCode(),
                        editUserInfoFragment.getBinding().etPhone.getPhoneNumber(),
                        kotlin.text.StringsKt.trim((CharSequence) String.valueOf(editUserInfoBinding.etName.getText())).toString(),
                        kotlin.text.StringsKt.trim((CharSequence) String.valueOf(editUserInfoBinding.etSurname.getText())).toString(),
                        kotlin.text.StringsKt.trim((CharSequence) String.valueOf(editUserInfoBinding.etBirthDate.getText())).toString(),
                        editUserInfoBinding.cbEmail.isChecked(),
                        editUserInfoBinding.cbSms.isChecked(),
                        editUserInfoBinding.cbCall.isChecked(),
                        editUserInfoBinding.cbPersonalizeDataPermission.isChecked()));
                return unit;
            case 8:
                EvaluationFragment evaluationFragment = (EvaluationFragment) receiver;
                // Both ids come from the one EvaluationUiModel held by the dialog effect, so the
                // comment id and the customer id always belong together.
                EvaluationUiModel evaluationUiModel = ((ShowDeleteCommentDialog) argument).getEvaluationUiModel();
                evaluationFragment.getViewModel().onEvent(new OnDeleteComment(evaluationUiModel.getCommentId(), evaluationUiModel.getCustomerId()));
                return unit;
            case 9:
                // Passes the option id from the popup effect to the view model behind the receiver
                // fragment.
                OpenDeletePopUp openDeletePopUp = (OpenDeletePopUp) argument;
                ((NorbeVelFragment) receiver).getViewModel().onEvent(new ConfirmDeletePopUp(openDeletePopUp.getOptionId()));
                return unit;
            case 10:
                // Confirms deletion of the address whose id the dialog effect carries, through
                // onAction.
                AddressListFragment addressListFragment = (AddressListFragment) receiver;
                ShowDeleteDialog showDeleteAddressDialog = (ShowDeleteDialog) argument;
                addressListFragment.getViewModel().onAction(new OnDeleteConfirm(showDeleteAddressDialog.getAddressId()));
                return unit;
            case 11:
                // Sends both the item and its position, so the view model learns which item it is
                // and where in the list it sat.
                CollectionDetailFragment collectionDetailFragment = (CollectionDetailFragment) receiver;
                OpenDeleteCollectionItemPopUp openDeleteCollectionItemPopUp = (OpenDeleteCollectionItemPopUp) argument;
                collectionDetailFragment.getViewModel().handleEvent(new app.collection.detail.ConfirmDeletePopUpClick(openDeleteCollectionItemPopUp.getItem(), openDeleteCollectionItemPopUp.getPosition()));
                return unit;
            case 12:
                // Dispatches a LoadAddressAction built from this sheet's own ShowDeleteDialog
                // address id.
                AddressSelectionSheet addressSelectionSheet = (AddressSelectionSheet) receiver;
                app.checkout.address6.ShowDeleteDialog showDeleteSelectedAddressDialog = (app.checkout.address6.ShowDeleteDialog) argument;
                addressSelectionSheet.getViewModel().dispatch(new LoadAddressAction(showDeleteSelectedAddressDialog.getAddressId()));
                return unit;
            case 13:
                // Sends DeleteAddress with the address id from the checkout's ShowDeleteDialog
                // type, one of three same-named dialog classes used in this switch.
                CheckoutFragment checkoutFragment = (CheckoutFragment) receiver;
                app.checkout6.ShowDeleteDialog showDeleteDialog = (app.checkout6.ShowDeleteDialog) argument;
                checkoutFragment.getViewModel().onEvent(new DeleteAddress(showDeleteDialog.getAddressId()));
                return unit;
            // Catches every index not listed above and sends ConfirmUnfollowDialog with the
            // popup's collection id.
            default:
                CollectionFragment collectionFragment = (CollectionFragment) receiver;
                OpenUnfollowCollectionPopup openUnfollowPopup = (OpenUnfollowCollectionPopup) argument;
                collectionFragment.getViewModel().onEvent(new ConfirmUnfollowDialog(openUnfollowPopup.getCollectionId()));
                return unit;
        }
    }
}
