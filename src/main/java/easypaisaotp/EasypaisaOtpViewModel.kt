package easypaisaotp

import androidx.lifecycle.ViewModel
import repository.EasypaisaRepository

/** A view model of the payment SDK's module (app.factory.ViewModelAndDiffFactory, kind 2), over the EasyPaisa repository. */
class EasypaisaOtpViewModel(val repository: EasypaisaRepository) : ViewModel()
