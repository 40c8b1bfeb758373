// Stand-in for a shrunk future of a load (a ListenableFuture of the libraries' internals), as
// app.runner.BackgroundTask (kind 24) cancels it.
package loading;

import java.util.concurrent.Future;

public interface SourceLoad<V> extends Future<V> {
}
