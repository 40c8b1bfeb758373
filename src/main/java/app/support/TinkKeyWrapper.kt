package app.support

import android.media.MediaActionSound

import androidx.appcompat.app.v_2
import androidx.compose.foundation.lazy.layout.h1_2

import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.crypto.tink.shaded.protobuf.d0_2
import com.otaliastudios.cameraview.CameraView

import failure.ProcessException

import fl.w0

import input.ProcessInput

import java.io.Serializable
import java.security.GeneralSecurityException
import java.util.Collections
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

import app.common3.a0_2

/**
 * owner, content and state hold different types depending on the constructor. Each method casts
 * them for one constructor only, and from any other it throws ClassCastException.
 */
abstract class TinkKeyWrapper {
    @JvmField
    var owner: Any? = null

    @JvmField
    var content: Any? = null

    @JvmField
    var state: Serializable? = null

    constructor(database: a0_2) {
        owner = database
        state = AtomicBoolean(false)
        // Lazy, so the cached statement is built on the first acquire that claims it.
        content = lazy { createNewStatement() }
    }

    open fun acquire(): z9.i {
        (owner as a0_2).a()
        // Only one holder gets the cached statement at a time; concurrent callers get a fresh one.
        if ((state as AtomicBoolean).compareAndSet(false, true)) {
            return (content as Lazy<*>).value as z9.i
        }
        return createNewStatement()
    }

    open fun callAsync(executor: Executor, callable: Callable<*>, token: CancellationToken): Task<*> {
        // Requires content to be an AtomicInteger above zero, or throws IllegalStateException.
        Preconditions.checkState((content as AtomicInteger).get() > 0)
        if (token.isCancellationRequested) {
            // An already-cancelled token returns a cancelled task without scheduling the callable.
            return Tasks.forCanceled<Any>()
        }
        val source = CancellationTokenSource()
        val completionSource = TaskCompletionSource<Any>(source.token)
        val cancellableExecutor = v_2(executor, token, source, completionSource)
        (owner as h1_2).r(TaskRunnable(this, token, source, callable, completionSource), cancellableExecutor)
        return completionSource.task
    }

    open fun createNewStatement(): z9.i {
        val query = createQuery()
        val database = owner as a0_2
        database.a()
        database.b()
        return database.k().b0().P(query)
    }

    open fun dispatchShutter(muted: Boolean) {
        val callback = content as er0.r_2?
        if (callback != null) {
            val callbacks = callback.c
            val cameraView = callbacks.c as CameraView
            if (!muted) {
                if (cameraView.a_3) {
                    // The sound object is created on first use and then reused.
                    if (cameraView.q == null) {
                        cameraView.q = MediaActionSound()
                    }
                    cameraView.q.play(MediaActionSound.SHUTTER_CLICK)
                }
            }
            cameraView.j.post(cr0.g_2(callbacks, 6, 0.toByte()))
        }
    }

    open fun finish() {
        val callback: ur0.f_2? = content as er0.r_2?
        if (callback != null) {
            callback.a(owner as com.huawei.location.lite.common.chain.e_2?, state as Exception?)
            // Clearing both fields makes the callback fire at most once.
            content = null
            owner = null
        }
    }

    open fun getVersion(): Int = 1

    @Throws(GeneralSecurityException::class)
    open fun getPrimitive(key: com.google.crypto.tink.shaded.protobuf.a, primitiveClass: Class<*>): Any {
        @Suppress("UNCHECKED_CAST")
        val factory = (content as Map<Class<*>, bl.b_2>)[primitiveClass]
            ?: throw IllegalArgumentException(
                "Requested primitive class " + primitiveClass.canonicalName + " not supported."
            )
        return factory.a(key)
    }

    open fun release(statement: z9.i) {
        // Only releasing the cached statement frees it for the next acquire; fresh ones leave the
        // flag alone.
        if (statement === (content as Lazy<*>).value) {
            (state as AtomicBoolean).set(false)
        }
    }

    constructor(chain: com.huawei.location.lite.common.chain.e_2?, callback: er0.r_2?) {
        owner = chain
        content = callback
    }

    constructor(keyClass: Class<*>, vararg factories: bl.b_2) {
        owner = keyClass
        val map = HashMap<Class<*>, bl.b_2>()
        for (factory in factories) {
            val primitiveClass = factory.a
            // Each primitive class may have only one factory.
            if (map.containsKey(primitiveClass)) {
                throw IllegalArgumentException(
                    "KeyTypeManager constructed with duplicate factories for primitive " + primitiveClass.canonicalName
                )
            }
            map[primitiveClass] = factory
        }
        // Keeps the first factory's primitive class, or Void when no factories are given.
        state = if (factories.isNotEmpty()) factories[0].a else Void::class.java
        // Unmodifiable, so the registered factories cannot change after construction.
        content = Collections.unmodifiableMap(map)
    }

    abstract fun createQuery(): String

    abstract fun getKeyType(): String

    abstract fun keyFactory(): com.google.crypto.tink.internal.h_2

    abstract fun keyMaterialType(): w0

    @Throws(d0_2::class)
    abstract fun parseKey(byteString: com.google.crypto.tink.shaded.protobuf.i): com.google.crypto.tink.shaded.protobuf.a

    @Throws(ProcessException::class)
    abstract fun process(input: ProcessInput): Any

    abstract fun clear()

    @Throws(GeneralSecurityException::class)
    abstract fun validateKey(key: com.google.crypto.tink.shaded.protobuf.a)

    constructor()
}
