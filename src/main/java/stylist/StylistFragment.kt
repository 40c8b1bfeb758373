package stylist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment

/** The stylist result screen; MultiActionSuspendLambda (kind 17) shows its banner for five seconds. */
class StylistFragment : Fragment() {
    private var viewBinding: Binding? = null

    /** The screen's views: its root and the banner layout. */
    class Binding(val root: View, val bannerLayout: BannerBinding)

    class BannerBinding(val banner: View)

    fun binding(): Binding = checkNotNull(viewBinding)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val banner = View(requireContext()).apply { visibility = View.GONE }
        val root = FrameLayout(requireContext()).apply { addView(banner) }
        viewBinding = Binding(root, BannerBinding(banner))
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }
}
