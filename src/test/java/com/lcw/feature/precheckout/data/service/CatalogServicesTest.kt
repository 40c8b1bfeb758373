package com.lcw.feature.precheckout.data.service

import app.precheckout.products.ProductsRequest
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import product.dto.FilterDto
import product.dto.FilterItemDto
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import server.ApiServer
import server.LocalApiInterceptor

/**
 * The catalog's services against the API stand-in server, built as the app builds them: the shop's
 * base URL, the app's JSON converter, and the setting that points the URL at this machine.
 */
class CatalogServicesTest {

    private val server = ApiServer.start()

    private val retrofit = Retrofit.Builder()
        .client(OkHttpClient.Builder().addInterceptor(LocalApiInterceptor).build())
        .baseUrl("https://mobileapp.shop.example/mobile/")
        .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json; charset=UTF-8".toMediaType()))
        .build()
    private val categories = retrofit.create(CategoryService::class.java)
    private val productList = retrofit.create(ProductListService::class.java)
    private val search = retrofit.create(SearchService::class.java)

    @After
    fun stop() = server.stop()

    @Test
    fun theMenuListsTheCategoriesWithTheirSubcategories() = runBlocking {
        val menu = categories.getSuperAppMenu("").body()!!.result!!.menu!!

        assertEquals(listOf("Women", "Men", "Kids", "Elsiva"), menu.categories!!.map { it!!.title })
        assertEquals(listOf("Dresses", "Blouses", "Jeans"), menu.categories!![0]!!.submenuItems!!.map { it!!.title })
        assertEquals(listOf("Northwind", "Basic Line"), menu.brands!!.submenuItems!!.map { it!!.title })
    }

    @Test
    fun aCategoryListIsNarrowedByItsFiltersSortedAndCountedPerFilterGroup() = runBlocking {
        val brand = FilterDto(filterId = "brand", filterItems = listOf(FilterItemDto(value = 902)))
        val list = productList.getProducts(ProductsRequest(categoryId = 1, filterList = listOf(brand), sort = "PriceAsc"), "", null).body()!!

        assertEquals(listOf("Striped cotton blouse", "Linen summer dress", "Slim fit jeans"), list.productList!!.map { it!!.title })
        assertEquals(3, list.itemCount)
        assertEquals("Women", list.categoryTitle)
        val groups = list.filterList!!.associateBy { it!!.filterId }
        // The brand group counts what the other groups leave; the colour group counts only Basic Line.
        assertEquals(mapOf("Basic Line" to 3, "Northwind" to 4), groups["brand"]!!.filterItems!!.associate { it!!.title to it.quantity })
        assertEquals("SELECTED", groups["brand"]!!.filterItems!!.single { it!!.title == "Basic Line" }!!.filterItemStatus)
        assertEquals(mapOf("Blue" to 2, "White" to 1), groups["color"]!!.filterItems!!.associate { it!!.title to it.quantity })
        assertEquals(true, list.sortingOptions!!.single { it!!.key == "PriceAsc" }!!.selected)

        val secondPage = productList.getProducts(ProductsRequest(categoryId = 2, page = 2, size = 4), "", null).body()!!
        assertEquals(listOf("Linen shirt", "Chino trousers", "Jogger trousers"), secondPage.productList!!.map { it!!.title })
        assertEquals(7, secondPage.itemCount)
    }

    @Test
    fun aSearchFindsProductsByEveryWordAndSuggestsCategoriesAndProducts() = runBlocking {
        val found = search.searchProducts(ProductsRequest(searchText = "linen"), "", null).body()!!
        assertEquals(listOf("Linen summer dress", "Linen shirt"), found.productList!!.map { it!!.title })

        val none = search.searchProducts(ProductsRequest(searchText = "velvet hat"), "", null).body()!!
        assertEquals(0, none.itemCount)
        assertTrue(none.message!!.contains("velvet hat"))

        val suggestions = search.getSearchSuggestions("jea").body()!!.suggest!!.map { it.type to it.name }
        assertEquals(listOf(1 to "Jeans", 2 to "Slim fit jeans", 2 to "Wide leg jeans"), suggestions)
    }
}
