package app.mapper2

import app.precheckout.home.BannerItemPinDto
import app.precheckout.home.Component
import app.precheckout.home.Item
import com.lcw.feature.precheckout.domain.model.productlist.ProductListRequest
import config.model.ConfigResponse
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import product.dto.BadgeTagDto
import product.dto.ProductDto

/**
 * The shared mapper's rules that the catalog, home and product screens rest on.
 */
@RunWith(RobolectricTestRunner::class)
class ModelMapperTest {

    @Test
    fun aProductListRequestLeavesItsNoneValuesOutOfTheServiceRequest() {
        val request = ModelMapper.toSearchRequest(
            ProductListRequest(categoryId = -1L, clusterId = 0, urlPath = "", sort = "", minPrice = -1, maxPrice = 500, campaignId = -1L)
        )
        assertNull(request.categoryId)
        assertNull(request.clusterId)
        assertNull(request.urlPath)
        assertNull(request.sort)
        assertNull(request.minPrice)
        assertEquals(500, request.maxPrice)
        assertNull(request.campaignId)

        val chosen = ModelMapper.toSearchRequest(ProductListRequest(categoryId = 7L, clusterId = 3, urlPath = "women", sort = "PriceAsc"))
        assertEquals(7L, chosen.categoryId)
        assertEquals(3L, chosen.clusterId)
        assertEquals("women", chosen.urlPath)
        assertEquals("PriceAsc", chosen.sort)
    }

    @Test
    fun aBannerOpensItsVideoLinkWhenItHasNoImageLinkAndKeepsItsPins() {
        val banner = Item(imageRedirectURL = "", videoRedirectURL = "lcw://video", points = listOf(BannerItemPinDto(12, 34, 5L, 6L)))
        val component = ModelMapper.toComponent(Component(id = 9L, items = listOf(banner, Item(imageRedirectURL = "lcw://image"))))

        val items = component.items
        assertEquals("lcw://video", items[0].redirectUrl)
        assertEquals("lcw://image", items[1].redirectUrl)
        // The button layout is horizontal unless the banner says otherwise.
        assertTrue(items[1].areButtonsHorizontalLayout)
        val pin = items[0].points.single()
        assertEquals("12,34,5,6", listOf(pin.x, pin.y, pin.modelId, pin.optionId).joinToString(","))
        assertEquals(-1L, ModelMapper.toComponent(null).id)
    }

    @Test
    fun aProductBoxShowsTheBrandDescriptionWhenThereIsOneAndOnlyBadgesWithAnImage() {
        val mapper = ModelMapper()
        val badges = listOf(BadgeTagDto(description = "New", mobileApp = "https://img/new.png"), BadgeTagDto(description = "Plain", mobileApp = ""))
        val described = mapper.toProductBox(mapper.toProductItem(ProductDto(brandName = "Northwind", brandPropertyDescription = "Northwind Premium", badges = badges)))
        val plain = mapper.toProductBox(mapper.toProductItem(ProductDto(brandName = "Northwind")))

        assertEquals("Northwind Premium", described.brandName)
        assertEquals("Northwind", plain.brandName)
        assertEquals(listOf("New"), described.badgeList.map { it.text })
    }

    @Test
    fun theConfigReplyIsReadIntoTheAppsSettingsAndAMissingPartGivesDefaults() {
        val reply = Json { ignoreUnknownKeys = true }.decodeFromString<ConfigResponse>(
            """{"status":{"code":200,"message":"OK"},"appUrls":{"elsivaLandingPageUrl":"https://shop/elsiva"},"commonConfig":{"homePageRefreshTimer":15}}"""
        )
        val config = ModelMapper.toConfig(reply)

        assertEquals("https://shop/elsiva", config.appUrls.elsivaLandingPageUrl)
        assertEquals(15, config.commonConfig.homePageRefreshTimer)
        assertEquals("", ModelMapper.toConfig(null).appUrls.elsivaLandingPageUrl)
    }
}
