package app.common2

import com.belrator.android.R
import com.lcw.widget.LcwImageView

/**
 * The star is full when the rating reaches its value, empty when the rating is a whole
 * star or more short, and half otherwise. For example, rating 3.5 gives star 3 full, 4
 * half and 5 empty.
 */
fun setRatingStar(star: LcwImageView, rating: Float, selectedStarValue: Int) {
	when {
		(rating - selectedStarValue) >= 0 -> star.setImageResource(R.drawable.rated_star_icon)
		(rating - selectedStarValue) <= -1 -> star.setImageResource(R.drawable.not_rated_star_icon)
		else -> star.setImageResource(R.drawable.half_rated_star_icon)
	}
}

/** The same for a whole-star rating, as the comment rows pass it. */
fun setRatingStar(star: LcwImageView, rating: Int, selectedStarValue: Int) = setRatingStar(star, rating.toFloat(), selectedStarValue)
