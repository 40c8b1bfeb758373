package app.remote;

import app.checkout.address3.CheckoutDependencies;
import sw0.u_2;

public final class ClientHolder {
	public final CheckoutDependencies dependencies;
	public final u_2 context;

	public ClientHolder(CheckoutDependencies dependencies, u_2 context) {
		this.dependencies = dependencies;
		this.context = context;
	}

	/**
	 * Mirrors the other constructor with the parameters swapped; both store the same two fields.
	 */
	public ClientHolder(u_2 context, CheckoutDependencies dependencies) {
		this.context = context;
		this.dependencies = dependencies;
	}
}
