// Stand-in for the shrunk owner of a waiting call (outside code) as app.scatter.MultiActionLambda
// (kind 19) resumes it: c is the continuation waiting for the call, resumed once with the error
// (f, null for none).
@file:Suppress("ClassName")

package n3

open class c0_2 {
    @JvmField var c: Waiting? = null

    fun interface Waiting {
        fun f(error: Throwable?)
    }
}
