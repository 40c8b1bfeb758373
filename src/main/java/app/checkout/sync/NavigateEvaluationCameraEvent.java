/*
 * Effect with no data: every instance equals any other and the hash is fixed. toString reports no
 * photo re-upload and no image id.
 */
package app.checkout.sync;

public final class NavigateEvaluationCameraEvent implements EvaluationEffect {

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof NavigateEvaluationCameraEvent;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(false) * 31;
    }

    @Override
    public final String toString() {
        return "NavigateEvaluationCamera(uploadPhotoAgain=false, imageId=null)";
    }
}
