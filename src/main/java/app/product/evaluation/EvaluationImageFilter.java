package app.product.evaluation;

import com.lcw.feature.product.domain.model.commentSummary.ProductEvaluationImageUiModel;

import java.util.ArrayList;
import java.util.List;

import app.immutable.l_2;
import app.immutable.m_2;
import app.immutable.q_2;

import comment.ui.EvaluationViewType;

public final class EvaluationImageFilter {
    /**
     * Builds the image list for the evaluation grid; null or empty input yields a single
     * placeholder entry.
     */
    public static List<ProductEvaluationImageUiModel> filterEvaluationImages(ArrayList<ProductEvaluationImageUiModel> currentImages) {
        List res;
        if (currentImages == null || currentImages.isEmpty()) {
            res = m_2.u(new ProductEvaluationImageUiModel.Placeholder(EvaluationViewType.PLACEHOLDER));
        } else {
            ArrayList items = new ArrayList();
            for (Object element : (Iterable) (currentImages == null ? q_2.a_3 : currentImages)) {
                ProductEvaluationImageUiModel item = (ProductEvaluationImageUiModel) element;
                // Drops placeholders and add-button entries so that repeated calls don't stack
                // them.
                if (!(item instanceof ProductEvaluationImageUiModel.Placeholder || item instanceof ProductEvaluationImageUiModel.ImageWithAddButton)) {
                    items.add(item);
                }
            }
            // Under three real images an add-button entry joins them (two images give three
            // entries); three or more get none.
            res = items.size() >= 3 ? items : l_2.e0(new ProductEvaluationImageUiModel.ImageWithAddButton(null, "", "", 0, EvaluationViewType.IMAGE_WITH_ADD_BUTTON), items);
        }
        return res;
    }
}
