/*
 * Builds the typed view binding for the comments-photo screen from an already inflated root view.
 * A single invoke call looks up every required child by ID, nesting each lookup inside the
 * previous one's non-null branch, so the binding is constructed only after all lookups have
 * succeeded. A shared local ID variable records which lookup ran last, and that value feeds the
 * error raised when a child is absent. The object keeps no state between calls, so the same
 * instance can serve every bind.
 */
package app.precheckout.commentsphoto

import android.view.View
import androidx.constraintlayout.widget.Group
import androidx.viewpager2.widget.ViewPager2
import com.lcw.feature.precheckout.presentation.databinding.FragmentCommentsPhotoBinding
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwLinearLayout
import com.lcw.widget.LcwTextView
import com.belrator.android.R

/**
 * Implementing the function type (View) -> FragmentCommentsPhotoBinding lets this object be handed
 * over anywhere a view-to-binding factory function is expected, and be called like a function with
 * a view argument.
 */
object CommentsPhotoBinder : (View) -> FragmentCommentsPhotoBinding {
    /**
     * The only normal exit is the return inside the innermost lambda: because let is inline, that
     * return leaves invoke itself, so falling out of the chain means some lookup returned null.
     * The root must be an LcwConstraintLayout, or the cast in the constructor call throws
     * ClassCastException, and any child found under a listed ID must have the requested widget
     * type.
     */
    override fun invoke(view: View): FragmentCommentsPhotoBinding {
        // Holds the ID of the lookup in progress, because each also block assigns it right before
        // its findViewById call. Since also runs its block exactly once in place, the compiler
        // accepts the variable as assigned before the throw below reads it.
        var id: Int
        // Lookup order decides which missing view gets reported, because the first null stops
        // every later let from running and id keeps the ID that failed. For example, if gpHeight
        // and gpWeight exist but nextPhoto does not, id ends as R.id.nextPhoto and none of the
        // lookups after it run. findViewById searches the root itself and all its descendants.
        view.also { id = R.id.gpHeight }.findViewById<Group?>(id)?.let { gpHeight ->
            view.also { id = R.id.gpWeight }.findViewById<Group?>(id)?.let { gpWeight ->
                view.also { id = R.id.nextPhoto }.findViewById<LcwImageView?>(id)?.let { ivNextPhoto ->
                    view.also { id = R.id.previousPhoto }.findViewById<LcwImageView?>(id)?.let { ivPreviousPhoto ->
                        view.also { id = R.id.ratingStarsLayout }.findViewById<LcwLinearLayout?>(id)?.let { ratingStarsLayout ->
                            view.also { id = R.id.size }.findViewById<LcwConstraintLayout?>(id)?.let { size ->
                                view.also { id = R.id.starFive }.findViewById<LcwImageView?>(id)?.let { ivStarFIVE ->
                                    view.also { id = R.id.starFour }.findViewById<LcwImageView?>(id)?.let { ivStarFOUR ->
                                        view.also { id = R.id.starOne }.findViewById<LcwImageView?>(id)?.let { ivStarONE ->
                                            view.also { id = R.id.starThree }.findViewById<LcwImageView?>(id)?.let { ivStarTHREE ->
                                                view.also { id = R.id.starTwo }.findViewById<LcwImageView?>(id)?.let { ivStarTWO ->
                                                    view.also { id = R.id.toolbarBack }.findViewById<LcwImageView?>(id)?.let { ivToolbarBack ->
                                                        view.also { id = R.id.toolbarTitle }.findViewById<LcwTextView?>(id)?.let { tvTitle ->
                                                            view.also { id = R.id.toolbar_top }.findViewById<LcwConstraintLayout?>(id)?.let { toolbar ->
                                                                view.also { id = R.id.tvCommentDate }.findViewById<LcwTextView?>(id)?.let { tvCommentDate ->
                                                                    view.also { id = R.id.tvCommentDescription }.findViewById<LcwTextView?>(id)?.let { tvCommentDescription ->
                                                                        view.also { id = R.id.tvHeightCm }.findViewById<LcwTextView?>(id)?.let { tvHeightCm ->
                                                                            view.also { id = R.id.tvHeightMeasurement }.findViewById<LcwTextView?>(id)?.let { tvHeightMeasurement ->
                                                                                view.also { id = R.id.tvHeightMeasurementTitle }.findViewById<LcwTextView?>(id)?.let { tvHeightMeasurementTitle ->
                                                                                    view.also { id = R.id.tvSize }.findViewById<LcwTextView?>(id)?.let { tvSize ->
                                                                                        view.also { id = R.id.tvSizeTitle }.findViewById<LcwTextView?>(id)?.let { tvSizeTitle ->
                                                                                            view.also { id = R.id.tvToolbarCount }.findViewById<LcwTextView?>(id)?.let { tvToolbarCount ->
                                                                                                view.also { id = R.id.tvToolbarFirstCount }.findViewById<LcwTextView?>(id)?.let { tvToolbarFirstCount ->
                                                                                                    view.also { id = R.id.tvVotedCustomer }.findViewById<LcwTextView?>(id)?.let { tvVotedCustomer ->
                                                                                                        view.also { id = R.id.tvWeight }.findViewById<LcwTextView?>(id)?.let { tvWeight ->
                                                                                                            view.also { id = R.id.tvWeightKg }.findViewById<LcwTextView?>(id)?.let { tvWeightKg ->
                                                                                                                view.also { id = R.id.tvWeightTitle }.findViewById<LcwTextView?>(id)?.let { tvWeightTitle ->
                                                                                                                    view.also { id = R.id.vpPhoto }.findViewById<ViewPager2?>(id)?.let { vpPhoto ->
                                                                                                                        return FragmentCommentsPhotoBinding(
                                                                                                                            view as LcwConstraintLayout, gpHeight, gpWeight, ivNextPhoto, ivPreviousPhoto,
                                                                                                                            ratingStarsLayout, ivStarFIVE, ivStarFOUR, ivStarONE, ivStarTHREE, ivStarTWO,
                                                                                                                            ivToolbarBack, tvTitle, tvCommentDate, tvCommentDescription, tvHeightCm,
                                                                                                                            tvHeightMeasurement, tvHeightMeasurementTitle, tvSize, tvSizeTitle, tvToolbarCount,
                                                                                                                            tvToolbarFirstCount, tvVotedCustomer, tvWeight, tvWeightKg, tvWeightTitle, vpPhoto
                                                                                                                        )
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the saved ID into its
        // full package-qualified name, ending in id/nextPhoto in the example above, and the
        // message is "Missing required view with ID: " followed by that name. An ID with no
        // resource entry would make getResourceName throw its own exception instead.
        throw NullPointerException(view.resources.getResourceName(id).let { name -> "Missing required view with ID: ".plus(name) })
    }
}
