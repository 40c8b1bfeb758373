/*
 * Mutable holder pairing a cart with cartInfo; both fields start null.
 */
package app.telvetec;

import app.scatter.MultiActionLambda;

import com.fentavio.peltedor.data.managers.product.STRCart;

public final class CartEntry
{
	public STRCart cart;

	public MultiActionLambda cartInfo;
}
