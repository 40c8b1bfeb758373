package app.fragment.error;

import androidx.fragment.app.j0_2;

/**
 * Passes the argument detail and message straight to the base entry with no checks.
 */
public final class ArgFragmentEntry extends FragmentEntry {
	
	public ArgFragmentEntry(j0_2 argDetail, String message) {
		super(argDetail, message);
	}
}
