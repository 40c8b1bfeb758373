package velnerio;

public interface ProductAction {
    /** Leave the screen; the view model sends it as NavigateBack. */
    ProductAction NavigateUp = NavigateBack.INSTANCE;
}
