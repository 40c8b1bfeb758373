package app.store.map

import androidx.activity.result.ActivityResultCallback

/** The answer of the location permission request, handed to the store map's view model. */
class LocationPermissionCallback(private val fragment: StoreMapFragment) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        fragment.viewModel.onEvent(LocationPermissionUpdate(result))
    }
}
