// Stand-in for the task of Huawei's HMF tasks library, which no registry serves: a result that
// comes later, or an error, or a cancellation.
package tasks

interface TaskHandle {
    fun isComplete(): Boolean

    fun isSuccessful(): Boolean

    fun isCanceled(): Boolean

    fun getResult(): Any?

    fun getException(): Exception?
}
