// Koin's view-model resolution (koin-android's resolveViewModel and the component's Koin scope) under
// the names the shrunk view-model factories call them by (checkout/address/ui/FactoryLambda.kt): an
// extension on the view model's class taking the store, the creation extras, the qualifier, the scope
// and the parameters; hands on to Koin.
package app.util

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

@OptIn(KoinInternalApi::class)
fun <T : ViewModel> KClass<T>.resolveViewModel(
    viewModelStore: ViewModelStore,
    extras: CreationExtras,
    qualifier: Qualifier?,
    scope: Scope,
    parameters: ParametersDefinition?,
): T = org.koin.androidx.viewmodel.resolveViewModel(this, viewModelStore, null, extras, qualifier, scope, parameters)

/** The Koin scope of this component (its own scope if it has one, else Koin's root scope). */
@OptIn(KoinInternalApi::class)
fun ComponentCallbacks.scopeOf(): Scope = getKoinScope()
