/*
 * Keeps a return component binding and a contact-customer callback together with the list row view
 * built from that binding.
 */
package app.contactcustomer

import androidx.recyclerview.widget.RecyclerView
import app.view.binding.ReturnComponentBinding
import com.lcw.feature.checkout.presentation.orderconfirmation.component.contactcustomer.ContactCustomerComponentView

/**
 * The cast throws a ClassCastException during construction unless the binding's root view is a
 * ContactCustomerComponentView.
 */
internal class ContactCustomerViewHolder(
     val binding: ReturnComponentBinding,
     val contactCustomerCallBack: ContactCustomerCallBack
) : RecyclerView.ViewHolder(binding.root as ContactCustomerComponentView)
