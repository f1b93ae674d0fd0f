/*
 * Binds the dialog_rate_us layout: a FrameLayout root with close, don't-show-again and rate
 * buttons, a text view and a RatingBar. Both inflate overloads end in bind, which looks up the
 * five child views by id in declaration order and stops at the first one missing. On success the
 * private constructor stores every view in a final field. On failure no binding is created, and
 * the NullPointerException names the missing resource.
 */
package com.welmevan.zikrreminder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.welmevan.zikrreminder.R;

@SuppressWarnings("UnusedReturnValue")
public final class DialogRateUsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final MaterialButton dontShowThisAgainButton;

  @NonNull
  public final MaterialButton rateButton;

  @NonNull
  public final TextView rateUsTextView;

  /**
   * Checked last in bind, so if this view and an earlier one are both missing, the earlier view's
   * id is the one reported.
   */
  @NonNull
  public final RatingBar ratingBar;

  private DialogRateUsBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton closeButton,
      @NonNull MaterialButton dontShowThisAgainButton, @NonNull MaterialButton rateButton,
      @NonNull TextView rateUsTextView, @NonNull RatingBar ratingBar) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.dontShowThisAgainButton = dontShowThisAgainButton;
    this.rateButton = rateButton;
    this.rateUsTextView = rateUsTextView;
    this.ratingBar = ratingBar;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // window or view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. The root is attached by hand
    // below, which requires parent to be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_rate_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateUsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.closeButton;
      MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.dontShowThisAgainButton;
      MaterialButton dontShowThisAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (dontShowThisAgainButton == null) {
        break missingId;
      }

      id = R.id.rateButton;
      MaterialButton rateButton = ViewBindings.findChildViewById(rootView, id);
      if (rateButton == null) {
        break missingId;
      }

      id = R.id.rateUsTextView;
      TextView rateUsTextView = ViewBindings.findChildViewById(rootView, id);
      if (rateUsTextView == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a FrameLayout, since bind accepts any View.
      return new DialogRateUsBinding((FrameLayout) rootView, closeButton, dontShowThisAgainButton,
          rateButton, rateUsTextView, ratingBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
