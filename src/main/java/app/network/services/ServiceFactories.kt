/*
 * Supplies Dagger bindings for the network layer: an IO dispatcher, a lenient Json parser and one
 * Retrofit service per API interface. All services but the country one follow the same path. The
 * injected Retrofit goes with the CountryHelper to newRetrofitBuilder, and that result goes with
 * the same CountryHelper to createService, whose return type picks the interface. The country
 * service instead copies the shared Retrofit and OkHttpClient, strips the debug interceptors and
 * sets a fixed base URL, so it takes no CountryHelper.
 */
package app.network.services

import com.lcw.feature.checkout.data.service.AddressService
import com.lcw.feature.checkout.data.service.BasketService
import com.lcw.feature.checkout.data.service.ContactFormService
import com.lcw.feature.checkout.data.service.GiftCardService
import com.lcw.feature.favorite.data.service.collection.CollectionService
import com.lcw.feature.favorite.data.service.favorite.FavoriteService
import com.lcw.feature.precheckout.data.CountryService
import com.lcw.feature.precheckout.data.service.CategoryService
import com.lcw.feature.precheckout.data.service.NorbeVelService
import com.lcw.feature.precheckout.data.service.ProductDetailService
import com.lcw.feature.precheckout.data.service.ProductListService
import com.lcw.feature.precheckout.data.service.SearchService
import com.lcw.feature.product.data.service.EvaluationService
import com.lcw.feature.user.data.service.AuthService
import com.lcw.feature.user.data.service.UserService
import app.interceptor.InterceptorKey
import app.util11.createService
import app.util11.newRetrofitBuilder
import country.CountryHelper
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.Json
import modules.CheckoutDependencies
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * Every provider sits in the companion object, so Dagger can call them statically without ever
 * creating an instance of this abstract class.
 */
abstract class ServiceFactories : CheckoutDependencies {

    companion object {
        @Provides
        @Singleton
        internal fun provideDispatcher(): CoroutineDispatcher =
            Dispatchers.IO

        /**
         * Without a scope annotation Dagger calls this for each injection, so every consumer gets
         * its own Json. ignoreUnknownKeys makes decoding skip fields the target class lacks
         * instead of throwing a SerializationException.
         */
        @Provides
        internal fun provideJson(): Json =
            Json { ignoreUnknownKeys = true }

        @Provides
        @Singleton
        internal fun createProductDetailService(
            retrofit: Retrofit,
            countryHelper: CountryHelper,
        ): ProductDetailService = createService(
            retrofit.newRetrofitBuilder(
                countryHelper,
            ),
            countryHelper,
        )

        @Provides
        @Singleton
        internal fun createProductListService(retrofit: Retrofit, countryHelper: CountryHelper): ProductListService =
            createService(retrofit.newRetrofitBuilder(countryHelper), countryHelper)

        @Provides
        @Singleton
        internal fun createSearchService(retrofit: Retrofit, countryHelper: CountryHelper): SearchService =
            createService(
                retrofit.newRetrofitBuilder(countryHelper),
                countryHelper,
            )

        @Provides
        @Singleton
        internal fun createUserService(retrofit: Retrofit, countryHelper: CountryHelper): UserService =
            createService(
                retrofit.newRetrofitBuilder(countryHelper),
                countryHelper,
            )

        @Provides
        @Singleton
        internal fun createAuthService(retrofit: Retrofit, countryHelper: CountryHelper): AuthService =
            createService(
                retrofit.newRetrofitBuilder(countryHelper),
                countryHelper,
            )

        @Provides
        @Singleton
        internal fun createAddressService(retrofit: Retrofit, countryHelper: CountryHelper): AddressService =
            createService(
                retrofit.newRetrofitBuilder(countryHelper),
                countryHelper,
            )

        @Provides
        @Singleton
        internal fun createBasketService(retrofit: Retrofit, countryHelper: CountryHelper): BasketService =
            createService(
                retrofit.newRetrofitBuilder(countryHelper),
                countryHelper,
            )

        @Provides
        @Singleton
        internal fun createCategoryService(retrofit: Retrofit, countryHelper: CountryHelper): CategoryService =
            createService(
                retrofit.newRetrofitBuilder(countryHelper),
                countryHelper,
            )

        @Provides
        @Singleton
        internal fun createCollectionService(retrofit: Retrofit, countryHelper: CountryHelper): CollectionService =
            createService(
                retrofit.newRetrofitBuilder(countryHelper),
                countryHelper,
            )

        // The country service uses a client without the debug interceptors.
        @Provides
        @Singleton
        internal fun createCountryService(
            retrofit: Retrofit,
            okHttpClient: OkHttpClient,
            debugInterceptors: Map<InterceptorKey, Interceptor>,
        ): CountryService {
            // Retrofit.newBuilder starts from a copy of the injected configuration, so replacing
            // the client and base URL here leaves the shared Retrofit used by the other providers
            // unchanged.
            return retrofit.newBuilder()
                .client(
                    okHttpClient.newBuilder()
                        .apply {
                            // okHttpClient.newBuilder gives a builder with its own copy of the
                            // interceptor list, so removal affects only this client. removeAll
                            // matches by equals, which for interceptors without an override means
                            // the very instances held in the map. Only application interceptors
                            // are filtered, and an empty map removes nothing.
                            interceptors().removeAll(debugInterceptors.values)
                        }.build(),
                ).baseUrl("https://api.store.example/")
                .build()
                .create(CountryService::class.java)
        }

        /**
         * This follows the same two-step pattern. The injected CountryHelper goes both to
         * newRetrofitBuilder and to createService.
         */
        @Provides
        @Singleton
        internal fun createNorbeVelService(
            retrofit: Retrofit,
            countryHelper: CountryHelper,
        ): NorbeVelService = createService(retrofit.newRetrofitBuilder(countryHelper), countryHelper)

        @Provides
        @Singleton
        internal fun createEvaluationService(retrofit: Retrofit, countryHelper: CountryHelper): EvaluationService =
            createService(retrofit.newRetrofitBuilder(countryHelper), countryHelper)

        @Provides
        @Singleton
        internal fun createFavoriteService(retrofit: Retrofit, countryHelper: CountryHelper): FavoriteService =
            createService(retrofit.newRetrofitBuilder(countryHelper), countryHelper)

        @Provides
        @Singleton
        internal fun createGiftCardService(retrofit: Retrofit, countryHelper: CountryHelper): GiftCardService =
            createService(
                retrofit.newRetrofitBuilder(countryHelper),
                countryHelper,
            )

        /**
         * As with the rest, the first request builds the service and later injections in the same
         * component reuse it.
         */
        @Provides
        @Singleton
        internal fun createContactFormService(retrofit: Retrofit, countryHelper: CountryHelper): ContactFormService =
            createService(
                retrofit.newRetrofitBuilder(countryHelper),
                countryHelper,
            )
    }
}
