/*
 * Holds a SharedPreferences-to-DataStore migration step and factories for per-screen callbacks
 * that take a result and an ErrorDetail. Each callback turns selected error codes into UI state,
 * channel messages or flow emissions on its view model. Handlers that launch in viewModelScope
 * return before that work finishes. Those calling send may suspend the caller, and those using
 * tryEmit or trySend do not suspend.
 */
package app.preferences

import address.AddressErrorState
import app.checkout.address.AddressViewModel
import androidx.datastore.migrations.SharedPreferencesView
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.lifecycle.viewModelScope
import changepassword.ChangePasswordError
import changepassword.ChangePasswordViewModel
import checkout.CheckoutViewModel
import checkout.ErrorDialogEvent
import checkoutresult.CheckoutResultModel
import com.lcw.feature.checkout.domain.model.address.CustomerAddresses
import com.lcw.feature.checkout.domain.model.changepassword.ChangePasswordUiModel
import com.lcw.feature.user.domain.auth.model.deleteaccount.DeleteAccountUiModel
import com.belrator.android.R
import common.ResponseModel
import app.deleteaccount.SlideDownMessage as DeleteAccountError
import app.deleteaccount.DeleteAccountViewModel
import result.ErrorDetail
import app.forgotpassword.PreForgotPasswordViewModel
import kotlinx.coroutines.launch
import app.auth.LoginViewModel
import search.SearchViewModel
import searchevent.SearchErrorEvent
import searchevent.SearchFinishedEvent
import searchevent.SearchQueryEvent
import searchresult.SearchResultModel
import stock.StoreListEvent
import app.store2.StoreStockStatusViewModel
import validation.FieldError
import validation.FieldType

/**
 * Migration step: gets the old SharedPreferences view and the current DataStore data, and returns
 * the data to store.
 */
internal typealias SuspendActionLambda = suspend (SharedPreferencesView, Preferences) -> Preferences

/*
 * Copies the shared preferences entries whose keys are not yet present in the
 * current preferences, keeping the type of each value.
 */
internal val sharedPreferencesMigrationAction: SuspendActionLambda = { sharedPrefs, currentData ->
    val currentKeys = currentData.asMap().keys.map { it.name }
    val filteredSharedPreferences = sharedPrefs.getAll().filter { (key, _) -> key !in currentKeys }
    val mutablePreferences = currentData.toMutablePreferences()
    for ((key, value) in filteredSharedPreferences) {
        // An Int stays an Int key and a Long stays a Long key. Values of any other type match no
        // branch and are not copied. Example: shared {a=1, b=true} with a already present adds
        // only b, as a Boolean key.
        when (value) {
            is Boolean -> mutablePreferences[booleanPreferencesKey(key)] = value
            is Float -> mutablePreferences[floatPreferencesKey(key)] = value
            is Int -> mutablePreferences[intPreferencesKey(key)] = value
            is Long -> mutablePreferences[longPreferencesKey(key)] = value
            is String -> mutablePreferences[stringPreferencesKey(key)] = value
            is Set<*> -> {
                // SharedPreferences holds only string sets, so the cast matches what it returns.
                @Suppress("UNCHECKED_CAST")
                mutablePreferences[stringSetPreferencesKey(key)] = value as Set<String>
            }
        }
    }
    mutablePreferences.toPreferences()
}

// Only error code 2018 is passed on to the address screen.
internal fun addressErrorAction(
    viewModel: AddressViewModel,
): suspend (CustomerAddresses, ErrorDetail) -> Unit = { _, error ->
    if (error.code == 2018) {
        // The server message is set on the state before the launch; showError runs in
        // viewModelScope, and this handler does not wait for it.
        val errorState = AddressErrorState(0)
        errorState.message = error.message
        viewModel.viewModelScope.launch { viewModel.showError(errorState) }
    }
}

/**
 * handleError is launched and not awaited, while the phone field error is sent from this
 * coroutine, so the caller can suspend on send. A null message is sent as an empty string.
 */
internal fun loginErrorAction(
    viewModel: LoginViewModel,
): suspend (ResponseModel, ErrorDetail) -> Unit = { _, error ->
    viewModel.viewModelScope.launch { viewModel.handleError(error) }
    viewModel.fieldErrors.send(FieldError(FieldType.PHONE, error.message ?: ""))
}

// The result and the error are ignored; the failed query is reported as search events.
internal fun searchErrorAction(
    viewModel: SearchViewModel,
    query: String,
): suspend (SearchResultModel, ErrorDetail) -> Unit = { _, _ ->
    viewModel.viewModelScope.launch { viewModel.onSearchFailed() }
    val events = viewModel.events
    val searchParams = viewModel.searchParams
    events.send(SearchQueryEvent(searchParams, query))
    events.send(SearchErrorEvent(searchParams, query))
    events.send(SearchFinishedEvent)
}

internal fun deleteAccountErrorAction(
    viewModel: DeleteAccountViewModel,
): suspend (DeleteAccountUiModel, ErrorDetail) -> Unit = { _, error ->
    val code = error.code
    if (code == 2053 || code == 2004 || code == 2055) {
        // Only these three codes reach the screen, with a null message sent as empty text. trySend
        // does not suspend, and its result is ignored.
        viewModel.eventChannel.trySend(DeleteAccountError(error.message ?: ""))
    }
}

/**
 * The merged form DeleteAccountViewModel builds (kind 4, completion unused): its delete request's
 * error handler.
 */
internal fun SuspendActionLambda(
    viewModel: DeleteAccountViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) = deleteAccountErrorAction(viewModel)

/**
 * The result list itself is emitted as the store list, and the error is ignored; tryEmit does not
 * suspend, and its result is ignored.
 */
internal fun storeListAction(
    viewModel: StoreStockStatusViewModel,
): suspend (List<*>, ErrorDetail) -> Unit = { stores, _ ->
    viewModel.events.tryEmit(StoreListEvent(stores))
}

/**
 * All handling is left to handleError, launched in viewModelScope and not awaited.
 */
internal fun forgotPasswordErrorAction(
    viewModel: PreForgotPasswordViewModel,
): suspend (ResponseModel, ErrorDetail) -> Unit = { _, error ->
    viewModel.viewModelScope.launch { viewModel.handleError(error) }
}

// Error code 2046 with a message means the old password was wrong.
internal fun changePasswordErrorAction(
    viewModel: ChangePasswordViewModel,
): suspend (ChangePasswordUiModel, ErrorDetail) -> Unit = { _, error ->
    if (error.code == 2046 && error.message != null) {
        // The server message only has to be non-null; the text shown comes from a string resource.
        viewModel.events.tryEmit(ChangePasswordError(viewModel.resources.getString(R.string.makeSureOldPasswordIsRight)))
    }
}

/**
 * Only code 2016 with a message opens a dialog: the title and button text come from resources, and
 * the body is the server message.
 */
internal fun checkoutErrorAction(
    viewModel: CheckoutViewModel,
): suspend (CheckoutResultModel, ErrorDetail) -> Unit = { _, error ->
    if (error.code == 2016 && error.message != null) {
        val resources = viewModel.resources
        viewModel.dialogEvents.tryEmit(
            ErrorDialogEvent(
                resources.getString(R.string.somethingWrong),
                error.message ?: "",
                resources.getString(R.string.okey),
            )
        )
    }
}
