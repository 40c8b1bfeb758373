/*
 * Holds an atomic reference that starts null and a mutex, both reachable by the collection job
 * that collectWhileStarted launches.
 */
package app.animation;

import java.util.concurrent.atomic.AtomicReference;

import semaphore.Mutex;
import semaphore.MutexFactory;

import app.coroutines.CoroutineRunner;

import coroutines.context.Continuation;

import kotlin.jvm.functions.Function1;

public final class LatestValueHolder {
    public final AtomicReference latest = new AtomicReference<>(null);
    public final Mutex events = MutexFactory.create();

    /**
     * Builds an androidx.lifecycle.o0_2 job from the holder and callback and returns whatever
     * CoroutineRunner.runInScope yields for the caller's continuation.
     */
    public static Object collectWhileStarted(LatestValueHolder latestValueHolder, Function1 function1, Continuation continuation) {
        Priority priority = Priority.Default;
        return CoroutineRunner.runInScope(new androidx.lifecycle.o0_2(latestValueHolder, function1, null), continuation);
    }
}
