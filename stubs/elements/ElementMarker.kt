// Stand-in for kotlinx.serialization-json's internal element marker (JsonElementMarker, not public):
// the flag its readIfAbsent step (app.functions.DispatchingFunctionReference kind 11) sets when an
// absent element may be read as null.
package elements

class ElementMarker {
    var isUnmarkedNull: Boolean = false
}
