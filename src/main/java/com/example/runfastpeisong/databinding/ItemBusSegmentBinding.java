/*
 * Holds typed references to the eleven child views of the item_bus_segment layout, a mix of image
 * views, text views and nested layouts under a RelativeLayout root. The inflate overloads create
 * the layout and pass its root to bind. bind resolves the children one at a time in a fixed order
 * and builds the holder only when all of them are found; otherwise it throws, naming the first one
 * that is absent. Fields are final and public, so callers read them directly after binding.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

public final class ItemBusSegmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView busDirIcon;

  @NonNull
  public final ImageView busDirIconDown;

  @NonNull
  public final ImageView busDirIconUp;

  @NonNull
  public final ImageView busExpandImage;

  /**
   * A nested RelativeLayout found under the root by id; it is a separate view from rootView, even
   * though both are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout busItem;

  @NonNull
  public final TextView busLineName;

  @NonNull
  public final RelativeLayout busRouteDirection;

  @NonNull
  public final ImageView busSegSplitLine;

  @NonNull
  public final TextView busStationNum;

  @NonNull
  public final LinearLayout expandContent;

  @NonNull
  public final RelativeLayout stationinfo;

  /**
   * Private, so instances come only from bind, which guarantees that every argument was found and
   * is non-null.
   */
  private ItemBusSegmentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView busDirIcon,
      @NonNull ImageView busDirIconDown, @NonNull ImageView busDirIconUp,
      @NonNull ImageView busExpandImage, @NonNull RelativeLayout busItem,
      @NonNull TextView busLineName, @NonNull RelativeLayout busRouteDirection,
      @NonNull ImageView busSegSplitLine, @NonNull TextView busStationNum,
      @NonNull LinearLayout expandContent, @NonNull RelativeLayout stationinfo) {
    this.rootView = rootView;
    this.busDirIcon = busDirIcon;
    this.busDirIconDown = busDirIconDown;
    this.busDirIconUp = busDirIconUp;
    this.busExpandImage = busExpandImage;
    this.busItem = busItem;
    this.busLineName = busLineName;
    this.busRouteDirection = busRouteDirection;
    this.busSegSplitLine = busSegSplitLine;
    this.busStationNum = busStationNum;
    this.expandContent = expandContent;
    this.stationinfo = stationinfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout root stored at bind time, so the type is narrower than the View
    // the interface declares.
    return rootView;
  }

  @NonNull
  public static ItemBusSegmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root with no parent LayoutParams; use the three-argument form when a container is
    // known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBusSegmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the item root so bind searches the right tree; parent, if
    // non-null, only supplies LayoutParams at this step.
    View root = inflater.inflate(R.layout.item_bus_segment, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBusSegmentBinding bind(@NonNull View rootView) {
    // Records which id is being looked up, so it holds the failing one when the block is left
    // early.
    int id;
    // Eleven lookups, each breaking out on null. Order matters for the error: if both bus_item and
    // stationinfo are missing, only bus_item is reported, because it is checked first.
    missingId: {
      id = R.id.bus_dir_icon;
      ImageView busDirIcon = ViewBindings.findChildViewById(rootView, id);
      if (busDirIcon == null) {
        break missingId;
      }

      id = R.id.bus_dir_icon_down;
      ImageView busDirIconDown = ViewBindings.findChildViewById(rootView, id);
      if (busDirIconDown == null) {
        break missingId;
      }

      id = R.id.bus_dir_icon_up;
      ImageView busDirIconUp = ViewBindings.findChildViewById(rootView, id);
      if (busDirIconUp == null) {
        break missingId;
      }

      id = R.id.bus_expand_image;
      ImageView busExpandImage = ViewBindings.findChildViewById(rootView, id);
      if (busExpandImage == null) {
        break missingId;
      }

      // A lookup by id under rootView, so this finds a descendant with that id, not the root
      // itself.
      id = R.id.bus_item;
      RelativeLayout busItem = ViewBindings.findChildViewById(rootView, id);
      if (busItem == null) {
        break missingId;
      }

      id = R.id.bus_line_name;
      TextView busLineName = ViewBindings.findChildViewById(rootView, id);
      if (busLineName == null) {
        break missingId;
      }

      id = R.id.bus_route_direction;
      RelativeLayout busRouteDirection = ViewBindings.findChildViewById(rootView, id);
      if (busRouteDirection == null) {
        break missingId;
      }

      id = R.id.bus_seg_split_line;
      ImageView busSegSplitLine = ViewBindings.findChildViewById(rootView, id);
      if (busSegSplitLine == null) {
        break missingId;
      }

      id = R.id.bus_station_num;
      TextView busStationNum = ViewBindings.findChildViewById(rootView, id);
      if (busStationNum == null) {
        break missingId;
      }

      id = R.id.expand_content;
      LinearLayout expandContent = ViewBindings.findChildViewById(rootView, id);
      if (expandContent == null) {
        break missingId;
      }

      id = R.id.stationinfo;
      RelativeLayout stationinfo = ViewBindings.findChildViewById(rootView, id);
      if (stationinfo == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast requires the root to be a
      // RelativeLayout.
      return new ItemBusSegmentBinding((RelativeLayout) rootView, busDirIcon, busDirIconDown,
          busDirIconUp, busExpandImage, busItem, busLineName, busRouteDirection, busSegSplitLine,
          busStationNum, expandContent, stationinfo);
    }
    // Turns the id left in id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
