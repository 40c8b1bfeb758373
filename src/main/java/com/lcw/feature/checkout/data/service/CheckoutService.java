/*
 * Declares the Retrofit suspend calls of order creation. These offer and pick delivery methods,
 * delivery information and payment methods, then create and complete the payment with each
 * provider. Create calls return provider-specific responses, while paymentComplete and every
 * provider complete call decode into PaymentCompleteResponse, so one result type ends every
 * payment path. Each reply is wrapped in Response, so a failing status arrives as an unsuccessful
 * Response rather than an exception. Callers decide which create call comes before which complete
 * call; the interface holds no state.
 */
package com.lcw.feature.checkout.data.service;

import checkout.creditcard2.CcvCompleteRequest;
import checkout.creditcard2.PickPaymentInformationRequest;
import checkout.creditcard2.Complete3DMobileExpressRequest;
import checkout.creditcard2.GetCardPointRequest;
import checkout.creditcard2.PickPaymentInformationResponse;
import checkout.creditcard2.CompleteMasterPassRequest;
import checkout.creditcard2.GetCardPointResponse;
import checkout.creditcard2.CreateMobileExpress3DResponse;
import checkout.creditcard2.CreateMobileExpress3dRequest;
import checkout.creditcard2.PayuCompleteOrderRequest;
import checkout.creditcard2.PayuCreateOrderRequest;
import checkout.creditcard2.PayuCreateOrderResponse;
import checkout.creditcard2.CreditCardWVResponse;

import checkout.paymentcomplete.PaymentCompleteResponse;
import checkout.paymentcomplete.PaymentCompleteRequest;

import app.serialization.AddPersonalNumberRequest;
import app.serialization.AddPersonalNumberResponse;

import corvus.CompleteCorvusRequest;
import corvus.CorvusCreateResponse;

import app.serializer.CompleteObreMexRequest;
import app.serializer.CreateObremexResponse;

import paymentrequest.PaymentCreateRequest;

import app.checkout.delivery2.OfferDeliveryMethodRequest;
import app.checkout.delivery2.OfferDeliveryMethodResponse;

import checkout.paymenttype.CaldeVexMethodRequest;
import checkout.paymenttype.CaldeVexMethodResponse;
import checkout.paymenttype.PickAndOfferedPaymentMethodsRequest;
import checkout.paymenttype.PickAndOfferedPaymentMethodResponse;

import checkout.deliveryinfo.DeliveryInformationRequest;
import checkout.deliveryinfo.DeliveryInformationResponse;

import app.checkout.address2.PickDeliveryMethodRequest;
import app.checkout.address2.PickDeliveryMethodResponse;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CheckoutService {

    /**
     * Offers delivery methods under v1, while pickDeliveryMethod is under v3; the two take request
     * types from different packages.
     */
    @POST("checkout/api/v1/ordercreation/offer-available-delivery-methods")
    Object getOfferAvailableDeliveryMethod(@Body OfferDeliveryMethodRequest options, Continuation<? super Response<OfferDeliveryMethodResponse>> continuation);

    @POST("checkout/api/v1/ordercreation/pick-payment-information")
    Object pickPaymentInformation(@Body PickPaymentInformationRequest options, Continuation<? super Response<PickPaymentInformationResponse>> continuation);

    /**
     * pickAndOfferedPaymentMethods and offerAvailablePaymentMethods both deal with payment
     * methods, but they use separate request and response types and API versions.
     */
    @POST("checkout/api/v1/ordercreation/pick-and-offered-payment-methods")
    Object pickAndOfferedPaymentMethods(@Body PickAndOfferedPaymentMethodsRequest options, Continuation<? super Response<PickAndOfferedPaymentMethodResponse>> continuation);

    @POST("checkout/api/v1/ordercreation/pick-delivery-information")
    Object pickDeliveryInformation(@Body DeliveryInformationRequest options, Continuation<? super Response<DeliveryInformationResponse>> continuation);

    @POST("checkout/api/v3/ordercreation/pick-and-offered-delivery-methods")
    Object pickDeliveryMethod(@Body PickDeliveryMethodRequest options, Continuation<? super Response<PickDeliveryMethodResponse>> continuation);

    @POST("checkout/api/v2/ordercreation/offer-available-payment-methods")
    Object offerAvailablePaymentMethods(@Body CaldeVexMethodRequest options, Continuation<? super Response<CaldeVexMethodResponse>> continuation);

    @POST("checkout/api/v3/ordercreation/payment-complete")
    Object paymentComplete(@Body PaymentCompleteRequest options, Continuation<? super Response<PaymentCompleteResponse>> continuation);

    /**
     * getCardPoint and addPersonalNumber sit under ordercreation beside the pick calls, not under
     * ordercreationpayment with the provider calls.
     */
    @POST("checkout/api/v1/ordercreation/get-card-point")
    Object getCardPoint(@Body GetCardPointRequest options, Continuation<? super Response<GetCardPointResponse>> continuation);

    @POST("checkout/api/v1/ordercreation/add-cnp-number")
    Object addPersonalNumber(@Body AddPersonalNumberRequest options, Continuation<? super Response<AddPersonalNumberResponse>> continuation);

    /**
     * ccvCreate, createCorvus and createObremex all take PaymentCreateRequest, so a change to that
     * type affects all three create calls.
     */
    @POST("checkout/api/v2/ordercreationpayment/ccw-create")
    Object ccvCreate(@Body PaymentCreateRequest options, Continuation<? super Response<CreditCardWVResponse>> continuation);

    /**
     * The ccw completion takes its own CcvCompleteRequest, while its create call uses the shared
     * request type.
     */
    @POST("checkout/api/v2/ordercreationpayment/ccw-complete")
    Object ccvComplete(@Body CcvCompleteRequest options, Continuation<? super Response<PaymentCompleteResponse>> continuation);

    /**
     * completeMasterPass and complete3dMasterPass take the same CompleteMasterPassRequest and
     * differ only in path, so the caller picks the 3D flow by calling the other method.
     */
    @POST("checkout/api/v3/ordercreationpayment/masterpass-complete")
    Object completeMasterPass(@Body CompleteMasterPassRequest options, Continuation<? super Response<PaymentCompleteResponse>> continuation);

    /**
     * The mobile express create and the non-3D complete share CreateMobileExpress3dRequest, while
     * the 3D complete takes Complete3DMobileExpressRequest.
     */
    @POST("checkout/api/v2/ordercreationpayment/mobileexpress-threed-create")
    Object create3DMobileExpress(@Body CreateMobileExpress3dRequest options, Continuation<? super Response<CreateMobileExpress3DResponse>> continuation);

    @POST("checkout/api/v3/ordercreationpayment/mobileexpress-complete")
    Object completeMobileExpress(@Body CreateMobileExpress3dRequest options, Continuation<? super Response<PaymentCompleteResponse>> continuation);

    @POST("checkout/api/v3/ordercreationpayment/mobileexpress-threed-complete")
    Object complete3DMobileExpress(@Body Complete3DMobileExpressRequest options, Continuation<? super Response<PaymentCompleteResponse>> continuation);

    @POST("checkout/api/v2/ordercreationpayment/corvus-create")
    Object createCorvus(@Body PaymentCreateRequest options, Continuation<? super Response<CorvusCreateResponse>> continuation);

    @POST("checkout/api/v2/ordercreationpayment/corvus-complete")
    Object completeCorvus(@Body CompleteCorvusRequest options, Continuation<? super Response<PaymentCompleteResponse>> continuation);

    @POST("checkout/api/v3/ordercreationpayment/masterpass-threed-complete")
    Object complete3dMasterPass(@Body CompleteMasterPassRequest options, Continuation<? super Response<PaymentCompleteResponse>> continuation);

    @POST("checkout/api/v2/ordercreationpayment/obremex-create")
    Object createObremex(@Body PaymentCreateRequest options, Continuation<? super Response<CreateObremexResponse>> continuation);

    @POST("checkout/api/v2/ordercreationpayment/obremex-complete")
    Object completeObremex(@Body CompleteObreMexRequest options, Continuation<? super Response<PaymentCompleteResponse>> continuation);

    /**
     * The PayU order create takes its own PayuCreateOrderRequest, not the shared
     * PaymentCreateRequest.
     */
    @POST("checkout/api/v2/ordercreationpayment/payuro-create")
    Object createPayuOrder(@Body PayuCreateOrderRequest options, Continuation<? super Response<PayuCreateOrderResponse>> continuation);

    @POST("checkout/api/v2/ordercreationpayment/payuroccw-complete")
    Object completePayuOrder(@Body PayuCompleteOrderRequest options, Continuation<? super Response<PaymentCompleteResponse>> continuation);
}
