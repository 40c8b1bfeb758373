package country

/** The country the shop runs in, as the Adjust set-up is chosen by it: its market and ids. */
interface CountryRepository {
    fun isDefaultMarket(): Boolean

    fun isRegionalMarket(): Boolean

    fun isLocalMarket(): Boolean

    fun isPartnerMarket(): Boolean

    fun isOnlineMarket(): Boolean

    fun isInternationalMarket(): Boolean

    fun getStoreId(): Long

    fun getCountryId(): Long

    fun getCountryCode(): String
}
