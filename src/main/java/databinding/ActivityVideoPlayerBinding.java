// Written by hand as the ViewBinding generator would write it (the build runs no generator).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evbelor.hospital.module.home.R;
import com.evbelor.hospital.module.home.widget.CustomVideoView;

/**
 * View binding for res/layout/module_activity_video_palyer.xml (VideoPlayerActivity): only the
 * views the code binds are fields.
 */
public final class ActivityVideoPlayerBinding implements ViewBinding {
  /**
   * Set by bind's cast of the inflated root, so a root of any other type fails there with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomVideoView videoView;

  public ActivityVideoPlayerBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull CustomVideoView videoView) {
    this.rootView = rootView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates unattached and adds the root afterwards, so bind gets the layout's own root
    // rather than the parent. With attachToParent true, a null parent throws at addView.
    View root = inflater.inflate(R.layout.module_activity_video_palyer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayerBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so when the labelled block is left early, the message names
    // the view that was absent.
    int id;
    missingId: {
      id = R.id.videoView;
      CustomVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new ActivityVideoPlayerBinding((ConstraintLayout) rootView, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws on a missing view, so a layout and binding that are out of step fail when bind runs
    // rather than later, when the view is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
