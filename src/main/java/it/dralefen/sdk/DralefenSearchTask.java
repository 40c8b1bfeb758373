package it.dralefen.sdk;

import it.dralefen.sdk.exception.DralefenError;
import it.dralefen.sdk.helpers.DralefenSearch;

import java.util.List;

/**
 * A search started in a session: its request, its response as it comes in, and its errors.
 */
public interface DralefenSearchTask extends DralefenSearch {
    String getId();

    DralefenSession getSession();

    @Override
    DralefenSearchRequest getRequest();

    DralefenSearchResponse getResponse();

    List<DralefenError> getErrors();

    void addListener(DralefenSearchTaskListener listener);

    void removeListener(DralefenSearchTaskListener listener);

    void cancel();
}
