package app.text.layout;

import android.text.Layout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;

public abstract class LayoutDefaults {

   /**
    * ALIGN_NORMAL aligns to the paragraph's start edge: left for left-to-right text and right for
    * right-to-left text.
    */
   public static final Layout.Alignment defaultAlignment;

   static {
      // Set the default alignment to ALIGN_NORMAL
      defaultAlignment = Layout.Alignment.ALIGN_NORMAL;

      // The heuristic is only read here, not stored
      TextDirectionHeuristic textDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR;
   }
}
