/*
 * Binds an inflated view to the fragment's generated binding class.
 */
package app.creditcard.webview

import android.view.View
import app.view.binding.FragmentCreditCardWebViewBinding

val binder: (View) -> FragmentCreditCardWebViewBinding = FragmentCreditCardWebViewBinding::bind
