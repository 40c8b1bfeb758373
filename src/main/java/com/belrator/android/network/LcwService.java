/*
 * Declares the client side of a JSON-over-HTTP backend as a Retrofit interface. Each method pairs
 * one endpoint path with a request body type and a response type, across catalog and search,
 * basket, checkout and payment, orders, cancellations and returns, account, addresses, bank
 * accounts and stores. Retrofit turns the interface into an implementation, and each method hands
 * back an unexecuted Call that the caller runs synchronously or asynchronously. The interface
 * holds no state and enforces no call order, so any sequencing between calls lives in the callers.
 * Several endpoints appear more than once with different Java types, and there the declared types,
 * not the path, decide what is sent and how the reply is parsed.
 */
package com.belrator.android.network;

import com.belrator.android.models.CustomerLastOrderStatusResponse;
import com.belrator.android.network.request.AccountCustomerCampaignsRequest;
import com.belrator.android.network.request.AddOrRemoveToFavoriteRequest;
import com.belrator.android.network.request.AddToCartRequest;
import com.belrator.android.network.request.AttachMobileDeviceRequest;
import com.belrator.android.network.request.BankAccountRequest;
import com.belrator.android.network.request.BarcodeRequset;
import com.belrator.android.network.request.CancelOrderRequest;
import com.belrator.android.network.request.CancelOrderReturnRequest;
import com.belrator.android.network.request.CancelOrderWithBankRefundRequest;
import com.belrator.android.network.request.CancelOrderWithBriroDexRequest;
import com.belrator.android.network.request.CancelOrderWithoutLoginRequest;
import com.belrator.android.network.request.ChangePasswordRequest;
import com.belrator.android.network.request.CompleteDebitCartPaymentWithMasterPassRequest;
import com.belrator.android.network.request.ConfirmPhoneNumberRequest;
import com.belrator.android.network.request.ContactMessageRequest;
import com.belrator.android.network.request.CountyRequest;
import com.belrator.android.network.request.CouponRequest;
import com.belrator.android.network.request.CreateReturnRequest;
import com.belrator.android.network.request.CreateReturnWithBankRequest;
import com.belrator.android.network.request.CreditCardPaymentOptionsRequest;
import com.belrator.android.network.request.DeeplinkRequest;
import com.belrator.android.network.request.DeleteAddressRequest;
import com.belrator.android.network.request.DeleteBankAccountRequest;
import com.belrator.android.network.request.DeliveryMethodsRequest;
import com.belrator.android.network.request.GetBasketRequest;
import com.belrator.android.network.request.GetFavoriteListRequest;
import com.belrator.android.network.request.GetFavoriteListShareUrlRequest;
import com.belrator.android.network.request.GetMasterPassTokenRequest;
import com.belrator.android.network.request.GetNearStoresRequest;
import com.belrator.android.network.request.GetPaymentMethodRequest;
import com.belrator.android.network.request.IlluminatingPolicyRequest;
import com.belrator.android.network.request.InsertCustomerAddressRequest;
import com.belrator.android.network.request.InsertCustomerWithoutLoginRequest;
import com.belrator.android.network.request.InsertDeliveryStoreAddressRequest;
import com.belrator.android.network.request.IsCustomerPhoneNumberUpdateableRequest;
import com.belrator.android.network.request.BriroDexTransferRequest;
import com.belrator.android.network.request.LikeDislikeProductRequest;
import com.belrator.android.network.request.LoginRequest;
import com.belrator.android.network.request.LoveLeaveRequest;
import com.belrator.android.network.request.NearByStoresRequest;
import com.belrator.android.network.request.NonUserOrderDetailsRequest;
import com.belrator.android.network.request.OptionProductRequest;
import com.belrator.android.network.request.OrderContractRequest;
import com.belrator.android.network.request.OrderDetailsRequest;
import com.belrator.android.network.request.OrderDetailsWithoutLoginRequest;
import com.belrator.android.network.request.OrderReturnItemsRequest;
import com.belrator.android.network.request.PaymentWayRequest;
import com.belrator.android.network.request.PreRegisterRequest;
import com.belrator.android.network.request.ProcessOrderRequest;
import com.belrator.android.network.request.ProductDetailRequest;
import com.belrator.android.network.request.ProductsRequest;
import com.belrator.android.network.request.RegisterNotRegisteredRequest;
import com.belrator.android.network.request.ResetPasswordRequest;
import com.belrator.android.network.request.ShoppingCartItemRequest;
import com.belrator.android.network.request.SignupRequest;
import com.belrator.android.network.request.SimulateOrderReturnRequest;
import com.belrator.android.network.request.StoreStockCityRequest;
import com.belrator.android.network.request.StoreStockCountyRequest;
import com.belrator.android.network.request.UpdateCustomerAddressRequest;
import com.belrator.android.network.request.UpdateDeliveryStoreAddressRequest;
import com.belrator.android.network.request.UpdateOrderAddressRequest;
import com.belrator.android.network.request.UpdateUserProfileRequest;
import com.belrator.android.network.response.AccountCustomerCampaignsResponse;
import com.belrator.android.network.response.AddOrRemoveToFavoriteResponse;
import com.belrator.android.network.response.BankAccountBaseResponse;
import com.belrator.android.network.response.BankAccountDeleteResponse;
import com.belrator.android.network.response.BankAccountsResponse;
import com.belrator.android.network.response.BanksListResponse;
import com.belrator.android.network.response.BaseResponse;
import com.belrator.android.network.response.CancelOrderResponse;
import com.belrator.android.network.response.ChangePasswordResponse;
import com.belrator.android.network.response.CheckCancelOrderResponse;
import com.belrator.android.network.response.ConfirmPhoneNumberResponse;
import com.belrator.android.network.response.ContactMessageResponse;
import com.belrator.android.network.response.ContactMessageSubjectsResponse;
import com.belrator.android.network.response.CreateReturnResponse;
import com.belrator.android.network.response.CustomerDetailsResponse;
import com.belrator.android.network.response.DeeplinkPagingResponse;
import com.belrator.android.network.response.DeeplinkProductGroup;
import com.belrator.android.network.response.DeeplinkResponse;
import com.belrator.android.network.response.DeleteAddressResponse;
import com.belrator.android.network.response.DiscountAvailabilityResponse;
import com.belrator.android.network.response.DiscountsResponse;
import com.belrator.android.network.response.GetAddToCartResponse;
import com.belrator.android.network.response.GetBannersResponse;
import com.belrator.android.network.response.GetBasketResponse;
import com.belrator.android.network.response.GetCategoriesResponse;
import com.belrator.android.network.response.GetCitiesResponse;
import com.belrator.android.network.response.GetConfigResponse;
import com.belrator.android.network.response.GetCountiesResponse;
import com.belrator.android.network.response.GetCreditCardPaymentOptionsResponse;
import com.belrator.android.network.response.GetCustomerAddressesResponse;
import com.belrator.android.network.response.GetFavoriteListResponse;
import com.belrator.android.network.response.GetFavoriteListShareUrlFavoriteResponse;
import com.belrator.android.network.response.GetFilterProductsResponse;
import com.belrator.android.network.response.GetInitialProductsResponse;
import com.belrator.android.network.response.GetLoveLeaveProductsResponse;
import com.belrator.android.network.response.GetMasterPassContractResponse;
import com.belrator.android.network.response.GetMasterPassTokenResponse;
import com.belrator.android.network.response.GetMoreProductsResponse;
import com.belrator.android.network.response.GetOrderContractResponse;
import com.belrator.android.network.response.GetPaymentMethodsResponse;
import com.belrator.android.network.response.GetPrivacyContractResponse;
import com.belrator.android.network.response.GetProcessOrderResponse;
import com.belrator.android.network.response.GetProductDetailResponse;
import com.belrator.android.network.response.GetShippingCompanyResponse;
import com.belrator.android.network.response.GetStoreCitiesResponse;
import com.belrator.android.network.response.GetStoreCountiesResponse;
import com.belrator.android.network.response.GetStoreStockResponse;
import com.belrator.android.network.response.HelpContentsResponse;
import com.belrator.android.network.response.IlluminatingPolicyResponse;
import com.belrator.android.network.response.InitializationResponse;
import com.belrator.android.network.response.InsertCustomerAddressResponse;
import com.belrator.android.network.response.InsertCustomerResonse;
import com.belrator.android.network.response.IsCustomerPhoneNumberUpdateableResponse;
import com.belrator.android.network.response.BriroDexResponse;
import com.belrator.android.network.response.BriroDexTransferResponse;
import com.belrator.android.network.response.LikeDislikeProductResponse;
import com.belrator.android.network.response.LoginResponse;
import com.belrator.android.network.response.NearByStoresResponse;
import com.belrator.android.network.response.OptionProductsPagingResponse;
import com.belrator.android.network.response.OptionProductsResponse;
import com.belrator.android.network.response.OrderResponse;
import com.belrator.android.network.response.OrderReturnListResponse;
import com.belrator.android.network.response.OrderReturnSelectionResponse;
import com.belrator.android.network.response.OrdersListResponse;
import com.belrator.android.network.response.PreRegisterResponse;
import com.belrator.android.network.response.ResetPasswordResponse;
import com.belrator.android.network.response.SelectedForYouResponse;
import com.belrator.android.network.response.SignupResponse;
import com.belrator.android.network.response.SimulateOrderReturnResponse;
import com.belrator.android.network.response.UpdateCustomerAddressResponse;
import com.belrator.android.network.response.UpdateOrderAddressResponse;
import com.belrator.android.network.response.UpdateUserProfileResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Retrofit.create builds a proxy for this interface, and each annotated method becomes a request
 * factory. Paths without a leading slash are appended to the base URL given to the Retrofit
 * builder, so the v1, v2 and v3 prefixes sit under that base. A returned Call can be executed only
 * once; clone it to retry. Bodies and replies pass through whatever converter that builder was
 * given.
 */
public interface LcwService {

    /**
     * Adding and removing both go through this one call, so whatever selects between them has to
     * travel in the request body, which is its only parameter.
     */
    @POST("v1/addOrRemoveToFavorite.json")
    Call<AddOrRemoveToFavoriteResponse> addOrRemoveToFavorite(@Body AddOrRemoveToFavoriteRequest request);

    /**
     * Returns its own cart response type, rather than the basket type that the coupon and
     * cart-item calls return.
     */
    @POST("v2/addToShoppingCart.json")
    Call<GetAddToCartResponse> addToShoppingCart(@Body AddToCartRequest request);

    /**
     * Replies with the same basket type as getBasket, so a caller can redraw the basket from this
     * response without a second fetch.
     */
    @POST("v2/applyCoupon.json")
    Call<GetBasketResponse> applyCoupon(@Body CouponRequest request);

    /**
     * Parses only into the shared base response type, so the caller gets the outcome but no
     * further data.
     */
    @POST("v1/attachMobileDevice.json")
    Call<BaseResponse> attachMobileDeviceRequest(@Body AttachMobileDeviceRequest request);

    /**
     * A barcode lookup parses into the same product detail type as getProductDetail, so callers
     * can handle both results alike.
     */
    @POST("v1/barcodeDetail.json")
    Call<GetProductDetailResponse> barcodeDetail(@Body BarcodeRequset request);

    /**
     * cancelOrder, cancelOrderWithBank and cancelOrderWithBriroDex all post to
     * v2/cancelOrder.json. Only the request class differs, and it decides which fields reach the
     * server.
     */
    @POST("v2/cancelOrder.json")
    Call<CancelOrderResponse> cancelOrder(@Body CancelOrderRequest request);

    /**
     * Cancelling a return parses into the same list type that getOrderReturns returns.
     */
    @POST("v2/orderReturnCancel.json")
    Call<OrderReturnListResponse> cancelOrderReturn(@Body CancelOrderReturnRequest request);

    @POST("v2/cancelOrder.json")
    Call<CancelOrderResponse> cancelOrderWithBank(@Body CancelOrderWithBankRefundRequest request);

    @POST("v2/cancelOrder.json")
    Call<CancelOrderResponse> cancelOrderWithBriroDex(@Body CancelOrderWithBriroDexRequest request);

    /**
     * Uses a v1 path and its own request type, unlike the v2 path shared by cancelOrder and its
     * two variants.
     */
    @POST("v1/cancelOrderWithoutLogin.json")
    Call<CancelOrderResponse> cancelOrderWithoutLogin(@Body CancelOrderWithoutLoginRequest request);

    @POST("v2/changeCustomerPassword.json")
    Call<ChangePasswordResponse> changePassword(@Body ChangePasswordRequest request);

    /**
     * Takes the same request type as cancelOrder, so one request object can be sent here and then
     * to cancelOrder. The reply comes back as a separate check type, not as the cancel result.
     */
    @POST("v2/checkCancelOrder.json")
    Call<CheckCancelOrderResponse> checkCancelOrder(@Body CancelOrderRequest request);

    /**
     * Mirrors checkCancelOrder for the without-login flow, and shares its request type with
     * cancelOrderWithoutLogin.
     */
    @POST("v1/checkCancelOrderWithoutLogin.json")
    Call<CheckCancelOrderResponse> checkCancelOrderWithoutLogin(@Body CancelOrderWithoutLoginRequest request);

    /**
     * Parses into the same process-order response as the process payment calls, so the same result
     * handler fits both.
     */
    @POST("v1/completeDebitCartPaymentWithMasterPass.json")
    Call<GetProcessOrderResponse> completeDebitCartPaymentWithMasterPass(@Body CompleteDebitCartPaymentWithMasterPassRequest request);

    @POST("v1/confirmPhoneNumber.json")
    Call<ConfirmPhoneNumberResponse> confirmPhoneNumber(@Body ConfirmPhoneNumberRequest request);

    /**
     * Two overloads named createReturn post to one path with one response type. Java picks between
     * them at compile time by the argument's declared type, not its runtime class, and only the
     * serialized body differs.
     */
    @POST("v2/createReturn.json")
    Call<CreateReturnResponse> createReturn(@Body CreateReturnRequest request);

    @POST("v2/createReturn.json")
    Call<CreateReturnResponse> createReturn(@Body CreateReturnWithBankRequest request);

    /**
     * Address deletion is on v3. The version is fixed inside each path literal, so moving an
     * endpoint to another version means editing that one annotation.
     */
    @POST("v3/deleteCustomerAddress.json")
    Call<DeleteAddressResponse> deleteAddress(@Body DeleteAddressRequest request);

    @POST("v2/deleteBankAccount.json")
    Call<BankAccountDeleteResponse> deleteBankAccount(@Body DeleteBankAccountRequest request);

    /**
     * Shares its request type with updateShoppingCartItem and, like it, parses the reply as the
     * full basket.
     */
    @POST("v2/deleteShoppingCartItem.json")
    Call<GetBasketResponse> deleteShoppingCartItem(@Body ShoppingCartItemRequest request);

    /**
     * Every GET in this interface takes no arguments, so these requests carry no body and no query
     * string built from Java values.
     */
    @GET("v1/newCustomerDiscountAvailabilityCheck.json")
    Call<DiscountAvailabilityResponse> discountAvailabilityCheck();

    /**
     * likeProduct and dislikeProduct share request and response types and differ only in path.
     */
    @POST("v1/dislikeProduct.json")
    Call<LikeDislikeProductResponse> dislikeProduct(@Body LikeDislikeProductRequest request);

    @GET("v2/getBankAccounts.json")
    Call<BankAccountsResponse> getBankAccounts();

    @GET("v1/getBankList.json")
    Call<BanksListResponse> getBanksList();

    @GET("v1/banners.json")
    Call<GetBannersResponse> getBanners();

    /**
     * GET and POST on the same v3 path. This form sends no body, while getBasketWithPaymentMethod
     * posts a GetBasketRequest to the same path; both parse into GetBasketResponse.
     */
    @GET("v3/getShoppingCart.json")
    Call<GetBasketResponse> getBasket();

    @POST("v3/getShoppingCart.json")
    Call<GetBasketResponse> getBasketWithPaymentMethod(@Body GetBasketRequest request);

    @GET("v2/categories.json")
    Call<GetCategoriesResponse> getCategories();

    @GET("v1/cities.json")
    Call<GetCitiesResponse> getCities();

    @GET("v1/getConfig.json")
    Call<GetConfigResponse> getConfig();

    @GET("v1/contactSubjects.json")
    Call<ContactMessageSubjectsResponse> getContactMessageSubjects();

    /**
     * Counties are fetched by a POST carrying a CountyRequest, while cities come from a plain GET.
     * getStoreCounties reuses the same request type against its own path.
     */
    @POST("v1/counties.json")
    Call<GetCountiesResponse> getCounties(@Body CountyRequest request);

    @POST("v2/getCreditCartPaymentOptions.json")
    Call<GetCreditCardPaymentOptionsResponse> getCreditCartPaymentOptions(@Body CreditCardPaymentOptionsRequest request);

    @GET("v2/customerAddresses.json")
    Call<GetCustomerAddressesResponse> getCustomerAddresses();

    /**
     * Same response type as getCustomerAddresses, so a caller can treat the list filtered by
     * delivery method and the full list the same way.
     */
    @POST("v1/customerAddressesByDeliveryMethod.json")
    Call<GetCustomerAddressesResponse> getCustomerAddressesByDeliveryMehod(@Body DeliveryMethodsRequest request);

    @GET("v3/customerDetails.json")
    Call<CustomerDetailsResponse> getCustomerDetails();

    /**
     * getDeeplinkInfo, getDeeplinkPaging and getDeeplinkProductGroup post the same request type to
     * one path. The declared Call type decides which class the converter builds from the reply, so
     * the caller must pick the method whose type matches the shape it expects.
     */
    @POST("v1/deeplink.json")
    Call<DeeplinkResponse> getDeeplinkInfo(@Body DeeplinkRequest request);

    @POST("v1/deeplink.json")
    Call<DeeplinkPagingResponse> getDeeplinkPaging(@Body DeeplinkRequest request);

    @POST("v1/deeplink.json")
    Call<DeeplinkProductGroup> getDeeplinkProductGroup(@Body DeeplinkRequest request);

    @GET("v2/customerCoupons.json")
    Call<DiscountsResponse> getDiscounts();

    @POST("v1/getFavoriteList.json")
    Call<GetFavoriteListResponse> getFavoriteList(@Body GetFavoriteListRequest request);

    @POST("v1/getFavoriteListShareUrl.json")
    Call<GetFavoriteListShareUrlFavoriteResponse> getFavoriteListShareUrl(@Body GetFavoriteListShareUrlRequest request);

    /**
     * Fetched with a GET from a v1 path, yet parsed into the same initial-products type as
     * getProducts and searchProducts.
     */
    @GET("v1/loveProducts.json")
    Call<GetInitialProductsResponse> getFavourites();

    /**
     * getFilterProducts, getMoreProducts and getProducts all post ProductsRequest to
     * v1/products.json and differ only in the response class that the reply is parsed into.
     */
    @POST("v1/products.json")
    Call<GetFilterProductsResponse> getFilterProducts(@Body ProductsRequest request);

    @GET("v1/helpContents.json")
    Call<HelpContentsResponse> getHelpContents();

    /**
     * The leading slash makes this path absolute: Retrofit resolves it against the host of the
     * base URL and drops any path segment the base URL has. With a base URL whose path is /api/,
     * this resolves to /v1/getIlluminatingPolicy.json on that host, while login resolves to
     * /api/v2/login.json.
     */
    @POST("/v1/getIlluminatingPolicy.json")
    Call<IlluminatingPolicyResponse> getIlluminatingPolicy(@Body IlluminatingPolicyRequest request);

    @POST("v1/getCustomerLastOrderStatus.json")
    Call<CustomerLastOrderStatusResponse> getLastOrderStatus();

    /**
     * The path names wallet transactions while the method and response carry the BriroDex name.
     * Only the path reaches the server.
     */
    @GET("v2/getWalletTransactions.json")
    Call<BriroDexResponse> getBriroDex();

    @POST("v1/loveLeaveProducts.json")
    Call<GetLoveLeaveProductsResponse> getLoveLeaveProducts(@Body LoveLeaveRequest request);

    @GET("v1/getMasterPassPrivacyPolicy.json")
    Call<GetMasterPassContractResponse> getMasterPassPrivacyPolicy();

    @POST("v1/generateMasterPassToken.json")
    Call<GetMasterPassTokenResponse> getMasterPassToken(@Body GetMasterPassTokenRequest request);

    @POST("v1/products.json")
    Call<GetMoreProductsResponse> getMoreProducts(@Body ProductsRequest request);

    /**
     * getNearStores and getNearbyStores use different paths and request types but share
     * NearByStoresResponse, so one result handler fits both.
     */
    @POST("v1/getStores.json")
    Call<NearByStoresResponse> getNearStores(@Body GetNearStoresRequest request);

    @POST("v1/getNearbyStores.json")
    Call<NearByStoresResponse> getNearbyStores(@Body NearByStoresRequest request);

    @POST("v2/getOrderContract.json")
    Call<GetOrderContractResponse> getOrderContract(@Body OrderContractRequest request);

    /**
     * getOrderDetailWithoutLogin and getOrderDetailsWithoutLogin post different request types to
     * the same path, and both share OrderResponse with getOrderDetails. The two names differ by
     * one letter, so check which request class a caller builds.
     */
    @POST("v1/orderDetailWithoutLogin.json")
    Call<OrderResponse> getOrderDetailWithoutLogin(@Body OrderDetailsWithoutLoginRequest request);

    @POST("v2/orderDetail.json")
    Call<OrderResponse> getOrderDetails(@Body OrderDetailsRequest request);

    @POST("v1/orderDetailWithoutLogin.json")
    Call<OrderResponse> getOrderDetailsWithoutLogin(@Body NonUserOrderDetailsRequest request);

    @POST("v2/prepareReturnItems.json")
    Call<OrderReturnSelectionResponse> getOrderReturnItems(@Body OrderReturnItemsRequest request);

    @GET("v2/orderReturns.json")
    Call<OrderReturnListResponse> getOrderReturns();

    @GET("v2/orderHistory.json")
    Call<OrdersListResponse> getOrders();

    @POST("v3/getPaymentMethods.json")
    Call<GetPaymentMethodsResponse> getPaymentMethods(@Body GetPaymentMethodRequest request);

    @GET("v1/getRegistrationPrivacyPolicy.json")
    Call<GetPrivacyContractResponse> getPrivacyContract();

    /**
     * Looks up detail by model option, parsing into the same response type as barcodeDetail.
     */
    @POST("v1/modelOption.json")
    Call<GetProductDetailResponse> getProductDetail(@Body ProductDetailRequest request);

    @POST("v1/products.json")
    Call<GetInitialProductsResponse> getProducts(@Body ProductsRequest request);

    /**
     * Both option-product methods post OptionProductRequest to one path. This one parses into the
     * plain list type, and getProductsWithOptionIdsPaging parses into the paging type.
     */
    @POST("v1/optionProducts.json")
    Call<OptionProductsResponse> getProductsWithOptionIds(@Body OptionProductRequest request);

    @POST("v1/optionProducts.json")
    Call<OptionProductsPagingResponse> getProductsWithOptionIdsPaging(@Body OptionProductRequest request);

    @GET("v1/homeProducts.json")
    Call<SelectedForYouResponse> getSelectedForYou();

    /**
     * Also an absolute path, so it resolves from the host root of the base URL rather than under
     * any path prefix the base URL has.
     */
    @GET("/v1/getShipmentOptions.json")
    Call<GetShippingCompanyResponse> getShipmentOptions();

    @GET("v1/storeCities.json")
    Call<GetStoreCitiesResponse> getStoreCities();

    @POST("v1/storeCounties.json")
    Call<GetStoreCountiesResponse> getStoreCounties(@Body CountyRequest request);

    /**
     * City and county stock queries share the path and response type. Only the request class, and
     * with it the JSON fields sent, differs.
     */
    @POST("v1/getStoreStock.json")
    Call<GetStoreStockResponse> getStoreStockCity(@Body StoreStockCityRequest request);

    @POST("v1/getStoreStock.json")
    Call<GetStoreStockResponse> getStoreStockCounty(@Body StoreStockCountyRequest request);

    @GET("v1/initialize.json")
    Call<InitializationResponse> initialize();

    /**
     * Insert and update of a bank account take the same request type and return
     * BankAccountBaseResponse, while deleteBankAccount has its own response type.
     */
    @POST("v2/insertBankAccount.json")
    Call<BankAccountBaseResponse> insertBankAccount(@Body BankAccountRequest request);

    /**
     * Customer addresses and delivery-store addresses are both inserted through
     * v3/insertCustomerAddress.json, and only the request class tells them apart.
     */
    @POST("v3/insertCustomerAddress.json")
    Call<InsertCustomerAddressResponse> insertCustomerAddress(@Body InsertCustomerAddressRequest request);

    @POST("v2/insertCustomerWithoutLogin.json")
    Call<InsertCustomerResonse> insertCustomerWithoutLogin(@Body InsertCustomerWithoutLoginRequest request);

    @POST("v3/insertCustomerAddress.json")
    Call<InsertCustomerAddressResponse> insertDeliveryStoreCustomerAddress(@Body InsertDeliveryStoreAddressRequest request);

    @POST("v1/isCustomerPhoneNumberUpdateable.json")
    Call<IsCustomerPhoneNumberUpdateableResponse> isCustomerPhoneNumberUpdateable(@Body IsCustomerPhoneNumberUpdateableRequest request);

    @POST("v1/likeProduct.json")
    Call<LikeDislikeProductResponse> likeProduct(@Body LikeDislikeProductRequest request);

    @POST("v2/login.json")
    Call<LoginResponse> login(@Body LoginRequest request);

    @POST("v1/preRegister.json")
    Call<PreRegisterResponse> preRegister(@Body PreRegisterRequest request);

    /**
     * Each process payment call takes ProcessOrderRequest and returns GetProcessOrderResponse,
     * differing only in path: cash on delivery is v3, wire, wallet and credit card are v2, and the
     * card variant after this is v1. Switching payment type means calling a different method with
     * the same request type.
     */
    @POST("v3/processCodPayment.json")
    Call<GetProcessOrderResponse> processCODPayment(@Body ProcessOrderRequest request);

    @POST("v2/processCreditCartPayment.json")
    Call<GetProcessOrderResponse> processCreditCartPayment(@Body ProcessOrderRequest request);

    @POST("v1/processCreditCartPaymentWithMasterPass.json")
    Call<GetProcessOrderResponse> processCreditCartPaymentMasterPass(@Body ProcessOrderRequest request);

    @POST("v2/processWalletPayment.json")
    Call<GetProcessOrderResponse> processWalletPayment(@Body ProcessOrderRequest request);

    @POST("v2/processWirePayment.json")
    Call<GetProcessOrderResponse> processWirePayment(@Body ProcessOrderRequest request);

    /**
     * Returns the same SignupResponse as signup, so both registration paths can be handled alike.
     */
    @POST("v3/registerNotRegisteredCustomer.json")
    Call<SignupResponse> registerNotRegisteredCustomer(@Body RegisterNotRegisteredRequest request);

    @POST("v1/resetPassword.json")
    Call<ResetPasswordResponse> resetPassword(@Body ResetPasswordRequest request);

    /**
     * searchFilterProducts, searchMoreProducts and searchProducts mirror the three products.json
     * methods, posting ProductsRequest to the v2 search path and differing only in response type.
     */
    @POST("v2/searchProducts.json")
    Call<GetFilterProductsResponse> searchFilterProducts(@Body ProductsRequest request);

    @POST("v2/searchProducts.json")
    Call<GetMoreProductsResponse> searchMoreProducts(@Body ProductsRequest request);

    @POST("v2/searchProducts.json")
    Call<GetInitialProductsResponse> searchProducts(@Body ProductsRequest request);

    @POST("v2/contactMessage.json")
    Call<ContactMessageResponse> sendContactMessage(@Body ContactMessageRequest request);

    @POST("v3/register.json")
    Call<SignupResponse> signup(@Body SignupRequest request);

    /**
     * Takes its own request type rather than CreateReturnRequest, so a simulated return and a real
     * one are built as separate objects.
     */
    @POST("v2/simulateOrderReturn.json")
    Call<SimulateOrderReturnResponse> simulateOrderReturn(@Body SimulateOrderReturnRequest request);

    /**
     * The path creates a refund from the wallet account, though the method is named as a transfer.
     */
    @POST("v2/createRefundFromWalletAccount.json")
    Call<BriroDexTransferResponse> transferBriroDex(@Body BriroDexTransferRequest request);

    @POST("v2/updateBankAccount.json")
    Call<BankAccountBaseResponse> updateBankAccount(@Body BankAccountRequest request);

    @POST("v1/updateCustomer.json")
    Call<UpdateUserProfileResponse> updateCustomer(@Body UpdateUserProfileRequest request);

    /**
     * Customer address updates go to v2 while updateDeliveryStoreCustomerAddress uses v3. Insert
     * uses v3 for both kinds, so address calls do not share one version.
     */
    @POST("v2/updateCustomerAddress.json")
    Call<UpdateCustomerAddressResponse> updateCustomerAddress(@Body UpdateCustomerAddressRequest request);

    @POST("v2/updateCustomerInterestedCampaigns.json")
    Call<AccountCustomerCampaignsResponse> updateCustomerInterestedCampaigns(@Body AccountCustomerCampaignsRequest request);

    @POST("v3/updateCustomerAddress.json")
    Call<UpdateCustomerAddressResponse> updateDeliveryStoreCustomerAddress(@Body UpdateDeliveryStoreAddressRequest request);

    /**
     * Also an absolute path, so it skips any path prefix in the base URL. The reply parses into
     * the shared base response only.
     */
    @POST("/v1/updateMasterPassPaymentWay.json")
    Call<BaseResponse> updateMasterPassPaymentWay(@Body PaymentWayRequest request);

    @POST("v2/updateSaleOrderAddresses.json")
    Call<UpdateOrderAddressResponse> updateOrderDetailAddress(@Body UpdateOrderAddressRequest request);

    @POST("v2/updateShoppingCartItem.json")
    Call<GetBasketResponse> updateShoppingCartItem(@Body ShoppingCartItemRequest request);

    /**
     * Posts the same request type as confirmPhoneNumber and parses into the same response type, so
     * only the path tells the server which step is meant.
     */
    @POST("v1/validatePhoneNumber.json")
    Call<ConfirmPhoneNumberResponse> validatePhoneNumber(@Body ConfirmPhoneNumberRequest request);

}
