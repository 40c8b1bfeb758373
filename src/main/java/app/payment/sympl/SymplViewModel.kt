package app.payment.sympl

import ui.header.HeaderViewModel

/**
 * The Sympl screen's state: the header and the payment's amount and currency, which its binding
 * shows (all kept by the SDK's header base).
 */
class SymplViewModel : HeaderViewModel()
