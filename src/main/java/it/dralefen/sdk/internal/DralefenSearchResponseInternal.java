package it.dralefen.sdk.internal;

import it.dralefen.sdk.DralefenSearchResponse;
import it.dralefen.sdk.DralefenSearchResult;

import java.util.List;

/**
 * Adds setters to the public response type, so internal code can fill in results, the job id and
 * tags.
 */
public interface DralefenSearchResponseInternal extends DralefenSearchResponse {
    void setResults(List<DralefenSearchResult> results);

    void setJobId(String jobId);

    void setTags(List<String> tags);

    void appendTag(String tag);
}
