package it.dralefen.sdk.internal;

/**
 * The header row of a search in batch capture's list: the first result's name and image, the
 * search's id (the delete button's tag) and how many results it has.
 */
class DralefenBatchCaptureListLayerModel_Header extends DralefenBatchCaptureListLayerModel_Base {

    private final String title;
    private final String searchId;
    private final String imageUrl;
    private final int resultCount;

    DralefenBatchCaptureListLayerModel_Header(String title, String searchId, String imageUrl, int resultCount) {
        this.title = title;
        this.searchId = searchId;
        this.imageUrl = imageUrl;
        this.resultCount = resultCount;
    }

    @Override
    int getViewType() {
        return 2;
    }

    String getTitle() {
        return title;
    }

    String getSearchId() {
        return searchId;
    }

    String getDeleteTag() {
        return searchId;
    }

    String getImageUrl() {
        return imageUrl;
    }

    int getResultCount() {
        return resultCount;
    }
}
