/*
 * Packs one of thirty small actions behind a single Function0, so a caller can hold a no-argument
 * callback and run it later. The constructor fixes an integer type plus two untyped slots, target
 * and argument. invoke picks the branch for the type, casts both slots to the concrete types that
 * branch expects, and runs it. Most branches forward a click, a selected item or a form's values
 * to a view model, repository, adapter or callback; others match a regex, test camera stream use
 * cases or search a slot table. Nothing is stored between calls, so each invoke reads the live
 * state of its target again.
 */
package pelsabex

import android.hardware.camera2.CameraCharacteristics
import android.os.Build
import android.view.View
import androidx.compose.runtime.c2_2
import com.lcw.feature.checkout.domain.model.address.AddressRuleUiModel
import com.lcw.feature.checkout.domain.model.address.LocationEntityUiModel
import com.lcw.feature.checkout.domain.model.checkout.creditcard.CreditCardPaymentOptionUiModel
import com.lcw.feature.checkout.presentation.checkout.component.masterpasscreditcard.MasterPassCreditCardComponentView
import com.lcw.feature.checkout.presentation.orderconfirmation.component.orderthanks.OrderThanksComponentView
import com.lcw.feature.checkout.presentation.orderconfirmation.model.OrderConfirmationSummaryUiModel
import com.lcw.feature.checkout.presentation.user.model.EditUserInfoUiModel
import com.lcw.feature.precheckout.domain.model.CategoryComponent
import com.lcw.feature.precheckout.domain.model.LcwComponent
import com.lcw.feature.precheckout.domain.model.LcwComponentItem
import com.lcw.feature.precheckout.domain.model.home.ComponentUiModel
import com.lcw.feature.precheckout.domain.model.home.ItemUiModel
import com.lcw.feature.product.domain.model.combinewidget.CombineOutFitsUiModel
import com.lcw.feature.product.domain.model.product.ProductDetailUiModel
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel
import com.lcw.feature.product.domain.model.store.StoreStocksUiModel
import com.lcw.widget.LcwEditText
import checkout.address2.AddressViewModel
import checkout.address2.getAddressRules
import holder.ConstraintViewHolder
import comment.evaluation.CommentEvent
import comment.evaluation.EvaluationViewModel as CommentViewModel
import comment.evaluation.OnDeleteComment
import app.view.binding.FragmentPelsaBexBinding
import com.lcw.feature.checkout.presentation.databinding.FragmentOrderTrackingBinding
import app.view.binding.MasterPassCardFormBinding
import app.checkout.editinfo.EditUserInfoViewModel
import app.giftcard3.GiftCardTransactionViewModel
import app.home.component.ComponentKind
import app.region.getCountryType
import app.home.ui.ItemType as BannerItemType
import app.catalog.menu.ButtonViewHolder
import app.catalog.menu.PrivateCollectionViewHolder
import app.adapter.MultiTypeAdapter
import ordersummary.OrderSummaryCallBack as OrderSummaryCallback
import app.checkout.ui2.OrderThanksCallBack
import app.ordertracking.OnOrderDetail
import app.ordertracking.OrderTrackingFragment
import app.checkout.model.Money
import productbox.ProductBoxViewHolder
import productlist.ProductListViewModel
import app.checkout.returns.DeleteStore
import app.checkout.returns.OnNextReturnOptionClick
import app.checkout.returns.ReturnClickEvent
import app.checkout.returns.ReturnOptionFragment
import app.checkout.returns.ReturnOptionViewModel
import app.checkout.returns.ReturnOptionViewModel2
import app.checkout.returns.ShowDeleteAddressDialog
import velnerio.VelneRioViewModel
import app.spinner.SpinnerItem
import blackspinner.BlackSpinnerChoiceAdapter as SpinnerItemAdapter
import app.layout.StoreStockAdapter

/**
 * If the type is paired with a target or argument of another type, the cast fails with
 * ClassCastException. A null target fails the same way in every branch, since each one casts it to
 * a non-null type.
 */
class ActionDispatcher(val type: Int, val target: Any?, val argument: Any?) : Function0<Any?> {
    /**
     * The result is Unit for branches 0 and 1, a Boolean for 21, a match or null for 7 and a list
     * for 23. Every other branch returns whatever its last call returns.
     */
    override fun invoke(): Any? {
        // Any type outside 0 to 28, negative values included, falls to the else branch and is
        // handled as a product box click.
        return when (type) {
            0 -> {
                val fragment = target as PelsaBexFragment
                val binding = argument as FragmentPelsaBexBinding
                // With an address already selected, the save-and-share action is sent with the
                // checkbox state. Otherwise nothing is sent and binding.layout is made visible.
                if (fragment.viewModel.uiState.value.isAddressSelected) fragment.viewModel.onAction(OnSaveAndShareClicked(binding.checkbox.isChecked))
                else binding.layout.visibility = View.VISIBLE
                Unit
            }
            1 -> {
                val component = target as MasterPassCreditCardComponentView
                val binding = argument as MasterPassCardFormBinding
                component.showNewCardForm()
                // The current card is copied with its number, expiry, CVV, installments, rate and
                // payment details cleared, and it is marked new and selected; only the note typed
                // in the component carries over. If the callback exists but has no current card,
                // setCard still runs and receives null. With no callback, nothing is set and
                // onShow is skipped.
                component.callback?.setCard(component.callback?.getCurrentCard()?.copy(
                    installments = emptyList(),
                    installmentRate = Money(),
                    cardNumber = "",
                    expiredDate = "",
                    isNewCard = true,
                    cvv = "",
                    financialDetail = CreditCardPaymentOptionUiModel(),
                    note = component.binding.noteText.text,
                    isSelected = true
                ))
                component.callback?.onShow()
                // These four views are hidden only after the form is shown and the card is reset.
                binding.cardsRecycler.visibility = View.GONE
                binding.bottomBar.visibility = View.GONE
                binding.bottomRow.visibility = View.GONE
                binding.recyclerView.visibility = View.GONE
                Unit
            }
            2 -> {
                val vm = target as GiftCardTransactionViewModel
                // A null account number is passed on to the repository unchanged.
                val accountNo = argument as Long?
                vm.giftCardRepository.checkGiftCardTransaction(accountNo)
            }
            3 -> {
                val callback = target as OrderSummaryCallback
                val summary = argument as OrderConfirmationSummaryUiModel
                callback.onOrderDetailClick(summary.orderNumber)
            }
            4 -> {
                val vm = target as EditUserInfoViewModel
                val info = argument as EditUserInfoUiModel
                // The form values go out in a fixed positional order. An empty birth date is sent
                // as null; otherwise every dot becomes a slash, so "1.2.3" is sent as "1/2/3".
                vm.userRepository.updateUserInfo(
                    info.name,
                    info.surname,
                    info.email,
                    info.areaCode,
                    info.phone,
                    info.isEmailPermission,
                    info.isSmsPermission,
                    info.isCallPermission,
                    0,
                    info.isDataPermission,
                    info.birthDate.takeIf { it.isNotEmpty() }?.replace(".", "/"),
                    info.languageId,
                    info.customerEmail
                )
            }
            5 -> {
                val adapter = target as MultiTypeAdapter
                val item = argument as CombineOutFitsUiModel
                // The adapter's single callback receives the outfit model; branch 15 feeds the
                // same callback a category component.
                adapter.callback.invoke(item)
            }
            6 -> {
                val holder = target as androidx.appcompat.app.e_2
                val item = argument as SpinnerItem
                (holder.c as (SpinnerItem) -> Unit).invoke(item)
            }
            7 -> {
                // The regex's first match in the text (pw0.o_2 is kotlin.text.Regex, a its find from the start).
                (target as Regex).find(argument as CharSequence)
            }
            8 -> {
                val vm = target as AddressViewModel
                val list = argument as ArrayList<LocationEntityUiModel>
                // Rules are requested with the country type taken from the settings. If any
                // location has countryId 221, the address type is COMPANY_BILLING_ADDRESS;
                // otherwise it is SHIPPING_ADDRESS, and that includes an empty list.
                vm.addressRepository.getAddressRules(list, countryType = vm.countrySettings.getCountryType(), addressType = if (!list.any { it.countryId == 221L }) "SHIPPING_ADDRESS" else "COMPANY_BILLING_ADDRESS")
            }
            9 -> {
                val vm = target as AddressViewModel
                val item = argument as AddressRuleUiModel
                val countryId = item.countryId
                val parentType = item.parentType
                // The parent is the first rule whose countryId equals this item's parentType. That
                // rule's selected addressEntityId becomes parentId, and a missing rule, a missing
                // selection or an id of -1 each give null. For parentType 3 and a rule with
                // countryId 3 whose selection has id 17, parentId is 17.
                val parentId = vm.uiState.value.addressRuleList.find {
                    it.countryId == parentType.toLong()
                }?.selected?.addressEntityId?.takeIf {
                    it != -1L
                }
                // The item's own id is sent only when it is positive, so 0 and negative ids go as
                // null. The last argument is always null.
                vm.addressRuleRepository.getAddressByCountryId(
                    parentId,
                    countryId,
                    item.id.takeIf {
                        it > 0
                    },
                    null
                )
            }
            10 -> {
                val vm = target as CommentViewModel
                // The event is cast twice, so any CommentEvent other than OnDeleteComment throws
                // here, before the repository is reached.
                val event = (argument as CommentEvent) as OnDeleteComment
                vm.commentRepository.deleteComment(event.commentId, event.customerId)
            }
            11 -> {
                val vm = target as CommentViewModel
                val items = argument as List<*>
                // The list arrives as List<*>, and its elements are passed on without any type
                // check here.
                vm.commentListRepository.getComments(items)
            }
            12 -> {
                val callback = target as OrderThanksCallBack
                val view = argument as OrderThanksComponentView
                // The register button hands on the typed e-mail, trimmed (the view's binding
                // holds the e-mail field in its priceText slot).
                callback.onRegisterClick((view.binding.priceText as LcwEditText).text?.trim().toString())
            }
            13 -> {
                val adapter = target as SpinnerItemAdapter
                val item = argument as SpinnerItem
                // The selected spinner item goes straight to the adapter's onItemSelected
                // function.
                adapter.onItemSelected.invoke(item)
            }
            14 -> {
                val binding = target as FragmentOrderTrackingBinding
                val fragment = argument as OrderTrackingFragment
                // All three validations run before the event is built, so every validity value
                // read below is taken after them.
                binding.etPhone.validate()
                binding.etEmail.validate(binding.etEmail.text)
                binding.etOrderNumber.validate()
                // Validity flags go to the view model together with the values, so the view model
                // decides whether to proceed. Only the order number is trimmed.
                fragment.viewModel.handleEvent(
                    OnOrderDetail(
                        isEmail = binding.loginWithEmailRadioButton.isChecked,
                        email = binding.etEmail.text,
                        isEmailValid = binding.etEmail.isValid,
                        isPhoneValid = binding.etPhone.isValid(),
                        isOrderNumberValid = binding.etOrderNumber.isValid,
                        orderNumber = binding.etOrderNumber.text.trim().toString(),
                        phone = binding.etPhone.getPhoneNumber()
                    )
                )
            }
            15 -> {
                val adapter = target as MultiTypeAdapter
                val component = argument as CategoryComponent
                // This uses the same adapter callback as branch 5, here given a category
                // component.
                adapter.callback.invoke(component)
            }
            16 -> {
                val holder = target as PrivateCollectionViewHolder
                val component = argument as LcwComponent
                // The expanded flag flips before the sub-items are rebound, so bindSubItems runs
                // after the new state is set. Two calls in a row return the holder to its starting
                // state.
                holder.expanded = !holder.expanded
                holder.bindSubItems(component.items, component.strings)
            }
            17 -> {
                val holder = target as ButtonViewHolder
                val item = argument as LcwComponentItem
                // The clicked sub-item is passed unchanged to the holder's onSubItemClick
                // function.
                holder.onSubItemClick.invoke(item)
            }
            18 -> {
                val callback = target as (ProductDetailUiModel) -> Unit
                val product = argument as ProductDetailUiModel
                // The target itself is the callback, and it receives the product detail as is.
                callback.invoke(product)
            }
            19 -> {
                val adapter = target as StoreStockAdapter
                val item = argument as StoreStocksUiModel
                // A store stock row click is forwarded to the adapter's onItemClick function.
                adapter.onItemClick.invoke(item)
            }
            20 -> {
                // Branch 22 sends the same favourite toggle through the product list view model.
                val vm = target as VelneRioViewModel
                val model = argument as ProductBoxUiModel
                // The favourite toggle's request (the product's model, option, supplier and option
                // reference), as the view model's favourite click loads it.
                vm.favoriteManager.toggleFavorite(model)
            }
            21 -> {
                val combination = target as s.q1_2
                val surfaceConfigs = argument as List<androidx.camera.core.impl.SurfaceConfig>
                val characteristicsCompat = combination.m
                // Every surface config's stream use case must be among the camera's available ones
                var available = false
                // Below API 33, where SCALER_AVAILABLE_STREAM_USE_CASES is not available, the
                // result stays false. It also stays false when the camera reports a null or empty
                // array.
                if (Build.VERSION.SDK_INT >= 33) {
                    val streamUseCases = characteristicsCompat.get(CameraCharacteristics.SCALER_AVAILABLE_STREAM_USE_CASES)
                    if (streamUseCases != null && streamUseCases.isNotEmpty()) {
                        // The reported array is copied into a set, so each config is checked with
                        // a hash lookup.
                        val streamUseCaseSet = HashSet<Long>()
                        for (streamUseCase in streamUseCases) {
                            streamUseCaseSet.add(streamUseCase)
                        }
                        // Each config's stream use case must be among the reported stream use cases.
                        available = surfaceConfigs.all { streamUseCaseSet.contains(it.streamUseCase.value) }
                    }
                }
                // Example: reported use cases {0, 1} with configs using 1 and 1 give true, while
                // adding a config with 3 gives false. An empty config list gives true whenever any
                // use case is reported, because all holds for no elements.
                available
            }
            22 -> {
                val vm = target as ProductListViewModel
                val model = argument as ProductBoxUiModel
                vm.favoriteManager.toggleFavorite(model)
            }
            23 -> {
                val composition = (target as t2.b_2).a
                val slotTable = composition.c
                var result: Any = emptyList<Any?>()
                // When composition.C is false, no search runs and the result stays an empty list.
                if (composition.C) {
                    // Find the first slot holding the argument, either directly or wrapped
                    val reader = slotTable.d()
                    var location: t2.g_2? = null
                    try {
                        var group = 0
                        // Groups are scanned from 0 up to slotTable.b. Within a group, the value
                        // from reader.n is checked before the indexed values, and the first hit
                        // ends the whole search, so a lower group always wins.
                        search@ while (group < slotTable.b) {
                            if (reader.l(group)) {
                                val value = reader.n(group)
                                // Matching uses identity, not equals, and also accepts a c2_2
                                // value whose a is the argument.
                                if (value === argument || (value as? c2_2)?.a === argument) {
                                    // A hit at the group level is recorded with a null index,
                                    // while a hit among the indexed values records its index.
                                    location = t2.g_2(group, null)
                                    break@search
                                }
                            }
                            val groups = reader.b
                            val dataStart = androidx.compose.runtime.i2_2.c(group, groups)
                            val next = group + 1
                            // The count is the entry at next*5+4 of the groups array, or reader.e
                            // when next is not below reader.c, minus this group's start. For
                            // example, a start of 10 and an end of 14 give indices 0 to 3; an end
                            // equal to the start gives no iterations.
                            val dataCount = (if (next < reader.c) groups[next * 5 + 4] else reader.e) - dataStart
                            for (index in 0 until dataCount) {
                                val value = reader.h(group, index)
                                if (value === argument || (value as? c2_2)?.a === argument) {
                                    location = t2.g_2(group, index)
                                    break@search
                                }
                            }
                            group = next
                        }
                    } finally {
                        reader.c()
                    }
                    // Without a match, the result stays the empty list. With one, the trace from
                    // that location is appended after the items of composition.D().
                    if (location != null) {
                        var trace: Any? = emptyList<Any?>()
                        // C is checked again before the second reader opens; if it is false, the
                        // trace stays empty and only composition.D() is returned.
                        if (composition.C) {
                            val traceReader = slotTable.d()
                            try {
                                trace = tt.e_2.r(traceReader, location.a, location.b)
                            } finally {
                                traceReader.c()
                            }
                        }
                        result = (composition.D() as Iterable<Any?>) + (trace as Collection<Any?>)
                    }
                }
                result
            }
            24 -> {
                val vm = target as ReturnOptionViewModel2
                val guidList = argument as ArrayList<String?>
                // The guid list, with nulls allowed, goes to the repository as given.
                vm.returnRepository.isAmountUpdateNeeded(guidList)
            }
            25 -> {
                val fragment = target as ReturnOptionFragment
                val savedData = argument as ShowDeleteAddressDialog
                // The dialog's address id and store code become a DeleteStore action on the
                // fragment's view model.
                fragment.viewModel.onAction(DeleteStore(savedData.addressId, savedData.storeCode))
            }
            26 -> {
                val fragment = target as ReturnOptionFragment
                val isHandOver = argument as OnNextReturnOptionClick
                // Only the click's button text is forwarded into the return click event.
                fragment.viewModel.onEvent(ReturnClickEvent(isHandOver.buttonText))
            }
            27 -> {
                val vm = target as ReturnOptionViewModel
                val orderNumber = argument as String
                // A missing customer id is sent as 0.
                vm.returnOptionRepository.getReturnOptions(vm.userSession.customerId ?: 0L, orderNumber)
            }
            28 -> {
                val holder = target as ConstraintViewHolder
                val bannerData = argument as ComponentUiModel
                // Only the component's first item is used, so an empty items list throws. The
                // position is the holder's adapter position at the moment of the click.
                holder.listener.onBannerClick(
                    bannerData.items[0] as ItemUiModel,
                    BannerItemType.BantBannerItem,
                    holder.bindingAdapterPosition,
                    ComponentKind.FIVE_BANNER
                )
            }
            else -> {
                val holder = target as ProductBoxViewHolder
                val model = argument as ProductBoxUiModel
                // The product box holder's click function receives the model unchanged.
                holder.onProductClick.invoke(model)
            }
        }
    }
}
