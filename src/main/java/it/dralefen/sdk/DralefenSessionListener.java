package it.dralefen.sdk;

/**
 * Listener interface for the {@link DralefenSession} which can be added to the session using
 * {@link DralefenSession#addListener(DralefenSessionListener)}. This listener interface provides callbacks for search
 * tasks of the session.
 */
public interface DralefenSessionListener {

    /**
     * Called when a search task for the given {@link DralefenSession} has finished.
     *
     * @param dralefenSession    - The DralefenSession of the search task.
     * @param dralefenSearchTask - The finished search task.
     */
    void onSessionDidFinishSearchTask(DralefenSession dralefenSession, DralefenSearchTask dralefenSearchTask);

    /**
     * Called when a search task is being started with the given {@link DralefenSession}.
     *
     * @param dralefenSession    - The DralefenSession of the search task.
     * @param dralefenSearchTask - The search task being started.
     */
    void onSessionWillStartSearchTask(DralefenSession dralefenSession, DralefenSearchTask dralefenSearchTask);
}
