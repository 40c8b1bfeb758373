// Stand-in for kotlinx.serialization's Triple serializer (the serializers of its three parts, whose
// descriptors app.callbacks.DispatchLambda kind 3 adds as elements).
package tuples

import kotlinx.serialization.KSerializer

class ParsedParts(val modelId: KSerializer<*>, val second: KSerializer<*>, val third: KSerializer<*>)
