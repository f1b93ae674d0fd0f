/*
 * Gives typed access to the dialog_rate_on_google_play layout: four MaterialButtons and one
 * TextView under a ConstraintLayout root. inflate creates the view tree and passes it to bind, and
 * bind may also be called directly on a view inflated elsewhere. bind finds the five views in
 * order, didThatBeforeButton through remindMeLaterButton, and builds the binding only when each
 * lookup succeeds; otherwise it throws a NullPointerException naming the first view not found.
 * Every field is final and set once in the private constructor, so the references stay fixed for
 * the binding's lifetime.
 */
package com.welmevan.zikrreminder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.welmevan.zikrreminder.R;

@SuppressWarnings("UnusedReturnValue")
public final class DialogRateOnGooglePlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton didThatBeforeButton;

  @NonNull
  public final MaterialButton dontShowThisAgainButton;

  @NonNull
  public final MaterialButton rateButton;

  @NonNull
  public final TextView rateTextView;

  @NonNull
  public final MaterialButton remindMeLaterButton;

  private DialogRateOnGooglePlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton didThatBeforeButton,
      @NonNull MaterialButton dontShowThisAgainButton, @NonNull MaterialButton rateButton,
      @NonNull TextView rateTextView, @NonNull MaterialButton remindMeLaterButton) {
    this.rootView = rootView;
    this.didThatBeforeButton = didThatBeforeButton;
    this.dontShowThisAgainButton = dontShowThisAgainButton;
    this.rateButton = rateButton;
    this.rateTextView = rateTextView;
    this.remindMeLaterButton = remindMeLaterButton;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateOnGooglePlayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere; the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateOnGooglePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached even when attaching is requested and is then added with
    // addView. A true attachToParent with a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.dialog_rate_on_google_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateOnGooglePlayBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      // id is assigned before each lookup so that after a break it still holds the id of the view
      // that was not found.
      id = R.id.didThatBeforeButton;
      MaterialButton didThatBeforeButton = ViewBindings.findChildViewById(rootView, id);
      if (didThatBeforeButton == null) {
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

      id = R.id.rateTextView;
      TextView rateTextView = ViewBindings.findChildViewById(rootView, id);
      if (rateTextView == null) {
        break missingId;
      }

      id = R.id.remindMeLaterButton;
      MaterialButton remindMeLaterButton = ViewBindings.findChildViewById(rootView, id);
      if (remindMeLaterButton == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout; calling bind on any other view
      // type throws ClassCastException here.
      return new DialogRateOnGooglePlayBinding((ConstraintLayout) rootView, didThatBeforeButton,
          dontShowThisAgainButton, rateButton, rateTextView, remindMeLaterButton);
    }
    // The message carries the full resource name, for example "Missing required view with ID:
    // com.welmevan.zikrreminder:id/rateButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
