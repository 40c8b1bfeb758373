// SuspendLambda is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.address2

import com.lcw.feature.checkout.domain.model.address.AddressUiModel
import com.lcw.feature.checkout.domain.model.address.GetPickPointList
import com.lcw.feature.checkout.domain.model.fenrilix.FenriLixList
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import preferences.AppPreferences

/**
 * Coroutine body for the address, phone number and pick point updates of [PickPointViewModel];
 * [branch] picks which one runs.
 */
class CheckoutSelectionContinuation(
    private val branch: Int,
    private val viewModel: PickPointViewModel,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion),
    Function2<Any?, Any?, Any?> {
    /**
     * Holds the first argument given to create. Each branch casts it to its own type:
     * AddressUiModel for 0 and 1, FenriLixList for 2, and GetPickPointList for every other value.
     * A value of the wrong type throws ClassCastException before any effect is sent or any state
     * changes.
     */
    private var receivedValue: Any? = null

    /**
     * Builds a fresh copy through create, using p2 as its completion, and runs that copy's body
     * once, synchronously. It returns Unit whatever the body returned. If p2 is not a
     * Continuation, the cast throws.
     */
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        (create(p1, p2 as Continuation<*>) as CheckoutSelectionContinuation).invokeSuspend(Result.success(Unit))
        return Unit
    }

    override fun create(
        value: Any?, completion: Continuation<*>
    ): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val c = CheckoutSelectionContinuation(branch, viewModel, completion as Continuation<Any?>)
        c.receivedValue = value
        return c
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (branch) {
            0 -> {
                val addressImp = receivedValue as AddressUiModel
                // Each branch casts first and then calls getOrThrow, so a failed result rethrows
                // before anything is dispatched or written.
                result.getOrThrow()
                viewModel.effects.dispatch(OnAddressInsert(addressImp))
                return Unit
            }

            1 -> {
                val addressImp = receivedValue as AddressUiModel
                result.getOrThrow()
                viewModel.effects.dispatch(OnAddressUpdate(addressImp))
                return Unit
            }
            2 -> {
                val phoneNumberList = receivedValue as FenriLixList
                result.getOrThrow()
                val geoPhoneNumbers = phoneNumberList.items
                val address = viewModel.currentAddress
                val sessionCountryCode = viewModel.sessionProvider.getSession().countryCode
                // All three candidates are found up front, and each is null when no item matches.
                var selected = geoPhoneNumbers.firstOrNull { it.countryCode == sessionCountryCode }
                val byCountryId = geoPhoneNumbers.firstOrNull {
                    it.countryId == (viewModel.preferences as AppPreferences).getCountryId()
                }
                val byAddress = geoPhoneNumbers.firstOrNull { it.countryCode == address.phoneCountryCode }
                // A new address falls back to the session country, then the configured country, then the
                // first entry; an existing address uses the phone country it was saved with.
                if (address.id.isEmpty()) {
                    // For example, a new address with no session match takes byCountryId. If that
                    // also misses, it takes the first item. An empty list leaves selected null.
                    if (selected == null) {
                        selected = byCountryId ?: geoPhoneNumbers.firstOrNull()
                    }
                } else {
                    // An existing address whose phoneCountryCode matches no item leaves selected
                    // null, even if an item matches the session country.
                    selected = byAddress
                }
                // With nothing selected, the phone fields and isGeoPhoneNumbersLoaded keep their
                // earlier values.
                if (selected != null) {
                    // Compare-and-set retry: it rereads the state and applies the copy again until
                    // no other writer has replaced the state in between. This way fields written
                    // elsewhere are not lost.
                    while (true) {
                        val currentState = viewModel.mutableState.value
                        val newState = currentState.copy(
                            phoneCode = selected.phoneCode,
                            phonePattern = selected.phonePattern,
                            phoneCountryCode = selected.countryCode,
                            geoPhoneNumbers = geoPhoneNumbers,
                            isGeoPhoneNumbersLoaded = true
                        )

                        if (viewModel.mutableState.compareAndSet(currentState, newState)) {
                            break
                        }
                    }
                }
                // This runs whether or not a phone entry was selected.
                PickPointViewModel.updateFormState(viewModel)
                return Unit
            }
            3 -> {
                val pickPointList = receivedValue as GetPickPointList
                result.getOrThrow()
                val pickPoints = pickPointList.pickPoints
                // The clusters are computed once, before the loop, so a retried compare-and-set
                // does not cluster the points again.
                val clusters = PickPointViewModel.clusterByDistance(pickPoints, 12.0f)
                while (true) {
                    val currentState = viewModel.mutableState.value
                    val newState = currentState.copy(
                        pickPoints = pickPoints,
                        filteredPickPointList = pickPoints,
                        selectedPickPointIndex = -1,
                        mapBri = clusters
                    )

                    if (viewModel.mutableState.compareAndSet(currentState, newState)) {
                        break
                    }
                }
                return Unit
            }
            else -> {
                val pickPointList = receivedValue as GetPickPointList
                result.getOrThrow()
                val pickPoints = pickPointList.pickPoints
                val clusters = PickPointViewModel.clusterByDistance(pickPoints, 12.0f)
                while (true) {
                    val currentState = viewModel.mutableState.value
                    val newState = currentState.copy(
                        pickPoints = pickPoints,
                        filteredPickPointList = pickPoints,
                        isLoading = false,
                        mapBri = clusters
                    )

                    if (viewModel.mutableState.compareAndSet(currentState, newState)) {
                        break
                    }

                }
                return Unit
            }
        }
    }
}
