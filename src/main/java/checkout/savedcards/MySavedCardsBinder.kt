/*
 * Exposes the generated view binding's bind function as a reusable view-to-binding lambda.
 */
package checkout.savedcards

import android.view.View
import com.lcw.feature.checkout.presentation.databinding.FragmentMySavedCardsBinding

object MySavedCardsBinder {

    val BINDER: (view: View) -> FragmentMySavedCardsBinding = FragmentMySavedCardsBinding::bind
}
