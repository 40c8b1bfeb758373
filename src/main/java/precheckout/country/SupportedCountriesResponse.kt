/*
 * Holds a decoded supported-countries response: a status handed to BaseResponse plus an optional
 * countries list. SupportedCountriesResponseSerializer builds it, passing a seenMask whose bit
 * value 2 says whether the supportedCountries key appeared. Equality, hash and text form look only
 * at the countries list.
 */
package precheckout.country

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/**
 * Bits of seenMask mark the properties present in the decoded input; absent ones stay null.
 */
@Serializable(with = SupportedCountriesResponseSerializer::class) class SupportedCountriesResponse(
    seenMask: Int,
    status: ResponseStatus?,
    countries: MutableList<SupportedCountry>?
) : BaseResponse(seenMask, status) {
    /**
     * Bit value 2 is descriptor element 1. With a mask of 1, meaning only status was seen,
     * countries stays null even if a list is passed.
     */
    val countries: MutableList<SupportedCountry>? = if ((seenMask and 2) == 0) null else countries

    companion object {
        // Serializers of the list properties, indexed like the descriptor's elements.
        @JvmField
        val serializers: Array<Lazy<KSerializer<*>>?> = arrayOf<Lazy<KSerializer<*>>?>(
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(SupportedCountrySerializer) }
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is SupportedCountriesResponse) {
            return false
        }

        // Status is not compared, so two responses with equal lists are equal whatever their
        // status.
        return this.countries == other.countries
    }

    override fun hashCode(): Int {
        return countries?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "SupportedCountriesResponse(countries=$countries)"
    }
}
