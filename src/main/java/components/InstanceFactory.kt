package components

import app.callbacks2.HeightDto

/** Makes a component from the registry it depends on. */
interface InstanceFactory {
    fun create(registry: HeightDto): Any
}
