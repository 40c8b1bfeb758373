package checkout.phonenumber

/** Which of the two numbers the user picked in PhoneNumberBottomSheet. */
sealed interface PhoneCallBack {
    data object FirstPhoneCallBack : PhoneCallBack
    data object SecondPhoneCallBack : PhoneCallBack
}
