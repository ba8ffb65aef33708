/*
 * Binds the item_banner_home_top_first layout, whose ConstraintLayout root holds views for a
 * banner image and title, plus city, temperature, date and weather views. Either inflate overload
 * creates the tree and calls bind. bind looks up all eight children in a fixed order and throws a
 * NullPointerException naming the first id not found. A binding returned from bind always has
 * every field set.
 */
package com.telvonex.android.tjmhjygd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvonex.android.tjmhjygd.R;

public final class ItemBannerHomeTopFirstBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, and getRoot returns it with that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final TextView bannerTitle;

  @NonNull
  public final TextView cityName;

  @NonNull
  public final TextView cityTemperature;

  @NonNull
  public final TextView dateDesc;

  @NonNull
  public final ImageView ivWeather;

  /**
   * Bound from the layout id textView5; bind treats it like every other required child.
   */
  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView weatherDesc;

  private ItemBannerHomeTopFirstBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bannerImage, @NonNull TextView bannerTitle, @NonNull TextView cityName,
      @NonNull TextView cityTemperature, @NonNull TextView dateDesc, @NonNull ImageView ivWeather,
      @NonNull TextView textView5, @NonNull TextView weatherDesc) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.bannerTitle = bannerTitle;
    this.cityName = cityName;
    this.cityTemperature = cityTemperature;
    this.dateDesc = dateDesc;
    this.ivWeather = ivWeather;
    this.textView5 = textView5;
    this.weatherDesc = weatherDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerHomeTopFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerHomeTopFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated ConstraintLayout, not the parent, reaches bind;
    // attaching happens afterwards through addView.
    View root = inflater.inflate(R.layout.item_banner_home_top_first, parent, false);
    // A true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerHomeTopFirstBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // id is updated before every search. If banner_image through date_desc are found but
    // iv_weather is missing, id ends as R.id.iv_weather, and textView5 and weather_desc are never
    // searched.
    missingId: {
      id = R.id.banner_image;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.banner_title;
      TextView bannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (bannerTitle == null) {
        break missingId;
      }

      id = R.id.city_name;
      TextView cityName = ViewBindings.findChildViewById(rootView, id);
      if (cityName == null) {
        break missingId;
      }

      id = R.id.city_temperature;
      TextView cityTemperature = ViewBindings.findChildViewById(rootView, id);
      if (cityTemperature == null) {
        break missingId;
      }

      id = R.id.date_desc;
      TextView dateDesc = ViewBindings.findChildViewById(rootView, id);
      if (dateDesc == null) {
        break missingId;
      }

      id = R.id.iv_weather;
      ImageView ivWeather = ViewBindings.findChildViewById(rootView, id);
      if (ivWeather == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.weather_desc;
      TextView weatherDesc = ViewBindings.findChildViewById(rootView, id);
      if (weatherDesc == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ItemBannerHomeTopFirstBinding((ConstraintLayout) rootView, bannerImage,
          bannerTitle, cityName, cityTemperature, dateDesc, ivWeather, textView5, weatherDesc);
    }
    // getResourceName converts the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
