package comment.evaluation;

import com.lcw.feature.util.EvaluationDialogEnumUtil;

/**
 * One-shot effect telling the view to show the comment result dialog of the given type.
 *
 * @param evaluationDialogEnumUtil the dialog type to show
 */
public final class ShowCommentResultDialog implements CommentEffect {

    public final EvaluationDialogEnumUtil evaluationDialogEnumUtil;

    public ShowCommentResultDialog(EvaluationDialogEnumUtil evaluationDialogEnumUtil) {
        this.evaluationDialogEnumUtil = evaluationDialogEnumUtil;
    }

    /**
     * Two ShowCommentResultDialog effects are equal when their dialog types are the same.
     */
    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ShowCommentResultDialog) {
                ShowCommentResultDialog showcommentresultdialog = (ShowCommentResultDialog)other;
                // Dialog types are compared by reference, not with equals.
                if (evaluationDialogEnumUtil != showcommentresultdialog.evaluationDialogEnumUtil) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The dialog type must be non-null for this to work. hashCode dereferences it, while
        // equals and toString accept null.
        return evaluationDialogEnumUtil.hashCode();
    }

    @Override
    public final String toString() {
        // String concatenation prints a null dialog type as "null".
        return "ShowCommentResultDialog(evaluationDialogEnumUtil=" + evaluationDialogEnumUtil + ")";
    }
}
