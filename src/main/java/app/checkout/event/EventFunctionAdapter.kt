/*
 * Routes one-argument function calls to many screens and helpers through a single
 * function-reference class: kind picks the branch, receiver is cast to that branch's target and p1
 * to its argument. Most branches either return a query result, such as a favorite flag or a
 * validation result, or wrap p1 in an action or event and hand it to a listener or view model
 * reached through the receiver, returning Unit. Two branches do more work inline: one fans a set
 * of invalidated table ids out to registered observers, and the other turns a key event into an
 * edit command for a text input.
 */
package app.checkout.event

import android.view.KeyCharacterMap
import android.view.KeyEvent
import app.cache2.PeltedorRepository
import app.cart.AddToCartBottomSheetFragment
import app.collection.sheet.AdapterClickAction
import app.collection.sheet.SimplifiedCollectionBottomSheet
import extensions.orFalse
import app.storestock.StoreStockSizeFragment
import app.peltedor.model.PeltedorItem
import app.peltedor.ui2.PeltedorReelsGroupView
import app.ui.actions.SharedFavoriteFragment
import app.ui.actions.NavigateProductDetailFragment
import app.ui.actions.OpenQuickLookBottomSheet
import app.ui.actions.OpenSimilarProductsBottomSheet
import comment.evaluation.EvaluationFragment
import comment.evaluation.OnUpdateCommentStatus
import comment.ui.CommentStatusType
import editfavorite.FavoriteEditFragment
import editfavorite.FavoriteEditItemClick
import favorites.ui.FavoritesFragment
import favorites.ui.MostPopularBasketClick
import favorites.ui.NavigateToProductDetail
import favorites.ui.NavigateToQuickLookBottomSheet
import favorites.ui.OnSortingFilterClick
import favorites.ui.SimilarProductClickAction
import com.lcw.feature.checkout.presentation.checkout.component.masterpasscreditcard.MasterPassCreditCardComponentView
import com.lcw.feature.favorite.domain.model.collection.ui.SimplifiedCollectionUiModel
import com.lcw.feature.favorite.domain.model.favorite.ui.EditFavoriteItemUiModel
import com.lcw.feature.favorite.domain.model.favorite.ui.FavoriteListSortItemUiModel
import com.lcw.feature.product.domain.model.product.ProductDetailUiModel
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel
import com.lcw.feature.view.scrollableProductCard.ScrollableProductCardUiModel
import kotlin.concurrent.withLock
import kotlinx.coroutines.runBlocking

/**
 * Extends FunctionReferenceImpl so the instance also acts as a Kotlin function reference built
 * from the arity, receiver, container class, name, raw reference string and flags, all passed
 * through unchanged. kind is the only extra state and is fixed at construction, so one instance
 * always routes to the same branch.
 */
internal class EventFunctionAdapter(
        arity: Int,
        receiver: Any?,
        containerClass: Class<*>,
        name: String,
        rawRef: String,
        flags: Int,
        val kind: Int
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, containerClass, name, rawRef, flags), Function1<Any?, Any?> {
    /**
     * Any kind not matched below falls through to updating the PeltedorReelsGroupView item time
     * after the when block.
     */
    override fun invoke(p1: Any?): Any? {

        // Each branch casts receiver and p1 to the types it needs, so a kind paired with the wrong
        // receiver or argument type throws ClassCastException instead of returning a value.
        when (kind) {
            0 -> {
                // p1 may be any boxed Number, so an Int 42 and a Long 42 both reach the lookup as
                // 42L; the lookup result is returned unchanged as Any?.
                return ((receiver as BasketFragment).cartActionHandler.isFavoriteProduct(((p1 as Number).toLong())))
            }
            // Kinds 1 and 2 hand the slider product straight to the fragment's own handlers and
            // return whatever those handlers return.
            1 -> {
                return ((receiver as BasketFragment).onSliderProductClick((p1 as ProductBoxUiModel)))
            }
            2 -> {
                return ((receiver as BasketFragment).onSliderProductBasketClick((p1 as ProductBoxUiModel)))
            }
            3 -> {
                // When the holder's target is null, the safe call skips the action and Unit is
                // still returned. The same holds for every branch below that calls
                // target?.onAction or target?.onEvent.
                val p11 = p1 as EditFavoriteItemUiModel
                (receiver as FavoriteEditFragment).adapterHolder.target?.onAction(FavoriteEditItemClick(p11))
                return Unit
            }
            4 -> {
                val p4 = p1 as FavoriteListSortItemUiModel
                (receiver as FavoritesFragment).cardListener.target?.onAction(OnSortingFilterClick(p4))
                return Unit
            }
            5 -> {
                return ((receiver as FavoritesFragment).onProductFavoriteClick((p1 as ProductBoxUiModel)))
            }
            6 -> {
                val p6 = p1 as ProductBoxUiModel
                (receiver as FavoritesFragment).productCardListener.target?.onAction(MostPopularBasketClick(p6))
                return Unit
            }
            7 -> {
                // Widens the id the same way as kind 0, but the lookup goes through
                // productCardListener instead.
                return ((receiver as FavoritesFragment).productCardListener.isFavoriteById(((p1 as Number).toLong())))
            }
            8 -> {
                // Kinds 8 to 11 share productClickListener and differ only in the action that
                // wraps the card model.
                val p8 = p1 as ScrollableProductCardUiModel
                (receiver as FavoritesFragment).productClickListener.target?.onAction(NavigateToProductDetail(p8))
                return Unit
            }
            9 -> {
                val p9 = p1 as ScrollableProductCardUiModel
                (receiver as FavoritesFragment).productClickListener.target?.onAction(NavigateToQuickLookBottomSheet(p9))
                return Unit
            }
            10 -> {
                val p10 = p1 as ScrollableProductCardUiModel
                (receiver as FavoritesFragment).productClickListener.target?.onAction(NavigateToQuickLookBottomSheet(p10))
                return Unit
            }
            11 -> {
                val element = p1 as ScrollableProductCardUiModel
                (receiver as FavoritesFragment).productClickListener.target?.onAction(SimilarProductClickAction(element))
                return Unit
            }
            12 -> {
                @Suppress("UNCHECKED_CAST")
                val invalidatedTableIds = p1 as Set<Int>
                val tracker = receiver as n9.i
                // Copies the observers while holding the lock d and notifies them after the lock
                // is released. Callbacks therefore run outside the lock, and changes to c made
                // during dispatch do not affect this pass.
                val observers = tracker.d.withLock { tracker.c.values.toList() }
                for (observer in observers) {
                    val tableIds = observer.b
                    // Collects the observed tables whose ids were invalidated
                    val invalidatedTables: Set<String> = when (tableIds.size) {
                        0 -> emptySet()
                        // With a single observed table, the observer's set d is returned as a
                        // whole instead of building a new set.
                        1 -> if (invalidatedTableIds.contains(tableIds[0])) observer.d else emptySet()
                        else -> buildSet {
                            // Index i of b lines up with index i of c. For example, b = [3, 7], c
                            // = ["orders", "items"] and invalidated ids {7} yield {"items"}.
                            tableIds.forEachIndexed { index, tableId ->
                                if (invalidatedTableIds.contains(tableId)) {
                                    add(observer.c[index])
                                }
                            }
                        }
                    }
                    // An observer with no matching table is not called at all.
                    if (invalidatedTables.isNotEmpty()) {
                        observer.a.a(invalidatedTables)
                    }
                }
                return Unit
            }
            13 -> {
                // Kinds 13 to 16 send events through onEvent on similarProductsHolder's target.
                val p13 = p1 as ScrollableProductCardUiModel
                (receiver as SharedFavoriteFragment).similarProductsHolder.target?.onEvent(NavigateProductDetailFragment(p13))
                return Unit
            }
            14 -> {
                val p14 = p1 as ScrollableProductCardUiModel
                (receiver as SharedFavoriteFragment).similarProductsHolder.target?.onEvent(OpenQuickLookBottomSheet(p14))
                return Unit
            }
            15 -> {
                val p15 = p1 as ScrollableProductCardUiModel
                (receiver as SharedFavoriteFragment).similarProductsHolder.target?.onEvent(OpenQuickLookBottomSheet(p15))
                return Unit
            }
            16 -> {
                val p16 = p1 as ScrollableProductCardUiModel
                (receiver as SharedFavoriteFragment).similarProductsHolder.target?.onEvent(OpenSimilarProductsBottomSheet(p16))
                return Unit
            }
            17 -> {
                val prPrice = (p1 as Number).toLong()
                val sharedFavoriteFragment = (receiver as
                        SharedFavoriteFragment)
                val sharedFavoriteViewModel = sharedFavoriteFragment.productAdapterHolder.target
                // If the holder's target or its favoriteManager is null, the safe-call chain
                // yields null before orFalse is applied.
                return (sharedFavoriteViewModel?.favoriteManager?.isFavorite(prPrice)).orFalse()
            }
            18 -> {
                return ((receiver as AddToCartBottomSheetFragment).onSliderProductClick((p1 as ProductBoxUiModel)))
            }
            19 -> {
                return ((receiver as AddToCartBottomSheetFragment).onSliderProductBasketClick((p1 as ProductBoxUiModel)))
            }
            20 -> {
                // Widens the id the same way as kind 0, but the lookup goes through
                // adapterDelegate.
                return ((receiver as AddToCartBottomSheetFragment).adapterDelegate.isFavoriteProduct(((p1 as Number).toLong())))
            }
            21 -> {
                val obj = (p1 as String)
                // The receiver is cast only as a type check, and none of its state is used; kind
                // 22 does the same.
                receiver as MasterPassCreditCardComponentView
                // A card holder name needs at least two words, each at least two characters long
                val words = obj.trim().split(" ")
                // Trimming strips only the ends, so "  Ann Lee " passes and "A Lee" fails. "Ann
                // Lee" also fails, because the double space splits out an empty word.
                return words.size >= 2 && words.all { it.length >= 2 }
            }
            22 -> {
                val obj = (p1 as String)
                receiver as MasterPassCreditCardComponentView
                // Whitespace-only input such as "   " counts as blank and returns false.
                return !obj.isBlank()
            }
            23 -> {
                return ((receiver as StoreStockSizeFragment).onProductDetailLoaded((p1 as ProductDetailUiModel)))
            }
            24 -> {
                // obtainViewModel is called without a null check, so unlike the holder-based
                // branches, the event always reaches onEvent.
                val p24 = p1 as CommentStatusType
                (receiver as EvaluationFragment).obtainViewModel().onEvent(OnUpdateCommentStatus(p24))
                return Unit
            }
            25 -> {
                // Uses handleAction rather than onAction, and the action is skipped when
                // viewModelRef's target is null.
                val p25 = p1 as SimplifiedCollectionUiModel
                (receiver as SimplifiedCollectionBottomSheet).viewModelRef.target?.handleAction(AdapterClickAction(
                    p25))
                return Unit
            }
            26 -> {
                // Handles one key event for a text input. Printable key-downs become a single
                // commit, with dead-key accents combined into the next character. Other events are
                // mapped to a command only when l3.c_2.g returns 2. The branch returns true only
                // when the event was acted on.
                val keyEvent = (p1 as l3.b_2).a
                val keyInput = receiver as s1.t0_2
                val selectionState = keyInput.f
                val editable = keyInput.d
                var handled = false
                // A typed character becomes a commit command, combined with a pending dead key if there is one
                val commitCommand: j4.a? =
                    if (keyEvent.action == KeyEvent.ACTION_DOWN && !Character.isISOControl(keyEvent.unicodeChar)) {
                        val deadKeyCombiner = keyInput.i
                        val unicodeChar = keyEvent.unicodeChar
                        // A dead key sets the COMBINING_ACCENT bit. Its masked accent is stored in
                        // i.a and nothing is committed yet.
                        val codePoint: Int? = if ((unicodeChar and KeyCharacterMap.COMBINING_ACCENT) != 0) {
                            deadKeyCombiner.a = unicodeChar and KeyCharacterMap.COMBINING_ACCENT_MASK
                            null
                        } else {
                            val deadChar = deadKeyCombiner.a
                            // With a stored accent, the next character is combined through
                            // getDeadChar and the stored accent is cleared. If the pair has no
                            // combined form, getDeadChar returns 0 and the plain character is
                            // committed alone: an accent followed by 'x' commits just "x".
                            if (deadChar != null) {
                                deadKeyCombiner.a = null
                                KeyCharacterMap.getDeadChar(deadChar, unicodeChar).takeIf { it != 0 } ?: unicodeChar
                            } else {
                                unicodeChar
                            }
                        }
                        if (codePoint != null) {
                            j4.a(StringBuilder().appendCodePoint(codePoint).toString(), 1)
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                if (commitCommand != null) {
                    // When the input is not editable, the commit is dropped and the branch returns
                    // false.
                    if (editable) {
                        keyInput.a(listOf(commitCommand))
                        selectionState.a = null
                        handled = true
                    }
                } else if (l3.c_2.g(keyEvent) == 2) {
                    val command = keyInput.j.a(keyEvent)
                    if (command != null && (!command.a || editable)) {
                        // consumed starts true and is passed into the command; its value after the
                        // command has run becomes the return value.
                        val consumed = kotlin.jvm.internal.v_2()
                        consumed.a = true
                        val applyCommand = ch0.d_2(command, keyInput, consumed, 13)
                        val value = keyInput.c
                        val selection = d2.r0_2(value, keyInput.g, keyInput.a.d(), selectionState)
                        applyCommand.invoke(selection)
                        // Only report a new value when the command changed the text or the selection
                        if (!e4.l0_2.b(selection.f, value.b) || selection.g != value.a) {
                            keyInput.k.invoke(j4.v_2.a(value, selection.g, selection.f, 4))
                        }
                        keyInput.h?.e = true
                        handled = consumed.a
                    }
                }
                return handled
            }
            27 -> {
                val item = p1 as PeltedorItem
                val repository = receiver as PeltedorRepository
                // runBlocking blocks the calling thread until isSeenAll finishes on the
                // repository's dispatcher, so a suspend check can serve this synchronous call.
                return runBlocking(repository.dispatcher) { repository.isSeenAll(item) }
            }
            28 -> {
                val p28 = p1 as Throwable
                (receiver as sw0.g1_2).l(p28)
                return Unit
            }

        }
        (receiver as PeltedorReelsGroupView
            ).updateItemTime(p1 as Long?)
        return Unit
    }
}
