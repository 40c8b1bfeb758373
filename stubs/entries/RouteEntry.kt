// Stand-in for a player SDK's route entry (what a route resolves to).
package entries

class RouteEntry(val target: Any?)
