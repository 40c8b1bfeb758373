/*
 * Packs many unrelated two-argument callbacks into one Function2. The integer kind picks the
 * branch to run. The values captured when the callback is built sit in receiver and extra, and p1
 * and p2 are the arguments given at call time. Each branch casts those four values to the types it
 * expects, so a kind paired with values of other types fails with a ClassCastException when
 * invoked. Branches cover measuring, slot cleanup, form focus and text events, composable
 * re-invocation, scroll deltas, text selection menus, context collection and checkout address
 * updates, and the address branches return a new CheckoutState.
 */
package androidx.compose.foundation.lazy.layout

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.textclassifier.TextClassification
import androidx.compose.runtime.c2_2
import androidx.compose.runtime.j2_2
import androidx.compose.runtime.q2_2
import androidx.compose.runtime.u1_2
import androidx.compose.runtime.w2_2
import app.checkout6.AddressType
import app.checkout6.CheckoutState
import checkout.CheckoutViewModel
import com.lcw.feature.checkout.domain.model.address.AddressUiModel
import com.lcw.feature.checkout.domain.model.checkout.creditcard.CreditCardPaymentOptionUiModel
import com.lcw.feature.checkout.domain.model.checkout.loanbankselection.LoanBankUiModel
import com.lcw.feature.checkout.presentation.checkout.component.creditcard.CreditCardComponentView
import com.lcw.feature.precheckout.presentation.productdetail.image.compose.PhotoViewActivity
import com.lcw.uicomponent.edittext.LcwEmailEditText
import com.lcw.uicomponent.edittext.LcwPasswordEditText
import com.skydoves.balloon.Balloon
import contact.ContactFormUiState
import contact.ContactInfoFragment
import creditcard.CreditCardListener
import event.EmailEntered
import event.EmailErrorChanged
import event.ErrorMessageChanged
import event.PhoneNumberChanged
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import loanbank.LoanBankViewHolder
import app.contactform.LoginFragment

/**
 * kind is fixed at construction and chooses the branch in invoke; receiver and extra are kept as
 * given and cast only inside the chosen branch.
 */
class f0_2(
    val kind: Int,
    val receiver: Any?,
    val extra: Any?,
) : Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Any kind outside 0 through 19 reaches the final else branch, which treats the callback
        // as an address update driven by a CheckoutViewModel.
        return when (kind) {
            0 -> {
                val itemContentFactory = receiver as y_2
                val measurePolicy = extra as h0_2
                val measureScope = p1 as r3.j1_2
                val constraints = p2 as androidx.compose.ui.unit.Constraints
                // Wraps the content factory and the incoming measure scope in an i0_2 and passes
                // it, with the constraints' a_3 value, to the policy; the policy's result is
                // returned unchanged.
                measurePolicy.a(i0_2(itemContentFactory, measureScope), constraints.a_3)
            }
            1 -> {
                val rememberManager = receiver as sa.r_2
                val writer = extra as j2_2
                val slotIndex = p1 as Int
                // Dispatches on the runtime type of the slot value; a value of none of the three
                // listed types is ignored and the branch still yields Unit.
                when (p2) {
                    is androidx.compose.runtime.j_2 -> {
                        (rememberManager.f as k2.b_2).c(p2)
                    }
                    is c2_2 -> {
                        // A c2_2 whose a field is a q_2 is skipped entirely; any other c2_2 goes
                        // to v_2.f with the writer and slot index, then to the remember manager's
                        // i.
                        if (p2.a !is androidx.compose.runtime.q_2) {
                            androidx.compose.runtime.v_2.f(writer, slotIndex, p2)
                            rememberManager.i(p2)
                        }
                    }
                    is u1_2 -> {
                        // A u1_2 goes through the same v_2.f call, then its own d is called,
                        // without touching the remember manager.
                        androidx.compose.runtime.v_2.f(writer, slotIndex, p2)
                        p2.d()
                    }
                }
                Unit
            }
            2 -> {
                val binding = receiver as ContactInfoFragment
                val emailEditText = extra as LcwEmailEditText
                val view = p1 as View
                val hasFocus = p2 as Boolean
                // Events fire only when the field loses focus: first the entered email with the
                // shared form state, then the field's error text, in that order. A null error
                // becomes the text "null" through toString.
                if (!(hasFocus)) {
                    binding.getViewModel().onEvent(
                        EmailEntered(
                            emailEditText.text,
                            binding.getSharedViewModel().formState.current(),
                        )
                    )
                    binding.getViewModel().onEvent(
                        EmailErrorChanged(
                            emailEditText.error.toString()
                        )
                    )
                }
                Unit
            }
            3 -> {
                val binding = receiver as ContactInfoFragment
                val g = extra as ContactFormUiState
                val phoneNumber = p1 as String
                val isEmpty = p2 as Boolean
                // The area code comes from the form state captured when the callback was built,
                // not from any later state, while number and emptiness come from each call.
                binding.getViewModel().onEvent(
                    PhoneNumberChanged(
                        phoneNumber,
                        g.areaCode,
                        isEmpty
                    )
                )
                Unit
            }
            4 -> {
                val activity = receiver as PhotoViewActivity
                val modifier = extra as u2.p_2
                val composer = p1 as androidx.compose.runtime.Composer
                val changed = p2 as Int
                // Recomposes the activity's photo content with the captured modifier and the
                // composer passed in at call time.
                activity.renderPhotoContent(modifier, composer, androidx.compose.runtime.b_2.x(7))
                Unit
            }
            5 -> {
                // Passes the captured view and balloon plus the touched view and event to
                // Balloon.e and returns its result as the callback's result.
                Balloon.e(receiver as View, extra as Balloon, p1 as View, p2 as MotionEvent)
            }
            6 -> {
                val modifier = receiver as u2.p_2
                val content = extra as q2.d_2
                val composer = p1 as androidx.compose.runtime.Composer
                val changed = p2 as Int
                // Recomposes m_2.a with the captured modifier and content on the given composer.
                rv0.m_2.a(modifier, content, composer, androidx.compose.runtime.b_2.x(49))
                Unit
            }
            7 -> {
                val selectionManager = receiver as d2.c1_2
                val theme = extra as kotlinx.coroutines.CoroutineScope
                val menuBuilder = p1 as u1.a
                val context = p2 as Context
                // Reads the current Boolean held by the state in l; it is passed later to t1.c_2.a
                // as its third argument.
                val linkifyEnabled = (selectionManager.l as q2_2).value as Boolean
                // The selected text is n()'s b, and it is null whenever n() returns null.
                val selection: String? = selectionManager.n()?.b
                val range = selectionManager.v
                // Maps the selection from original to transformed text offsets.
                val intRange: e4.l0_2? = if (range != null) {
                    // The range is one Long: the upper 32 bits hold the first offset and the lower
                    // 32 bits the second. For example 0x0000000500000009 gives 5 and 9, and each
                    // is mapped through offsetMapping.o before being packed again.
                    val packedRange = range.a
                    val offsetMapping = selectionManager.b
                    e4.l0_2(
                        e4.d0_2.b(
                            offsetMapping.o((packedRange shr 32).toInt()),
                            offsetMapping.o((packedRange and 0xFFFFFFFFL).toInt())
                        )
                    )
                } else {
                    null
                }
                val composeImpl = selectionManager.i_2
                // The fallback menu filler is built up front and is invoked exactly once on every
                // path below.
                val legacyFunction = ch0.d_2(selectionManager, theme, context, 2)
                val compositionLocal: w2_2 = d2.t_2.a
                // The classification path needs API 28 or higher, a selection, a mapped range and
                // an implementation of type d2.r_2. Missing any one of these leads to the else
                // branch's plain menu.
                if (Build.VERSION.SDK_INT >= 28 && selection != null && intRange != null && composeImpl is d2.r_2) {
                    val selectedRange = intRange.a
                    val n0instance = composeImpl.h
                    val mv = composeImpl.e
                    var androidTextClassification: TextClassification? = null
                    // A cached classification is reused only if its range equals the mapped range
                    // and its text equals the selection. mv.b(null) is called whether or not the
                    // cache matched.
                    if (mv.g()) {
                        val cached = (composeImpl.g as q2_2).value as d2.q0_2?
                        androidTextClassification =
                            if (cached != null && e4.l0_2.b(selectedRange, cached.b) && selection == cached.a) {
                                cached.c
                            } else {
                                null
                            }
                        mv.b(null)
                    }
                    // With no usable classification, only the fallback items are added, and
                    // t1.c_2.a then runs after them.
                    if (androidTextClassification == null) {
                        legacyFunction.invoke(menuBuilder)
                    } else {
                        // The first action (index 0) is added before the fallback items. With no
                        // actions, one item at index -1 is added only if the classification has an
                        // icon or label and also an intent or click listener.
                        if (androidTextClassification.actions.isNotEmpty()) {
                            menuBuilder.a.a(v1.h_2(n0instance, androidTextClassification, 0))
                        } else if ((androidTextClassification.icon != null || !TextUtils.isEmpty(androidTextClassification.label)) &&
                            (androidTextClassification.intent != null || androidTextClassification.onClickListener != null)
                        ) {
                            menuBuilder.a.a(v1.h_2(n0instance, androidTextClassification, -1))
                        }

                        legacyFunction.invoke(menuBuilder)
                        val actions = androidTextClassification.actions
                        // Every action is passed to d2.n_2.t, but index 0 already has its item, so
                        // new items start at index 1. With three actions, items 1 and 2 follow the
                        // fallback items.
                        for (i in actions.indices) {
                            d2.n_2.t(actions[i])
                            if (i > 0) {
                                menuBuilder.a.a(v1.h_2(n0instance, androidTextClassification, i))
                            }
                        }
                    }
                    // Runs with the mapped range after all classification items, so anything it
                    // adds comes last.
                    t1.c_2.a(menuBuilder, context, linkifyEnabled, selection, intRange.a)
                } else {
                    legacyFunction.invoke(menuBuilder)
                    // Below API 28, or without a d2.r_2, the extra call still happens when both
                    // the selection and the mapped range exist.
                    if (selection != null && intRange != null) {
                        t1.c_2.a(menuBuilder, context, linkifyEnabled, selection, intRange.a)
                    }
                }
                Unit
            }
            8 -> {
                val modifier = receiver as u2.p_2
                val onClick = extra as gw0.c_2
                val composer = p1 as androidx.compose.runtime.Composer
                val changed = p2 as Int
                // Recomposes wt.c_2.a with the captured modifier and click handler on the given
                // composer.
                wt.c_2.a(modifier, onClick, composer, androidx.compose.runtime.b_2.x(1))
                Unit
            }
            9 -> {
                val textStyle = receiver as e4.m0
                val content = extra as q2.d_2
                val composer = p1 as androidx.compose.runtime.Composer
                val changed = p2 as Int
                // Recomposes g0_2.a with the captured text style and content.
                f2.g0_2.a(textStyle, content, composer, androidx.compose.runtime.b_2.x(1))
                Unit
            }
            10 -> {
                val rRequestPermissionViewHolder = receiver as LoanBankViewHolder
                val loanBankUiModel = extra as LoanBankUiModel
                val number: String = p1 as String
                val empty: Boolean = p2 as Boolean
                // Forwards the typed number and emptiness flag together with the bank model
                // captured for this holder.
                rRequestPermissionViewHolder.listener.onLoanBankTextChanged(number, empty, loanBankUiModel)
                Unit
            }
            11 -> {
                val owner = receiver as g1.e_2
                val content = extra as g1.c_2
                val composer = p1 as androidx.compose.runtime.Composer
                val changed = p2 as Int
                // Asks the captured owner to compose the captured content with the incoming
                // composer.
                owner.a(content, composer, androidx.compose.runtime.b_2.x(1))
                Unit
            }
            12 -> {
                val componentView = receiver as CreditCardComponentView
                val listener = extra as CreditCardListener
                val selectedCardUiModel = p1 as CreditCardPaymentOptionUiModel
                // The position may be null; it is passed on as is with the component, listener and
                // chosen option.
                val position = p2 as Int?
                CreditCardComponentView.onPaymentOptionSelected(componentView, listener, selectedCardUiModel, position)
                Unit
            }
            13 -> {
                val previousValue = receiver as Ref.FloatRef
                val scrollScope = extra as n1.p_2
                val value = p1 as Float
                val velocity = p2 as Float
                // Only the change since the last call goes to the scroll scope. The stored value
                // advances by what was consumed, not by the full change. For example, a previous
                // value of 10 and a value of 25 ask for 15; if 12 is consumed the stored value
                // becomes 22, and a second call with 25 asks for 3.
                val smartenedGap = value - previousValue.element
                val consumedScroll = scrollScope.b.a(smartenedGap)
                previousValue.element += consumedScroll
                Unit
            }
            14 -> {
                val binding = receiver as LoginFragment
                val emailEditText = extra as LcwEmailEditText
                val view = p1 as View
                val hasFocus = p2 as Boolean
                // On focus loss only the email field's error text is sent; the entered email
                // itself is not.
                if (!(hasFocus)) {
                    binding.getViewModel().onEvent(
                        ErrorMessageChanged(emailEditText.error.toString())
                    )
                }
                Unit
            }
            15 -> {
                val binding = receiver as LoginFragment
                val passwordEditText = extra as LcwPasswordEditText
                val view = p1 as View
                val hasFocus = p2 as Boolean
                // Same as the email case: leaving the password field sends its current error text,
                // or "null" when it has none.
                if (!(hasFocus)) {
                    binding.getViewModel().onEvent(
                        ErrorMessageChanged(passwordEditText.error.toString())
                    )
                }
                Unit
            }
            16 -> {
                // Collects each context element into the array at the next index.
                val elements = receiver as Array<CoroutineContext?>
                val index = extra as Ref.IntRef
                val accumulator = p1 as Unit
                val element = p2 as CoroutineContext.Element
                // The post-increment writes at the current index and then advances it. The array
                // must therefore have room for every element visited, or an
                // ArrayIndexOutOfBoundsException is thrown.
                elements[index.element++] = element
                Unit
            }
            17 -> {
                val state = receiver as v1.g_2
                val content = extra as v1.c_2
                val composer = p1 as androidx.compose.runtime.Composer
                val changed = p2 as Int
                // Recomposes l_2.a with the captured state and content on the given composer.
                x1.l_2.a(state, content, composer, androidx.compose.runtime.b_2.x(1))
                Unit
            }
            18 -> {
                val painter = receiver as x1.r_2
                val drawable = extra as Drawable
                val composer = p1 as androidx.compose.runtime.Composer
                val changed = p2 as Int
                // Has the captured painter compose the drawable with the incoming composer.
                painter.a(drawable, composer, androidx.compose.runtime.b_2.x(49))
                Unit
            }
            19 -> {
                val addressType = receiver as AddressType
                val uiModel = extra as AddressUiModel
                val currentState = p1 as CheckoutState
                val index = p2 as Int
                val sections = currentState.sections
                // Replaces the entry whose id equals the edited address's id and keeps the list
                // order. If no id matches, the entries stay the same.
                val addresses = currentState.shippingAddresses.map {
                    if (it.id == uiModel.id) uiModel else it
                }
                // Ordinal 1 points the invoice id at the edited address and keeps the shipping id.
                // Ordinals 0 and 2 point the shipping id at it and keep the invoice id.
                val (shippingAddressId, invoiceAddressId) = when (addressType.ordinal) {
                    1 -> Pair(currentState.shippingAddressId, uiModel.id)
                    0, 2 -> Pair(uiModel.id, currentState.invoiceAddressId)
                    else -> throw NoWhenBranchMatchedException()
                }
                // The new sections are the first index entries followed by the updated section at
                // position index. For index 2 that is three entries, whatever the original size.
                currentState.copy(
                    sections = sections.take(index) + sections[index].copy(
                        addresses = CheckoutViewModel.replaceAddress(sections[index].addresses, uiModel, addressType)
                    ),
                    shippingAddressId = shippingAddressId,
                    invoiceAddressId = invoiceAddressId,
                    shippingAddresses = addresses,
                )
            }
            else -> {
                val viewModel = receiver as CheckoutViewModel
                val uiModel = extra as AddressUiModel
                val currentState = p1 as CheckoutState
                val index = p2 as Int
                val sections = currentState.sections
                // When index is below the size, the first index sections are kept. The section at
                // index then gets its address replaced as ShippingAddress when the type text is
                // SHIPPING_ADDRESS, and as InvoiceAddress otherwise.
                val previousSections = if (index < sections.size) sections.subList(0, index) else sections
                val updatedSections = previousSections + sections[index].copy(
                    addresses = CheckoutViewModel.replaceAddress(
                        sections[index].addresses,
                        uiModel,
                        if (uiModel.addressType == "SHIPPING_ADDRESS") AddressType.ShippingAddress else AddressType.InvoiceAddress
                    )
                )
                // An individual billing address sets only the invoice id and invoice list, leaves
                // the shipping fields untouched and resets sheetOffset to 0.
                if (uiModel.addressType == "INDIVIDUAL_BILLING_ADDRESS") {
                    currentState.copy(
                        sections = updatedSections,
                        invoiceAddressId = uiModel.id,
                        infoMessage = "",
                        invoiceAddresses = arrayListOf(uiModel),
                        sheetOffset = 0.0F,
                    )
                } else if (uiModel.addressTypeId == 30L) {
                    // When addressTypeId equals 30 the address becomes the shipping one. It also
                    // becomes the invoice one unless the view model's current UI state marks the
                    // invoice address as separate, in which case the invoice id is set to -1.
                    currentState.copy(
                        sections = updatedSections,
                        shippingAddressId = uiModel.id,
                        invoiceAddressId = if (!viewModel.uiState.value.isInvoiceAddressSeparate) uiModel.id else -1L,
                        infoMessage = "",
                        shippingAddresses = arrayListOf(uiModel),
                        sheetOffset = 0.0F,
                    )
                } else {
                    // Any other address becomes both the shipping and the invoice address, and the
                    // shipping list is replaced by a list holding only it.
                    currentState.copy(
                        sections = updatedSections,
                        shippingAddressId = uiModel.id,
                        invoiceAddressId = uiModel.id,
                        infoMessage = "",
                        shippingAddresses = arrayListOf(uiModel),
                        sheetOffset = 0.0F,
                    )
                }
            }
        }
    }

    /**
     * Takes receiver and extra first and kind last, and passes those three to the primary
     * constructor.
     */
    constructor(
        receiver: Any?,
        extra: Any?,
        flags: Int,
        kind: Int,
    ) : this(
        kind = kind,
        receiver = receiver,
        extra = extra
    )

    /**
     * Builds a kind 19 callback with the address type as receiver and the edited address as extra,
     * to be invoked with a CheckoutState and a section index.
     */
    constructor(
        uiModelIndex: AddressType,
        uiModel: AddressUiModel,
        viewModel: CheckoutViewModel,
    ) : this(
        kind = 19,
        receiver = uiModelIndex,
        extra = uiModel
    )
}
