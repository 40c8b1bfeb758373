/*
 * Copies one CommentsPhotoUiState into the fragment's views. It finds the selected photo's index
 * in images, submits images to the pager and scrolls there. It then fills the date, user name,
 * counter, star rating, size, height, weight and comment from imageList at that same index. It
 * draws nothing when the selection is not found or imageList is empty. When the index lies beyond
 * imageList, only the pager is updated and the detail views keep their previous content.
 */
package app.precheckout.commentsphoto

import android.view.View
import app.common2.setRatingStar
import app.extensions.hasValue
import app.view2.ViewUtils
import com.belrator.android.R

/**
 * Shows the details of the selected photo of a [CommentsPhotoUiState].
 */
class ImageInfoRenderer(private val fragment: CommentsPhotoFragment) {

    fun render(state: CommentsPhotoUiState) {
        val images = state.images
        val totalImageCount = state.totalImageCount
        val imageList = state.imageList
        val currentIndex = images.indexOf(state.photoUrl)
        if (currentIndex == -1 || imageList.isEmpty()) return

        // The jump happens in the submit callback, once the new list is in place. Because it does
        // not smooth-scroll, the fragment's page callback sees an idle state and sends no event.
        fragment.adapter.submitList(images) {
            fragment.binding.viewPager.setCurrentItem(currentIndex, false)
        }

        // images can be longer than imageList, so this guard keeps the index in range for every
        // imageList read below.
        if (currentIndex < imageList.size) {
            val dateText = ViewUtils.formatDisplayDate(imageList[currentIndex].commentDate)
            fragment.binding.commentDateText.text = dateText
            fragment.binding.commentDateText.contentDescription = dateText
            fragment.binding.userNameText.text = imageList[currentIndex].userName
            fragment.binding.userNameText.contentDescription = imageList[currentIndex].userName
            // For example, a count of 12 displays the slash string followed by 12. The content
            // description is only the number.
            val totalImageCountText =
                fragment.stringResourceManager.getString(R.string.slash) + totalImageCount
            fragment.binding.totalImageCountText.text = totalImageCountText
            fragment.binding.totalImageCountText.contentDescription = totalImageCount.toString()


            val imageViews = listOf(
                fragment.binding.firstStarImage,
                fragment.binding.secondStarImage,
                fragment.binding.thirdStarImage,
                fragment.binding.fourthStarImage,
                fragment.binding.fifthStarImage
            )
            // Each of the five star views receives the same score together with its 1-based
            // position, 1 to 5.
            imageViews.forEachIndexed { index, imageView ->
                setRatingStar(imageView, imageList[currentIndex].starScore.toFloat(), index + 1)
            }
            // For example, a score of 4 reads as "4" followed by the localized star-count text.
            fragment.binding.ratingLayout.contentDescription =
                "${imageList[currentIndex].starScore}" + fragment.stringResourceManager
                    .getString(R.string.accessibilityStarCount)

            // The size label is hidden together with the value, so no empty label remains.
            if (imageList[currentIndex].size.isNotEmpty()) {
                fragment.binding.sizeLabelText.visibility = View.VISIBLE
                fragment.binding.sizeText.visibility = View.VISIBLE
                fragment.binding.sizeText.text =
                    imageList[currentIndex].size
            } else {
                fragment.binding.sizeLabelText.visibility = View.GONE
                fragment.binding.sizeText.visibility = View.GONE
            }
            // Only the visibility depends on hasValue. The text and unit are set even when the
            // layout is hidden.
            fragment.binding.heightLayout.visibility =
                if (imageList[currentIndex].customerHeight.hasValue()) View.VISIBLE else View.GONE
            fragment.binding.heightText.text =
                imageList[currentIndex].customerHeight.toString()
            fragment.binding.heightUnitText.text =
                fragment.stringResourceManager.getString(R.string.cm)

            fragment.binding.weightLayout.visibility =
                if (imageList[currentIndex].customerWeight.hasValue()) View.VISIBLE else View.GONE
            fragment.binding.weightText.text =
                imageList[currentIndex].customerWeight.toString()
            fragment.binding.weightUnitText.text =
                fragment.stringResourceManager.getString(R.string.kg)
            // The comment view is hidden when the comment text is empty, but its text and
            // description are still assigned.
            fragment.binding.commentText.visibility =
                if (imageList[currentIndex].commentText.isNotEmpty()) View.VISIBLE else View.GONE
            fragment.binding.commentText.text =
                imageList[currentIndex].commentText
            fragment.binding.commentText.contentDescription =
                imageList[currentIndex].commentText
        }
    }
}
