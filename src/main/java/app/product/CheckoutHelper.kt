/*
 * Gathers small checkout helpers in one class that also serves as a Firebase component factory and
 * a result handler. The factory side takes the TokenService out of the component container and
 * wraps it in a TokenServiceProvider. The instance helpers turn contact form state and country
 * lists into request and UI models. The companion's static helpers log through the Facebook SDK
 * Logger only when a logging behaviour is given, convert a PayU token response into a UI model and
 * format payment warning text.
 */
package app.product

import android.text.SpannableStringBuilder
import app.results.ResultHandler
import app.support.TokenService
import app.support.TokenServiceProvider
import checkout.creditcard2.PayuCreateTokenResponse
import com.facebook.LoggingBehavior
import com.facebook.internal.Logger
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.lcw.feature.checkout.domain.model.contactform.ContactFormSubjectUiModel
import contactform.ContactFormSubmission
import contactform.ContactFormUiState
import contactform2.ContactMessageRequest
import extensions.orFalse
import com.lcw.feature.checkout.domain.model.address.LocationEntityUiModel
import com.lcw.feature.checkout.domain.model.checkout.creditcard.CreatePayuTokenUiModel
import com.lcw.feature.checkout.domain.model.fenrilix.FenriLixUiModel
import com.lcw.feature.checkout.presentation.checkout.model.PaymentTypeWarningUiModel

class CheckoutHelper() : ResultHandler, ComponentFactory<Any> {
	/**
	 * The kind argument is not stored, so every instance behaves the same.
	 */
	constructor(kind: Int) : this()
	
	/**
	 * The Firebase component runtime calls this with its container of registered components, and
	 * each call returns a new provider.
	 */
	override fun create(params: ComponentContainer): Any {
		val tokenService = params.get(TokenService::class.java)
		return TokenServiceProvider(tokenService)
	}
	
	/** The Facebook SDK's log shows the token as a marker from now on. */
	fun invalidateAccessToken(accessToken: String) {
		Logger.registerStringToReplace(accessToken, "ACCESS_TOKEN_REMOVED")
	}

	/**
	 * The contact form's own topics, for when the server gives none: the app ships none, so the
	 * topic level is left without choices.
	 */
	fun getSubjectList(): ArrayList<ContactFormSubjectUiModel> = arrayListOf()

	/** The form's entries with the codes and names of the topic, topic type and sub topic chosen. */
	fun enrichSubjectCodes(submission: ContactFormSubmission, state: ContactFormUiState) = ContactMessageRequest(
		messageText = submission.message,
		topicSubjectId = state.topic.subjectId,
		topicSubjectText = state.topic.subject,
		caseTypesSubjectId = state.topicType.subjectId,
		caseTypesSubjectText = state.topicType.subject,
		subTopicSubjectId = state.subTopic.subjectId,
		subTopicSubjectText = state.subTopic.subject,
		orderNumber = submission.orderNumber,
		email = submission.email,
		phoneNumber = submission.phone,
		firstName = submission.name,
		lastName = submission.surname,
	)

	/**
	 * Keeps the input order, and an empty input gives an empty list; the list is sized up front to
	 * the country count. Each entry takes the country id as its id and the formatted phone area
	 * code as its name.
	 */
	fun toLocationModels(countries: List<FenriLixUiModel>): ArrayList<LocationEntityUiModel> {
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
	
	override fun onResult(result: Any) { }
	
	companion object {
		@JvmStatic
		fun logMessage(behavior: LoggingBehavior?, tag: String, string: String) {
			logDebug(behavior, tag, string)
		}
		
		@JvmStatic
		fun logWithArgs(behavior: LoggingBehavior?, tag: String, message: String?, vararg args: Any?) {
			// Formats and logs only when both behaviour and message are present, otherwise nothing
			// is logged. For example, message "%d items" with argument 3 logs "3 items"; arguments
			// that don't match the pattern make String.format throw.
			if (behavior != null && message != null) Logger.log(behavior, tag, String.format(message, *args))
		}
		
		@JvmStatic
		fun logDebug(behavior: LoggingBehavior?, tag: String, string: String) {
			// A null behaviour means the line is dropped.
			if (behavior != null) Logger.log(behavior, tag, string)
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
		fun buildWireWarning(
			list: List<String>,
			wireDescTitle: String,
			wireTotalText: String,
			isWireTransfer: Boolean,
			cashOnDeliveryPrice: String,
			isCashOnDelivery: Boolean,
		): PaymentTypeWarningUiModel {
			// A non-empty title switches every line to bullet form.
			val isNotEmpty = wireDescTitle.length > 0
			
			val builder = SpannableStringBuilder()
			for (str2 in list) {
				// Collapse whitespace runs into single spaces
				var replaced = "\\s+".toRegex().replace(str2, " ")
				// Every {0} in the entry becomes the cash-on-delivery price. For example, with
				// price 9.99 and a non-empty title, the entry "Pay  {0}\n now" becomes "• Pay 9.99
				// now".
				if (replaced.contains("{0}")) {
					replaced = replaced.replace("{0}", cashOnDeliveryPrice)
				}
				
				if (isNotEmpty) {
					builder.append("• ").append(replaced).append("\n")
					continue
				}
				builder.append(replaced).append("\n")
			}
			
			// The trim also removes a leading space from the first entry when no bullet precedes
			// it.
			val string2 = builder.toString()
			// Trim removes the final newline. isWireDesc is always true.
			return PaymentTypeWarningUiModel(wireDescTitle, string2.trim(), true, wireTotalText, isWireTransfer, isCashOnDelivery)
		}
	}
}
