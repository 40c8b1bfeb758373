/*
 * Ties a job to an Android Lifecycle. start registers this object as an observer and unregister
 * removes it. While it is registered, reaching the destroyed state cancels the job. awaitLifecycle
 * hands the block to BaseEncoder.repeatOnLifecycle and passes on a suspended marker; any other
 * result is turned into Unit.
 */
package app.story;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import config.SuspendBlock;
import app.codec2.BaseEncoder;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.Job;

public final class LifecycleBinding implements LifecycleCallbacks, DefaultLifecycleObserver {
    public final Lifecycle lifecycleOwner;
    public final Job scope;

    public LifecycleBinding(Lifecycle lifecycle, Job job) {
        this.lifecycleOwner = lifecycle;
        this.scope = job;
    }

    @Override
    public final Object awaitLifecycle(SuspendBlock suspendBlock) {
        Object repeatOnLifecycle = BaseEncoder.repeatOnLifecycle(this.lifecycleOwner, suspendBlock);
        // Returning COROUTINE_SUSPENDED unchanged lets the calling coroutine suspend; any other
        // result is replaced by Unit.
        if (repeatOnLifecycle == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return repeatOnLifecycle;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final void unregister() {
        this.lifecycleOwner.removeObserver(this);
    }

    @Override
    public final void onDestroy(LifecycleOwner lifecycleOwner) {
        // The job is cancelled with no cause, and only when this observer is still registered with
        // the lifecycle.
        this.scope.cancel(null);
    }

    @Override
    public final void start() {
        this.lifecycleOwner.addObserver(this);
    }
}
