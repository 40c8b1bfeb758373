/*
 * Holds the fixed views of one order-detail layout: rows, texts, dividers, an image and a primary
 * button. The caller passes them all into the constructor and they never change. getRoot returns
 * rootLayout, with no variant.
 */
package app.view.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lcw.widget.LcwButtonPrimary;
import com.lcw.widget.LcwImageView;
import com.lcw.widget.LcwLinearLayout;
import com.lcw.widget.LcwTextView;
import com.lcw.widget.LcwView;

public final class OrderDetailBinding3 implements ViewBinding {
    public final ConstraintLayout rootLayout;
    /**
     * There are five dividers, twelve rows and fifteen texts, each numbered in declaration order
     * within its kind. The numbers do not pair a row with its text: fourthRow and fifthRow are
     * both declared before fourthText, and sixthRow and seventhRow before sixthText.
     */
    public final LcwView firstDivider;
    public final LcwImageView imageView;
    public final LcwView secondDivider;
    public final LcwLinearLayout firstRow;
    public final LcwTextView firstText;
    public final LcwLinearLayout secondRow;
    public final LcwTextView secondText;
    public final LcwLinearLayout thirdRow;
    public final LcwTextView thirdText;
    public final LcwLinearLayout fourthRow;
    public final LcwLinearLayout fifthRow;
    public final LcwTextView fourthText;
    public final LcwView thirdDivider;
    public final LcwTextView fifthText;
    public final LcwView fourthDivider;
    public final LcwLinearLayout sixthRow;
    public final LcwLinearLayout seventhRow;
    public final LcwView fifthDivider;
    public final LcwLinearLayout eighthRow;
    public final LcwTextView sixthText;
    public final LcwLinearLayout ninthRow;
    public final LcwTextView seventhText;
    public final LcwLinearLayout tenthRow;
    public final LcwTextView eighthText;
    public final LcwTextView ninthText;
    public final LcwTextView tenthText;
    public final LcwTextView eleventhText;
    /**
     * This is the only button. It sits between eleventhText and eleventhRow in both the fields and
     * the constructor.
     */
    public final LcwButtonPrimary buttonView;
    public final LcwLinearLayout eleventhRow;
    public final LcwTextView twelfthText;
    public final LcwTextView thirteenthText;
    public final LcwTextView fourteenthText;
    public final LcwLinearLayout twelfthRow;
    public final LcwTextView fifteenthText;

    /**
     * Parameters follow field declaration order exactly, so the two lists can be checked side by
     * side. The runs of same-typed parameters, eighthText through eleventhText and twelfthText
     * through fourteenthText, let a swapped argument compile; it only shows up as the wrong text
     * on screen.
     */
    public OrderDetailBinding3(ConstraintLayout rootLayout, LcwView firstDivider, LcwImageView imageView, LcwView secondDivider,
            LcwLinearLayout firstRow, LcwTextView firstText, LcwLinearLayout secondRow, LcwTextView secondText,
            LcwLinearLayout thirdRow, LcwTextView thirdText, LcwLinearLayout fourthRow, LcwLinearLayout fifthRow,
            LcwTextView fourthText, LcwView thirdDivider, LcwTextView fifthText, LcwView fourthDivider,
            LcwLinearLayout sixthRow, LcwLinearLayout seventhRow, LcwView fifthDivider, LcwLinearLayout eighthRow,
            LcwTextView sixthText, LcwLinearLayout ninthRow, LcwTextView seventhText, LcwLinearLayout tenthRow,
            LcwTextView eighthText, LcwTextView ninthText, LcwTextView tenthText, LcwTextView eleventhText,
            LcwButtonPrimary buttonView, LcwLinearLayout eleventhRow, LcwTextView twelfthText, LcwTextView thirteenthText,
            LcwTextView fourteenthText, LcwLinearLayout twelfthRow, LcwTextView fifteenthText) {
        this.rootLayout = rootLayout;
        this.firstDivider = firstDivider;
        this.imageView = imageView;
        this.secondDivider = secondDivider;
        this.firstRow = firstRow;
        this.firstText = firstText;
        this.secondRow = secondRow;
        this.secondText = secondText;
        this.thirdRow = thirdRow;
        this.thirdText = thirdText;
        this.fourthRow = fourthRow;
        this.fifthRow = fifthRow;
        this.fourthText = fourthText;
        this.thirdDivider = thirdDivider;
        this.fifthText = fifthText;
        this.fourthDivider = fourthDivider;
        this.sixthRow = sixthRow;
        this.seventhRow = seventhRow;
        this.fifthDivider = fifthDivider;
        this.eighthRow = eighthRow;
        this.sixthText = sixthText;
        this.ninthRow = ninthRow;
        this.seventhText = seventhText;
        this.tenthRow = tenthRow;
        this.eighthText = eighthText;
        this.ninthText = ninthText;
        this.tenthText = tenthText;
        this.eleventhText = eleventhText;
        this.buttonView = buttonView;
        this.eleventhRow = eleventhRow;
        this.twelfthText = twelfthText;
        this.thirteenthText = thirteenthText;
        this.fourteenthText = fourteenthText;
        this.twelfthRow = twelfthRow;
        this.fifteenthText = fifteenthText;
    }

    @Override
    public View getRoot() {
        // Rows and texts are reached through their own fields; getRoot exposes only the container.
        return rootLayout;
    }
}
