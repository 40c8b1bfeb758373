/*
 * Holds a CheckoutDependencies and a CoroutineDispatcher in final fields. Its two constructors
 * accept them in either order and store the same two values.
 */
package app.remote;

import app.checkout.address3.CheckoutDependencies;
import kotlinx.coroutines.CoroutineDispatcher;

public final class ClientHolder {
	public final CheckoutDependencies dependencies;
	public final CoroutineDispatcher context;

	public ClientHolder(CheckoutDependencies dependencies, CoroutineDispatcher context) {
		this.dependencies = dependencies;
		this.context = context;
	}

	public ClientHolder(CoroutineDispatcher context, CheckoutDependencies dependencies) {
		this.context = context;
		this.dependencies = dependencies;
	}
}
