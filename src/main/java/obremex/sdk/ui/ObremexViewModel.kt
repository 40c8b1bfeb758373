package obremex.sdk.ui

import androidx.lifecycle.ViewModel

/** The payment SDK's view model that its Koin module builds (definition 27) and its activity resolves. */
class ObremexViewModel : ViewModel()
