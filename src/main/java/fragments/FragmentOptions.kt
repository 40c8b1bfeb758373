package fragments

/** Options of a fragment's view binding delegate. */
class FragmentOptions
