package app.home.ui

/** The kind of home component item that a click came from, as the holders report it. */
enum class ItemType {
    BantBannerItem,
    FiveBannerItem,
    FooterItem,
    HorizontalShowCaseItem,
    ListWidgetItem,
    MobileBrandsItem,
    QuickSearchItem,
    ShowCaseItem,
    ShowCaseSeeAll,
    SpecialCollectionItem,
    StoryWidgetItem,
}
