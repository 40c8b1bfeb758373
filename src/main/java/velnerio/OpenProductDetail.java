/*
 * Action to open a product detail, identified by a model id and an option id, with value equality
 * on both ids.
 */
package velnerio;

import app.dispatch4.HashHelper;
import app.file.LongStringAppender;

import textunit.LayoutInflaterUtils;

public final class OpenProductDetail implements ProductAction {
    public final long modelId;
    public final long optionId;

    public OpenProductDetail(long modelId, long optionId) {
        this.modelId = modelId;
        this.optionId = optionId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpenProductDetail)) {
            return false;
        }
        OpenProductDetail openProductDetail = (OpenProductDetail) obj;
        // Only the two ids are compared. This matches hashCode, whose third part is a constant.
        return this.modelId == openProductDetail.modelId && this.optionId == openProductDetail.optionId;
    }

    public final int hashCode() {
        // Boolean.hashCode(false) is always 1237, so it adds the same amount to every hash and
        // does not affect equality.
        return Boolean.hashCode(false) + HashHelper.combineHash(Long.hashCode(this.modelId) * 31, 31, this.optionId);
    }

    public final String toString() {
        // The text ends with the fixed literal ", isDeepLink=false)"; no field supplies that flag.
        StringBuilder sb = LayoutInflaterUtils.startWithLong(this.modelId, "OpenProductDetail(modelId=", ", optionId=");
        return LongStringAppender.appendLong(this.optionId, ", isDeepLink=false)", sb);
    }
}
