/*
 * Prepares the image list for a product evaluation screen. process copies the incoming list and
 * casts each element. filterEvaluationImages removes placeholder and add-button entries, appends
 * one add-button entry when fewer than three real images remain, and returns a single placeholder
 * when the list is null or empty.
 */
package app.product.evaluation;

import com.lcw.feature.product.domain.model.commentSummary.ProductEvaluationImageUiModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import comment.ui.EvaluationViewType;

public final class EvaluationImageFilter {
    /** The view model's call: the filter applied to a copy of its image list. */
    public List<ProductEvaluationImageUiModel> process(List<?> images) {
        ArrayList<ProductEvaluationImageUiModel> copy = new ArrayList<>();
        // Each element must be a ProductEvaluationImageUiModel, or the cast throws
        // ClassCastException.
        for (Object image : images) copy.add((ProductEvaluationImageUiModel) image);
        return filterEvaluationImages(copy);
    }

    public static List<ProductEvaluationImageUiModel> filterEvaluationImages(ArrayList<ProductEvaluationImageUiModel> currentImages) {
        List res;
        if (currentImages == null || currentImages.isEmpty()) {
            res = Collections.singletonList(new ProductEvaluationImageUiModel.Placeholder(EvaluationViewType.PLACEHOLDER));
        } else {
            ArrayList items = new ArrayList();
            for (Object element : (Iterable) currentImages) {
                ProductEvaluationImageUiModel item = (ProductEvaluationImageUiModel) element;
                if (!(item instanceof ProductEvaluationImageUiModel.Placeholder || item instanceof ProductEvaluationImageUiModel.ImageWithAddButton)) {
                    items.add(item);
                }
            }
            // Example: a list holding only a Placeholder is not empty, so it becomes one
            // add-button entry. Two real images give three entries. Three or more real images get
            // no add button.
            if (items.size() < 3) {
                items.add(new ProductEvaluationImageUiModel.ImageWithAddButton(null, "", "", 0, EvaluationViewType.IMAGE_WITH_ADD_BUTTON));
            }
            res = items;
        }
        return res;
    }
}
