package comment.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.product.binding.ItemClickAction
import app.product.evaluation.EvaluationViewHolder
import com.belrator.android.R
import com.belrator.android.databinding.ItemMyEvaluationBinding
import com.lcw.feature.product.domain.model.commentSummary.EvaluationUiModel
import kotlin.jvm.internal.Ref
import ui.util.setDebouncedClickListener

/**
 * The my-evaluations tab's rows (the tab hands it the evaluations that its state shows): each
 * evaluation's product, its stars and its comment, two lines of it until its show-more toggle expands it.
 */
class OptionAdapter : RecyclerView.Adapter<EvaluationViewHolder>() {

    private var options: List<EvaluationUiModel> = emptyList()

    /** The evaluations shown, in the state's order. */
    @SuppressLint("NotifyDataSetChanged")
    fun setOptions(options: List<*>) {
        this.options = options.filterIsInstance<EvaluationUiModel>()
        notifyDataSetChanged()
    }

    override fun getItemCount() = options.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        EvaluationViewHolder(ItemMyEvaluationBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: EvaluationViewHolder, position: Int) {
        val option = options[position]
        val binding = holder.binding
        binding.tvMyEvaluationTitle.text = option.optionName
        binding.rbMyEvaluation.rating = option.starScore.toFloat()
        binding.tvComment.text = option.commentText
        binding.tvComment.maxLines = 2
        binding.tvShowMore.text = option.showMoreDetail
        binding.ivArrow.background = ContextCompat.getDrawable(binding.ivArrow.context, R.drawable.ic_arrow)
        // The toggle shows, and acts, only for a comment longer than its two lines.
        binding.tvComment.doOnLayout {
            val long = binding.tvComment.lineCount > 2
            binding.tvShowMore.isVisible = long
            binding.ivArrow.isVisible = long
            val toggle = ItemClickAction(long, Ref.BooleanRef(), holder, option)
            binding.tvShowMore.setDebouncedClickListener(600L) { toggle.invoke() }
        }
    }
}
