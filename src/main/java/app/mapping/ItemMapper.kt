package app.mapping

import app.cache3.getCachedClassName

import kotlin.reflect.KClass

/**
 * 주어진 클래스를 [getCachedClassName]에 넘겨 그 결과를 반환합니다.
 */
object ItemMapper : (KClass<*>) -> String {
    /**
     * The object can be passed wherever a (KClass<*>) -> String function is expected.
     */
    override fun invoke(clazz: KClass<*>): String {
        return getCachedClassName(clazz)
    }
}
