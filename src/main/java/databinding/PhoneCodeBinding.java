// Written by hand as the ViewBinding generator would write it (the build runs no generator).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evbelor.hospital.module.home.R;
import com.wynsbin.vciv.VerificationCodeInputView;

/**
 * View binding for res/layout/activity_verificationcode.xml: only the views the code binds are fields.
 * PhoneCodeActivity. code_view_id and rl_verify_code are checked, not kept. tvVerifyCode is also read as
 * codeButton (app/login/CodeButtonAction).
 */
public final class PhoneCodeBinding implements ViewBinding {
  /**
   * Set by bind's cast of the root to ConstraintLayout. Any other root type throws
   * ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView codeDescId;

  @NonNull
  public final TextView tvVerifyCode;

  @NonNull
  public final VerificationCodeInputView verifyCode;

  /** The same view as {@link #tvVerifyCode}, under the name some callers read. */
  @NonNull
  public final TextView codeButton;

  /**
   * tvVerifyCode is stored twice, as tvVerifyCode and as codeButton, so both names refer to one
   * view object.
   */
  public PhoneCodeBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull TextView codeDescId,
      @NonNull TextView tvVerifyCode,
      @NonNull VerificationCodeInputView verifyCode) {
    this.rootView = rootView;
    this.codeDescId = codeDescId;
    this.tvVerifyCode = tvVerifyCode;
    this.verifyCode = verifyCode;
    this.codeButton = tvVerifyCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates unattached and adds the root afterwards, so bind gets the layout's root.
    // With attachToParent true, a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_verificationcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneCodeBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so leaving the block early makes the message name
    // exactly the absent view. The checks run in source order, so code_desc_id is reported ahead
    // of the later ids.
    missingId: {
      id = R.id.code_desc_id;
      TextView codeDescId = ViewBindings.findChildViewById(rootView, id);
      if (codeDescId == null) {
        break missingId;
      }

      id = R.id.code_view_id;
      // Assigning to a TextView local makes a checked cast, so a view of another class under this
      // id throws ClassCastException rather than reaching the null check.
      TextView codeViewId = ViewBindings.findChildViewById(rootView, id);
      if (codeViewId == null) {
        break missingId;
      }

      id = R.id.rl_verify_code;
      RelativeLayout rlVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (rlVerifyCode == null) {
        break missingId;
      }

      id = R.id.tv_verify_code;
      TextView tvVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyCode == null) {
        break missingId;
      }

      id = R.id.verify_code;
      VerificationCodeInputView verifyCode = ViewBindings.findChildViewById(rootView, id);
      if (verifyCode == null) {
        break missingId;
      }

      // Only three of the five views found are passed on; the other two lookups serve only to make
      // bind fail when they are absent.
      return new PhoneCodeBinding((ConstraintLayout) rootView, codeDescId, tvVerifyCode, verifyCode);
    }
    // id still holds the last id tried, which is the one whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
