/*
 * Scans the serialized story JSON for @{p_...} placeholders and groups them by the alphanumeric
 * key after "p_". parseStory runs storyPlaceholderPattern over the whole text and passes each
 * captured name to classifyField. classifyField tests the suffix patterns in a fixed order and
 * returns a typed field or null. Keys keep the order of their first match, and each list keeps the
 * order of its matches.
 */
package app.placeholder

import org.json.JSONObject

/**
 * Story JSON'undaki @{p_...} formatındaki placeholder'ları çıkarır ve sınıflandırır.
 */
public class StoryProductParser {

    /**
     * Ürün alanlarını story JSON'undan çıkarır ve sınıflandırır.
     *
     * @param story Story JSON'u
     * @return Placeholder anahtarına göre gruplanmış ürün alanları; hata olursa boş map
     */
    public fun parseStory(story: JSONObject): Map<String, List<ProductField>> {
        try {
            // LinkedHashMap keeps keys in the order their first placeholder appears in the text.
            val ret = LinkedHashMap<String, MutableList<ProductField>>()

            // Keys and values of the JSON are both searched. The lazy ".+?" needs at least one
            // character after the key, so "@{p_abc}" yields the key "ab".
            storyPlaceholderPattern.findAll(story.toString()).forEach { step ->
                val group = step.groupValues[2] // "abc"
                // A key gets its list before classification, so "@{p_abc_foo}" still leaves an
                // empty list under "abc". A repeated placeholder is added again, not
                // de-duplicated.
                if (!ret.containsKey(group))
                    ret[group] = ArrayList()

                val list = ret[group] // Kesinlikle null değil.
                val field = step.groupValues[1] // "p_abc_title"
                val productField = classifyField(field) // ProductField(field="p_abc_title")
                if (productField != null) list?.add(productField)
            }
            return ret
        } catch (e: Exception) {
            return emptyMap()
        }
    }

    /**
     * Alan isminden ürün alanını sınıflandırır.
     *
     * @param field Alan ismi (örn: "p_abc_title", "p_abc_image_2")
     * @return Sınıflandırılmış ürün alanı; eşleşme yoksa null
     *
     * "p_abc_title" -> ProductField(field="p_abc_title", type=1)
     *
     * "p_abc_image_2" -> ImageProductField(field="p_abc_image_2", id=2)
     */
    public fun classifyField(field: String): ProductField? {
        // containsMatchIn matches anywhere in the name and allows trailing text, so
        // "p_abc_title_x" is still type 1. The first branch that matches wins.
        return when {
            titlePattern.containsMatchIn(field) ->
                ProductField(field, 1)

            imagePattern.containsMatchIn(field) ->
                imagePattern.find(field)?.let { match ->
                    ImageProductField(field, match.groupValues[1].toInt())
                }

            // This is checked before ctaPattern because "p_abc_cta_text" also contains a match for
            // "p_..._cta" and would otherwise become type 3.
            ctaTextPattern.containsMatchIn(field) ->
                ProductField(field, 8)

            ctaPattern.containsMatchIn(field) ->
                ProductField(field, 3)

            descPattern.containsMatchIn(field) ->
                ProductField(field, 4)

            pricePattern.containsMatchIn(field) ->
                ProductField(field, 5)

            sPricePattern.containsMatchIn(field) ->
                ProductField(field, 6)

            discountPattern.containsMatchIn(field) ->
                ProductField(field, 7)

            productsPattern.containsMatchIn(field) ->
                ProductsField(field)

            pidPattern.containsMatchIn(field) ->
                ProductField(field, 10)

            pgidPattern.containsMatchIn(field) ->
                ProductField(field, 11)

            else -> null
        }
    }

    /**
     * Group 2 stops at the first non-alphanumeric character, so "@{p_abc_title}" gives the key
     * "abc" and the name "p_abc_title".
     */
    public val storyPlaceholderPattern: Regex = "@\\{(p_(\\p{Alnum}+).+?)\\}".toRegex()

    public val titlePattern: Regex = "p_\\p{Alnum}+_title".toRegex()

    public val imagePattern: Regex = "p_\\p{Alnum}+_image_(\\d+)".toRegex()

    public val ctaPattern: Regex = "p_\\p{Alnum}+_cta".toRegex()

    public val descPattern: Regex = "p_\\p{Alnum}+_desc".toRegex()

    public val pricePattern: Regex = "p_\\p{Alnum}+_price".toRegex()

    public val sPricePattern: Regex = "p_\\p{Alnum}+_s_price".toRegex()

    public val discountPattern: Regex = "p_\\p{Alnum}+_discount".toRegex()

    public val ctaTextPattern: Regex = "p_\\p{Alnum}+_cta_text".toRegex()

    public val productsPattern: Regex = "p_\\p{Alnum}+_products".toRegex()

    public val pgidPattern: Regex = "p_\\p{Alnum}+_pgid".toRegex()

    public val pidPattern: Regex = "p_\\p{Alnum}+_pid".toRegex()

}
