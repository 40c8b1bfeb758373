/*
 * Exposes the code and message of a BaseResponse's status through the ErrorDetail interface. A
 * reader is built once from a response and a slot number, both kept in final fields. Each getter
 * then reads straight from the response on every call, with no caching. Both getters have the same
 * shape: a switch on the slot in which every branch, and the return after it, reads the same
 * status field, so the slot never changes the result.
 */
package app.checkout.address3;

import app.network.model.BaseResponse;
import result.ErrorDetail;

public final class IndexedSlotReader implements ErrorDetail {

	/**
	 * Response whose status supplies both values. A null holder makes either getter throw
	 * NullPointerException at its first getStatus() call.
	 */
	public final BaseResponse holder;
	/**
	 * Picks a switch branch in both getters. Any int is accepted, and values outside 0 to 28 reach
	 * the return after the switch.
	 */
	public final int slot;

	// Every slot reads the same value from the response status.
	public @Override final Integer getCode() {
		// A null status yields null rather than an exception. Otherwise getStatus() is called a
		// second time and its getCode() is returned, since the status is not kept in a local
		// variable.
		switch (slot) {
			case 0: return holder.getStatus() == null ? null : holder.getStatus().getCode();
			case 1: return holder.getStatus() == null ? null : holder.getStatus().getCode();
			case 2: return holder.getStatus() == null ? null : holder.getStatus().getCode();
			case 3: return holder.getStatus() == null ? null : holder.getStatus().getCode();
			case 4: return holder.getStatus() == null ? null : holder.getStatus().getCode();
			case 5: return holder.getStatus() == null ? null : holder.getStatus().getCode();
			case 6: return holder.getStatus() == null ? null : holder.getStatus().getCode();
			case 7: return holder.getStatus() == null ? null : holder.getStatus().getCode();
			case 8: return holder.getStatus() == null ? null : holder.getStatus().getCode();
			case 9: return holder.getStatus() == null ? null : holder.getStatus().getCode();
			case 10: return holder.getStatus() == null ? null : holder.getStatus().getCode();
			case 11: return holder.getStatus() == null ? null : holder.getStatus().getCode();
			case 12: return holder.getStatus() == null ? null : holder.getStatus().getCode();
			case 13: return holder.getStatus() == null ? null : holder.getStatus().getCode();
			case 14: return holder.getStatus() == null ? null : holder.getStatus().getCode();
			case 15: return holder.getStatus() == null ? null : holder.getStatus().getCode();
			case 16: return holder.getStatus() == null ? null : holder.getStatus().getCode();
			case 17: return holder.getStatus() == null ? null : holder.getStatus().getCode();
			case 18: return holder.getStatus() == null ? null : holder.getStatus().getCode();
			case 19: return holder.getStatus() == null ? null : holder.getStatus().getCode();
			case 20: return holder.getStatus() == null ? null : holder.getStatus().getCode();
			case 21: return holder.getStatus() == null ? null : holder.getStatus().getCode();
			case 22: return holder.getStatus() == null ? null : holder.getStatus().getCode();
			case 23: return holder.getStatus() == null ? null : holder.getStatus().getCode();
			case 24: return holder.getStatus() == null ? null : holder.getStatus().getCode();
			case 25: return holder.getStatus() == null ? null : holder.getStatus().getCode();
			case 26: return holder.getStatus() == null ? null : holder.getStatus().getCode();
			case 27: return holder.getStatus() == null ? null : holder.getStatus().getCode();
			case 28: return holder.getStatus() == null ? null : holder.getStatus().getCode();
		}
		// Reached for slots below 0 or above 28. For example, slot 40 or slot -1 skips every case
		// and returns the same code that slot 5 would.
		return holder.getStatus() == null ? null : holder.getStatus().getCode();
	}

	public @Override final String getMessage() {
		// Works like getCode() but reads getMessage() from the status, and returns null when
		// getStatus() returns null. A status that is present but has no message also passes that
		// null through.
		switch (slot) {
			case 0: return holder.getStatus() == null ? null : holder.getStatus().getMessage();
			case 1: return holder.getStatus() == null ? null : holder.getStatus().getMessage();
			case 2: return holder.getStatus() == null ? null : holder.getStatus().getMessage();
			case 3: return holder.getStatus() == null ? null : holder.getStatus().getMessage();
			case 4: return holder.getStatus() == null ? null : holder.getStatus().getMessage();
			case 5: return holder.getStatus() == null ? null : holder.getStatus().getMessage();
			case 6: return holder.getStatus() == null ? null : holder.getStatus().getMessage();
			case 7: return holder.getStatus() == null ? null : holder.getStatus().getMessage();
			case 8: return holder.getStatus() == null ? null : holder.getStatus().getMessage();
			case 9: return holder.getStatus() == null ? null : holder.getStatus().getMessage();
			case 10: return holder.getStatus() == null ? null : holder.getStatus().getMessage();
			case 11: return holder.getStatus() == null ? null : holder.getStatus().getMessage();
			case 12: return holder.getStatus() == null ? null : holder.getStatus().getMessage();
			case 13: return holder.getStatus() == null ? null : holder.getStatus().getMessage();
			case 14: return holder.getStatus() == null ? null : holder.getStatus().getMessage();
			case 15: return holder.getStatus() == null ? null : holder.getStatus().getMessage();
			case 16: return holder.getStatus() == null ? null : holder.getStatus().getMessage();
			case 17: return holder.getStatus() == null ? null : holder.getStatus().getMessage();
			case 18: return holder.getStatus() == null ? null : holder.getStatus().getMessage();
			case 19: return holder.getStatus() == null ? null : holder.getStatus().getMessage();
			case 20: return holder.getStatus() == null ? null : holder.getStatus().getMessage();
			case 21: return holder.getStatus() == null ? null : holder.getStatus().getMessage();
			case 22: return holder.getStatus() == null ? null : holder.getStatus().getMessage();
			case 23: return holder.getStatus() == null ? null : holder.getStatus().getMessage();
			case 24: return holder.getStatus() == null ? null : holder.getStatus().getMessage();
			case 25: return holder.getStatus() == null ? null : holder.getStatus().getMessage();
			case 26: return holder.getStatus() == null ? null : holder.getStatus().getMessage();
			case 27: return holder.getStatus() == null ? null : holder.getStatus().getMessage();
			case 28: return holder.getStatus() == null ? null : holder.getStatus().getMessage();
		}
		// Handles slots outside the listed cases, so a reader built with slot 29 returns exactly
		// what one built with slot 0 returns.
		return holder.getStatus() == null ? null : holder.getStatus().getMessage();
	}

	/**
	 * Stores the arguments without checking them. A null holder or an out-of-range slot is not
	 * rejected here, so a null holder only fails when a getter runs.
	 */
	public IndexedSlotReader(BaseResponse holder, int slot) {
		this.slot = slot;
		this.holder = holder;
	}
}
