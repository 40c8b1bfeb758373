// Part of the stand-in for the MasterPass Türkiye payment SDK (pseudonymized as com.mirovia), which no
// registry serves; the tree holds only some of its files (MasterPass.kt, view/, cryptology/).
package com.mirovia.turkiye.enums

/** The SDK's errors, as app/support3/CommonUtilsKt.kt#errorMessage describes them. */
enum class MPError {
    FireEventTypeMismatch, FireEventNotRegistered, HttpStatusNotSuccess, ParameterNull,
    ResponseDecodeFailure, Validation3dError, ValidationLoanError, CardNoWrong, CardNoEmpty,
    WrongOtpFormat, TokenIsEmpty, NotMPTextField, CvvInvalid, WrongExpiryDate, WrongEditTextType,
    CheckboxNotSelected, WrongMimeType, DigitalLoanUrlIsEmpty, DigitalLoanIFrameSignatureIsEmpty,
    DigitalLoanReturnUrlIsEmpty, RestrictedMethod, ACCOUNT_NOT_FOUND, ACCOUNT_NOT_LINKED_TO_MERCHANT,
    ThreeDUrlIsEmpty, InSecureTextField, ResponseTypeMismatch,
}
