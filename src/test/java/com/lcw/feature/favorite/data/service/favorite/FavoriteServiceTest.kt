package com.lcw.feature.favorite.data.service.favorite

import app.customer.dto.LoginEmailRequest
import com.lcw.feature.user.data.service.AuthService
import favorite.model.AddOrRemoveFavoriteRequest
import favorite.model.GetFavoriteListRequest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import server.ApiServer
import server.shopRetrofit

class FavoriteServiceTest {

    private val server = ApiServer.start()

    @After
    fun stop() = server.stop()

    private fun favorite(optionId: Long) = AddOrRemoveFavoriteRequest(optionId = optionId, favoriteListId = 71L)

    @Test
    fun aSessionsFavouritesCountEachOptionOnceAndStayItsOwn() = runBlocking {
        val token = shopRetrofit().create(AuthService::class.java)
            .loginEmail(LoginEmailRequest(email = "ada@shop.example", password = "Secret-1")).body()!!.sessionToken!!
        val mine = shopRetrofit(mapOf("sessionToken" to token)).create(FavoriteService::class.java)
        val guest = shopRetrofit(mapOf("guestSessionId" to "guest-9")).create(FavoriteService::class.java)

        mine.addFavorite(favorite(11L))
        mine.addFavorite(favorite(12L))
        val again = mine.addFavorite(favorite(11L)).body()!!.data!!
        assertEquals(true, again.favourited)
        assertEquals(2, again.favListItemCount)

        val removed = mine.removeFavorite(favorite(12L)).body()!!.data!!
        assertEquals(false, removed.favourited)
        assertEquals(1, removed.favListItemCount)

        assertEquals(1, mine.getFavoriteList(GetFavoriteListRequest(20, 1, null, null)).body()!!.favoriteProductsDto?.itemCount)
        assertEquals(0, guest.getFavoriteList(GetFavoriteListRequest(20, 1, null, null)).body()!!.favoriteProductsDto?.itemCount)
    }
}
