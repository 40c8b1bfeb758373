/*
 * Turns app requests for account, card, payment, loan, money transfer, recurring order, OTP and
 * NFC work into service calls. The constructor writes its settings into companion fields, and the
 * request methods read the merchant id and, where used, the terminal group id from there, so the
 * last instance constructed sets them for all instances. Most methods first store the passed token
 * in the shared tokenAuthorization. They then build a request model, RSA-encrypt card number and
 * CVV text where present, serialize it with that service's gson and hand endpoint and body to the
 * service's apiClient.send. The send callback passes a non-null error to the listener's onFailed
 * and otherwise passes the response to onSuccess, while local validation failures call onFailed
 * with a ServiceError and stop before any send.
 */
package com.mirovia.turkiye

import android.content.Context
import com.mirovia.turkiye.enums.AccountChangeKind
import com.mirovia.turkiye.enums.AccountKeyType
import com.mirovia.turkiye.enums.AuthType
import com.mirovia.turkiye.enums.MPCurrencyCode
import com.mirovia.turkiye.enums.MPError
import com.mirovia.turkiye.enums.MoneySendTypes
import com.mirovia.turkiye.enums.PaymentType
import com.mirovia.turkiye.enums.Secure3DModel
import com.mirovia.turkiye.listener.AccountAccessRequestListener
import com.mirovia.turkiye.listener.AddCardListener
import com.mirovia.turkiye.listener.AddUserIdListener
import com.mirovia.turkiye.listener.CompleteRegistrationListener
import com.mirovia.turkiye.listener.InitRegisterAndPurchaseListener
import com.mirovia.turkiye.listener.LinkToMerchantListener
import com.mirovia.turkiye.listener.LoanUrlListener
import com.mirovia.turkiye.listener.LoanUrlResponseListener
import com.mirovia.turkiye.listener.MoneySendResponseListener
import com.mirovia.turkiye.listener.MpNfcListener
import com.mirovia.turkiye.listener.PaymentResponseListener
import com.mirovia.turkiye.listener.RecurringOrderDeleteListener
import com.mirovia.turkiye.listener.RecurringOrderListener
import com.mirovia.turkiye.listener.RemoveCardListener
import com.mirovia.turkiye.listener.ResendOtpListener
import com.mirovia.turkiye.listener.Transaction3DListener
import com.mirovia.turkiye.listener.UpdateUserIdListener
import com.mirovia.turkiye.listener.UpdateUserMsisdnListener
import com.mirovia.turkiye.listener.VerifyListener
import com.mirovia.turkiye.models.account.AddCardRequest
import com.mirovia.turkiye.models.account.AddUserIdRequest
import com.mirovia.turkiye.models.account.CompleteRegistrationRequest
import com.mirovia.turkiye.models.account.LinkToMerchantRequest
import com.mirovia.turkiye.models.account.RecurringOrderDeleteRequest
import com.mirovia.turkiye.models.account.RecurringOrderRegisterRequest
import com.mirovia.turkiye.models.account.RecurringOrderUpdateRequest
import com.mirovia.turkiye.models.account.RemoveCardRequest
import com.mirovia.turkiye.models.account.UpdateUserIdRequest
import com.mirovia.turkiye.models.account.UpdateUserMsisdnRequest
import com.mirovia.turkiye.models.loan.LoanRequest
import com.mirovia.turkiye.models.moneysend.MoneySendRequest
import com.mirovia.turkiye.models.moneysend.RecipientDetail
import com.mirovia.turkiye.models.payment.BillDetails
import com.mirovia.turkiye.models.payment.BuyerDetails
import com.mirovia.turkiye.models.payment.CustomParameters
import com.mirovia.turkiye.models.payment.DeliveryDetails
import com.mirovia.turkiye.models.payment.DirectPaymentRequest
import com.mirovia.turkiye.models.payment.MokaSubDealerDetails
import com.mirovia.turkiye.models.payment.OrderDetails
import com.mirovia.turkiye.models.payment.OrderProductsDetails
import com.mirovia.turkiye.models.payment.OtherDetails
import com.mirovia.turkiye.models.payment.PaymentQrRequest
import com.mirovia.turkiye.models.payment.PaymentRequest
import com.mirovia.turkiye.models.payment.RegisterAndPurchaseRequest
import com.mirovia.turkiye.models.payment.Reward
import com.mirovia.turkiye.models.payment.SubMerchant
import com.mirovia.turkiye.models.payment.Terminal
import com.mirovia.turkiye.models.validateflow.ResendOtpRequest
import com.mirovia.turkiye.models.validateflow.VerifyRequest
import com.mirovia.turkiye.mp.Loggable
import com.mirovia.turkiye.mp.MPCard
import com.mirovia.turkiye.response.ServiceError
import com.mirovia.turkiye.services.NfcServices
import com.mirovia.turkiye.view.MPText
import com.mirovia.turkiye.view.MPTextType
import com.mirovia.turkiye.view.MPWebView
import com.mirovia.turkiye.view.MasterPassTextHelper
import com.mirovia.turkiye.utils.AppUtils
import core.AccountServices
import core.BasketSessionContext
import core.LoanServices
import masterpass.core.CardFormValidator
import masterpass.core.FailureResult
import masterpass.core.ValidationSuccess
import core.MoneySendServices
import core.PaymentServices
import core.ValidateServices
import crypto.simpleEncryptRSA
import device.getDeviceId
import logging.LogHandler
import support.errorMessage
import java.util.ArrayList
import java.util.HashMap

/**
 * Constructing an instance is what configures the class. The initializer copies every argument
 * into the companion, so a second instance replaces the first one's settings for every instance
 * and every later call.
 */
class MasterPass constructor(
    merchantId: Long, terminalGroupId: String? = null, language: String? = null,
    logVerbose: Boolean? = null, bUrl: String, mSecretKey: String? = null,
) {
    companion object{
        /**
         * Holds the token from the most recent call that set it. It starts empty and is shared by
         * all instances.
         */
        var tokenAuthorization:String=""
        /**
         * Read by the request builders below. It stays 0 until an instance has been constructed.
         */
        var merchantId:Long =0L
        var mSecretKey:String?=null
                                private set
        /**
         * Declared lateinit, so reading it before any instance exists throws
         * UninitializedPropertyAccessException. Only this class can assign it.
         */
        lateinit var baseUrl: String
                                private set
        /**
         * Private, so only this class reads it. It is copied into the loan, direct payment, money
         * send, payment and register-and-purchase requests.
         */
        private var terminalGroupId:String?=null
        /**
         * The "tr-TR" default lasts only until construction, because the initializer assigns the
         * constructor argument even when that argument is null.
         */
        var language:String?="tr-TR"
        /**
         * Behaves like language: constructing without logVerbose leaves it null, not false.
         */
        var logVerbose:Boolean?=false
        var logs:LogHandler?=null
    }
    init {
        MasterPass.baseUrl=bUrl
        MasterPass.merchantId=merchantId
        MasterPass.terminalGroupId=terminalGroupId
        MasterPass.language = language
        MasterPass.logVerbose=logVerbose
        MasterPass.mSecretKey=mSecretKey
        // Both messages are logged after the companion fields are assigned, so any logging that
        // reads logVerbose sees the new value.
        Loggable.pushLog("Masterpass SDK initialized successfully. 🎉")
        Loggable.pushLog("Masterpass version:  2.4.28")
    }
    /**
     * Writes into the companion rather than into the instance, so a call on any instance replaces
     * the token that every reader of tokenAuthorization sees.
     */
    private fun setAuthorizationToken(jValue:String){
        tokenAuthorization=jValue
    }
    //accountAccessRequest
    fun accountAccess(
        jToken:String,
        accountKey: String? = null,
        accountKeyType: AccountKeyType? = null,
        userId: String? = null,
        accountAccessRequestListener: AccountAccessRequestListener
    ){
        setAuthorizationToken(jToken)
        val accountAccessMap = HashMap<String, Any>()
        // Absent optional values go out as empty strings instead of being left out, so every key
        // is present in the map. For example, a null accountKeyType gives "AccountKeyType" = "".
        accountAccessMap["AccountKey"] = accountKey ?: ""
        accountAccessMap["AccountKeyType"] = accountKeyType?.accountKey ?: ""
        // Stored as the Long from the companion, so it is 0 if no instance set it.
        accountAccessMap["MerchantId"] = merchantId
        accountAccessMap["UserId"] = userId ?: ""
        accountAccessMap["SdkVersion"] = "2.4.28"
        accountAccessMap["SourceChannel"] = "Android"
        // the account access request carries its data in the header map, not in a body
        AccountServices.apiClient.send(
            BasketSessionContext.ACCOUNT_ACCESS,
            accountAccessMap,
            null
        ) { response, error ->
            if (error != null) accountAccessRequestListener.onFailed(error) else accountAccessRequestListener.onSuccess(response)
        }

    }

    /**
     * Checks the card locally, encrypts its number and CVV, and sends the add-card body. An
     * invalid card never reaches the network.
     */
    fun addCard(
        jToken:String,
        userId:String?=null,
        accountKeyType:AccountKeyType?=null,accountKey:String?=null,
        card :MPCard ,
        cardAlias:String?=null,
        saveCard:Boolean?=null,
        sourceChannel:String?=null,
        authType:AuthType?=null,
        addCardHeader:HashMap<String,String>?=null,
        addCardListener: AddCardListener
    ){

        setAuthorizationToken(jToken)

        // Validation runs before any encryption, so a rejected card costs no RSA work and triggers
        // no request.
        val mpValidate = CardFormValidator.validate(card)

        if (mpValidate is FailureResult) {
            // The same errorMessage text is logged and wrapped into the ServiceError for onFailed.
            // The return that follows skips the send, so onSuccess cannot fire.
            Loggable.pushLog(errorMessage(mpValidate.reason, ""))
            addCardListener.onFailed(ServiceError(mpValidate.reason, errorMessage(mpValidate.reason, "")))
            return
        }

        val textHelper = AccountServices.textHelper
        // The number is read as text through the account service's text helper and then
        // RSA-encrypted. Only the encrypted form goes into the request.
        val encryptCardNo = textHelper.getText(card.cardNo).simpleEncryptRSA()
        // A null CVV stays null instead of being encrypted, so the request then carries no CVV
        // value.
        val encryptCvv = card.cvv?.let { textHelper.getText(it).simpleEncryptRSA() }
        // Arguments are positional, so their order must match AddCardRequest's constructor. The
        // key type enum is sent by its accountKey field and authType by authName, with the channel
        // fixed to "Android" and the device id added.
        val mAddCard = AddCardRequest(
            merchantId,
            accountKey,
            userId,
            accountKeyType?.accountKey, encryptCardNo,
            card.getDate(), encryptCvv,
            cardAlias,
            card.getCardHolder(),
            sourceChannel,
            "Android",
            getDeviceId(),
            saveCard,
            authType?.authName,
            addCardHeader
        )
        val requestToJson = AccountServices.gson.toJson(mAddCard)
        mAddCard.toString()
        // This is a body-only send: the header map argument is null and the serialized JSON
        // carries all the data.
        AccountServices.apiClient.send(
            BasketSessionContext.ADD_CARD,
            null,
            requestToJson
        ) { response, error ->
            if (error != null) addCardListener.onFailed(error) else addCardListener.onSuccess(response)
        }
    }

    /**
     * Attaches a user id, phone and email to the configured merchant in one body request, with no
     * local checks.
     */
    fun addUserId(
        jToken:String,
        userId: String? = null, phone: String? = null,
        email: String? = null,
        addUserIdListener: AddUserIdListener
    ){
        setAuthorizationToken(jToken)
        // Positional order is user id, merchant id, phone, email, channel. Null optional values
        // pass through as null.
        val addUserId = AddUserIdRequest(userId, merchantId,phone, email,"Android")
        val requestToJson = AccountServices.gson.toJson(addUserId)
        AccountServices.apiClient.send(
            BasketSessionContext.ADD_USER_ID,
            null,
            requestToJson
        ) { response, error ->
            if (error != null) addUserIdListener.onFailed(error) else addUserIdListener.onSuccess(response)
        }
    }

    /**
     * Finishes a registration for the given user, sending consent and address data as a body
     * request.
     */
    fun completeRegistration(
        jToken:String,
        userId:String?=null, phone:String?=null,
        userConsent:Boolean?=null, pAddressInfo:String?=null,
        completeRegistrationListener: CompleteRegistrationListener
    ){
        setAuthorizationToken(jToken)
        // without an explicit value the stored client token is sent instead
        val addressInfo = pAddressInfo ?: AppUtils.clientToken
        // userId goes out as uniqueid and userConsent as Usets. The other nulls pass through
        // unchanged.
        val completeRegistration = CompleteRegistrationRequest(merchantId =merchantId , uniqueid = userId , phone = phone, sourceChannel = "Android", Usets=userConsent, PAddressInfo=addressInfo)
        val requestToJson = AccountServices.gson.toJson(completeRegistration)
        AccountServices.apiClient.send(
            BasketSessionContext.COMPLETE_REGISTRATION,
            null,
            requestToJson
        ) { response, error ->
            if (error != null) completeRegistrationListener.onFailed(error) else completeRegistrationListener.onSuccess(response)
        }
    }

    /**
     * Builds a loan URL request from order, buyer and delivery data. Only the given MPText is
     * encrypted before the request goes to the loan service.
     */
    fun creditLoanUrl(
        jToken:String,merchantName:String?=null,orderNumber:String?=null,orderAmount:String?=null,orderOldPrice:String?=null,
        orderComment:String?=null,billDetails: BillDetails?=null,buyerDetails: BuyerDetails?=null,
        settlementTransactionId:String?=null,
        currencyCode: MPCurrencyCode,
        mpCvv: MPText?=null, deliveryDetails: DeliveryDetails?=null,
        enable3D:Boolean=false, secure3DModel: String?=null, mokaSubDealerDetails:
        MokaSubDealerDetails?=null, orderDetails:
        OrderDetails?=null, userId:String?=null,
        orderProductsDetails: OrderProductsDetails?=null, otherDetails: OtherDetails?=null, returnUrl:String?=null,
        mokaSubMerchant: SubMerchant?=null, terminal: Terminal?=null,
        uniqueId:String?=null, postHeader:HashMap<String, String>?=null,
        loanUrlResponseListener: LoanUrlResponseListener
    ){
        setAuthorizationToken(jToken)

        // The local mpCvv shadows the MPText parameter and holds the encrypted string, or null
        // when none was given, so later uses get the encrypted value.
        val mpCvv = if (mpCvv !== null) {
            val encryptedCardNumber = LoanServices.textHelper.getText(mpCvv).simpleEncryptRSA()
            encryptedCardNumber
        } else {
            null
        }
        // currencyCode is required here and sent by its enum constant name. enable3D is a plain
        // Boolean defaulting to false, while secure3DModel is a free String.
        val creditLoanSession = LoanRequest(merchantName, orderNumber,
        orderAmount,
        orderOldPrice,
        orderComment,
        billDetails,
        buyerDetails,
        settlementTransactionId,
        currencyCode.name, mpCvv, deliveryDetails,
        enable3D, secure3DModel,
        merchantId, mokaSubDealerDetails, orderDetails,
        userId, orderProductsDetails, otherDetails,
        returnUrl, "Android", mokaSubMerchant, terminal, terminalGroupId, uniqueId
                                , postHeader
        )

        // Serialized with LoanServices.gson and sent through the loan service's client rather than
        // the account one.
        LoanServices.apiClient.send(
            BasketSessionContext.LOAN_URL,
            null,
            LoanServices.gson.toJson(creditLoanSession)
        ) { response, error ->
            if (error != null) loanUrlResponseListener.onFailed(error) else loanUrlResponseListener.onSuccess(response)
        }

    }

    /**
     * Sends a payment carrying the full card data, checked locally first.
     */
    fun directPayment(
        jToken:String,
        userId:String?=null,mpCard:MPCard?=null,
        userName:String?=null,
        orderNumber:String?=null,orderAmount:String?=null,
        orderComment:String?=null,
        currencyCode: MPCurrencyCode?=null,
        type: PaymentType?=null, uniqueId:String?=null, installmentCount:Int?=null,
        mokaSubMerchant: SubMerchant?=null,
        mokaRewards: ArrayList<Reward>?=null,
        order:OrderDetails?=null, authType: AuthType?=null,
        orderProductsDetails: OrderProductsDetails?=null, buyerDetails: BuyerDetails?=null,
        billDetails: BillDetails?=null,deliveryDetails: DeliveryDetails?=null,otherDetails: OtherDetails?=null,
        enable3D:Secure3DModel?=null,
        terminal: Terminal?=null,
        customParameters: CustomParameters?=null,
        customDirectPostHeader:HashMap<String, String>?=null,
        directPaymentListener: PaymentResponseListener
    ){
        // The token is stored even when mpCard is null. In that case nothing is sent and neither
        // listener callback is invoked, so the caller gets no answer.
        setAuthorizationToken(jToken)

        // nothing is sent without a card
        if(mpCard !== null) {
            val textHelper = PaymentServices.textHelper
            Loggable.pushLog("asfasfas:: ${textHelper.getText(mpCard.cardNo).simpleEncryptRSA()}")
            textHelper.getText(mpCard.cardNo).simpleEncryptRSA()

            // Card validation. On failure the listener gets a ServiceError and the method returns
            // before the request is built.
            val mpValidate = CardFormValidator.validate(mpCard)

            if (mpValidate is FailureResult) {
                Loggable.pushLog(errorMessage(mpValidate.reason, ""))
                directPaymentListener.onFailed(ServiceError(mpValidate.reason, errorMessage(mpValidate.reason, "")))
                return
            }

            // The encrypted number is kept for the request. The CVV follows the same null-keeping
            // rule as in addCard.
            val cardNumber = textHelper.getText(mpCard.cardNo).simpleEncryptRSA()
            val encryptCvv = mpCard.cvv?.let { textHelper.getText(it).simpleEncryptRSA() }

            // Arguments are positional, so they must follow DirectPaymentRequest's order. Card
            // holder and date come straight from mpCard without encryption, type goes by its type
            // field, and enable3D goes by its enum name.
            val mDirectPayment = DirectPaymentRequest(merchantId, userId, encryptCvv, cardNumber,
                userName,
                mpCard.cardHolder, mpCard.date,
                orderNumber, orderAmount, orderComment,
                terminalGroupId,
                currencyCode?.name,
                type?.type, uniqueId, installmentCount, "Android", mokaSubMerchant, mokaRewards, order,
                authType?.authName, getDeviceId(), orderProductsDetails, buyerDetails,
                billDetails, deliveryDetails, otherDetails,
                enable3D?.name, terminal, customParameters, customDirectPostHeader
            )

            mDirectPayment.toString()

            // Serialized with the payment service's gson and sent as a body with no header map.
            PaymentServices.apiClient.send(
                BasketSessionContext.DIRECT_PAYMENT,
                null,
                PaymentServices.gson.toJson(mDirectPayment)
            ) { response, error ->
                if (error != null) directPaymentListener.onFailed(error) else directPaymentListener.onSuccess(response)
            }
        }
    }

    /**
     * Links the user, sent as uniqueid, to the configured merchant.
     */
    fun linkToMerchant(
        jToken:String,
        userId:String?=null,
        linkToMerchantListener: LinkToMerchantListener
    ){
        setAuthorizationToken(jToken)
        // Named arguments fix the mapping, so the model's parameter order does not matter here.
        val linkToMerchant = LinkToMerchantRequest(uniqueid = userId, merchantId = merchantId , sourceChannel = "Android")

        val requestToJson = AccountServices.gson.toJson(linkToMerchant)
        AccountServices.apiClient.send(
            BasketSessionContext.LINK_TO_MERCHANT,
            null,
            requestToJson
        ) { response, error ->
            if (error != null) linkToMerchantListener.onFailed(error) else linkToMerchantListener.onSuccess(response)
        }
    }

    /**
     * Sends a money transfer to the required recipient, with an optional RTA code.
     */
    fun moneySend(
        jToken:String,
        userId: String? = null,
        otherId:String?=null,
        rtaCode: MPText?,
        orderNumber: String? = null,
        orderAmount: String? = null,
        orderComment: String? = null,
        settlementTransactionId: String? = null,
        currency: MPCurrencyCode? = null,
        authType:AuthType?=null,
        secure3DModel:Secure3DModel?=null,
        returnUrl:String?=null,
        header:HashMap<String, String>?=null,
        moneySendType:MoneySendTypes?=null,
        recipientDetail: RecipientDetail,
        moneySendResponseListener: MoneySendResponseListener
    ){
        setAuthorizationToken(jToken)
        // The RTA code is taken from the MPText as a plain string and is not encrypted. It is null
        // if rtaCode or its text is null.
        val rtaCode =
            rtaCode?.text?.toString()

        // currency, secure3DModel and moneySendType are sent by enum name, and authType by
        // authName. recipientDetail is passed through as given.
        val mMoneySend = MoneySendRequest(
            merchantId, userId,
            otherId,
            rtaCode,
            orderNumber, orderAmount, orderComment,
            settlementTransactionId,
            terminalGroupId, "Android",
            currency?.name,
            authType?.authName,
            secure3DModel?.name,
            returnUrl,
            moneySendType?.name,
            header,
            recipientDetail
        )
        MoneySendServices.apiClient.send(
            BasketSessionContext.MONEY_SEND,
            null,
            MoneySendServices.gson.toJson(mMoneySend)
        ) { response, error ->
            if (error != null) moneySendResponseListener.onFailed(error) else moneySendResponseListener.onSuccess(response)
        }

    }

    /**
     * Pays using data the caller identifies by ids. Only the CVV from mpCvv is encrypted, and no
     * card validation runs.
     */
    fun payment(
        jToken:String,userId:String?=null,mpCvv: MPText?,
        userName:String?=null,orderNumber:String?=null,orderAmount:String?=null,
        orderComment:String?=null,currencyCode: MPCurrencyCode?=null,
        type: PaymentType?=null,uniqueId:String?=null,installmentCount:Int?=null,
        mokaSubMerchant: SubMerchant?=null,
        mokaRewards: ArrayList<Reward>?=null,
        order:OrderDetails?=null, authType: AuthType?=null,
        orderProductsDetails: OrderProductsDetails?=null, buyerDetails: BuyerDetails?=null,
        billDetails: BillDetails?=null,deliveryDetails: DeliveryDetails?=null,otherDetails: OtherDetails?=null,
        enable3D:Secure3DModel?=null, mokaSubDealerDetails: MokaSubDealerDetails?=null,
        terminal: Terminal?=null, customParameters: CustomParameters?=null,
        customerPostHeader:HashMap<String, String>?=null,
        paymentListener: PaymentResponseListener
    ){
        setAuthorizationToken(jToken)
        // As in creditLoanUrl, the local shadows the parameter and is null when no CVV was given.
        val mpCvv =  if (mpCvv !== null) {
            val encryptedCardNumber = PaymentServices.textHelper.getText(mpCvv).simpleEncryptRSA()
            encryptedCardNumber
        } else {
            null
        }

        // Arguments are positional in PaymentRequest's order. customerPostHeader is carried inside
        // the body object, since send gets no header map.
        val paymentRequest = PaymentRequest(merchantId, userId, mpCvv, userName, orderNumber,
        orderAmount, orderComment, terminalGroupId, currencyCode?.name,
            type?.type, uniqueId, installmentCount, "Android", mokaSubMerchant
        , mokaRewards, order , authType?.authName, getDeviceId(), orderProductsDetails, buyerDetails,
        billDetails, deliveryDetails, otherDetails,
        enable3D?.name, mokaSubDealerDetails, terminal, customParameters, customerPostHeader
        )

        PaymentServices.apiClient.send(
            BasketSessionContext.PAYMENT,
            null,
            PaymentServices.gson.toJson(paymentRequest)
        ) { response, error ->
            if (error != null) paymentListener.onFailed(error) else paymentListener.onSuccess(response)
        }
    }

    /**
     * Sends a QR-based payment, with optional CVV text encrypted.
     */
    fun qrPayment(
        jToken:String,cardHolderName: String? = null, cvv: MPText?,
        phonenumber: String? = null, orderNo: String? = null,
        StoreNo: String? = null, customerId: String? = null,
        customerCardToken: String? = null,
        uniqueId: String? = null, posEntryMode: Int? = null,
        posConditionMode: Int? = null,
        currencyCode: MPCurrencyCode? = null, amount: String? = null,
        acquirerId: Int? = null, forwardingInstitutionId: Int? = null,
        orderNote: String? = null, cardAlias: String? = null,
        customerPostHeader:HashMap<String, String>?=null,
        paymentListener: PaymentResponseListener
    ){
        setAuthorizationToken(jToken)
        // The encrypted CVV is sent as dcvv. A null cvv gives null.
        val dcvv =  if (cvv !== null) {
            val encryptedCardNumber = PaymentServices.textHelper.getText(cvv).simpleEncryptRSA()
            encryptedCardNumber
        } else {
            null
        }

        // Positional order follows PaymentQrRequest. It starts with the currency name and ends
        // with merchant id, card alias and the header map.
        val mPaymentQr = PaymentQrRequest(currencyCode?.name,
        dcvv, orderNo, phonenumber, StoreNo,
        customerId, cardHolderName,
        acquirerId, amount, customerCardToken, uniqueId,
        "Android", posEntryMode, posConditionMode, forwardingInstitutionId,
        orderNote, merchantId, cardAlias, customerPostHeader
        )

        PaymentServices.apiClient.send(
            BasketSessionContext.QR_PAYMENT,
            null,
            PaymentServices.gson.toJson(mPaymentQr)
        ) { response, error ->
            if (error != null) paymentListener.onFailed(error) else paymentListener.onSuccess(response)
        }
    }

    //Registration and purchase
    fun registerAndPurchase(
        jToken:String, mpCard:MPCard?=null,
        userName:String?=null, userId:String?=null, accountKey:String?=null,
        orderNumber:String?=null, orderAmount:String?=null,
        oldPrice:String?=null,
        order:OrderDetails?=null,
        orderComment:String?=null,
        installmentCount:Int?=null,
        currencyCode: MPCurrencyCode?=null,
        type: PaymentType?=null, uniqueId:String?=null,
        authType: AuthType?=null,
        rateCalculate:Boolean?=null,
        mokaRewards: ArrayList<Reward>?=null,
        mokaSubMerchant: SubMerchant?=null,
        orderProductsDetails: OrderProductsDetails?=null, buyerDetails: BuyerDetails?=null,
        billDetails: BillDetails?=null,deliveryDetails: DeliveryDetails?=null,otherDetails: OtherDetails?=null,
        enable3D: Secure3DModel?=null,
        terminal: Terminal?=null, customParameters: CustomParameters?=null, customDirectPostHeader:HashMap<String, String>?=null,
        initRegisterAndPurchaseListener: InitRegisterAndPurchaseListener
    ){
        // As in directPayment, the token is stored first, and a null mpCard leads to no send and
        // no callback.
        setAuthorizationToken(jToken)

        // nothing is sent without a card
        if(mpCard !== null) {

            // Validation comes before any use of the card number, so a rejected card triggers no
            // encryption.
            val mpValidate = CardFormValidator.validate(mpCard)

            if (mpValidate is FailureResult) {
                Loggable.pushLog(errorMessage(mpValidate.reason, ""))
                initRegisterAndPurchaseListener.onFailed(ServiceError(mpValidate.reason, errorMessage(mpValidate.reason, "")))
                return
            }

            val textHelper = PaymentServices.textHelper
            // Number and CVV are encrypted with the payment service's helper. A null CVV stays
            // null.
            val cardNo = textHelper.getText(mpCard.cardNo).simpleEncryptRSA()
            val encryptCVV = mpCard.cvv?.let { textHelper.getText(it).simpleEncryptRSA() }

            // Mostly positional, with only the last two arguments named. oldPrice comes before
            // orderComment and rateCalculate follows terminal, so a change to
            // RegisterAndPurchaseRequest's parameter order must be mirrored here.
            val mRegisterAndPurchase = RegisterAndPurchaseRequest(merchantId, userId, accountKey, encryptCVV, cardNo
                , userName, mpCard.cardHolder, mpCard.date
                , oldPrice, orderComment, orderNumber, orderAmount, terminalGroupId, currencyCode?.name
            , type?.type, uniqueId, installmentCount, "Android", mokaSubMerchant
            , mokaRewards, order , authType?.authName, getDeviceId(), orderProductsDetails, buyerDetails,
            billDetails, deliveryDetails, otherDetails,
             enable3D?.name, terminal, rateCalculate, customParameters = customParameters
                , customDirectPostHeader = customDirectPostHeader
            )


            // Sent to the register-and-purchase endpoint. The listener's onSuccess receives the
            // raw response object.
            PaymentServices.apiClient.send(
                BasketSessionContext.REGISTER_AND_PURCHASE,
                null,
                PaymentServices.gson.toJson(mRegisterAndPurchase)
            ) { response, error ->
                if (error != null) initRegisterAndPurchaseListener.onFailed(error) else initRegisterAndPurchaseListener.onSuccess(response)
            }
        }
    }

    fun readNfc(context: Context, mpNfcListener: MpNfcListener) {
        // Hands the context and listener to NfcServices. No token is stored and no request is
        // built here, so results reach the listener only from that service.
        NfcServices.nfcMasterpass(context, mpNfcListener)
    }

    /**
     * Deletes a recurring order for the user, identified by the mapped fields below.
     */
    fun recurringOrderDelete(
        jToken:String,
        accountChangeKind:AccountChangeKind?=null,rtaCode:String?=null,
        authType:AuthType?=null,
        userId: String? = null,
        header:String?=null,phone:String?=null,
        recurringOrderDeleteListener: RecurringOrderDeleteListener
    ){
        setAuthorizationToken(jToken)
        // Named arguments map parameters onto differently named fields: userId becomes orID,
        // header becomes legalAgreements, and phone becomes oriAc.
        val recurringOrderDeleteTransaction = RecurringOrderDeleteRequest(
            accountChangeType=accountChangeKind?.name,
            rtaCode=rtaCode, authorizationType=authType?.authName,
            orID=userId,
            deviceId = getDeviceId(), merchantId = merchantId, legalAgreements = header,
            oriAc = phone, sourceChannel = "Android"
        )

        AccountServices.apiClient.send(
            BasketSessionContext.RECURRING_ORDER_DELETE,
            null,
            AccountServices.gson.toJson(recurringOrderDeleteTransaction)
        ) { response, error ->
            if (error != null) recurringOrderDeleteListener.onFailed(error) else recurringOrderDeleteListener.onSuccess(response)
        }
    }
    /**
     * Registers a recurring order, adding device id and auth type name.
     */
    fun recurringOrderRegister(
        jToken:String,
        orderNumber: String? = null, orderAmount: String? = null,
        userName: String? = null, returnUrl: String? = null, orderComment: String? = null,
        authType: AuthType? = null, header: String?=null,
        recurringOrderListener: RecurringOrderListener
    ){
        setAuthorizationToken(jToken)
        // Positional in RecurringOrderRegisterRequest's order, with merchant id third and header
        // last.
        val recurringOrder = RecurringOrderRegisterRequest(orderNumber,
        orderAmount,
        merchantId,
        userName,
        returnUrl,
        orderComment, "Android", getDeviceId(),
        authType?.authName,
            header
        )

        AccountServices.apiClient.send(
            BasketSessionContext.RECURRING_ORDER_REGISTER,
            null,
            AccountServices.gson.toJson(recurringOrder)
        ) { response, error ->
            if (error != null) recurringOrderListener.onFailed(error) else recurringOrderListener.onSuccess(response)
        }
    }

    /**
     * Updates a recurring order through the account service.
     */
    fun recurringOrderUpdate(
        jToken:String,
        orderNumber:String?=null, orderAmount:String?=null, userName:String?=null, returnUrl:String?=null,
        orderComment:String?=null, userId:String?=null,
        recurringOrderListener: RecurringOrderListener
    ){
        setAuthorizationToken(jToken)
        // Unlike registration, no auth type or device id is sent. The user id follows
        // orderComment.
        val recurringOrder = RecurringOrderUpdateRequest(orderNumber,
        orderAmount,
        userName,
        returnUrl,
        merchantId, orderComment, userId, "Android")

        AccountServices.apiClient.send(
            BasketSessionContext.RECURRING_ORDER_UPDATE,
            null,
            AccountServices.gson.toJson(recurringOrder)
        ) { response, error ->
            if (error != null) recurringOrderListener.onFailed(error) else recurringOrderListener.onSuccess(response)
        }

    }

    /**
     * Removes a card for the user through the account service.
     */
    fun removeCard(
        jToken:String,
        checkId:String?=null,userId:String?=null,
        removeCardListener: RemoveCardListener
    ){
        setAuthorizationToken(jToken)
        // Positional order is merchant id, checkId, userId, channel.
        val removeCard = RemoveCardRequest(merchantId, checkId, userId, "Android")
        val requestToJson = AccountServices.gson.toJson(removeCard)
        AccountServices.apiClient.send(
            BasketSessionContext.REMOVE_CARD,
            null,
            requestToJson
        ) { response, error ->
            if (error != null) removeCardListener.onFailed(error) else removeCardListener.onSuccess(response)
        }
    }

    /**
     * Asks the validation service to resend the OTP for the stored client token.
     */
    fun resendOtp(jToken: String, resendOtpListener: ResendOtpListener) {
        setAuthorizationToken(jToken)
        // jToken is stored above, but the request itself is built from AppUtils.clientToken.
        val safeToken:String=AppUtils.clientToken
        // An empty client token is a local TokenIsEmpty failure, and the method returns without
        // sending.
        val tokenValidate = if (safeToken.isEmpty()) FailureResult(MPError.TokenIsEmpty) else ValidationSuccess()
        if (tokenValidate is FailureResult) {
            Loggable.pushLog(errorMessage(tokenValidate.reason, ""))
            resendOtpListener.onFailed(ServiceError(tokenValidate.reason, errorMessage(tokenValidate.reason, "")))
            return
        }
        val mResendOtp = ResendOtpRequest(merchantId, safeToken)
        // The response body is discarded, and success is reported through onSuccess with no
        // arguments.
        ValidateServices.apiClient.send(
            BasketSessionContext.RESEND_OTP,
            null,
            ValidateServices.gson.toJson(mResendOtp)
        ) { _, error ->
            if (error != null) resendOtpListener.onFailed(error) else resendOtpListener.onSuccess()
        }
    }

    /**
     * Starts 3D Secure handling inside the given web view. No service request is sent from here.
     */
    fun start3DValidation(
        jToken: String,
        mpWebView: MPWebView,
        postData: String? = null,
        transaction3DListener: Transaction3DListener,
    ){
        setAuthorizationToken(jToken)
        // The web view receives postData as given, even when it is null, together with the
        // listener that gets the outcome.
        mpWebView.loadUrl(postData, transaction3DListener)

    }

    /**
     * Opens the loan flow in the given web view.
     */
    fun startLoanUrlValidation(
        jToken:String,
        returnUrl:String,
        mpWebView: MPWebView,
        loanUrlListener: LoanUrlListener,
    ){
        // Unlike start3DValidation, this does not store jToken in tokenAuthorization. The token
        // itself goes to the web view along with returnUrl.
        mpWebView.loadUrl(jToken, returnUrl, loanUrlListener)

    }

    fun stopNfc(){
        // Stops what readNfc started, through NfcServices.
        NfcServices.nfcStop()
    }

    /**
     * Changes a user's id for the configured merchant.
     */
    fun updateUserId(
        jToken:String,
        userId: String? = null, orID: String? = null, orPhone: String? = null,
        updateUserIdListener: UpdateUserIdListener
    ){
        setAuthorizationToken(jToken)
        // orID and orPhone are passed positionally after merchant id.
        val updateUserId = UpdateUserIdRequest(userId, merchantId, orID, orPhone, "Android")

        val requestToJson = AccountServices.gson.toJson(updateUserId)
        AccountServices.apiClient.send(
            BasketSessionContext.UPDATE_USER_ID,
            null,
            requestToJson
        ) { response, error ->
            if (error != null) updateUserIdListener.onFailed(error) else updateUserIdListener.onSuccess(response)
        }
    }

    /**
     * Changes the account's phone-based user name.
     */
    fun updateUserMsisdn(
        jToken:String,
        newUserName:String?=null,orId:String?=null,
        updateUserMsisdnListener: UpdateUserMsisdnListener
    ){
        setAuthorizationToken(jToken)
        // newUserName becomes nAccount and orId becomes oriAc.
        val updateUserMsisdn = UpdateUserMsisdnRequest(oriAc = orId, nAccount = newUserName, merchantId = merchantId , sourceChannel = "Android")

        val requestToJson = AccountServices.gson.toJson(updateUserMsisdn)
        AccountServices.apiClient.send(
            BasketSessionContext.UPDATE_USER_MSISDN,
            null,
            requestToJson
        ) { response, error ->
            if (error != null) updateUserMsisdnListener.onFailed(error) else updateUserMsisdnListener.onSuccess(response)
        }
    }

    /**
     * Checks the OTP locally, then sends it with the client token to the verify endpoint.
     */
    fun verify(
        jToken: String,
        otpCode: MPText,
        verifyListener: VerifyListener,
    ) {
        setAuthorizationToken(jToken)
        val safeToken = AppUtils.clientToken
        // The token check comes first, so an empty client token fails as TokenIsEmpty before the
        // OTP field is even examined.
        val tokenValidate = if (safeToken.isEmpty()) FailureResult(MPError.TokenIsEmpty) else ValidationSuccess()
        if (tokenValidate is FailureResult) {
            Loggable.pushLog(errorMessage(tokenValidate.reason, ""))
            verifyListener.onFailed(ServiceError(tokenValidate.reason, errorMessage(tokenValidate.reason, "")))
            return
        }

        // Two-level check. A type other than OTP or RTA gives WrongEditTextType, and the right
        // type with validate() false gives WrongOtpFormat. For example, an RTA-typed field that
        // passes validate() goes on.
        val mOtpText = if (otpCode.type == MPTextType.OTP || otpCode.type ==
            MPTextType.RTA) {
            if (otpCode.validate()) {
                ValidationSuccess()
            } else {
                FailureResult(MPError.WrongOtpFormat)
            }
        } else FailureResult(MPError.WrongEditTextType)

        if (mOtpText is FailureResult) {
            // This branch logs the raw reason rather than the errorMessage text. The listener
            // still receives the errorMessage text.
            Loggable.pushLog(mOtpText.reason.toString())
            verifyListener.onFailed(ServiceError(mOtpText.reason, errorMessage(mOtpText.reason, "")))
            return
        }

        // A new MasterPassTextHelper reads the code, and the code goes into the request as text,
        // without simpleEncryptRSA.
        val mOtp = MasterPassTextHelper().getText(otpCode)

        // The body holds only the code and the client token. No merchant id is included.
        val mVerify = VerifyRequest(securityCode = mOtp, cToken = safeToken)

        // the verify call carries the stored reference token
        val verifyEndpoint = BasketSessionContext.VERIFY
        verifyEndpoint.auth.token = AppUtils.referenceToken

        // Sent through the validation service with the endpoint configured above. onSuccess
        // receives the response.
        ValidateServices.apiClient.send(
            verifyEndpoint,
            null,
            ValidateServices.gson.toJson(mVerify)
        ) { response, error ->
            if (error != null) verifyListener.onFailed(error) else verifyListener.onSuccess(response)
        }

    }

}
