package fail

import app.ui.base.OmanNetOtpViewModelBase

/**
 * The payment SDK's fail screen: the failure's text and how many retries are left (the retry
 * button shows while one is).
 */
class FailResultViewModel : OmanNetOtpViewModelBase() {
    var errorMessage: String? = null
    var retryCount: Int = 1
    var failScreenResultType: Int = 1

    /** The failure's text under the name the screen's binding reads it by. */
    val message: String?
        get() = errorMessage
}
