package ui.header

import app.ui.base.OmanNetOtpViewModelBase

abstract class HeaderViewModel : OmanNetOtpViewModelBase() {
    /**
     * Reading this before BaseSdkFragment.onCreate assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var headerData: HeaderData

    /** The header under the name the Souhoola code screen sets it by. */
    var header: HeaderData
        get() = headerData
        set(value) {
            headerData = value
        }
}
