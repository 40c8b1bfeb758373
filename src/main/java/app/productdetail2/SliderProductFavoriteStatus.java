/*
 * Screen action pairing a favorite flag with an int position; equals requires both to match. A
 * constant component position of -1 appears only in hashCode and toString.
 */
package app.productdetail2;

import org.bouncycastle.jcajce.provider.digest.a;

public final class SliderProductFavoriteStatus implements ScreenAction {

    public final boolean isFavorite;
    public final int position;

    public SliderProductFavoriteStatus(boolean isFavorite, int position) {
        this.isFavorite = isFavorite;
        this.position = position;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SliderProductFavoriteStatus) {
                SliderProductFavoriteStatus sliderProductFavoriteStatus = (SliderProductFavoriteStatus) other;
                if (this.isFavorite == sliderProductFavoriteStatus.isFavorite && this.position == sliderProductFavoriteStatus.position) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * The position is added to the result of a.c given -1, the flag's hash times 31, and 31. The
     * flag contributes 1231 * 31 = 38161 when true and 1237 * 31 = 38347 when false.
     */
    @Override
    public int hashCode() {
        // componentPosition is always -1
        return Integer.hashCode(this.position) + a.c(-1, Boolean.hashCode(this.isFavorite) * 31, 31);
    }

    @Override
    public String toString() {
        return "SliderProductFavoriteStatus(isFavorite=" + this.isFavorite + ", componentPosition=-1, position=" + this.position + ")";
    }
}
