/*
 * Event value that carries an option id and a model id for opening a product detail screen;
 * equals, hashCode and toString all use both ids.
 */
package app.functions;

import app.file.LongStringAppender;

public final class OpenProductDetail implements ProductViewEvent {
	public final long optionId;
	public final long modelId;

	public OpenProductDetail(long optionId, long modelId) {
		this.optionId = optionId;
		this.modelId = modelId;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other)
			return true;

		if (!(other instanceof OpenProductDetail))
			return false;
		else {
			OpenProductDetail that = (OpenProductDetail) other;
			if (optionId != that.optionId)
				return false;
			else return modelId == that.modelId;
		}
	}

	@Override
	public final int hashCode() {
		int result = Long.hashCode(optionId);
		// Example: optionId 1 and modelId 2 give 1*31 + 2 = 33, since Long.hashCode of a small
		// non-negative long equals the value itself.
		return result * 31 + Long.hashCode(modelId);
	}

	@Override
	public final String toString() {
		// The text is built under the label OpenProductDetailFragment, not under this class name.
		StringBuilder builder = LongStringAppender.start(optionId, "OpenProductDetailFragment(optionId=", ", modelId=");
		return LongStringAppender.append(modelId, ")", builder);
	}
}
