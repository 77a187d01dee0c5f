// Written by hand as the ViewBinding generator would write it (the build runs no generator).
package ob;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evbelor.hospital.module.home.R;
import com.evbelor.hospital.module.home.widget.NoScrollViewPager;
import com.evbelor.hospital.module.home.widget.menu.STRadioGroup;
import com.evbelor.hospital.module.home.widget.menu.STRadioItemView;

/**
 * View binding for res/layout/activity_home.xml: only the views the code binds are fields.
 * HomeActivity. The six tabs (rb_*) are checked, not kept; rg_menu is the field group, as HomeActivity names
 * it. vpHomePager is also read as viewPager (app/login/HomeNavigationListener).
 */
public final class ActivityHomeBinding implements ViewBinding {
  /**
   * The inflated root. bind casts it to LinearLayout, so activity_home's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final STRadioGroup group;

  @NonNull
  public final View viewLine;

  @NonNull
  public final NoScrollViewPager vpHomePager;

  /** The same view as {@link #vpHomePager}, under the name some callers read. */
  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * viewPager is set to the same object as vpHomePager, so both names always refer to one view.
   */
  public ActivityHomeBinding(
      @NonNull LinearLayout rootView,
      @NonNull STRadioGroup group,
      @NonNull View viewLine,
      @NonNull NoScrollViewPager vpHomePager) {
    this.rootView = rootView;
    this.group = group;
    this.viewLine = viewLine;
    this.vpHomePager = vpHomePager;
    this.viewPager = vpHomePager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned without a parent, so it must be added to a container or set as content
    // by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout params for that parent;
    // adding it is done below only when asked.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the message after the block names the view that
    // was absent.
    int id;
    // Lookups run in order, and the first null jumps past the return to the throw, so the later
    // views are not searched.
    missingId: {
      // The six tab views are only checked for presence. They are not passed to the constructor,
      // but a layout without any one of them still fails to bind.
      id = R.id.rb_family_doctor;
      STRadioItemView rbFamilyDoctor = ViewBindings.findChildViewById(rootView, id);
      if (rbFamilyDoctor == null) {
        break missingId;
      }

      id = R.id.rb_healthManager;
      STRadioItemView rbHealthmanager = ViewBindings.findChildViewById(rootView, id);
      if (rbHealthmanager == null) {
        break missingId;
      }

      id = R.id.rb_medicalHall;
      STRadioItemView rbMedicalhall = ViewBindings.findChildViewById(rootView, id);
      if (rbMedicalhall == null) {
        break missingId;
      }

      id = R.id.rb_message;
      STRadioItemView rbMessage = ViewBindings.findChildViewById(rootView, id);
      if (rbMessage == null) {
        break missingId;
      }

      id = R.id.rb_my;
      STRadioItemView rbMy = ViewBindings.findChildViewById(rootView, id);
      if (rbMy == null) {
        break missingId;
      }

      id = R.id.rb_shopping_mall;
      STRadioItemView rbShoppingMall = ViewBindings.findChildViewById(rootView, id);
      if (rbShoppingMall == null) {
        break missingId;
      }

      id = R.id.rg_menu;
      // rg_menu becomes the group field. A different view type under that id would fail the
      // generic assignment with ClassCastException.
      STRadioGroup group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.vp_home_pager;
      NoScrollViewPager vpHomePager = ViewBindings.findChildViewById(rootView, id);
      if (vpHomePager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityHomeBinding((LinearLayout) rootView, group, viewLine, vpHomePager);
    }
    // getResourceName returns the "package:id/name" form of the last id tried, such as one ending
    // in "id/vp_home_pager".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
