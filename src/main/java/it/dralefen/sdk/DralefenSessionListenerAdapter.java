package it.dralefen.sdk;

/**
 * Adapter implementation of the {@link DralefenSessionListener}. All methods are implemented as no-ops so that only the
 * desired events need to be overridden.
 */
public abstract class DralefenSessionListenerAdapter implements DralefenSessionListener {

    /**
     * Empty no-op, so subclasses override only the events they need.
     */
    @Override
    public void onSessionDidFinishSearchTask(DralefenSession dralefenSession, DralefenSearchTask dralefenSearchTask) {

    }

    @Override
    public void onSessionWillStartSearchTask(DralefenSession dralefenSession, DralefenSearchTask dralefenSearchTask) {

    }
}
