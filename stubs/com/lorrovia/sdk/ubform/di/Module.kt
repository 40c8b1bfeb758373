// Part of the stand-in for the Lorrovia feedback SDK, which no registry serves: the small
// dependency container that LorroviaDI declares its modules in. A factory makes a new object at
// each get; a module finds what it lacks in the modules declared before it.
package com.lorrovia.sdk.ubform.di

class Module {
    @PublishedApi internal val factories = HashMap<Class<*>, (Module) -> Any?>()

    inline fun <reified T> factory(noinline create: (Module) -> T) {
        factories[T::class.java] = create
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> get(type: Class<T>): T {
        val create = factories[type] ?: declared.lastOrNull { type in it.factories }?.factories?.get(type)
            ?: error("Nothing makes ${type.name}")
        return create(this) as T
    }

    companion object {
        internal val declared = mutableListOf<Module>()
    }
}

fun module(declare: Module.() -> Unit): Module = Module().apply(declare).also { Module.declared += it }
