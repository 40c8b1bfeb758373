/*
 * Singleton event that asks for the product evaluation screen; every instance of the class
 * compares equal.
 */
package app.functions;

public final class ProductEvaluationEvent implements ProductViewEvent {
	public static final ProductEvaluationEvent INSTANCE = new ProductEvaluationEvent();

	@Override
	public final boolean equals(Object other) {
		if (this == other)
			return true;
		else if (!((other instanceof ProductEvaluationEvent)))
			return false;
		else {
			return true;
		}
	}

	@Override
	public final int hashCode() {
		// A constant hash keeps hashCode consistent with equals, which treats any two instances as
		// equal.
		return -1514973963;
	}

	@Override
	public final String toString() {
		return "NavigateToProductEvaluation";
	}
}
