/*
 * Dispatches on kind to one of three actions, casting payload to the type each needs: registering
 * a network callback on a pending fragment, returning a product-detail channel flow, or toggling a
 * geo-blocking setting.
 */
package app.payment.ui

import android.net.NetworkRequest
import app.checkout.editinfo.EditUserInfoViewModel
import app.productdetail2.ProductDetailViewModel
import app.productdetail3.ProductDetailLoader
import com.obremex.obremex_sdk.ui.result.pending.PendingFragment
import kotlinx.coroutines.flow.channelFlow

class PendingCoroutine(
    private val kind: Int,
    private val payload: Any
) {
    suspend fun invoke(): Any? {
        when (kind) {
            0 -> {
                val fragment = payload as PendingFragment
                // The callback is stored on the fragment before it is registered, so the fragment
                // holds the same instance that was registered.
                fragment.networkCallback =
                    PendingNetworkCallback(
                        fragment,
                        0
                    )
                val build =
                    NetworkRequest.Builder().build()
                fragment.connectivityManager.registerNetworkCallback(build, fragment.networkCallback)
                return Unit
            }
            1 -> {
                val viewModel = payload as ProductDetailViewModel
                // isDeepLink is true only when the saved state holds true; a missing or null entry
                // gives false.
                return channelFlow(ProductDetailLoader(
                    continuation = viewModel.serviceCallHolder.continuation,
                    isDeepLink = viewModel.savedStateHandle.get<Boolean>("isDeepLink") == true,
                    optionId = viewModel.optionId,
                    modelId = viewModel.modelId,
                    response = null
                ))
            }
            else -> {
                // Any kind other than 0 or 1 lands here, and a payload of another type throws
                // ClassCastException.
                val viewModel = payload as EditUserInfoViewModel
                return (viewModel.geoBlockingToggle).toggle(true, false)
            }
        }
    }
}
