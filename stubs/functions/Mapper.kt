// Stand-in for a library's one-argument mapping function (apply) under the shrinker's name;
// app.address.SwitchableHandler implements it.
package functions

interface Mapper {
    fun apply(o1: Any): Any
}
