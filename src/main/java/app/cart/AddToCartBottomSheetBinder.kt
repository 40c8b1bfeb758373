/*
 * Binds an inflated add-to-cart bottom sheet to its binding object by looking up each required
 * child view by ID. The single bind method finds seventeen views and fails fast: if any one is
 * absent, it throws with the resource name of the first missing view in lookup order. Otherwise it
 * casts the root and constructs FragmentAddToCartBottomSheetBinding.
 */
package app.cart

import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import com.lcw.feature.databinding.FragmentAddToCartBottomSheetBinding
import com.lcw.feature.screen.productlist.product.ZentaRoComponentView
import com.lcw.widget.LcwButtonPrimary
import com.lcw.widget.LcwButtonSecondary
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwLinearLayout
import com.lcw.widget.LcwTextView
import com.belrator.android.R

object AddToCartBottomSheetBinder {

    /**
     * Requires rootView to be an LcwConstraintLayout, because the success branch casts it and a
     * mismatch throws ClassCastException. Each lookup searches the descendants of rootView and
     * yields null when no view carries the ID.
     */
    fun bind(rootView: View): FragmentAddToCartBottomSheetBinding {
        // The declared type sets the generic type of findChildViewById, so a view that has this ID
        // but a different class fails on the cast rather than coming back null.
        val btnContinueShopping: LcwButtonSecondary? =
            ViewBindings.findChildViewById(rootView, R.id.btnContinueShopping)

        val btnGoToBasket: LcwButtonPrimary? =
            ViewBindings.findChildViewById(rootView, R.id.btnGoToBasket)

        val ivClose: LcwImageView? =
            ViewBindings.findChildViewById(rootView, R.id.ivClose)

        val ivProduct: LcwImageView? =
            ViewBindings.findChildViewById(rootView, R.id.ivProduct)

        val layoutPrice: LcwLinearLayout? =
            ViewBindings.findChildViewById(rootView, R.id.layoutPrice)

        val llButtonContainer: LcwLinearLayout? =
            ViewBindings.findChildViewById(rootView, R.id.llButtonContainer)

        // This is a feature-specific view type rather than an Lcw widget, so a layout that uses
        // another class for this ID breaks binding here.
        val zentaRoComponent: ZentaRoComponentView? =
            ViewBindings.findChildViewById(rootView, R.id.zentaRoComponent)

        val scrollView: NestedScrollView? =
            ViewBindings.findChildViewById(rootView, R.id.scrollView)

        val tvAddToCartMessage: LcwTextView? =
            ViewBindings.findChildViewById(rootView, R.id.tvAddToCartMessage)

        val tvBasketTitle: LcwTextView? =
            ViewBindings.findChildViewById(rootView, R.id.tvBasketTitle)

        val tvColor: LcwTextView? =
            ViewBindings.findChildViewById(rootView, R.id.tvColor)

        val tvColorTitle: LcwTextView? =
            ViewBindings.findChildViewById(rootView, R.id.tvColorTitle)

        val tvFirstPrice: LcwTextView? =
            ViewBindings.findChildViewById(rootView, R.id.tvFirstPrice)

        val tvItemBasketBrand: LcwTextView? =
            ViewBindings.findChildViewById(rootView, R.id.tvItemBasketBrand)

        val tvPrice: LcwTextView? =
            ViewBindings.findChildViewById(rootView, R.id.tvPrice)

        val tvSize: LcwTextView? =
            ViewBindings.findChildViewById(rootView, R.id.tvSize)

        val tvSizeTitle: LcwTextView? =
            ViewBindings.findChildViewById(rootView, R.id.tvSizeTitle)

        // A single null is enough to fail, which makes binding all-or-nothing: a caller never
        // receives a partly bound sheet.
        return if (
            btnContinueShopping == null ||
            btnGoToBasket == null ||
            ivClose == null ||
            ivProduct == null ||
            layoutPrice == null ||
            llButtonContainer == null ||
            zentaRoComponent == null ||
            scrollView == null ||
            tvAddToCartMessage == null ||
            tvBasketTitle == null ||
            tvColor == null ||
            tvColorTitle == null ||
            tvFirstPrice == null ||
            tvItemBasketBrand == null ||
            tvPrice == null ||
            tvSize == null ||
            tvSizeTitle == null
        ) {
            // The else-if chain tests views in the same order as the null checks above, so only
            // the first missing one is named. For example, if ivClose and tvPrice are both absent,
            // the message names ivClose. The final else needs no test, because reaching it means
            // every earlier view was found and tvSizeTitle must be the null one.
            val getResourceName = rootView.resources.getResourceName(
                if (btnContinueShopping == null) R.id.btnContinueShopping
                else if (btnGoToBasket == null) R.id.btnGoToBasket
                else if (ivClose == null) R.id.ivClose
                else if (ivProduct == null) R.id.ivProduct
                else if (layoutPrice == null) R.id.layoutPrice
                else if (llButtonContainer == null) R.id.llButtonContainer
                else if (zentaRoComponent == null) R.id.zentaRoComponent
                else if (scrollView == null) R.id.scrollView
                else if (tvAddToCartMessage == null) R.id.tvAddToCartMessage
                else if (tvBasketTitle == null) R.id.tvBasketTitle
                else if (tvColor == null) R.id.tvColor
                else if (tvColorTitle == null) R.id.tvColorTitle
                else if (tvFirstPrice == null) R.id.tvFirstPrice
                else if (tvItemBasketBrand == null) R.id.tvItemBasketBrand
                else if (tvPrice == null) R.id.tvPrice
                else if (tvSize == null) R.id.tvSize
                else R.id.tvSizeTitle
            )
            // getResourceName returns the full package:type/entry form of the ID, so the message
            // names exactly which layout entry is missing.
            throw NullPointerException("Missing required view with ID: " + getResourceName)
        } else {
            // Inside this branch, the compiler smart-casts every checked local to non-null.
            FragmentAddToCartBottomSheetBinding(
                rootView as LcwConstraintLayout,
                btnContinueShopping,
                btnGoToBasket,
                ivClose,
                ivProduct,
                zentaRoComponent,
                tvAddToCartMessage,
                tvBasketTitle,
                tvColor,
                tvColorTitle,
                tvFirstPrice,
                tvItemBasketBrand,
                tvPrice,
                tvSize,
                tvSizeTitle
            )
        }
    }
}
