package app.view.binding;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lcw.widget.LcwConstraintLayout;
import com.lcw.widget.LcwImageView;
import com.lcw.widget.LcwTextView;

/**
 * View binding of layout/fragment_evaluations.xml (EvaluationsBindingFunction builds it): back and
 * title, the tabs and their pager.
 */
public final class FragmentEvaluationsBinding implements androidx.viewbinding.ViewBinding {
    public final LcwConstraintLayout root;
    public final ViewPager2 evaluationViewPager;
    public final LcwImageView ivBack;
    public final TabLayout tabEvaluation;
    public final LcwTextView tvHeaderTitle;

    public FragmentEvaluationsBinding(LcwConstraintLayout root, ViewPager2 evaluationViewPager, LcwImageView ivBack,
            TabLayout tabEvaluation, LcwTextView tvHeaderTitle) {
        this.root = root;
        this.evaluationViewPager = evaluationViewPager;
        this.ivBack = ivBack;
        this.tabEvaluation = tabEvaluation;
        this.tvHeaderTitle = tvHeaderTitle;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
