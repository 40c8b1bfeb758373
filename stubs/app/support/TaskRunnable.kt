// Stand-in for ML Kit's task of a model resource (app.support.TinkKeyWrapper's callAsync kind,
// ModelResource.callAfterLoad): loads the resource once, runs the callable and completes the task
// with its answer or failure; a cancelled token cancels it instead.
package app.support

import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.mlkit.common.MlKitException
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicBoolean

class TaskRunnable(
    private val resource: TinkKeyWrapper,
    private val token: CancellationToken,
    private val source: CancellationTokenSource,
    private val callable: Callable<*>,
    private val completionSource: TaskCompletionSource<Any>,
) : Runnable {
    override fun run() {
        if (token.isCancellationRequested) {
            source.cancel()
            return
        }
        try {
            val loaded = resource.state as AtomicBoolean
            if (!loaded.get()) {
                resource.load()
                loaded.set(true)
            }
            if (token.isCancellationRequested) {
                source.cancel()
                return
            }
            val result = callable.call()
            if (token.isCancellationRequested) source.cancel() else completionSource.setResult(result)
        } catch (e: RuntimeException) {
            throw MlKitException("Internal error has occurred when executing ML Kit tasks", MlKitException.INTERNAL, e)
        } catch (e: Exception) {
            if (token.isCancellationRequested) source.cancel() else completionSource.setException(e)
        }
    }
}
