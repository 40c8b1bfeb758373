package app.config.prefs

import android.content.Context
import api.ApiResult
import api.Failure
import result.FormResult
import result.LoadingMode
import api.SuccessResult
import app.session4.FavoriteOptionStore
import com.lcw.feature.favorite.data.service.favorite.FavoriteService
import com.lcw.feature.view.scrollableProductCard.ScrollableProductCardUiModel
import favorite.model.AddOrRemoveFavoriteRequest
import kotlinx.serialization.json.Json

/** The favourites' stored flags, in the application's preferences. */
class FavoriteManager(context: Context, private val favoriteService: FavoriteService) {
    private val preferences = context.getSharedPreferences("favorite_prefs", Context.MODE_PRIVATE)
    private val options = FavoriteOptionStore(context.applicationContext, Json)

    /** Whether the option is among the kept favourites (the shared favourite's add or remove event). */
    fun isFavorite(optionId: Long): Boolean = optionId in options.getFavoriteOptions()

    /** Whether the customer's favourites have stored sort criteria. */
    fun setFavoriteCriteria(value: Boolean) {
        preferences.edit().putBoolean("favorite_criteria", value).apply()
    }

    /** Takes a product off the customer's favourites. */
    suspend fun removeFavorite(product: ScrollableProductCardUiModel): ApiResult =
        remove(AddOrRemoveFavoriteRequest(optionId = product.optionId, modelId = product.modelId, supplierId = product.supplierId, optionRef = product.optionRef))

    /** The same by ids, as the favourites list removes one ([source] is the screen part it was tapped in). */
    suspend fun removeFavorite(productId: Long, optionId: Long, source: String): ApiResult =
        remove(AddOrRemoveFavoriteRequest(optionId = optionId, modelId = productId))

    private suspend fun remove(request: AddOrRemoveFavoriteRequest): ApiResult = try {
        val response = favoriteService.removeFavorite(request)
        val body = response.body()
        if (response.isSuccessful && body != null) SuccessResult(body)
        else Failure(LoadingMode.Content, IllegalStateException("remove favourite failed: HTTP ${response.code()}"), emptyList())
    } catch (e: Exception) {
        Failure(LoadingMode.Content, e, listOf(FormResult("UNKNOWN", e.toString())))
    }
}
