/*
 * Draws a product's size selector: a size list, a height list, a length row, and a measurement
 * line with an info spotlight. The views are inflated once in init and reached through
 * ProductDetailBinding. bind is the entry point: it sets texts and visibilities, calls bindLength
 * and bindHeights, and then installs a fresh SizeAdapter on the size list. bindHeights can also be
 * called on its own; it keeps one HeightAdapter across calls and stores the latest heights for
 * that adapter's click lambda.
 */
package com.lcw.feature.view.size

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.Group
import androidx.lifecycle.LifecycleOwner

import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwLinearLayout
import com.lcw.widget.LcwRecyclerView
import com.lcw.widget.LcwTextView
import com.belrator.android.R

import app.view.binding.ProductDetailBinding

import app.sizeselector.adapter.HeightAdapter
import app.sizeselector.adapter.SizeAdapter
import app.sizeselector.adapter.SizeClickHandler

import app.locale.LocalizedStrings

import ui.util.setDebouncedClickListener

import spotlight.SpotlightPosition
import spotlight.showSpotlight

class SizeComponentView
	@JvmOverloads
	constructor(
		context: Context,
		attrs: AttributeSet?,
	) : LcwConstraintLayout(context, attrs) {
		// The binding's field names do not match these views: colorGroup is the height group,
		// campaignList the height list, quickLookImage the size list, favoriteImage the length row
		// and rootView the length layout (the binding's root is this view).
		private val binding: ProductDetailBinding

		// The height list of the latest bind; row taps are looked up in it.
		private var boundHeights: List<HeightComponentUiModel> = emptyList()

		// Inflating with this view as the parent attaches the layout's views as its children, so
		// the lookups below search this view.
		init {
			LayoutInflater.from(context).inflate(R.layout.view_size_component, this)

			// Every view of the layout is required; a missing one fails with the name of its id
			fun <T : View> requireView(id: Int): T =
				findViewById<T>(id)
					?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))

			val groupHeight = requireView<Group>(R.id.groupHeight)
			val groupSizeBased = requireView<Group>(R.id.groupSizeBased)
			val icInfo = requireView<LcwImageView>(R.id.icInfo)
			// This view is only checked for presence; it is not passed to the binding.
			requireView<LcwImageView>(R.id.ivSizeBasedCampaign)
			val lengthResult = requireView<LcwTextView>(R.id.lengthResult)
			val lengthSize = requireView<LcwLinearLayout>(R.id.lengthSize)
			val lengthText = requireView<LcwTextView>(R.id.lengthText)
			val productLengthLayout = requireView<LcwConstraintLayout>(R.id.productLengthLayout)
			val rlProductSize = requireView<LcwRecyclerView>(R.id.rlProductSize)
			val rvProductHeight = requireView<LcwRecyclerView>(R.id.rvProductHeight)
			val sizeHeightText = requireView<LcwTextView>(R.id.sizeHeightText)
			val sizeText = requireView<LcwTextView>(R.id.sizeText)
			val tvLengthData = requireView<LcwTextView>(R.id.tvLengthData)
			val tvSizeBasedCampaign = requireView<LcwTextView>(R.id.tvSizeBasedCampaign)

			// The binding's size-component constructor (Java, so by position): this view, the
			// height group, the size-based group, info icon, length result, length row, length
			// text, length layout, size list, height list, then the four texts.
			binding =
				ProductDetailBinding(
					this@SizeComponentView,
					groupHeight,
					groupSizeBased,
					icInfo,
					lengthResult,
					lengthSize,
					lengthText,
					productLengthLayout,
					rlProductSize,
					rvProductHeight,
					sizeHeightText,
					sizeText,
					tvLengthData,
					tvSizeBasedCampaign
				)
		}

		fun bindHeights(
			heights: List<HeightComponentUiModel>,
			currentHeightSelectedPosition: Int,
			sizeComponentUiModel: SizeComponentUiModel,
			onHeightClick: (HeightComponentUiModel, View, Int) -> Unit,
			isInCart: Boolean,
			localizedStringResources: LocalizedStrings
		) {
			with(binding) {
				// An empty list hides the height group and returns before boundHeights or the
				// adapter are touched, so both keep the previous call's values.
				colorGroup.visibility = if (heights.isEmpty()) View.GONE else View.VISIBLE
				if (heights.isEmpty()) return
				boundHeights = heights
				val currentAdapter = (campaignList as LcwRecyclerView).adapter as? HeightAdapter
				val adapter: HeightAdapter
				// Only the first call creates the adapter. Its click lambda reads boundHeights at
				// tap time, so later calls just update that field, the two flags, the selection
				// and the list. The outOfStockEnabled value and onHeightClick from that first call
				// stay with the adapter.
				if (currentAdapter == null) {
					// indexOf uses data-class equality: a tapped height equal to an earlier entry
					// reports the earlier index, and a height missing from boundHeights reports
					// -1.
					adapter =
						HeightAdapter(
							// A row's tap hands on the height, this view and the height's place in the list.
							onHeightClick = { height, _, _ -> onHeightClick(height, this@SizeComponentView, boundHeights.indexOf(height)) },
							helpIconVisible = sizeComponentUiModel.isStockActive,
							guideVisible = sizeComponentUiModel.isSelected,
							outOfStockEnabled = isInCart,
							stringResourceManager = localizedStringResources
						)

					adapter.setSelectedPosition(currentHeightSelectedPosition)
					adapter.submitList(heights)
					(campaignList as LcwRecyclerView).adapter = adapter
				} else {
					adapter = currentAdapter
					adapter.guideVisible = sizeComponentUiModel.isSelected
					adapter.helpIconVisible = sizeComponentUiModel.isStockActive
					adapter.setSelectedPosition(currentHeightSelectedPosition)
					adapter.submitList(heights)
				}
			}
		}

		fun bindLength(
			sizeComponentUiModel: SizeComponentUiModel,
			localizedStringResources: LocalizedStrings,
		) = with(binding) {
			// The length row shows only when the size has a pomValue. When bind calls this, it
			// runs after bind's own favoriteImage setting, so this one decides the final
			// visibility.
			favoriteImage.visibility = if (sizeComponentUiModel.pomValue.isEmpty()) View.GONE else View.VISIBLE
			firstPriceText.text =
				localizedStringResources.formatString(
					R.string.wordWithCentimeter,
					sizeComponentUiModel.heightValue,
				)
		}

		/** The length row's info icon: a spotlight on it that tells what the length is. */
		private fun initViews(stringResourceManager: LocalizedStrings, lifecycleOwner: LifecycleOwner) =
			showSpotlight(
				binding.colorOptionImage,
				lifecycleOwner,
				description = stringResourceManager.getString(R.string.lengthSpotlightDescription),
				position = SpotlightPosition.LEFT,
			)

		fun bind(
			items: ArrayList<SizeComponentUiModel>,
			sizeComponentUiModel: SizeComponentUiModel,
			onSizeClick: (SizeComponentUiModel, View, Int) -> Unit,
			onHeightClick: (HeightComponentUiModel, View, Int) -> Unit,
			getSizePosition: () -> Int,
			getHeightPosition: () -> Int,
			stringResourceManager: LocalizedStrings,
			isQuickLook: Boolean,
			isInCart: Boolean,
			lifecycleOwner: LifecycleOwner,
			isFlagEnabled: Boolean
		) = with(binding) {
				val heights = sizeComponentUiModel.heights

			// The length layout hides when the flag is on, when there are no sizes, or when no
			// size has a pomValue. The first-size check below can still hide it, but never shows
			// it.
			rootView.visibility = if (isFlagEnabled || items.isNullOrEmpty() || items.all { it.pomValue.isEmpty() }) {
				View.GONE
			} else {
				View.VISIBLE
			}

			buyCombineText.text =
				stringResourceManager.formatString(
					R.string.wordWithColon,
					stringResourceManager.getString(R.string.size),
				)

			descriptionText.text =
				stringResourceManager.formatString(
					R.string.wordWithColon,
					stringResourceManager.getString(R.string.length),
				)

			colorOptionText.text =
				stringResourceManager.getString(R.string.lengthColon)

			favoriteImage.visibility =
				if (items.firstOrNull()?.heightValue.orEmpty().isEmpty()) View.GONE else View.VISIBLE

			// Shown when any size has a size-based campaign, whichever size is selected.
			imagePager.visibility = if (items.any { it.hasSizeBasedCampaign }) View.VISIBLE else View.GONE
			priceText.text = stringResourceManager.getString(R.string.sizeBasedInfo)

			// This check looks only at the first size. For example, with pomValues "" and "10",
			// the layout is shown above and then hidden here. The click listener is set only in
			// the other branch.
			if (items.firstOrNull()?.categoryName.isNullOrEmpty() || items.firstOrNull()?.pomValue.isNullOrEmpty()) {
				rootView.visibility = View.GONE
			} else {
				brandText.text =
					stringResourceManager.formatString(
						R.string.measurementInfo,
						items.firstOrNull()?.categoryName ?: "",
						items.firstOrNull()?.pomValue ?: "",
					)

				// The 600 ms window goes to setDebouncedClickListener, and each tap it passes on
				// shows the length spotlight.
				colorOptionImage.setDebouncedClickListener(600L) {
					initViews(stringResourceManager, lifecycleOwner)
				}
			}

			bindLength(sizeComponentUiModel, stringResourceManager)

			// A selected size without heights falls back to the first size and its heights. For
			// example, if the selected size has none and the first has three, those three are
			// listed, using the first size's help-icon and guide flags. With no sizes at all, the
			// list is empty and bindHeights hides the group.
			val selectedHeight =
				if (heights.isNotEmpty()) {
					sizeComponentUiModel
				} else {
					items.firstOrNull() ?: sizeComponentUiModel
				}
			val selectedHeights =
				if (heights.isNotEmpty()) {
					heights
				} else {
					items.firstOrNull()?.heights ?: emptyList()
				}

			bindHeights(
				heights = selectedHeights,
				currentHeightSelectedPosition = getHeightPosition(),
				sizeComponentUiModel = selectedHeight,
				onHeightClick = onHeightClick,
				isInCart = isFlagEnabled,
				localizedStringResources = stringResourceManager
			)

			// Each bind puts a new SizeAdapter on the list in place of the old one, and sets its
			// selected position before the items are submitted.
			val sizeAdapter =
				SizeAdapter(
					SizeClickHandler(
						view = this@SizeComponentView,
						localizedStringResources = stringResourceManager,
						onHeightClick = onHeightClick,
						isInCart = isFlagEnabled,
						onSizeClick = onSizeClick,
					),
					stringResourceManager,
					isQuickLook,
                    isInCart,
                    isFlagEnabled
                )

			sizeAdapter.selectedPosition = getSizePosition()
			(quickLookImage as LcwRecyclerView).adapter = sizeAdapter
			sizeAdapter.submitList(items)
		}
	}
