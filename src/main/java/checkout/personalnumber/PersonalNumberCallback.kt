package checkout.personalnumber

/**
 * The checkout's personal number row: the row turned on or off, its warning text and its
 * "continue without" box ticked or not.
 */
interface PersonalNumberCallback {
    fun setInstallmentEnabled(status: Boolean)

    fun updateInstallmentWarning(warning: String?)

    fun onPersonalNumberChecked(isChecked: Boolean)
}
