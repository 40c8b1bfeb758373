package app.checkout.address3;

import app.network.model.BaseResponse;
import result.ErrorDetail;

// Every kind reads the same status fields of the source.
public final class SlotView implements ErrorDetail {
    /**
     * No range check is made. Any kind outside 0 to 28, negatives included, reaches the default
     * branch, which returns the same as the listed cases.
     */
    public final int kind;
    /**
     * This is not checked for null. A null source is stored without complaint, and the
     * NullPointerException appears only when a getter is first called.
     */
    public final BaseResponse source;

    /**
     * Only references are stored here. Status fields are fetched from source.modelId on every
     * getter call, so results reflect its current value rather than its value at construction.
     */
    public SlotView(BaseResponse source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final String getLabel() {
        // Keep each case here in step with the same case in getCode. Otherwise one view could pair
        // the label of one status with the code of another.
        switch (kind) {
            case 0:
                // An absent modelId yields null, not an exception. Callers showing this label must
                // allow for null.
                return source.modelId != null ? source.modelId.message : null;
            case 1:
                return source.modelId != null ? source.modelId.message : null;
            case 2:
                return source.modelId != null ? source.modelId.message : null;
            case 3:
                return source.modelId != null ? source.modelId.message : null;
            case 4:
                return source.modelId != null ? source.modelId.message : null;
            case 5:
                return source.modelId != null ? source.modelId.message : null;
            case 6:
                return source.modelId != null ? source.modelId.message : null;
            case 7:
                return source.modelId != null ? source.modelId.message : null;
            case 8:
                return source.modelId != null ? source.modelId.message : null;
            case 9:
                return source.modelId != null ? source.modelId.message : null;
            case 10:
                return source.modelId != null ? source.modelId.message : null;
            case 11:
                return source.modelId != null ? source.modelId.message : null;
            case 12:
                return source.modelId != null ? source.modelId.message : null;
            case 13:
                return source.modelId != null ? source.modelId.message : null;
            case 14:
                return source.modelId != null ? source.modelId.message : null;
            case 15:
                return source.modelId != null ? source.modelId.message : null;
            case 16:
                return source.modelId != null ? source.modelId.message : null;
            case 17:
                return source.modelId != null ? source.modelId.message : null;
            case 18:
                return source.modelId != null ? source.modelId.message : null;
            case 19:
                return source.modelId != null ? source.modelId.message : null;
            case 20:
                return source.modelId != null ? source.modelId.message : null;
            case 21:
                return source.modelId != null ? source.modelId.message : null;
            case 22:
                return source.modelId != null ? source.modelId.message : null;
            case 23:
                return source.modelId != null ? source.modelId.message : null;
            case 24:
                return source.modelId != null ? source.modelId.message : null;
            case 25:
                return source.modelId != null ? source.modelId.message : null;
            case 26:
                return source.modelId != null ? source.modelId.message : null;
            case 27:
                return source.modelId != null ? source.modelId.message : null;
            case 28:
                return source.modelId != null ? source.modelId.message : null;
            // All kinds above 28 or below 0 share this branch. Altering it affects every one of
            // them together.
            default:
                return source.modelId != null ? source.modelId.message : null;
        }
    }

    @Override
    public final Integer getCode() {
        // This matches getLabel branch for branch. Since both read one modelId, label and code are
        // either both present or both null.
        switch (kind) {
            case 0:
                // This returns null when modelId is absent. The Integer return type carries that
                // null to the caller where int could not.
                return source.modelId != null ? source.modelId.code : null;
            case 1:
                return source.modelId != null ? source.modelId.code : null;
            case 2:
                return source.modelId != null ? source.modelId.code : null;
            case 3:
                return source.modelId != null ? source.modelId.code : null;
            case 4:
                return source.modelId != null ? source.modelId.code : null;
            case 5:
                return source.modelId != null ? source.modelId.code : null;
            case 6:
                return source.modelId != null ? source.modelId.code : null;
            case 7:
                return source.modelId != null ? source.modelId.code : null;
            case 8:
                return source.modelId != null ? source.modelId.code : null;
            case 9:
                return source.modelId != null ? source.modelId.code : null;
            case 10:
                return source.modelId != null ? source.modelId.code : null;
            case 11:
                return source.modelId != null ? source.modelId.code : null;
            case 12:
                return source.modelId != null ? source.modelId.code : null;
            case 13:
                return source.modelId != null ? source.modelId.code : null;
            case 14:
                return source.modelId != null ? source.modelId.code : null;
            case 15:
                return source.modelId != null ? source.modelId.code : null;
            case 16:
                return source.modelId != null ? source.modelId.code : null;
            case 17:
                return source.modelId != null ? source.modelId.code : null;
            case 18:
                return source.modelId != null ? source.modelId.code : null;
            case 19:
                return source.modelId != null ? source.modelId.code : null;
            case 20:
                return source.modelId != null ? source.modelId.code : null;
            case 21:
                return source.modelId != null ? source.modelId.code : null;
            case 22:
                return source.modelId != null ? source.modelId.code : null;
            case 23:
                return source.modelId != null ? source.modelId.code : null;
            case 24:
                return source.modelId != null ? source.modelId.code : null;
            case 25:
                return source.modelId != null ? source.modelId.code : null;
            case 26:
                return source.modelId != null ? source.modelId.code : null;
            case 27:
                return source.modelId != null ? source.modelId.code : null;
            case 28:
                return source.modelId != null ? source.modelId.code : null;
            default:
                return source.modelId != null ? source.modelId.code : null;
        }
    }
}
