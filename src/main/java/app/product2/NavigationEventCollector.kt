/*
 * Turns each navigation event from the view model into a navigator call: BasketArgs opens the
 * search screen and Back navigates up, both passing the fragment's analytics component.
 */
package app.product2

import com.lcw.navigation.ScreenDestination
import kotlinx.coroutines.flow.FlowCollector

internal class NavigationEventCollector(private val fragment: CombineListFragment) : FlowCollector<NavEvent> {
    override suspend fun emit(p: NavEvent) {
        when (p) {
            NavEvent.BasketArgs -> {
                fragment.navigator.navigateTo(
                    fragment.analyticsComponent,
                    ScreenDestination.Search()
                )
            }

            NavEvent.Back -> {
                fragment.navigator.navigateUp(
                    fragment.analyticsComponent
                )
            }
        }
    }
}
