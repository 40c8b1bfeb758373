/*
 * Stateless screen action tied to the WARNING evaluation dialog. Any two instances are equal, the
 * hash is WARNING's hash, and the text names WARNING.
 */
package app.productdetail2;

import android.os.Parcelable;

import com.lcw.feature.util.EvaluationDialogEnumUtil;

public final class ShowCommentWarningDialog implements ScreenAction {

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShowCommentWarningDialog)) {
            return false;
        }
        Parcelable.Creator<EvaluationDialogEnumUtil> creator = EvaluationDialogEnumUtil.CREATOR;
        return true;
    }

    @Override
    public int hashCode() {
        // Enum hashCode is identity based, so this value can differ between process runs.
        return EvaluationDialogEnumUtil.WARNING.hashCode();
    }

    @Override
    public String toString() {
        return "ShowCommentWarningDialog(evaluationDialogEnum=" + EvaluationDialogEnumUtil.WARNING + ")";
    }
}
