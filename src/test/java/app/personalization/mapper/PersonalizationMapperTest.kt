package app.personalization.mapper

import app.mapper2.ModelMapper
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import product.dto.CombineOutFitsDto
import zentaro.ZentaRoInfoResponseDto

/**
 * The product detail's personalized widgets: the recommendation (ZentaRo) and combine responses as
 * the server sends them, mapped to the widgets' models.
 */
@RunWith(RobolectricTestRunner::class)
class PersonalizationMapperTest {
    private val json = Json { ignoreUnknownKeys = true }
    private val mapper = PersonalizationMapper(ModelMapper())

    @Test
    fun recommendationsKeepTheirOrderCountAndTitleAndAMissingResultGivesAnEmptyWidget() {
        val response = json.decodeFromString(
            ZentaRoInfoResponseDto.serializer(),
            """{"result":{"count":2,"widgetTitle":"For you","items":[
                {"optionId":11,"optionProductTitle":"Shirt","unknown":1},{"optionId":12,"optionProductTitle":"Jeans"}]}}""",
        )
        val widget = mapper.mapZentaRo(response)
        assertEquals(2, widget.count)
        assertEquals("For you", widget.widgetTitle)
        assertEquals(listOf(11L, 12L), widget.items!!.map { it.optionId })

        val empty = mapper.mapZentaRo(json.decodeFromString(ZentaRoInfoResponseDto.serializer(), "{}"))
        assertNull(empty.count)
        assertTrue(empty.items!!.isEmpty())
        assertEquals("", empty.widgetTitle)
        assertEquals("", mapper.mapZentaRo(null).widgetTitle)
    }

    @Test
    fun combineOutfitsKeepEveryOutfitWithItsOptionIdAndMissingListsStayMissing() {
        val response = json.decodeFromString(
            CombineOutFitsDto.serializer(),
            """{"widgetTitle":"Complete the look","combineOutfits":[
                {"optionId":5,"products":[{"optionId":21},{"optionId":22}]},{"optionId":6}]}""",
        )
        val widget = mapper.mapCombineWidget(response)
        assertEquals("Complete the look", widget.title)
        val outfits = widget.items!!
        assertEquals(listOf(5L, 6L), outfits.map { it.optionId })
        assertEquals(listOf(21L, 22L), outfits[0].items!!.map { it.optionId })
        assertNull(outfits[1].items)

        val none = mapper.mapCombineWidget(null)
        assertNull(none.items)
        assertEquals("", none.title)
    }
}
