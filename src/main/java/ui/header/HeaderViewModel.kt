package ui.header

import app.ui.base.OmanNetOtpViewModelBase

abstract class HeaderViewModel : OmanNetOtpViewModelBase() {
    /**
     * Reading this before BaseSdkFragment.onCreate assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var headerData: HeaderData
}
