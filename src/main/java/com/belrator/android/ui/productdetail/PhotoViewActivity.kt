/*
 * Shows a pager of full photos next to a thumbnail strip, both built from the string list passed
 * in the "photo.list" extra. onCreate wraps each string in a PhotoSelect whose isSelected flag
 * marks the thumbnail for the current page, then opens the pager at the "photo.position" extra.
 * The next and previous handlers wrap around the ends of the list and then call
 * updateThumbnailSelection. That method clears every flag, sets the one at the pager's current
 * item and scrolls the strip to it.
 */
package com.belrator.android.ui.productdetail

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.belrator.android.R
import com.belrator.android.network.model.product.PhotoSelect
import dagger.hilt.android.AndroidEntryPoint
import mj.PhotoPageChangeCallback
import mj.ThumbnailSelectListener
import nj.PhotoPagerAdapter
import pj.ThumbnailAdapter

@AndroidEntryPoint
class PhotoViewActivity : Hilt_PhotoViewActivity() {
    /**
     * Holds one entry per photo string, in the same order as the pager's list, so a pager position
     * is also a valid index here.
     */
    val photoSelects = arrayListOf<PhotoSelect>()
    lateinit var adapter: PhotoPagerAdapter
    lateinit var rvAdapter: ThumbnailAdapter

    companion object {
        const val defaultPosition = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_photo_view)

        val photoList = intent.getStringArrayListExtra("photo.list").orEmpty()

        photoList.forEach {
            photoSelects.add(PhotoSelect().also { photoSelect -> photoSelect.imageProductPhoto = it })
        }
        adapter = PhotoPagerAdapter(photoList, true)

        val photoPager = findViewById<ViewPager2>(R.id.photoPager)
        photoPager.adapter = adapter

        val currentPosition = intent.getIntExtra("photo.position", defaultPosition)

        photoPager.currentItem = currentPosition

        rvAdapter = ThumbnailAdapter(photoSelects, ThumbnailSelectListener(photoList, this))

        // Marks the starting thumbnail before the strip's adapter is attached, so the first bind
        // already sees the flag.
        photoSelects[currentPosition].let {
            it.isSelected = true
        }

        val rvPhotoPager = findViewById<RecyclerView>(R.id.rvPhotoPager)
        rvPhotoPager.adapter = rvAdapter

        photoPager.registerOnPageChangeCallback(PhotoPageChangeCallback(this))
    }

    /**
     * Reads the index from the pager's current item, so callers must move the pager first, as
     * onClickNext and onClickPrevious do.
     */
    fun updateThumbnailSelection() {
        photoSelects.forEach {
            it.isSelected = false
        }
        val viewPager = findViewById<ViewPager2>(R.id.photoPager)
        val currentPosition = viewPager.currentItem
        photoSelects[currentPosition].let {
            it.isSelected = true
        }
        val rvPhotoPager = findViewById<RecyclerView>(R.id.rvPhotoPager)
        rvPhotoPager.smoothScrollToPosition(currentPosition)
    }

    fun onClickClose(view: View) {
        onBackPressed()
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    fun onClickNext(view: View) {
        val viewPager = findViewById<ViewPager2>(R.id.photoPager)
        // With 5 photos, currentItem 4 gives 5 == 4 + 1, so the pager wraps to page 0 instead of
        // moving to a page that does not exist.
        if (photoSelects.size == viewPager.currentItem + 1) {
            viewPager.currentItem = 0
        } else {
            viewPager.currentItem = viewPager.currentItem + 1
        }
        updateThumbnailSelection()
    }

    fun onClickPrevious(view: View) {
        val viewPager = findViewById<ViewPager2>(R.id.photoPager)
        if (viewPager.currentItem == 0) {
            // ViewPager2 clamps this to the last page
            viewPager.currentItem = photoSelects.size + 2
        } else {
            viewPager.currentItem = viewPager.currentItem - 1
        }
        updateThumbnailSelection()
    }
}
