package it.dralefen.sdk;

import android.content.Context;
import android.hardware.Camera;

import it.dralefen.sdk.exception.DralefenError;
import it.dralefen.sdk.exception.DralefenInvalidSessionException;

import java.util.Set;

/**
 * Interface to a Dralefen Session. It provides access to search tasks, scanners and default search parameters, and
 * allows listening to search task events using the {@link #addListener(DralefenSessionListener)} and
 * {@link #removeListener(DralefenSessionListener)} methods.
 *
 * @see DralefenSessionListener
 * @see DralefenScanner
 * @see DralefenSearchParameters
 */
public interface DralefenSession {

    /**
     * Add a {@link DralefenSessionListener} to listen to session events for search tasks.
     *
     * @param listener The listener to add for events.
     */
    void addListener(DralefenSessionListener listener);

    /**
     * Cancel all search tasks of this session.
     */
    void cancelAllSearchTasks();

    /**
     * Create a {@link DralefenScanner} for the given camera and lens.
     *
     * @param context  - The context.
     * @param camera   - The Camera.
     * @param lensId   - The lens id for which to scan.
     * @return the new {@link DralefenScanner}
     * @throws DralefenInvalidSessionException if the session is invalidated
     * @throws DralefenError on failure to create the scanner
     */
    DralefenScanner createScanner(Context context, Camera camera, String lensId) throws DralefenInvalidSessionException, DralefenError;

    /**
     * Create a {@link DralefenScanner} for the given camera and lens, with additional {@link DralefenLensSettings}.
     *
     * @param context  - The context.
     * @param camera   - The Camera.
     * @param lensId   - The lens id for which to scan.
     * @param settings - Settings specific to the lens.
     * @return the new {@link DralefenScanner}
     * @throws DralefenInvalidSessionException if the session is invalidated
     */
    DralefenScanner createScanner(Context context, Camera camera, String lensId, DralefenLensSettings settings) throws DralefenInvalidSessionException;

    /**
     * Get the current default {@link DralefenSearchParameters}.
     *
     * @return the default search parameters
     * @see DralefenSearchParameters
     */
    DralefenSearchParameters getDefaultSearchParameters();

    /**
     * Return a {@link DralefenSearchTask} object that corresponds to the given search task id.
     *
     * @param searchTaskId the id of the search task
     * @return the matching search task
     */
    DralefenSearchTask getSearchTaskById(String searchTaskId);

    /**
     * Get the search tasks of the current session.
     *
     * @return a set of the search tasks in the current session
     * @see DralefenSearchTask
     * @see #getSearchTaskById(String)
     */
    Set<DralefenSearchTask> getSearchTasks();

    /**
     * Invalidate the session to be unusable.
     */
    void invalidate();

    /**
     * Check if the {@link DralefenSession} has been invalidated or not.
     *
     * @return {@code true} if the session has been invalidated or {@code false} if the session is valid.
     */
    boolean isInvalidated();

    /**
     * Remove a {@link DralefenSessionListener} that was previously added using {@link #addListener(DralefenSessionListener)}
     *
     * @param listener The listener to remove.
     */
    void removeListener(DralefenSessionListener listener);

    /**
     * Set the default {@link DralefenSearchParameters} to be used for searches.
     *
     * @param defaultSearchParameters - The default DralefenSearchParameters to be used for searches.
     * @see DralefenSearchParameters
     */
    void setDefaultSearchParameters(DralefenSearchParameters defaultSearchParameters);

    /**
     * Start a new search using the {@link DralefenSearchRequest} to create the search task.
     *
     * @param request  - The DralefenSearchRequest with the information needed to carry out the search.
     * @param token    - A String token for your own identification of the returned task.
     * @param listener - The listener for call backs on state changes for this task.
     * @return the newly created {@link DralefenSearchTask}
     * @throws DralefenInvalidSessionException if the session is invalidated
     * @see DralefenSearchRequest
     */
    DralefenSearchTask startSearchTask(DralefenSearchRequest request, String token, DralefenSearchTaskListener listener) throws DralefenInvalidSessionException;
}
