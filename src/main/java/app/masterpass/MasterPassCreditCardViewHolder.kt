/*
 * Holds one MasterPass card row for a RecyclerView: the binding's root, cast to
 * MasterPassCreditCardComponentView, is the item view, with callback kept alongside.
 */
package app.masterpass

import androidx.recyclerview.widget.RecyclerView

import com.lcw.feature.checkout.presentation.checkout.component.masterpasscreditcard.MasterPassCreditCardComponentView
import app.view.binding.ReturnComponentBinding

class MasterPassCreditCardViewHolder(
    val binding: ReturnComponentBinding,
    val callback: MasterPassCallback
) : RecyclerView.ViewHolder(binding.root as MasterPassCreditCardComponentView)
