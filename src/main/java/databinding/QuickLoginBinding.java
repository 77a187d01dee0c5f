// Written by hand as the ViewBinding generator would write it (the build runs no generator).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evbelor.hospital.module.home.R;

/**
 * View binding for res/layout/activity_quick_login.xml: only the views the code binds are fields.
 * QuickLoginActivity. iv_logo is checked, not kept. includeLoginAgreement is also read as agreementLayout
 * (app/permission/ClickHandler).
 */
public final class QuickLoginBinding implements ViewBinding {
  /**
   * Set by bind's cast of the root to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cancelLogin;

  /**
   * The nested binding for the included agreement row, built by LoginAgreementBinding.bind on the
   * include's root. It carries that row's checkBox and tvAgreement.
   */
  @NonNull
  public final LoginAgreementBinding includeLoginAgreement;

  @NonNull
  public final FrameLayout phoneLoginLayout;

  @NonNull
  public final TextView tvOtherLogin;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final RelativeLayout tvWxLogin;

  /** The same view as {@link #includeLoginAgreement}, under the name some callers read. */
  @NonNull
  public final LoginAgreementBinding agreementLayout;

  /**
   * agreementLayout is set to the same object as includeLoginAgreement, so both fields share one
   * nested binding.
   */
  public QuickLoginBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ImageView cancelLogin,
      @NonNull LoginAgreementBinding includeLoginAgreement,
      @NonNull FrameLayout phoneLoginLayout,
      @NonNull TextView tvOtherLogin,
      @NonNull TextView tvPhone,
      @NonNull RelativeLayout tvWxLogin) {
    this.rootView = rootView;
    this.cancelLogin = cancelLogin;
    this.includeLoginAgreement = includeLoginAgreement;
    this.phoneLoginLayout = phoneLoginLayout;
    this.tvOtherLogin = tvOtherLogin;
    this.tvPhone = tvPhone;
    this.tvWxLogin = tvWxLogin;
    this.agreementLayout = includeLoginAgreement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuickLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates unattached and adds the root afterwards, so bind gets the layout's root.
    // With attachToParent true, a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_quick_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so the message after the block names the view that was
    // absent. The first missing id in source order is the one reported.
    missingId: {
      id = R.id.cancelLogin;
      ImageView cancelLogin = ViewBindings.findChildViewById(rootView, id);
      if (cancelLogin == null) {
        break missingId;
      }

      // The include is found by its include-tag id, which replaces the included root's id, and is
      // then bound as a layout of its own.
      id = R.id.include_login_agreement;
      View includeLoginAgreementView = ViewBindings.findChildViewById(rootView, id);
      if (includeLoginAgreementView == null) {
        break missingId;
      }
      // If the agreement row lacks check_box or tv_agreement, this nested bind throws its own
      // NullPointerException before the remaining ids here are checked.
      LoginAgreementBinding includeLoginAgreement = LoginAgreementBinding.bind(includeLoginAgreementView);

      id = R.id.iv_logo;
      // Looked up only so bind fails when the layout lacks it. The view is not passed to the
      // constructor.
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.phone_login_layout;
      FrameLayout phoneLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLoginLayout == null) {
        break missingId;
      }

      id = R.id.tv_other_login;
      TextView tvOtherLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherLogin == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_wx_login;
      // A RelativeLayout despite its tv prefix, and the local type forces that class. A view of
      // another class here throws ClassCastException.
      RelativeLayout tvWxLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvWxLogin == null) {
        break missingId;
      }

      return new QuickLoginBinding((ConstraintLayout) rootView, cancelLogin, includeLoginAgreement, phoneLoginLayout, tvOtherLogin, tvPhone, tvWxLogin);
    }
    // id holds the last id tried, which is the one whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
