/*
 * Turns the settings screen's layout into one object whose typed fields point at its views, so
 * callers avoid repeated id lookups. Either inflate overload builds the view tree and hands its
 * root to bind. bind looks up the 18 child views by id in a fixed order and stops at the first one
 * it cannot find. Only when every lookup succeeds does it call the private constructor, so a
 * binding that exists always holds all its views.
 */
package com.welmevan.zikrreminder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.welmevan.zikrreminder.R;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * The top view of the layout, returned by getRoot; bind casts the view it is given to
   * NestedScrollView, so the layout's root must be of that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public field is final and set once by the constructor; bind only builds the object after
   * every lookup returned non-null, so none of these fields is ever null.
   */
  @NonNull
  public final MaterialButton arabicButton;

  @NonNull
  public final LinearLayout customProfileListLinearLayout;

  @NonNull
  public final SwitchMaterial customProfileSwitch;

  @NonNull
  public final SwitchMaterial customVolumeSwitch;

  @NonNull
  public final SwitchMaterial disableIfMediaPlayingSwitch;

  @NonNull
  public final MaterialButton englishButton;

  @NonNull
  public final ImageButton ibAdd;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibRemove;

  @NonNull
  public final SwitchMaterial randomProfileSwitch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwitchMaterial silentSwitch;

  @NonNull
  public final SwitchMaterial sleepSwitch;

  @NonNull
  public final MaterialButton sleepTimeButton;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView volumeLevelTextView;

  @NonNull
  public final AppCompatSeekBar volumeSeekBar;

  @NonNull
  public final MaterialButton wakeupTimeButton;

  /**
   * Private so that bind is the only way in, which keeps the non-null guarantee on every field.
   */
  private FragmentSettingsBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton arabicButton, @NonNull LinearLayout customProfileListLinearLayout,
      @NonNull SwitchMaterial customProfileSwitch, @NonNull SwitchMaterial customVolumeSwitch,
      @NonNull SwitchMaterial disableIfMediaPlayingSwitch, @NonNull MaterialButton englishButton,
      @NonNull ImageButton ibAdd, @NonNull ImageButton ibBack, @NonNull ImageButton ibRemove,
      @NonNull SwitchMaterial randomProfileSwitch, @NonNull RecyclerView recyclerView,
      @NonNull SwitchMaterial silentSwitch, @NonNull SwitchMaterial sleepSwitch,
      @NonNull MaterialButton sleepTimeButton, @NonNull TextView textView3,
      @NonNull TextView volumeLevelTextView, @NonNull AppCompatSeekBar volumeSeekBar,
      @NonNull MaterialButton wakeupTimeButton) {
    this.rootView = rootView;
    this.arabicButton = arabicButton;
    this.customProfileListLinearLayout = customProfileListLinearLayout;
    this.customProfileSwitch = customProfileSwitch;
    this.customVolumeSwitch = customVolumeSwitch;
    this.disableIfMediaPlayingSwitch = disableIfMediaPlayingSwitch;
    this.englishButton = englishButton;
    this.ibAdd = ibAdd;
    this.ibBack = ibBack;
    this.ibRemove = ibRemove;
    this.randomProfileSwitch = randomProfileSwitch;
    this.recyclerView = recyclerView;
    this.silentSwitch = silentSwitch;
    this.sleepSwitch = sleepSwitch;
    this.sleepTimeButton = sleepTimeButton;
    this.textView3 = textView3;
    this.volumeLevelTextView = volumeLevelTextView;
    this.volumeSeekBar = volumeSeekBar;
    this.wakeupTimeButton = wakeupTimeButton;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Always returns the same view that bind received, not a copy or a new lookup.
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot resolve the root's layout_ attributes against a
    // container, so they are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false here: with true, LayoutInflater returns the parent instead
    // of the layout root, and bind would then cast and search the wrong view. The parent is still
    // passed so the root's layout params are built for it.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflating, and it needs a non-null parent whenever
      // attachToParent is true.
      parent.addView(root);
    }
    // bind runs after the root is added, so a missing view throws with the root already inside the
    // parent.
    return bind(root);
  }

  /**
   * Works on a root that is already inflated, from inflate or from elsewhere; it searches the
   * root's children for each id and either returns a full binding or throws.
   */
  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it names the view that failed; for
      // example, if arabicButton and customProfileListLinearLayout are found but
      // customProfileSwitch is not, id still holds R.id.customProfileSwitch when the error is
      // built.
      id = R.id.arabicButton;
      MaterialButton arabicButton = ViewBindings.findChildViewById(rootView, id);
      if (arabicButton == null) {
        break missingId;
      }

      id = R.id.customProfileListLinearLayout;
      LinearLayout customProfileListLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (customProfileListLinearLayout == null) {
        break missingId;
      }

      id = R.id.customProfileSwitch;
      SwitchMaterial customProfileSwitch = ViewBindings.findChildViewById(rootView, id);
      if (customProfileSwitch == null) {
        break missingId;
      }

      id = R.id.customVolumeSwitch;
      SwitchMaterial customVolumeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (customVolumeSwitch == null) {
        break missingId;
      }

      id = R.id.disableIfMediaPlayingSwitch;
      SwitchMaterial disableIfMediaPlayingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (disableIfMediaPlayingSwitch == null) {
        break missingId;
      }

      id = R.id.englishButton;
      MaterialButton englishButton = ViewBindings.findChildViewById(rootView, id);
      if (englishButton == null) {
        break missingId;
      }

      // The resource ids here use underscores (ib_add, ib_back, ib_remove) while the fields do
      // not; the lookup relies only on the id.
      id = R.id.ib_add;
      ImageButton ibAdd = ViewBindings.findChildViewById(rootView, id);
      if (ibAdd == null) {
        break missingId;
      }

      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ib_remove;
      ImageButton ibRemove = ViewBindings.findChildViewById(rootView, id);
      if (ibRemove == null) {
        break missingId;
      }

      id = R.id.random_profile_switch;
      SwitchMaterial randomProfileSwitch = ViewBindings.findChildViewById(rootView, id);
      if (randomProfileSwitch == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.silentSwitch;
      SwitchMaterial silentSwitch = ViewBindings.findChildViewById(rootView, id);
      if (silentSwitch == null) {
        break missingId;
      }

      id = R.id.sleepSwitch;
      SwitchMaterial sleepSwitch = ViewBindings.findChildViewById(rootView, id);
      if (sleepSwitch == null) {
        break missingId;
      }

      id = R.id.sleepTimeButton;
      MaterialButton sleepTimeButton = ViewBindings.findChildViewById(rootView, id);
      if (sleepTimeButton == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.volumeLevelTextView;
      TextView volumeLevelTextView = ViewBindings.findChildViewById(rootView, id);
      if (volumeLevelTextView == null) {
        break missingId;
      }

      id = R.id.volumeSeekBar;
      AppCompatSeekBar volumeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (volumeSeekBar == null) {
        break missingId;
      }

      id = R.id.wakeupTimeButton;
      MaterialButton wakeupTimeButton = ViewBindings.findChildViewById(rootView, id);
      if (wakeupTimeButton == null) {
        break missingId;
      }

      // Reached only when all 18 lookups succeeded; if the root is not a NestedScrollView, the
      // cast throws ClassCastException instead.
      return new FragmentSettingsBinding((NestedScrollView) rootView, arabicButton,
          customProfileListLinearLayout, customProfileSwitch, customVolumeSwitch,
          disableIfMediaPlayingSwitch, englishButton, ibAdd, ibBack, ibRemove, randomProfileSwitch,
          recyclerView, silentSwitch, sleepSwitch, sleepTimeButton, textView3, volumeLevelTextView,
          volumeSeekBar, wakeupTimeButton);
    }
    // Runs only after a break; getResourceName gives the full name in package:type/entry form,
    // which makes the error easier to read than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, because the lookups stop at the first null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
