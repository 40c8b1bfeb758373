package serializers

import kotlinx.serialization.KSerializer

/** The serializer of a navigation route, under the name the route builder's handler reads it by. */
typealias RouteSerializer = KSerializer<*>
