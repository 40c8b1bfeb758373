package com.google.firebase.messaging

/** The basket's top-picks recommendation use case (BasketUseCases.recommendationTopPicks); nothing calls a member of it yet. */
class EditCollectionBottomSheet
