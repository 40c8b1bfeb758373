/*
 * Routes one four-argument callback to one of three actions chosen by kind, casting fragment and
 * data separately in each branch. The bank branch clears the plans, maps the chosen bank's plans
 * to tenures and puts a new adapter on the fragment's recycler. The offer branch sets loading and
 * launches a request for the chosen offer in the view model's scope. The last branch renders one
 * pager page as a zoomable image.
 */
package app.installment

import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.lazy.layout.u_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import app.checkout.remote.SuspendBlock
import app.ui.binding.BaseBankInstallmentBinding
import app.oblevia.ObleviaViewModel
import app.gallery.GalleryUiState
import app.payment.souhoola.InstallmentsAdapter
import app.photo.PhotoContent
import androidx.compose.foundation.pager.PagerScope
import net.engawapg.lib.zoomable.ZoomState
import net.engawapg.lib.zoomable.zoomable
import com.obremex.obremex_sdk.data.model.request.oblevia.ObleviaOffersRequest
import com.obremex.obremex_sdk.data.model.response.Tenure
import com.obremex.obremex_sdk.data.model.response.bank_installment.BankInstallment
import com.obremex.obremex_sdk.data.model.response.oblevia.installments.Offers
import com.obremex.obremex_sdk.domain.model.PaymentMethod
import com.obremex.obremex_sdk.domain.model.pay.BankInstallmentsBanksListResponse
import com.obremex.obremex_sdk.ui.payment_methods.eg.bank_installment.BankInstallmentFragment
import com.obremex.obremex_sdk.ui.payment_methods.eg.oblevia.ObleviaFragment
import kotlinx.coroutines.launch

/**
 * kind selects the action: 0 shows a bank's installment plans, 1 requests a Oblevia offer, and any
 * other value draws one zoomable gallery page. Argument types depend on kind, and a mismatch
 * throws ClassCastException.
 */
class InstallmentAction(
  @JvmField val kind: Int,
  @JvmField val fragment: Any?,
  @JvmField val data: Any?
) : (Any?, Any?, Any?, Any?) -> Unit {

  override fun invoke(
    first: Any?,
    second: Any?,
    third: Any?,
    fourth: Any?
  ) {
    when (kind) {
      0 -> {
        val fragment = fragment as BankInstallmentFragment
        val data = data as BankInstallmentsBanksListResponse

        // The casts on first, second and fourth only check types; only third supplies a value, the
        // index.
        first as Int
        // The bank chosen before: none on the first choice.
        second as String?
        val index = third as Int
        fourth as String

        val viewModel = fragment.O1() as BankInstallmentViewModel
        // Cleared before the new adapter replaces the list.
        viewModel.plans.value = null
        // Every plan of the selected bank becomes a tenure; a missing plan fails.
        val tenures = (data.installments?.get(index) as BankInstallment?)?.plans?.map { plan ->
          plan?.let { Tenure(null, null, it.emi, it.tenure) }!!
        }

        val context = fragment.requireContext()
        // tenures is null when the list, the entry or its plans are missing, and the !! then
        // throws NullPointerException.
        val adapter = InstallmentsAdapter(tenures!!, context, u_2(fragment, 7), 1)
        val binding = fragment.L1() as BaseBankInstallmentBinding
        binding.recycler.adapter = adapter
      }
      1 -> {
        val fragment = fragment as ObleviaFragment
        val data = data as List<*>

        first as Int
        second as String
        val index = third as Int
        fourth as String

        val viewModel = fragment.O1() as ObleviaViewModel
        val method: PaymentMethod = fragment.paymentMethod!!
        val offerId = (data[index] as Offers).id.toString()
        // Loading is set before launch. The request runs in viewModelScope, so it is cancelled
        // when the view model is cleared.
        viewModel.setLoading(true)
        val request = ObleviaOffersRequest(method.key, method.integrationId, offerId)
        viewModel.viewModelScope.launch { SuspendBlock(14, 0, viewModel, request).invoke(null) }
      }
      else -> {
        val zoomState = fragment as ZoomState
        val imagesState: State<*> = data as MutableState<*>
        first as PagerScope
        // page indexes the filtered, sorted images of the current gallery state, and an index past
        // its end throws.
        val page = second as Int
        val composer = third as Composer
        fourth as Int

        val modifier = c_2.b.zoomable(zoomState)
        PhotoContent.image((imagesState.value as GalleryUiState).filteredSortedImages[page], modifier, composer, 1572912)
      }
    }
  }
}
