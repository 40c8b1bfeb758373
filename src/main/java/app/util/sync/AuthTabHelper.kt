package app.util.sync

/**
 * The companion holder that the shrunk code shares between several classes; [kind] tells whose
 * companion an instance is (2: the data sharing dialog's, DataSharingDialogFragment.DEFAULT_CONFIG).
 */
class AuthTabHelper(val kind: Int)
