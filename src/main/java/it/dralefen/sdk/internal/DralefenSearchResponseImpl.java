/*
 * Mutable holder for a search's results, job id and tags. The tag list starts out empty, so
 * appendTag works even before setTags has been called.
 */
package it.dralefen.sdk.internal;

import it.dralefen.sdk.DralefenSearchResult;

import java.util.ArrayList;
import java.util.List;

class DralefenSearchResponseImpl implements DralefenSearchResponseInternal {

    private List<DralefenSearchResult> results;
    private String jobId;
    private ArrayList<String> tags = new ArrayList<>();

    @Override
    public List<DralefenSearchResult> getResults() {
        return results;
    }

    @Override
    public void setResults(List<DralefenSearchResult> results) {
        this.results = results;
    }

    @Override
    public String getJobId() {
        return jobId;
    }

    @Override
    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    @Override
    public List<String> getTags() {
        return tags;
    }

    @Override
    public void setTags(List<String> tags) {
        // The assert is only checked when assertions are enabled; otherwise a null list fails in
        // the ArrayList copy constructor.
        assert tags != null;
        // Copied, so later changes to the caller's list are not seen here; getTags, however,
        // returns this internal list itself.
        this.tags = new ArrayList<>(tags);
    }

    @Override
    public void appendTag(String tag) {
        this.tags.add(tag);
    }
}
