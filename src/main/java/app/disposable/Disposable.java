/*
 * Contract for something releasable: dispose releases it and isDisposed reports whether it has
 * been released.
 */
package app.disposable;

public interface Disposable {

    void dispose();

    boolean isDisposed();
}
