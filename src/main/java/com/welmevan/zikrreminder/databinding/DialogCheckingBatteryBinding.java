/*
 * Holds typed references to the views of dialog_checking_battery, inside a ScrollView root: a
 * button, a GIF view, a card, a close image button and a text view. Both inflate overloads
 * delegate to bind, which resolves each view by id in a fixed order and returns only when all five
 * are found. A missing view ends the lookup at once, so only the first absent id in that order is
 * reported, and the NullPointerException message carries its full resource name.
 */
package com.welmevan.zikrreminder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.welmevan.zikrreminder.R;

import pl.droidsonroids.gif.GifImageView;

@SuppressWarnings("UnusedReturnValue")
public final class DialogCheckingBatteryBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton batteryButton;

  /**
   * Typed as GifImageView from the pl.droidsonroids.gif library. The layout element with this id
   * must be that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final GifImageView batteryPageGif;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final TextView textView4;

  private DialogCheckingBatteryBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton batteryButton, @NonNull GifImageView batteryPageGif,
      @NonNull CardView cardView, @NonNull ImageButton ibClose, @NonNull TextView textView4) {
    this.rootView = rootView;
    this.batteryButton = batteryButton;
    this.batteryPageGif = batteryPageGif;
    this.cardView = cardView;
    this.ibClose = ibClose;
    this.textView4 = textView4;
  }

  @NonNull
  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckingBatteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckingBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root receives its layout params. Attaching happens below
    // and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_checking_battery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckingBatteryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.batteryButton;
      MaterialButton batteryButton = ViewBindings.findChildViewById(rootView, id);
      if (batteryButton == null) {
        break missingId;
      }

      id = R.id.batteryPageGif;
      GifImageView batteryPageGif = ViewBindings.findChildViewById(rootView, id);
      if (batteryPageGif == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // The field ibClose maps to the resource id ib_close, so the error message names ib_close if
      // this view is absent.
      id = R.id.ib_close;
      ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      return new DialogCheckingBatteryBinding((ScrollView) rootView, batteryButton, batteryPageGif,
          cardView, ibClose, textView4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
