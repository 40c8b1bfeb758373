/*
 * Models one supported country as fifteen nullable properties, each kept only when its bit in
 * seenMask is set; SupportedCountrySerializer fills that mask while decoding. Bit values are 1 shl
 * the descriptor index, from areaCode at 1 to warehouseGroupId at 16384. A mask of 32767 therefore
 * keeps every argument, and a mask of 0 makes every property null. The companion serializers array
 * gives the serializer the list serializers for currencies and languages. equals, hashCode and
 * toString cover all fifteen properties in the same order.
 */
package precheckout.country

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/**
 * Supported Country
 *
 * Bits of seenMask mark the properties present in the decoded input; absent ones stay null.
 */
@Serializable(with = SupportedCountrySerializer::class) class SupportedCountry(
    seenMask: Int,
    areaCode: String?,
    baseUrl: String?,
    countryCode: String?,
    countryId: Long?,
    countryName: String?,
    countryParameter: String?,
    countryNativeName: String?,
    dataCenterId: Long?,
    dataCenterName: String?,
    instanceId: Long?,
    regionId: Long?,
    siteId: Long?,
    supportedCurrencies: MutableList<SupportedCurrency>?,
    supportedLanguages: MutableList<SupportedLanguage>?,
    warehouseGroupId: Long?
) {
    /**
     * Example: a mask of 2056 (8 or 2048) keeps only countryId and siteId; every other property is
     * null whatever was passed.
     */
    val areaCode: String? = if ((seenMask and 1) == 0) null else areaCode
    val baseUrl: String? = if ((seenMask and 2) == 0) null else baseUrl
    val countryCode: String? = if ((seenMask and 4) == 0) null else countryCode
    val countryId: Long? = if ((seenMask and 8) == 0) null else countryId
    val countryName: String? = if ((seenMask and 16) == 0) null else countryName
    val countryParameter: String? = if ((seenMask and 32) == 0) null else countryParameter
    val countryNativeName: String? = if ((seenMask and 64) == 0) null else countryNativeName
    val dataCenterId: Long? = if ((seenMask and 128) == 0) null else dataCenterId
    val dataCenterName: String? = if ((seenMask and 256) == 0) null else dataCenterName
    val instanceId: Long? = if ((seenMask and 512) == 0) null else instanceId
    val regionId: Long? = if ((seenMask and 1024) == 0) null else regionId
    val siteId: Long? = if ((seenMask and 2048) == 0) null else siteId
    val supportedCurrencies: MutableList<SupportedCurrency>? =
        if ((seenMask and 4096) == 0) null else supportedCurrencies
    val supportedLanguages: MutableList<SupportedLanguage>? = if ((seenMask and 8192) == 0) null else supportedLanguages
    val warehouseGroupId: Long? = if ((seenMask and 16384) == 0) null else warehouseGroupId

    /**
     * Entries 12 and 13 must stay non-null at those indices because the serializer reads them with
     * !!. The other thirteen slots are null because their elements use built-in serializers.
     * PUBLICATION lets concurrent first reads each build a serializer, but all of them then see
     * the first value stored.
     */
    companion object {
        // Serializers of the list properties, indexed like the descriptor's elements.
        @JvmField
        val serializers: Array<Lazy<KSerializer<*>>?> = arrayOf<Lazy<KSerializer<*>>?>(
            null, null, null, null, null, null, null, null, null, null, null, null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(SupportedCurrency.serializer()) },
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(SupportedLanguage.serializer()) },
            null
        )
    }

    /**
     * Properties are compared one by one with ==, so null equals null, and the first mismatch
     * returns false without checking the rest.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is SupportedCountry) {
            return false
        }

        if (this.areaCode != other.areaCode) {
            return false
        }

        if (this.baseUrl != other.baseUrl) {
            return false
        }

        if (this.countryCode != other.countryCode) {
            return false
        }

        if (this.countryId != other.countryId) {
            return false
        }

        if (this.countryName != other.countryName) {
            return false
        }

        if (this.countryParameter != other.countryParameter) {
            return false
        }

        if (this.countryNativeName != other.countryNativeName) {
            return false
        }

        if (this.dataCenterId != other.dataCenterId) {
            return false
        }

        if (this.dataCenterName != other.dataCenterName) {
            return false
        }

        if (this.instanceId != other.instanceId) {
            return false
        }

        if (this.regionId != other.regionId) {
            return false
        }

        if (this.siteId != other.siteId) {
            return false
        }

        // List == compares size and elements in order, so the same currencies listed in a
        // different order make the two countries unequal.
        if (this.supportedCurrencies != other.supportedCurrencies) {
            return false
        }

        if (this.supportedLanguages != other.supportedLanguages) {
            return false
        }

        if (this.warehouseGroupId != other.warehouseGroupId) {
            return false
        }

        return true
    }

    /**
     * Folds the properties with multiplier 31 in declaration order, counting null as 0, which
     * keeps equal objects hashing equally. Example: with only warehouseGroupId = 5 set, the hash
     * is 5, since Long 5 hashes to 5. A lone areaCode is weighted by 31 to the 14th power, with
     * Int overflow wrapping.
     */
    override fun hashCode(): Int {
        var fieldHash = if (areaCode != null) areaCode.hashCode() else 0
        var result = fieldHash * 31
        fieldHash = if (baseUrl != null) baseUrl.hashCode() else 0
        result = (result + fieldHash) * 31
        fieldHash = if (countryCode != null) countryCode.hashCode() else 0
        result = (result + fieldHash) * 31
        fieldHash = if (countryId != null) countryId.hashCode() else 0
        result = (result + fieldHash) * 31
        fieldHash = if (countryName != null) countryName.hashCode() else 0
        result = (result + fieldHash) * 31
        fieldHash = if (countryParameter != null) countryParameter.hashCode() else 0
        result = (result + fieldHash) * 31
        fieldHash = if (countryNativeName != null) countryNativeName.hashCode() else 0
        result = (result + fieldHash) * 31
        fieldHash = if (dataCenterId != null) dataCenterId.hashCode() else 0
        result = (result + fieldHash) * 31
        fieldHash = if (dataCenterName != null) dataCenterName.hashCode() else 0
        result = (result + fieldHash) * 31
        fieldHash = if (instanceId != null) instanceId.hashCode() else 0
        result = (result + fieldHash) * 31
        fieldHash = if (regionId != null) regionId.hashCode() else 0
        result = (result + fieldHash) * 31
        fieldHash = if (siteId != null) siteId.hashCode() else 0
        result = (result + fieldHash) * 31
        fieldHash = if (supportedCurrencies != null) supportedCurrencies.hashCode() else 0
        result = (result + fieldHash) * 31
        fieldHash = if (supportedLanguages != null) supportedLanguages.hashCode() else 0
        result = (result + fieldHash) * 31
        fieldHash = if (warehouseGroupId != null) warehouseGroupId.hashCode() else 0
        return result + fieldHash
    }

    /**
     * Builds the text in two chained stretches; null properties print as null and the lists print
     * through their own toString.
     */
    override fun toString(): String {
        val builder = StringBuilder()
            .append("SupportedCountry(areaCode=").append(areaCode).append(", baseUrl=")
            .append(baseUrl).append(", countryCode=").append(countryCode).append(", countryId=")
            .append(countryId).append(", countryName=").append(countryName).append(", countryParameter=")
            .append(countryParameter).append(", countryNativeName=").append(countryNativeName)
            .append(", dataCenterId=").append(dataCenterId).append(", dataCenterName=")
        return builder.append(dataCenterName).append(", instanceId=").append(instanceId).append(", regionId=")
            .append(regionId).append(", siteId=").append(siteId).append(", supportedCurrencies=")
            .append(supportedCurrencies).append(", supportedLanguages=").append(supportedLanguages)
            .append(", warehouseGroupId=").append(warehouseGroupId).append(')').toString()
    }
}
