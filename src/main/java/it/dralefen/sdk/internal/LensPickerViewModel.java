/*
 * View model pairing a lens id with its display label. fromLensId maps a lens id to a model whose
 * label comes from the theme. The LENS_ID constants are the ids the picker compares against.
 */
package it.dralefen.sdk.internal;

public class LensPickerViewModel {

    public static final String LENS_ID_UNIVERSAL = "dralefen.universal";
    public static final String LENS_ID_BARCODE = "dralefen.1D";
    public static final String LENS_ID_IMAGE_MATCH = "dralefen.2D";
    public static final String LENS_ID_VISUAL_SEARCH = "dralefen.3D";

    static LensPickerViewModel fromLensId(DralefenThemeImpl theme, String lensId) {
        LensPickerViewModel viewModel = null;
        // A null id is replaced with "" because a switch on a null String throws
        // NullPointerException.
        if (lensId == null) {
            lensId = "";
        }

        // Only the barcode, image-match and visual-search ids produce a model. LENS_ID_UNIVERSAL,
        // an empty id or any other value returns null, so callers must check the result.
        switch (lensId) {
            case LENS_ID_BARCODE:
                viewModel = createBarcodeModel(theme);
                break;
            case LENS_ID_IMAGE_MATCH:
                viewModel = createImageMatchModel(theme);
                break;
            case LENS_ID_VISUAL_SEARCH:
                viewModel = createVisualSearchModel(theme);
                break;
        }

        return viewModel;
    }

    /**
     * Each factory reads its label from the theme at call time. A later theme change does not
     * update a model that already exists.
     */
    static LensPickerViewModel createBarcodeModel(DralefenThemeImpl theme) {
        return new LensPickerViewModel(theme.getBarcodeLensName(), LENS_ID_BARCODE);
    }

    static LensPickerViewModel createImageMatchModel(DralefenThemeImpl theme) {
        return new LensPickerViewModel(theme.getImageMatchLensName(), LENS_ID_IMAGE_MATCH);
    }

    static LensPickerViewModel createVisualSearchModel(DralefenThemeImpl theme) {
        return new LensPickerViewModel(theme.getVisualSearchLensName(), LENS_ID_VISUAL_SEARCH);
    }

    private LensPickerViewModel(String label, String lensId) {
        this.label = label;
        this.lensId = lensId;
    }

    private String label;
    private String lensId;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLensId() {
        return lensId;
    }

    public void setLensId(String lensId) {
        this.lensId = lensId;
    }

}
