package flow

import androidx.lifecycle.ViewModel

/** A view model of the payment SDK's module (app.factory.ViewModelAndDiffFactory, kind 16), which builds it with no state. */
class FlowViewModel : ViewModel()
