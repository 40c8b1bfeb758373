package app.imagesource

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import ui.loading.LoadingViewModel

/** The view model of the image source sheet (camera or gallery), which its base asks for. */
@HiltViewModel
class ImageSourceViewModel @Inject constructor() : LoadingViewModel()
