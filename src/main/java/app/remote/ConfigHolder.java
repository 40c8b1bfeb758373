package app.remote;

import app.checkout.address3.CheckoutDependencies;
import sw0.u_2;

public final class ConfigHolder {
	public final CheckoutDependencies dependencies;
	public final u_2 context;

	public ConfigHolder(CheckoutDependencies dependencies, u_2 context) {
		this.dependencies = dependencies;
		this.context = context;
	}

	/**
	 * Mirrors the other constructor with the parameters swapped; both store the same two fields.
	 */
	public ConfigHolder(u_2 context, CheckoutDependencies dependencies) {
		this.context = context;
		this.dependencies = dependencies;
	}
}
