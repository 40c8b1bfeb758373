/*
 * Billing product kinds, each holding the type string passed to queries.
 */
package billing;

public enum ProductType {
	INAPP("inapp"),
	SUBS("subs");		// subscription

	public final String typeName;

    ProductType(final String typeName) {
		this.typeName = typeName;
    }
}
