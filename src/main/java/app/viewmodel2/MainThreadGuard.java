/*
 * assertEmpty throws IllegalStateException off the main thread. On the main thread, a non-empty
 * handlers set makes it throw whatever q6_2.e returns for the set's iterator.
 */
package app.viewmodel2;

import android.os.Looper;

import com.google.protobuf.q6_2;

import java.util.HashSet;
import java.util.Iterator;

public final class MainThreadGuard {
    public final HashSet handlers = new HashSet();

    public final void assertEmpty() {
        // The main looper's thread is stored in tt.b_2.c only while that field is null; afterwards
        // it is reused.
        if (tt.b_2.c == null) {
            tt.b_2.c = Looper.getMainLooper().getThread();
        }
        if (Thread.currentThread() != tt.b_2.c) {
            throw new IllegalStateException("Must be called on the Main thread.");
        }
        Iterator iterator = this.handlers.iterator();
        if (iterator.hasNext()) {
            throw q6_2.e(iterator);
        }
    }
}
