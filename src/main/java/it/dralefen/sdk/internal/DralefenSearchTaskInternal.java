package it.dralefen.sdk.internal;

import it.dralefen.sdk.DralefenSearchTask;
import it.dralefen.sdk.DralefenSearchTaskListener;

/**
 * A search task as its session starts it.
 */
public interface DralefenSearchTaskInternal extends DralefenSearchTask {
    void internalStart();

    void internalStart(DralefenSearchTaskListener listener);
}
