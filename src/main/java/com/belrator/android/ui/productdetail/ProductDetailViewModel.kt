/*
 * Loads a product's detail and backs the detail screen's actions: toggling favorites for the
 * product itself and for items in three recommendation lists, adding to the cart, and voting on
 * comments. Each action launches a coroutine in viewModelScope, awaits a repository or request
 * result, and reacts only to DataHolder.Success; any other outcome changes nothing. Favorite and
 * cart successes also post a count event on the default EventBus so other screens can refresh
 * their badges without observing this ViewModel. Results are published by setting LiveData values
 * from the main-thread coroutine context that viewModelScope uses.
 */
package com.belrator.android.ui.productdetail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.AddOrRemoveFavoriteEntitiy
import com.belrator.android.network.entity.GetAddToCartEntity
import com.belrator.android.network.entity.GetProductDetailEntity
import com.belrator.android.network.entity.ProductCounterEntity
import com.belrator.android.network.entity.myFavorites
import com.belrator.android.network.model.product.Product
import com.belrator.android.network.model.productDetail.ProductModel
import com.belrator.android.network.model.productDetail.Size
import com.belrator.android.network.request.VoteRequest
import eh.BasketRepository
import base.BaseViewModel2
import kotlinx.coroutines.launch
import mj.ProductDetailRepository
import mj.ProductDetailRequest2
import ol.AllCommentsRepository
import ol.AllCommentsVoteRequest
import ol.Comment
import org.greenrobot.eventbus.EventBus
import tg.CartCountEvent
import tg.FavoriteCountEvent

class ProductDetailViewModel(
    private val productDetailRepository: ProductDetailRepository,
    basketRepository: BasketRepository,
    private val allCommentsRepository: AllCommentsRepository
) :
    BaseViewModel2() {

    /**
     * Picks which of the three per-list favorites LiveData receives the result of
     * addOrRemoveToFavoriteForCombineList.
     */
    enum class ListAdapterType {
        SIMILAR_PRODUCT_ADAPTER, COMPLEMENTARY_PRODUCTS_ADAPTER, SMART_RECOMMENDATION_ADAPTER
    }


    var productDetail = MutableLiveData<ProductModel>()
    var productSizes = MutableLiveData<List<Size>>()
    var pendingEvent = MutableLiveData<Unit?>()
    var completedEvent = MutableLiveData<Unit>()
    var addToCartResult = MutableLiveData<GetAddToCartEntity?>()
    var favorites = MutableLiveData<myFavorites?>()
    var loading = MutableLiveData<Boolean>()


    //Combine List LiveData
    val similarProducts = MutableLiveData<List<Product>?>()
    val complementaryProducts = MutableLiveData<List<Product>?>()

    /**
     * Each recommendation list has its own favorites LiveData, so an adapter observing one list is
     * not refreshed by toggles made in another.
     */
    var similarProductFavorites = MutableLiveData<myFavorites?>()
    var complementaryProductFavorites = MutableLiveData<myFavorites?>()
    var smartRecommendationFavorites = MutableLiveData<myFavorites?>()


    //product counter service
    val productCounter = MutableLiveData<ProductCounterEntity?>()
    /**
     * Holds the adapter position, the voted comment and the liked flag, so the observer can update
     * just that row.
     */
    val voteResult =
        MutableLiveData<Triple<Int, Comment?, Boolean>>()


    fun addOrRemoveToFavorite(
        productId: Int, variantId: Int,
        optionOne: Int?, optionTwo: Int?, optionThree: Int?, optionFour: Int?, latestPrice: Double?
    ) {
        viewModelScope.launch {
            when (val result = productDetailRepository.addOrRemoveFavorite(
                productId,
                variantId,
                optionOne,
                optionTwo,
                optionThree,
                optionFour,
                latestPrice,
                this@ProductDetailViewModel
            )) {
                is DataHolder.Success -> {
                    // The cast assumes a successful favorite call always carries an
                    // AddOrRemoveFavoriteEntitiy body; any other body type throws inside the
                    // coroutine.
                    val value = result.body as AddOrRemoveFavoriteEntitiy
                    // A null data block posts a count of 0, so listeners always receive a number.
                    EventBus.getDefault()
                        .post(FavoriteCountEvent(value.data?.favListItemCount ?: 0))
                    // The same data object feeds both the event count and the main product's
                    // favorites observer.
                    favorites.value = value.data
                }
                else -> {}
            }
        }
    }

    //This is for similar products, complementary products and smart recommendations!
    fun addOrRemoveToFavoriteForCombineList(
        itemId: Int,
        listId: Int,
        itemOptionOne: Int?,
        itemOptionTwo: Int?,
        listAdapterType: ListAdapterType

    ) {
        viewModelScope.launch {
            // List items only carry two options, so options three and four and the price are
            // passed as null.
            when (val result = productDetailRepository.addOrRemoveFavorite(
                itemId,
                listId,
                itemOptionOne,
                itemOptionTwo,
                itemOptionThree = null, itemOptionFour = null, latestPrice = null,
                this@ProductDetailViewModel
            )) {
                is DataHolder.Success<*> -> {
                    val value = result.body as AddOrRemoveFavoriteEntitiy
                    EventBus.getDefault()
                        .post(FavoriteCountEvent(value.data?.favListItemCount ?: 0))
                    // The enum is exhaustive here, so every list type lands in exactly one
                    // LiveData.
                    when (listAdapterType) {
                        ListAdapterType.SIMILAR_PRODUCT_ADAPTER -> {
                            similarProductFavorites.value = value.data
                        }
                        ListAdapterType.COMPLEMENTARY_PRODUCTS_ADAPTER -> {
                            complementaryProductFavorites.value = value.data
                        }
                        ListAdapterType.SMART_RECOMMENDATION_ADAPTER -> {
                            smartRecommendationFavorites.value = value.data
                        }
                    }
                }
                else -> {}
            }

        }

    }

    fun addToCart(
        productId: Int,
        variantId: Int,
        quantity: Int,
        color: Int,
        optionOne: Int?,
        optionTwo: Int?,
        latestPrice: Double?
    ) {
        viewModelScope.launch {
            when (val result = productDetailRepository.addToCart(
                productId,
                variantId,
                quantity,
                color,
                optionOne,
                optionTwo,
                latestPrice,
                this@ProductDetailViewModel
            )) {
                is DataHolder.Success -> {
                    val value = result.body as GetAddToCartEntity
                    // The cart count comes from the response, so the badge reflects the count
                    // returned by the server.
                    EventBus.getDefault().post(CartCountEvent(value.shoppingCartItemCount))
                    // Observers get the whole entity, not just the count posted on the bus.
                    addToCartResult.value = value
                }
                else -> {}
            }
        }
    }

    /**
     * Returnable text wins over delivery text; for example, returnableText "" and deliveryText "X"
     * returns "X", and if both are null or empty the result is an empty string.
     */
    fun getReturnableOrDeliveryText(product: ProductModel): String {
        return if (!product.returnableText.isNullOrEmpty())
            // The non-null assertion holds because isNullOrEmpty was just checked on the same
            // property.
            product.returnableText!!
        else if (!product.deliveryText.isNullOrEmpty())
            product.deliveryText!!
        else
            ""
    }

    fun getProductDetailRequest(
        productId: Int,
        variantId: Int
    ) {
        viewModelScope.launch {
            loading.value = true
            // The response is cast to DataHolder<GetProductDetailEntity?>, and the body is then
            // cast again to a non-null entity inside the Success branch.
            val response = ProductDetailRequest2(
                productId = productId,
                variantId = variantId,
                productDetailRepository
            ).loadRequest(this@ProductDetailViewModel, false, false) as DataHolder<GetProductDetailEntity?>
            when (response) {
                is DataHolder.Success<*> -> {
                    val detailEntity = response.body as GetProductDetailEntity

                    // If the entity has no productModel, neither productDetail nor productSizes is
                    // updated.
                    detailEntity.productModel?.let { prodModel ->
                        productDetail.value = prodModel
                        // Sizes are published separately so observers of the size picker need not
                        // watch the whole model.
                        productSizes.value = prodModel.sizes
                    }
                }
            }
        }
    }


    fun setVote(comment: Comment?, vote: Int, position: Int, isLiked: Boolean) {
        viewModelScope.launch {


            // A null comment is sent with id 0.
            val commentId = comment?.id ?: 0
            when (AllCommentsVoteRequest(allCommentsRepository, VoteRequest(commentId, vote)).loadRequest(
                this@ProductDetailViewModel,
                true,
                false
            )) {
                is DataHolder.Success<*> -> {
                    // The Triple is emitted only after a successful vote, and the comment is
                    // passed back unchanged, including when it is null.
                    voteResult.value =
                        Triple(position, comment, isLiked)
                }
            }
        }

    }

}
