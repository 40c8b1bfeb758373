package blur

/** The view a BlurView blurs behind: any view (BlurView reads its size, place on screen and drawing flag). */
typealias StyledCustomView = android.view.View
