/*
 * Exposes registerFunction, a three-argument callable reference to the register function of
 * Millis, whose signature takes a SelectInstance and an Object. Invoking it with a Millis clause
 * and a select instance either completes the select at once with Unit or schedules a TaskRunnable
 * through the delay of the select's context.
 */
package app.coroutine

import actions.TaskRunnable
import coroutines.CoroutineRunner
import functions.Callable3
import kotlin.jvm.internal.FunctionReferenceImpl
import runtime.UnitValue

class SelectRegister(i: Int, cls: Class<*>, str: String, str2: String, i2: Int) : FunctionReferenceImpl(i, cls, str, str2, i2), Callable3 {

    companion object {
        @JvmField
        val registerFunction = SelectRegister(3, Millis::class.java, "register", "register(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0)
    }

    // A non-positive delay completes the select at once; otherwise the action is scheduled on the context's delay.
    override fun invoke(obj: Any?, obj2: Any?, obj3: Any?): Any? {
        val clause = obj as Millis
        val select = obj2 as SelectInstance
        val millis = clause.value
        val unit = UnitValue.INSTANCE
        if (millis <= 0L) {
            (select as SelectImplementation).result = unit
            return unit
        }
        val action = TaskRunnable(2, select, clause)
        val implementation = select as SelectImplementation
        val context = implementation.context
        // The handle returned by scheduleTimeout is kept on the select instance; this path does
        // not set the select's result.
        implementation.timeoutHandle = CoroutineRunner.delayFor(context).scheduleTimeout(millis, action, context)
        return unit
    }
}
