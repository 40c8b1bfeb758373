// Stand-in for kotlinx.serialization's error for a polymorphic subtype with no registered serializer
// (internal in the library), as the polymorphic strategy lookups copied into app/fonts/TypefaceLoader.kt
// report it.
package polymorphic

import kotlin.reflect.KClass
import kotlinx.serialization.SerializationException

fun throwSubtypeNotRegistered(subClassName: String?, baseClass: KClass<*>): Nothing {
    val scope = "in the polymorphic scope of '${baseClass.simpleName}'"
    throw SerializationException(
        if (subClassName == null) "Class discriminator was missing and no default serializer was registered $scope."
        else "Serializer for subclass '$subClassName' is not found $scope."
    )
}
