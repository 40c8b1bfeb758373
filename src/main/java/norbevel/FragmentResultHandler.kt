/*
 * Handles callbacks for several fragments and one flow collector through a single two-argument
 * function object, with the behaviour chosen by tag. Each tag casts target to one specific
 * fragment or collector type and reads p1 and p2 as that case's argument types, so a mismatched
 * tag, target or argument fails with ClassCastException. Five payment tags follow one pattern:
 * they read a JSON string under "urlKey", test its "success" field and navigate to a success or
 * failure destination. Tag 4 returns an Int count that compares a flow emission's context with the
 * collector's. Every other tag returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package norbevel

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.fragment.findNavController
import com.lcw.feature.precheckout.domain.model.pelriRo.BaseQuestionOptionUiModel
import com.lcw.feature.product.domain.model.product.ProductItemUiModel
import com.lcw.feature.view.scrollableProductCard.ScrollableProductCardUiModel
import com.lcw.uicomponent.slidedown.SliderDownMessageView
import com.belrator.android.R
import com.obremex.obremex_sdk.ui.payment_methods.common.card.PayCardFragment
import com.obremex.obremex_sdk.ui.payment_methods.common.card.new_card.NewCardFragment
import com.obremex.obremex_sdk.ui.payment_methods.uae.post_pay.PostPayFragment
import com.obremex.obremex_sdk.ui.payment_methods.uae.tabby.TabbyFragment
import com.obremex.obremex_sdk.ui.payment_methods.uae.tamara.TamaraFragment
import app.jalmevel.PriteRixResendFragment
import pelriro.PelriRoFragment
import pelriro.OnSingleOptionSelected
import numbers.orNegativeOne
import app.home.presentation.HomeTabFragment
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine
import map.MapMarker
import orderdetail.AddressUpdatedEvent
import orderdetail.ui.OrderDetailFragment
import org.json.JSONObject
import purchase.PurchaseItemUiModel
import app.store.map.OnItemSelected
import app.store.map.StoreMapFragment
import kotlin.coroutines.CoroutineContext

/**
 * target and tag are fixed at construction, so one instance can be invoked repeatedly. The opt-in
 * is needed because tag 4 reads SafeCollector and ScopeCoroutine, which are internal coroutine
 * APIs.
 */
@OptIn(InternalCoroutinesApi::class)
class FragmentResultHandler(@JvmField val target: Any, @JvmField val tag: Int) : (Any?, Any?) -> Any? {
    /**
     * Tags 0, 1, 3, 5, 6, 7, 10 and the else branch read only p2, as a Bundle. Tags 2, 4 and 9 use
     * both arguments, and tag 8 uses neither.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when(tag){
            0 -> {
                val fragment = target as NorbeVelFragment
                val bundle = p2 as Bundle
                // On API 33 and above the typed getParcelable overload is used. Older versions use
                // the deprecated untyped overload with a safe cast, so a value of another type
                // becomes null instead of throwing.
                val productItemUiModel =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        bundle.getParcelable("PRODUCT_ITEM_UI_MODEL", ProductItemUiModel::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        bundle.getParcelable<Parcelable>("PRODUCT_ITEM_UI_MODEL") as? ProductItemUiModel
                    }
                // If the bundle holds no model, both ids reach orNegativeOne as null, and the
                // quick-look event is sent anyway.
                fragment.viewModel
                    .onEvent(
                        ShowQuickLook(
                            ScrollableProductCardUiModel(
                                productItemUiModel?.modelId.orNegativeOne(),
                                productItemUiModel?.optionId.orNegativeOne()
                            )
                        )
                    )
            }
            1 -> {
                val fragment = target as HomeTabFragment
                val bundle = p2 as Bundle
                fragment.tracker.let {
                    // The tracker routes the parsed link with this fragment's NavController. An
                    // absent key falls back to the empty-string default.
                    val uri =
                        Uri.parse(bundle.getString("REDIRECT_TO_LINK", ""))
                    it.route(
                        uri,
                        fragment.findNavController()
                    )
                }
            }
            2 -> {
                val fragment = target as StoreMapFragment
                // p2 may be null, but p1 must be a PurchaseItemUiModel.
                fragment.viewModel.onEvent(OnItemSelected(p1 as PurchaseItemUiModel, p2 as MapMarker?))
            }
            3 -> {
                val fragment = target as PayCardFragment
                val bundle = p2 as Bundle
                // If there is no "urlKey" string, nothing happens. Otherwise the string must parse
                // as JSON and contain "success", or JSONObject or get throws JSONException.
                bundle.getString("urlKey")?.let { response ->
                    val responseJson = JSONObject(response)
                    // The value is compared through toString, so both a boolean true and the
                    // string "true" count as success. Any other value takes the failure path.
                    val resultString = responseJson.get("success").toString()
                    if (resultString == "true") {
                        fragment.navController.navigate(
                            R.id.navigation_open_success_from_pay_card, Bundle().apply {
                                // This success path reports 0 as the paid amount, while the
                                // new-card branch reads a real amount.
                                putInt("paidAmount", 0)
                                putString("payResponse", response)
                            })
                    } else {
                        fragment.navController
                            .navigate(R.id.navigation_open_fail_from_pay_card, Bundle().apply {
                                // getString reads a top-level key named exactly "data.message" and
                                // throws JSONException if that key is absent.
                                putString("errorText", responseJson.getString("data.message"))
                            })
                    }
                }
            }
            4 -> {
                // This case is folded over each element of an emission's context. p1 is the
                // running count, p2 is the current element, and the element is compared with
                // whatever the collector's context holds under the same key.
                val collector = target as SafeCollector<*>
                var count = p1 as Int
                val element = p2 as CoroutineContext.Element
                val key = element.key
                val collectElement = collector.collectContext[key]

                // For the Job key, the emitting job is traced up to its nearest ancestor that is
                // either the collector's job or not a ScopeCoroutine. That ancestor must be the
                // collector's job.
                if (key === Job) {
                    val collectorJob = collectElement as Job?
                    var job: Job? = element as Job
                    var emissionParentJob: Job? = null

                    // Walk up through scope coroutines until the collector's job or another job is reached
                    while (job != null) {
                        if (job === collectorJob || job !is ScopeCoroutine<*>) {
                            emissionParentJob = job
                            break
                        }
                        // If a job has no parent handle, the walk ends with emissionParentJob
                        // still null.
                        job = job.parentHandle?.parent
                    }

                    // The check also passes when both values are null, which happens when the
                    // collector has no job and the walk ran out of parents.
                    if (emissionParentJob !== collectorJob) {
                        error(
                            "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " +
                                emissionParentJob + ", expected child of " + collectorJob +
                                ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        )
                    }
                    // A Job element counts as a match only when the collector had a job. Otherwise
                    // the count stays unchanged.
                    if (collectorJob != null) {
                        count++
                    }
                } else if (element !== collectElement) {
                    // Int.MIN_VALUE marks a mismatch. Even after further increments in the same
                    // fold the value stays negative (for example MIN_VALUE + 5), so it can never
                    // equal a real element count.
                    count = Int.MIN_VALUE
                } else {
                    count++
                }
                // Example: a three-element context whose elements all match the collector's,
                // including its Job, folds from 0 to 3.
                return count
            }
            5 -> {
                val fragment = target as OrderDetailFragment
                // Nothing happens unless the result bundle sets ADDRESS_RESULT_KEY to true. In
                // that case the slide-down message is shown before the view model gets
                // AddressUpdatedEvent.
                if ((p2 as Bundle).getBoolean("ADDRESS_RESULT_KEY", false)) {
                    SliderDownMessageView.showMessage(
                        fragment.binding.slideDown,
                        fragment.stringResourceManager.getString(R.string.addressUpdated)
                    )
                    fragment.viewModel.onEvent(AddressUpdatedEvent)
                }
            }
            6 -> {
                val fragment = target as NewCardFragment
                val bundle = p2 as Bundle

                bundle.getString("urlKey")?.let { response ->
                    val responseJson = JSONObject(response)
                    val resultString = responseJson.get("success").toString()
                    if (resultString == "true") {
                        // amount_cents from the response takes priority. The validator's amount in
                        // minor units is used only when the key is absent.
                        val paidAmount = if (responseJson.has("amount_cents")) responseJson.getInt(
                            "amount_cents"
                        ) else fragment.viewModel.amountMinor

                        // paidAmount goes into the Bundle as an Int. getInt throws JSONException
                        // if "amount_cents" cannot be read as an int.
                        fragment.navController.navigate(
                            R.id.navigation_open_success_from_new_card, Bundle().apply {
                                putInt("paidAmount", paidAmount)
                                putString("payResponse", response)
                            })
                    } else {
                        fragment.navController
                            .navigate(R.id.navigation_open_fail_from_new_card, Bundle().apply {
                                putString("errorText", responseJson.getString("data.message"))
                            })
                    }
                }
            }
            7 -> {
                val fragment = target as PostPayFragment
                val bundle = p2 as Bundle
                bundle.getString("urlKey")?.let { response ->
                    val responseJson = JSONObject(response)
                    val resultString = responseJson.get("success").toString()
                    if (resultString == "true") {
                        // Wallet success navigates with no arguments, so neither the amount nor
                        // the response reaches the success screen.
                        fragment.navController.navigate(
                            R.id.navigation_open_fragment_success, null
                        )
                    } else {
                        // This failure destination is shared with the TamaraFragment branch, while
                        // TabbyFragment uses navigation_open_fragment_fail.
                        fragment.navController
                            .navigate(R.id.navigation_open_fail_from_wallet, Bundle().apply {
                                putString("errorText", responseJson.getString("data.message"))
                            })
                    }
                }
            }
            8 -> {
                val fragment = target as PriteRixResendFragment
                // Both arguments are ignored here, and only the submit button state is refreshed.
                fragment.updateSubmitButton()
            }
            9 -> {
                val fragment = target as PelriRoFragment
                // p2 must be an Int. Both arguments are passed unchanged into
                // OnSingleOptionSelected.
                fragment.viewModel
                    .handleAction(OnSingleOptionSelected(p1 as BaseQuestionOptionUiModel, p2 as Int))
            }
            10 -> {
                val fragment = target as TabbyFragment
                val bundle = p2 as Bundle
                bundle.getString("urlKey")?.let { response ->
                    val responseJson = JSONObject(response)
                    val resultString = responseJson.get("success").toString()
                    if (resultString == "true") {
                        fragment.navController.navigate(
                            R.id.navigation_open_fragment_success, null
                        )
                    } else {
                        fragment.navController
                            .navigate(R.id.navigation_open_fragment_fail, Bundle().apply {
                                putString("errorText", responseJson.getString("data.message"))
                            })
                    }
                }
            }
            else -> {
                // Every tag not handled above, including negative values and values above 10,
                // lands here and expects a TamaraFragment.
                val fragment = target as TamaraFragment
                val bundle = p2 as Bundle
                bundle.getString("urlKey")?.let { response ->
                    val responseJson = JSONObject(response)
                    val resultString = responseJson.get("success").toString()
                    if (resultString == "true") {
                        fragment.navController.navigate(
                            R.id.navigation_open_fragment_success, null
                        )
                    } else {
                        fragment.navController
                            .navigate(R.id.navigation_open_fail_from_wallet, Bundle().apply {
                                putString("errorText", responseJson.getString("data.message"))
                            })
                    }
                }
            }
        }
        // Only tag 4 returns early with its count. Every other branch ends here and returns Unit.
        return Unit
    }
}
