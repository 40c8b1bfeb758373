package com.lcw.feature.precheckout.presentation.productdetail.image.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.photo.PhotoContent
import image.RemoteImage
import net.engawapg.lib.zoomable.ZoomState
import net.engawapg.lib.zoomable.zoomable

/** One page of the photo viewer: the image at [image]'s address, fitted into the page and zoomable with [zoomState]. */
@Composable
fun PhotoViewContent(image: String, zoomState: ZoomState) {
    PhotoContent.Page(image, Modifier.zoomable(zoomState))
}

/** One thumbnail of the photo viewer's strip; every thumbnail but the selected one is dimmed. */
@Composable
fun PhotoThumbnail(image: String, isSelected: Boolean, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .height(90.dp)
            .width(72.dp)
            .clickable(onClick = onClick)
    ) {
        RemoteImage(image, Modifier.fillMaxSize())
        if (!isSelected) {
            // A 50% black overlay.
            Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.5f)))
        }
    }
}
