package app.adapter

import androidx.recyclerview.widget.RecyclerView
import app.view.binding.CommunicationInfoItemBinding
import bindings.ItemCombineProductsBinding
import bindings.ItemCreditCardInfoBinding
import bindings.ItemOrderPaymentMethodBinding
import bindings.ItemProductColorBinding
import bindings.ItemSearchWithBinding

// The rows of MultiTypeAdapter, one per item kind; each keeps its adapter, whose callback its taps reach.

class SearchWithHolder(val adapterBase: MultiTypeAdapter, val binding: ItemSearchWithBinding) :
    RecyclerView.ViewHolder(binding.root)

class TitleHolder(val adapterBase: MultiTypeAdapter, val binding: CommunicationInfoItemBinding) :
    RecyclerView.ViewHolder(binding.root)

class SubtitleHolder(val adapterBase: MultiTypeAdapter, val binding: CommunicationInfoItemBinding) :
    RecyclerView.ViewHolder(binding.root)

class ColorHolder(val adapterBase: MultiTypeAdapter, val binding: ItemProductColorBinding) :
    RecyclerView.ViewHolder(binding.root)

class CombineHolder(val adapterBase: MultiTypeAdapter, val binding: ItemCombineProductsBinding) :
    RecyclerView.ViewHolder(binding.root)

class CreditCardHolder(val adapterBase: MultiTypeAdapter, val binding: ItemCreditCardInfoBinding) :
    RecyclerView.ViewHolder(binding.root)

class PaymentMethodHolder(val adapterBase: MultiTypeAdapter, val binding: ItemOrderPaymentMethodBinding) :
    RecyclerView.ViewHolder(binding.root)

class SubmenuHolder(val adapterBase: MultiTypeAdapter, val binding: ItemSearchWithBinding) :
    RecyclerView.ViewHolder(binding.root)
