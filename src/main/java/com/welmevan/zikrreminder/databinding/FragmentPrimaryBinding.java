/*
 * Binds fragment_primary, a ConstraintLayout holding an autocomplete text view, a card, settings
 * and toggle image buttons, a text view and three optional views. bind looks up the required views
 * in order and stops at the first one absent, throwing a NullPointerException with its resource
 * name. The two ImageViews and the TextInputLayout are looked up without a check, so the binding
 * is still built when they are not in the inflated tree, and those fields are then null. Callers
 * must null-check imageView, imageView2 and textInputLayout before use; every other field is
 * always set.
 */
package com.welmevan.zikrreminder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.welmevan.zikrreminder.R;

@SuppressWarnings("UnusedReturnValue")
public final class FragmentPrimaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoCompleteTextView autoCompleteTextView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageButton ibSettings;

  @NonNull
  public final ImageButton ibToggle;

  /**
   * Null when the inflated layout has no view with id imageView; the same holds for imageView2 and
   * textInputLayout below.
   */
  @Nullable
  public final ImageView imageView;

  @Nullable
  public final ImageView imageView2;

  @Nullable
  public final TextInputLayout textInputLayout;

  @NonNull
  public final TextView textView;

  private FragmentPrimaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoCompleteTextView autoCompleteTextView, @NonNull CardView cardView,
      @NonNull ImageButton ibSettings, @NonNull ImageButton ibToggle, @Nullable ImageView imageView,
      @Nullable ImageView imageView2, @Nullable TextInputLayout textInputLayout,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.autoCompleteTextView = autoCompleteTextView;
    this.cardView = cardView;
    this.ibSettings = ibSettings;
    this.ibToggle = ibToggle;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.textInputLayout = textInputLayout;
    this.textView = textView;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrimaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrimaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added by hand, so attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_primary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrimaryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.autoCompleteTextView;
      AutoCompleteTextView autoCompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteTextView == null) {
        break missingId;
      }

      // The field cardView is found through the id card_view, so the error message names card_view
      // if this view is missing.
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ib_settings;
      ImageButton ibSettings = ViewBindings.findChildViewById(rootView, id);
      if (ibSettings == null) {
        break missingId;
      }

      id = R.id.ib_toggle;
      ImageButton ibToggle = ViewBindings.findChildViewById(rootView, id);
      if (ibToggle == null) {
        break missingId;
      }

      // Optional views; may be null.
      ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.imageView);

      ImageView imageView2 = ViewBindings.findChildViewById(rootView, R.id.imageView2);

      // These three lookups do not touch id, which still holds ib_toggle's id until textView's id
      // replaces it.
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView,
          R.id.textInputLayout);

      // This is the last required check; reaching the return means every non-null field has been
      // found.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new FragmentPrimaryBinding((ConstraintLayout) rootView, autoCompleteTextView, cardView,
          ibSettings, ibToggle, imageView, imageView2, textInputLayout, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
