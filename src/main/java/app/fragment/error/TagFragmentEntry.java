package app.fragment.error;

import androidx.fragment.app.j0_2;

/**
 * Passes the tag detail and message straight to the base entry with no checks.
 */
public final class TagFragmentEntry extends FragmentEntry {
	
	public TagFragmentEntry(j0_2 tagDetail, String message) {
		super(tagDetail, message);
	}
}
