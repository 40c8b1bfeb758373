package factory

/** Makes the instance a dependency graph hands out. */
interface InstanceFactory {
    fun get(): Any
}
