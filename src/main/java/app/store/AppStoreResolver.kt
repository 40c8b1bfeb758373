package app.store

import android.content.Context
import com.google.android.play.core.appupdate.b_2
import platform.helper.AppStore
import platform.helper.AppStoreProvider

class AppStoreResolver(
    private val context: Context,
) : AppStoreProvider {

    override fun findInstallerStore(): AppStore {
        // The first entry in declaration order that b_2.k accepts wins; NONE when none does.
        return AppStore.entries.firstOrNull { b_2.k(it, context) } ?: AppStore.NONE
    }

    override fun isGmsAvailable(): Boolean = b_2.k(AppStore.GMS, context)
}
