package preferences

/**
 * The search history manager the graph hands to the basket screen (HiltBaseFragment index 27
 * sets it as BasketFragment.navigator2). No caller reads anything from it, so it has no members.
 */
class SearchHistoryManager
