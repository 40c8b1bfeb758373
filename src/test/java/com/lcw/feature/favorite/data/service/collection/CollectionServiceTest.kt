package com.lcw.feature.favorite.data.service.collection

import favorite.collection.model.CollectionOptionDto
import favorite.collection.model.CollectionOptionRequest
import favorite.collection.model.FollowUnfollowCollectionRequest
import favorite.collection.model.GetCollectionListRequest
import favorite.collection.model.MoveOptionsBetweenCollectionsRequest
import favorite.collection.model.OptionDto
import favorite.collection.model.SaveCollectionWithOptionsRequest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import server.ApiServer
import server.shopRetrofit

/** The favourites' collections of one session against the API stand-in server. */
class CollectionServiceTest {

    private val server = ApiServer.start()
    private val collections = shopRetrofit(mapOf("guestSessionId" to "guest-7")).create(CollectionService::class.java)

    @After
    fun stop() = server.stop()

    private suspend fun options(id: String) =
        collections.getCollectionOption(CollectionOptionRequest(id, "", 1, 20, 0, 0)).body()!!

    @Test
    fun aCollectionKeepsItsOptionsAndMovesOneToANewCollection() = runBlocking {
        val saved = collections.saveCollectionWithOptions(
            SaveCollectionWithOptionsRequest(collectionName = "Trips", optionDtoList = listOf(OptionDto(101L, ""), OptionDto(102L, "")))
        ).body()!!
        val trips = saved.collectionId!!
        // A second collection under the same name, in other letters' case, is refused.
        val again = collections.saveCollectionWithOptions(SaveCollectionWithOptionsRequest(collectionName = "trips")).body()!!
        assertEquals(2001, again.status!!.getCode())

        assertEquals(listOf(101L, 102L), options(trips).items!!.map { it.optionId })
        assertEquals(0, options(trips).collectionType)

        val moved = collections.moveOptionsBetweenCollections(
            MoveOptionsBetweenCollectionsRequest(toCollectionName = "Beach", fromCollectionId = trips, optionList = listOf(CollectionOptionDto(optionId = 101L)))
        ).body()!!
        assertEquals("Beach", moved.collectionName)
        assertEquals(listOf(102L), options(trips).items!!.map { it.optionId })
        assertEquals(listOf(101L), options(moved.collectionId!!).items!!.map { it.optionId })

        val list = collections.getCollectionsList(GetCollectionListRequest(size = 20, page = 1)).body()!!.getCollectionsDtoResponse!!
        assertEquals(listOf("Trips", "Beach"), list.userCollectionList!!.map { it.collectionName })
    }

    @Test
    fun anotherSessionsCollectionCanBeFollowedButNotOnesOwn() = runBlocking {
        val own = collections.saveCollectionWithOptions(SaveCollectionWithOptionsRequest(collectionName = "Mine")).body()!!.collectionId!!
        assertEquals(true, collections.followCollection(FollowUnfollowCollectionRequest("c-editors-1")).body()!!.succeeded)
        assertEquals(2001, collections.followCollection(FollowUnfollowCollectionRequest(own)).body()!!.status!!.getCode())

        val list = collections.getCollectionsList(GetCollectionListRequest(size = 20, page = 1)).body()!!.getCollectionsDtoResponse!!
        assertEquals(listOf("Editors' picks"), list.followingCollectionList!!.map { it.collectionName })
        // A collection one follows opens as someone else's.
        assertEquals(2, options("c-editors-1").collectionType)
    }
}
