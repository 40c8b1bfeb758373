package velnerio;

public interface ProductAction {
}
