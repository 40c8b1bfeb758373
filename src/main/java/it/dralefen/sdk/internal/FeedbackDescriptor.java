/*
 * Event descriptor for the share-feedback tap, reported under the "Feedback" category, with
 * createShareFeedback as its factory.
 */
package it.dralefen.sdk.internal;

class FeedbackDescriptor extends BaseEventDescriptor {

    protected FeedbackDescriptor(String action) {
        super(action);
    }

    static FeedbackDescriptor createShareFeedback() {
        return new FeedbackDescriptor("Share Feedback - tap");
    }

    @Override
    String getCategory() {
        return "Feedback";
    }
}
