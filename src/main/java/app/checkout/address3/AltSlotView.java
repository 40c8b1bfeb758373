package app.checkout.address3;

import app.network.model.BaseResponse;
import result.ErrorDetail;

// Every kind reads the same status fields of the source.
public final class AltSlotView implements ErrorDetail {
    /**
     * Any int is accepted. Values outside 0 to 28, including negatives, fall to the default branch
     * and give the same result as every listed case.
     */
    public final int kind;
    /**
     * This is held by reference and not checked for null. A null source is accepted here, but both
     * getters then throw NullPointerException on their first call.
     */
    public final BaseResponse source;

    /**
     * Nothing is read from source at construction. The getters look up source.modelId again on
     * each call, so they follow any later change to it.
     */
    public AltSlotView(BaseResponse source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final String getLabel() {
        // If one kind needs to read something else, edit its case here and its case in getCode
        // together, so label and code keep describing the same status.
        switch (kind) {
            case 0:
                // A missing modelId gives a null label instead of an exception, so callers must
                // handle null.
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
            // Every kind above 28 or below 0 lands here. Changing this branch changes all of them
            // at once.
            default:
                return source.modelId != null ? source.modelId.message : null;
        }
    }

    @Override
    public final Integer getCode() {
        // This mirrors getLabel case for case. Both read the same modelId, so both return null
        // together when it is absent.
        switch (kind) {
            case 0:
                // This is null when modelId is absent. The boxed Integer return type is what lets
                // that null reach the caller instead of a number.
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
