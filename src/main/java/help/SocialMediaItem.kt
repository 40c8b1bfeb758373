package help

/** A social media row of the help screen: [onClick] opens the account's address. */
class SocialMediaItem(val onClick: (String) -> Unit)
