/*
 * Wraps a kind number and two captured values as a no-argument function that performs one of many
 * UI or data actions. invoke casts first and second to the pair its kind expects, so a mismatched
 * pair fails with ClassCastException. Click-style kinds forward the values to an adapter callback,
 * listener or view model action and return Unit. The other kinds return what they build: a
 * repository call's result, a flow pipeline, or a serialization descriptor. Several flow kinds
 * share one shape: a repository request becomes a flow, start, catch and completion stages are
 * nested around it, and the chain is passed to flowOn with the repository's dispatcher.
 */
package app.dispatch4

import android.view.View
import app.adapter.MultiTypeAdapter
import orderreturn.cargo.ReturnCargoCallback
import app.payment.CardUIModel as StoredCard
import app.checkout.basket.OrderSummaryAdapter
import app.checkout.basket.OrderSummaryAdapter.ProductViewHolder
import app.checkout.event.CheckoutEvent
import app.checkout.event.OnFavoritePromotion
import app.checkout.event.ShoppingCartViewModel
import app.checkout.remote.CheckoutRequest
import app.checkout2.CouponsViewModel
import comment.ui.filter.CommentFilterAdapter
import contactform.ContactFormViewModel
import app.contactform.remote.ContactFormRequest
import app.coroutines.CatchLambda
import app.checkout.ResumableLambda
import app.coroutines.internal.CoroutineContinuation
import app.coroutines.SuspendLambdaFlow
import app.dialog.ShowPasswordDialog
import app.flow.ErrorEmitter
import app.flow.FlowCompletionAction
import app.flow.FlowStartAction
import app.favorite2.OrderCriteria
import app.pelriro.PelriRoViewModel
import app.expandable.ExpandableAdapter
import app.expandable.ExpandableViewHolder
import app.imagesearch.ImageSearchViewModel
import androidx.compose.ui.layout.LocalPinnableContainer
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.currentValueOf
import app.product.binding.LoanBankAdapter
import app.productdetail.SimilarProductsViewModel
import app.profile.ProfileEditDialogFragment
import app.profile.ProfileEditLoader
import app.profile.ProfileEditViewModel
import app.checkout.remote.CheckoutCoroutine
import checkout.savedcards.OnDeleteCardConfirmClick
import checkout.savedcards.SavedCardsFragment
import checkout.savedcards.SavedCardsViewModel
import checkout.savedcards.ShowDeletePopup
import app.savedcards.CardsAdapter
import app.savedcards.CardsAdapterUIModel
import app.savedfilters.SavedFiltersViewModel
import app.view.PageView
import app.flow.FlowBuilders as FlowCollectors
import com.lcw.feature.checkout.domain.model.basket.ShoppingCartItemUiModel
import com.lcw.feature.checkout.domain.model.checkout.loanbankselection.LoanBankUiModel
import com.lcw.feature.checkout.presentation.checkout.component.creditcard.CreditCardComponentView
import com.lcw.feature.checkout.presentation.orderdetail.orderreturn.completereturn.model.CargoInfoUiModel
import com.lcw.feature.precheckout.domain.model.LcwComponentItem
import com.lcw.feature.precheckout.domain.model.pelriRo.ProfileUiModel
import com.lcw.feature.product.domain.model.commentSummary.CommentExpandableFilterUiModel
import com.lcw.feature.product.domain.model.productDetail.model.LormeVexInfoUiModel
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwLinearLayout
import coroutines.SuspendableFlow
import coroutines.flow.CompletionFlow
import coroutines.flow.FlowBuilder
import coroutines.flow.FlowOperators
import coroutines.flow.SuspendingFlowCollector
import editfavorite.FavoriteEditViewModel
import kotlin.jvm.internal.Ref
import lormevex.LormeVexAdapter
import search.SearchFragment
import search.SearchUiState as SearchState
import search.SearchViewModel
import search.OnWidgetInfoClick as WidgetInfoClickEvent
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

/**
 * Runs one of several small callbacks, picked by [kind], on the two captured values.
 */
class SwitchInvoker(val kind: Int, val first: Any?, val second: Any?) : () -> Any? {
    /**
     * Casts to generic types such as Ref.ObjectRef<Any?>, List<OrderCriteria> and Array<Enum<*>>
     * cannot be checked at runtime because of erasure. Wrong element types therefore surface only
     * when the elements are used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Any kind outside 0 to 28, negatives included, falls through to the else branch.
        when (kind) {
            0 -> {
                // The focusable node's read of the pinnable container it pins while focused
                (first as Ref.ObjectRef<Any?>).element =
                    (second as CompositionLocalConsumerModifierNode).currentValueOf(LocalPinnableContainer)
                // The read value goes back through the captured ref rather than through the return
                // value, so the caller reads element after invoking.
                return Unit
            }
            1 -> {
                val loanBankAdapter = first as LoanBankAdapter
                val loanBankUiModel = second as LoanBankUiModel
                // The tapped bank is forwarded unchanged; what selecting means is left to the
                // adapter's callback.
                loanBankAdapter.bankSelectionCallBack.selectLoanBank(loanBankUiModel)
                return Unit
            }
            2 -> {
                val savedCardsFragment = first as SavedCardsFragment
                val showDeletePopup = second as ShowDeletePopup
                // The popup's card is wrapped in a confirm event, so the delete goes through the
                // view model's action handler.
                savedCardsFragment.viewModel.onAction(
                    OnDeleteCardConfirmClick(showDeletePopup.card)
                )
                return Unit
            }
            3 -> {
                val cards = first as ArrayList<*>
                val savedCardsViewModel = second as SavedCardsViewModel
                // Only the first eight characters of each card number are sent
                val prefixes = cards.map { (it as StoredCard).number.substring(0, 8) }
                // The loadCards result is returned as is, without being collected here. map keeps
                // list order and duplicates, so two cards sharing their first eight characters
                // send the same prefix twice.
                return savedCardsViewModel.cardRepository.loadCards(prefixes)
            }
            4 -> {
                val expandableAdapter = first as ExpandableAdapter
                val expandableViewHolder = second as ExpandableViewHolder
                val wasExpanded = expandableAdapter.expanded
                // Trace: if wasExpanded is false, expanded becomes true, the content turns VISIBLE
                // and the arrow rotates 180. The next call reverses this to GONE and 0. Visibility
                // uses the old value and rotation the new one, so the two always agree.
                expandableAdapter.expanded = !wasExpanded
                (expandableViewHolder.binding.content as LcwLinearLayout).visibility =
                    if (!wasExpanded) View.VISIBLE else View.GONE
                (expandableViewHolder.binding.arrow as LcwImageView).rotation =
                    if (expandableAdapter.expanded) 180.0F else 0.0F
                return Unit
            }
            5 -> {
                val commentFilterAdapter = first as CommentFilterAdapter
                val optionUiModel = second as CommentExpandableFilterUiModel.OptionUiModel
                // The listener gets the state the option should move to, not its current one. An
                // option with isSelected true is reported as false, and the model itself is not
                // changed here.
                commentFilterAdapter.listener.onOptionSelected(!optionUiModel.isSelected, optionUiModel)
                return Unit
            }
            6 -> {
                val profileEditDialogFragment = first as ProfileEditDialogFragment
                val showPasswordDialog = second as ShowPasswordDialog
                // The profile dialog's window is brought back to full opacity before the password
                // dialog closes. If the dialog, window or decor view is null, the chain skips the
                // alpha step and only dismiss runs.
                profileEditDialogFragment.dialog?.window?.decorView?.alpha = 1.0F
                showPasswordDialog.dismiss()
                return Unit
            }
            7 -> {
                val profileUiModel = first as ProfileUiModel
                val profileEditViewModel = second as ProfileEditViewModel
                val shopperProfileHash = profileUiModel.shopperProfileHash
                val profileRepository = profileEditViewModel.useCases.profileRepository
                // The profile request keyed by the shopper profile hash is turned into a flow and
                // moved to the profile repository's dispatcher.
                val profileFlow = FlowOperators.flowOn(
                    FlowBuilder(CheckoutRequest(profileRepository, shopperProfileHash, null, 18)),
                    profileRepository.dispatcher
                )
                // Unlike the else branch, which builds the same kind of request, this flow is
                // passed to collectWith together with a ProfileEditLoader bound to the view model,
                // and that call's result is returned.
                return FlowCollectors.collectWith(
                    ProfileEditLoader(profileEditViewModel, null, 1),
                    profileFlow
                )
            }
            8 -> {
                val lormeVexInfoUiModel = first as LormeVexInfoUiModel
                val lormeVexAdapter = second as LormeVexAdapter
                // Taps on non-clickable items are ignored. A null listener also means nothing
                // happens.
                if (lormeVexInfoUiModel.clickable) {
                    lormeVexAdapter.listener?.onCampaignClick(lormeVexInfoUiModel.detail)
                }
                return Unit
            }
            9 -> {
                val searchFragment = first as SearchFragment
                val searchState = second as SearchState
                // The search state's empty-search recommendation info text is sent as a
                // widget-info click event through the fragment's view model.
                searchFragment.viewModel.onAction(
                    WidgetInfoClickEvent(searchState.emptySearchRecommendationWidgetInfoText)
                )
                return Unit
            }
            10 -> {
                val searchViewModel = first as SearchViewModel
                // Kind 20 maps a cart item's code, option, list name and list index through the
                // same kind of mapper. Kind 22 maps a promotion with no list data.
                val productBoxUiModel = second as ProductBoxUiModel
                // Kinds 10, 18 and 19 send a box's favourite toggle (its model, option, supplier and
                // option reference), each through its own view model.
                return searchViewModel.productEventMapper.map(
                    productBoxUiModel.productCode,
                    productBoxUiModel.optionCode,
                    productBoxUiModel.listName,
                    productBoxUiModel.listIndex
                )
            }
            11 -> {
                val pageView = first as PageView
                val creditCardComponentView = second as CreditCardComponentView
                // Only the credit card view's currently selected option is passed to the page.
                pageView.onCreditCardSelected(creditCardComponentView.uiModel.selectedOption)
                return Unit
            }
            12 -> {
                val couponsViewModel = first as CouponsViewModel
                // The code is passed on as received, without trimming or checks here.
                val code = second as String
                // The coupon screen's basket calls apply the code to the cart type, delivery
                // method and wish list its arguments name. Kind 23 applies a coupon to the
                // shopping cart's basket.
                val couponService = couponsViewModel.basketUseCase
                return couponService.applyPromotionCode(
                    couponsViewModel.cartType, code, couponsViewModel.deliveryMethodId, couponsViewModel.wishListId
                )
            }
            13 -> {
                val cardsAdapter = first as CardsAdapter
                val cardsAdapterUIModel = second as CardsAdapterUIModel
                // The whole UI model is handed to the adapter's click callback.
                cardsAdapter.onItemClick.invoke(cardsAdapterUIModel)
                return Unit
            }
            14 -> {
                val cargoInfoUiModel = first as CargoInfoUiModel
                val returnCargoCallback = second as ReturnCargoCallback
                val qrResult = cargoInfoUiModel.qrResult
                // With no QR result, nothing is reported to the callback.
                if (qrResult != null) {
                    returnCargoCallback.onQrResult(qrResult, cargoInfoUiModel.returnCode)
                }
                return Unit
            }
            15 -> {
                val savedFiltersViewModel = first as SavedFiltersViewModel
                val filterName = second as String
                val repository = savedFiltersViewModel.repository
                // The saved-filter request for the given name is the innermost flow. Start, catch
                // and completion stages are nested around it in that order, and the whole chain is
                // passed to flowOn with the repository's dispatcher.
                val source = FlowBuilder(CheckoutCoroutine(repository, filterName, null, 23))
                val dispatcher = repository.dispatcher
                val started = SuspendingFlowCollector(FlowStartAction(2, null, 21), source)
                val caught = SuspendingFlowCollector(started, CatchLambda(3, null, 21) as suspend (kotlinx.coroutines.flow.FlowCollector<Any?>, Throwable) -> Unit)
                return FlowOperators.flowOn(
                    CompletionFlow(caught, ResumableLambda(3, null, 21)),
                    dispatcher
                )
            }
            16 -> {
                val imageSearchViewModel = first as ImageSearchViewModel
                val query = second as String
                val repository = imageSearchViewModel.repository
                // Same pipeline shape as kind 15, built from the image search query, with the
                // dispatcher cast to SuspendableFlow.
                val source = FlowBuilder(CheckoutCoroutine(repository, query, null, 21))
                val dispatcher = repository.dispatcher as SuspendableFlow
                val started = SuspendingFlowCollector(FlowStartAction(2, null, 13), source)
                val caught = SuspendingFlowCollector(started, CatchLambda(3, null, 13) as suspend (kotlinx.coroutines.flow.FlowCollector<Any?>, Throwable) -> Unit)
                return FlowOperators.flowOn(
                    CompletionFlow(caught, ResumableLambda(3, null, 13)),
                    dispatcher
                )
            }
            17 -> {
                val multiTypeAdapter = first as MultiTypeAdapter
                val lcwComponentItem = second as LcwComponentItem
                // The component item is passed to the adapter's callback unchanged.
                multiTypeAdapter.callback.invoke(lcwComponentItem)
                return Unit
            }
            18 -> {
                val similarProductsViewModel = first as SimilarProductsViewModel
                val productBoxUiModel = second as ProductBoxUiModel
                // The favourite toggle's request (the box's model, option, supplier and option
                // reference), as the view model's favourite action loads it.
                return similarProductsViewModel.favoriteManager.toggleFavorite(productBoxUiModel)
            }
            19 -> {
                val shoppingCartViewModel = first as ShoppingCartViewModel
                val productBoxUiModel = second as ProductBoxUiModel
                return shoppingCartViewModel.favoriteManager.toggleFavorite(productBoxUiModel)
            }
            20 -> {
                val shoppingCartViewModel = first as ShoppingCartViewModel
                val shoppingCartItemUiModel = second as ShoppingCartItemUiModel
                // The item's code, option, list name and list index go to the mapper in that
                // order, and the mapper's result is returned.
                return shoppingCartViewModel.useCases.productEventMapper.map(
                    shoppingCartItemUiModel.productCode,
                    shoppingCartItemUiModel.optionCode,
                    shoppingCartItemUiModel.listName,
                    shoppingCartItemUiModel.listIndex
                )
            }
            21 -> {
                val shoppingCartViewModel = first as ShoppingCartViewModel
                val optionIds = second as List<*>
                val optionRepository = shoppingCartViewModel.useCases.optionRepository
                val source = FlowBuilder(CheckoutCoroutine(optionRepository, optionIds, null, 14))
                val dispatcher = optionRepository.e as SuspendableFlow
                // Same nesting as kind 15, but SuspendLambdaFlow, ErrorEmitter and
                // FlowCompletionAction act as the start, catch and completion stages. Kind 27 uses
                // the same catch and completion types.
                val started = SuspendingFlowCollector(SuspendLambdaFlow(2, null, 2), source)
                val caught = SuspendingFlowCollector(started, ErrorEmitter(3, null, 2))
                return FlowOperators.flowOn(
                    CompletionFlow(caught, FlowCompletionAction(3, null, 2)),
                    dispatcher
                )
            }
            22 -> {
                val shoppingCartViewModel = first as ShoppingCartViewModel
                val checkoutEvent = second as CheckoutEvent
                val productEventMapper = shoppingCartViewModel.useCases.productEventMapper
                // Any checkout event other than OnFavoritePromotion throws ClassCastException
                // here.
                val promotion = checkoutEvent as OnFavoritePromotion
                // List name and index are passed as null because the promotion event carries only
                // product and option codes.
                return productEventMapper.map(
                    promotion.productCode,
                    promotion.optionCode,
                    null,
                    null
                )
            }
            23 -> {
                val shoppingCartViewModel = first as ShoppingCartViewModel
                val code = second as String
                val couponService = shoppingCartViewModel.useCases.couponService
                val screenName = shoppingCartViewModel.screenName()
                // The basket id and screen name are read when invoke runs, so they reflect the
                // view model's state at that moment.
                return couponService.applyCoupon(code, shoppingCartViewModel.basket.id, screenName)
            }
            24 -> {
                val favoriteEditViewModel = first as FavoriteEditViewModel
                val arrayList = second as ArrayList<*>
                // The list is cast without checking its elements, so elements that are not
                // OrderCriteria fail only when the repository uses them.
                return favoriteEditViewModel.repository.updateFavorites(arrayList as List<OrderCriteria>)
            }
            25 -> {
                // kotlinx.serialization's EnumSerializer (internal): its unmarked descriptor, one
                // element per constant, named by the constant.
                val enumSerializer = first as KSerializer<*>
                // The reflective read needs the serializer to declare a field named values;
                // otherwise getDeclaredField throws NoSuchFieldException.
                val serialName = second as String
                // The serializer keeps its constants private; they are read as it holds them.
                val values = enumSerializer.javaClass.getDeclaredField("values")
                    .apply { isAccessible = true }.get(enumSerializer) as Array<Enum<*>>
                // Names are added in iteration order; an empty array gives a descriptor with no
                // elements.
                return buildSerialDescriptor(serialName, SerialKind.ENUM) {
                    for (value in values) {
                        // Example: serialName "Color" with constants RED and GREEN gives elements
                        // RED and GREEN, whose object descriptors are named "Color.RED" and
                        // "Color.GREEN".
                        element(value.name, buildSerialDescriptor("$serialName.${value.name}", StructureKind.OBJECT))
                    }
                }
            }
            26 -> {
                val serialName = first as String
                val sealedSerializer = second as SealedClassSerializer<*>
                // kotlinx.serialization's SealedClassSerializer descriptor: the sealed kind under
                // the serial name, with the type's name and the value, whose descriptor the
                // serializer's subclasses give.
                return buildSerialDescriptor(serialName, PolymorphicKind.SEALED) {
                    element("type", String.serializer().descriptor)
                    // Element 1 of the serializer's existing descriptor is reused as the value
                    // element, so the new descriptor carries the same subclass descriptors under
                    // the serial name given as first.
                    element("value", sealedSerializer.descriptor.getElementDescriptor(1))
                }
            }
            27 -> {
                val contactFormViewModel = first as ContactFormViewModel
                val message = second as String
                val repository = contactFormViewModel.repository
                // Same pipeline shape as kind 15, with the contact form message as the request's
                // input and the repository's dispatcher cast to SuspendableFlow.
                val source = FlowBuilder(ContactFormRequest(repository, message, null, 0))
                val dispatcher = repository.dispatcher as SuspendableFlow
                val started = SuspendingFlowCollector(FlowStartAction(2, null, 17), source)
                val caught = SuspendingFlowCollector(started, ErrorEmitter(3, null, 17))
                return FlowOperators.flowOn(
                    CompletionFlow(caught, FlowCompletionAction(3, null, 17)),
                    dispatcher
                )
            }
            28 -> {
                val orderSummaryAdapter = first as OrderSummaryAdapter
                val productViewHolder = second as ProductViewHolder
                // The holder's shipping-info icon view itself is passed to the callback, rather
                // than the item it shows.
                orderSummaryAdapter.onInfoClick.invoke(productViewHolder.binding.ivInfoMessageForShipping)
                return Unit
            }
            else -> {
                val pelriRoViewModel = first as PelriRoViewModel
                val profileUiModel = second as ProfileUiModel
                val profileRepository = pelriRoViewModel.useCases.profileRepository
                val shopperProfileHash = profileUiModel.shopperProfileHash
                // Builds the same kind of profile request as kind 7 for the PelriRo view model and
                // returns the flow without collecting it.
                return FlowOperators.flowOn(
                    FlowBuilder(CheckoutRequest(profileRepository, shopperProfileHash, null, 20)),
                    profileRepository.dispatcher as SuspendableFlow
                )
            }
        }
    }
}
