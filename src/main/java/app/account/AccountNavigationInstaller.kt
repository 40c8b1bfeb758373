package app.account

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.fragment
import app.home.bottomnav.RegionFragment
import app.language.LanguageFragment
import help.HelpFragment
import app.navigation2.NavigationContributor
import com.lcw.navigation.ScreenDestination

/**
 * Adds the account tab's routes: the account menu, its country/region screen, the language
 * screen (which the country screen also opens on the first launch), the help menu, its contact
 * form (which the help's contact information opens) and its clarification texts, and the password change.
 */
class AccountNavigationInstaller : NavigationContributor {
    override fun contribute(builder: NavGraphBuilder) {
        builder.fragment<MyAccountFragment, ScreenDestination.Account>()
        builder.fragment<RegionFragment, ScreenDestination.Region>()
        builder.fragment<LanguageFragment, ScreenDestination.Language>()
        builder.fragment<HelpFragment, ScreenDestination.Help>()
        builder.fragment<clarification.ClarificationTextFragment, ScreenDestination.ClarificationText>()
        builder.fragment<contactform.ContactFormFragment, ScreenDestination.ContactForm>()
        builder.fragment<changepassword.ChangePasswordFragment, ScreenDestination.ChangePassword>()
    }
}
