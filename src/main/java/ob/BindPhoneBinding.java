// Written by hand as the ViewBinding generator would write it (the build runs no generator).
package ob;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evbelor.hospital.module.home.R;
import databinding.LoginAgreementBinding;

/**
 * View binding for res/layout/activity_bind_phone.xml: only the views the code binds are fields.
 * BindPhoneActivity. barrier, cl_phone, iv_verify_code, tv_bind_phone_hint and tv_phone_number are checked,
 * not kept. The shared listeners read etPhoneNumber as phoneInput (compress/ClickHandler), phoneEdit
 * (app/audio/ViewClickListener) and editText (app/video/ActionClickListener), etVerifyCode as codeEdit and
 * tvVerifyCode as tvGetCode (app/login/BindPhoneCountdownAction).
 */
public final class BindPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LoginAgreementBinding loginIncludeLayout;

  @NonNull
  public final TextView tvBind;

  @NonNull
  public final TextView tvVerifyCode;

  @NonNull
  public final View viewLine;

  /** The same view as {@link #etPhoneNumber}, under the name some callers read. */
  @NonNull
  public final EditText phoneInput;

  /** The same view as {@link #etPhoneNumber}, under the name some callers read. */
  @NonNull
  public final EditText phoneEdit;

  /** The same view as {@link #etPhoneNumber}, under the name some callers read. */
  @NonNull
  public final EditText editText;

  /** The same view as {@link #etVerifyCode}, under the name some callers read. */
  @NonNull
  public final EditText codeEdit;

  /** The same view as {@link #tvVerifyCode}, under the name some callers read. */
  @NonNull
  public final TextView tvGetCode;

  public BindPhoneBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull EditText etPhoneNumber,
      @NonNull EditText etVerifyCode,
      @NonNull ImageView ivDelete,
      @NonNull LoginAgreementBinding loginIncludeLayout,
      @NonNull TextView tvBind,
      @NonNull TextView tvVerifyCode,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.etPhoneNumber = etPhoneNumber;
    this.etVerifyCode = etVerifyCode;
    this.ivDelete = ivDelete;
    this.loginIncludeLayout = loginIncludeLayout;
    this.tvBind = tvBind;
    this.tvVerifyCode = tvVerifyCode;
    this.viewLine = viewLine;
    this.phoneInput = etPhoneNumber;
    this.phoneEdit = etPhoneNumber;
    this.editText = etPhoneNumber;
    this.codeEdit = etVerifyCode;
    this.tvGetCode = tvVerifyCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BindPhoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.cl_phone;
      ConstraintLayout clPhone = ViewBindings.findChildViewById(rootView, id);
      if (clPhone == null) {
        break missingId;
      }

      id = R.id.et_phone_number;
      EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.et_verify_code;
      EditText etVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerifyCode == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_verify_code;
      ImageView ivVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (ivVerifyCode == null) {
        break missingId;
      }

      id = R.id.login_include_layout;
      View loginIncludeLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (loginIncludeLayoutView == null) {
        break missingId;
      }
      LoginAgreementBinding loginIncludeLayout = LoginAgreementBinding.bind(loginIncludeLayoutView);

      id = R.id.tv_bind;
      TextView tvBind = ViewBindings.findChildViewById(rootView, id);
      if (tvBind == null) {
        break missingId;
      }

      id = R.id.tv_bind_phone_hint;
      TextView tvBindPhoneHint = ViewBindings.findChildViewById(rootView, id);
      if (tvBindPhoneHint == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_verify_code;
      TextView tvVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyCode == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new BindPhoneBinding((ConstraintLayout) rootView, etPhoneNumber, etVerifyCode, ivDelete, loginIncludeLayout, tvBind, tvVerifyCode, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
