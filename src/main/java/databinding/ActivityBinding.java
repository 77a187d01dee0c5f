// Written by hand as the ViewBinding generator would write it (the build runs no generator).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evbelor.hospital.module.home.R;
import com.evbelor.hospital.module.home.aliyunplayer.view.AliyunListPlayerView;

/**
 * View binding for res/layout/activity_aliyun_list_player.xml (AliyunListPlayerActivity): only the
 * views the code binds are fields.
 */
public final class ActivityBinding implements ViewBinding {
  /**
   * bind casts the view it is given to ConstraintLayout, so a layout with another root type fails
   * there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AliyunListPlayerView listPlayerView;

  @NonNull
  public final Toolbar toolbar;

  public ActivityBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull AliyunListPlayerView listPlayerView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.listPlayerView = listPlayerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached and added afterwards only when asked, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_aliyun_list_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves the id of
    // the first missing view for the message below.
    missingId: {
      id = R.id.list_player_view;
      AliyunListPlayerView listPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (listPlayerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityBinding((ConstraintLayout) rootView, listPlayerView, toolbar);
    }
    // Turns the id into its full resource name (package:type/name), so the exception names the
    // missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
