package app.lifecycle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener

internal class FragmentViewDestroyListener(private val owner: MoleculeFragmentLifecycleOwner) :
  FragmentOnAttachListener {
  override fun onAttachFragment(fragmentManager: FragmentManager, fragment: Fragment) {
    // A fragment whose tag was still pending gets the owner's observer once attached.
    if (owner.pendingTags.remove(fragment.tag)) {
      fragment.lifecycle.addObserver(owner.lifecycleObserver)
    }
    // Runs for every attached fragment, pending or not, so its tagMap entry is always cleared on
    // attach.
    owner.tagMap.remove(fragment.tag)
  }
}
