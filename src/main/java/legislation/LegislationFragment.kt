package legislation

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.util.viewBinding
import com.belrator.android.R
import com.lcw.feature.precheckout.presentation.databinding.requiredView
import legislationadapter.LegislationAdapter

/** A legislation section: its title over its items (LegislationViewState, r_2's kind 18). */
class LegislationFragment : Fragment(R.layout.fragment_legislation) {

    val binding by viewBinding(LegislationBinding::bind)

    val itemsAdapter = lazy { LegislationAdapter() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.adapter = itemsAdapter.value
    }
}

/** View binding of layout/fragment_legislation.xml. */
class LegislationBinding(
    private val rootView: View,
    val titleText: TextView,
    val recyclerView: RecyclerView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View) = LegislationBinding(
            view,
            view.requiredView(R.id.titleText),
            view.requiredView(R.id.recyclerView),
        )
    }
}
