package checkout.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.view.binding.ProductImageTextBinding
import com.belrator.android.R
import com.lcw.feature.checkout.domain.model.help.ContactInformationSocialMediaUiModel

/**
 * The contact information screen's social media links (item_contact_social_media): each shows
 * its icon and name, and a tap runs [callback] with its URL.
 */
class DeliveryAddressHost(
    private val callback: (Any?) -> Unit,
) : RecyclerView.Adapter<DeliveryAddressViewHolder>() {

    private var items: List<ContactInformationSocialMediaUiModel> = emptyList()

    @SuppressLint("NotifyDataSetChanged")
    fun submitItems(items: List<ContactInformationSocialMediaUiModel>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = DeliveryAddressViewHolder(
        this,
        ProductImageTextBinding.bind(
            LayoutInflater.from(parent.context).inflate(R.layout.item_contact_social_media, parent, false)
        )
    )

    override fun onBindViewHolder(holder: DeliveryAddressViewHolder, position: Int) {
        val model = items[position]
        holder.binding.image.setImageResource(model.socialMediaIcon)
        holder.binding.text.text = model.socialMediaName
        holder.binding.getRoot().setOnClickListener { callback(model.socialMediaUrl) }
    }
}
