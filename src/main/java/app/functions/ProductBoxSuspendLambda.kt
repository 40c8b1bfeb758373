/*
 * Runs one suspending decode call on a member of one of fourteen view models, chosen by the
 * integer type, passing two Long values and a ProductBoxUiModel. create makes a copy with a fresh
 * continuation, first casting id and content to the types that the type code expects. invoke runs
 * that copy from its start. invokeSuspend is a two-state machine: label 0 starts the call and
 * label 1 returns the resumed result. Most codes wrap a product id string in a new
 * ProductBoxUiModel, while codes 1 and 5 pass on a model they were given.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.functions

import app.comments.CommentSummaryViewModel
import app.checkout.event.ShoppingCartViewModel
import app.collection.detail.CollectionDetailViewModel
import app.calberel.CalbeRelViewModel
import app.cart.AddToCartViewModel
import app.product.state.SearchResultViewModel
import app.productdetail.SimilarProductsViewModel
import app.productdetail2.ProductDetailViewModel
import app.ui.actions.SharedFavoriteViewModel
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel
import norbevel.NorbeVelViewModel
import favorites.ui.FavoritesViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import productlist.ProductListViewModel
import search.SearchViewModel
import ui.loading.LoadingViewModel

/**
 * id holds the target view model, value and initialState are the Long arguments forwarded to
 * decode, content is either a product id string or a ProductBoxUiModel, and type selects the
 * branch in both create and invokeSuspend.
 */
internal class ProductBoxSuspendLambda(
    private val id: LoadingViewModel,
    private val value: Long,
    private val initialState: Long,
    private val content: Any?,
    completion: Continuation<*>?,
    private val type: Int
) : SuspendLambda(1, completion as Continuation<Any?>?), Function1<Continuation<Any?>, Any?> {

    /**
     * Progress marker: 0 before the call and 1 once it has been made; any other value makes
     * invokeSuspend throw.
     */
    var label = 0

    /**
     * The casts check that id and content match the type code, so a mismatch throws
     * ClassCastException here. For example, type 1 with a String content fails on the
     * ProductBoxUiModel cast. Any code above 12 is stored as 13 in the copy.
     */
    override fun create(completion: Continuation<*>): Continuation<Unit> = when (type) {
        0 -> ProductBoxSuspendLambda(id as WaitingEvaluationViewModel, value, initialState, content as String, completion, 0)
        1 -> ProductBoxSuspendLambda(id as CommentSummaryViewModel, value, initialState, content as ProductBoxUiModel, completion, 1)
        2 -> ProductBoxSuspendLambda(id as SearchViewModel, value, initialState, content as String, completion, 2)
        3 -> ProductBoxSuspendLambda(id as SimilarProductsViewModel, value, initialState, content as String, completion, 3)
        4 -> ProductBoxSuspendLambda(id as ShoppingCartViewModel, value, initialState, content as String, completion, 4)
        5 -> ProductBoxSuspendLambda(id as ProductDetailViewModel, value, initialState, content as ProductBoxUiModel, completion, 5)
        6 -> ProductBoxSuspendLambda(id as SearchResultViewModel, value, initialState, content as String, completion, 6)
        7 -> ProductBoxSuspendLambda(id as FavoritesViewModel, value, initialState, content as String, completion, 7)
        8 -> ProductBoxSuspendLambda(id as CalbeRelViewModel, value, initialState, content as String, completion, 8)
        9 -> ProductBoxSuspendLambda(id as SharedFavoriteViewModel, value, initialState, content as String, completion, 9)
        10 -> ProductBoxSuspendLambda(id as AddToCartViewModel, value, initialState, content as String, completion, 10)
        11 -> ProductBoxSuspendLambda(id as ProductListViewModel, value, initialState, content as String, completion, 11)
        12 -> ProductBoxSuspendLambda(id as NorbeVelViewModel, value, initialState, content as String, completion, 12)
        else -> ProductBoxSuspendLambda(id as CollectionDetailViewModel, value, initialState, content as String, completion, 13)
    }

    /**
     * Runs a fresh copy rather than this instance, so each invocation starts at label 0. The
     * result is either the decode result or the coroutine suspension marker.
     */
    override fun invoke(completion: Continuation<Any?>): Any? = (create(completion) as ProductBoxSuspendLambda).invokeSuspend(Result.success(Unit))

    /**
     * The parameter shadows the Long field named value, so every branch below reads the field as
     * this.value.
     */
    public override fun invokeSuspend(value: Result<Any?>): Any? {
        // Label 1 means the call below already suspended and is now resuming with its result
        when (label) {
            // A failure passed in at the start is rethrown before any call is made.
            0 -> value.getOrThrow()
            1 -> return value.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // label is set to 1 before each call, so a later resume takes the early return instead of
        // repeating the call. Passing this as the continuation makes this object the resume
        // target.
        return when (type) {
            0 -> {
                // Example: with content "A1", value 5 and initialState 7, decode receives 5 and 7,
                // plus a model whose productId is "A1", forLiteralOverflow is 7 and
                // forTextCursorVisibility is 5.
                label = 1
                (id as WaitingEvaluationViewModel).savedStateHandle.decode(this.value, initialState, ProductBoxUiModel(productId = content as String, forLiteralOverflow = initialState, forTextCursorVisibility = this.value), this)
            }
            1 -> {
                // Type 1 forwards the caller's model unchanged, so its fields are not rebuilt from
                // the two Long arguments.
                label = 1
                (id as CommentSummaryViewModel).lifecycleHandle.decode(this.value, initialState, content as ProductBoxUiModel, this)
            }
            2 -> {
                label = 1
                (id as SearchViewModel).coroutineScope.decode(this.value, initialState, ProductBoxUiModel(productId = content as String, forLiteralOverflow = initialState, forTextCursorVisibility = this.value), this)
            }
            3 -> {
                label = 1
                (id as SimilarProductsViewModel).stateHolder.decode(this.value, initialState, ProductBoxUiModel(productId = content as String, forLiteralOverflow = initialState, forTextCursorVisibility = this.value), this)
            }
            4 -> {
                label = 1
                (id as ShoppingCartViewModel).savedStateHandle.decode(this.value, initialState, ProductBoxUiModel(productId = content as String, forLiteralOverflow = initialState, forTextCursorVisibility = this.value), this)
            }
            5 -> {
                // Type 5 also passes the given model as is, reaching decode through
                // dataSource.lengthDecoder.
                label = 1
                (id as ProductDetailViewModel).dataSource.lengthDecoder.decode(this.value, initialState, content as ProductBoxUiModel, this)
            }
            6 -> {
                label = 1
                (id as SearchResultViewModel).viewModelStore.decode(this.value, initialState, ProductBoxUiModel(productId = content as String, forLiteralOverflow = initialState, forTextCursorVisibility = this.value), this)
            }
            7 -> {
                label = 1
                (id as FavoritesViewModel).navigator.lengthDecoder.decode(this.value, initialState, ProductBoxUiModel(productId = content as String, forLiteralOverflow = initialState, forTextCursorVisibility = this.value), this)
            }
            8 -> {
                label = 1
                (id as CalbeRelViewModel).savedState.decode(this.value, initialState, ProductBoxUiModel(productId = content as String, forLiteralOverflow = initialState, forTextCursorVisibility = this.value), this)
            }
            9 -> {
                label = 1
                (id as SharedFavoriteViewModel).viewModelFactory.decode(this.value, initialState, ProductBoxUiModel(productId = content as String, forLiteralOverflow = initialState, forTextCursorVisibility = this.value), this)
            }
            10 -> {
                label = 1
                (id as AddToCartViewModel).savedStateHandle.decode(this.value, initialState, ProductBoxUiModel(productId = content as String, forLiteralOverflow = initialState, forTextCursorVisibility = this.value), this)
            }
            11 -> {
                label = 1
                (id as ProductListViewModel).eventTracker.decode(this.value, initialState, ProductBoxUiModel(productId = content as String, forLiteralOverflow = initialState, forTextCursorVisibility = this.value), this)
            }
            12 -> {
                label = 1
                (id as NorbeVelViewModel).appState.lengthDecoder.decode(this.value, initialState, ProductBoxUiModel(productId = content as String, forLiteralOverflow = initialState, forTextCursorVisibility = this.value), this)
            }
            else -> {
                // Every code outside 0 to 12, negative ones included, lands here, which matches
                // the else branch in create.
                label = 1
                (id as CollectionDetailViewModel).collectionRepository.lengthDecoder.decode(this.value, initialState, ProductBoxUiModel(productId = content as String, forLiteralOverflow = initialState, forTextCursorVisibility = this.value), this)
            }
        }
    }
}
