// Written by hand as the ViewBinding generator would write it (the build runs no generator).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evbelor.hospital.module.home.R;

/**
 * View binding for res/layout/activity_bind_phone_include.xml: only the views the code binds are fields.
 * The back bar the screens include. Its callers pass their activity's root (a LinearLayout or a
 * ConstraintLayout), so the root is typed View. ob.ActivityBindPhoneIncludeBinding is a Kotlin typealias of this
 * class. ivBack is read as back (PhoneCodeActivity), backView (SelectAcountActivity, VideoPlayerActivity) and
 * actionView (OrderInfoActivity) too.
 */
public final class ActivityBindPhoneIncludeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivBack;

  /** The same view as {@link #ivBack}, under the name some callers read. */
  @NonNull
  public final ImageView back;

  /** The same view as {@link #ivBack}, under the name some callers read. */
  @NonNull
  public final ImageView backView;

  /** The same view as {@link #ivBack}, under the name some callers read. */
  @NonNull
  public final ImageView actionView;

  public ActivityBindPhoneIncludeBinding(
      @NonNull View rootView,
      @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.back = ivBack;
    this.backView = ivBack;
    this.actionView = ivBack;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindPhoneIncludeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneIncludeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bind_phone_include, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneIncludeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      return new ActivityBindPhoneIncludeBinding(rootView, ivBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
