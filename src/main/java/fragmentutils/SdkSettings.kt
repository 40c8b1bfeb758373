package fragmentutils

/** The payment SDK's card form settings: whether the save-card box shows and starts ticked. */
object SdkSettings {
    var showSaveCard: Boolean = true
    var saveCardChecked: Boolean = false
}
