package checkout.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.view.binding.OrderItemBinding
import com.belrator.android.R
import com.lcw.feature.checkout.domain.model.help.ContactInfoUiModel
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwTextView

/**
 * The contact information screen's addresses (item_contact_info, OrderItemBinding type 12): each
 * row shows its title, subtitle, description, phone numbers and e-mails. The location icon runs
 * [callback] with the row's location, a phone number [phoneCallback] and an e-mail [mailCallback].
 */
class ContactInfoActions(
    @JvmField val callback: (Any?) -> Unit,
    private val mailCallback: (Any?) -> Unit,
    private val phoneCallback: (Any?) -> Unit,
) : RecyclerView.Adapter<ContactInfoViewHolder>() {

    private var items: List<ContactInfoUiModel> = emptyList()

    @SuppressLint("NotifyDataSetChanged")
    fun submitItems(items: List<ContactInfoUiModel>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactInfoViewHolder {
        val root = LayoutInflater.from(parent.context).inflate(R.layout.item_contact_info, parent, false) as LcwConstraintLayout
        return ContactInfoViewHolder(
            this,
            OrderItemBinding(
                root,
                root.findViewById<LcwImageView>(R.id.ivContactLocation),
                root.findViewById<LcwTextView>(R.id.tvContactTitle),
                root.findViewById<LcwTextView>(R.id.tvContactSubtitle),
                root.findViewById<LcwTextView>(R.id.tvContactDescription),
                root.findViewById<LcwTextView>(R.id.tvContactPhones),
                root.findViewById<LcwTextView>(R.id.tvContactMails),
            )
        )
    }

    override fun onBindViewHolder(holder: ContactInfoViewHolder, position: Int) {
        val model = items[position]
        // Type 12 keeps the texts in the order they were passed: title, subtitle, description,
        // phones, e-mails.
        val binding = holder.binding
        (binding.selectIconView as LcwTextView).text = model.title
        (binding.dateAreaView as LcwTextView).text = model.subtitle
        (binding.shippingTimeView as LcwTextView).text = model.description
        (binding.shippingTimeTitleView as LcwTextView).text = model.phoneNumberList.joinToString("\n")
        (binding.titleView as LcwTextView).text = model.emailList.joinToString("\n")
        binding.descriptionView.setOnClickListener { ContactInfoClickAction(this, model, 0).invoke() }
        binding.shippingTimeTitleView.setOnClickListener { model.phoneNumberList.firstOrNull()?.let(phoneCallback) }
        binding.titleView.setOnClickListener { model.emailList.firstOrNull()?.let(mailCallback) }
    }
}
