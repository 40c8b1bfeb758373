package app.checkout.returns

/** What ReturnOptionViewModel.onAction takes: the screen's clicks and its popups' results. */
interface ReturnAction
