/*
 * Gives every Context one DataStore, kept in the file configuration-parameters, that uses
 * EncryptedSettingsSerializer and runs on its own IO scope.
 */
@file:JvmName("ConfigStore")

package app.settings

import android.content.Context
import androidx.datastore.dataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

val Context.configStore by dataStore(
    "configuration-parameters", EncryptedSettingsSerializer, scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
)
