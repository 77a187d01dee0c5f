// Written by hand as the ViewBinding generator would write it (the build runs no generator).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evbelor.hospital.module.home.R;

/**
 * View binding for res/layout/login_agreement.xml: only the views the code binds are fields.
 * The agreement line of QuickLoginActivity, BindPhoneActivity and LoginActivity; ob.LoginAgreementBinding is
 * a Kotlin typealias of this class. checkBox is also read as agreeCheckBox (app/audio/ViewClickListener) and
 * agreementCheckBox (app/permission/ClickHandler).
 */
public final class LoginAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView tvAgreement;

  /** The same view as {@link #checkBox}, under the name some callers read. */
  @NonNull
  public final CheckBox agreeCheckBox;

  /** The same view as {@link #checkBox}, under the name some callers read. */
  @NonNull
  public final CheckBox agreementCheckBox;

  public LoginAgreementBinding(
      @NonNull LinearLayout rootView,
      @NonNull CheckBox checkBox,
      @NonNull TextView tvAgreement) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.tvAgreement = tvAgreement;
    this.agreeCheckBox = checkBox;
    this.agreementCheckBox = checkBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.login_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginAgreementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      return new LoginAgreementBinding((LinearLayout) rootView, checkBox, tvAgreement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
