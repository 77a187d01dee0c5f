// Written by hand as the ViewBinding generator would write it (the build runs no generator).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evbelor.hospital.module.home.R;

/**
 * View binding for res/layout/activity_my_account.xml: only the views the code binds are fields.
 * SelectAcountActivity. confirm_login_linear is checked, not kept.
 */
public final class ActivityMyAccountBinding implements ViewBinding {
  /**
   * bind casts the view it is given to LinearLayout, so the layout's root element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomPrompt;

  @NonNull
  public final TextView confirmLoginTv;

  @NonNull
  public final RecyclerView rvAcountList;

  /**
   * Takes only the three kept views; bind is what finds them in an inflated tree.
   */
  public ActivityMyAccountBinding(
      @NonNull LinearLayout rootView,
      @NonNull TextView bottomPrompt,
      @NonNull TextView confirmLoginTv,
      @NonNull RecyclerView rvAcountList) {
    this.rootView = rootView;
    this.bottomPrompt = bottomPrompt;
    this.confirmLoginTv = confirmLoginTv;
    this.rvAcountList = rvAcountList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached and added afterwards only when asked, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyAccountBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so breaking out of the block leaves the id of the first
    // missing view for the message below.
    missingId: {
      id = R.id.bottom_prompt;
      TextView bottomPrompt = ViewBindings.findChildViewById(rootView, id);
      if (bottomPrompt == null) {
        break missingId;
      }

      // A layout without this view fails to bind here, even though the binding keeps no field for
      // it.
      id = R.id.confirm_login_linear;
      LinearLayout confirmLoginLinear = ViewBindings.findChildViewById(rootView, id);
      if (confirmLoginLinear == null) {
        break missingId;
      }

      id = R.id.confirm_login_tv;
      TextView confirmLoginTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmLoginTv == null) {
        break missingId;
      }

      id = R.id.rv_acount_list;
      RecyclerView rvAcountList = ViewBindings.findChildViewById(rootView, id);
      if (rvAcountList == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; confirmLoginLinear is dropped at this point.
      return new ActivityMyAccountBinding((LinearLayout) rootView, bottomPrompt, confirmLoginTv, rvAcountList);
    }
    // Turns the id into its full resource name, so the exception names the missing view rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
