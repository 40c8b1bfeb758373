package bottomsheet

/**
 * The shared companion of the product list sheets, under the shrinker's merged name; [kind] says
 * which sheet it serves (0: the create-collection sheet's default options).
 */
class SimilarProductListBottomSheetFactory(val kind: Int)
