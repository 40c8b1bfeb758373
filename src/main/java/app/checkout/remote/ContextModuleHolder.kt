package app.checkout.remote

import android.content.Context
import javax.inject.Provider

/** A dependency module's holder of the application context. */
class ContextModuleHolder(val contextProvider: Provider<Context>)
