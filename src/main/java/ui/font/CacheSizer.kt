package ui.font

import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi

object CacheSizer {
    object CacheSizeProvider {
        /** The user's font weight adjustment (Android 12 and up). */
        @RequiresApi(Build.VERSION_CODES.S)
        fun getFontWeightAdjustment(context: Context): Int = context.resources.configuration.fontWeightAdjustment
    }
}
