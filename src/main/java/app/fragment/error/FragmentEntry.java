package app.fragment.error;

import androidx.fragment.app.j0_2;

/**
 * Abstract, so only subclasses such as the tag and argument entries get created.
 */
public abstract class FragmentEntry extends FragmentException {
	
	public FragmentEntry(j0_2 detail, String message) {
		super(detail, message);
	}
}
