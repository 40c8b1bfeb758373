/*
 * Loads a paged list of favourite products, changes favourites, shares a list, and fetches one
 * product's detail and adds items to the cart. Each public method launches a coroutine in
 * viewModelScope and sends one request through RequestHelper with favoriteRepository. On
 * DataHolder.Success it writes the result into the LiveData fields the UI observes. Other
 * responses are either ignored or raise emptyStateEvent. Cart and favourite counts are also posted
 * on the default EventBus. currentPage is read when each request is built, so callers set it
 * before calling a list method.
 */
package com.belrator.android.ui.favorite

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.GetAddToCartEntity
import com.belrator.android.network.entity.myFavorites
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.network.model.product.Product
import com.belrator.android.network.model.productDetail.Picture
import com.belrator.android.network.model.productDetail.ProductModel
import com.belrator.android.network.model.productDetail.Size
import com.belrator.android.network.request.ShareFavoriteRequest
import base.BaseViewModel2
import kotlinx.coroutines.launch
import mi.AddOrRemoveFavoriteRequest2
import mi.AddToCartRequest2
import mi.FavoriteRepository
import mi.GetFavoriteListRequest
import mi.GetProductDetailRequest
import mi.ShareFavoriteListRequest
import org.greenrobot.eventbus.EventBus
import tg.CartCountEvent
import tg.FavoriteCountEvent
import zl.FilterLiveData

open class FavoriteViewModel(private val favoriteRepository: FavoriteRepository) : BaseViewModel2() {
    val favoritesLiveData = MutableLiveData<ArrayList<Product>>()
    /**
     * Set to Unit whenever a list load has nothing to show: a null or empty favourites list, or
     * any response that is not a success.
     */
    val emptyStateEvent = MutableLiveData<Unit>()
    val favoriteListIdLiveData = MutableLiveData<Int>()
    var addToCartLiveData = MutableLiveData<GetAddToCartEntity>()
    var mediumImagesLiveData = MutableLiveData<List<String>>()
    var largeImagesLiveData = MutableLiveData<List<String>>()
    var productDetailLiveData = MutableLiveData<ProductModel>()
    var sizesLiveData = FilterLiveData<List<Size>>()
    val favoriteListLiveData = MutableLiveData<myFavorites>()
    val shareLinkEvent = FilterLiveData<String>()
    val productModelEvent = FilterLiveData<ProductModel>()
    /**
     * Read by getFavoriteList and getShareFavoriteList. Nothing in this class changes it, so the
     * caller moves it from page to page.
     */
    var currentPage = 1
    /**
     * Only getFavoriteList sends this. getShareFavoriteList always asks for 20 items.
     */
    var pageSize = 40

    /**
     * Changes only after a non-empty getFavoriteList result, so an empty or failed load keeps the
     * earlier value. A missing server field gives false.
     */
    var stillExistFlag = false


    fun getFavoriteList() {
        viewModelScope.launch {
            // Unlike every other request in this class, this one passes handleError = false.
            when (val response = RequestHelper.loadRequest(
                GetFavoriteListRequest(
                    repository = favoriteRepository, pageNumber = currentPage, pageSize = pageSize
                 ), baseViewModel = this@FavoriteViewModel, handleError = false
            )) {
                is DataHolder.Success -> {
                    if (response.body.data?.favourites.isNullOrEmpty())
                        emptyStateEvent.value = Unit
                    else {
                        favoritesLiveData.value = response.body.data?.favourites
                        // postValue hands the id to a later main-thread pass, so observers get the
                        // list before the id.
                        favoriteListIdLiveData.postValue(response.body.data?.favoriteListId)
                        stillExistFlag = response.body.data?.isFavouriteListItemsStillExist ?: false
                    }
                }

                else -> {
                    emptyStateEvent.value = Unit
                }
            }
        }
    }

    fun addToCart(variantId: Int, qty: Int, shoppingCartType: Int, cartId: Int) {
        viewModelScope.launch {
            val response = RequestHelper.loadRequest(
                AddToCartRequest2(
                    shoppingCartType, cartId, variantId, qty, repository = favoriteRepository
                ), baseViewModel = this@FavoriteViewModel, handleError = true
            )
            when (response) {
                is DataHolder.Success -> {
                    // The new cart count goes to EventBus subscribers before addToCartLiveData is
                    // updated.
                    EventBus.getDefault().post(CartCountEvent(response.body.shoppingCartItemCount))
                    addToCartLiveData.value = response.body
                }
                else -> {}
            }
        }
    }

    fun getProductDetailRequest(id: Int, slug: Int) {
        viewModelScope.launch {
            val response = RequestHelper.loadRequest(
                GetProductDetailRequest( productId = id, slugId = slug, repository = favoriteRepository),
                baseViewModel = this@FavoriteViewModel, handleError = true
            )
            when (response) {
                is DataHolder.Success -> {
                    // If productModel is null, the apply block is skipped and no LiveData here
                    // changes. productModelEvent and productDetailLiveData receive the same
                    // object.
                    response.body.productModel?.apply {
                        productModelEvent.value = this
                        productDetailLiveData.value = this
                        sizesLiveData.value = this.sizes
                        // mapNotNull drops pictures that lack an image of that size, so the two
                        // lists can differ in length. For example, three pictures with one missing
                        // a medium image give two medium URLs and three large ones.
                        mediumImagesLiveData.value = (pictures as List<Picture>).mapNotNull { it.extraMediumImage }
                        largeImagesLiveData.value = pictures.mapNotNull { it.extraLargeImage }
                    }
                }

                else -> {
                }
            }
        }
    }

    fun addOrRemoveToFavorite(productId: Int, addOrDelete: Int) {
        viewModelScope.launch {
            val response = RequestHelper.loadRequest(
                AddOrRemoveFavoriteRequest2(
                    repository = favoriteRepository,
                    addOrDelete = addOrDelete,
                    productId = productId
                ), baseViewModel = this@FavoriteViewModel, handleError = true
            )
            when (response) {
                is DataHolder.Success -> {
                    // If the response has no data block, a count of 0 is posted.
                    EventBus.getDefault().post(FavoriteCountEvent(response.body.data?.favListItemCount ?: 0))
                    favoriteListLiveData.value = response.body.data
                }
                else -> {}
            }
        }
    }

    fun getShareFavoriteList(id: String) {
        // Uses the shared currentPage with a fixed page size of 20.
        val request = ShareFavoriteRequest(id, currentPage, 20)
        viewModelScope.launch {
            when (val response = RequestHelper.loadRequest(
                ShareFavoriteListRequest(
                    repository = favoriteRepository,
                    request = request
                ),
                baseViewModel = this@FavoriteViewModel, handleError = true
            )) {
                is DataHolder.Success -> {
                    // Handled like getFavoriteList, except that stillExistFlag is left unchanged.
                    if (response.body.data?.favourites.isNullOrEmpty()) {
                        emptyStateEvent.value = Unit
                    } else {
                        favoritesLiveData.value = response.body.data?.favourites
                        favoriteListIdLiveData.postValue(response.body.data?.favoriteListId)
                    }
                }

                else -> {
                    emptyStateEvent.value = Unit
                }
            }
        }
    }
}
