package app.comments

/** Runs the all-comments screen's effect handler for this event: its navigation or its dialog. */
fun NavigationEvent.handle(fragment: AllCommentsFragment) {
    ProductDetailEffectHandler(fragment, null).invoke(this, null)
}
