/*
 * Wraps the FrameLayout root of prirevio_im_search_bar_layout and holds one typed reference per
 * required child, among them an AppCompat SearchAutoComplete text field and several ImageView
 * buttons. Construction has one path: either inflate overload inflates without attaching, adds the
 * root to the parent only when asked, and calls bind, while bind can also take a root the caller
 * already has. bind resolves the children one by one in field order and stops at the first absent
 * one, so callers get either an instance with every field set or an exception naming that id.
 */
package com.telvonex.android.tjmhjygd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView.SearchAutoComplete;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvonex.android.tjmhjygd.R;

/**
 * Binding for prirevio_im_search_bar_layout, with eleven required views under a FrameLayout root.
 */
public final class PrirevioImSearchBarLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView searchBadge;

  @NonNull
  public final LinearLayout searchBar;

  @NonNull
  public final ImageView searchButton;

  @NonNull
  public final ImageView searchCloseBtn;

  @NonNull
  public final LinearLayout searchEditFrame;

  @NonNull
  public final ImageView searchGoBtn;

  @NonNull
  public final ImageView searchMagIcon;

  @NonNull
  public final LinearLayout searchPlate;

  @NonNull
  public final SearchAutoComplete searchSrcText;

  @NonNull
  public final ImageView searchVoiceBtn;

  @NonNull
  public final LinearLayout submitArea;

  /**
   * Private, so instances exist only through bind, after every argument has been checked against
   * null.
   */
  private PrirevioImSearchBarLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView searchBadge, @NonNull LinearLayout searchBar,
      @NonNull ImageView searchButton, @NonNull ImageView searchCloseBtn,
      @NonNull LinearLayout searchEditFrame, @NonNull ImageView searchGoBtn,
      @NonNull ImageView searchMagIcon, @NonNull LinearLayout searchPlate,
      @NonNull SearchAutoComplete searchSrcText, @NonNull ImageView searchVoiceBtn,
      @NonNull LinearLayout submitArea) {
    this.rootView = rootView;
    this.searchBadge = searchBadge;
    this.searchBar = searchBar;
    this.searchButton = searchButton;
    this.searchCloseBtn = searchCloseBtn;
    this.searchEditFrame = searchEditFrame;
    this.searchGoBtn = searchGoBtn;
    this.searchMagIcon = searchMagIcon;
    this.searchPlate = searchPlate;
    this.searchSrcText = searchSrcText;
    this.searchVoiceBtn = searchVoiceBtn;
    this.submitArea = submitArea;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrirevioImSearchBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrirevioImSearchBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; parent only supplies layout parameters
    // here, so the root's layout attributes are read against it, and the add happens below.
    View root = inflater.inflate(R.layout.prirevio_im_search_bar_layout, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this call throws NullPointerException;
      // inflate(inflater) avoids that by passing null with false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrirevioImSearchBarLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.search_badge;
      TextView searchBadge = ViewBindings.findChildViewById(rootView, id);
      if (searchBadge == null) {
        break missingId;
      }

      id = R.id.search_bar;
      LinearLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.search_button;
      ImageView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.search_close_btn;
      ImageView searchCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchCloseBtn == null) {
        break missingId;
      }

      id = R.id.search_edit_frame;
      LinearLayout searchEditFrame = ViewBindings.findChildViewById(rootView, id);
      if (searchEditFrame == null) {
        break missingId;
      }

      id = R.id.search_go_btn;
      ImageView searchGoBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchGoBtn == null) {
        break missingId;
      }

      id = R.id.search_mag_icon;
      ImageView searchMagIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchMagIcon == null) {
        break missingId;
      }

      id = R.id.search_plate;
      LinearLayout searchPlate = ViewBindings.findChildViewById(rootView, id);
      if (searchPlate == null) {
        break missingId;
      }

      id = R.id.search_src_text;
      // findChildViewById is generic, so the assignment casts the found view; a view with this id
      // that is not a SearchAutoComplete throws ClassCastException here rather than taking the
      // missing-view path.
      SearchAutoComplete searchSrcText = ViewBindings.findChildViewById(rootView, id);
      if (searchSrcText == null) {
        break missingId;
      }

      id = R.id.search_voice_btn;
      ImageView searchVoiceBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchVoiceBtn == null) {
        break missingId;
      }

      id = R.id.submit_area;
      LinearLayout submitArea = ViewBindings.findChildViewById(rootView, id);
      if (submitArea == null) {
        break missingId;
      }

      // Each child was searched under rootView, so this cast depends only on the root's type; if
      // the layout root is another ViewGroup, it throws ClassCastException after all eleven
      // lookups succeed.
      return new PrirevioImSearchBarLayoutBinding((FrameLayout) rootView, searchBadge, searchBar,
          searchButton, searchCloseBtn, searchEditFrame, searchGoBtn, searchMagIcon, searchPlate,
          searchSrcText, searchVoiceBtn, submitArea);
    }
    // getResourceName gives the full form, for example
    // "com.telvonex.android.tjmhjygd:id/search_badge", so the message names package, type and entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The reported id is the first missing one in lookup order; with search_badge and submit_area
    // both absent, only search_badge is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
