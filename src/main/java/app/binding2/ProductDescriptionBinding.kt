package app.binding2

/** The product description's binding, under the name its binding function builds it by. */
typealias ProductDescriptionBinding =
    com.lcw.feature.precheckout.presentation.databinding.FragmentProductDescriptionBinding
