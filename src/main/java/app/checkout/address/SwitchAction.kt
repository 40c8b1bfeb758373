/*
 * Packs many different deferred operations into one function object: a constructor stores a case
 * number and three untyped arguments, and invoke casts them back to the types its branch expects
 * and runs that branch. The branches build billing and address requests, wrap repository calls in
 * coroutine flow pipelines, handle RecyclerView selection and favourite clicks, work with Compose
 * runtime and lazy-list objects, clean OkHttp certificate chains and show a spotlight hint. The
 * four fields are set once by a constructor and never reassigned, so each invoke reads the same
 * arguments. A caller must pair every case number with arguments of exactly the types that branch
 * casts to, or invoke fails with a ClassCastException. The file-level suppressions let the Compose
 * branches use members that are otherwise invisible outside their module.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.checkout.address

import android.animation.ValueAnimator
import android.os.Parcelable

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.f2_2
import androidx.compose.runtime.j2_2
import androidx.compose.runtime.t2_2
import androidx.recyclerview.widget.RecyclerView

import addressform.AddressFormViewModel

import base.BaseViewModel

import bindings.SizeComponentBinding

import com.lcw.feature.checkout.domain.model.address.AddressUiModel
import com.lcw.feature.checkout.domain.model.address.LocationEntityUiModel
import com.lcw.feature.checkout.domain.model.basket.GiftBoxUiModel
import com.lcw.feature.checkout.domain.model.basket.PromotionGiftProductsUiModel
import com.lcw.feature.checkout.domain.model.basket.ordersummary.OrderSummaryItemUiModel
import com.lcw.feature.checkout.domain.model.basket.wishlist.ThankYouNoteUiModel
import com.lcw.feature.checkout.presentation.orderdetail.orderreturn.completereturn.component.cargo.CargoComponentView
import com.lcw.feature.checkout.presentation.orderdetail.orderreturn.completereturn.model.CargoInfoUiModel
import com.lcw.feature.favorite.domain.model.favorite.ui.FavoriteListSortItemUiModel
import com.lcw.feature.precheckout.presentation.commentsummary.commentfilter.model.FilterNavigationUiModel
import com.lcw.feature.product.domain.model.product.ProductItemUiModel
import com.lcw.widget.LcwFrameLayout
import com.lcw.widget.LcwImageView
import com.belrator.android.R

import comments.CommentSummaryState
import app.comments.CommentSummaryViewModel

import contactform.ContactFormFields
import contactform.ContactFormSubjects
import contactform.ContactFormViewModel

import comment.ui.filter.dpToPx
import extensions.orFalse

import favorites.ui.FavoritesViewModel

import app.callbacks.y1_2

import intents.callPhone

import java.io.Serializable
import java.security.cert.Certificate
import kotlinx.coroutines.flow.flowOn

import location.LocationSelectionViewModel

import numbers.orZero

import okhttp3.Address
import okhttp3.CertificatePinner
import okhttp3.Handshake
import okhttp3.MultipartBody
import okhttp3.RequestBody

import orderreturn.ReturnViewModel

import spotlight.SpotlightPosition
import spotlight.showSpotlight

import t3.f1_2

/**
 * Deferred action whose branch is chosen by [caseIndex]; the three captured
 * arguments are interpreted by the selected branch.
 */
class SwitchAction : () -> Any? {
    /**
     * Selects the branch in invoke; 0 to 28 have their own branches and any other value falls
     * through to the final else branch.
     */
    @JvmField
    val caseIndex: Int

    /**
     * The three argument fields are typed Any? so that one class can carry the differing arguments
     * of every branch; their meaning depends entirely on caseIndex.
     */
    @JvmField
    val firstArg: Any?

    @JvmField
    val secondArg: Any?

    @JvmField
    val thirdArg: Any?

    constructor(caseIndex: Int, model: Parcelable?, adapter: RecyclerView.Adapter<*>?, viewHolder: RecyclerView.ViewHolder?, ignored: Boolean) {
        // The caseIndex is taken from the caller, so this constructor can feed any branch whose
        // arguments are an adapter, a view holder and a Parcelable model.
        this.caseIndex = caseIndex
        // The stored order is not the parameter order: the adapter goes into firstArg, the view
        // holder into secondArg and the model into thirdArg. The trailing Boolean is accepted but
        // never stored.
        firstArg = adapter
        secondArg = viewHolder
        thirdArg = model
    }

    /**
     * Builds an action bound to branch 2; the fourth parameter is accepted but never stored.
     */
    constructor(
        composition: androidx.compose.runtime.u_2?,
        content: j2.a?,
        compositionData: f2_2?,
        ignored: androidx.compose.runtime.d1_2?,
    ) {
        caseIndex = 2
        firstArg = composition
        secondArg = content
        thirdArg = compositionData
    }

    /**
     * General-purpose constructor that stores the three arguments in the order given; most
     * branches rely on it.
     */
    constructor(firstArg: Any?, secondArg: Any?, thirdArg: Any?, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.thirdArg = thirdArg
    }

    /**
     * The parameter list gives thirdArg before secondArg, so a caller must pass the Serializable
     * value third for it to land in secondArg.
     */
    constructor(viewModel: BaseViewModel?, thirdArg: Any?, secondArg: Serializable?, caseIndex: Int) {
        this.caseIndex = caseIndex
        firstArg = viewModel
        this.thirdArg = thirdArg
        this.secondArg = secondArg
    }

    /**
     * Dispatches on caseIndex and returns the branch's result: a mapped list, a request, a flow, a
     * provider, a certificate list, or Unit for branches that only change views.
     */
    override fun invoke(): Any? =
        @Suppress("UNCHECKED_CAST")
        when (caseIndex) {
            // Branch 0 picks a billing-address type from the location list and has the view
            // model's mapper convert the list, with the customer id as parent location id.
            0 -> {
                val viewModel = firstArg as BillingAddressViewModel
                val locationList = secondArg as ArrayList<LocationEntityUiModel>
                val customerId = thirdArg as Long?
                val mapper = viewModel.locationMapper

                // Any location with entity id 221 makes this a company billing address
                var locationType = ""
                // An empty list skips the search entirely and always yields the individual type,
                // so a company type needs at least one matching entry.
                if (locationList.isNotEmpty()) {
                    val specialLocation = locationList.find { it.addressEntityTypeId == 221L }
                    locationType = if (specialLocation != null) {
                        "COMPANY_BILLING_ADDRESS"
                    } else {
                        "INDIVIDUAL_BILLING_ADDRESS"
                    }
                } else {
                    locationType = "INDIVIDUAL_BILLING_ADDRESS"
                }

                // Named arguments are used, so only the billing address type and parent location
                // id are set explicitly; any other mapper parameters keep their defaults.
                mapper.map(locationList, billingAddressType = locationType, parentLocationId = customerId)
            }

            // Branch 1 builds an address request from view-model fields; secondArg and thirdArg
            // carry the two candidate customer ids.
            1 -> {
                val viewModel = firstArg as BillingAddressViewModel
                val customerId = thirdArg as Long?
                val primaryCustomerId = secondArg as Long?
                val requestFactory = viewModel.addressRequestFactory
                // orZero turns a missing type id into 0, so the request factory always receives a
                // number.
                val type = viewModel.typeId.orZero()
                val email = viewModel.email
                // A null flag counts as false, so the primary customer id is used unless
                // shouldUseCustomerId is explicitly true.
                val shouldUseCustomerId = viewModel.shouldUseCustomerId.orFalse()

                // The id chosen by the flag goes in the third position; for example, with the flag
                // false, customerId 7 and primaryCustomerId 3, the factory gets 7 and then 3. A
                // null email is replaced by an empty string.
                requestFactory.create(
                    type,
                    customerId,
                    if (shouldUseCustomerId) customerId else primaryCustomerId,
                    email ?: "",
                    false,
                    null
                )
            }

            // Branch 2 temporarily swaps several fields of the composition and its M object,
            // saving each previous value first so the finally block can put it back.
            2 -> {
                val composition = firstArg as androidx.compose.runtime.u_2
                val content = secondArg as j2.a
                val compositionData = thirdArg as f2_2

                // The old value of writer.b is kept in previousContent before content replaces it;
                // the same save-then-set order is used for G, o, v and e below.
                val writer = composition.M
                val previousContent = writer.b
                writer.b = content

                val previousComposer = composition.G
                val previousInvalid = composition.o
                val previousSkipping = composition.v

                composition.o = null
                composition.v = null
                composition.G = compositionData
                val previousForceRecomposeScopes = writer.e
                // Every field changed above or inside this try is restored in the finally block,
                // in whatever way the block exits, so the composition is left as it was found.
                try {
                    writer.e = false

                    throw NullPointerException()
                } finally {
                    writer.b = previousContent
                    composition.G = previousComposer
                    composition.o = previousInvalid
                    composition.v = previousSkipping
                    writer.e = previousForceRecomposeScopes
                }
            }

            // Branch 3 runs an upload of the multipart part and request body through the view
            // model's repository and returns the resulting flow.
            3 -> {
                val viewModel = firstArg as uploads.UploadViewModel
                val part = secondArg as MultipartBody.Part
                val body = thirdArg as RequestBody
                val repository = viewModel.repository
                // The block gets the repository, part and body; the flow built from it is combined
                // below with start, completion and error helpers.
                val uploadFlow = vw0.k_2(uploaddata.UploadBlock(repository, part, body, null))
                val dispatcher = repository.dispatcher

                    // The three helpers all receive the same trailing number (3 here). flowOn
                    // makes the upstream stages run on the repository's dispatcher while
                    // collection stays in the collector's context.
                    vw0.q_2(
                        vw0.s_2(
                            vw0.s_2(
                                app.flow.FlowStartAction(
                                    2,
                                    null,
                                    3
                                ),
                                uploadFlow
                            ),
                            app.flow.FlowCompletionAction(
                                3,
                                null,
                                2
                            )
                        ),
                        app.flow.ErrorEmitter(
                            3,
                            null,
                            2
                        )
                    ).flowOn(dispatcher)
            }

            // Branch 4 fetches a page of comments using paging, rating and sort values from the
            // current UI state plus the optional filter flags.
            4 -> {
                val viewModel = firstArg as CommentSummaryViewModel
                val filters = secondArg as FilterNavigationUiModel?
                val brandCategoryId = thirdArg as Long?
                val commentsRepository = viewModel.commentsRepository
                val currentState = viewModel.uiState
                // The UI state value is cast to CommentSummaryState on each read, so the state
                // object must be of that type or the cast fails.
                val pageIndex = (currentState.value as CommentSummaryState).pageIndex
                val pageSize = (currentState.value as CommentSummaryState).pageSize
                val selectedRatings = (currentState.value as CommentSummaryState).selectedRatings
                val sortOptions = (currentState.value as CommentSummaryState).sortOptions
                // When filters is null, both the photo and purchase flags are passed as null
                // rather than false.
                val showOnlyWithPhotos = filters?.showOnlyWithPhotos
                val languageId = viewModel.languageProvider.getLanguageId()
                val showOnlyPurchased = filters?.showOnlyPurchased

                // The third argument is always true in this call; the brand category id from
                // thirdArg may be null.
                commentsRepository.getComments(
                    pageIndex,
                    pageSize,
                    true,
                    brandCategoryId,
                    selectedRatings,
                    sortOptions,
                    showOnlyWithPhotos,
                    languageId,
                    showOnlyPurchased
                )
            }

            // Branch 5 starts a verification request for the given email and customer id and
            // returns it as a dispatcher-bound flow.
            5 -> {
                val viewModel = firstArg as verification.CodeVerificationViewModel
                val customerId = secondArg as String
                val email = thirdArg as String
                val repository = viewModel.verificationRepository
                // Arguments reach RequestBlocks as repository, email, customerId, the reverse of
                // how they were read from the fields, and the last number 5 picks its variant.
                val verifyBeginResult = vw0.k_2(requests.RequestBlocks(repository, email, customerId, null, 5))
                // The dispatcher is cast explicitly because flowOn needs a CoroutineDispatcher.
                val dispatcher = repository.dispatcher as kotlinx.coroutines.CoroutineDispatcher

                    // Same pipeline shape as branch 3, with 14 as the shared trailing number for
                    // the three helpers.
                    vw0.q_2(
                        vw0.s_2(
                            vw0.s_2(
                                app.flow.FlowStartAction(
                                    2,
                                    null,
                                    14
                                ),
                                verifyBeginResult
                            ),
                            app.flow.FlowCompletionAction(
                                3, null, 14
                            )
                        ),
                        app.flow.ErrorEmitter(
                            3,
                            null,
                            14
                        )
                    ).flowOn(dispatcher)
            }

            // Branch 6 maps locations for the location-selection screen, passing the view model's
            // type id as-is.
            6 -> {
                val viewModel = firstArg as LocationSelectionViewModel
                val locationList = secondArg as ArrayList<LocationEntityUiModel>
                // Read as a nullable Long, so a missing id is allowed here.
                val customerId = thirdArg as Long?
                val mapper = viewModel.locationMapper
                val type = viewModel.typeId

                // The parent code is the id's decimal text, for example 42 gives "42"; a null id
                // passes null.
                mapper.map(
                    locationList,
                    type,
                    parentLocationCode = customerId?.toString()
                )
            }

            // Branch 7 handles a favourite tap on a product row: the icon is set first, then the
            // adapter is told about the click.
            7 -> {
                val holder = firstArg as product.sheet.ProductViewHolder
                val adapter = secondArg as productlist.ProductAdapter
                // The icon is picked from isFavorite as read before onFavoriteClick runs, so a
                // product that was a favourite at tap time gets the unselected drawable.
                val productImageUiModel = thirdArg as ProductItemUiModel
                (holder.binding.favoriteButton as LcwImageView).setImageResource(
                    if (adapter.isFavorite(productImageUiModel.productId)) R.drawable.ic_new_unselected_fav_32dp
                    else R.drawable.ic_new_selected_fav_32dp
                )
                // adapterPosition is read at tap time, so the reported position follows the
                // holder's current place in the list.
                adapter.onFavoriteClick(productImageUiModel, holder.adapterPosition)
                Unit
            }

            // Branch 8 sends a customer update built from the view model's destination data plus
            // the customer id and email carried in the arguments.
            8 -> {
                val viewModel = firstArg as app.phoneverification.PhoneVerificationViewModel
                val customerId = secondArg as String
                val email = thirdArg as String
                val repository = viewModel.repository
                val userInfo = viewModel.destination
                val email1 = userInfo.email
                val firstName = userInfo.firstName
                val lastName = userInfo.lastName
                // The request type from the destination is forwarded unchanged.
                val updateCustomerBeginRequestType =
                    userInfo.updateCustomerBeginRequestType

                val dateOfBirth = userInfo.dateOfBirth
                // Dots in the birth date become slashes, so "a.b.c" is sent as "a/b/c"; an empty
                // date stays empty.
                val formattedDate =
                    if (dateOfBirth.isNotEmpty()) dateOfBirth.replace(".", "/") else ""
                val languageId = userInfo.languageId
                // email1 and email2 hold the same destination email; they fill two separate
                // parameters of updateCustomer.
                val email2 = userInfo.email

                val isEmailConfirmed = userInfo.isEmailConfirmed
                // Besides the destination email values, the email from thirdArg is also passed;
                // the three false literals are fixed for every call from this branch.
                val result = repository.updateCustomer(
                    email1, firstName, lastName, customerId, email, isEmailConfirmed,
                    false, false, updateCustomerBeginRequestType, false,
                    formattedDate, languageId, email2
                )
                result
            }

            // Branch 9 dials the cargo company's phone number and then closes the sheet.
            9 -> {
                val cargoComponentView = firstArg as CargoComponentView
                val cargoInfo = secondArg as CargoInfoUiModel
                val uiBuilder = thirdArg as cargo.CargoInfoSheet

                // The context comes from the component's root view, so the view must be attached
                // to a context at tap time.
                val context = cargoComponentView.rootView.context
                callPhone(context, cargoInfo.phoneNumber)
                // The sheet is closed only after callPhone returns, so it stays open if callPhone
                // throws.
                uiBuilder.close()
                Unit
            }

            // Branch 10 renames a saved filter from filterName to newFilterName and returns the
            // request flow.
            10 -> {
                val viewModel = firstArg as app.savedfilters.SavedFiltersViewModel
                val filterName = secondArg as String
                val newFilterName = thirdArg as String

                val repository = viewModel.repository
                // The trailing 8 selects the RequestBlocks variant used for renaming.
                val renameFlow = vw0.k_2(requests.RequestBlocks(repository, filterName, newFilterName, null, 8))

                    // Same pipeline shape as branch 3, with 11 as the shared trailing number, and
                    // flowOn taking the repository's dispatcher directly.
                    vw0.q_2(
                        vw0.s_2(
                            vw0.s_2(
                                app.flow.FlowStartAction(
                                    2,
                                    null,
                                    11
                                ),
                                renameFlow
                            ),
                            app.flow.FlowCompletionAction(
                                3,
                                null,
                                11
                            )
                        ),
                        app.flow.ErrorEmitter(
                            3, null, 11
                        )
                    ).flowOn(repository.dispatcher)
            }

            // Branch 11 clears finished entries from the end of the node's request queue, may
            // reset node.u, and stores the result of C0 in boundsRef.e.
            11 -> {
                val node = firstArg as h1.g_2
                val boundsRef = secondArg as y1_2
                val request = thirdArg as h1.c_2
                // node.s is read once, but its b vector is read again on each pass, so the loop
                // always sees the current vector.
                val requestQueue = node.s
                // Each pass looks at the last entry: the loop stops when the vector is empty, or
                // when the entry's bounds are non-null and E0 rejects them; otherwise the entry is
                // taken off with l and its waiting continuation resumed.
                while (true) {
                    val vector = requestQueue.b as k2.b_2
                    var size = vector.c
                    // With size 3 the entry at index 2 is checked; after it is handled, the next
                    // pass checks index 1.
                    if (size == 0) break
                    if (size == 0) throw NoSuchElementException("MutableVector is empty.")
                    size--
                    val bounds = (vector.a[size] as h1.f_2).a_3.invoke() as a3.c_2?
                    if (if (bounds == null) false else !node.E0(bounds, node.w)) break
                    // The entry is fetched with l using the last index, c - 1, which is the same
                    // entry whose bounds were just checked.
                    val pending = requestQueue.b as k2.b_2
                    (pending.l(pending.c - 1) as h1.f_2).b.resumeWith(Result.success(Unit))
                }
                // u is cleared only when D0 returns non-null bounds that E0 accepts; null bounds
                // leave it set.
                if (node.u) {
                    val currentBounds = node.D0()
                    if (currentBounds != null && node.E0(currentBounds, node.w)) {
                        node.u = false
                    }
                }
                // C0 runs after the queue has been trimmed, and its result is stored in the
                // caller-supplied holder's e field, not returned.
                boundsRef.e = h1.g_2.C0(node, request)
                Unit
            }

            // Branch 12 asks the address repository for addresses and returns them as a guarded,
            // dispatcher-bound flow.
            12 -> {
                val viewModel = firstArg as AddressFormViewModel
                val customerId = thirdArg as Long?
                val primaryCustomerId = secondArg as Long?
                val repository = viewModel.useCases.addressRepository
                // The type comes from getAddressType and the default address id from
                // defaultAddress, both read when the branch runs.
                val type = viewModel.getAddressType()
                val defaultAddress = viewModel.defaultAddress
                val defaultAddressId = defaultAddress.addressId
                // t2_2 gets repository, customerId, primaryCustomerId, type and the default
                // address id; the trailing 1 picks its variant.
                val addressFlow = vw0.k_2(
                    t2_2(repository, customerId, primaryCustomerId, type, defaultAddressId, null, 1)
                )
                val dispatcher = repository.dispatcher
                // Same pipeline shape as branch 3 with 28 as the shared number, assembled first
                // and moved onto the dispatcher on the next line.
                val guardedFlow = vw0.q_2(
                    vw0.s_2(
                        vw0.s_2(
                            app.flow.FlowStartAction(
                                2, null, 28
                            ),
                            addressFlow
                        ),
                        app.flow.FlowCompletionAction(
                            3,
                            null,
                            28
                        )
                    ),
                    app.flow.ErrorEmitter(
                        3,
                        null,
                        28
                    )
                )

                guardedFlow.flowOn(dispatcher)
            }

            // Branch 13 loads order details for a sale document, passing null in the middle
            // position and the selected item list last.
            13 -> {
                val viewModel = firstArg as orderdetail.OrderDetailViewModel
                val saleDocumentNumber = thirdArg as String
                val selectedItems = secondArg as ArrayList<String>

                viewModel.repository.load(saleDocumentNumber, null, selectedItems)
            }

            // Branch 14 sends the contact form; the four subject name and code pairs and the
            // message, order number and attachment come from the same places in both paths.
            14 -> {
                val viewModel = firstArg as ContactFormViewModel
                val fields = secondArg as ContactFormFields
                val subjects = thirdArg as ContactFormSubjects
                val session = viewModel.userSession

                val sendFlow =
                    if (session.isLoggedIn()) {
                        val firstName = session.currentUser().firstName
                        val lastName = session.currentUser().lastName
                        val email = session.currentUser().email
                        val phoneNumber = session.currentUser().phoneNumber
                        // currentUser() is called four times above; each value is read by its own
                        // call.
                        viewModel.formSender.send(
                            subjects.topic.name,
                            subjects.topic.code,
                            subjects.caseType.name,
                            subjects.caseType.code,
                            subjects.subCaseType.name,
                            subjects.subCaseType.code,
                            fields.message,
                            email,
                            phoneNumber,
                            firstName,
                            lastName,
                            fields.orderNumber,
                            "2",
                            fields.attachment
                        )
                    } else {
                        // For a guest, name, email and phone come from the form fields; the fixed
                        // "2" is passed in both paths.
                        viewModel.formSender.send(
                            subjects.topic.name,
                            subjects.topic.code,
                            subjects.caseType.name,
                            subjects.caseType.code,
                            subjects.subCaseType.name,
                            subjects.subCaseType.code,
                            fields.message,
                            fields.email,
                            fields.phoneNumber,
                            fields.firstName,
                            fields.lastName,
                            fields.orderNumber,
                            "2",
                            fields.attachment
                        )
                    }

                sendFlow
            }

            // Branch 15 loads contact-form subjects for a topic code and case type code and
            // returns them as a flow.
            15 -> {
                val viewModel = firstArg as ContactFormViewModel
                val topicCode = secondArg as String
                val caseTypeCode = thirdArg as String

                val repository = viewModel.subjectRepository
                // The trailing 9 selects the RequestBlocks variant used for subjects.
                val subjectFlow = vw0.k_2(requests.RequestBlocks(repository, topicCode, caseTypeCode, null, 9))
                val dispatcher = repository.dispatcher as kotlinx.coroutines.CoroutineDispatcher

                    // Same pipeline shape as branch 3, with 16 as the shared trailing number.
                    vw0.q_2(
                        vw0.s_2(
                            vw0.s_2(
                                app.flow.FlowStartAction(
                                    2, null, 16
                                ),
                                subjectFlow
                            ),
                            app.flow.FlowCompletionAction(
                                3, null, 16
                            )
                        ),
                        app.flow.ErrorEmitter(
                            3,
                            null,
                            16
                        )
                    ).flowOn(dispatcher)
            }

            // Branch 16 moves the gift-box selection to the tapped row and reports the chosen box.
            16 -> {
                val adapter = firstArg as app.checkout.basket.GiftBoxAdapter
                val holder = secondArg as app.checkout.basket.GiftViewHolder
                val giftBox = thirdArg as GiftBoxUiModel

                // The old position is saved before it is overwritten, so both the old and new rows
                // can be redrawn.
                val oldSelectedPosition = adapter.selectedPosition
                adapter.selectedPosition = holder.bindingAdapterPosition
                // Both rows are notified so the old one loses its selected look and the new one
                // gains it. Unlike branches 28 and else, the old position is not checked for -1
                // first.
                adapter.notifyItemChanged(oldSelectedPosition)
                adapter.notifyItemChanged(adapter.selectedPosition)
                // The callback gets the product id and title of the box bound to this row.
                adapter.onGiftBoxSelected(giftBox.productId, giftBox.title)
                Unit
            }

            // Branch 17 expands or collapses an order-summary detail area with a 500 ms height
            // animation and rotates the arrow.
            17 -> {
                val orderSummaryItemUiModel = firstArg as OrderSummaryItemUiModel
                val viewHolder = secondArg as basket.OrderSummaryViewHolder
                val adapter = thirdArg as app.checkout.basket.OrderSummaryAdapter
                // The target height is 20 plus 28 per detail line; for 3 lines that is 20 + 84 =
                // 104, converted by dpToPx only when the animation is built.
                val layoutHeight = 20 + (orderSummaryItemUiModel.detail.lines.size * 28)
                val binding = viewHolder.binding
                val layoutOrderVolume = binding.layoutOrderVolume as LcwFrameLayout
                val imageViewArrow = binding.imageViewArrow as LcwImageView
                val currentHeight = layoutOrderVolume.height
                // The area counts as collapsed, and so expands, while its current height is below
                // the target value; otherwise it collapses.
                val isExpanding = currentHeight < layoutHeight

                // Expanding animates from 0 up to the converted target and turns the arrow to 180
                // degrees; collapsing animates from the current height down to 0 and turns it back
                // to 0.
                val animation = if (isExpanding) {
                    imageViewArrow.rotation = 180f
                    ValueAnimator.ofInt(
                        0, dpToPx(layoutHeight)
                    )
                } else {
                    imageViewArrow.rotation = 0f
                    ValueAnimator.ofInt(
                        currentHeight, 0
                    )
                }

                // The update listener is built with the animated layout and the number 5, which
                // picks its variant.
                animation.addUpdateListener(
                    animators.AnimatorUpdateListeners(
                        layoutOrderVolume,
                        5
                    )
                )
                animation.duration = 500L
                // The end listener receives the starting height, the target and the layout.
                animation.addListener(
                    animations.HeightAnimatorListener(
                        currentHeight,
                        layoutHeight,
                        layoutOrderVolume
                    )
                )
                animation.start()

                // The adapter gets the target value when expanding and 0 when collapsing;
                // onExpanded is optional and is called only on expand.
                adapter.onHeightChanged(if (isExpanding) layoutHeight else 0)
                if (isExpanding) {
                    adapter.onExpanded?.invoke()
                }
                Unit
            }

            // Branch 18 reports a favourite tap on a promotion gift item and then sets the icon
            // from the favourite state read after that report.
            18 -> {
                val adapter = firstArg as app.checkout.basket.PromotionGiftAdapter
                val item = secondArg as PromotionGiftProductsUiModel
                val holder = thirdArg as basket.PromotionGiftViewHolder
                adapter.onFavoriteClick(item, holder.adapterPosition)

                // The state is read after onFavoriteClick, the reverse of branch 7's order, so the
                // icon reflects whatever state the click left behind.
                val isFavorite = adapter.favoriteChecker.isFavorite(item.productId)
                val binding = holder.binding
                val imageView = binding.favoriteIcon as LcwImageView

                val resId: Int
                // A product that is not a favourite gets ic_favorite_common; a favourite gets
                // ic_unfavorite_common.
                resId = if (!isFavorite) {
                    R.drawable.ic_favorite_common
                } else {
                    R.drawable.ic_unfavorite_common
                }

                imageView.setImageResource(resId)
            }

            // Branch 19 builds a list from writer j2_2 and the changes object, optionally moving
            // the writer to an anchor first.
            19 -> {
                val anchor = firstArg as androidx.compose.runtime.a?
                val writer = secondArg as j2_2
                val changes = thirdArg as j2.j0_2

                // With a non-null anchor, c gives a position and a receives that position minus
                // writer.t; with a null anchor the writer is not moved.
                if (anchor != null) {
                    val pos = writer.c(anchor)
                    writer.a(pos - writer.t)
                }

                // tt.e_2.b is called with the writer and its t value; its last element, if any,
                // supplies num.
                val list = tt.e_2.b(writer, null, writer.t, null)

                val frame = list.lastOrNull() as t2.a?
                val num = frame?.a
                // num may be null when the list is empty or its last frame has a null a.
                val list2 = changes.t(num)

                // When num is non-null and list2 has entries, the last entry is dropped and a new
                // t2.a built from num is appended in its place; otherwise list2 is used as-is.
                val list3 = if (num != null && list2.isNotEmpty()) {
                    list2.last()
                    val list4 = list2.dropLast(1)
                    rv0.l_2.d0(list4, listOf(
                        t2.a(null, num)
                    ))
                } else list2

                // The result is d0 applied to the adjusted list and the list built from the
                // writer.
                rv0.l_2.d0(list3, list)
            }

            // Branch 20 applies a favourite-list sort by turning each UI sort item into a request
            // item.
            20 -> {
                val viewModel = firstArg as FavoritesViewModel
                val items = secondArg as List<FavoriteListSortItemUiModel>
                val id = thirdArg as String

                val sortUseCase = viewModel.favoriteUseCases.sortUseCase
                val action = viewModel.action

                // Each request copies six fields of the UI item by name in the same order, so the
                // result has one request per input item in input order.
                val convertedItems = items.map { item ->
                    item.run {
                    favoritedata.FavoriteSortItemRequest(
                        isSelected,
                        isDefault,
                        sortId,
                        key,
                        title,
                        direction
                    )}
                }

                // The id from thirdArg and the view model's current action are passed along with
                // the converted items.
                sortUseCase.applySort(
                    id,
                    action,
                    convertedItems
                )
            }

            // Branch 21 builds a lazy-list item provider from the current interval content and the
            // list's nearest range.
            21 -> {
                val itemProviderState = firstArg as androidx.compose.runtime.State<Any?>
                val layoutState = secondArg as androidx.compose.foundation.lazy.LazyListState
                val content = thirdArg as androidx.compose.foundation.lazy.LazyItemScopeImpl

                // The state value is read once, so the provider and key map are both built from
                // the same content.
                val itemProvider = itemProviderState.value as androidx.compose.foundation.lazy.LazyListIntervalContent
                val visibleRange = layoutState.nearestRange

                // The key map covers only the nearest range, so keys for items outside it are not
                // in this map.
                val rootEnd = androidx.compose.foundation.lazy.layout.NearestRangeKeyIndexMap(visibleRange, itemProvider)

                androidx.compose.foundation.lazy.LazyListItemProviderImpl(
                    layoutState,
                    itemProvider,
                    content,
                    rootEnd
                )
            }

            // Branch 22 reads two mutable states and a provider, then calls o1.n_2 with their
            // values.
            22 -> {
                val e1 = firstArg as MutableState<Any?>
                val e2 = secondArg as MutableState<Any?>
                val constraintsProvider = thirdArg as () -> Any?

                val layoutConstraints = e1.value as gw0.g_2
                val data = e2.value as gw0.c_2
                // The provider's result must be a Number; toInt truncates a fractional value
                // toward zero, so 12.9 becomes 12.
                val w = (constraintsProvider.invoke() as Number).toInt()

                o1.n_2(layoutConstraints, data, w)
            }

            // Branch 23 returns the peer chain as X509 certificates, cleaned for the hostname when
            // the pinner has a chain cleaner.
            23 -> {
                val cp = firstArg as CertificatePinner
                val peerCertificates = secondArg as List<Certificate>
                val hostname = thirdArg as String

                (cp.certificateChainCleaner?.clean(peerCertificates, hostname) ?: peerCertificates)
                    .map { it as java.security.cert.X509Certificate }
            }

            // Branch 24 cleans the handshake's peer certificates for the address's host name.
            24 -> {
                val certificatePinner = firstArg as CertificatePinner
                val handshake = secondArg as Handshake
                val address = thirdArg as Address

                certificatePinner.certificateChainCleaner!!.clean(handshake.peerCertificates, address.url.host)
            }

            // Branch 25 shows a spotlight hint beside the length info icon.
            25 -> {
                val binding = firstArg as SizeComponentBinding
                val resourceResolver = secondArg as texts.StringProvider
                val lifecycleOwner = thirdArg as androidx.lifecycle.v_2
                // The lifecycle owner is passed along with the text, and the hint is placed to the
                // left of the icon.
                showSpotlight(
                    binding.lengthInfoIcon,
                    lifecycleOwner,
                    description = resourceResolver.getString(R.string.lengthSpotlightDescription),
                    position = SpotlightPosition.LEFT
                )
                Unit
            }

            // Branch 26 asks C0 for a rectangle and, when it gets one, returns it shifted by an
            // offset from the node's responder.
            26 -> {
                val node = firstArg as p1.g_2
                val coordinates = secondArg as f1_2
                val boundsProvider = thirdArg as () -> a3.c_2?

                val rect = p1.g_2.C0(node, coordinates, boundsProvider)
                var result: Any? = null
                if (rect != null) {
                    val responder = node.o
                    val size = responder.w
                    // When the responder's packed size w is zero, k1.a.c is called with the
                    // message shown; the shift is computed after that call either way.
                    if (q4.m_2.a(size, 0L)) {
                        k1.a.c("Expected BringIntoViewRequester to not be used before parents are placed.")
                    }
                    // Flips the sign bits of both packed coordinates, negating the offset
                    result = rect.h(
                        responder.G0(rect, size) xor -0x7FFFFFFF80000000L
                    )
                }
                result
            }

            // Branch 27 loads return data for an order number and return code, with null as the
            // third argument.
            27 -> {
                val viewModel = firstArg as ReturnViewModel
                val orderNumber = secondArg as String
                val returnCode = thirdArg as String
                viewModel.repository.load(orderNumber, returnCode, null)
            }

            // Branch 28 moves the address selection to the tapped row and reports the address id.
            28 -> {
                val adapter = firstArg as selectable.AddressSelectionAdapter
                val holder = secondArg as selectable.AddressSelectionViewHolder
                val addressUiModel = thirdArg as AddressUiModel

                // The old position is saved before being replaced; the callback runs before any
                // row is redrawn.
                val oldAddressSelectedPosition = adapter.selectedPosition
                adapter.selectedPosition = holder.adapterPosition
                adapter.onAddressSelected.invoke(addressUiModel.addressId)
                // -1 means no row was selected before, so only the new row is redrawn in that
                // case.
                if (oldAddressSelectedPosition != -1) {
                    adapter.notifyItemChanged(oldAddressSelectedPosition)
                }
                adapter.notifyItemChanged(adapter.selectedPosition)
            }

            else -> {
                // Any other caseIndex lands here and handles a thank-you note tap.
                val adapter = firstArg as app.checkout.adapters.ThankYouNoteAdapter
                val holder = secondArg as app.checkout.adapters.ThankYouNoteViewHolder
                val thankYouNoteUiModel = thirdArg as ThankYouNoteUiModel

                // Same order as branch 28: save the old position, set the new one, report the
                // whole note model, then redraw.
                val oldSelectedPosition = adapter.selectedPosition
                adapter.selectedPosition = holder.adapterPosition
                adapter.onNoteSelected.invoke(thankYouNoteUiModel)
                // -1 means no earlier selection, so only the newly selected row is notified.
                if (oldSelectedPosition != -1) {
                    adapter.notifyItemChanged(oldSelectedPosition)
                }
                adapter.notifyItemChanged(adapter.selectedPosition)
            }
        }
}
