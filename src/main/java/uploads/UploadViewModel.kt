package uploads

import app.action.ShippingArgs
import ui.loading.LoadingViewModel

/**
 * The return photo upload's view model as SwitchAction's kind 3 reads it: the return photo
 * repository it uploads through.
 */
class UploadViewModel(val repository: ShippingArgs) : LoadingViewModel()
