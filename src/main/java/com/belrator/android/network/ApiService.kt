/*
 * Declares the app's HTTP endpoints as a Retrofit interface covering startup and configuration,
 * catalog and search, cart, checkout and payment, orders and returns, account and addresses, gift
 * cards and stylist features. Retrofit builds the implementation at runtime. Each call turns the
 * annotated path, query values, headers and body into a request, then converts the reply into the
 * declared entity. Relative paths resolve against the Retrofit instance's base URL, while @Url
 * parameters and the single absolute path replace it. Several endpoints are reached by more than
 * one method with different request or result types, so those methods must keep to one server
 * contract.
 */
package com.belrator.android.network

import com.belrator.android.model.commententity.CommentSummaryEntity
import com.belrator.android.model.commententity.OptionSummaryEntity
import com.belrator.android.model.resetpassword.ResetPasswordRecoveryCodeEntity
import com.belrator.android.model.resetpassword.ResetPasswordRecoveryRequest
import com.belrator.android.model.resetpassword.changecustomer.ChangeCustomerPasswordByEmailEntity
import com.belrator.android.model.resetpassword.changecustomer.ChangeCustomerPasswordByEmailRequest
import com.belrator.android.model.resetpassword.changecustomer.PhoneNumberRequest
import com.belrator.android.model.resetpassword.phonechangepassword.ChangeCustomerPasswordByPhoneEntity
import com.belrator.android.model.resetpassword.phonechangepassword.ChangeCustomerPasswordByPhoneRequest
import com.belrator.android.model.resetpassword.phonechangepassword.PreChangeCustomerPasswordByPhoneEntity
import com.belrator.android.model.resetpassword.phonechangepassword.ResetCustomerPasswordByPhoneEntity
import com.belrator.android.network.entity.AddOrRemoveFavoriteEntitiy
import com.belrator.android.network.entity.AddressWareHouseEntity
import com.belrator.android.network.entity.AllBrandsEntity
import com.belrator.android.network.entity.BannerEntity
import com.belrator.android.network.entity.BaseDeeplinkProductsEntity
import com.belrator.android.network.entity.BaseEntity
import com.belrator.android.network.entity.BaseProductsEntity
import com.belrator.android.network.entity.CancelOrderEntity
import com.belrator.android.network.entity.CardPointEntity
import com.belrator.android.network.entity.WelteNixEntity
import com.belrator.android.network.entity.CategoryEntity
import com.belrator.android.network.entity.CategoryV2Entity
import com.belrator.android.network.entity.ChangePasswordEntity
import com.belrator.android.network.entity.CheckCouponEntity
import com.belrator.android.network.entity.CityEntity
import com.belrator.android.network.entity.ClearShoppingCartEntity
import com.belrator.android.network.entity.ClusterEntity
import com.belrator.android.network.entity.ConfirmPhoneNumberEntity
import com.belrator.android.network.entity.ConfirmSearchProductByImageResponse
import com.belrator.android.network.entity.ContactCaseTypes
import com.belrator.android.network.entity.ContactSubTopics
import com.belrator.android.network.entity.ContactTopics
import com.belrator.android.network.entity.ContentEntity
import com.belrator.android.network.entity.CountriesEntity
import com.belrator.android.network.entity.CountriesResponse
import com.belrator.android.network.entity.CountyEntity
import com.belrator.android.network.entity.CreateOrderEntity
import com.belrator.android.network.entity.CustomerCouponEntity
import com.belrator.android.network.entity.CustomerDetailEntity
import com.belrator.android.network.entity.DebitEntity
import com.belrator.android.network.entity.DeleteAccountEntity
import com.belrator.android.network.entity.DeleteIbanEntity
import com.belrator.android.network.entity.ECommerceSummaryEntity
import com.belrator.android.network.entity.EditAddressEntity
import com.belrator.android.network.entity.EvaluationEntity
import com.belrator.android.network.entity.FavoriteOptionListEntity
import com.belrator.android.network.entity.FavoritesEntity
import com.belrator.android.network.entity.FindBodySizeEntity
import com.belrator.android.network.entity.GetAddToCartEntity
import com.belrator.android.network.entity.GetBankListEntity
import com.belrator.android.network.entity.GetBannersV2Entity
import com.belrator.android.network.entity.GetBasketEntity
import com.belrator.android.network.entity.GetBrandsEntity
import com.belrator.android.network.entity.GetCampaignEntity
import com.belrator.android.network.entity.GetConfigEntity
import com.belrator.android.network.entity.GetCreditCardPaymentOptionsEntity
import com.belrator.android.network.entity.GetCustomerAddressesEntity
import com.belrator.android.network.entity.GetCustomerCouponsEntity
import com.belrator.android.network.entity.GetDateEntity
import com.belrator.android.network.entity.GetDeliveryOptionsEntity
import com.belrator.android.network.entity.GetFavoriteListShareUrlEntity
import com.belrator.android.network.entity.GetGamerEntity
import com.belrator.android.network.entity.GetIbanBankEntity
import com.belrator.android.network.entity.GetMasterPassTokenResponse
import com.belrator.android.network.entity.GetOrderContractEntity
import com.belrator.android.network.entity.GetPrivacyContractEntity
import com.belrator.android.network.entity.GetProcessOrderEntity
import com.belrator.android.network.entity.GetProductDetailEntity
import com.belrator.android.network.entity.HelpEntity
import com.belrator.android.network.entity.IlluminatingPolicyEntity
import com.belrator.android.network.entity.InitializationEntity
import com.belrator.android.network.entity.InsertAddressEntity
import com.belrator.android.network.entity.InsertCustomerAddressEntity
import com.belrator.android.network.entity.InsertIbanEntity
import com.belrator.android.network.entity.IsPhoneNumberUpdateableEntity
import com.belrator.android.network.entity.LanguageValueEntity
import com.belrator.android.network.entity.LastOrderStatusEntity
import com.belrator.android.network.entity.BriroDexEntity
import com.belrator.android.network.entity.LocalizationResponseEntity
import com.belrator.android.network.entity.LoginEntity
import com.belrator.android.network.entity.LogoutEntity
import com.belrator.android.network.entity.MergedDiscountsEntity
import com.belrator.android.network.entity.ModelOptionDetailsResponse
import com.belrator.android.network.entity.NearByStoresEntity
import com.belrator.android.network.entity.NeighborhoodAvailableEntity
import com.belrator.android.network.entity.NeighborhoodEntity
import com.belrator.android.network.entity.OrderDetailEntity
import com.belrator.android.network.entity.OrderEntity
import com.belrator.android.network.entity.OrderReturnEntity
import com.belrator.android.network.entity.OrderReturnSelectionEntity
import com.belrator.android.network.entity.PaymentMethodsEntity
import com.belrator.android.network.entity.PersonalFilterEntity
import com.belrator.android.network.entity.PopularSearchesEntity
import com.belrator.android.network.entity.PreRegisterEntity
import com.belrator.android.network.entity.ProductCounterEntity
import com.belrator.android.network.entity.QuestionsEntity
import com.belrator.android.network.entity.RegisterEntitiy
import com.belrator.android.network.entity.RelevantOutfitsWSimilarProductsEntity
import com.belrator.android.network.entity.RelevantProductsEntity
import com.belrator.android.network.entity.SearchImageConfigResponse
import com.belrator.android.network.entity.SearchProductByImageResponse
import com.belrator.android.network.entity.SendMessageEntity
import com.belrator.android.network.entity.SharedFavoriteId
import com.belrator.android.network.entity.VelneRioProductsEntity
import com.belrator.android.network.entity.ShopperProfilesByShopperHashEntity
import com.belrator.android.network.entity.SimulationOrderEntity
import com.belrator.android.network.entity.StepUpWinC0uponCodeEntity
import com.belrator.android.network.entity.StepUpWinEntity
import com.belrator.android.network.entity.StepsEntity
import com.belrator.android.network.entity.StockInfoControlEntity
import com.belrator.android.network.entity.StoreCityEntity
import com.belrator.android.network.entity.StoreCountyEntity
import com.belrator.android.network.entity.StoreStockEntity
import com.belrator.android.network.entity.StyleQuestionsByShopperProfileEntity
import com.belrator.android.network.entity.SuggestionSearchesEntity
import com.belrator.android.network.entity.SuperCampaignSearchesEntity
import com.belrator.android.network.entity.SupportCountriesLanguageEntity
import com.belrator.android.network.entity.TrendSearchesEntity
import com.belrator.android.network.entity.UpdateIbanEntity
import com.belrator.android.network.entity.UpdateShopperProfileInfoEntity
import com.belrator.android.network.entity.UpdateStoreAddressEntity
import com.belrator.android.network.entity.UploadImageSearchProductResponse
import com.belrator.android.network.entity.ValidMailEntity
import com.belrator.android.network.entity.ValidatePhoneNumberEntity
import com.belrator.android.network.model.checkout.BankImagesEntity
import com.belrator.android.network.model.combine.CombineDetailEntity
import com.belrator.android.network.model.combine.CombineListEntity
import com.belrator.android.network.model.gift.GiftCardAddRequest
import com.belrator.android.network.model.gift.GiftCardAddResultEntity
import com.belrator.android.network.model.gift.GiftCardListEntity
import com.belrator.android.network.model.gift.GiftCardModelEntity
import com.belrator.android.network.model.gift.GiftCardRequest
import com.belrator.android.network.model.gift.GiftCardTransactionEntity
import com.belrator.android.network.model.gift.NewGiftCardEntity
import com.belrator.android.network.model.invoice.Invoice
import com.belrator.android.network.model.ordercreation.deliverymethod.DeliveryMethodEntity
import com.belrator.android.network.model.ordercreation.deliverymethod.PickAndOfferedPaymentMethodsEntity
import com.belrator.android.network.model.ordercreation.deliverymethod.PickDeliveryMethodEntity
import com.belrator.android.network.model.ordercreation.request.PickAndOfferedPaymentMethodsRequest
import com.belrator.android.network.model.ordercreation.request.ThreedCreateCompleteRequest
import com.belrator.android.network.model.ordercreation.request.store.IsMpStoreRequest
import com.belrator.android.network.model.ordercreation.request.store.StoreCountiesOrderCreationRequest
import com.belrator.android.network.model.orderdetail.ordercancel.OrderCancelReasonEntity
import com.belrator.android.network.model.returndetail.OrderReturnDetailEntity
import com.belrator.android.network.model.returndetail.ReturnOptionsEntity
import com.belrator.android.network.model.returndetail.request.OrderReturnDetailRequest
import com.belrator.android.network.model.returndetail.request.ReturnOptionsRequest
import com.belrator.android.network.model.warehouse.WareHouseCitiesEntity
import com.belrator.android.network.model.warehouse.WareHouseCountiesEntity
import com.belrator.android.network.model.warehouse.WareHouseFastDeliveryStoreEntity
import com.belrator.android.network.model.warehouse.WareHouseStoreEntity
import com.belrator.android.network.request.AddOrRemoveFavoriteRequest
import com.belrator.android.network.request.AddToCartRequest
import com.belrator.android.network.request.AddressRequest
import com.belrator.android.network.request.AddressWareHouseRequest
import com.belrator.android.network.request.AllProductsRequest
import com.belrator.android.network.request.ApplyCouponRequest
import com.belrator.android.network.request.BarcodeRequest
import com.belrator.android.network.request.CampaignProductsRequest
import com.belrator.android.network.request.ChangeGiftBoxGiftNoteRequest
import com.belrator.android.network.request.ChangePasswordRequest
import com.belrator.android.network.request.CheckCouponRequest
import com.belrator.android.network.request.CitiesRequest
import com.belrator.android.network.request.ClusterRequest
import com.belrator.android.network.request.ConfirmEmailRequest
import com.belrator.android.network.request.ConfirmPhoneNumberRequest
import com.belrator.android.network.request.ContactCaseMessageRequest
import com.belrator.android.network.request.CountiesRequest
import com.belrator.android.network.request.CreditCardPaymentOptionsRequest
import com.belrator.android.network.request.CustomerAddressByFastDeliveryRequest
import com.belrator.android.network.request.DeleteAccountRequest
import com.belrator.android.network.request.DeleteAddressRequest
import com.belrator.android.network.request.DeleteCommentRequest
import com.belrator.android.network.request.DeleteIbanBankRequest
import com.belrator.android.network.request.DeletePersonalFilterRequest
import com.belrator.android.network.request.DeleteShoppingCartItemRequest
import com.belrator.android.network.request.DeliveryMethodRequest
import com.belrator.android.network.request.DeliveryMethodsRequest
import com.belrator.android.network.request.DsVelneRioRequest
import com.belrator.android.network.request.EvaluationRequest
import com.belrator.android.network.request.FavoriteRequest
import com.belrator.android.network.request.FindBodySizeRequest
import com.belrator.android.network.request.ForgotPasswordRequest
import com.belrator.android.network.request.GetBasketRequest
import com.belrator.android.network.request.GetFavoriteListShareUrlRequest
import com.belrator.android.network.request.GetMasterPassTokenRequest
import com.belrator.android.network.request.GetNearStoresRequest
import com.belrator.android.network.request.GetShoppingCartRequest
import com.belrator.android.network.request.IlluminatingPolicyRequest
import com.belrator.android.network.request.InitializeRequest
import com.belrator.android.network.request.InsertCustomerWithoutLoginRequest
import com.belrator.android.network.request.InsertDeliveryStoreAddressRequest
import com.belrator.android.network.request.InsertIbanRequest
import com.belrator.android.network.request.InsertPersonalFilterRequest
import com.belrator.android.network.request.InsertUpdateCommentRequest
import com.belrator.android.network.request.IsPhoneNumberUpdateableRequest
import com.belrator.android.network.request.LoginRequest
import com.belrator.android.network.request.LoginWithPhoneRequest
import com.belrator.android.network.request.LogoutRequest
import com.belrator.android.network.request.JaldaToRequest
import com.belrator.android.network.request.NeighborhoodRequest
import com.belrator.android.network.request.OrderContractRequest
import com.belrator.android.network.request.OrderDetailsWithoutLoginRequest
import com.belrator.android.network.request.OrderHistoryRequest
import com.belrator.android.network.request.OrderRequest
import com.belrator.android.network.request.OrderReturnCancelRequest
import com.belrator.android.network.request.OrderReturnRequest
import com.belrator.android.network.request.PaymentMethodRequest
import com.belrator.android.network.request.PickDeliveryMethodRequest
import com.belrator.android.network.request.PrePasswordRequest
import com.belrator.android.network.request.PreRegisterRequest
import com.belrator.android.network.request.ProcessOrderRequest
import com.belrator.android.network.request.ProductCounterRequest
import com.belrator.android.network.request.ProductDetailRequest
import com.belrator.android.network.request.ProductsRequest
import com.belrator.android.network.request.ProductsRequestV2
import com.belrator.android.network.request.RefreshPelriRo
import com.belrator.android.network.request.RegisterRequest
import com.belrator.android.network.request.SaleOrderUpdateRequest
import com.belrator.android.network.request.SearchProductBunsarRequest
import com.belrator.android.network.request.SearchProductByImageRequest
import com.belrator.android.network.request.SearchProductsRequest
import com.belrator.android.network.request.ShareFavoriteRequest
import com.belrator.android.network.request.ShoppingRequest
import com.belrator.android.network.request.StepCountRequest
import com.belrator.android.network.request.StockInfoControlRequest
import com.belrator.android.network.request.StoreCountiesRequest
import com.belrator.android.network.request.StoreStockRequest
import com.belrator.android.network.request.StyleQuestionsByShopperProfile
import com.belrator.android.network.request.SupportCountriesLanguageRequest
import com.belrator.android.network.request.UpdateCustomerRequest
import com.belrator.android.network.request.UpdateIbanBankRequest
import com.belrator.android.network.request.UpdatePersonalFilterRequest
import com.belrator.android.network.request.UpdateShopperProfileInfoRequest
import com.belrator.android.network.request.UpdateShopperProfileStylePrefs
import com.belrator.android.network.request.UpdateShoppingCartItemRequest
import com.belrator.android.network.request.UpdateStoreAddressRequest
import com.belrator.android.network.request.UploadImageSearchProductRequest
import com.belrator.android.network.request.ValidMailRequest
import com.belrator.android.network.request.ValidatePasswordRequest
import com.belrator.android.network.request.ValidatePhoneNumberRequest
import com.belrator.android.network.request.VoteRequest
import com.belrator.android.network.request.WareHouseCountiesRequest
import com.belrator.android.network.request.WareHouseStoreRequest
import com.belrator.android.network.request.ordercreation.BankImagesRequest
import com.belrator.android.network.request.ordercreation.MobilExpressRequest
import com.belrator.android.network.request.ordercreation.PaymentCompleteRequest
import com.belrator.android.network.request.ordercreation.StepUpWinCampaignRequest
import com.belrator.android.network.request.ordercreation.card.CardPointRequest
import com.belrator.android.network.request.ordercreation.masterpass.MasterPassRequest
import com.belrator.android.network.response.InsertCustomerResonse

import java.math.BigInteger

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Url

import rn.ProductListEntity

/**
 * Every member is an abstract Retrofit declaration, so the annotations are the whole wire
 * contract. Renaming a Kotlin parameter changes nothing, but changing a path, a query name or a
 * parameter type changes the request that is sent. All methods except getMasterPassToken are
 * suspend functions and can be awaited from any coroutine. Network failures surface as
 * IOException. For methods that return a plain entity, a non-2xx status surfaces as HttpException,
 * and a 2xx reply with no body fails instead of returning null.
 */
interface ApiService {

    /**
     * The customerId argument is sent as a request header named customerId, not in the body. The
     * InitializeRequest is serialized as the body by whatever converter the Retrofit instance was
     * built with.
     */
    @POST("apigateway/api/v3/initialize.json")
    suspend fun getInitialize(@Header("customerId") customerId: String, @Body initializeRequest: InitializeRequest):
            InitializationEntity

    /**
     * The annotation has no path, so url is the only target. A relative value is resolved against
     * the base URL, and an absolute value replaces it entirely. Because the result is wrapped in
     * Response, an error status is returned for the caller to inspect through isSuccessful and
     * errorBody instead of being thrown.
     */
    @POST
    suspend fun getStepCount(@Url url: String, @Body stepRequest: StepCountRequest): Response<StepsEntity>

    /**
     * This is the path-less overload. The overload taking a url and a q value returns the same
     * CategoryEntity type from a caller-chosen address.
     */
    @GET("v2/categories.json")
    suspend fun getCategories(): CategoryEntity

    /**
     * When the caller omits version, the fixed default string is sent. With encoded = true
     * Retrofit inserts the value without percent-encoding, so any value passed here must already
     * be URL-safe.
     */
    @GET("precheckout/api/v1/menu-items")
    suspend fun getCategoriesV2(@Query("v", encoded = true) version: String = "3.3.75"): CategoryV2Entity

    @GET("v1/getCmsBulk.json")
    suspend fun getCmsBulk(): LanguageValueEntity

    @GET("v2/customerCoupons.json")
    suspend fun customerCoupons(): CustomerCouponEntity

    @GET("postcheckout/api/v3/orderReturns.json")
    suspend fun getOrderReturnList(
        @Query("pageIndex", encoded = true) pageIndex: Int?,
        @Query("pageSize", encoded = true) pageSize: Int?
    ): OrderReturnEntity

    /**
     * Cancelling a return answers with the same OrderReturnEntity type as getOrderReturnList, so
     * one model parses both the list and the reply to a cancellation.
     */
    @POST("postcheckout/api/v3/orderReturnCancel.json")
    suspend fun orderReturnCancel(@Body detailsRequest: OrderReturnCancelRequest): OrderReturnEntity

    @GET("v1/languageValues.json")
    suspend fun getLocalizationSource(): LocalizationResponseEntity

    /**
     * The logged-in and without-login cancel endpoints take the same OrderRequest and return the
     * same CancelOrderEntity. Only the path decides which server flow runs, so the caller must
     * pick the method that matches the session.
     */
    @POST("postcheckout/api/v2/cancelOrder.json")
    suspend fun cancelOrder(@Body cancelOrderRequest: OrderRequest): CancelOrderEntity

    @POST("postcheckout/api/v1/cancelOrderWithoutLogin.json")
    suspend fun cancelOrderWithoutLogin(@Body cancelOrderRequest: OrderRequest): CancelOrderEntity

    @POST("checkout/api/v1/validate-email")
    suspend fun validateMail(@Body mailRequest: ValidMailRequest): ValidMailEntity

    /**
     * prePassword, preRegister and validatePassword all parse their replies into
     * PreRegisterEntity, although each sends its own request class.
     */
    @POST("checkout/api/v1/prePassword.json")
    suspend fun prePassword(@Body preRegisterRequest: PrePasswordRequest): PreRegisterEntity

    @POST("apigateway/api/v1/preRegister.json")
    suspend fun preRegister(@Body passwordRequest: PreRegisterRequest): PreRegisterEntity

    /**
     * Wallet and gift card payments share ProcessOrderRequest and GetProcessOrderEntity and differ
     * only by path.
     */
    @POST("postcheckout/api/v2/processWalletPayment.json")
    suspend fun processWalletPayment(@Body processOrderRequest: ProcessOrderRequest): GetProcessOrderEntity

    @POST("postcheckout/api/v2/processGiftCardPayment.json")
    suspend fun processGiftCardPayment(@Body processOrderRequest: ProcessOrderRequest): GetProcessOrderEntity

    /**
     * This and the next method are overloads with the same name but different paths. Kotlin picks
     * one by the argument's type: a ProcessOrderRequest goes to mobileexpress/complete, and a
     * MobilExpressRequest goes to ordercreationpayment/mobileexpress-complete. Changing either
     * argument type moves callers to the other endpoint.
     */
    @POST("postcheckout/api/v1/mobileexpress/complete")
    suspend fun completeOrderByMobileExpressCreditCard(@Body iyzicoRequest: ProcessOrderRequest):
            GetProcessOrderEntity

    @POST("postcheckout/api/v1/ordercreationpayment/mobileexpress-complete")
    suspend fun completeOrderByMobileExpressCreditCard(@Body iyzicoRequest: MobilExpressRequest):
            GetProcessOrderEntity

    /**
     * This 3D create step answers with a DebitEntity. The matching threed-complete method takes a
     * separate ThreedCreateCompleteRequest rather than the MobilExpressRequest sent here.
     */
    @POST("postcheckout/api/v1/ordercreationpayment/mobileexpress-threed-create")
    suspend fun create3DPaymentWithMobileExpress(@Body mobilExpressRequest: MobilExpressRequest): DebitEntity

    /**
     * All order-completion endpoints in this group, whether MobileExpress, MasterPass or plain,
     * answer with GetProcessOrderEntity, so callers can treat their results alike.
     */
    @POST("postcheckout/api/v1/ordercreationpayment/mobileexpress-threed-complete")
    suspend fun completeOrderByMobileExpress3DCard(@Body mobilExpressRequest: ThreedCreateCompleteRequest):
            GetProcessOrderEntity

    /**
     * Both MasterPass methods send the same MasterPassRequest. Only the path separates the
     * threed-complete flow from the plain complete flow.
     */
    @POST("postcheckout/api/v1/ordercreationpayment/masterpass-threed-complete")
    suspend fun completeDebitCartPaymentWithMasterPass(@Body masterPassRequest: MasterPassRequest): GetProcessOrderEntity

    @POST("postcheckout/api/v1/ordercreationpayment/masterpass-complete")
    suspend fun processCreditCartPaymentWithMasterPass(@Body masterPassRequest: MasterPassRequest): GetProcessOrderEntity

    /**
     * Inserting, listing and reading transactions use the checkout giftcard path prefix. The card
     * model and the add-to-cart item calls below use a different path segment.
     */
    @POST("checkout/api/v1/giftcard/insert-gift-card")
    suspend fun newGiftCard(@Body giftCardRequest: GiftCardRequest): NewGiftCardEntity

    /**
     * This is a POST with no parameters, so Retrofit sends an empty request body.
     */
    @POST("checkout/api/v1/giftcard/list-gift-card")
    suspend fun giftCardList(): GiftCardListEntity

    @GET("checkout/api/v1/giftcard/transaction-list-gift-card")
    suspend fun getGiftCardTransaction(): GiftCardTransactionEntity

    @GET("postcheckout/api/v1/priteRix/get-card-model")
    suspend fun getGiftCardModel(): GiftCardModelEntity

    /**
     * Adding a digital card item takes a GiftCardAddRequest and answers with
     * GiftCardAddResultEntity, not the basket type returned by the other cart calls.
     */
    @POST("checkout/api/v1/priteRix/add-shopping-cart-digital-card-item")
    suspend fun giftCardAdd(@Body giftCardAddRequest: GiftCardAddRequest): GiftCardAddResultEntity

    @GET("postcheckout/api/v1/cancel-order-reasons")
    suspend fun getCancelOrderReason(): OrderCancelReasonEntity

    @POST("checkout/api/v1/ordercreation/get-card-point")
    suspend fun getCardPoint(@Body cardPointRequest: CardPointRequest): CardPointEntity

    /**
     * The bank images lookup is keyed by the card BIN numbers carried in BankImagesRequest.
     */
    @POST("postcheckout/api/v1/ordercreation/bank-images-by-binnumbers")
    suspend fun getBankImages(@Body bankImagesRequest: BankImagesRequest): BankImagesEntity

    @POST("postcheckout/api/v1/ordercreation/pick-payment-information")
    suspend fun getCreditCartPaymentOptions(@Body creditCardOptionsRequest: CreditCardPaymentOptionsRequest):
            GetCreditCardPaymentOptionsEntity

    @GET("checkout/api/v1/getBankList.json")
    suspend fun getBankList(): GetBankListEntity

    /**
     * This and getAddressList post to the same checkout pick-and-offered-delivery-methods path
     * with different request classes but the same GetCustomerAddressesEntity result.
     * pickDeliveryMethod posts to a same-named path under postcheckout with its own types.
     */
    @POST("checkout/api/v1/ordercreation/pick-and-offered-delivery-methods")
    suspend fun getCustomerAddressByFastDeliveryMethod(@Body customerAddressFastDeliveryRequest: CustomerAddressByFastDeliveryRequest):
            GetCustomerAddressesEntity

    @POST("checkout/api/v1/ordercreation/pick-and-offered-delivery-methods")
    suspend fun getAddressList(@Body deliveryMethodsRequest: DeliveryMethodsRequest): GetCustomerAddressesEntity

    /**
     * Identical in path, request type and result type to getCustomerAddressesByDeliveryMehod, so
     * the two methods send the same request.
     */
    @POST("checkout/api/v2/customerAddressesByDeliveryMethod.json")
    suspend fun getAddressListProfile(@Body deliveryMethodsRequest: DeliveryMethodsRequest):
            GetCustomerAddressesEntity

    @GET("checkout/api/v2/countries.json")
    suspend fun getCountries(): CountriesEntity

    /**
     * Cities and storeCounties are POST lookups under checkout, while counties sits under
     * postcheckout. Neighborhoods are fetched from the streets path.
     */
    @POST("checkout/api/v2/cities.json")
    suspend fun getCities(@Body citiesEntity: CitiesRequest): CityEntity

    @POST("checkout/api/v1/streets.json")
    suspend fun getNeighborhoods(@Body neighborhoodRequest: NeighborhoodRequest): NeighborhoodEntity

    @POST("checkout/api/v1/storeCounties.json")
    suspend fun getStoreCounties(@Body storeCountiesEntity: StoreCountiesRequest): StoreCountyEntity

    @POST("postcheckout/api/v1/counties.json")
    suspend fun getCounties(@Body countiesRequest: CountiesRequest): CountyEntity

    /**
     * editAddress and insertAddress both answer with InsertAddressEntity. editFastDeliveryAddress
     * answers with EditAddressEntity and posts to its own v2 path.
     */
    @POST("checkout/api/v4/updateCustomerAddress.json")
    suspend fun editAddress(@Body addressRequest: AddressRequest): InsertAddressEntity

    @POST("checkout/api/v2/updateFastDeliveryAddress.json")
    suspend fun editFastDeliveryAddress(@Body addressRequest: AddressRequest): EditAddressEntity

    @POST("checkout/api/v4/insertCustomerAddress.json")
    suspend fun insertAddress(@Body insertAddressRequest: AddressRequest): InsertAddressEntity

    /**
     * Same path, request type and result type as insertAddress, so fast delivery inserts reach the
     * same server endpoint as ordinary inserts.
     */
    @POST("checkout/api/v4/insertCustomerAddress.json")
    suspend fun insertFastDeliveryAddress(@Body insertAddressRequest: AddressRequest): InsertAddressEntity

    @POST("checkout/api/v1/deleteAccount.json")
    suspend fun deleteAccount(@Body deleteAccountRequest: DeleteAccountRequest): DeleteAccountEntity

    @GET("checkout/api/v3/customerAddresses.json")
    suspend fun getCustomerAddresses(): GetCustomerAddressesEntity

    @POST("checkout/api/v2/customerAddressesByDeliveryMethod.json")
    suspend fun getCustomerAddressesByDeliveryMehod(@Body deliveryMethodsRequest: DeliveryMethodsRequest):
        GetCustomerAddressesEntity

    @GET("postcheckout/api/v1/isDistrictActive.json")
    suspend fun isNeighborhoodAvailable(): NeighborhoodAvailableEntity

    /**
     * logout takes a LogoutRequest body on the apigateway prefix used by login and register.
     */
    @POST("apigateway/api/v1/logout.json")
    suspend fun logout(@Body logoutRequest: LogoutRequest): LogoutEntity

    @GET("checkout/api/v1/getCustomerCoupons.json")
    suspend fun getCustomerCoupons(): GetCustomerCouponsEntity

    @GET("postcheckout/api/v1/user-informations")
    suspend fun getUserInformation(): CustomerDetailEntity

    @POST("postcheckout/api/v2/getInvoice.json")
    suspend fun getInvoice(@Body invoiceRequest: Invoice):
            Response<ResponseBody>

    /**
     * The IBAN calls follow a get, insert, update and delete set on checkout v2. Each write has
     * its own request and entity type.
     */
    @GET("checkout/api/v2/getBankAccounts.json")
    suspend fun getIbanBankAccount(): GetIbanBankEntity

    @POST("checkout/api/v2/insertBankAccount.json")
    suspend fun insertIban(@Body insertIbanRequest: InsertIbanRequest): InsertIbanEntity

    @POST("checkout/api/v2/updateBankAccount.json")
    suspend fun updateIban(@Body updateIbanRequest: UpdateIbanBankRequest): UpdateIbanEntity

    @POST("checkout/api/v2/deleteBankAccount.json")
    suspend fun deleteIban(@Body deleteIbanRequest: DeleteIbanBankRequest): DeleteIbanEntity

    /**
     * The return flow runs in three steps, prepare, simulate and create, and each has a logged-in
     * and a without-login variant. Each pair shares its request and result types but differs in
     * path version.
     */
    @POST("postcheckout/api/v1/prepareReturnItems.json")
    suspend fun prepareReturnItems(@Body orderItemsRequest: OrderRequest): OrderReturnSelectionEntity

    @POST("postcheckout/api/v1/prepareReturnItemsWithoutLogin.json")
    suspend fun prepareReturnItemsWithoutLogin(@Body orderItemsRequest: OrderRequest): OrderReturnSelectionEntity

    /**
     * Simulating answers with SimulationOrderEntity, while createReturn with the same
     * OrderReturnRequest answers with CreateOrderEntity. The same request object can therefore be
     * previewed and then submitted.
     */
    @POST("postcheckout/api/v3/simulateOrderReturn.json")
    suspend fun simulateOrderReturn(@Body returnOrderRequest: OrderReturnRequest): SimulationOrderEntity

    @POST("postcheckout/api/v3/createReturn.json")
    suspend fun createReturn(@Body returnOrderRequest: OrderReturnRequest): CreateOrderEntity

    @POST("postcheckout/api/v1/createReturnWithoutLogin.json")
    suspend fun createReturnWithoutLogin(@Body returnOrderRequest: OrderReturnRequest): CreateOrderEntity

    @POST("postcheckout/api/v1/simulateOrderReturnWithoutLogin.json")
    suspend fun simulateOrderReturnWithoutLogin(@Body returnOrderRequest: OrderReturnRequest):
            SimulationOrderEntity

    /**
     * cancelReturnDetail and orderReturnDetail share OrderReturnDetailRequest and
     * OrderReturnDetailEntity and differ only in path.
     */
    @POST("postcheckout/api/v1/cancel-return-detail")
    suspend fun cancelReturnDetail(@Body orderRequest: OrderReturnDetailRequest): OrderReturnDetailEntity

    /**
     * getOrderDetail, getOrderTrack and updateSaleOrder all answer with OrderDetailEntity, so one
     * model covers the logged-in detail, anonymous tracking and address updates.
     */
    @POST("postcheckout/api/v3/orderDetail.json")
    suspend fun getOrderDetail(@Body orderRequest: OrderRequest): OrderDetailEntity

    /**
     * This posts to the v1 insertStoreAddress path. insertDeliveryStoreCustomerAddress posts to
     * the v3 version with different request and result types.
     */
    @POST("checkout/api/v1/insertStoreAddress.json")
    suspend fun clickCollectInsertAddress(@Body addressWareHouseRequest: AddressWareHouseRequest):
            AddressWareHouseEntity

    /**
     * The warehouse lookups cascade. Cities are fetched with GET, counties are posted with a
     * WareHouseCountiesRequest, and both store lists take the same WareHouseStoreRequest.
     */
    @GET("postcheckout/api/v2/getWarehouseSelectableCities.json")
    suspend fun getWareHouseSelectableCities(): WareHouseCitiesEntity

    @POST("postcheckout/api/v1/getWarehouseSelectableCounties.json")
    suspend fun getWareHouseSelectableCounties(@Body wareHouseCountiesRequest: WareHouseCountiesRequest):
            WareHouseCountiesEntity

    @POST("postcheckout/api/v1/getWarehouseSelectableStores.json")
    suspend fun getWareHouseSelectableStore(@Body wareHouseStoreRequest: WareHouseStoreRequest):
            WareHouseStoreEntity

    @POST("postcheckout/api/v2/getWarehouseFastDeliveryStores.json")
    suspend fun getWareHouseFastDeliveryStore(@Body wareHouseStoreRequest: WareHouseStoreRequest):
            WareHouseFastDeliveryStoreEntity

    @POST("apigateway/api/v1/resetPassword.json")
    suspend fun forgotPassword(@Body wareHouseStoreRequest: ForgotPasswordRequest): BaseEntity

    /**
     * getStores and getNearStores both answer with NearByStoresEntity but take different request
     * classes and paths.
     */
    @POST("postcheckout/api/v1/getNearbyStoresWithVisible.json")
    suspend fun getStores(@Body nearStoresRequest: JaldaToRequest): NearByStoresEntity

    /**
     * The order-creation store cities and counties reuse CityEntity and CountyEntity, the same
     * types as the address lookups getCities and getCounties.
     */
    @POST("postcheckout/api/v2/ordercreation/get-store-cities")
    suspend fun getStoreCitiesOrderCreation(@Body isMpStoreRequest: IsMpStoreRequest): CityEntity

    @POST("postcheckout/api/v1/ordercreation/get-store-counties")
    suspend fun getStoreCountiesOrderCreation(@Body storeCountiesOrderCreationRequest: StoreCountiesOrderCreationRequest):
            CountyEntity

    @POST("checkout/api/v3/updateStoreAddress.json")
    suspend fun editUpdateStoreAddress(@Body updateStoreRequest: UpdateStoreAddressRequest): UpdateStoreAddressEntity

    @POST("checkout/api/v3/insertStoreAddress.json")
    suspend fun insertDeliveryStoreCustomerAddress(@Body insertDeliveryStoreCustomerAddressRequest:
                                                   InsertDeliveryStoreAddressRequest): InsertCustomerAddressEntity

    @POST("postcheckout/api/v1/ordercreation/pick-and-offered-payment-methods")
    suspend fun pickAndOfferedPaymentMethods(@Body request: PickAndOfferedPaymentMethodsRequest):
            PickAndOfferedPaymentMethodsEntity

    @POST("postcheckout/api/v1/ordercreation/pick-and-offered-delivery-methods")
    suspend fun pickDeliveryMethod(@Body request: PickDeliveryMethodRequest):
            PickDeliveryMethodEntity

    /**
     * updateCustomer answers with CustomerDetailEntity, the same type as getCustomerDetails,
     * getUserInformation and getConfirmEmail. The reply can therefore be parsed like a fresh
     * detail read.
     */
    @POST("checkout/api/v1/updateCustomer.json")
    suspend fun updateCustomer(@Body request: UpdateCustomerRequest):
            CustomerDetailEntity

    @GET("postcheckout/api/v3/customerDetails.json")
    suspend fun getCustomerDetails():
            CustomerDetailEntity

    @POST("postcheckout/api/v2/getStoresWithVisible.json")
    suspend fun getNearStores(@Body nearStoresRequest: GetNearStoresRequest): NearByStoresEntity

    /**
     * getBanners has three overloads: this fixed path, a caller-supplied url with a q value, and a
     * url alone. All three return BannerEntity.
     */
    @GET("precheckout/api/v3/banners.json")
    suspend fun getBanners(): BannerEntity

    /**
     * getShoppingCart, getBasketWithPaymentMethod and getBasket all post to the same v6
     * getShoppingCart path with different request classes. The request object passed decides which
     * body reaches the server.
     */
    @POST("checkout/api/v6/getShoppingCart.json")
    suspend fun getShoppingCart(@Body shoppingRequest: GetShoppingCartRequest): GetBasketEntity

    /**
     * AddAndGetToShoppingCartRequest is referenced without an import, so it resolves from this
     * package. The reply is the same GetBasketEntity returned by getShoppingCart.
     */
    @POST("checkout/api/v1/addAndGetToShoppingCart")
    suspend fun addAndGetToShoppingCart(@Body shoppingRequest: AddAndGetToShoppingCartRequest): GetBasketEntity

    @POST("postcheckout/api/v2/getOrderContract.json")
    suspend fun getOrderContract(@Body orderContractRequest: OrderContractRequest): GetOrderContractEntity

    @GET("apigateway/api/v1/getRegistrationPrivacyPolicy.json")
    suspend fun getPrivacyContract(): GetPrivacyContractEntity

    /**
     * This is a POST even though it reads a policy, because the IlluminatingPolicyRequest travels
     * in the body.
     */
    @POST("apigateway/api/v1/getIlluminatingPolicy.json")
    suspend fun getIlluminatingPolicy(
        @Body illuminatingRequest: IlluminatingPolicyRequest
    ): IlluminatingPolicyEntity

    @POST("checkout/api/v1/getFavoriteListShareUrl.json")
    suspend fun getFavoriteListShareUrl(@Body shareRequest: GetFavoriteListShareUrlRequest): GetFavoriteListShareUrlEntity

    /**
     * getPaymentMethods and paymentMethod share PaymentMethodRequest and PaymentMethodsEntity but
     * post to different paths.
     */
    @POST("postcheckout/api/v3/getPaymentMethods.json")
    suspend fun getPaymentMethods(@Body paymentMethodRequest: PaymentMethodRequest): PaymentMethodsEntity

    /**
     * The caller supplies the full target. The reply is wrapped in Response, so non-2xx results
     * come back for inspection rather than being thrown.
     */
    @POST
    suspend fun getProductsV2(@Url url: String, @Body productsRequest: ProductsRequestV2): Response<BaseProductsEntity>

    /**
     * getProducts has three overloads. This one posts a ProductsRequest to a fixed path and
     * returns the entity directly. The url forms either post the same request type or send a q
     * string, and both wrap the reply in Response.
     */
    @POST("precheckout/api/v3/products.json")
    suspend fun getProducts(@Body productsRequest: ProductsRequest): BaseProductsEntity

    /**
     * The q value is sent unencoded because of encoded = true, so the caller must pass text that
     * is already URL-safe.
     */
    @GET
    suspend fun getBrandSearches(@Url url: String, @Query("q", encoded = true) brandSearchRequest: String): BaseProductsEntity

    @POST
    suspend fun getProducts(@Url url: String, @Body productsRequest: ProductsRequest): Response<BaseProductsEntity>

    @GET
    suspend fun getProducts(@Url url: String, @Query("q", encoded = true) productsRequest: String): Response<BaseProductsEntity>

    /**
     * The three deep link methods have identical signatures and differ only in name, because the
     * caller's url decides the endpoint. Each sends an already-encoded q value.
     */
    @GET
    suspend fun getDeepLinkProductGroup(@Url url: String, @Query("q", encoded = true) deeplinkRequest: String): BaseDeeplinkProductsEntity

    @GET
    suspend fun getDeepLinkPaging(@Url url: String, @Query("q", encoded = true) deeplinkRequest: String): BaseDeeplinkProductsEntity

    @GET
    suspend fun getDeepLinkInfo(@Url url: String, @Query("q", encoded = true) deeplinkRequest: String): BaseDeeplinkProductsEntity

    @GET
    suspend fun getAllProducts(@Url url: String, @Query("q", encoded = true) allProductsRequest: String): BaseProductsEntity

    /**
     * page, email and searchText are all passed as Strings with encoded = true, so Retrofit does
     * not percent-encode them. Reserved characters in the search text or email must be encoded by
     * the caller before the call.
     */
    @GET
    suspend fun getSuggestionSearches(@Url url: String, @Query("page", encoded = true) suggestionSearchRequestPage: String, @Query("email", encoded = true) suggestionSearchRequestEmail: String, @Query("searchText", encoded = true) suggestionSearchRequestSearchText: String): SuggestionSearchesEntity

    @GET
    suspend fun getSearchProducts(@Url url: String, @Query("q", encoded = true) searchProductsRequest: String): Response<BaseProductsEntity>

    /**
     * Posts to the same deeplink path as getModelOptionDeeplink but with ProductsRequest in place
     * of ProductDetailRequest. Each method parses the reply into its own result type.
     */
    @POST("precheckout/api/v1/deeplink")
    suspend fun getDeeplinkProducts(@Body productsRequest: ProductsRequest): BaseDeeplinkProductsEntity

    @POST("precheckout/api//v4/searchProducts.json")
    suspend fun searchProducts(@Body searchProductsRequest: SearchProductsRequest): Response<BaseProductsEntity>

    /**
     * The four filter and more-products methods share one shape: a caller url, an encoded q value
     * and a ProductListEntity result from the rn package.
     */
    @GET
    suspend fun getSearchFilterProducts(@Url url: String, @Query("q", encoded = true) filterRequest: String): ProductListEntity

    @GET
    suspend fun getFilterProducts(@Url url: String, @Query("q", encoded = true) filterRequest: String): ProductListEntity

    @GET
    suspend fun getSearchMoreProducts(@Url url: String, @Query("q", encoded = true) moreRequest: String): ProductListEntity

    @GET
    suspend fun getMoreProducts(@Url url: String, @Query("q", encoded = true) moreRequest: String): ProductListEntity

    /**
     * Tag search uses a fixed path but the same encoded q convention as the url-based product
     * queries.
     */
    @GET("precheckout/api/v1/tag-search")
    suspend fun getSearchTagProducts(@Query("q", encoded = true) allProductsRequest: String): Response<BaseProductsEntity>

    /**
     * getProductDetail has three overloads that return Response-wrapped GetProductDetailEntity.
     * They are a url with a posted request, a url with a q string, and the fixed modelOption path
     * with a posted request.
     */
    @POST
    suspend fun getProductDetail(@Url url: String, @Body productDetailRequest: ProductDetailRequest): Response<GetProductDetailEntity>

    @GET
    suspend fun getProductDetail(@Url url: String, @Query("q", encoded = true) productDetailRequest: String): Response<GetProductDetailEntity>

    @POST("precheckout/api/v3/modelOption.json")
    suspend fun getProductDetail(@Body productDetailRequest: ProductDetailRequest): Response<GetProductDetailEntity>

    /**
     * addFavorite, removeFavorite and the combined addOrRemoveToFavorite all take
     * AddOrRemoveFavoriteRequest and return AddOrRemoveFavoriteEntitiy. The path alone picks the
     * operation.
     */
    @POST("checkout/api/v1/add-favorite")
    suspend fun addFavorite(@Body favoriteRequest: AddOrRemoveFavoriteRequest): AddOrRemoveFavoriteEntitiy

    @POST("checkout/api/v1/remove-favorite")
    suspend fun removeFavorite(@Body favoriteRequest: AddOrRemoveFavoriteRequest): AddOrRemoveFavoriteEntitiy

    @POST("checkout/api/v1/addOrRemoveToFavorite.json")
    suspend fun addOrRemoveToFavorite(@Body favoriteRequest: AddOrRemoveFavoriteRequest): AddOrRemoveFavoriteEntitiy

    /**
     * This is the url-based overload of getCategories. The q value is sent unencoded and the reply
     * is parsed into the same CategoryEntity as the fixed-path call.
     */
    @GET
    suspend fun getCategories(@Url url: String, @Query("q", encoded = true) filterRequest: String): CategoryEntity

    @GET
    suspend fun getBanners(@Url url: String, @Query("q", encoded = true) bannersRequest: String): BannerEntity

    @GET
    suspend fun getBanners(@Url url: String): BannerEntity

    @POST("checkout/api/v2/addToShoppingCart.json")
    suspend fun addToShoppingCart(@Body addToCartRequest: AddToCartRequest): GetAddToCartEntity

    /**
     * Sends a contact message as a regular body. contactCaseMessageMultiPart sends the same kind
     * of message as multipart form parts so that a file can be attached.
     */
    @POST("checkout/api/v1/contact-messages")
    suspend fun contactCaseMessage(@Body contactCaseMessageRequest: ContactCaseMessageRequest): SendMessageEntity

    @Multipart
    @POST("checkout/api/v3/contactMessage.json")
    suspend fun contactCaseMessageMultiPart(
        @Part("caseTypesSubjectId") caseTypesSubjectId: RequestBody?,
        @Part("caseTypesSubjectText") caseTypesSubjectText: RequestBody?,
        @Part("email") email: RequestBody?,
        @Part("firstName") firstName: RequestBody?,
        @Part("lastName") lastName: RequestBody?,
        @Part attachment: MultipartBody.Part?,
        @Part("messageText") messageText: RequestBody?,
        @Part("orderNumber") orderNumber: RequestBody?,
        @Part("phoneNumber") phoneNumber: RequestBody?,
        @Part("subTopicSubjectId") subTopicSubjectId: RequestBody?,
        @Part("subTopicSubjectText") subTopicSubjectText: RequestBody?,
        @Part("topicSubjectId") topicSubjectId: RequestBody?,
        @Part("topicSubjectText") topicSubjectText: RequestBody?
    ): SendMessageEntity

    /**
     * Updating an item, applying a coupon and deleting an item all answer with GetBasketEntity,
     * the type getShoppingCart returns. clearShoppingCart answers with its own
     * ClearShoppingCartEntity.
     */
    @POST("checkout/api//v6/updateShoppingCartItem.json")
    suspend fun updateShoppingCartItem(@Body updateCartRequest: UpdateShoppingCartItemRequest): GetBasketEntity

    @POST("checkout/api//v6/applyCoupon.json")
    suspend fun applyCoupon(@Body applyCouponRequest: ApplyCouponRequest): GetBasketEntity

    @POST("checkout/api/v6/deleteShoppingCartItem.json")
    suspend fun deleteShoppingCartItem(@Body deleteItemRequest: DeleteShoppingCartItemRequest): GetBasketEntity

    /**
     * This is a POST with no parameters, so Retrofit sends an empty body.
     */
    @POST("checkout/api/v2/clearShoppingCart.json")
    suspend fun clearShoppingCart(): ClearShoppingCartEntity

    @POST("postcheckout/api/v1/confirmPhoneNumber.json")
    suspend fun confirmPhoneNumber(@Body confirmNumberRequest: ConfirmPhoneNumberRequest): ConfirmPhoneNumberEntity

    @POST("postcheckout/api/v1/confirm-email")
    suspend fun getConfirmEmail(@Body confirmEmailRequest: ConfirmEmailRequest): CustomerDetailEntity

    @POST("postcheckout/api/v1/validatePassword.json")
    suspend fun validatePassword(@Body passwordRequest: ValidatePasswordRequest): PreRegisterEntity

    /**
     * Deleting an address answers with GetCustomerAddressesEntity, the same type as the address
     * list reads.
     */
    @POST("checkout/api/v3/deleteCustomerAddress.json")
    suspend fun deleteAddress(@Body deleteAddressRequest: DeleteAddressRequest): GetCustomerAddressesEntity

    @POST("precheckout/api/v1/setVote.json")
    suspend fun setVote(@Body voteRequest: VoteRequest): BaseEntity

    /**
     * This is the only method here that is not suspend. It returns a Call that sends nothing until
     * execute, which blocks the calling thread, or enqueue is called. A Call can run once, so a
     * retry needs clone.
     */
    @POST("postcheckout/api/v2/generateMasterPassToken.json")
    fun getMasterPassToken(@Body tokenRequest: GetMasterPassTokenRequest):
            Call<GetMasterPassTokenResponse>

    /**
     * productGroupGenderId is a required Int. popularSearches and trend-searches both take it as
     * their only query.
     */
    @GET("precheckout/api/v1/popularSearches.json")
    suspend fun getPopularSearches(
        @Query("productGroupGenderId", encoded = true) productGroupGenderId: Int
    ): PopularSearchesEntity

    @GET("precheckout/api/v1/getBrands")
    suspend fun getBrands(): GetBrandsEntity

    /**
     * getEvaluation posts a paging request to the v1 comment summary path. getSearchCommentSummary
     * reads the v3 path with plain query values.
     */
    @POST("precheckout/api/v1/searchCommentSummary.json")
    suspend fun getEvaluation(@Body pagingRequest: EvaluationRequest): EvaluationEntity

    /**
     * The model value is sent with encoded = true, so it must already be URL-safe.
     */
    @GET("precheckout/api/v1/searchOptionSummary.json")
    suspend fun getSearchOptionSummary(
        @Query(
            "model",
            encoded = true
        ) modelResponse: String
    ): OptionSummaryEntity

    /**
     * These queries lack encoded = true, so Retrofit percent-encodes optionId. The Boolean and Int
     * values are sent as text such as true or 20.
     */
    @GET("precheckout/api/v3/searchCommentSummary.json")
    suspend fun getSearchCommentSummary(
        @Query("hasExpiredComments") hasExpiredComments: Boolean,
        @Query("optionId") optionId: String,
        @Query("size") size: Int,
        @Query("from") from: Int,
        @Query("isCommentFromModelOption") isCommentFromModelOption: Boolean,
    ): CommentSummaryEntity

    /**
     * The same PUT call is used for both inserting and updating a comment. The request object's
     * contents determine which of the two the server performs.
     */
    @PUT("precheckout/api/v1/insertUpdateComment.json")
    suspend fun insertUpdate(@Body insertUpdateCommentRequest: InsertUpdateCommentRequest): BaseEntity

    @POST("precheckout/api/v1/campaignProducts.json")
    suspend fun campaignProducts(@Body productsRequest: CampaignProductsRequest): BaseProductsEntity

    @HTTP(method = "DELETE", hasBody = true)
    suspend fun deleteComment(@Url url: String, @Body deleteCommentRequest: DeleteCommentRequest): BaseEntity

    @GET
    suspend fun getCampaign(@Url url: String): GetCampaignEntity

    /**
     * The coupon create and check calls take caller-supplied URLs and return Response-wrapped
     * entities, so a coupon rejection arrives as a status for the caller to read rather than as an
     * exception.
     */
    @POST
    suspend fun createCoupon(@Url url: String, @Body stepUpWinCampaignRequest: StepUpWinCampaignRequest): Response<StepUpWinC0uponCodeEntity>

    @POST
    suspend fun checkCoupon(@Url url: String, @Body stepUpWinCampaignRequest: CheckCouponRequest): Response<CheckCouponEntity>

    /**
     * getWelteNix has four overloads: with or without a caller url, and each with or without an
     * email query. The argument list chooses the path and whether email is sent.
     */
    @GET
    suspend fun getWelteNix(
        @Url url: String,
        @Query("shippingListNo",encoded = true) number: BigInteger,
        @Query("email",encoded = true) email: String
    ): WelteNixEntity

    @GET
    suspend fun getWelteNix(
        @Url url: String,
        @Query("shippingListNo",encoded = true) number: BigInteger
    ): WelteNixEntity

    /**
     * The shipping list number is a BigInteger, so values beyond the Long range are carried
     * without loss. Retrofit writes it into the query as text.
     */
    @GET("postcheckout/api/v1/getShipmentEvents.json")
    suspend fun getWelteNix(
        @Query("shippingListNo",encoded = true) number: BigInteger,
        @Query("email",encoded = true) email:String
    ): WelteNixEntity

    @GET("postcheckout/api/v1/getShipmentEvents.json")
    suspend fun getWelteNix(
        @Query("shippingListNo",encoded = true) number: BigInteger
    ): WelteNixEntity

    /**
     * The path has no api segment, like getConfig, getCmsBulk and the v1 and v2 category reads, so
     * it sits directly under the base URL.
     */
    @POST("v1/supportCountriesLanguages.json")
    suspend fun getSupportCountriesLanguages(@Body supportCountriesLanguageRequest: SupportCountriesLanguageRequest):
            SupportCountriesLanguageEntity

    @GET("postcheckout/api/v1/storeCities.json")
    suspend fun getStoreCities(): StoreCityEntity

    @POST("postcheckout/api/v1/orderDetailWithoutLogin.json")
    suspend fun getOrderTrack(@Body orderDetailsRequest: OrderDetailsWithoutLoginRequest): OrderDetailEntity

    @POST("apigateway/api/v1/getCustomerOrderStatusSummary.json")
    suspend fun getCustomerOrderStatusSummary(): LastOrderStatusEntity

    @GET("checkout/api/v1/campaign-coupons")
    suspend fun campaignCoupons(): MergedDiscountsEntity

    /**
     * The whole address comes from the caller, and the reply is parsed into GetDateEntity.
     */
    @GET
    suspend fun getDate(@Url url: String): GetDateEntity

    /**
     * getDeliveryOptions and deliveryMethod take the same DeliveryMethodRequest but answer with
     * different types from different paths.
     */
    @POST("postcheckout/api/v3/deliveryOptions.json")
    suspend fun getDeliveryOptions(@Body deliveryRequest: DeliveryMethodRequest): GetDeliveryOptionsEntity

    @POST("postcheckout/api/v1/ordercreation/offer-available-delivery-methods")
    suspend fun deliveryMethod(@Body deliveryRequest: DeliveryMethodRequest): DeliveryMethodEntity

    @POST("postcheckout/api/v1/ordercreation/offer-available-payment-methods")
    suspend fun paymentMethod(@Body paymentRequest: PaymentMethodRequest): PaymentMethodsEntity


    /**
     * The q value defaults to the literal android. getConfig reads a different path with no query
     * but parses into the same GetConfigEntity.
     */
    @GET("apigateway/api/v1/getConfigurationParameters")
    suspend fun getConfigV2(@Query("q", encoded = true) query: String = "android"): GetConfigEntity

    @GET("v1/getConfig.json")
    suspend fun getConfig(): GetConfigEntity

    @GET("apigateway/api/v1/helpContents.json")
    suspend fun helpContents(): HelpEntity

    @GET("postcheckout/api/v1/wallet-and-refund-money-transactions")
    suspend fun getWalletTransactions(): BriroDexEntity

    @GET("apigateway/api/v1/getECommerceSummary.json")
    suspend fun getECommerceSummary(): ECommerceSummaryEntity

    @GET("apigateway/api/v1/brandList")
    suspend fun getAllBrandList(): AllBrandsEntity


    /**
     * Barcode detail answers with a bare GetProductDetailEntity. The getProductDetail overloads
     * wrap the same type in Response.
     */
    @POST("precheckout/api/v2/barcode-detail")
    suspend fun barcodeDetail(@Body barcodeRequest: BarcodeRequest) : GetProductDetailEntity

    /**
     * Phone login and regular login both answer with LoginEntity, so one handler can process
     * either reply.
     */
    @POST("apigateway/api/v1/loginWithPhoneNumber.json")
    suspend fun loginWithPhone(@Body phoneNumberRequest: LoginWithPhoneRequest) : LoginEntity

    @POST("apigateway/api/v2/login.json")
    suspend fun login(@Body loginRequest: LoginRequest) : LoginEntity

    /**
     * This is a POST with no parameters, so Retrofit sends an empty body.
     */
    @POST("apigateway/api/v1/gamer/getGamerByCustomerId")
    suspend fun getGamerByCustomerId() : GetGamerEntity

    @POST("precheckout/api/v1/find-body-size")
    suspend fun findBodySize(@Body findBodySizeRequest: FindBodySizeRequest): FindBodySizeEntity

    /**
     * Shares the deeplink path with getDeeplinkProducts but sends ProductDetailRequest and parses
     * into GetProductDetailEntity.
     */
    @POST("precheckout/api/v1/deeplink")
    suspend fun getModelOptionDeeplink(@Body productDetailRequest: ProductDetailRequest): GetProductDetailEntity

    /**
     * optionId is an Int, and the reply comes wrapped in Response, unlike getVelneRioProducts,
     * which takes the same query and returns the entity directly.
     */
    @GET("precheckout/api/v3/modeloption-details")
    suspend fun getModelOptionDetails(@Query("optionId", encoded = true) optionId: Int): Response<ModelOptionDetailsResponse>

    @GET
    suspend fun getModelOptionDeeplink(@Url url: String, @Query("q", encoded = true) deeplinkRequest: String): GetProductDetailEntity

    @GET("precheckout/api/v2/shopthelook-products")
    suspend fun getVelneRioProducts(@Query("optionId", encoded = true) optionId: Int) : VelneRioProductsEntity

    @GET("precheckout/api/v1/bundle-shopthelook-products")
    suspend fun getBundleVelneRioProducts(@Query("optionId", encoded = true) optionId: Int) : VelneRioProductsEntity

    /**
     * Unlike the two GET shop-the-look reads keyed by optionId, this one posts a
     * DsVelneRioRequest. All three parse into VelneRioProductsEntity.
     */
    @POST("apigateway/api/v1/shopthelookdstylist-products")
    suspend fun dsBundleVelneRioProducts(@Body dsVelneRioRequest: DsVelneRioRequest) : VelneRioProductsEntity

    /**
     * This is a POST with no parameters, so Retrofit sends an empty body.
     */
    @POST("apigateway/api/v1/digitalStylist/shopperProfilesByShopperHash")
    suspend fun getShopperProfilesByShopperHash(): ShopperProfilesByShopperHashEntity

    @POST("apigateway/api/v1/digitalStylist/updateShopperProfileInfo")
    suspend fun getUpdateShopperProfileInfo(
        @Body updateShopperProfileInfoRequest: UpdateShopperProfileInfoRequest
    ): UpdateShopperProfileInfoEntity

    /**
     * UpdateShopperProfileStylePrefs is the body for three endpoints: this update,
     * relevantOutfitsWSimilarProducts and relevantProductsByShopperProfile. A change to that class
     * alters all three requests.
     */
    @POST("apigateway/api/v1/digitalStylist/updateShopperProfileStylePrefs")
    suspend fun getUpdateShopperProfileStylePrefs(
        @Body updateShopperProfileStylePrefs: UpdateShopperProfileStylePrefs
    ): UpdateShopperProfileInfoEntity

    @POST("apigateway/api/v1/digitalStylist/styleQuestionsByShopperProfile")
    suspend fun getStyleQuestionsByShopperProfile(
        @Body styleQuestionsByShopperProfile: StyleQuestionsByShopperProfile
    ): StyleQuestionsByShopperProfileEntity

    @POST("apigateway/api/v1/relevantOutfitsWSimilarProducts")
    suspend fun getRelevantOutfitsWSimilarProducts(
        @Body updateShopperProfileStylePrefs: UpdateShopperProfileStylePrefs
    ): RelevantOutfitsWSimilarProductsEntity

    @POST("apigateway/api/v1/digitalStylist/relevantProductsByShopperProfile")
    suspend fun getRelevantProductsByShopperProfile(
        @Body updateShopperProfileStylePrefs: UpdateShopperProfileStylePrefs
    ): RelevantProductsEntity

    /**
     * This fixed-path form of getCombineList sends viewKey, page and pageItemCount. The url form
     * below sends the same three queries.
     */
    @GET("precheckout/api/v1/combineList.json")
    suspend fun getCombineList(@Query("viewKey", encoded = true) viewKey: String, @Query("page", encoded = true) page: Int, @Query("pageItemCount", encoded = true) pageItemCount: Int): CombineListEntity

    /**
     * Image search uses a config read, an upload, a search and a combine call. Search and combine
     * take the same SearchProductByImageRequest and return the same response type.
     */
    @GET("precheckout/api/v1/search-image-config")
    suspend fun getSearchImageConfig() : SearchImageConfigResponse

    @POST("precheckout/api/v1/combine-product-by-image")
    suspend fun combineProductByImage(
        @Body combineProductByImageRequest: SearchProductByImageRequest
    ) : SearchProductByImageResponse

    @POST("precheckout/api/v1/upload-image-search-product")
    suspend fun uploadImageSearchProduct(
        @Body uploadImageSearchProductRequest: UploadImageSearchProductRequest
    ) : UploadImageSearchProductResponse

    @POST("precheckout/api/v1/search-product-by-image")
    suspend fun searchProductByImage(
        @Body searchProductByImageRequest: SearchProductByImageRequest
    ) : SearchProductByImageResponse

    @POST("precheckout/api/v1/searchProductsBunsar")
    suspend fun getSearchProductsBunsar(@Body searchProductsRequest: SearchProductBunsarRequest): BaseProductsEntity

    @GET("apigateway/api/v1/digitalStylist/getQuestions")
    suspend fun getQuestions(): QuestionsEntity

    /**
     * version defaults to the same string used by getCategoriesV2 and is sent unencoded.
     */
    @GET("precheckout/api/v1/get-banners")
    suspend fun getNewBanners(@Query("v", encoded = true) version: String = "3.3.75" ): GetBannersV2Entity

    @GET("apigateway/api/v1/get-favorite-options-list")
    suspend fun getFavOptionList(): FavoriteOptionListEntity

    @POST("precheckout/api/v1/getSharedListFavoriteList.json")
    suspend fun getSharedListFavoriteList(
        @Body shareFavoriteRequest: ShareFavoriteRequest
    ): SharedFavoriteId

    @POST("checkout/api/v6/getShoppingCart.json")
    suspend fun getBasketWithPaymentMethod(@Body shoppingRequest: GetBasketRequest):
            GetBasketEntity

    /**
     * ClusterRequest is posted and the segment comes back as ClusterEntity.
     */
    @POST("precheckout/api/v1/GetCustomerClusterSegment")
    suspend fun customerClusterSegment(@Body clusterRequest : ClusterRequest) : ClusterEntity

    /**
     * insertPersonalFilter, updatePersonalFilter, deletePersonalFilter and getPersonalFilterList
     * all answer with PersonalFilterEntity. The list call is a POST with no body.
     */
    @POST("precheckout/api/v1/PersonalFilter/insertPersonalFilter")
    suspend fun insertPersonalFilter(@Body insertFilterRequest: InsertPersonalFilterRequest): PersonalFilterEntity

    /**
     * insertCustomerWithoutLogin parses its reply into InsertCustomerResonse, the only response
     * class here imported from the response package.
     */
    @POST("apigateway/api/v2/insertCustomerWithoutLogin.json")
    suspend fun insertCustomerWithoutLogin(@Body insertCustomerRequest: InsertCustomerWithoutLoginRequest): InsertCustomerResonse

    @GET("precheckout/api/v1/super-campaign")
    suspend fun getSuperCampaignSearches(): SuperCampaignSearchesEntity

    @GET("precheckout/api/v1/trend-searches")
    suspend fun getTrendSearches(
        @Query("productGroupGenderId", encoded = true) productGroupGenderId: Int
    ): TrendSearchesEntity

    @POST("precheckout/api/v1/PersonalFilter/deletePersonalFilter")
    suspend fun deletePersonalFilter(@Body deletePersonalFilterRequest: DeletePersonalFilterRequest): PersonalFilterEntity

    /**
     * This is a POST with no parameters, so Retrofit sends an empty body.
     */
    @POST("apigateway/api/v1/confirmation-search-product-by-image")
    suspend fun confirmSearchProductByImage(): ConfirmSearchProductByImageResponse

    @POST("precheckout/api/v1/PersonalFilter/updatePersonalFilter")
    suspend fun updatePersonalFilter(@Body updatePersonalFilterRequest: UpdatePersonalFilterRequest): PersonalFilterEntity

    @POST("precheckout/api/v1/PersonalFilter/getPersonalFilterList")
    suspend fun getPersonalFilterList(): PersonalFilterEntity

    /**
     * Both dates are passed as preformatted Strings with encoded = true. The caller owns their
     * format and any escaping.
     */
    @GET
    suspend fun getStepUpWinDay(@Url url: String, @Query("beginDate", encoded = true) beginDate: String, @Query("endDate", encoded = true) endDate :String): StepUpWinEntity

    /**
     * The query name, not the Kotlin name, is what is sent. Here id fills lookId and login fills
     * viewKey.
     */
    @GET
    suspend fun getCombineDetail(@Url url: String, @Query("lookId", encoded = true) id: Int,@Query("viewKey", encoded = true) login: String): CombineDetailEntity

    /**
     * The parameter named login fills viewKey, email fills page and number fills pageItemCount.
     * Only the query names in the annotations reach the server.
     */
    @GET
    suspend fun getCombineList(@Url url: String, @Query("viewKey", encoded = true) login: String,@Query("page", encoded = true) email: Int, @Query("pageItemCount", encoded = true) number: Int): CombineListEntity

    /**
     * Resetting a password while logged out has several steps. Recovery code and phone pre-change,
     * reset and change calls each take their own request and entity types.
     */
    @POST("apigateway/api/v1/change-unlogin-customer-password-by-email")
    suspend fun changeCustomerPasswordByEmail(@Body changePasswordRequest: ChangeCustomerPasswordByEmailRequest):
            ChangeCustomerPasswordByEmailEntity

    @POST("apigateway/api/v1/change-unlogin-customer-password-by-phone-number")
    suspend fun changeCustomerPasswordByPhoneNumber(@Body changePasswordRequest: ChangeCustomerPasswordByPhoneRequest):
            ChangeCustomerPasswordByPhoneEntity

    /**
     * Changing the gift box note answers with GetBasketEntity, like the other cart edits.
     */
    @POST("checkout/api/v6/changeGiftBoxGiftNote.json")
    suspend fun changeGiftBoxNote(@Body giftNoteRequest: ChangeGiftBoxGiftNoteRequest): GetBasketEntity

    @POST("postcheckout/api/v2/changeCustomerPassword.json")
    suspend fun changePassword(@Body changePasswordRequest: ChangePasswordRequest): ChangePasswordEntity

    /**
     * The contact reads cascade. Topics are fetched with no parameters, case types by topicCode,
     * and subtopics by topicCode and caseTypeCode together. Both codes are sent unencoded.
     */
    @GET("checkout/api/v1/contact-casetypes")
    suspend fun contactCaseTypes(@Query("topicCode", encoded = true) topicCode: String): ContactCaseTypes

    @GET("checkout/api/v1/contact-subtopics")
    suspend fun contactSubTopics(
        @Query("topicCode", encoded = true) topicCode: String,
        @Query("caseTypeCode", encoded = true) caseTypeCode: String
    ): ContactSubTopics

    @GET("checkout/api/v1/contact-topics")
    suspend fun contactTopics(): ContactTopics

    /**
     * This is a fixed-path POST overload of getAllProducts. The GET overload takes a caller url
     * and an encoded q string, and both return BaseProductsEntity.
     */
    @POST("precheckout/api/v1/getAllProductsByProductGroup.json")
    suspend fun getAllProducts(@Body allProductsRequest: AllProductsRequest): BaseProductsEntity

    @POST("checkout/api/v6/getShoppingCart.json")
    suspend fun getBasket(@Body shoppingRequest: ShoppingRequest): GetBasketEntity

    /**
     * The caller supplies the address, and the favorites reply comes wrapped in Response.
     */
    @POST
    suspend fun getFavoriteList(@Url url: String, @Body favoriteRequest: FavoriteRequest): Response<FavoritesEntity>

    @GET("precheckout/api/v1/homepage-content")
    suspend fun getHomePageContent(): ContentEntity

    @POST("postcheckout/api/v4/orderHistory.json")
    suspend fun getOrderList(@Body orderHistoryRequest: OrderHistoryRequest): OrderEntity

    @POST("precheckout/api/v1/product-counter")
    suspend fun getProductCounter(@Body productCounterRequest: ProductCounterRequest): ProductCounterEntity

    /**
     * Refreshing the stylist answers with ChangePasswordEntity, the same type changePassword
     * returns.
     */
    @POST("precheckout/api/v1/refreshDigitalStylist")
    suspend fun getRefreshPelriRo(@Body refreshPelriRo: RefreshPelriRo): ChangePasswordEntity

    @POST("checkout/api/v2/return-options")
    suspend fun getReturnMethod(@Body returnOptionsRequest: ReturnOptionsRequest): ReturnOptionsEntity

    @POST("checkout/api/v2/getStoreStock.json")
    suspend fun getStoreStock(@Body storeStockRequest: StoreStockRequest): StoreStockEntity

    /**
     * The address comes from the caller and the reply is parsed into CountriesResponse.
     * getCountries uses a fixed path and parses into CountriesEntity.
     */
    @GET
    suspend fun getSupportedCountries(@Url url: String): CountriesResponse

    @POST("postcheckout/api/v1/isCustomerPhoneNumberUpdateable.json")
    suspend fun isPhoneNumberUpdateable(@Body phoneNumberUpdateableRequest: IsPhoneNumberUpdateableRequest):
            IsPhoneNumberUpdateableEntity

    @POST("postcheckout/api/v1/return-detail")
    suspend fun orderReturnDetail(@Body orderRequest: OrderReturnDetailRequest): OrderReturnDetailEntity

    /**
     * The path is an absolute URL, so Retrofit ignores the base URL for this call. The body is
     * typed Any, so any object is accepted and the configured converter decides how it is written.
     */
    @POST("https://streamapi.shop.example/streamdatatransfer/api/stream/PostStreamData")
    suspend fun postStreamData(@Body streamData: Any): BaseEntity

    /**
     * The phone-number password flow posts a PhoneNumberRequest to both the prechange and reset
     * paths. Each call answers with its own entity type.
     */
    @POST("apigateway/api/v1/prechange-unlogin-customer-password-by-phone-number")
    suspend fun preCustomerPasswordByPhoneNumber(@Body phoneNumberRequest: PhoneNumberRequest):
            PreChangeCustomerPasswordByPhoneEntity

    /**
     * Completing a payment here also answers with GetProcessOrderEntity, the type returned by the
     * provider-specific completions.
     */
    @POST("postcheckout/api/v1/ordercreation/payment-complete")
    suspend fun processPaymentComplete(@Body paymentCompleteRequest: PaymentCompleteRequest): GetProcessOrderEntity

    @POST("apigateway/api/v3/register.json")
    suspend fun register(@Body registerRequest: RegisterRequest): RegisterEntitiy

    @POST("apigateway/api/v1/reset-unlogin-customer-password-by-phone-number")
    suspend fun resetCustomerPasswordByPhoneNumber(@Body phoneNumberRequest: PhoneNumberRequest):
            ResetCustomerPasswordByPhoneEntity

    @POST("apigateway/api/v1/reset-password-recoverycode")
    suspend fun resetPasswordRecoveryCode(@Body recoveryRequest: ResetPasswordRecoveryRequest):
            ResetPasswordRecoveryCodeEntity

    /**
     * The stock check posts a StockInfoControlRequest. getStoreStock reads per-store stock with
     * its own request and entity types.
     */
    @POST("postcheckout/api/v1/stock-info-control")
    suspend fun stockInfoControl(@Body stockInfoControlRequest: StockInfoControlRequest): StockInfoControlEntity

    @POST("postcheckout/api/v2/updateSaleOrderAddresses.json")
    suspend fun updateSaleOrder(@Body saleOrderUpdateRequest: SaleOrderUpdateRequest): OrderDetailEntity

    /**
     * Validating a phone number is separate from confirmPhoneNumber and isPhoneNumberUpdateable.
     * Each of the three posts its own request type under postcheckout.
     */
    @POST("postcheckout/api/v1/validatePhoneNumber.json")
    suspend fun validatePhoneNumber(@Body validatePhoneNumberRequest: ValidatePhoneNumberRequest):
            ValidatePhoneNumberEntity
}
