/*
 * A single RecyclerView adapter with three list modes, fixed by the constructor used: mode 0 lists
 * player setting labels with a check mark, mode 1 lists installment plans, and mode 2 lists
 * payment methods with a display name and icon. The fields items, data and inflater hold different
 * types in each mode, so onCreateViewHolder, onBindViewHolder and getItemCount repeat the same
 * when(mode) switch and cast each field to match. Selection is kept in selectedPosition and shown
 * during binding. Each bind attaches a click listener that receives this adapter and the row
 * position.
 */
package app.ui.widgets

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.media3.ui.PlayerControlView
import androidx.recyclerview.widget.RecyclerView
import app.oblevia.AmountInfoDto
import app.oblevia.InstallmentPlanViewHolder
import app.oblevia.MultiClickListener
import app.store2.StoreActionLambda
import app.ui.binding.InstallmentPlanItemBinding
import app.ui.binding.PayOptionItemBinding
import com.belrator.android.R
import com.obremex.obremex_sdk.domain.model.PaymentMethod
import listeners.AdapterItemClickListener
import payoptions.PayOptionViewHolder
import java.util.Locale

class PaymentOptionsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Mode 0 comes from the PlayerControlView constructor, 1 from the List and Context
     * constructor, and 2 from the ArrayList and StoreActionLambda constructor. Each when branch
     * treats any value other than 0 or 1 as mode 2.
     */
    val mode: Int
    /**
     * Holds an Array of String in mode 0, a List of AmountInfoDto in mode 1 and an ArrayList of
     * PaymentMethod in mode 2.
     */
    val items: Any
    /**
     * Holds a FloatArray in mode 0, which no method here reads, a Context in mode 1 that supplies
     * the row drawables, and the StoreActionLambda in mode 2.
     */
    val data: Any
    /**
     * Holds the PlayerControlView in mode 0, the owner callback in mode 1, and in mode 2 a
     * LayoutInflater created on first use.
     */
    var inflater: Any?
    var selectedPosition: Int

    /**
     * The owner callback goes into inflater, and no method in this class reads it back.
     */
    constructor(list: List<*>, context: Context, owner: (Any?) -> Unit) {
        mode = 1
        items = list
        data = context
        inflater = owner
        selectedPosition = -1
    }

    constructor(list: ArrayList<*>, receiver: StoreActionLambda) {
        mode = 2
        items = list
        data = receiver
        selectedPosition = -1
        // Starting as null makes the first mode 2 onCreateViewHolder build an inflater from the
        // parent's context.
        inflater = null
    }

    /**
     * Here inflater holds the player's controls (whose speed list this is), not a LayoutInflater, and the first row starts selected.
     */
    constructor(sheet: PlayerControlView, array: Array<String>, values: FloatArray) {
        mode = 0
        inflater = sheet
        items = array
        data = values
        selectedPosition = 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (mode) {
            0 -> {
                // In mode 0 the context comes from the player controls, not from the parent view.
                val context = (inflater as PlayerControlView).context
                val v = LayoutInflater.from(context).inflate(
                    R.layout.exo_styled_sub_settings_list_item, parent, false
                )
                SubSettingViewHolder(v)
            }
            1 -> {
                val obj = DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.obremex_sdk_item_installment_plan,
                    parent,
                    false
                )
                // The cast requires the layout's generated binding to be
                // InstallmentPlanItemBinding.
                InstallmentPlanViewHolder(obj as InstallmentPlanItemBinding)
            }
            else -> {
                // After the first call, every later row reuses the stored inflater.
                var inf = inflater as LayoutInflater?
                if (inf == null) {
                    inf = LayoutInflater.from(parent.context)
                    inflater = inf
                }
                val b = DataBindingUtil.bind<ViewDataBinding>(
                    (inflater as LayoutInflater).inflate(R.layout.obremex_sdk_item_pay_option, parent, false)
                )!!
                PayOptionViewHolder(this, b as PayOptionItemBinding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (mode) {
            0 -> {
                val p: SubSettingViewHolder = holder as SubSettingViewHolder
                val holder = items as Array<*>
                // A position past the label array leaves the text unchanged, so a recycled row
                // keeps its old label.
                if (position < holder.size) {
                    p.textView.setText(holder[position] as String)
                }
                if (position == selectedPosition) {
                    p.itemView.setSelected(true)
                    p.checkView.setVisibility(View.VISIBLE)
                } else {
                    p.itemView.setSelected(false)
                    // INVISIBLE keeps the check mark's space, and unselected rows stay
                    // aligned with the selected one.
                    p.checkView.setVisibility(View.INVISIBLE)
                }
                // Each bind creates a new listener that captures the position at bind time.
                p.itemView.setOnClickListener(PositionClickListener(this, position, 0))
            }
            1 -> {
                val h: InstallmentPlanViewHolder = holder as InstallmentPlanViewHolder
                val holder = data as Context
                val items = items as List<*>
                // The list elements must be AmountInfoDto, or this cast throws.
                val installmentPlans = items[position] as AmountInfoDto

                val binding = h.binding
                val root = binding.root
                val selectBackground = binding.selectBackground
                val radioButton = binding.radioButton

                root.setOnClickListener(MultiClickListener(h, this, installmentPlans, 0))
                // selectedPosition starts at -1 in this mode, so no row shows as checked until
                // something changes it.
                if (selectedPosition == position) {
                    radioButton.isChecked = true
                    selectBackground.background =
                        holder.getDrawable(R.drawable.obremex_sdk_bg_payment_method_item_selected)
                } else {
                    radioButton.isChecked = false
                    selectBackground.background =
                        holder.getDrawable(R.drawable.obremex_sdk_bg_payment_method_item_normal)
                }
                binding.titleText.setText((items[position] as AmountInfoDto).title.toString())
                binding.subtitleText.text = (items[position] as AmountInfoDto).subtitle.toString()
            }
            else -> {
                val h: PayOptionViewHolder = holder as PayOptionViewHolder
                val holder = (items as ArrayList<*>)[position] as PaymentMethod
                val binding = h.binding
                val text = holder.name

                // The check uses the holder's current adapter position, not the bound position. It
                // reads selectedPosition through h.adapter, which onCreateViewHolder set to this
                // adapter.
                if (h.adapter.selectedPosition == h.getAdapterPosition()) {
                    binding.selectedIndicator.setVisibility(View.VISIBLE)
                    binding.selectBackground.background =
                        binding.root.context.getDrawable(R.drawable.obremex_sdk_bg_payment_method_item_selected)
                } else {
                    // GONE, unlike mode 0, so the indicator takes no space when unselected.
                    binding.selectedIndicator.setVisibility(View.GONE)
                    binding.selectBackground.background =
                        binding.root.context.getDrawable(R.drawable.obremex_sdk_bg_payment_method_item_normal)
                }
                // The lowercase with Locale.ROOT keeps matching the same on every device locale.
                // For example, "SymplV2" becomes "symplv2" and shows as "Sympl", while an unlisted
                // name such as "nift" shows its raw text.
                binding.nameText.text = when (text.lowercase(Locale.ROOT)) {
                    "symplv2", "sympl" -> "Sympl"
                    "premium6", "premium" -> "Premium"
                    "easypaisadirect" -> "Easypaisa"
                    "souhoolav3", "souhoola" -> "Souhoola"
                    "tamara" -> "Tamara"
                    "wallet", "e-wallet" -> "Wallet"
                    "google-pay" -> "Google-Pay"
                    "card-installment" -> "Card-Installment"
                    "jazzcash" -> "Jazzcash"
                    "tabby" -> "Tabby"
                    "postpay" -> "Postpay"
                    "valu" -> "ValU"
                    "oblevia" -> "Oblevia"
                    "card" -> "Card"
                    else -> text
                }

                // The icon cases are not the same as the label cases: "google-pay" has no icon
                // case, and "nift" has only an icon case. When no case matches, no image is set
                // and the view keeps whatever image it already had.
                when (text.lowercase(Locale.ROOT)) {
                    "symplv2", "sympl" -> binding.iconView.setImageResource(R.drawable.obremex_sdk_ic_payment_sympl)
                    "premium6", "premium" -> binding.iconView.setImageResource(R.drawable.obremex_sdk_ic_payment_premium)
                    "easypaisadirect" -> binding.iconView.setImageResource(R.drawable.obremex_sdk_ic_payment_easypaisa)
                    "souhoolav3", "souhoola" -> binding.iconView.setImageResource(R.drawable.obremex_sdk_ic_payment_souhoola)
                    "tamara" -> binding.iconView.setImageResource(R.drawable.obremex_sdk_ic_payment_tamara)
                    "wallet", "e-wallet" -> binding.iconView.setImageResource(R.drawable.obremex_sdk_ic_payment_wallet)
                    "card-installment" -> binding.iconView.setImageResource(R.drawable.obremex_sdk_ic_payment_card_installment)
                    "jazzcash" -> binding.iconView.setImageResource(R.drawable.obremex_sdk_ic_payment_jazzcash)
                    "postpay" -> binding.iconView.setImageResource(R.drawable.obremex_sdk_ic_payment_postpay)
                    "nift" -> binding.iconView.setImageResource(R.drawable.obremex_sdk_ic_payment_nift)
                    "valu" -> binding.iconView.setImageResource(R.drawable.obremex_sdk_ic_payment_valu)
                    "oblevia" -> binding.iconView.setImageResource(R.drawable.obremex_sdk_ic_payment_oblevia)
                    "card" -> binding.iconView.setImageResource(R.drawable.obremex_sdk_ic_payment_card)
                    "tabby" -> binding.iconView.setImageResource(R.drawable.obremex_sdk_ic_payment_tabby)
                }

                // Code 3 goes to AdapterItemClickListener together with this adapter, the holder
                // and the position.
                h.itemView.setOnClickListener(AdapterItemClickListener(this, h, position, 3))
            }
        }
        return
    }

    /**
     * The cast must match the collection type set by the constructor for this mode, or it throws.
     */
    override fun getItemCount(): Int {
        return when (mode) {
            0 -> (items as Array<*>).size
            1 -> (items as List<*>).size
            else -> (items as ArrayList<*>).size
        }
    }
}
