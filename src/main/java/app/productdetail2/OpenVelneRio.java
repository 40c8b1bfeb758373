/*
 * Screen action holding a modelId and an optionId; equals requires both to match.
 */
package app.productdetail2;

import app.file.LongStringAppender;

import textunit.LayoutInflaterUtils;

public final class OpenVelneRio implements ScreenAction {
    public final long modelId;
    public final long optionId;

    public OpenVelneRio(long modelId, long optionId) {
        this.modelId = modelId;
        this.optionId = optionId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OpenVelneRio)) {
            return false;
        }
        OpenVelneRio openVelneRio = (OpenVelneRio) other;
        if (this.modelId != openVelneRio.modelId) {
            return false;
        }
        return this.optionId == openVelneRio.optionId;
    }

    @Override
    public int hashCode() {
        // The model id is weighted by 31, so modelId 2 and optionId 5 give 2 * 31 + 5 = 67.
        return Long.hashCode(this.optionId) + Long.hashCode(this.modelId) * 31;
    }

    @Override
    public String toString() {
        // The text begins with OpenVelneRioFragment, not the class name.
        // LayoutInflaterUtils.startBuilder gets modelId and the next label, and
        // LongStringAppender.append adds optionId and the closing parenthesis.
        StringBuilder builder = LayoutInflaterUtils.startBuilder(this.modelId, "OpenVelneRioFragment(modelId=", ", optionId=");
        return LongStringAppender.append(this.optionId, ")", builder);
    }
}
