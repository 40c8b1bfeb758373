package connection

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import java.util.concurrent.CountDownLatch

/**
 * A ServiceConnection whose latch is released once a binder arrives
 * or the binding turns out to be null.
 */
class BinderConnection : ServiceConnection {
    var binder: IBinder? = null

    val connectedLatch = CountDownLatch(1)

    override fun onServiceConnected(name: ComponentName, serviceBinder: IBinder) {
        // Assigned before countDown, so a thread returning from await sees this binder.
        binder = serviceBinder
        connectedLatch.countDown()
    }

    override fun onServiceDisconnected(name: ComponentName) {
        //do nothing
    }

    /**
     * Still released here so waiters wake up, finding binder null.
     */
    override fun onNullBinding(name: ComponentName) {
        connectedLatch.countDown()
    }
}
