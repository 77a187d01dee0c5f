// Written by hand as the ViewBinding generator would write it (the build runs no generator).
package ob;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evbelor.hospital.module.home.R;

/**
 * View binding for res/layout/activity_blu_scan.xml (T6ProScanActivity): only the views the code
 * binds are fields. llScaning, rvDevices and tvHelpTip are also read as emptyView, resultView and
 * hiddenView (app/runnable/MixedRunnable, app/login/ClickListenerDispatcher).
 */
public final class ActivityBluScanBinding implements ViewBinding {
  /**
   * The inflated root itself. bind casts it to LinearLayout, so the layout's top element must be
   * one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final LinearLayout llScaning;

  @NonNull
  public final RecyclerView rvDevices;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvHelpTip;

  @NonNull
  public final TextView tvRescan;

  @NonNull
  public final TextView tvSearchTip;

  /** The same view as {@link #llScaning}, under the name some callers read. */
  @NonNull
  public final LinearLayout emptyView;

  /** The same view as {@link #rvDevices}, under the name some callers read. */
  @NonNull
  public final RecyclerView resultView;

  /** The same view as {@link #tvHelpTip}, under the name some callers read. */
  @NonNull
  public final TextView hiddenView;

  /**
   * Each view is stored once. The three alias fields point at the same objects, so a change
   * through either name affects one view.
   */
  public ActivityBluScanBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivScan,
      @NonNull LinearLayout llScaning, @NonNull RecyclerView rvDevices, @NonNull Toolbar toolbar,
      @NonNull TextView tvHelp, @NonNull TextView tvHelpTip, @NonNull TextView tvRescan,
      @NonNull TextView tvSearchTip) {
    this.rootView = rootView;
    this.ivScan = ivScan;
    this.llScaning = llScaning;
    this.rvDevices = rvDevices;
    this.toolbar = toolbar;
    this.tvHelp = tvHelp;
    this.tvHelpTip = tvHelpTip;
    this.tvRescan = tvRescan;
    this.tvSearchTip = tvSearchTip;
    // For example, emptyView.setVisibility(View.GONE) hides llScaning too, because both fields
    // hold one reference.
    this.emptyView = llScaning;
    this.resultView = rvDevices;
    this.hiddenView = tvHelpTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBluScanBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back detached, and its layout_ attributes have no parent type
    // to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBluScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the root's layout params are made for that
    // parent, but adding it stays a separate step.
    View root = inflater.inflate(R.layout.activity_blu_scan, parent, false);
    if (attachToParent) {
      // This branch needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBluScanBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break the error can name the exact view
    // that was absent.
    int id;
    // Every lookup must succeed to reach the return. The first null breaks out of the block to the
    // throw below, and later ids are never looked up.
    missingId: {
      id = R.id.iv_scan;
      // findChildViewById searches the whole subtree under rootView, not only its direct children.
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.ll_scaning;
      LinearLayout llScaning = ViewBindings.findChildViewById(rootView, id);
      if (llScaning == null) {
        break missingId;
      }

      id = R.id.rv_devices;
      RecyclerView rvDevices = ViewBindings.findChildViewById(rootView, id);
      if (rvDevices == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_help_tip;
      TextView tvHelpTip = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpTip == null) {
        break missingId;
      }

      id = R.id.tv_rescan;
      TextView tvRescan = ViewBindings.findChildViewById(rootView, id);
      if (tvRescan == null) {
        break missingId;
      }

      id = R.id.tv_search_tip;
      TextView tvSearchTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchTip == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityBluScanBinding((LinearLayout) rootView, ivScan, llScaning, rvDevices,
          toolbar, tvHelp, tvHelpTip, tvRescan, tvSearchTip);
    }
    // getResourceName gives the full "package:id/name" form, for example ending in "id/tv_rescan"
    // when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
