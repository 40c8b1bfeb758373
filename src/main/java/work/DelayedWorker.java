package work;

/**
 * Work that is scheduled once and done later: scheduled is set while a run is pending, and
 * BackgroundTask (kind 28) clears it before process runs.
 */
public abstract class DelayedWorker {
    public boolean scheduled;

    public abstract void process();
}
