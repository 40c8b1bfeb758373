package disposable;

/** Holds what is to be disposed; BackgroundTask (kind 27) disposes it. */
public class DisposableHolder {
    public final Object disposable;

    public DisposableHolder(Object disposable) {
        this.disposable = disposable;
    }
}
