/*
 * Routes a one-argument call to a target on a bound receiver, picking the branch by the mode
 * number fixed at construction, so one class can serve as the callback for product, search,
 * basket, comment, collection, colour, credit-card and press-handling code. Each branch casts the
 * stored receiver and the argument to the types it expects, then forwards the argument, mostly as
 * a click action to a view model or listener. Query branches return their callee's result; every
 * other branch returns Unit. Mode and receiver are both vals, so an instance calls the same target
 * for its whole life.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.checkout.adapter

import app.functions.MostLikedAddToCartClick
import app.functions.MostLikedProductDetailClick
import app.functions.WaitingEvaluationFragment
import productbox.ProductBoxListener
import app.productdetail.SimilarProductsBottomSheet
import app.product.events.ProductDetailListener
import app.checkout.event.BasketFragment
import app.collection.ui.OnItemClick
import app.collection.ui.EditCollectionFragment
import ui.diff.CombineOutFitClickListener
import app.interaction.PressableNode
import androidx.compose.foundation.interaction.PressInteraction.Press as PressEvent
import product.sheet.OpenProductDetailAction
import productlist.ProductListFragment
import productlist.ProductListViewModel
import search.OnWidgetProductQuickLookClick
import search.SearchFragment
import app.productcolor.ProductColorViewModel
import app.text.spans.SpanUtils
import com.lcw.feature.checkout.presentation.checkout.component.creditcard.CreditCardComponentView
import com.lcw.feature.favorite.domain.model.favorite.ui.EditFavoriteItemUiModel
import com.lcw.feature.product.domain.model.combinewidget.CombineOutFitsUiModel
import com.lcw.feature.product.domain.model.product.ProductDetailUiModel
import com.lcw.feature.product.domain.model.product.ProductItemUiModel
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel
import java.util.regex.Pattern
import kotlinx.coroutines.launch

/**
 * A mode paired with the wrong receiver or argument type is not caught when the object is built;
 * it fails only when invoked, at the casts in that branch.
 */
class FunctionReferenceAdapter(
    case: Int,
    private val receiver: Any?,
) : (Any?) -> Any? {
    /**
     * Values 0 to 28 have their own branches; every other value, negatives included, falls to the
     * basket add-to-cart branch.
     */
    private val mode = case

    /**
     * The form its builders call it by, a compiled function reference's: the arity, the bound receiver, the
     * declaring class, the function's name and signature and the flags name the function that [kind] calls.
     */
    constructor(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, kind: Int) :
        this(kind, receiver)

    /**
     * Branches that answer a question return from inside the when; the rest run for their side
     * effect and reach the Unit return at the end.
     */
    override fun invoke(p: Any?): Any? {
        when(mode){
            0 -> {
                val p1 = p as String
                val receiver = this.receiver as CommentViewHolder
                // Forwards the edited comment text, with the holder's resource provider, to the
                // listener held by the holder's adapter.
                receiver.adapter.commentListener.onTextChanged(p1, receiver.resourceProvider)
            }

            // The safe call on the delegate's view model makes this a no-op while that view model
            // is null; mode 4 behaves the same way.
            1 -> {
                val p1 = p as ProductBoxUiModel
                (receiver as WaitingEvaluationFragment).delegate.viewModel?.onAction(MostLikedProductDetailClick(p1))
            }

            2 -> {
                // Going through Number accepts Int or Long ids alike: an Int 42 becomes 42L before
                // the favourite lookup.
                val p1 = (p as Number).toLong()
                val receiver = this.receiver as WaitingEvaluationFragment
                return receiver.delegate.isFavoriteById(p1)
            }

            3 -> {
                val p1 = p as ProductBoxUiModel
                (receiver as WaitingEvaluationFragment).onProductCombineClick(p1)
            }

            4 -> {
                val p1 = p as ProductBoxUiModel
                val receiver = this.receiver as WaitingEvaluationFragment
                val viewModel = receiver.delegate.viewModel
                viewModel?.onAction(MostLikedAddToCartClick(p1))
            }

            5 -> {
                val p1 = p as ProductDetailUiModel
                (receiver as ProductDetailListener).onProductDetailLoaded(p1)
            }

            6 -> {
                val p1 = p as ProductBoxUiModel
                (receiver as SimilarProductsBottomSheet).onQuickLookClick(p1)
            }

            7 -> {
                val p1 = p as ProductBoxUiModel
                (receiver as SimilarProductsBottomSheet).onProductClick(p1)
            }

            8 -> {
                return (receiver as SimilarProductsBottomSheet).isFavoriteItem((p as Number).toLong())
            }

            9 -> {
                val p1 = p as CombineOutFitsUiModel
                (receiver as CombineOutFitClickListener).onCombineOutFitSelected(p1)
            }

            10 -> {
                val p1 = (p as Number).toLong()
                (receiver as ProductColorViewModel).onColorSelected(p1)
            }

            11 -> {
                val p1 = p as ProductBoxUiModel
                (receiver as ProductBoxListener).onAddToCartClick(p1)
            }

            12 -> {
                val p1 = p as ProductBoxUiModel
                (receiver as ProductBoxListener).onProductDetailClick(p1)
            }

            13 -> {
                return (receiver as ProductBoxListener).isFavoriteById((p as Number).toLong())
            }

            14 -> {
                val p1 = p as EditFavoriteItemUiModel
                val receiver = this.receiver as EditCollectionFragment
                // viewModelHolder.value may be null, in which case the item click is dropped.
                val viewModel = receiver.viewModelHolder.value
                viewModel?.onIntent(OnItemClick(p1))
            }

            15 -> {
                val p1 = p as ProductItemUiModel
                val receiver = this.receiver as ProductListFragment
                val viewModel: ProductListViewModel? = receiver.viewModel
                viewModel?.onAction(OpenProductDetailAction(p1))
            }

            16 -> {
                val p1 = (p as Number).toLong()
                val receiver = this.receiver as ProductListFragment
                return receiver.viewModel.favoriteManager.isFavorite(p1)
            }

            // True starts press tracking through initInteractionSource; false cancels every stored
            // press and then empties pressedKeys.
            17 -> {
                val p1 = p as Boolean
                val receiver = this.receiver as PressableNode
                val pressedKeys = receiver.pressedKeys
                if (p1) {
                    receiver.initInteractionSource()
                } else {
                    // With no interaction source the walk is skipped, but the table is still
                    // cleared below.
                    if (receiver.interactionSource != null) {
                        // Walks every occupied slot of the table and cancels the press stored there
                        val values = pressedKeys.values
                        val metadata = pressedKeys.metadata
                        // Metadata is read as one word per 8-slot group; a metadata array of fewer
                        // than two words leaves lastIndex negative and skips the walk.
                        val lastIndex = metadata.size - 2
                        if (lastIndex >= 0) {
                            var i = 0
                            while (true) {
                                var slot = metadata[i]
                                // A group that fails this test is passed over without looking at
                                // its slots.
                                if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                    // For i below lastIndex, i - lastIndex is negative, its
                                    // inverse is non-negative and the shift gives 0, so count is
                                    // 8; at i == lastIndex the difference is 0, its inverse is -1,
                                    // the shift gives 1 and count is 7.
                                    val count = 8 - ((i - lastIndex).inv() ushr 31)
                                    for (j in 0 until count) {
                                        // Each byte of slot describes one slot; a low byte under
                                        // 128 marks one holding a press, and the shift at the end
                                        // of the loop moves to the next byte.
                                        if ((slot and 0xffL) < 128L) {
                                            // Group i covers value indexes i*8 to i*8+7; group 2,
                                            // slot 3 reads values[19].
                                            val press = values[(i shl 3) + j] as PressEvent
                                            // Each cancellation runs in its own coroutine on the
                                            // receiver's scope; press is already held in a local,
                                            // so the clear below cannot take it away before
                                            // cancelPress runs.
                                            receiver.coroutineScope.launch {
                                                receiver.cancelPress(press)
                                            }
                                        }
                                        slot = slot shr 8
                                    }
                                    // Only the last group yields a count other than 8, so this
                                    // ends the walk after scanning it.
                                    if (count != 8) {
                                        break
                                    }
                                }
                                if (i == lastIndex) {
                                    break
                                }
                                i++
                            }
                        }
                    }
                    // Runs whether or not an interaction source exists, so no stored press
                    // survives a release.
                    pressedKeys.clear()
                }
            }

            18 -> {
                val p = p as ProductBoxUiModel
                (receiver as SearchFragment).onProductDetailClick(p)
            }

            19 -> {
                val p1 = p as ProductBoxUiModel
                val receiver = receiver as SearchFragment
                receiver.viewModel.onAction(OnWidgetProductQuickLookClick(p1))
            }

            20 -> {
                return (receiver as SearchFragment).viewModel.isFavorite((p as Number).toLong())
            }

            21 -> {
                val obj = this.receiver as CreditCardComponentView
                val name = p as String
                // Splits on single spaces, so every part needs at least two characters: "Ada Lo"
                // passes, "Ada" fails with one part, and "Ada  Lo" fails because the double space
                // yields an empty part.
                return name.trim().split(" ").let { parts ->
                    parts.size >= 2 && parts.all { it.length >= 2 }
                }
            }

            22 -> {
                // The view itself is not used, but the cast still requires the receiver to be a
                // CreditCardComponentView; modes 22 and 23 do the same.
                val obj = this.receiver as CreditCardComponentView
                val card = p as String
                // Spaces are removed before matching, so "4111 1111 1111 1111" passes as 16
                // digits, while 11 digits or any other character fails.
                return Pattern.compile("^[0-9]{12,16}$").matcher(card.replace(" ", "")).matches()
            }

            23 -> {
                val obj = this.receiver as CreditCardComponentView
                val month = p as String
                // Accepts any string of at most four characters, an empty one too; nothing here
                // checks for digits or a valid month.
                return month.length <= 4
            }
            // 24-26 follow their creator WidgetUpdateSuspendLambda: the similar products sheet's
            // onProductDetailClick, onQuickLookClick and isFavoriteForBox.
            24 -> {
                val b = p as ProductBoxUiModel
                (receiver as SimilarProductsBottomSheet).onProductClick(b)
            }
            25 -> {
                val p = p as ProductBoxUiModel
                (receiver as SimilarProductsBottomSheet).onQuickLookClick(p)
            }
            26 -> {
                return (receiver as SimilarProductsBottomSheet).isFavoriteItem((p as Number).toLong())
            }

            27 -> {
                // Returns the fragment's favourite answer for the id, converted to Long as in the
                // other favourite queries.
                return (receiver as BasketFragment).isFavorite((p as Number).toLong())
            }
            28 -> {
                val p1 = p as ProductBoxUiModel
                (receiver as BasketFragment).onFavoriteClick(p1)
            }
            else -> {
                // Reached for mode 29 and above and for any negative mode.
                val p1 = p as ProductBoxUiModel
                (receiver as BasketFragment).onAddToCart(p1)
            }
        }
        return Unit
    }
}
