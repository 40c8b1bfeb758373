// Stand-in for kotlinx.serialization's object serializer (its annotations, which
// app.callbacks.DispatchLambda kind 1 puts on the descriptor it builds).
package serializers

class DescriptorSource(val elements: List<Annotation>)
