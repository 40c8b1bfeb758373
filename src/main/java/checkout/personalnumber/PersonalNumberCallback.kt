package checkout.personalnumber

/** The checkout's personal number row: the row turned on or off and its warning text. */
interface PersonalNumberCallback {
    fun setInstallmentEnabled(status: Boolean)

    fun updateInstallmentWarning(warning: String?)
}
