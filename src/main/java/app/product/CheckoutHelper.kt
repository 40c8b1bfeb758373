package app.product

import android.text.SpannableStringBuilder
import app.callbacks2.HeightDto
import app.extensions.orFalse
import app.factories.Creator
import app.logging.LoggingSettings
import app.parcel.creators.AppContextHolder
import app.parcel.creators.LoggingBehavior
import app.results.ResultHandler
import app.support.TokenService
import app.support.TokenServiceProvider
import checkout.creditcard2.PayuCreateTokenResponse
import com.lcw.feature.checkout.domain.model.address.LocationEntityUiModel
import com.lcw.feature.checkout.domain.model.checkout.creditcard.CreatePayuTokenUiModel
import com.lcw.feature.checkout.domain.model.fenrilix.FenriLixUiModel
import com.lcw.feature.checkout.presentation.checkout.model.PaymentTypeWarningUiModel

class CheckoutHelper() : ResultHandler, Creator {
	/**
	 * The kind argument is ignored, so every instance behaves the same.
	 */
	constructor(kind: Int) : this()
	
	override fun create(params: HeightDto): Any {
		// The token service is resolved from params and wrapped in a provider.
		val tokenService = params.resolve(TokenService::class.java)
		return TokenServiceProvider(tokenService)
	}
	
	@Synchronized
	fun invalidateAccessToken(accessToken: String) {
		// The shared lock is only taken and released; nothing runs under it.
		synchronized(AppContextHolder.lock) {}
		// This lock is reentrant here, because @Synchronized already holds it.
		synchronized(this) {
			// The token stays as a key; only its value is replaced with a marker.
			LoggingSettings.tokens[accessToken] = "ACCESS_TOKEN_REMOVED"
		}
	}
	
	override fun onResult(result: Any) { }
	
	companion object {
		@JvmStatic
		fun logMessage(behavior: LoggingBehavior?, tag: String, string: String) {
			logDebug(behavior, tag, string)
		}
		
		@JvmStatic
		fun logWithArgs(behavior: LoggingBehavior?, tag: String, message: String?, vararg args: Any?) {
			// All arguments are ignored; only the shared lock is briefly taken.
			synchronized(AppContextHolder.lock) {}
		}
		
		@JvmStatic
		fun logDebug(behavior: LoggingBehavior?, tag: String, string: String) {
			synchronized(AppContextHolder.lock) {}
		}
		
		@JvmStatic
		fun toPayuTokenModel(token: PayuCreateTokenResponse?): CreatePayuTokenUiModel = CreatePayuTokenUiModel(
			token?.token ?: "",
			token?.created ?: "",
			token?.passLuhnValidation.orFalse(),
			token?.tokenType ?: "",
			token?.type ?: "",
			token?.state ?: "",
			token?.binNumber ?: "",
			token?.vendor ?: "",
			token?.cardType ?: "",
			token?.issuer ?: "",
			token?.level ?: "",
			token?.countryCode ?: "",
			token?.holderName ?: "",
			token?.expirationDate ?: "",
			token?.last4Digits ?: "",
			token?.encryptedCvv ?: ""
		)
		
		@JvmStatic
		fun toLocationModels(countries: List<FenriLixUiModel>): ArrayList<LocationEntityUiModel> {
			// Sized to the input; there is one entry per country and the order is kept.
			val arrayList = ArrayList<LocationEntityUiModel>(countries.size)
			val iterator = countries.iterator()
			
			while (iterator.hasNext()) {
				val location = iterator.next()
				val arrayListItem = LocationEntityUiModel(
					addressEntityId = location.countryId,
					name = location.formattedPhoneAreaCode
				)
				arrayList.add(arrayListItem)
			}
			
			return arrayList
		}
		
		@JvmStatic
		fun buildWireWarning(
			list: List<String>,
			wireDescTitle: String,
			wireTotalText: String,
			isWireTransfer: Boolean,
			cashOnDeliveryPrice: String,
			isCashOnDelivery: Boolean,
		): PaymentTypeWarningUiModel {
			// A non-empty title adds a bullet prefix to every line.
			val isNotEmpty = wireDescTitle.length > 0
			
			val builder = SpannableStringBuilder()
			for (str2 in list) {
				// Collapse whitespace runs into single spaces
				var replaced = "\\s+".toRegex().replace(str2, " ")
				if (replaced.contains("{0}")) {
					// Every {0} is replaced, so "Pay {0} now" with "9.99" becomes "Pay 9.99 now".
					replaced = replaced.replace("{0}", cashOnDeliveryPrice)
				}
				
				if (isNotEmpty) {
					builder.append("• ").append(replaced).append("\n")
					continue
				}
				builder.append(replaced).append("\n")
			}
			
			val string2 = builder.toString()
			// Trim removes the final newline. The fourth argument is always true.
			return PaymentTypeWarningUiModel(wireDescTitle, string2.trim(), wireTotalText, true, isWireTransfer, isCashOnDelivery)
		}
	}
}
