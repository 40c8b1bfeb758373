/*
 * Extends the public session with hooks that report a search task's start and finish, and exposes
 * the session id.
 */
package it.dralefen.sdk.internal;

import it.dralefen.sdk.DralefenSearchTask;
import it.dralefen.sdk.DralefenSession;

public interface DralefenSessionInternal extends DralefenSession {
    void startSearchTask(DralefenSearchTask task);
    void finishSearchTask(DralefenSearchTask task);
    String getId();
}
