/*
 * Value event that carries the comment-filter screen's inputs: option id, active filter count and
 * the text-only and image-only flags. Equality, hashing and the text form all use these four
 * fields.
 */
package app.comments;

import app.dispatch4.HashHelper;

public final class NavigateToCommentFilter implements NavigationEvent {
    public final int filterCount;
    public final boolean onlyImageComment;
    public final boolean onlyTextComment;
    public final long optionId;

    /**
     * The parameter order (filterCount, onlyTextComment, optionId, onlyImageComment) is not the
     * field order, so check positions when constructing.
     */
    public NavigateToCommentFilter(int filterCount, boolean onlyTextComment, long optionId, boolean onlyImageComment) {
        this.optionId = optionId;
        this.filterCount = filterCount;
        this.onlyTextComment = onlyTextComment;
        this.onlyImageComment = onlyImageComment;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NavigateToCommentFilter)) {
            return false;
        }
        NavigateToCommentFilter navigateToCommentFilter = (NavigateToCommentFilter) obj;
        if (this.optionId != navigateToCommentFilter.optionId) {
            return false;
        }
        if (this.filterCount != navigateToCommentFilter.filterCount) {
            return false;
        }
        if (this.onlyTextComment != navigateToCommentFilter.onlyTextComment) {
            return false;
        }
        return this.onlyImageComment == navigateToCommentFilter.onlyImageComment;
    }

    public final int hashCode() {
        // Depends only on the four fields that equals compares, so equal events always get equal
        // hashes.
        return Boolean.hashCode(this.onlyImageComment) + HashHelper.hashBoolean(org.bouncycastle.jcajce.provider.digest.a.c(this.filterCount, Long.hashCode(this.optionId) * 31, 31), 31, this.onlyTextComment);
    }

    public final String toString() {
        // The printed label is NavigateCommentFilter; the helper on the following line appends the
        // two flags with their labels, and the string closes with ')'.
        StringBuilder builder = new StringBuilder("NavigateCommentFilter(optionId=");
        builder.append(this.optionId);
        builder.append(", filterCount=");
        builder.append(this.filterCount);
        org.bouncycastle.jcajce.provider.digest.a.z(", onlyTextComment=", ", onlyImageComment=", builder, this.onlyTextComment, this.onlyImageComment);
        return builder.append(")").toString();
    }
}
