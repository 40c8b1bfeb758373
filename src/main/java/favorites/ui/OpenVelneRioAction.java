/*
 * A NavigationAction holding a model id and an option id for the OpenVelneRioFragment target. It
 * compares on both ids and hashes on both, so equal objects always share a hash.
 */
package favorites.ui;

import app.file.LongStringAppender;
import textunit.LayoutInflaterUtils;

public final class OpenVelneRioAction implements NavigationAction {
    public final long modelId;
    public final long optionId;

    public OpenVelneRioAction(long j, long j2) {
        this.modelId = j;
        this.optionId = j2;
    }

    /**
     * Comparing with == is exact here because both ids are primitive longs.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpenVelneRioAction)) {
            return false;
        }
        OpenVelneRioAction openVelneRioAction = (OpenVelneRioAction) obj;
        return this.modelId == openVelneRioAction.modelId && this.optionId == openVelneRioAction.optionId;
    }

    public final int hashCode() {
        // For modelId 1 and optionId 10 the hash is 10 + 1*31 = 41; large longs are first folded
        // to an int by Long.hashCode.
        return Long.hashCode(this.optionId) + (Long.hashCode(this.modelId) * 31);
    }

    public final String toString() {
        return LongStringAppender.appendTo(this.optionId, ")", LayoutInflaterUtils.builderWith(this.modelId, "OpenVelneRioFragment(modelId=", ", optionId="));
    }
}
