/*
 * Declares the Retrofit suspend calls for customer and store addresses, location lookups, pick
 * points and sale order address changes. Each method ends in a Continuation, so Kotlin callers use
 * it as a suspend function. Every reply is wrapped in Response, so a failing status arrives as an
 * unsuccessful Response rather than an exception, and callers must check it before reading the
 * body. Paths have no leading slash and resolve against the Retrofit instance's base URL. The
 * interface holds no state, and callers set the order of the calls.
 */
package com.lcw.feature.checkout.data.service;

import checkout.address.CountryAddressRuleResponse;
import checkout.address.DeleteAddressRequest;
import checkout.address.InsertStoreAddressRequest;
import checkout.address.CountryRequest;
import checkout.address.InsertStoreAddressResponse;
import checkout.address.AddressEntityResponse;
import checkout.address.CountryResponse;
import checkout.address.AddressOtpResponse;
import checkout.address.StoreListResponse;
import checkout.address.NearStoresRequest;
import checkout.address.StoresRequest;
import checkout.address.CustomerAddressesRequest;
import checkout.address.UpdateSaleOrderRequest;
import checkout.address.GeoBlockingCountryRuleResponse;
import checkout.address.CustomerAddressesResponse;
import checkout.address.UpdateStoreAddressRequest;
import checkout.address.GetPickPointResponse;
import checkout.address.CityRequest;
import checkout.address.CustomerReturnStoreAddressRequest;
import checkout.address.InsertCustomerAddressRequest;
import checkout.address.CityResponse;
import checkout.address.CustomerReturnStoreAddressResponse;
import checkout.address.InsertCustomerAddressResponse;

import checkout.orderdetail.OrderDetailResponse;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AddressService {

    /**
     * With encoded set, the id is written into the query as given, and a null deliveryMethodId
     * leaves the parameter out; getAddressRules below reaches the same path with a different set
     * of parameters.
     */
    @GET("checkout/api/v2/MobileCountryAddressRule.json")
    Object getCountryAddressRule(@Query(value = "deliveryMethodId", encoded = true) Long deliveryMethodId, Continuation<? super Response<CountryAddressRuleResponse>> continuation);

    /**
     * The address rules of a country type for one address type (SHIPPING_ADDRESS, or
     * COMPANY_BILLING_ADDRESS for a company's billing address), as the add-address form reloads them.
     */
    @GET("checkout/api/v2/MobileCountryAddressRule.json")
    Object getAddressRules(@Query("countryType") String countryType, @Query("addressType") String addressType, Continuation<? super Response<CountryAddressRuleResponse>> continuation);

    @GET("checkout/api/v1/GeoblockingCountryRules.json")
    Object getGeoBlockingCountryRule(Continuation<? super Response<GeoBlockingCountryRuleResponse>> continuation);

    @POST("checkout/api/v3/cities.json")
    Object getCities(@Body CityRequest options, Continuation<? super Response<CityResponse>> continuation);

    /**
     * Addresses are requested per delivery method through the request body; deleteCustomerAddress
     * replies with this same CustomerAddressesResponse type.
     */
    @POST("checkout/api/v3/customerAddressesByDeliveryMethod.json")
    Object getCustomerAddresses(@Body CustomerAddressesRequest options, Continuation<? super Response<CustomerAddressesResponse>> continuation);

    /**
     * insertCustomerAddress and updateCustomerAddress take and return the same types and differ
     * only in path, so a change to InsertCustomerAddressRequest affects both.
     */
    @POST("checkout/api/v5/insertCustomerAddress.json")
    Object insertCustomerAddress(@Body InsertCustomerAddressRequest options, Continuation<? super Response<InsertCustomerAddressResponse>> continuation);

    @POST("checkout/api/v5/updateCustomerAddress.json")
    Object updateCustomerAddress(@Body InsertCustomerAddressRequest options, Continuation<? super Response<InsertCustomerAddressResponse>> continuation);

    /**
     * This POST declares no body, so Retrofit sends an empty one.
     */
    @POST("postcheckout/api/v3/PreUpdateSaleOrderAddresses.json")
    Object addressOtp(Continuation<? super Response<AddressOtpResponse>> continuation);

    @POST("checkout/api/v4/deleteCustomerAddress.json")
    Object deleteCustomerAddress(@Body DeleteAddressRequest options, Continuation<? super Response<CustomerAddressesResponse>> continuation);

    /**
     * getStores and getNearStores take different request types, but both searches decode into
     * StoreListResponse.
     */
    @POST("postcheckout/api/v3/getStores.json")
    Object getStores(@Body StoresRequest options, Continuation<? super Response<StoreListResponse>> continuation);

    @POST("postcheckout/api/v1/getNearbyStoresWithVisible.json")
    Object getNearStores(@Body NearStoresRequest options, Continuation<? super Response<StoreListResponse>> continuation);

    /**
     * insertStoreAddress and updateStoreAddress take different request types, but both decode into
     * InsertStoreAddressResponse.
     */
    @POST("checkout/api/v3/insertStoreAddress.json")
    Object insertStoreAddress(@Body InsertStoreAddressRequest options, Continuation<? super Response<InsertStoreAddressResponse>> continuation);

    @POST("checkout/api/v3/updateStoreAddress.json")
    Object updateStoreAddress(@Body UpdateStoreAddressRequest options, Continuation<? super Response<InsertStoreAddressResponse>> continuation);

    /**
     * Pick point lookup by address entity shares GetPickPointResponse with the lookup by
     * coordinates below; a null addressEntityId drops the query parameter.
     */
    @GET("checkout/api/v1/GetPickPoints.json")
    Object getPickPoint(@Query(value = "addressEntityId", encoded = true) Long addressEntityId, Continuation<? super Response<GetPickPointResponse>> continuation);

    @POST("postcheckout/api/v1/save-customer-return-store-address")
    Object saveCustomerReturnStoreAddress(@Body CustomerReturnStoreAddressRequest options, Continuation<? super Response<CustomerReturnStoreAddressResponse>> continuation);

    @POST("checkout/api/v3/counties.json")
    Object getCountries(@Body CountryRequest body, Continuation<? super Response<CountryResponse>> continuation);

    /**
     * entityTypeId is a primitive and is always sent, while a null parentId, countryId or
     * deliveryMethodId is left out; parameters keep their declared order, so for a null parentId
     * and an entityTypeId of 2 the query starts with entityTypeId=2.
     */
    @GET("checkout/api/v1/entityListByParentId.json")
    Object getEntityList(@Query("parentId") Long parentId, @Query("entityTypeId") long entityTypeId, @Query("countryId") Long countryId, @Query("deliveryMethodId") Long deliveryMethodId, Continuation<? super Response<AddressEntityResponse>> continuation);

    @GET("checkout/api/v1/entityCustomizeByCountryId.json")
    Object getEntityCustomizeList(@Query("countryId") Long countryId, Continuation<? super Response<AddressEntityResponse>> continuation);

    /**
     * Replies with the full OrderDetailResponse rather than an address type, as OrderService's
     * getCancelReturn and getDortaVan also do.
     */
    @POST("postcheckout/api/v1/update-saleOrderAddress")
    Object updateSaleOrder(@Body UpdateSaleOrderRequest options, Continuation<? super Response<OrderDetailResponse>> continuation);

    /**
     * Primitive doubles are always sent in Java's default double-to-string form, so 41.0 goes out
     * as latitude=41.0; encoded only skips URL escaping.
     */
    @GET("checkout/api/v1/GetNearbyPickPointsAsync.json")
    Object getNearbyPickPoint(@Query(value = "latitude", encoded = true) double lat, @Query(value = "longitude", encoded = true) double lng, Continuation<? super Response<GetPickPointResponse>> continuation);
}
