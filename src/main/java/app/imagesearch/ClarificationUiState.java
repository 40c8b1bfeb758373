/*
 * Holds three immutable values, a dialog-shown flag and two image settings, and gives them value
 * semantics: equals, hashCode and toString all read exactly these three fields.
 */
package app.imagesearch;

import app.callbacks2.StringBuilderFactory;

public final class ClarificationUiState {
    public final int imageLongSideLength;
    public final int imageQuality;
    public final boolean isClarificationDialogShown;

    /**
     * Argument order differs from field order: the two ints come first, long side length then
     * quality, and the flag comes last, e.g. (1024, 80, true).
     */
    public ClarificationUiState(int i, int i2, boolean z) {
        this.isClarificationDialogShown = z;
        this.imageLongSideLength = i;
        this.imageQuality = i2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClarificationUiState)) {
            return false;
        }
        ClarificationUiState clarificationUiState = (ClarificationUiState) obj;
        if (this.isClarificationDialogShown != clarificationUiState.isClarificationDialogShown || this.imageLongSideLength != clarificationUiState.imageLongSideLength || this.imageQuality != clarificationUiState.imageQuality) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Only the three fields that equals compares feed the hash, so equal states hash alike;
        // the flag's hash times 31 seeds the helper call.
        return Integer.hashCode(this.imageQuality) + org.bouncycastle.jcajce.provider.digest.a.c(this.imageLongSideLength, Boolean.hashCode(this.isClarificationDialogShown) * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("UiState(isClarificationDialogShown=");
        sb.append(this.isClarificationDialogShown);
        sb.append(", imageLongSideLength=");
        sb.append(this.imageLongSideLength);
        sb.append(", imageQuality=");
        return StringBuilderFactory.appendAndBuild(this.imageQuality, ")", sb);
    }
}
