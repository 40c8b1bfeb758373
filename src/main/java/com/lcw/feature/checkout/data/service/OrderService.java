/*
 * Declares the Retrofit suspend calls used after checkout. They cover order history and detail,
 * cancellation, shipment events, invoices and agreements, and the return flow with its options,
 * nation details, bank accounts, file uploads and completion. getCancelReturn and getDortaVan
 * change an order yet decode into OrderDetailResponse, the same type getOrderDetail returns. Each
 * reply is wrapped in Response, so a failing status arrives as an unsuccessful Response and
 * callers must check it. The interface holds no state, and callers set the order of the return
 * steps.
 */
package com.lcw.feature.checkout.data.service;

import cancelreason.OrderCancelReasonResponseDto;

import orderreturn.OrderReturnResponse;
import orderreturn.ReturnNationalIdResponse;
import orderreturn.InsertBankAccountRequest;
import orderreturn.UpdateBankAccountRequest;
import orderreturn.NationDetailRequest;
import orderreturn.NationDetailResponse;
import orderreturn.OrderReturnRequest;

import imagefile.DeleteFilesRequest;
import imagefile.UploadFilesResponse;
import imagefile.DeleteFileResponse;

import checkout.orderreturn.paymentoption.ReturnPaymentOptionsRequest;
import checkout.orderreturn.paymentoption.ReturnPaymentOptionsResponse;
import checkout.orderreturn.paymentoption.GetBankListResponse;

import app.checkout.orderreturn.InsertBankAccountResponse;
import app.checkout.orderreturn.DeleteBankAccountResponse;
import app.checkout.orderreturn.ReturnOptionRequest;
import app.checkout.orderreturn.ReturnOptionResponse;
import app.checkout.orderreturn.GetPageRulesRequest;
import app.checkout.orderreturn.GetPageRulesResponse;
import app.checkout.orderreturn.AmountUpdateCheckResponse;
import java.util.List;

import app.resend.dto.PreResendPriteRixResponse;

import checkout.orderlist.OrderListResponse;
import checkout.orderlist.OrderListRequestDto;

import app.cancel.dto.CancelOrderResponse;

import app.config.CancelReturnRequest;

import checkout.orderdetail.CancelOrderRequest;
import checkout.orderdetail.OrderDetailResponse;
import checkout.orderdetail.OrderDetailRequest;
import checkout.orderdetail.OrderAgreementRequest;
import checkout.orderdetail.OrderAgreementResponse;

import checkout.weltenix.WelteNixResponse;

import app.orderreturn.completereturn.CompleteReturnRequest;
import app.orderreturn.completereturn.CompleteReturnResponse;

import invoice.model.InvoiceRequest;
import invoice.model.InvoiceResponse;

import app.dortavan.DortaVanRequest;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import kotlin.coroutines.Continuation;

public interface OrderService {

    @GET("postcheckout/api/v1/cancel-order-reasons")
    Object getCancelOrderReason(Continuation<? super Response<OrderCancelReasonResponseDto>> continuation);

    /**
     * countryId is a primitive, so it is always sent, and with encoded set it is written as plain
     * decimal digits without escaping.
     */
    @GET("checkout/api/v1/getBankListCountry.json")
    Object getBankList(@Query(value = "countryId", encoded = true) long countryId, Continuation<? super Response<GetBankListResponse>> continuation);

    /**
     * shippingNo is sent under the name shippingListNo and is always present as a primitive, while
     * a null rmaCode drops that parameter.
     */
    @GET("postcheckout/api/v2/getShipmentEvents.json")
    Object getWelteNix(@Query(value = "shippingListNo", encoded = true) long shippingNo, @Query(value = "rmaCode", encoded = true) String rmaCode, Continuation<? super Response<WelteNixResponse>> continuation);

    /**
     * Return options use v3, while return items and return payment options use v1, each with its
     * own request type.
     */
    @POST("postcheckout/api/v3/return/return-options")
    Object getReturnOption(@Body ReturnOptionRequest returnOptionRequest, Continuation<? super Response<ReturnOptionResponse>> continuation);

    @POST("postcheckout/api/v1/order-detail")
    Object getOrderDetail(@Body OrderDetailRequest orderRequest, Continuation<? super Response<OrderDetailResponse>> continuation);

    /**
     * The logged-in and without-login cancels take the same CancelOrderRequest and return
     * CancelOrderResponse, differing only in path and version.
     */
    @POST("postcheckout/api/v1/cancel-order")
    Object getCancelOrder(@Body CancelOrderRequest options, Continuation<? super Response<CancelOrderResponse>> continuation);

    @POST("postcheckout/api/v2/cancelOrderWithoutLogin.json")
    Object getCancelOrderWithoutLogin(@Body CancelOrderRequest options, Continuation<? super Response<CancelOrderResponse>> continuation);

    /**
     * Inserting a bank account decodes into InsertBankAccountResponse, while updating one decodes
     * into DeleteBankAccountResponse.
     */
    @POST("checkout/api/v1/return/insert-bankAccount")
    Object getInsertBankAccount(@Body InsertBankAccountRequest options, Continuation<? super Response<InsertBankAccountResponse>> continuation);

    @POST("postcheckout/api/v2/updateBankAccount.json")
    Object getUpdateBankAccount(@Body UpdateBankAccountRequest options, Continuation<? super Response<DeleteBankAccountResponse>> continuation);

    /**
     * getOrderList and getOrderDetail both POST a request body rather than query parameters.
     */
    @POST("postcheckout/api/v5/orderHistory.json")
    Object getOrderList(@Body OrderListRequestDto options, Continuation<? super Response<OrderListResponse>> continuation);

    @POST("postcheckout/api/v1/return/return-payment-options")
    Object getReturnPaymentOptions(@Body ReturnPaymentOptionsRequest options, Continuation<? super Response<ReturnPaymentOptionsResponse>> continuation);

    /**
     * This POST has no body, so an empty body is sent; getPreResendPriteRixInfo behaves the
     * same way.
     */
    @POST("postcheckout/api/v1/return/getreturnnations")
    Object getReturnNations(Continuation<? super Response<ReturnNationalIdResponse>> continuation);

    @POST("postcheckout/api/v1/return/return-items")
    Object getReturnItems(@Body OrderReturnRequest options, Continuation<? super Response<OrderReturnResponse>> continuation);

    /**
     * getNationDetail posts a NationDetailRequest, while getCustomerNationDetail below looks up by
     * customer id in the query; both decode into NationDetailResponse, and a null customerId drops
     * the parameter.
     */
    @POST("postcheckout/api/v1/return/getreturnnationdetail")
    Object getNationDetail(@Body NationDetailRequest options, Continuation<? super Response<NationDetailResponse>> continuation);

    /**
     * The national id rules for the customer's own refund: the refund buyer step's load when the
     * order has a single buyer country (app.suspend.SuspendActionRunner kind 13).
     */
    @GET("postcheckout/api/v1/return/getcustomernationdetail")
    Object getCustomerNationDetail(@Query(value = "customerId", encoded = true) Long customerId, Continuation<? super Response<NationDetailResponse>> continuation);

    @POST("postcheckout/api/v1/cancel-return")
    Object getCancelReturn(@Body CancelReturnRequest options, Continuation<? super Response<OrderDetailResponse>> continuation);

    /** Whether the return's amounts must be fetched again for the chosen items (their guids). */
    @POST("postcheckout/api/v1/return/is-amount-update-needed")
    Object isAmountUpdateNeeded(@Body List<String> guidList, Continuation<? super Response<AmountUpdateCheckResponse>> continuation);

    @POST("postcheckout/api/v1/PreResendPriteRixInfo.json")
    Object getPreResendPriteRixInfo(Continuation<? super Response<PreResendPriteRixResponse>> continuation);

    /**
     * The re-shipment call replies with the full order detail, as getCancelReturn does.
     */
    @POST("postcheckout/api/v2/re-shipment")
    Object getDortaVan(@Body DortaVanRequest options, Continuation<? super Response<OrderDetailResponse>> continuation);

    @POST("postcheckout/api/v3/getInvoice.json")
    Object getInvoice(@Body InvoiceRequest options, Continuation<? super Response<InvoiceResponse>> continuation);

    @POST("postcheckout/api/v1/getAgreement.json")
    Object getOrderContract(@Body OrderAgreementRequest options, Continuation<? super Response<OrderAgreementResponse>> continuation);

    @POST("checkout/api/v1/getPageRules")
    Object getPageRules(@Body GetPageRulesRequest options, Continuation<? super Response<GetPageRulesResponse>> continuation);

    /**
     * Uploads one image per call; the image Part carries its own headers, and orderItemId is a
     * form-data part named by its annotation.
     */
    @Multipart
    @POST("postcheckout/api/v1/return/upload-files")
    Object getUploadImageFile(
            @Part MultipartBody.Part image,
            @Part("orderItemId") RequestBody orderItemId,
            Continuation<? super Response<UploadFilesResponse>> continuation
    );

    /**
     * Deleting files sends a converted DeleteFilesRequest body instead of a multipart form.
     */
    @POST("postcheckout/api/v1/return/delete-file")
    Object getDeleteImageFile(@Body DeleteFilesRequest options, Continuation<? super Response<DeleteFileResponse>> continuation);

    /**
     * Completing a return decodes into CompleteReturnResponse, not into OrderDetailResponse as
     * getCancelReturn does.
     */
    @POST("postcheckout/api/v1/return/complete-return")
    Object getCompleteReturn(@Body CompleteReturnRequest options, Continuation<? super Response<CompleteReturnResponse>> continuation);
}
