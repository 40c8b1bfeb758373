package com.lcw.feature.view.header

/** What a screen hands to [HeaderComponentView.updateData]: the header's title. */
data class HeaderComponentDto(val title: String)
