package app.checkout

import javax.inject.Inject

/** The card points' helper, as the user info view model is given it (no member read yet). */
class CardPointInfo @Inject constructor()
