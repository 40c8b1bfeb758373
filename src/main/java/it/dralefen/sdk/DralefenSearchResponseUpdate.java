/*
 * Pairs a search response with one typed value delivered mid-search. The three final subclasses
 * fix the type: a channel id string on job creation, a result list, or one found tag. Each matches
 * its own overload in DralefenSearchTaskListener.
 */
package it.dralefen.sdk;

import java.util.List;

public abstract class DralefenSearchResponseUpdate<T> {

    private DralefenSearchResponse response;
    private T value;

    public DralefenSearchResponseUpdate(DralefenSearchResponse response, T value) {
        this.response = response;
        this.value = value;
    }

    public DralefenSearchResponse getResponse() {
        return response;
    }

    public T getValue() {
        return value;
    }

    /**
     * The value carried is the constructor's channelId, read back through getValue.
     */
    public static final class JobCreated extends DralefenSearchResponseUpdate<String> {
        public JobCreated(DralefenSearchResponse response, String channelId) {
            super(response, channelId);
        }
    }

    public static final class ResultsReceived extends DralefenSearchResponseUpdate<List<DralefenSearchResult>> {
        public ResultsReceived(DralefenSearchResponse response, List<DralefenSearchResult> results) {
            super(response, results);
        }
    }

    public static final class TagFound extends DralefenSearchResponseUpdate<String> {
        public TagFound(DralefenSearchResponse response, String tag) {
            super(response, tag);
        }
    }
}
