/*
 * Shows address form rules as a RecyclerView list, picking a row kind from each rule's entryType
 * and type and binding the matching custom input view to the rule's fields and current selection.
 * Rows report taps, choices and area-code clicks through an AddressRuleListener, and both the
 * secondary constructor and the top-level factory build that listener around a callback that turns
 * a change into an address event, using entryType 6 to tell radio rows apart. The messages map is
 * shared state that counter rows read when bound, and replacing it rebinds every row. The
 * selection on the radio row decides whether text rows of type 120, 121 and 122 are shown, so each
 * text row bind looks up that radio rule in the current list.
 */
package app.checkout.address4

import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.addressselect.RadioButtonItem
import app.checkout.address.AddressEvent
import app.checkout.address.OnRadioButtonSelected
import app.checkout.address.OnSelectionClick
import app.binding.ItemRuleBinding
import app.diff2.DiffCallback
import app.ui.cards.CardViewHolder
import app.validation.RuleValidator
import app.validation.ValidationModel
import app.view.binding.EmptyItemBinding
import com.lcw.feature.checkout.domain.model.address.AddressRuleUiModel
import com.lcw.feature.checkout.presentation.view.selection.LcwRadioButtonComponentView
import com.lcw.feature.checkout.presentation.view.selection.LcwSelectionComponentView
import com.lcw.uicomponent.edittext.LcwCounterEditText
import com.lcw.uicomponent.edittext.LcwPhoneEditText
import com.lcw.uicomponent.edittext.LcwValidateEditText
import com.lcw.widget.LcwRecyclerView
import com.belrator.android.R

/**
 * Submitted lists are diffed by treating two rules as the same row when their ids match, and as
 * unchanged only when they are equal by ==, so a changed selection rebinds just that row.
 */
class AddressRuleAdapter(private val listener: AddressRuleListener, var messages: Map<Int, String>?) : ListAdapter<AddressRuleUiModel, RecyclerView.ViewHolder>(
    DiffCallback<AddressRuleUiModel>(
        { oldItem, newItem -> oldItem.id == newItem.id },
        { oldItem, newItem -> oldItem == newItem }
    )
) {

    /**
     * The order address form's form: a row's change goes to the view model as an event (a radio
     * row's choice as OnRadioButtonSelected, any other row's tap as OnSelectionClick), and the
     * string map is keyed by string resource id.
     */
    constructor(interactionListener: (AddressEvent) -> Unit, stringKeyUseCase: Map<Int, String>) : this(
        object : AddressRuleListener {
            // entryType 6 is the same value getItemViewType sends to the radio row, so radio rows
            // and all other rows are told apart here the same way.
            override fun onItemChanged(address: AddressRuleUiModel, i: Int) = interactionListener(
                if (address.entryType == 6) OnRadioButtonSelected(address, i) else OnSelectionClick(address, i)
            )

            // Removals are ignored by this listener.
            override fun onItemRemoved(i: Int) {}
        },
        stringKeyUseCase
    )

    /** A later string map (the form's country state) redraws the rows with it. */
    fun updateStringKeys(stringKeys: Map<Int, String>) {
        // The map is replaced before the rebind is requested, so every bind that follows reads the
        // new strings.
        messages = stringKeys
        // Every row is rebound without changing the list; on an empty list itemCount is 0 and
        // nothing happens.
        notifyItemRangeChanged(0, itemCount)
    }

    // Moves focus to the first input field after startPosition
    fun focusInvalidField(recyclerView: LcwRecyclerView, startPosition: Int) {
        // Only rows after startPosition are checked; with startPosition 2 and itemCount 5,
        // positions 3 and 4 are tried. A position with no attached view holder gives null and is
        // skipped.
        for (i in startPosition + 1 until itemCount) {
            val v = recyclerView.findViewHolderForAdapterPosition(i)

            // Radio rows and empty cards are never targets, because only these four holder kinds
            // pass the inner check.
            if (v is ValidatableField) {
                if (v is ValidateTextViewHolder || v is CounterTextViewHolder || v is PhoneViewHolder || v is SelectionViewHolder) {
                    if (v is ValidateTextViewHolder) {
                        (v.binding.extraView as LcwValidateEditText).requestFocus()
                    } else if (v is CounterTextViewHolder) {
                        (v.binding.extraView as LcwCounterEditText).requestFocus()
                    } else if (v is PhoneViewHolder) {
                        (v.binding.extraView as LcwPhoneEditText).requestFocus()
                    } else if (v is SelectionViewHolder) {
                        // A selection row is not focused; it is reported as changed, which both
                        // listeners turn into a selection click event.
                        listener.onItemChanged(currentList[i], i)
                    }
                    // The loop stops at the first matching row, so at most one field gets focus or
                    // an event.
                    break
                }
            }
        }
    }

    // View types: 0 text, 1 selection, 2 counter text, 3 phone, 6 radio, -1 empty
    override fun getItemViewType(position: Int): Int {
        // For example, entryType 1 with type 105 gives 2 (counter), with 104 gives 3 (phone), and
        // with any other type gives 0; entryType 2 or 5 gives 1; any unlisted entryType gives -1.
        return when (getItem(position).entryType) {
            1 -> when (getItem(position).type) {
                105 -> 2
                104 -> 3
                else -> 0
            }
            2,
            5 -> 1
            6 -> 6
            else -> -1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        val list = currentList
        // The first rule with entryType 6 is the save-address radio row; no such row, or no
        // selection on it, makes the check below false.
        val item1 = list.find { it.entryType == 6 }
        // The scan runs on every bind of any row, so each bind costs a pass over the whole list.
        val isSaveAddressChecked = item1?.selected?.addressEntityTypeId == 221L
        when (holder) {
            is ValidateTextViewHolder -> {
                val ruleValidator = RuleValidator(item, 1)
                val view = holder.binding.extraView as LcwValidateEditText

                view.configure(
                    text = item.title,
                    hint = item.placeHolder,
                    maxLength = item.maxLength,
                    ruleValidator = ruleValidator,
                    description = item.description
                )

                // A null or unrecognised keyboardType falls back to plain text input.
                val inputType = when(item.keyboardType){
                    "numberPad" -> InputType.TYPE_CLASS_NUMBER
                    "phonePad" -> InputType.TYPE_CLASS_PHONE
                    else -> InputType.TYPE_CLASS_TEXT
                }
                view.setInputType(inputType)

                // Holders are recycled, so with no selection the text and error are cleared to
                // keep a previous row's values from showing.
                val name = item.selected?.name
                if(name != null){
                    view.text = name
                } else {
                    view.text = ""
                    view.clearError()
                }

                // Rows of type 120, 121 and 122 appear only when the save-address option with id
                // 221 is chosen. When hidden they get GONE and 0×0 layout params so they take no
                // space. The margin set after this branch is 0 for hidden rows and 16 for shown
                // ones.
                if(setOf(120, 121, 122).contains(item.type)) {
                    if(isSaveAddressChecked){
                        holder.itemView.visibility = View.VISIBLE
                        holder.itemView.layoutParams = RecyclerView.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    } else {
                        holder.itemView.visibility = View.GONE
                        holder.itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
                    }

                } else {
                    // Visibility and size are set again here because a recycled holder may have
                    // been hidden for one of the conditional types.
                    holder.itemView.visibility = View.VISIBLE
                    holder.itemView.layoutParams = RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }

                (holder.itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = if (holder.itemView.visibility == View.GONE) 0 else 16

            }
            is SelectionViewHolder -> {
                val ruleValidator = RuleValidator(item, 1)
                val view = holder.binding.extraView as LcwSelectionComponentView
                view.configure(item.title, item.description, item.placeHolder, ruleValidator)
                // The position is read when the click happens, not at bind time, so a moved row
                // reports where it is now. The item itself is the one captured at bind.
                view.setOnItemClickListener { listener.onItemChanged(item, holder.getAdapterPosition()) }
                view.setSelectedItem(item.selected?.name)
            }
            is CounterTextViewHolder -> {
                val ruleValidator = RuleValidator(item, 1)
                val view = holder.binding.extraView as LcwCounterEditText
                // Counter rows are the only rows given the shared messages map.
                view.configure(item.title, item.placeHolder, item.maxLength, ruleValidator, holder.adapter.messages)
                view.setContentDescription(item.title)

                val name = item.selected?.name
                if(name != null){
                    view.text = name
                } else {
                    // As with text rows, an empty selection resets the recycled view.
                    view.reset()
                }
            }
            is PhoneViewHolder -> {
                val adapter = holder.adapter
                val view = holder.binding.extraView as LcwPhoneEditText
                // Phone rows build their validation straight from the rule's length, regex and
                // error fields instead of a RuleValidator.
                val validation = ValidationModel(item.isRequired, item.minLength, item.maxLength, item.regex, item.requiredError, item.minLengthError, item.maxLengthError, item.regexError)
                view.configure(item.prefix, item.title, item.description, item.hintPattern, item.geoBlocking, validation, null, item.title)
                val name = item.selected?.name
                if (name != null) {
                    view.setPhoneNumber(name)
                } else {
                    view.setPhoneNumber("")
                    view.clearError()
                }
                // An area-code tap goes through the same listener path as a selection row's tap.
                view.setOnAreaCodeClickListener { adapter.listener.onItemChanged(item, holder.getAdapterPosition()) }
                // Done or Next hands focus on from this row's position. Both return true to
                // consume the action, even if the parent is not an LcwRecyclerView; any other
                // action returns false so default handling goes on.
                view.setOnEditorActionListener { _, actionId, _ ->
                    if ((actionId == EditorInfo.IME_ACTION_DONE) || (actionId == EditorInfo.IME_ACTION_NEXT)) {
                        (holder.itemView.parent as? LcwRecyclerView)?.let { adapter.focusInvalidField(it, holder.getAdapterPosition()) }
                        true
                    } else {
                        false
                    }
                }
            }

            is RadioViewHolder -> {

                val title = item.title
                val options = item.radioOptions

                // Every option starts unchecked; the checked flag is set only in the list
                // submitted below.
                val radioButtonLists = options.map {
                    RadioButtonItem(it.id, it.title, false)
                }

                // The stored addressEntityTypeId (221L gives 221) wins. Without one, the first
                // option's id is used, and an empty option list leaves null.
                val itemSelectedId = item.selected?.addressEntityTypeId?.toInt()
                    ?: radioButtonLists.firstOrNull()?.id


                val view = holder.binding.extraView as LcwRadioButtonComponentView
                view.contentDescription = title
                view.setTitle(title)
                // If no option id matches, option is null and no item is checked.
                view.option = radioButtonLists.firstOrNull { itemSelectedId != null && it.id == itemSelectedId }
                view.adapter.submitList(radioButtonLists.map { RadioButtonItem.withChecked(it, itemSelectedId != null && it.id == itemSelectedId) })
                // Any state change reports the whole radio rule; the listeners turn it into
                // OnRadioButtonSelected.
                view.setOnRadioButtonStateChangeListener { listener.onItemChanged(item, holder.adapterPosition) }
            }
        }
    }

    // View types 2, 3 and 6 inflate layouts whose root is the custom view itself, so that root is
    // cast and used as both fields of the binding.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val inflater = LayoutInflater.from(parent.context)

        when (viewType) {
            0 -> {
                val binding = ItemRuleBinding.inflateRuleText(inflater, parent)
                return ValidateTextViewHolder(this, binding)
            }
            1 -> {
                val binding = ItemRuleBinding.inflateRuleSelection(inflater, parent)
                return SelectionViewHolder(this, binding)
            }
            2 -> {
                val view = inflater.inflate(R.layout.item_rule_detail_text, parent, false)
                    ?: throw NullPointerException("rootView")
                val text = view as LcwCounterEditText
                val binding = ItemRuleBinding(3, text, text)
                return CounterTextViewHolder(this, binding)
            }
            3 -> {
                val view = inflater.inflate(R.layout.item_rule_phone, parent, false)
                    ?: throw NullPointerException("rootView")
                val text = view as LcwPhoneEditText
                val binding = ItemRuleBinding(6, text, text)
                return PhoneViewHolder(this, binding)
            }
            6 -> {
                val view = inflater.inflate(R.layout.item_rule_radio_button, parent, false)
                    ?: throw NullPointerException("rootView")
                val radioView = view as LcwRadioButtonComponentView
                val binding = ItemRuleBinding(7, radioView, radioView)
                return RadioViewHolder(this, binding)
            }
        }

        // Type -1, and any other unlisted type, gets an empty card that no branch of
        // onBindViewHolder matches, so it is never bound.
        val binding = EmptyItemBinding.inflate(inflater, parent)
        return CardViewHolder(binding.root)
    }
}

/**
 * The add-address sheet's form (AddAddressFragment): a changed row hands its position to
 * [onItemChanged], which clears the focus of the other rows, and goes to the form's view model as
 * an event ([onEvent]: a radio row's choice as OnRadioButtonSelected, a selection row's tap as
 * OnSelectionClick, which opens its entries); the string map is keyed by string resource id.
 */
fun AddressRuleAdapter(
    onItemChanged: (Int) -> Unit,
    messages: Map<Int, String>?,
    onEvent: (checkout.address2.AddressEvent) -> Unit = {},
) = AddressRuleAdapter(
    object : AddressRuleListener {
        // The position callback runs before the event is sent, so the other rows lose focus before
        // the view model handles the change.
        override fun onItemChanged(address: AddressRuleUiModel, i: Int) {
            onItemChanged(i)
            // Selection clicks also carry the rule's title alongside the rule and position.
            onEvent(
                if (address.entryType == 6) checkout.address2.OnRadioButtonSelected(address, i)
                else checkout.address2.OnSelectionClick(address, i, address.title)
            )
        }

        // Removals are ignored here too.
        override fun onItemRemoved(i: Int) {}
    },
    messages
)
