/*
 * Holds a search's errors, request, internal response, id and session id in final fields set once
 * by the constructor, and exposes them through DralefenSearch.
 */
package it.dralefen.sdk.internal;

import it.dralefen.sdk.DralefenSearchResponse;
import it.dralefen.sdk.exception.DralefenError;
import it.dralefen.sdk.helpers.DralefenSearch;
import it.dralefen.sdk.helpers.DralefenSearchRequestInterface;

import java.util.List;

class DralefenSearchTaskRecordImpl implements DralefenSearch {
    private final List<DralefenError> errors;
    private final DralefenSearchRequestInterface request;
    private final DralefenSearchResponseInternal responseInternal;
    private final String id;
    private final String sessionId;

    /**
     * Exposes the internal response through the public DralefenSearch type.
     */
    @Override
    public DralefenSearchResponse getResponse() {
        return getInternalResponse();
    }

    /**
     * Stores the arguments as given without checks, so any of them may be null; getErrors hands
     * back the same list.
     */
    DralefenSearchTaskRecordImpl(List<DralefenError> errors, DralefenSearchRequestInterface request, DralefenSearchResponseInternal responseInternal, String id, String sessionId) {
        this.errors = errors;
        this.request = request;
        this.responseInternal = responseInternal;
        this.id = id;
        this.sessionId = sessionId;
    }

    @Override
    public List<DralefenError> getErrors() {
        return errors;
    }

    @Override
    public DralefenSearchRequestInterface getRequest() {
        return request;
    }

    /**
     * Returns the same object as getResponse, typed as DralefenSearchResponseInternal so callers
     * can reach its internal members without a cast.
     */
    public DralefenSearchResponseInternal getInternalResponse() {
        return responseInternal;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getSessionId() {
        return sessionId;
    }

    static class Builder {

    }
}
