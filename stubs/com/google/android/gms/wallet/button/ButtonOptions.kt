// Stand-in for Google Pay's button options (see com/google/android/gms/wallet/Wallet.kt).
package com.google.android.gms.wallet.button

class ButtonOptions private constructor(val buttonType: Int, val allowedPaymentMethods: String) {

    class Builder internal constructor() {
        private var buttonType = 0
        private var allowedPaymentMethods = "[]"

        fun setButtonType(buttonType: Int): Builder = apply { this.buttonType = buttonType }

        fun setAllowedPaymentMethods(json: String): Builder = apply { allowedPaymentMethods = json }

        fun build(): ButtonOptions = ButtonOptions(buttonType, allowedPaymentMethods)
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}
