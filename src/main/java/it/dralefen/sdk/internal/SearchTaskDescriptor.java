/*
 * SearchTask-category event descriptors for the queued, started, error and cancelled stages of a
 * search task.
 */
package it.dralefen.sdk.internal;

class SearchTaskDescriptor extends BaseEventDescriptor {
    private SearchTaskDescriptor(String action, String... keys) {
        super(action, keys);
    }

    static SearchTaskDescriptor createQueued() {
        return new SearchTaskDescriptor("SearchTask - queued");
    }

    static SearchTaskDescriptor createStarted() {
        // Only the started event declares a data key, legacy_search_type; the other three declare
        // none.
        return new SearchTaskDescriptor("SearchTask - started", "legacy_search_type");
    }

    static SearchTaskDescriptor createError() {
        return new SearchTaskDescriptor("SearchTask - error");
    }

    static SearchTaskDescriptor createCancelled() {
        return new SearchTaskDescriptor("SearchTask - cancelled");
    }

    @Override
    String getCategory() {
        return "SearchTask";
    }
}
