package navigation.cargo

import app.weltenix.WelteNixFragment
import com.google.android.play.core.appupdate.b_2
import com.lcw.navigation.ScreenDestination
import navcontract.GraphContributor
import navfragment.FragmentDestinationBuilder
import navfragment.FragmentScreenNavigator
import navgraph.GraphBuilder
import navutil.NavigatorLookup

/**
 * Registers the cargo tracking screen as a fragment destination for WelteNixFragment and adds
 * it to the graph being built.
 */
class WelteNixRoute : GraphContributor {
    override fun contribute(builder: GraphBuilder) {
        val routeName = b_2.f(ScreenDestination.WelteNix)
        val navigator = NavigatorLookup.find(builder.provider, FragmentScreenNavigator::class.java)
        val destinationBuilder = FragmentDestinationBuilder(navigator, -1, routeName, 1)
        destinationBuilder.fragmentClass = WelteNixFragment::class
        builder.destinations.add(destinationBuilder.build())
    }
}
