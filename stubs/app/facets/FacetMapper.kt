// Stand-in for the map SDK's camera move reason check under an app name: a reason the SDK knows
// (gesture, API animation, developer animation) is accepted, any other throws.
package app.facets

object FacetMapper {
    @JvmStatic
    fun handleCameraMoveReason(reason: Int) {
        require(reason in 1..3) { "Unknown camera move reason: $reason" }
    }
}
