package orderdetail.ui

import ui.loading.LoadingViewModel

/** The order detail screen's view model (the loading state its base shows). */
class OrderDetailViewModel : LoadingViewModel()
