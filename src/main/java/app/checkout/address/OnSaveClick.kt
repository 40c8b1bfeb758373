/*
 * Address event carrying the list of location entities to save.
 */
package app.checkout.address

import com.lcw.feature.checkout.domain.model.address.LocationEntityUiModel
import java.util.ArrayList

data class OnSaveClick(val addressEntityList: ArrayList<LocationEntityUiModel>) : AddressEvent
