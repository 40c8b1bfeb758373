// Compose foundation's scroll orientation under the shrinker's name, as app/util/ViewAnalyticsUtils.kt
// compares it (h1.s0_2.Horizontal): the served androidx.compose.foundation.gestures.Orientation.
@file:Suppress("ClassName")

package h1

typealias s0_2 = androidx.compose.foundation.gestures.Orientation
