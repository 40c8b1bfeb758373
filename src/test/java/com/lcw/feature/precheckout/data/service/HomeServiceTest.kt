package com.lcw.feature.precheckout.data.service

import app.precheckout.home.HomePageQuery
import encoding.StringEncoder
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import server.ApiServer
import server.shopRetrofit

/** The home screen's service against the API stand-in server: a super app's tabs and their pages. */
class HomeServiceTest {

    private val server = ApiServer.start()
    private val home = shopRetrofit().create(HomeService::class.java)

    @After
    fun stop() = server.stop()

    private fun page(superAppId: Long, viewKey: String) =
        StringEncoder.encode(Json.encodeToString(HomePageQuery.serializer(), HomePageQuery(superAppId, viewKey)))

    @Test
    fun theSuperAppsComeWithTheirThemesAndTheDefaultOne() = runBlocking {
        val apps = home.getSuperAppList().body()!!.result
        assertEquals(listOf("Fashion", "Home"), apps.map { it.appName })
        assertEquals(listOf(true, false), apps.map { it.isDefault })
        assertEquals("#2E7D32", apps[1].themeColor)
    }

    @Test
    fun aSuperAppsTabsComeInTheirOrderAndEachOpensItsOwnComponents() = runBlocking {
        val list = home.getHomePageList(StringEncoder.encode("""{"superAppId":1}""")).body()!!
        val pages = list.result!!.homePages!!.map { it!! }
        assertEquals(listOf("Discover", "Women", "Outlet"), pages.map { it.name })
        assertEquals(3, list.totalCount)
        assertEquals(listOf(true, false, false), pages.map { it.isDefault })

        val women = home.getHomePage(page(1, "women")).body()!!.result!!.template!!
        assertEquals("Women", women.name)
        assertEquals(listOf("Linen dresses", "Blouses", "Shirt story", "Jeans story", "Denim week"), women.components!!.flatMap { c -> c!!.items!!.map { it!!.title } })
        // Without a view key the super app's default page answers.
        assertEquals("Discover", home.getHomePage(page(1, "")).body()!!.result!!.template!!.name)
    }

    @Test
    fun aBannersPinsBringTheirProductsInThePinsOrder() = runBlocking {
        val query = """{"optionIdList":[5002,9999,5001],"superAppId":1,"culture":"en-US","languageId":1,"countryId":1}"""
        val pinned = home.getPinnedProducts(StringEncoder.encode(query)).body()!!.results!!.map { it!! }
        assertEquals(listOf("Straw hat", "Linen summer dress"), pinned.map { it.modelTitle })
        assertEquals("299,99 TL", pinned.first().firstPrice)
    }

    @Test
    fun anUnknownPageIsAnsweredWithAStatusAndNoTemplate() = runBlocking {
        val body = home.getHomePage(page(1, "nowhere")).body()!!
        assertEquals(2001, body.status!!.getCode())
        assertEquals(null, body.result)
    }
}
