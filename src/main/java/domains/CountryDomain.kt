package domains

/** The shop's web hosts of each country, whose links the app opens itself. */
enum class CountryDomain(val hosts: List<String>) {
    TR(listOf("www.shop.example", "shop.example", "m.shop.example")),
    NONE(emptyList()),
}
