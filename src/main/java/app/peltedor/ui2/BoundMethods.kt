package app.peltedor.ui2

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

/**
 * Calls the method of a bound function reference: the method named [name] whose JVM descriptor
 * is [signature] (e.g. "onDeleteClick(Lcom/x/Card;I)V"), looked up on [owner] and its
 * superclasses, on [receiver].
 */
internal object BoundMethods {

    fun call(receiver: Any?, owner: Class<*>?, name: String, signature: String, args: Array<Any?>): Any? {
        val type = owner ?: receiver!!.javaClass
        val method = find(type, name, parameterTypes(signature, type.classLoader))
        return try {
            method.invoke(receiver, *args)
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }
    }

    private fun find(type: Class<*>, name: String, parameters: Array<Class<*>>): Method {
        var current: Class<*>? = type
        while (current != null) {
            try {
                return current.getDeclaredMethod(name, *parameters).apply { isAccessible = true }
            } catch (_: NoSuchMethodException) {
                current = current.superclass
            }
        }
        throw NoSuchMethodException("${type.name}.$name")
    }

    /** The parameter types of a JVM method descriptor, loaded with [loader]. */
    private fun parameterTypes(signature: String, loader: ClassLoader?): Array<Class<*>> {
        val types = ArrayList<Class<*>>()
        var i = signature.indexOf('(') + 1
        while (signature[i] != ')') {
            val start = i
            while (signature[i] == '[') i++
            if (signature[i] == 'L') i = signature.indexOf(';', i)
            i++
            types.add(typeOf(signature.substring(start, i), loader))
        }
        return types.toTypedArray()
    }

    private fun typeOf(descriptor: String, loader: ClassLoader?): Class<*> = when (descriptor) {
        "Z" -> Boolean::class.javaPrimitiveType!!
        "B" -> Byte::class.javaPrimitiveType!!
        "C" -> Char::class.javaPrimitiveType!!
        "S" -> Short::class.javaPrimitiveType!!
        "I" -> Int::class.javaPrimitiveType!!
        "J" -> Long::class.javaPrimitiveType!!
        "F" -> Float::class.javaPrimitiveType!!
        "D" -> Double::class.javaPrimitiveType!!
        else -> {
            val name = if (descriptor.startsWith("[")) descriptor.replace('/', '.')
            else descriptor.substring(1, descriptor.length - 1).replace('/', '.')
            Class.forName(name, false, loader)
        }
    }
}
