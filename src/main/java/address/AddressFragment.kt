package address

import androidx.fragment.app.Fragment

/** An address screen, as app.productdetail.LazyValueProvider kind 25 hands it on as its view models' owner. */
class AddressFragment : Fragment()
