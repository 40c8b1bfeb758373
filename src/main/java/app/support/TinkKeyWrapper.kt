/*
 * Serves three unrelated roles in one abstract base, and the constructor picks the role. The roles
 * are a shared compiled Room statement, a relay for a picture result listener, and a read-only map
 * of primitive factories keyed by class. The untyped fields owner, content and state are filled
 * differently by each constructor, and each method casts them back. A method therefore works only
 * on an instance whose fields hold the types it casts to. For the statement role, acquire and
 * release must be paired. For the picture role, finish delivers a result once.
 */
package app.support


import androidx.appcompat.app.v_2
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.crypto.tink.proto.KeyData
import com.google.crypto.tink.shaded.protobuf.ByteString
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import com.google.crypto.tink.shaded.protobuf.MessageLite
import com.google.mlkit.common.MlKitException
import com.google.mlkit.common.sdkinternal.TaskQueue
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.picture.PictureRecorder

import failure.ProcessException

import input.ProcessInput

import java.io.Serializable
import java.security.GeneralSecurityException
import java.util.Collections
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

abstract class TinkKeyWrapper {
    /**
     * Holds the database, the picture result or the key class, depending on the constructor.
     */
    @JvmField
    var owner: Any? = null

    /**
     * Holds the lazy statement, the result listener or the read-only factory map.
     */
    @JvmField
    var content: Any? = null

    /**
     * Holds the statement's in-use flag or the first factory's primitive class. finish reads it as
     * the error to report.
     */
    @JvmField
    var state: Serializable? = null

    /**
     * The statement is compiled only when first claimed, and the flag starts false, meaning the
     * statement is free.
     */
    constructor(database: RoomDatabase) {
        owner = database
        state = AtomicBoolean(false)
        content = lazy { createNewStatement() }
    }

    /**
     * compareAndSet lets only one caller at a time claim the cached statement. While it is
     * claimed, other callers get a new statement compiled just for them, so no two callers share
     * one until release frees the cached statement.
     */
    open fun acquire(): SupportSQLiteStatement {
        (owner as RoomDatabase).assertNotMainThread()
        if ((state as AtomicBoolean).compareAndSet(false, true)) {
            return (content as Lazy<*>).value as SupportSQLiteStatement
        }
        return createNewStatement()
    }

    /**
     * checkState throws IllegalStateException unless the counter in content is positive. A token
     * that is already cancelled returns a cancelled task without submitting any work. Otherwise
     * the work is queued with its own cancellation source, and the returned task completes through
     * completionSource.
     */
    open fun callAsync(executor: Executor, callable: Callable<*>, token: CancellationToken): Task<*> {
        Preconditions.checkState((content as AtomicInteger).get() > 0)
        if (token.isCancellationRequested) {
            return Tasks.forCanceled<Any>()
        }
        val source = CancellationTokenSource()
        val completionSource = TaskCompletionSource<Any>(source.token)
        val cancellableExecutor = v_2(executor, token, source, completionSource)
        (owner as TaskQueue).submit(cancellableExecutor, TaskRunnable(this, token, source, callable, completionSource))
        return completionSource.task
    }

    /**
     * Compiles the subclass query on the writable database on every call. Room's checks throw when
     * this runs on the main thread or inside a suspending transaction.
     */
    open fun createNewStatement(): SupportSQLiteStatement {
        val query = createQuery()
        val database = owner as RoomDatabase
        database.assertNotMainThread()
        database.assertNotSuspendingTransaction()
        return database.openHelper.writableDatabase.compileStatement(query)
    }

    open fun dispatchShutter(muted: Boolean) {
        // The camera view plays the shutter sound unless one was already played, then tells its
        // listeners on the main thread.
        (content as PictureRecorder.PictureResultListener?)?.onPictureShutter(muted)
    }

    /**
     * Clearing content makes any later call a no-op, so the listener gets at most one result.
     */
    open fun finish() {
        val callback = content as PictureRecorder.PictureResultListener?
        if (callback != null) {
            callback.onPictureResult(owner as PictureResult.Stub?, state as Exception?)
            content = null
            owner = null
        }
    }

    open fun getVersion(): Int = 1

    @Throws(GeneralSecurityException::class)
    open fun getPrimitive(key: MessageLite, primitiveClass: Class<*>): Any {
        @Suppress("UNCHECKED_CAST")
        val factory = (content as Map<Class<*>, bl.b_2>)[primitiveClass]
            ?: throw IllegalArgumentException(
                "Requested primitive class " + primitiveClass.canonicalName + " not supported."
            )
        return factory.a(key)
    }

    /**
     * Only the cached statement clears the flag; releasing a separately compiled one changes
     * nothing. Reading the lazy value here compiles the statement if it was never built.
     */
    open fun release(statement: SupportSQLiteStatement) {
        if (statement === (content as Lazy<*>).value) {
            (state as AtomicBoolean).set(false)
        }
    }

    /**
     * state stays null, so finish reports a null error unless state is set first.
     */
    constructor(chain: PictureResult.Stub?, callback: PictureRecorder.PictureResultListener?) {
        owner = chain
        content = callback
    }

    /**
     * Each factory's primitive class must be unique. For example, factories for A, B and A throw
     * on the third, before state and content are set. With no factories, state becomes the Void
     * class.
     */
    constructor(keyClass: Class<*>, vararg factories: bl.b_2) {
        owner = keyClass
        val map = HashMap<Class<*>, bl.b_2>()
        for (factory in factories) {
            val primitiveClass = factory.a
            if (map.containsKey(primitiveClass)) {
                throw IllegalArgumentException(
                    "KeyTypeManager constructed with duplicate factories for primitive " + primitiveClass.canonicalName
                )
            }
            map[primitiveClass] = factory
        }
        state = if (factories.isNotEmpty()) factories[0].a else Void::class.java
        content = Collections.unmodifiableMap(map)
    }

    /**
     * Must return SQL that compileStatement accepts, because createNewStatement compiles it on
     * every call.
     */
    abstract fun createQuery(): String

    abstract fun getKeyType(): String

    abstract fun keyFactory(): com.google.crypto.tink.internal.h_2<*>

    abstract fun keyMaterialType(): KeyData.KeyMaterialType

    @Throws(InvalidProtocolBufferException::class)
    abstract fun parseKey(byteString: ByteString): MessageLite

    @Throws(ProcessException::class)
    abstract fun process(input: ProcessInput): Any

    abstract fun clear()

    /** Loads the model that the tasks run on (the task runnable calls it once, before the first task). */
    @Throws(MlKitException::class)
    abstract fun load()

    @Throws(GeneralSecurityException::class)
    abstract fun validateKey(key: MessageLite)

    /**
     * Leaves all three fields null.
     */
    constructor()
}
