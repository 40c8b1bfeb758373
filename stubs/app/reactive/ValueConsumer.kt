// Stand-in for a reactive library's value consumer under the shrinker's name (the library is not
// served): takes each value.
package app.reactive

interface ValueConsumer {
    fun accept(value: Any?)
}
