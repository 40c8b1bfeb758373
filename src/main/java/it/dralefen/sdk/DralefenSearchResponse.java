/*
 * Exposes a search job's id, its results and its tags.
 */
package it.dralefen.sdk;

import java.util.List;

public interface DralefenSearchResponse {

    String getJobId();
    List<DralefenSearchResult> getResults();
    List<String> getTags();

}
