/*
 * Builds an EditCollectionBinding from an inflated view tree by looking up each required child by
 * ID, recursively through ViewFinder, and casting it to its expected widget type. The lookups run
 * in a fixed order, nested so that each one runs only after the previous one found a view, and the
 * shared ID variable always holds the ID of the lookup in progress. When every view is found the
 * binding is returned. Otherwise control falls through to one error path that reports the first
 * missing ID by its resource name.
 */
package app.collection.ui

import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import app.binding2.EditCollectionBinding
import com.google.android.material.appbar.AppBarLayout
import com.lcw.widget.LcwButtonPrimary
import com.lcw.widget.LcwButtonSecondary
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwTextView
import com.lcw.widget.LcwView
import com.belrator.android.R
import views.ViewLookup as ViewFinder

/**
 * Implements Function1 so the object itself can be passed wherever a (View) ->
 * EditCollectionBinding is expected; it holds no state, so one instance serves every call.
 */
object EditCollectionBindFunction : Function1<View, EditCollectionBinding> {
    override fun invoke(view: View): EditCollectionBinding {
        // Reassigned just before every lookup and never after a failure, so on fall-through it
        // names the missing view. For example, if btnFirst is absent the value is still
        // R.id.btnFirst when the error is built, and the later lookups never run.
        var __collectionObject_ViewId = R.id.bottomBar
        // The cast to a nullable type lets a missing view come back as null, which leads to the
        // error path. A view that is found but has another class throws ClassCastException here
        // instead.
        if (ViewFinder.findViewByIdRecursive(__collectionObject_ViewId, view) as AppBarLayout? != null) {
            __collectionObject_ViewId = R.id.btnClose
            // Each found view is held in its own val so the final constructor call can receive it
            // once all checks have passed.
            val __collectionObject_ViewBtnClose = ViewFinder.findViewByIdRecursive(__collectionObject_ViewId, view) as LcwButtonPrimary?
            if (__collectionObject_ViewBtnClose != null) {
                __collectionObject_ViewId = R.id.btnDeleteCollection
                val __collectionObject_ViewBtnDeleteCollection = ViewFinder.findViewByIdRecursive(__collectionObject_ViewId, view) as LcwButtonSecondary?
                if (__collectionObject_ViewBtnDeleteCollection != null) {
                    __collectionObject_ViewId = R.id.btnFirst
                    val __collectionObject_ViewBtnFirst = ViewFinder.findViewByIdRecursive(__collectionObject_ViewId, view) as LcwButtonPrimary?
                    if (__collectionObject_ViewBtnFirst != null) {
                        __collectionObject_ViewId = R.id.btnSecond
                        val __collectionObject_ViewBtnSecond = ViewFinder.findViewByIdRecursive(__collectionObject_ViewId, view) as LcwButtonPrimary?
                        if (__collectionObject_ViewBtnSecond != null) {
                            __collectionObject_ViewId = R.id.emptyLayoutGroup
                            val __collectionObject_ViewEmptyLayoutGroup = ViewFinder.findViewByIdRecursive(__collectionObject_ViewId, view) as Group?
                            if (__collectionObject_ViewEmptyLayoutGroup != null) {
                                __collectionObject_ViewId = R.id.ivBackButton
                                val __collectionObject_ViewIvBackButton = ViewFinder.findViewByIdRecursive(__collectionObject_ViewId, view) as LcwImageView?
                                if (__collectionObject_ViewIvBackButton != null) {
                                    __collectionObject_ViewId = R.id.ivIcon
                                    val __collectionObject_ViewIvIcon = ViewFinder.findViewByIdRecursive(__collectionObject_ViewId, view) as LcwImageView?
                                    if (__collectionObject_ViewIvIcon != null) {
                                        __collectionObject_ViewId = R.id.llButtonContainer
                                        val __collectionObject_ViewLlButtonContainer = ViewFinder.findViewByIdRecursive(__collectionObject_ViewId, view) as LinearLayout?
                                        if (__collectionObject_ViewLlButtonContainer != null) {
                                            __collectionObject_ViewId = R.id.rvProductList
                                            val __collectionObject_ViewRvProductList = ViewFinder.findViewByIdRecursive(__collectionObject_ViewId, view) as RecyclerView?
                                            if (__collectionObject_ViewRvProductList != null) {
                                                __collectionObject_ViewId = R.id.tvDescriptionEmpty
                                                val __collectionObject_ViewTvDescriptionEmpty = ViewFinder.findViewByIdRecursive(__collectionObject_ViewId, view) as LcwTextView?
                                                if (__collectionObject_ViewTvDescriptionEmpty != null) {
                                                    __collectionObject_ViewId = R.id.tvTitle
                                                    val __collectionObject_ViewTvTitle = ViewFinder.findViewByIdRecursive(__collectionObject_ViewId, view) as LcwTextView?
                                                    if (__collectionObject_ViewTvTitle != null) {
                                                        __collectionObject_ViewId = R.id.tvTitleEmpty
                                                        val __collectionObject_ViewTvTitleEmpty = ViewFinder.findViewByIdRecursive(__collectionObject_ViewId, view) as LcwTextView?
                                                        if (__collectionObject_ViewTvTitleEmpty != null) {
                                                            __collectionObject_ViewId = R.id.viewTitleBorder
                                                            val __collectionObject_ViewViewTitleBorder = ViewFinder.findViewByIdRecursive(__collectionObject_ViewId, view) as LcwView?
                                                            if (__collectionObject_ViewViewTitleBorder != null) {
                                                                // Reached only when every lookup above found its
                                                                // view. The root view itself must be an
                                                                // LcwConstraintLayout, or this cast throws
                                                                // ClassCastException, and the arguments are
                                                                // positional, so their order must match the
                                                                // binding's constructor.
                                                                return EditCollectionBinding(view as LcwConstraintLayout, __collectionObject_ViewBtnClose, __collectionObject_ViewBtnDeleteCollection, __collectionObject_ViewBtnFirst, __collectionObject_ViewBtnSecond, __collectionObject_ViewEmptyLayoutGroup, __collectionObject_ViewIvBackButton, __collectionObject_ViewLlButtonContainer, __collectionObject_ViewRvProductList, __collectionObject_ViewTvDescriptionEmpty, __collectionObject_ViewTvTitle, __collectionObject_ViewTvTitleEmpty)
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceId = __collectionObject_ViewId
        // getResourceName turns the numeric ID into a readable package:type/entry name for the
        // message; it throws Resources.NotFoundException if the ID is not a known resource.
        val resourceName = view.getResources().getResourceName(resourceId)
        // A missing view fails at once with NullPointerException rather than yielding a partly
        // filled binding.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
