package comment.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.belrator.android.R
import com.lcw.feature.product.domain.model.commentSummary.EvaluationUiModel

/**
 * The my-evaluations tab's rows (the tab hands it the evaluations that its state shows): each
 * evaluation's product, its stars and its comment.
 */
class OptionAdapter : RecyclerView.Adapter<OptionAdapter.Holder>() {

    private var options: List<EvaluationUiModel> = emptyList()

    /** The evaluations shown, in the state's order. */
    @SuppressLint("NotifyDataSetChanged")
    fun setOptions(options: List<*>) {
        this.options = options.filterIsInstance<EvaluationUiModel>()
        notifyDataSetChanged()
    }

    override fun getItemCount() = options.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_my_evaluation, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val option = options[position]
        holder.title.text = option.optionName
        holder.stars.rating = option.starScore.toFloat()
        holder.comment.text = option.commentText
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = ViewCompat.requireViewById(view, R.id.tvMyEvaluationTitle)
        val stars: RatingBar = ViewCompat.requireViewById(view, R.id.rbMyEvaluation)
        val comment: TextView = ViewCompat.requireViewById(view, R.id.tvMyEvaluationComment)
    }
}
