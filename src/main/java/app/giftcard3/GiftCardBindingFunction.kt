/*
 * Exposes the binding's bind reference as a plain View-to-binding function.
 */
package app.giftcard3

import android.view.View
import app.view.binding.FragmentMyGiftCardBinding

val BINDER: (View) -> FragmentMyGiftCardBinding = FragmentMyGiftCardBinding::bind
