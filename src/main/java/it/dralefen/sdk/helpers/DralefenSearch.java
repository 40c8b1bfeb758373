package it.dralefen.sdk.helpers;

import it.dralefen.sdk.DralefenSearchResponse;
import it.dralefen.sdk.exception.DralefenError;

import java.util.List;

/**
 * A search as the search history keeps it: its request, its response and its errors.
 */
public interface DralefenSearch {
    String getId();

    String getSessionId();

    DralefenSearchRequestInterface getRequest();

    DralefenSearchResponse getResponse();

    List<DralefenError> getErrors();
}
