package com.obremex.obremex_sdk.ui.payment_methods.eg.wallet

import app.wallet.WalletStateCollector
import kotlinx.coroutines.CoroutineScope

/** The wallet screen's collectors as it runs them: its state, and its view model's events. */
internal fun WalletFragment.collectWalletAction(): suspend CoroutineScope.() -> Unit =
    { WalletStateCollector(this@collectWalletAction).collectFirst() }

internal fun WalletFragment.collectViewAction(): suspend CoroutineScope.() -> Unit =
    { WalletStateCollector(this@collectViewAction).collectSecond() }
