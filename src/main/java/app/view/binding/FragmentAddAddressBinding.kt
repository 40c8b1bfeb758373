package app.view.binding

/** The add-address sheet's binding, declared in com.lcw.feature.checkout.presentation.databinding (AddAddressBindingFunction names it here). */
typealias FragmentAddAddressBinding = com.lcw.feature.checkout.presentation.databinding.FragmentAddAddressBinding
