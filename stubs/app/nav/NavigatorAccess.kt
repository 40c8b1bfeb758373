// Stand-in for the navigation library's navigator state getter (Navigator.getState is protected),
// as app.checkout.address.SwitchLambda kind 7 (a navigator's entries mapped to the destinations it
// navigates to) creates back stack entries through it.
package app.nav

import androidx.navigation.Navigator
import androidx.navigation.NavigatorState

fun Navigator<*>.navigatorState(): NavigatorState =
    Navigator::class.java.getDeclaredMethod("getState").apply { isAccessible = true }.invoke(this) as NavigatorState
