package app.contact.route

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.fragment
import app.contact.ContactInfoViewModel
import app.navigation2.NavigationContributor
import com.lcw.navigation.ScreenDestination

/**
 * Adds one route for the contact info screen to the navigation graph, bound to
 * ContactInfoViewModel (the screen).
 */
class ContactInfoRoute : NavigationContributor {

    override fun contribute(builder: NavGraphBuilder) {
        builder.fragment<ContactInfoViewModel, ScreenDestination.ContactInfo>()
    }
}
