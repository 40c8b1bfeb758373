/*
 * Declares the Retrofit endpoints the SDK calls, one suspending method per server action, grouped
 * by payment method. Each method takes a Continuation and returns Object, the form Retrofit uses
 * for Kotlin suspend functions. The Continuation's type argument is the type the response body is
 * converted into. Paths are relative, so they resolve against the base URL of the Retrofit
 * instance that creates this interface. Many payment methods share payments/pay and differ only in
 * request body type and expected response type.
 */
package com.obremex.obremex_sdk.data.remote;

import com.obremex.obremex_sdk.data.model.dto.intention.RetrieveIntentionDto;
import com.obremex.obremex_sdk.data.model.dto.pay.OmanNetPayDTO;
import com.obremex.obremex_sdk.data.model.dto.pay.PayCardDTO;
import com.obremex.obremex_sdk.data.model.dto.pay.PayGooglePayDTO;
import com.obremex.obremex_sdk.data.model.dto.pay.SaveCardDTO;
import com.obremex.obremex_sdk.data.model.request.InquiryRequest;
import com.obremex.obremex_sdk.data.model.request.PayEasyPaisaRequest;
import com.obremex.obremex_sdk.data.model.request.PayJazzCashRequest;
import com.obremex.obremex_sdk.data.model.request.PayWalletRequest;
import com.obremex.obremex_sdk.data.model.request.card.OmanNetConfirmOtpRequest;
import com.obremex.obremex_sdk.data.model.request.card.PayCardRequest;
import com.obremex.obremex_sdk.data.model.request.card.PaySavedCardRequest;
import com.obremex.obremex_sdk.data.model.request.card.SaveCardRequest;
import com.obremex.obremex_sdk.data.model.request.easypaisa.EasyPaisaInquiryRequest;
import com.obremex.obremex_sdk.data.model.request.easypaisa.EasypaisaPayRequest;
import com.obremex.obremex_sdk.data.model.request.oblevia.ObleviaInstallmentsRequest;
import com.obremex.obremex_sdk.data.model.request.oblevia.ObleviaLoanRequest;
import com.obremex.obremex_sdk.data.model.request.oblevia.ObleviaOffersRequest;
import com.obremex.obremex_sdk.data.model.request.oblevia.ObleviaResendOtpRequest;
import com.obremex.obremex_sdk.data.model.request.oblevia.PayObleviaRequest;
import com.obremex.obremex_sdk.data.model.request.googlePay.PayGooglePayRequest;
import com.obremex.obremex_sdk.data.model.request.jazzCash.JazzCashInquiryRequest;
import com.obremex.obremex_sdk.data.model.request.jazzCash.JazzCashPayRequest;
import com.obremex.obremex_sdk.data.model.request.nift.NiftBanksRequest;
import com.obremex.obremex_sdk.data.model.request.nift.NiftConfirmOtpRequest;
import com.obremex.obremex_sdk.data.model.request.nift.NiftGenerateOtpRequest;
import com.obremex.obremex_sdk.data.model.request.post_pay.PayPostPayRequest;
import com.obremex.obremex_sdk.data.model.request.post_pay.PostPayTransactionInquiryRequest;
import com.obremex.obremex_sdk.data.model.request.premium.PayPremiumRequest;
import com.obremex.obremex_sdk.data.model.request.premium.PremiumConfirmOtpRequest;
import com.obremex.obremex_sdk.data.model.request.souhoola.SouhoolaChangeInstallmentRequest;
import com.obremex.obremex_sdk.data.model.request.souhoola.SouhoolaCheckDataRequest;
import com.obremex.obremex_sdk.data.model.request.souhoola.SouhoolaConfirmInstallmentRequest;
import com.obremex.obremex_sdk.data.model.request.souhoola.SouhoolaConfirmTransactionRequest;
import com.obremex.obremex_sdk.data.model.request.souhoola.SouhoolaInstallmentReviewRequest;
import com.obremex.obremex_sdk.data.model.request.souhoola.SouhoolaPayRequest;
import com.obremex.obremex_sdk.data.model.request.souhoola3.Souhoola3CancelTransactionRequest;
import com.obremex.obremex_sdk.data.model.request.souhoola3.Souhoola3InstallmentPlansRequest;
import com.obremex.obremex_sdk.data.model.request.souhoola3.Souhoola3PayRequest;
import com.obremex.obremex_sdk.data.model.request.souhoola3.Souhoola3SelectTenureRequest;
import com.obremex.obremex_sdk.data.model.request.souhoola3.Souhoola3SendOTPRequest;
import com.obremex.obremex_sdk.data.model.request.souhoola3.Souhoola3UpdateDownPaymentRequest;
import com.obremex.obremex_sdk.data.model.request.tabby.TabbyPayRequest;
import com.obremex.obremex_sdk.data.model.request.tamara.TamaraPayRequest;
import com.obremex.obremex_sdk.data.model.request.valu.PayValuRequest;
import com.obremex.obremex_sdk.data.model.request.valu.ValuConfirmOtpRequest;
import com.obremex.obremex_sdk.data.model.request.valu.ValuTenureInquiryRequest;
import com.obremex.obremex_sdk.data.model.response.IntegrationFlagsResponse;
import com.obremex.obremex_sdk.data.model.response.ValuTenuresInquiryResponse;
import com.obremex.obremex_sdk.data.model.response.bank_installment.BankInstallmentsBanksListDto;
import com.obremex.obremex_sdk.data.model.response.oblevia.installments.ObleviaInstallmentsResponse;
import com.obremex.obremex_sdk.data.model.response.oblevia.pay.ObleviaPayDTO;
import com.obremex.obremex_sdk.data.model.response.jazzCash.PayJazzCashResponse;
import com.obremex.obremex_sdk.data.model.response.souhoola3.Souhoola3InstallmentPlansResponse;
import com.obremex.obremex_sdk.data.model.response.souhoola3.Souhoola3PayResponse;
import com.obremex.obremex_sdk.data.model.response.souhoola3.Souhoola3SelectTenureResponse;
import com.obremex.obremex_sdk.data.model.response.souhoola3.SouhoolaSendOtpResponse;
import com.obremex.obremex_sdk.data.model.response.wallet.PayWalletDto;
import com.obremex.obremex_sdk.domain.model.InquiryResponse;

import payment.TamaraPaymentDetails;

import kotlin.Unit;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

import kotlin.coroutines.Continuation;

public interface ObremexSdkApi {

    /**
     * Card payment: the PayCardRequest becomes the JSON body and the reply is converted to
     * PayCardDTO.
     */
    @POST("payments/pay")
    Object payCard(@Body PayCardRequest payCardRequest, Continuation<? super PayCardDTO> continuation);

    /**
     * Same path and response type as payCard; only the request body type differs.
     */
    @POST("payments/pay")
    Object paySavedCard(@Body PaySavedCardRequest savedCardRequest, Continuation<? super PayCardDTO> continuation);

    /**
     * The payment token goes in the query string as payment_token, next to the SaveCardRequest
     * body. Retrofit drops the query parameter when str is null.
     */
    @POST("tokenization")
    Object saveCard(@Query("payment_token") String str, @Body SaveCardRequest saveCardRequest, Continuation<? super SaveCardDTO> continuation);

    /**
     * Confirms a NIFT OTP under nift_otp; like the generate call below, the reply is read as
     * PayCardDTO.
     */
    @POST("nift_otp/otp_confirm")
    Object niftConfirmOtp(@Body NiftConfirmOtpRequest niftConfirmOtpRequest, Continuation<? super PayCardDTO> continuation);

    /**
     * Asks the server to issue a NIFT OTP through nift_otp/pay_otp.
     */
    @POST("nift_otp/pay_otp")
    Object niftGenerateOtp(@Body NiftGenerateOtpRequest niftGenerateOtpRequest, Continuation<? super PayCardDTO> continuation);

    /**
     * Despite its name, this posts to payments/pay rather than a nift path, and the reply is read
     * as PayCardDTO.
     */
    @POST("payments/pay")
    Object niftGetBanks(@Body NiftBanksRequest nIFTBanksRequest, Continuation<? super PayCardDTO> continuation);

    /**
     * GET on standalone with the token as a query parameter. The Continuation is typed Unit, so
     * the response body is never handed back to the caller.
     */
    @GET("standalone")
    Object premiumGetPlansList(@Query("payment_token") String str, Continuation<? super Unit> continuation);

    /**
     * Premium OTP confirmation and the premium pay call below both complete with Unit, so only
     * success or failure reaches the caller.
     */
    @POST("prm_checkout")
    Object premiumConfirmOtp(@Body PremiumConfirmOtpRequest premiumConfirmOtpRequest, Continuation<? super Unit> continuation);

    @POST("payments/pay")
    Object premiumPay(@Body PayPremiumRequest payPremiumRequest, Continuation<? super Unit> continuation);

    /**
     * ValU payment through the shared pay endpoint, read as PayCardDTO.
     */
    @POST("payments/pay")
    Object valuPay(@Body PayValuRequest payValuRequest, Continuation<? super PayCardDTO> continuation);

    /**
     * payEasyPaisa and payEasypaisa differ only in the case of one letter. They take different
     * body types and expect different responses, PayCardDTO here and TamaraPaymentDetails below.
     */
    @POST("payments/pay")
    Object payEasyPaisa(@Body PayEasyPaisaRequest easyPaisaRequest, Continuation<? super PayCardDTO> continuation);

    /**
     * EasyPaisa inquiry parses its reply as PayJazzCashResponse, the same type the JazzCash
     * inquiry uses.
     */
    @POST("transactions/transaction_inquiry")
    Object inquiryEasyPaisa(@Body EasyPaisaInquiryRequest easyPaisaInquiryRequest, Continuation<? super PayJazzCashResponse> continuation);

    @POST("payments/pay")
    Object payEasypaisa(@Body EasypaisaPayRequest easypaisaPayRequest, Continuation<? super TamaraPaymentDetails> continuation);

    /**
     * Overloaded with the payJazzCash below; Java picks the overload from the body argument's
     * static type, and the two expect different response types.
     */
    @POST("payments/pay")
    Object payJazzCash(@Body PayJazzCashRequest payJazzCashRequest, Continuation<? super PayCardDTO> continuation);

    @POST("transactions/transaction_inquiry")
    Object inquiryJazzCash(@Body JazzCashInquiryRequest jazzCashInquiryRequest, Continuation<? super PayJazzCashResponse> continuation);

    /**
     * This overload reads the pay reply as PayJazzCashResponse rather than PayCardDTO.
     */
    @POST("payments/pay")
    Object payJazzCash(@Body JazzCashPayRequest jazzCashPayRequest, Continuation<? super PayJazzCashResponse> continuation);

    @POST("payments/pay")
    Object payPostPay(@Body PayPostPayRequest payPostPayRequest, Continuation<? super PayCardDTO> continuation);

    /**
     * Post-pay inquiry hits the same transaction_inquiry path as the other inquiries but discards
     * the body as Unit.
     */
    @POST("transactions/transaction_inquiry")
    Object transactionInquiry(@Body PostPayTransactionInquiryRequest transactionInquiryRequest, Continuation<? super Unit> continuation);

    /**
     * Takes the same body types as payCard and paySavedCard but converts the reply to
     * OmanNetPayDTO; the two overloads are told apart by body type.
     */
    @POST("payments/pay")
    Object payOmanNetCard(@Body PayCardRequest payCardRequest, Continuation<? super OmanNetPayDTO> continuation);

    @POST("payments/pay")
    Object payOmanNetCard(@Body PaySavedCardRequest savedCardRequest, Continuation<? super OmanNetPayDTO> continuation);

    /**
     * Oblevia payment via payments/pay; the later Oblevia steps use the oblevia_online paths
     * below.
     */
    @POST("payments/pay")
    Object obleviaPay(@Body PayObleviaRequest payObleviaRequest, Continuation<? super ObleviaPayDTO> continuation);

    /**
     * Oblevia paths sit under oblevia_online and use underscores.
     */
    @POST("oblevia_online/resend_otp")
    Object obleviaResendOtp(@Body ObleviaResendOtpRequest obleviaResendOtpRequest, Continuation<? super Unit> continuation);

    /**
     * Submitting the loan returns the same ObleviaPayDTO as obleviaPay.
     */
    @POST("oblevia_online/submit_loan")
    Object obleviaSubmitLoan(@Body ObleviaLoanRequest obleviaLoanRequest, Continuation<? super ObleviaPayDTO> continuation);

    @POST("oblevia_online/installments")
    Object obleviaInstallments(@Body ObleviaInstallmentsRequest obleviaInstallmentsRequest, Continuation<? super ObleviaInstallmentsResponse> continuation);

    /**
     * Offers and installments share ObleviaInstallmentsResponse.
     */
    @POST("oblevia_online/offer_installments")
    Object obleviaOffers(@Body ObleviaOffersRequest obleviaOffersRequest, Continuation<? super ObleviaInstallmentsResponse> continuation);

    /**
     * Souhoola steps each post to their own souhoola/ path and complete with Unit, so no response
     * data reaches the caller.
     */
    @POST("souhoola/check_data")
    Object souhoolaCheckData(@Body SouhoolaCheckDataRequest souhoolaCheckDataRequest, Continuation<? super Unit> continuation);

    @POST("souhoola/confirm_installment")
    Object souhoolaConfirmInstallment(@Body SouhoolaConfirmInstallmentRequest souhoolaConfirmInstallmentRequest, Continuation<? super Unit> continuation);

    @POST("souhoola/confirm_transaction")
    Object souhoolaConfirmTransaction(@Body SouhoolaConfirmTransactionRequest souhoolaConfirmTransactionRequest, Continuation<? super Unit> continuation);

    @POST("souhoola/installment_review")
    Object souhoolaInstallmentReview(@Body SouhoolaInstallmentReviewRequest souhoolaInstallmentReviewRequest, Continuation<? super Unit> continuation);

    @POST("souhoola/change_installment")
    Object souhoolaChangeInstallment(@Body SouhoolaChangeInstallmentRequest souhoolaChangeInstallmentRequest, Continuation<? super Unit> continuation);

    /**
     * souhoolaPay and souhoola3Pay share payments/pay; only the v3 call converts a typed
     * Souhoola3PayResponse.
     */
    @POST("payments/pay")
    Object souhoolaPay(@Body SouhoolaPayRequest souhoolaPayRequest, Continuation<? super Unit> continuation);

    @POST("payments/pay")
    Object souhoola3Pay(@Body Souhoola3PayRequest souhoola3PayRequest, Continuation<? super Souhoola3PayResponse> continuation);

    /**
     * The v3 Souhoola paths sit under souhoolav3-online and use hyphens, unlike the underscored
     * souhoola/ paths.
     */
    @POST("souhoolav3-online/select-tenure")
    Object souhoola3SelectTenure(@Body Souhoola3SelectTenureRequest souhoola3SelectTenureRequest, Continuation<? super Souhoola3SelectTenureResponse> continuation);

    /**
     * The OTP reply is read as SouhoolaSendOtpResponse.
     */
    @POST("souhoolav3-online/send-otp")
    Object souhoola3SendOTP(@Body Souhoola3SendOTPRequest souhoola3SendOTPRequest, Continuation<? super SouhoolaSendOtpResponse> continuation);

    /**
     * Tamara and Tabby payments both go to payments/pay and both read the reply as PayCardDTO.
     */
    @POST("payments/pay")
    Object payTamara(@Body TamaraPayRequest tamaraPayRequest, Continuation<? super PayCardDTO> continuation);

    @POST("payments/pay")
    Object payTabby(@Body TabbyPayRequest tabbyPayRequest, Continuation<? super PayCardDTO> continuation);

    /**
     * Wallet payment; the reply is converted to PayWalletDto instead of PayCardDTO.
     */
    @POST("payments/pay")
    Object payWallet(@Body PayWalletRequest payWalletRequest, Continuation<? super PayWalletDto> continuation);

    /**
     * General payment inquiry. It is one of four methods posting to
     * transactions/transaction_inquiry, each with its own body and response type.
     */
    @POST("transactions/transaction_inquiry")
    Object paymentInquiry(@Body InquiryRequest inquiryRequest, Continuation<? super InquiryResponse> continuation);

    /**
     * OmanNet OTP verification posts to omannet_callback/otp_verify and reads the reply as
     * PayCardDTO.
     */
    @POST("omannet_callback/otp_verify")
    Object omanNetConfirmOtp(@Body OmanNetConfirmOtpRequest omanNetConfirmOtpRequest, Continuation<? super PayCardDTO> continuation);

    /**
     * One of three GETs on standalone that send the same payment_token query. Each converts the
     * body to its own type, here IntegrationFlagsResponse.
     */
    @GET("standalone")
    Object valueGetIntegrationFLags(@Query("payment_token") String str, Continuation<? super IntegrationFlagsResponse> continuation);

    /**
     * Same request as the standalone call above, with the body converted to
     * BankInstallmentsBanksListDto.
     */
    @GET("standalone")
    Object bankInstallmentGetBanks(@Query("payment_token") String str, Continuation<? super BankInstallmentsBanksListDto> continuation);

    /**
     * Google Pay payment through the shared pay endpoint, read as PayGooglePayDTO.
     */
    @POST("payments/pay")
    Object payGooglePay(@Body PayGooglePayRequest payGooglePayRequest, Continuation<? super PayGooglePayDTO> continuation);

    /**
     * Tenure inquiry uses a sub-path of valu_checkout, while OTP confirmation below posts to
     * valu_checkout itself.
     */
    @POST("valu_checkout/valu_tenure_inquiry")
    Object valuTenuresInquiry(@Body ValuTenureInquiryRequest valuTenureInquiryRequest, Continuation<? super ValuTenuresInquiryResponse> continuation);

    @POST("valu_checkout")
    Object valuConfirmOtp(@Body ValuConfirmOtpRequest valuConfirmOtpRequest, Continuation<? super PayCardDTO> continuation);

    /**
     * No fixed path: the caller passes the URL in str. A relative value resolves against the base
     * URL, and a full URL replaces it.
     */
    @GET
    Object retrieveIntention(@Url String str, Continuation<? super RetrieveIntentionDto> continuation);

    /**
     * Installment-plans and update-down-payment both convert their reply to
     * Souhoola3InstallmentPlansResponse.
     */
    @POST("souhoolav3-online/installment-plans")
    Object souhoola3InstallmentPlans(@Body Souhoola3InstallmentPlansRequest souhoola3InstallmentPlansRequest, Continuation<? super Souhoola3InstallmentPlansResponse> continuation);

    @POST("souhoolav3-online/update-down-payment")
    Object souhoola3UpdateDownPayment(@Body Souhoola3UpdateDownPaymentRequest souhoola3UpdateDownPaymentRequest, Continuation<? super Souhoola3InstallmentPlansResponse> continuation);

    /**
     * Cancelling a v3 Souhoola transaction completes with Unit, so the response body is not
     * returned.
     */
    @POST("souhoolav3-online/cancel-transaction")
    Object souhoola3CancelTransaction(@Body Souhoola3CancelTransactionRequest souhoola3CancelTransactionRequest, Continuation<? super Unit> continuation);
}
