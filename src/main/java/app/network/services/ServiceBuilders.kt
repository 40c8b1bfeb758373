package app.network.services

import app.locale.CountrySettings
import country.CountryHelper
import retrofit2.Retrofit

/** A builder on this Retrofit's settings for a service of the selected country (app.util11.newRetrofitBuilder). */
fun Retrofit.newRetrofitBuilder(countryHelper: CountryHelper): Retrofit.Builder =
    app.util11.newRetrofitBuilder(this, "retrofit", countryHelper, "countryHelper")

/** The Retrofit service [T] on [builder], at the base URL of the selected country (app.util11.createService). */
inline fun <reified T> createService(builder: Retrofit.Builder, countryHelper: CountryHelper): T =
    app.util11.createService(countryHelper as CountrySettings, builder, T::class.java, "create(...)")
