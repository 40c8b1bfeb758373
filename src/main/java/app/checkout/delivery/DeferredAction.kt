/*
 * Bundles many small callbacks into one reusable function object: each instance stores a numeric
 * kind, a target and an argument, and invoke casts both to the types that kind expects and runs
 * one branch. Branches either forward a click or event to a listener, lambda or view model, or
 * build and return a value such as a request copy, event payload, signed string, name-to-index
 * map, flow, grid item provider or location query. Branches without their own return fall through
 * and yield Unit. Any kind outside 0 to 29 is handled as a size-button click, and a target or
 * argument of the wrong type throws ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.checkout.delivery

import android.util.Base64

import addressform.AddressFormUiState
import addressform.AddressFormViewModel

import androidx.compose.foundation.lazy.layout.NearestRangeKeyIndexMap
import androidx.compose.runtime.State

import productcard.ProductCardViewModel

import checkoutmodels.ActionModel
import checkoutmodels.InfoModel
import checkoutmodels.OptionModel

import checkoutrows.ActionRow
import checkoutrows.InfoRow
import checkoutrows.OptionRow

import codeentry.CodeEntryViewModel

import coderequest.CodeRequestBlock

import com.lcw.feature.checkout.domain.model.address.AddressRuleUiModel
import com.lcw.feature.checkout.domain.model.address.LocationEntityUiModel
import com.lcw.feature.checkout.domain.model.checkout.deliverytype.DeliveryOptionUiModel
import com.lcw.feature.checkout.domain.model.help.ContactInformationSocialMediaUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.OrderContractsItemUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.completereturn.InfoMessageUiModel
import com.lcw.feature.checkout.presentation.checkout.component.deliveryaddress.DeliveryAddressComponentView
import com.lcw.feature.precheckout.domain.model.CategoryComponent
import com.lcw.feature.product.domain.model.commentSummary.ProductEvaluationImageUiModel
import com.lcw.feature.product.domain.model.productDetail.model.ProductItemColorUiModel
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel
import com.lcw.feature.view.scrollableProductCard.ScrollableProductCardUiModel
import com.lcw.feature.view.size.HeightComponentUiModel

import contracts.OrderContractsListener

import deliveryoption.DeliveryOptionItem

import deliverytype.DeliveryOptionListener

import app.productdetail2.ProductDetailViewModel

import app.flow.ErrorEmitter as ErrorStep
import app.flow.FlowStartAction as StartStep
import app.flow.FlowCompletionAction as TransformStep

import help.SocialMediaItem

import java.util.ArrayList
import java.util.Arrays
import java.util.LinkedHashMap

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.flowOn

import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames

import listing.ListingViewModel

import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.http2.Http2Stream

import optionmodel.OptionUiModel

import options.OptionSelected
import options.OptionsFragment

import orderdetail.OrderDetailItem

import orderreturn.ReturnInfoListener

import precheckout.CategoryItem

import productcolor.ProductColorItem

import recommendation.ProductRecommendationViewModel

import reviewimage.ReviewImageItem

import reviewimages.ImageClicked
import reviewimages.ReviewImagesViewModel

import search.ProductSearchViewModel

import security.SigningKeyProvider

import signing.SignedPayload

import size.SizeViewHolder

import app.decoration.ButtonControlEnum as SizeAction

import slider.ProductSliderViewModel

/**
 * Kind, target and argument are fixed at construction, so one instance always runs the same
 * branch, and it can be passed wherever a no-argument function returning Any? is expected.
 */
class DeferredAction(
    /** Selects the action that [invoke] runs. */
    val kind: Int,
    /** Object the action works on. */
    val target: Any?,
    /** Value handed to the action. */
    val argument: Any?,
) : () -> Any? {
    /**
     * Returns the branch's value when it has one, otherwise Unit; nothing is cached, so each call
     * re-reads view-model state, clocks and UI fields.
     */
    override fun invoke(): Any? {
        val target = target
        val argument = argument
        when (kind) {
            // Reports the checkbox state as read when the action runs, not when it was created.
            0 -> (target as DeliveryAddressCallback).onAddressChecked(
                (argument as DeliveryAddressComponentView).binding.checkBox.isChecked,
            )
            1 -> {
                val viewModel = target as ListingViewModel
                // The id may be null and is passed through unchanged; the clock is read on every
                // invoke, so each returned copy carries a fresh timestamp.
                val id = argument as Long?
                return viewModel.requestState.request.copy(
                    0, 10, true, id, emptyList(), emptyMap(), false, viewModel.clock.now(), null,
                )
            }
            2 -> {
                val viewModel = target as ProductDetailViewModel
                val model = argument as ProductBoxUiModel
                // Same four-field build as kinds 10, 12, 20 and 26, here through the detail
                // screen's analytics builder.
                return viewModel.analytics.build(model.modelId, model.optionId, model.supplierId, model.optionRef)
            }
            3 -> {
                val payload = target as SignedPayload
                val keyProvider = argument as SigningKeyProvider
                // HMAC-SHA256 of the message followed by the message itself, Base64 without wrapping; empty on failure.
                val result = runCatching {
                    // The MAC key is the UTF-8 bytes of the provider's lazyCountryExtra value; a
                    // non-String value throws inside runCatching and so yields the empty string.
                    val countryCode = keyProvider.lazyCountryExtra.value as String
                    val value = countryCode.toByteArray(Charsets.UTF_8)
                    val ts1 = (payload.message as String).toByteArray(Charsets.UTF_8)
                    val mac = Mac.getInstance("HmacSHA256")
                    mac.init(SecretKeySpec(value, "HmacSHA256"))
                    val modMessage = mac.doFinal(ts1)
                    val origSize = ts1.size
                    // HMAC-SHA256 gives 32 bytes, placed before the message; for example a 3-byte
                    // message gives 35 bytes, which Base64 turns into 48 characters.
                    val combine = Arrays.copyOf(modMessage, modMessage.size + origSize)
                    System.arraycopy(ts1, 0, combine, modMessage.size, origSize)
                    Base64.encodeToString(combine, Base64.NO_WRAP)
                }
                // getOrDefault absorbs every exception thrown above, including cast and crypto
                // failures, so an empty result is the only sign of failure.
                return result.getOrDefault("")
            }
            4 -> {
                val descriptor = target as SerialDescriptor
                val json = argument as Json
                // Maps every alternative JSON name to the index of its element.
                val map = LinkedHashMap<String, Int>()
                jx0.m_2.o(descriptor, json)
                for (index in 0 until descriptor.elementsCount) {
                    // singleOrNull skips elements carrying no JsonNames annotation or more than
                    // one, so each element contributes names from at most one annotation.
                    val names = descriptor.getElementAnnotations(index)
                        .filterIsInstance<JsonNames>()
                        .singleOrNull()
                        ?.names
                    if (names != null) {
                        for (name in names) {
                            val suitability = if (descriptor.kind == SerialKind.ENUM) "enum value" else "property"
                            // A name already claimed by an earlier element, or earlier in the same
                            // element's list, aborts with an error naming both elements; for
                            // example element 0 listing "a" and element 1 also listing "a" throws
                            // on the second.
                            if (map.containsKey(name)) {
                                throw SerializationException(
                                    "The suggested name '$name' for $suitability ${descriptor.getElementName(index)} is already one of " +
                                        "the names for $suitability ${descriptor.getElementName(map.getValue(name))} in $descriptor",
                                )
                            }
                            map[name] = index
                        }
                    }
                }
                // Returns a fresh empty map when no element has alternative names, otherwise the
                // insertion-ordered map, such as {a=0, b=0, c=1}.
                return if (map.isEmpty()) emptyMap<String, Int>() else map
            }
            5 -> (target as SocialMediaItem).onClick.invoke((argument as ContactInformationSocialMediaUiModel).url)
            6 -> (target as ProductColorItem).onColorSelected.invoke(argument as String)
            7 -> (target as ProductColorItem).onColorSelected.invoke(argument as String)
            8 -> {
                val item = target as OrderDetailItem
                val model = argument as InfoMessageUiModel
                (item.listener as ReturnInfoListener).onInfoMessageClick(model.link)
            }
            9 -> {
                val viewModel = target as CodeEntryViewModel
                val code = argument as String
                val repository = viewModel.repository
                val request = vw0.k_2(CodeRequestBlock(repository, code, null))
                // flowOn applies to every step chained before it, so the request, start, transform
                // and error steps run on the repository's dispatcher while collection stays in the
                // caller's context.
                val dispatcher = repository.dispatcher as CoroutineDispatcher
                val started = vw0.s_2(StartStep(2, null, 10), request)
                val transformed = vw0.s_2(started, TransformStep(3, null, 9))
                return vw0.q_2(transformed, ErrorStep(3, null, 9)).flowOn(dispatcher)
            }
            10 -> {
                val viewModel = target as ProductSliderViewModel
                val model = argument as ProductBoxUiModel
                return viewModel.dependencies.productEvents.build(
                    model.modelId, model.optionId, model.supplierId, model.optionRef,
                )
            }
            11 -> {
                val item = target as OrderDetailItem
                val model = argument as OrderContractsItemUiModel
                (item.listener as OrderContractsListener).onContractClick(model.title, model.url)
            }
            12 -> {
                val viewModel = target as ProductRecommendationViewModel
                val model = argument as ProductBoxUiModel
                return viewModel.productEvents.build(model.modelId, model.optionId, model.supplierId, model.optionRef)
            }
            13 -> {
                val fragment = target as OptionsFragment
                val option = argument as OptionUiModel
                fragment.viewModel.onEvent(OptionSelected(option))
            }
            14 -> {
                val item = target as ReviewImageItem
                val image = argument as ProductEvaluationImageUiModel.ImageOnly
                // The view model is nullable here; when the holder has none, the click is dropped
                // without effect.
                val viewModel = item.state.holder.viewModel as ReviewImagesViewModel?
                viewModel?.onEvent(ImageClicked(image))
            }
            15 -> {
                val item = target as DeliveryOptionItem
                val model = argument as DeliveryOptionUiModel
                (item.listener as DeliveryOptionListener).onDeliveryOptionSelected(model)
            }
            16 -> (target as OptionRow).onClick.invoke(argument as OptionModel)
            17 -> (target as InfoRow).onClick.invoke(argument as InfoModel)
            18 -> (target as ActionRow).onClick.invoke(argument as ActionModel)
            19 -> return (target as ProductCardViewModel).cardMapper.map(argument as List<*>)
            20 -> {
                val viewModel = target as ProductCardViewModel
                val model = argument as ScrollableProductCardUiModel
                return viewModel.productEvents.build(model.modelId, model.optionId, model.supplierId, model.optionRef)
            }
            21 -> {
                val contentState = target as State<*>
                val gridState = argument as androidx.compose.foundation.lazy.grid.LazyGridState
                // Content and nearestRange are read at call time, so each invoke builds a provider
                // for the grid's current items and current key range.
                val content = contentState.value as androidx.compose.foundation.lazy.grid.LazyGridIntervalContent
                val nearestRange = gridState.nearestRange
                val keyIndexMap = NearestRangeKeyIndexMap(nearestRange, content)
                return androidx.compose.foundation.lazy.grid.LazyGridItemProviderImpl(gridState, content, keyIndexMap)
            }
            22 -> {
                val viewModel = target as AddressFormViewModel
                val model = argument as AddressRuleUiModel
                // Takes the first rule whose type matches this rule's parentType; without such a
                // rule, or without a location on it, the parent id is null.
                val parentRule = (viewModel.uiState.value as AddressFormUiState).rules
                    .firstOrNull { it.type == model.parentType }
                val addressEntityId = parentRule?.location?.addressEntityId
                val addressType = model.type
                val countryId = model.countryId
                // The parent id is sent unless the address type is 5 or the id is -1, e.g. type 3
                // with parent 42 sends 42 while type 5 or id -1 sends null; countryId is sent only
                // when positive, so 0 becomes null.
                return viewModel.locationQuery.build(
                    if (addressType != 5 && (addressEntityId == null || addressEntityId != -1L)) addressEntityId else null,
                    addressType.toLong(),
                    if (countryId > 0L) countryId else null,
                    null,
                )
            }
            23 -> {
                val viewModel = target as AddressFormViewModel
                val addresses = argument as ArrayList<LocationEntityUiModel>
                // The country is null when the form state has no geo-blocking country.
                val countryId = (viewModel.uiState.value as AddressFormUiState).geoBlockingCountry?.countryId
                // Uses the company billing type when any address has entity type id 221, otherwise
                // the individual one; an empty list therefore gives the individual type.
                return viewModel.addressQuery.build(
                    addresses = addresses,
                    addressType = if (addresses.any { it.addressEntityTypeId == 221L }) "COMPANY_BILLING_ADDRESS" else "INDIVIDUAL_BILLING_ADDRESS",
                    countryId = countryId,
                )
            }
            24 -> (target as CategoryItem).onClick.invoke(argument as CategoryComponent)
            25 -> {
                val model = target as ProductItemColorUiModel
                val item = argument as ProductColorItem
                // Tapping the colour that is already selected does nothing; otherwise its optionId
                // is reported.
                if (!model.isSelected) item.onColorSelected.invoke(model.optionId)
            }
            26 -> {
                val viewModel = target as ProductSearchViewModel
                val model = argument as ProductBoxUiModel
                return viewModel.productEvents.build(model.modelId, model.optionId, model.supplierId, model.optionRef)
            }
            // Forwards the new stream to okhttp's connection listener and returns its result.
            27 -> return (target as Http2Connection).listener.onStream(argument as Http2Stream)
            28 -> {
                // The settings are unwrapped from the ObjectRef when the action runs, so whatever
                // the ref holds at that moment is passed, together with the connection itself.
                val connection = target as Http2Connection
                @Suppress("UNCHECKED_CAST")
                return connection.listener.onSettings(connection, (argument as kotlin.jvm.internal.Ref.ObjectRef<okhttp3.internal.http2.Settings>).element)
            }
            // The delete-account result popup was dismissed: the screen's view model acts on its
            // result type.
            29 -> (target as app.deleteaccount.DeleteAccountFragment).viewModel.handleAction(
                app.deleteaccount.OnWarningDialogClick(argument as app.account.DeleteAccountResultType)
            )
            else -> {
                // Also reached by any kind not listed above, so such kinds must carry a
                // SizeViewHolder and a HeightComponentUiModel.
                val holder = target as SizeViewHolder
                val model = argument as HeightComponentUiModel
                // -1 is RecyclerView's NO_POSITION, so a holder not bound to an adapter item
                // ignores the click.
                if (holder.adapterPosition != -1) {
                    val value = holder.sizeAdapter
                    // Order: already selected adds to basket; no size chosen yet asks to choose
                    // one; stock above 0 adds to basket; zero stock shows out of stock unless both
                    // the adapter's reminder flag and the model's notify flag are on, e.g. stock 0
                    // with both on gives STOCK_REMINDER.
                    val action = if (value.isSelected) {
                        SizeAction.ADD_TO_BASKET
                    } else if (!value.hasSelectedSize) {
                        SizeAction.CHOOSE_SIZE
                    } else if (model.stock > 0 || !value.isStockReminderEnabled || !model.isNotifyStockAvailableEnabled) {
                        if (model.stock > 0) SizeAction.ADD_TO_BASKET else SizeAction.OUT_OF_STOCK
                    } else {
                        SizeAction.STOCK_REMINDER
                    }
                    // The callback runs before setSelectedPosition is called, so it sees the
                    // selection as it was before this click.
                    value.onSizeClick.invoke(model, holder.adapterPosition, action)
                    value.setSelectedPosition(holder.adapterPosition)
                }
            }
        }
        // Branches that only forward an event end here and return Unit.
        return Unit
    }
}
