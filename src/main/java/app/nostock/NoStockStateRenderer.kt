/*
 * Applies the no-stock view model's outputs to NoStockResultFragment. It sets the labels from the
 * view state, builds a styled size description and shows or hides the similar-products button from
 * the state, and carries out the dismiss and show-similar actions.
 */
package app.nostock

import android.view.View
import app.checkout.orderlist.FactoryProvider
import app.extensions.unboxOrFalse
import app.productdetail.SimilarProductsBottomSheet
import app.text.spans.SpanUtils
import app.util.BundleFactory
import app.coroutine.tasks.MultiTypeSuspendLambda
import androidx.lifecycle.lifecycleScope
import com.lcw.uicomponent.extensions.SpannableTextUiModel
import com.belrator.android.R
import kotlinx.coroutines.launch

object NoStockStateRenderer {

    fun renderViewState(viewState: NoStockResultViewState, fragment: NoStockResultFragment) {
        with(fragment.getBinding()) {
            tvTitle.setText(viewState.title)
            btnContinue.setText(viewState.continueShopping)
            btnSimilar.setText(viewState.seeSimilarProduct)
        }
    }

    fun renderState(state: NoStockState, fragment: NoStockResultFragment) {
        val selection = state.getWrapped()
        val size = selection?.sizeValue
        val height = selection?.heightValue

        // "size - height" when a height is present, otherwise just the size.
        val combinedDetail = buildString {
            size?.let { append(it) }
            // Examples: size "M" with height "32" gives "M - 32". A null or empty height gives
            // "M". A null size with height "32" gives " - 32". A null selection gives an empty
            // string.
            if (!height.isNullOrEmpty()) {
                append(" - ").append(height)
            }
        }

        val descriptionText = fragment.stringResourceManager.getString(
            R.string.letMeKnowDetailSizeHeightDescription,
            combinedDetail
        )

        // The same combined detail is inserted into the localized sentence and also passed as the
        // substring that the span model styles.
        val spannable = SpannableTextUiModel(
            descriptionText,
            combinedDetail,
            R.color.lcwNewBlack,
            40
        )

        SpanUtils.applyLinkSpan(
            fragment.getBinding().tvDescription,
            spannable,
            FactoryProvider(0)
        )

        // The button is shown only when the flag resolves to true. Otherwise it is set to GONE and
        // takes no layout space.
        fragment.getBinding().btnSimilar.visibility =
            if (selection?.isSimilarProductExist.unboxOrFalse()) View.VISIBLE else View.GONE
    }

    /**
     * Dismiss closes the fragment. Show-similar opens the bottom sheet and then launches a
     * follow-up coroutine.
     */
    fun handleAction(action: NoStockAction, fragment: NoStockResultFragment) {
        when (action) {
            DismissAction -> fragment.dismiss()
            ShowSimilarProductsAction -> {
                val similarProductsBottomSheet = SimilarProductsBottomSheet()
                similarProductsBottomSheet.setArguments(
                    BundleFactory.bundleOf(
                        "CUSTOM_ITEM_LIST_NAME" to null
                    )
                )
                // The parent's fragment manager is used, so the sheet is attached there under this
                // tag and not to this fragment's child manager.
                similarProductsBottomSheet.show(
                    fragment.parentFragmentManager,
                    "SimilarProductsBottomSheet"
                )
                // The coroutine runs in the fragment's lifecycleScope, so it is cancelled when the
                // fragment is destroyed.
                fragment.lifecycleScope.launch(
                    block = MultiTypeSuspendLambda(
                        fragment,
                        29
                    )
                )
            }
        }
    }
}
