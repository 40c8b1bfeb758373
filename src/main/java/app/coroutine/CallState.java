/*
 * Holds one registration of a clause. It keeps the payload, the select, cancel and failure
 * callbacks, a context and a marker, all fixed at construction. It also has two mutable fields,
 * index and state, which outside code fills in later. cancelPending releases whatever the state
 * field holds at the time of the call.
 */
package app.coroutine;

import masterpass.core.p_2;
import sw0.n0_2;
import xw0.r_2;

public final class CallState {
	public final SelectClause clause;
	public final Object payload;
	public final gw0.f_2 onSelect;
	public final gw0.f_2 onCancel;
	public final xv0.i context;
	public final gw0.f_2 onFailure;
	public final Object marker;
	public int index;
	public Object state;

	public CallState(
		SelectClause clause,
		Object payload,
		gw0.f_2 onSelect,
		gw0.f_2 onCancel,
		p_2 marker,
		xv0.i context,
		gw0.f_2 onFailure
	) {
		this.clause = clause;
		this.payload = payload;
		this.onSelect = onSelect;
		this.onCancel = onCancel;
		this.marker = marker;
		this.context = context;
		this.onFailure = onFailure;
		// index starts at -1 until outside code assigns it, and cancelPending passes whatever
		// value it holds to r_2.h.
		index = -1;
	}

	public final void cancelPending() {
		// The field is read once into a local, so both type checks and the call test the same
		// object.
		Object state = this.state;
		if (state instanceof r_2)
			((r_2) state).h(this.index, this.clause.index);
		else {
			n0_2 handle = null;
			if (state instanceof n0_2) handle = (n0_2) state;
			// A state of neither type, including null, is left untouched.
			if (handle != null) handle.a();
		}
	}
}
