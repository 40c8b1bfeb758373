package extensions

import java.lang.reflect.Constructor

/**
 * Finds the constructor of an optional extension class by name, when it is on the class path
 * (else ClassNotFoundException), taking the given parameter types.
 */
class ExtensionLoader(private val className: String, private vararg val parameterTypes: Class<*>) {
    @Throws(ClassNotFoundException::class, NoSuchMethodException::class)
    fun getConstructor(): Constructor<*> = Class.forName(className).getConstructor(*parameterTypes)
}
