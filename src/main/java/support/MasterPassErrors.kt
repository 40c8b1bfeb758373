package support

import com.mirovia.turkiye.enums.MPError

/**
 * Maps every handled MPError to a message. Some of them embed errorDesc, and some return it
 * unchanged. Any value not listed throws NoWhenBranchMatchedException.
 */
fun errorMessage(errorType: MPError?, errorDesc: String): String {
    when(errorType){
        MPError.FireEventTypeMismatch -> return "Occurred events type cannot match"
        MPError.FireEventNotRegistered -> return "Occurred event is not registered"
        else -> {}
    }

    when(errorType){
        MPError.HttpStatusNotSuccess -> return "Http status not returned 200..299 Error: $errorDesc"
        MPError.ParameterNull -> return "Needed parameter is null. $errorDesc"
        MPError.ResponseDecodeFailure -> return errorDesc
        MPError.Validation3dError -> return errorDesc
        MPError.ValidationLoanError -> return errorDesc
        MPError.CardNoWrong -> return "Card number is wrong."
        MPError.CardNoEmpty -> return "Card number is empty."
        MPError.WrongOtpFormat -> return "OTP format is wrong"
        MPError.TokenIsEmpty -> return "Flow Token is empty."
        MPError.NotMPTextField -> return "Expecting MPText type, other types are unacceptable"
        MPError.CvvInvalid -> return "Cvv invalid."
        MPError.WrongExpiryDate -> return "Expiry date is wrong."
        MPError.WrongEditTextType -> return "MPText type must $errorDesc enum"
        MPError.CheckboxNotSelected -> return "Terms and condition is not selected, Masterpass can not save the card."
        MPError.WrongMimeType -> return "Wrong mime or http header type for api call, mime type is not application/json"
        MPError.DigitalLoanUrlIsEmpty -> return "Digital loan url is empty"
        MPError.DigitalLoanIFrameSignatureIsEmpty -> return "Digital loan IFrame signature is empty"
        MPError.DigitalLoanReturnUrlIsEmpty -> return "Digital loan return url is empty"
        MPError.RestrictedMethod -> return "Restricted Method: $errorDesc Cannot use this method"
        MPError.ACCOUNT_NOT_FOUND -> return "Account not found with current accountKey"
        MPError.ACCOUNT_NOT_LINKED_TO_MERCHANT -> return "Account not linked to merchant: $errorDesc"
        MPError.ThreeDUrlIsEmpty -> return "3D Url is empty"
        MPError.InSecureTextField -> return "TextFields -`isContentReadable` parameter cannot be true, Masterpass cannot use."
        MPError.ResponseTypeMismatch -> return "Response type is mismatch"
        else -> throw NoWhenBranchMatchedException()
    }
}
