/*
 * Routes one single-argument callback to one of 30 branches chosen by caseIndex, so a single
 * Function1 class can stand in for many listeners, each bound to its captured object. invoke casts
 * both capture and the argument to the types its branch expects, and a mismatch throws
 * ClassCastException. The branches build serialization descriptors, format type and edit-command
 * text, update views, forward clicks to view models, prune stored preferences and consume drag
 * scroll. Any caseIndex outside 0 to 28 reaches the final country-list branch.
 */
package app.callbacks

import android.util.Log
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.datastore.preferences.protobuf.q1_2
import app.auth3.LoginWithFacebook
import app.auth.model.FacebookUser
import app.categories.ui.CategoriesFragment
import app.categories.ui.NavigateToAuthSelection
import app.categories.ui.OpenCategoryProducts
import app.categories.ui.OpenElsivaCategory
import app.checkout.model.MasterPassCreditCardUiModel
import app.checkout.ui.CompleteReturnFragment
import app.common.ConfigProcessor
import app.common.DbHolder
import app.common3.FilterRule
import app.contactform.LoginFragment
import app.country.view.AdapterItemClick
import app.country.view.CountryFragment
import ui.font.AndroidFontResolver
import ui.font.TypefaceRequest
import app.giftcard3.GiftCardTabFragment
import app.giftcard.TabSelected
import app.precheckout.yearpicker.OnYearSelected
import app.precheckout.yearpicker.YearPickerFragment
import app.preview.PreviewCursor
import app.regex.GroupCollection
import app.selection.AllCommentSortFragment
import app.session.SessionData
import app.session.SessionDataStore
import app.sorting.OnItemClicked
import app.sorting.SelectionBottomSheetFragment
import clicks.events.MenuClick
import clicks.events.MiddleCategoryClick
import com.google.android.material.tabs.TabLayout
import com.lcw.feature.checkout.domain.model.checkout.deliveryinfo.DeliveryTypeUiModel
import com.lcw.feature.checkout.presentation.checkout.component.deliveryinfo.DeliveryInformationComponentView
import com.lcw.feature.checkout.presentation.checkout.component.masterpasscreditcard.MasterPassCreditCardComponentView
import com.lcw.feature.component.selection.model.SelectionListUiModel
import com.lcw.feature.precheckout.domain.model.CategoryComponent
import com.lcw.feature.precheckout.domain.model.pelriRo.YearSelectionUiModel
import com.lcw.feature.view.spinner.LcwMultipleSelectionSpinnerView
import com.lcw.feature.view.spinner.LcwSpinnerView
import com.belrator.android.R
import datekeys.DateKeyCalc
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder as DescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor as DescriptorInfo
import diagnostics.Logger
import app.dispatch5.ActionDispatcher
import editcommands.CommitTextCommand
import editcommands.DeleteAllCommand
import editcommands.DeleteSurroundingCodePointsCommand
import editcommands.DeleteSurroundingCommand
import editor.commands.EditorCommand
import editcommands.FinishComposingTextCommand
import editor.commands.SetComposingRegionCommand
import editcommands.SetComposingTextCommand
import editor.commands.SetSelectionCommand
import geometry.LongValue
import kotlin.jvm.internal.TypeReference
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import lazy.list.adapter.DragState
import okhttp3.internal.cache.DiskLruCache
import app.precheckout.commentsphoto.LazyProvider
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import serializers.DescriptorSource
import app.spinner.SpinnerItem
import sqlite.DbConfig
import androidx.datastore.core.CorruptionException
import tuples.ParsedParts
import java.io.IOException
import java.util.Locale
import java.util.concurrent.Callable

// Each caseIndex selects one callback that works on the captured object.
class DispatchLambda(@JvmField val capture: Any?, @JvmField val caseIndex: Int) : Function1<Any?, Any?> {
	/**
	 * Takes the index first and drops the third argument, so both construction orders give the
	 * same object.
	 */
	constructor(caseIndex: Int, capture: Any?, ignored: Any?) : this(capture, caseIndex)

	override fun invoke(p0: Any?): Any? {
		return when(caseIndex) {
			0 -> {
				val capture = (capture as RedirectWithPostDto)
				val p0 = (p0 as LongValue)
				// Passes the raw long to consumeDelta with the captured scope and source, then
				// wraps the result back into a LongValue.
				LongValue(capture.consumeDelta(capture.deltaScope, p0.value, capture.deltaSource))
			}
			1 -> {
				val capture = (capture as DescriptorSource)
				val p0 = (p0 as DescriptorBuilder)
				// Sets the builder's annotations to the source's elements list, so the built
				// descriptor carries those annotations.
				p0.annotations = capture.elements
				Unit
			}
			2 -> {
				// Renders element p0 as "name: serialName", for example "id: kotlin.Int" for an
				// Int element named id.
				val p0 = (p0 as Int)
				(capture as DescriptorInfo).getElementName(p0) + ": " + (capture as DescriptorInfo).getElementDescriptor(p0).serialName
			}
			3 -> {
				val capture = (capture as ParsedParts)
				val p0 = (p0 as DescriptorBuilder)
				// Declares the three elements in the fixed order first, second, third, so element
				// indexes 0 to 2 follow that order.
				p0.element("first", capture.modelId.descriptor)
				p0.element("second", capture.second.descriptor)
				p0.element("third", capture.third.descriptor)
				Unit
			}
			4 -> {
				val capture = (capture as AndroidFontResolver)
				val p0 = (p0 as TypefaceRequest)
				// Reissues the request with the first field set to null and every other field
				// copied, then returns the loaded value.
				capture.loadRequest(TypefaceRequest(null, p0.fontWeight, p0.fontStyle, p0.fontSynthesis, p0.resourceLoaderCacheKey)).value
			}
			5 -> {
				val capture = (capture as EditorCommand)
				// Lines start with " > " when p0 equals the captured command and with three spaces
				// otherwise, so entries stay aligned; text commands print only the text length and
				// cursor position, not the text itself.
				val p0 = (p0 as EditorCommand)
				"${(if (capture == p0) " > " else "   ")}${(if (p0 is CommitTextCommand) "CommitTextCommand(text.length=" + (p0).text.text.length + ", newCursorPosition=" + (p0).newCursorPosition + ')' else if (p0 is SetComposingTextCommand) "SetComposingTextCommand(text.length=" + (p0).text.text.length + ", newCursorPosition=" + (p0).newCursorPosition + ')' else if (p0 is SetComposingRegionCommand) p0.toString() else if (p0 is DeleteSurroundingCommand) p0.toString() else if (p0 is DeleteSurroundingCodePointsCommand) p0.toString() else if (p0 is SetSelectionCommand) p0.toString() else if (p0 is FinishComposingTextCommand) "FinishComposingTextCommand()" else if (p0 is DeleteAllCommand) "DeleteAllCommand()" else "Unknown EditCommand: ${(if (p0.let { it::class.simpleName } != null) p0.let { it::class.simpleName } else "{anonymous EditCommand}")}")}"
			}
			6 -> {
				// Uppercases only the first character using the captured locale's title case; an
				// empty string comes back unchanged.
				val capture = (capture as Locale)
				(p0 as String).replaceFirstChar { it.titlecase(capture) }
			}
			7 -> {
				val capture = (capture as DeliveryInformationComponentView)
				val p0 = (p0 as DeliveryTypeUiModel)
				 // Hides the delivery-info group and number, and shows the quick-delivery label
				 // filled with the chosen type's name.
				 with(capture.binding) {
					groupDeliveryInfo.visibility = View.GONE
					ivSelectDeliveryTypeView.visibility = View.VISIBLE
					tvDeliveryInfoNumber.visibility = View.GONE
					tvQuickDeliveryTime.visibility = View.VISIBLE
					tvQuickDeliveryTime.text = p0.deliveryName
				}
			}
			8 -> {
				val capture = (capture as TypeReference)
				val p0 = (p0 as KTypeProjection)
				val variance = p0.variance
				// A null variance marks a star projection; otherwise an IN projection of a type
				// described as T yields "in T", OUT yields "out T" and INVARIANT yields T alone;
				// the captured reference is not used.
				if (variance == null) "*" else {
					val kType = p0.type
					val kTypeRef = (kType as? TypeReference)
					val typeDescription = kTypeRef?.b(true) ?: kType.toString()
					when (variance) {
						KVariance.INVARIANT -> typeDescription
						KVariance.IN -> "in $typeDescription"
						KVariance.OUT -> "out $typeDescription"
					}

				}
			}
			9 -> {
				val capture = (capture as YearPickerFragment)
				val p0 = (p0 as YearSelectionUiModel)
				capture.viewModel.onEvent(OnYearSelected(p0))
				Unit
			}
			10 -> {
				val capture = (capture as DragState)
				val p0 = (p0 as Float)
				// Negates the drag delta, and the value returned at the end is negated back, so
				// the result has the same sign as p0.
				val topOffset = -p0
				var consumedOffset = 0f
				// Skips the drag when the content cannot scroll further in the requested
				// direction; consumedOffset then stays 0 and nothing is consumed.
				if ((!(topOffset < 0f) || capture.canScrollBackward()) && (!(topOffset > 0f) || capture.canScrollForward())) {
					// At most 0.5 pixels of earlier pending scroll is expected when a drag starts.
					if (!(abs(capture.pendingScroll) <= 0.5f)) {
						Logger.reportError("entered drag with non-zero pending scroll")
					}
					capture.dragStarted = true
					capture.pendingScroll += topOffset
					// Offsets within 0.5 pixels are treated as already applied and are not moved
					// through the item state.
					if (abs(capture.pendingScroll) > 0.5f) {
						val previousPendingOffset = capture.pendingScroll
						// Both the current item and the anchor item must be able to move by the offset.
						val startItem = previousPendingOffset.roundToInt().let { currentOffset ->
							capture.itemState.value.shiftedBy(currentOffset, !capture.reversed)?.let { candidate ->
								val anchor = capture.anchorItem
								if (anchor == null) candidate
								else anchor.shiftedBy(currentOffset, true)?.let { capture.anchorItem = it; candidate }
							}
						}

						// When both items can move, the shifted item becomes current and
						// scrollSignal is set to Unit; otherwise the cancel handle is cancelled
						// and the scroll is applied from the current item.
						if (startItem != null) {
							capture.updateItem(startItem, capture.reversed, true)
							capture.scrollSignal.value = Unit
							capture.applyScroll(previousPendingOffset - capture.pendingScroll, startItem)
						} else {
							capture.cancelHandle?.cancel()
							capture.applyScroll(previousPendingOffset - capture.pendingScroll, capture.currentItem())
						}
					}

					// Example: p0 = 10 gives topOffset = -10; if -3 is still pending afterwards,
					// consumedOffset = -10 - (-3) = -7, pending resets to 0 and the method returns
					// 7.
					if (abs(capture.pendingScroll) <= 0.5f) {
						consumedOffset = topOffset
					} else {
						consumedOffset = topOffset - capture.pendingScroll
						capture.pendingScroll = 0f
					}
				}
				-(consumedOffset)
			}
			11 -> {
				val capture = (capture as DbHolder)
				val p0 = (p0 as DbConfig)
				// Keeps the config on the holder so later reads through it use this config.
				capture.db = p0
				Unit
			}
			12 -> {
				val capture = (capture as ConfigProcessor)
				val p0 = (p0 as FilterRule)
				capture.process(p0)
			}
			13 -> {
				// Ignores p0 and returns whatever the dispatcher's Callable target produces.
				val capture = (capture as ActionDispatcher)
				(capture.target as Callable<*>).call()
			}
			14 -> {
				val capture = (capture as CategoriesFragment)
				val p0 = (p0 as CategoryComponent)
				 with(capture.viewModel) {
					val title = p0.title
						analyticsTracker.track(MenuClick("OpenMainCategory", title, ""))
						// The match is case-sensitive; only logged-in users open the matched
						// category, and others are sent to auth selection.
						if (p0.url.contains("elsiva", false)) {
							if (authManager.isLoggedIn()) navigationEvents.tryEmit(OpenElsivaCategory)
							else navigationEvents.tryEmit(NavigateToAuthSelection())
						} else {
							analyticsTracker.track(MiddleCategoryClick(pageInfo))
							// Stores the category and a one-name list before emitting the
							// navigation event, so the opened screen finds them in argumentStore.
							argumentStore.arguments.put("Category", p0)
							argumentStore.arguments.put("CategoryNames", arrayListOf(title))
							navigationEvents.tryEmit(OpenCategoryProducts)
						}
				}
				Unit
			}
			15 -> {
				val capture = (capture as AllCommentSortFragment)
				val p0 = (p0 as SelectionListUiModel)
				capture.requireViewModel().onEvent(OnItemClicked(p0))
				Unit
			}
			16 -> {
				val capture = (capture as DateKeyCalc)
				val p0 = (p0 as MutablePreferences)
				 // Counts set-valued entries that contain today's formatted date.
				 var c = 0L
					p0.asMap().forEach {
						if(it.value is Set<*>) {
							// Recomputes today's key for every entry, so a run that crosses
							// midnight can compare entries with different dates.
							val call = capture.formatDate(System.currentTimeMillis())
							// A set that contains today's key is cut down to that single value;
							// every other set-valued entry is removed, and non-set entries are
							// left as they are.
							if ((it.value as Set<*>).contains(call)) {
								c += 1
								p0.set(it.key as Preferences.Key<Any>, java.util.Set.of(call))
							} else {
								p0.remove(it.key as Preferences.Key<Any>)
							}
						}
					}
					// A zero count removes the counter key instead of storing 0; for example, two
					// matching sets store 2.
					if (c == 0L) p0.remove(DateKeyCalc.countKey)
					else p0.set(DateKeyCalc.countKey, c)
					null
			}
			17 -> {
				val capture = (capture as SelectionBottomSheetFragment)
				val p0 = (p0 as SelectionListUiModel)
				capture.requireSheetViewModel().onEvent(OnItemClicked(p0))
				Unit
			}
			18 -> {
				val capture = (capture as PreviewCursor)
				val p0 = (p0 as Float)
				 with(capture.layoutState) {
					// Converts a pixel offset to whole items; with itemSize 100, an offset of 240
					// gives 2.4, which rounds to 2; a zero item size gives 0 and avoids dividing
					// by zero.
					val delta = (if (itemSize() != 0) p0 / itemSize() else 0f).roundToInt()
					// coerceIndex keeps the moved index within the bounds it enforces before the
					// target index is updated.
					targetIndex.update(coerceIndex(currentIndex() + delta))
				}
				Unit
			}
			19 -> DiskLruCache.a(capture as DiskLruCache, p0 as IOException)
			20 -> {
				val capture = (capture as LazyProvider)
				// Ignores p0 and returns the provider's result.
				capture.invoke()
			}
			21 -> {
				val capture = (capture as LoginFragment)
				val p0 = (p0 as FacebookUser)
				// Forwards only the token, id and email from the user to the login action.
				capture.requireViewModel().handleAction(LoginWithFacebook(p0.token, p0.id, p0.email))
				Unit
			}
			22 -> {
				val capture = (capture as MasterPassCreditCardComponentView)
				val p0 = (p0 as MasterPassCreditCardUiModel)
				MasterPassCreditCardComponentView.showCard(capture, p0)
				Unit
			}
			23 -> {
				val capture = (capture as GiftCardTabFragment)
				val p0 = (p0 as TabLayout.Tab)
				capture.requireViewModel().onEvent(TabSelected(p0.position))
				Unit
			}
			24 -> {
				val capture = (capture as CompleteReturnFragment)
				val p0 = (p0 as Int)
				// Treats p0 as a string resource id and returns the resolved text.
				capture.stringResourceManager.getString(p0)
			}
			25 -> {
				val capture = (capture as SessionDataStore)
				val p0 = (p0 as CorruptionException)
				Log.w("FirebaseSessions", "CorruptionException in session data DataStore", p0)
				// Logs the corruption and falls back to new session data with a fresh generated id
				// and both other fields null, in place of the unreadable stored data.
				SessionData(capture.modelId.generate(null), null, null)
			}
			26 -> {
				val capture = (capture as LcwMultipleSelectionSpinnerView)
				val p0 = (p0 as List<*>)
				LcwMultipleSelectionSpinnerView.applySelection(capture, p0)
				Unit
			}
			27 -> {
				val capture = (capture as LcwSpinnerView)
				val p0 = (p0 as SpinnerItem)
				with(capture.binding) {
					(stickyContainer as TextView).text = p0.text
					(stickyContainer as TextView).setTextColor(capture.context.getColor(R.color.lcwNewBlack))
					q1_2.q(stickyContainer, capture.context.getDrawable(R.drawable.bg_edittext))
					// INVISIBLE hides the sheet but keeps its layout space, unlike GONE.
					sheetContainer.visibility = View.INVISIBLE

					// Closes the spinner's dropdown through its hidden onDetachedFromWindow.
					try {
						val declaredMethod = Spinner::class.java.getDeclaredMethod("onDetachedFromWindow")
						declaredMethod.isAccessible = true
						declaredMethod.invoke(bottomSheet)
					} catch (e: Exception) {
						// A failed close is ignored.
					}
				}
				// Records the selection before calling the listener, so the listener reads the new
				// item from the view.
				capture.selectedItem = p0
				capture.onItemSelectedListener(p0)
				Unit
			}
			28 -> {
				val capture = (capture as GroupCollection)
				capture.getGroup(p0 as Int)
			}
			else -> {
				val capture = (capture as CountryFragment)
				val p0 = (p0 as Int)
				// Maps adapter position p0 to the item's index in supportedCountries; an item not
				// in that list yields -1.
				capture.requireViewModel().onEvent(AdapterItemClick(capture.requireViewModel().uiState.value.supportedCountries.indexOf(capture.countryAdapter.currentList[p0])))
				Unit
			}
		}
	}
}
