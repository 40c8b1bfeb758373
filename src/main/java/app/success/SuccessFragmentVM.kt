package app.success

import ui.header.HeaderViewModel

/** The payment success screen's state: the amount shown, which the screen sets from its arguments. */
class SuccessFragmentVM : HeaderViewModel() {
    var cardPointInfo: Int = 0
}
