/*
 * Builds the edit-profile dialog binding from a root view that is already inflated. It looks up
 * fifteen required children by resource id, casts each one to its widget type, and casts the root
 * to LcwConstraintLayout. The lookups are nested, so they run one at a time in a fixed order. The
 * first view that is missing stops the build with a NullPointerException that names its resource
 * id, and the views after it are never searched. As a function object it fits any parameter of
 * type (View) -> DsProfileEditDialogFragmentBinding, and it keeps no state between calls.
 */
package app.profile

import android.view.View
import android.widget.FrameLayout
import com.lcw.feature.precheckout.presentation.databinding.DsProfileEditDialogFragmentBinding
import com.lcw.widget.LcwButtonPrimary
import com.lcw.widget.LcwButtonSecondary
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwEditText
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwTextView
import com.belrator.android.R
import views.findChildViewById

public object ProfileEditBindingFunction : (View) -> DsProfileEditDialogFragmentBinding {
  /**
   * Precondition: p1 must be an LcwConstraintLayout that holds all fifteen ids with the expected
   * widget classes. Otherwise the call throws instead of returning a partial binding.
   */
  override fun invoke(p1: View): DsProfileEditDialogFragmentBinding {
    val viewId_button_close: Int = R.id.button_close
    // The lookup result is nullable. A null here skips every later lookup and lands in the
    // outermost else branch at the bottom of the method.
    val view_button_close: View? = findChildViewById(viewId_button_close, p1)
    // The cast to a nullable type lets null through unchanged. A view that is found but has
    // another class throws ClassCastException here, not the missing-view error.
    val view_button_close_typed: LcwImageView? = view_button_close as LcwImageView?
    return if (view_button_close_typed != null) {
      // Each further lookup runs only inside the branch where the previous one succeeded. The ids
      // are checked in this order: close, delete, save, the two avatar containers, the edit text,
      // four image views, then five text views.
      val viewId_button_delete: Int = R.id.button_delete
      val view_button_delete: View? = findChildViewById(viewId_button_delete, p1)
      val view_button_delete_typed: LcwButtonSecondary? = view_button_delete as
          LcwButtonSecondary?
      if (view_button_delete_typed != null) {
        val viewId_button_save: Int = R.id.button_save
        val view_button_save: View? = findChildViewById(viewId_button_save, p1)
        val view_button_save_typed: LcwButtonPrimary? = view_button_save as LcwButtonPrimary?
        if (view_button_save_typed != null) {
          // The avatar containers are typed as plain FrameLayout, so any FrameLayout or subclass
          // passes this cast.
          val viewId_container_female_avatar: Int = R.id.container_female_avatar
          val view_container_female_avatar: View? = findChildViewById(viewId_container_female_avatar, p1)
          val view_container_female_avatar_typed: FrameLayout? = view_container_female_avatar as
              FrameLayout?
          if (view_container_female_avatar_typed != null) {
            val viewId_container_male_avatar: Int = R.id.container_male_avatar
            val view_container_male_avatar: View? = findChildViewById(viewId_container_male_avatar, p1)
            val view_container_male_avatar_typed: FrameLayout? = view_container_male_avatar as
                FrameLayout?
            if (view_container_male_avatar_typed != null) {
              // The root cast is non-nullable and has no matching if/else. A root of another class
              // throws ClassCastException here, and only after the first five lookups have already
              // succeeded.
              val p1_typed: LcwConstraintLayout = p1 as LcwConstraintLayout
              val viewId_edit_text_profile: Int = R.id.edit_text_profile
              // Lookups keep searching under the untyped p1; the typed root is only needed for the
              // constructor call.
              val view_edit_text_profile: View? = findChildViewById(viewId_edit_text_profile, p1)
              val view_edit_text_profile_typed: LcwEditText? = view_edit_text_profile as
                  LcwEditText?
              if (view_edit_text_profile_typed != null) {
                val viewId_image_view_female_avatar: Int = R.id.image_view_female_avatar
                val view_image_view_female_avatar: View? = findChildViewById(viewId_image_view_female_avatar, p1)
                val view_image_view_female_avatar_typed: LcwImageView? = view_image_view_female_avatar
                    as LcwImageView?
                if (view_image_view_female_avatar_typed != null) {
                  val viewId_image_view_female_dot: Int = R.id.image_view_female_dot
                  val view_image_view_female_dot: View? = findChildViewById(viewId_image_view_female_dot, p1)
                  val view_image_view_female_dot_typed: LcwImageView? = view_image_view_female_dot
                      as LcwImageView?
                  if (view_image_view_female_dot_typed != null) {
                    val viewId_image_view_male_avatar: Int = R.id.image_view_male_avatar
                    val view_image_view_male_avatar: View? = findChildViewById(viewId_image_view_male_avatar, p1)
                    val view_image_view_male_avatar_typed: LcwImageView? = view_image_view_male_avatar
                        as LcwImageView?
                    if (view_image_view_male_avatar_typed != null) {
                      val viewId_image_view_male_dot: Int = R.id.image_view_male_dot
                      val view_image_view_male_dot: View? = findChildViewById(viewId_image_view_male_dot, p1)
                      val view_image_view_male_dot_typed: LcwImageView? = view_image_view_male_dot
                          as LcwImageView?
                      if (view_image_view_male_dot_typed != null) {
                        val viewId_text_view_choose_avatar: Int = R.id.text_view_choose_avatar
                        val view_text_view_choose_avatar: View? = findChildViewById(viewId_text_view_choose_avatar, p1)
                        val view_text_view_choose_avatar_typed: LcwTextView? = view_text_view_choose_avatar
                            as LcwTextView?
                        if (view_text_view_choose_avatar_typed != null) {
                          val viewId_text_view_information: Int = R.id.text_view_information
                          val view_text_view_information: View? = findChildViewById(viewId_text_view_information, p1)
                          val view_text_view_information_typed: LcwTextView? = view_text_view_information
                              as LcwTextView?
                          if (view_text_view_information_typed != null) {
                            val viewId_text_view_profile_name: Int = R.id.text_view_profile_name
                            val view_text_view_profile_name: View? = findChildViewById(viewId_text_view_profile_name, p1)
                            val view_text_view_profile_name_typed: LcwTextView? = view_text_view_profile_name
                                as LcwTextView?
                            if (view_text_view_profile_name_typed != null) {
                              val viewId_text_view_profile_name_label: Int =
                                  R.id.text_view_profile_name_label
                              val view_text_view_profile_name_label: View? =
                                  findChildViewById(viewId_text_view_profile_name_label, p1)
                              val view_text_view_profile_name_label_typed: LcwTextView? =
                                  view_text_view_profile_name_label as LcwTextView?
                              if (view_text_view_profile_name_label_typed != null) {
                                val viewId_text_view_title: Int = R.id.text_view_title
                                val view_text_view_title: View? = findChildViewById(viewId_text_view_title, p1)
                                val view_text_view_title_typed: LcwTextView? =
                                    view_text_view_title as LcwTextView?
                                if (view_text_view_title_typed != null) {
                                  // Arguments are positional: the root comes first, then the
                                  // fifteen children in alphabetical order of their ids. Five are
                                  // LcwImageView and five are LcwTextView, so swapping two of the
                                  // same type still compiles but binds the wrong view to a field.
                                  DsProfileEditDialogFragmentBinding(p1_typed, view_button_close_typed,
                                      view_button_delete_typed, view_button_save_typed,
                                      view_container_female_avatar_typed,
                                      view_container_male_avatar_typed, view_edit_text_profile_typed,
                                      view_image_view_female_avatar_typed, view_image_view_female_dot_typed,
                                      view_image_view_male_avatar_typed, view_image_view_male_dot_typed,
                                      view_text_view_choose_avatar_typed,
                                      view_text_view_information_typed, view_text_view_profile_name_typed,
                                      view_text_view_profile_name_label_typed,
                                      view_text_view_title_typed)
                                } else {
                                  // The else branches close in reverse order of the checks, so
                                  // this first one belongs to the last check, the title.
                                  // getResourceName returns the "package:type/entry" form, giving
                                  // a message that ends in ":id/text_view_title".
                                  throw
                                      java.lang.NullPointerException("Missing required view with ID: ".plus(p1.getResources().getResourceName(viewId_text_view_title)))
                                }
                              } else {
                                // This branch is reached when every view up to the profile name
                                // text exists but its label does not.
                                throw
                                    java.lang.NullPointerException("Missing required view with ID: ".plus(p1.getResources().getResourceName(viewId_text_view_profile_name_label)))
                              }
                            } else {
                              throw
                                  java.lang.NullPointerException("Missing required view with ID: ".plus(p1.getResources().getResourceName(viewId_text_view_profile_name)))
                            }
                          } else {
                            throw
                                java.lang.NullPointerException("Missing required view with ID: ".plus(p1.getResources().getResourceName(viewId_text_view_information)))
                          }
                        } else {
                          throw
                              java.lang.NullPointerException("Missing required view with ID: ".plus(p1.getResources().getResourceName(viewId_text_view_choose_avatar)))
                        }
                      } else {
                        throw
                            java.lang.NullPointerException("Missing required view with ID: ".plus(p1.getResources().getResourceName(viewId_image_view_male_dot)))
                      }
                    } else {
                      throw
                          java.lang.NullPointerException("Missing required view with ID: ".plus(p1.getResources().getResourceName(viewId_image_view_male_avatar)))
                    }
                  } else {
                    throw
                        java.lang.NullPointerException("Missing required view with ID: ".plus(p1.getResources().getResourceName(viewId_image_view_female_dot)))
                  }
                } else {
                  throw
                      java.lang.NullPointerException("Missing required view with ID: ".plus(p1.getResources().getResourceName(viewId_image_view_female_avatar)))
                }
              } else {
                throw
                    java.lang.NullPointerException("Missing required view with ID: ".plus(p1.getResources().getResourceName(viewId_edit_text_profile)))
              }
            } else {
              throw
                  java.lang.NullPointerException("Missing required view with ID: ".plus(p1.getResources().getResourceName(viewId_container_male_avatar)))
            }
          } else {
            throw
                java.lang.NullPointerException("Missing required view with ID: ".plus(p1.getResources().getResourceName(viewId_container_female_avatar)))
          }
        } else {
          // This branch is reached when close and delete exist but save is missing. The message
          // then ends in ":id/button_save".
          throw
              java.lang.NullPointerException("Missing required view with ID: ".plus(p1.getResources().getResourceName(viewId_button_save)))
        }
      } else {
        throw
            java.lang.NullPointerException("Missing required view with ID: ".plus(p1.getResources().getResourceName(viewId_button_delete)))
      }
    } else {
      throw
          // The outermost else matches the first lookup. If both button_close and text_view_title
          // are missing, only button_close is reported, because the title is never searched.
          java.lang.NullPointerException("Missing required view with ID: ".plus(p1.getResources().getResourceName(viewId_button_close)))
    }
  }
}
