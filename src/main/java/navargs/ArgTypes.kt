package navargs

import androidx.navigation.CollectionNavType
import androidx.navigation.NavType

/** A route argument's navigation type, under the name the route builder's handler reads it by. */
typealias ArgType = NavType<*>

/** A navigation type of a list argument, which a route writes as a query parameter. */
typealias CollectionArgType = CollectionNavType<*>
