package app.payment.easypaisa

import ui.header.HeaderViewModel

/** The Easypaisa screen's view model: the header and the messages the screen shows (its base's). */
class EasyPaisaViewModel : HeaderViewModel()
