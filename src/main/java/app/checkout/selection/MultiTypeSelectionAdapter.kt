package app.checkout.selection

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemRuleBinding
import app.checkout.adapter3.IbanFieldViewHolder
import app.checkout.adapter3.PatternFieldViewHolder
import app.checkout.adapter3.SelectionFieldViewHolder
import app.checkout.adapter3.ValidatedFieldViewHolder
import app.locale.LocalizedStrings
import checkout.returnoption.validation.ReturnInputValidator
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnoption.GetPageRulesUiModel
import com.lcw.feature.checkout.presentation.view.selection.LcwSelectionComponentView
import com.lcw.uicomponent.edittext.LCWIbanEditText
import com.lcw.uicomponent.edittext.LCWPatternEditText
import com.lcw.uicomponent.edittext.LcwValidateEditText

/**
 * The rows of the new IBAN form (AddNewIbanBottomSheetFragment), one a page rule of the server, by
 * its kind: the IBAN (rule 110, behind its country code), a choice (entry types 2 and 5: a tap
 * hands the rule and its position to [onSelectionClick]), a field with a hint pattern, or a plain
 * field; each is checked by the rule (ReturnInputValidator). The row holders read [state]'s items.
 */
class MultiTypeSelectionAdapter(
    private val strings: LocalizedStrings,
    private val onSelectionClick: (GetPageRulesUiModel, Int) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** The rules shown. */
    class State(@JvmField val items: List<GetPageRulesUiModel>)

    @JvmField
    var state = State(emptyList())

    @SuppressLint("NotifyDataSetChanged")
    fun submit(items: List<GetPageRulesUiModel>) {
        state = State(items)
        notifyDataSetChanged()
    }

    override fun getItemCount() = state.items.size

    override fun getItemViewType(position: Int): Int {
        val rule = state.items[position]
        return when {
            rule.type == 110 -> 4
            rule.entryType == 2 || rule.entryType == 5 -> 8
            rule.hintPattern.isNotEmpty() -> 5
            else -> 9
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val row = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return when (viewType) {
            4 -> LCWIbanEditText(parent.context, null).apply { layoutParams = row }.let { IbanFieldViewHolder(this, ItemRuleBinding(4, it, it)) }
            5 -> LCWPatternEditText(parent.context, null).apply { layoutParams = row }.let { PatternFieldViewHolder(this, ItemRuleBinding(5, it, it)) }
            8 -> SelectionFieldViewHolder(this, ItemRuleBinding.inflateRuleSelection(inflater, parent))
            else -> ValidatedFieldViewHolder(this, ItemRuleBinding.inflateRuleText(inflater, parent))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val rule = state.items[position]
        val validator = ReturnInputValidator(rule, strings)
        when (holder) {
            is IbanFieldViewHolder -> LCWIbanEditText.configure(holder.itemView as LCWIbanEditText, rule.title, rule.placeHolder, rule.countryCode, rule.description, validator)
            is PatternFieldViewHolder -> LCWPatternEditText.configure(holder.itemView as LCWPatternEditText, rule.title, rule.placeHolder, rule.prefix, rule.description, rule.hintPattern, validator)
            is SelectionFieldViewHolder -> with(holder.itemView as LcwSelectionComponentView) {
                configure(rule.title, rule.description, rule.placeHolder, validator)
                setSelectedItem(rule.selected?.name)
                setOnItemClickListener { onSelectionClick(rule, holder.bindingAdapterPosition) }
            }
            is ValidatedFieldViewHolder -> (holder.itemView as LcwValidateEditText).configure(rule.title, rule.placeHolder, rule.maxLength, validator, rule.description)
        }
    }
}
