/*
 * Event value that carries an option id and a list position; equals and hashCode use both fields.
 */
package app.functions;

public final class FavoriteFailed implements ProductViewEvent {
	public final long optionId;
	public final int position;

	public FavoriteFailed(long optionId, int position) {
		this.optionId = optionId;
		this.position = position;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other)
			return true;

		if (other instanceof FavoriteFailed) {
			if (optionId == ((FavoriteFailed) other).optionId && position == ((FavoriteFailed) other).position) {
				return true;
			}

			return false;
		}

		return false;
	}

	@Override
	public final int hashCode() {
		int result = Long.hashCode(optionId) * 31;
		int combined = org.bouncycastle.jcajce.provider.digest.a.c(position, result, 31);
		// Adds the constant Boolean.hashCode(false), so the result still varies only with optionId
		// and position.
		return Boolean.hashCode(false) + combined;
	}

	@Override
	public final String toString() {
		// The printed name FailedAddOrRemoveToFavorite differs from the class name, and
		// mainComponent is always printed as false.
		return "FailedAddOrRemoveToFavorite(optionId=" + optionId + ", position=" + position + ", mainComponent=false)";
	}
}
