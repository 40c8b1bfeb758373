package comment.evaluation;

import app.dispatch4.HashHelper;
import app.file.LongStringAppender;
import textunit.LayoutInflaterUtils;

/**
 * Effect emitted to open the product detail screen for a product.
 *
 * Carries the option id and the model id; the deeplink flag shown in toString is always false.
 */
public final class OpenProductDetail implements CommentEffect {

    /** Option identifier of the product. */
    public final long optionId;

    /** Model identifier of the product. */
    public final long modelId;

    /** Creates a new effect with the raw ids from the clicked product. */
    public OpenProductDetail(long optionId, long modelId) {
        this.optionId = optionId;
        this.modelId = modelId;
    }

    /** Two OpenProductDetail effects are considered equal when both ids match. */
    @Override
    public final boolean equals(Object other) {
        // Equality uses only the two ids. The deeplink flag is a constant false, so it cannot make
        // two instances differ.
        if (this != other) {
            if (other instanceof OpenProductDetail) {
                OpenProductDetail that = (OpenProductDetail)other;
                if (optionId != that.optionId) {
                    return false;
                }
                if (modelId != that.modelId) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    /** Returns a hash code based on the ids and the isDeeplink flag (always false here). */
    @Override
    public final int hashCode() {
        // Boolean.hashCode(false) is always 1237, a fixed offset. The hash therefore varies only
        // with the two ids, which agrees with equals.
        return Boolean.hashCode(false) + HashHelper.mixLong((Long.hashCode(optionId) * 31), 31, modelId);
    }

    /** Returns a concise description of the effect. */
    @Override
    public final String toString() {
        StringBuilder sb = LayoutInflaterUtils.startBuilder(optionId, "OpenProductDetail(optionId=", ", modelId=");
        // The isDeeplink=false suffix is literal text; no field backs it.
        return LongStringAppender.appendLong(modelId, ", isDeeplink=false)", sb);
    }
}
