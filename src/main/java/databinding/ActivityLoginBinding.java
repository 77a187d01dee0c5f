// Written by hand as the ViewBinding generator would write it (the build runs no generator).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evbelor.hospital.module.home.R;

/**
 * View binding for res/layout/activity_login.xml: only the views the code binds are fields.
 * LoginActivity (phone-number login, still to be written): phoneInput and nextButton are the names the
 * pieces that target it read (app/login/ActionClickListener, CountdownTickLambda, NextButtonResetAction); the
 * captcha image is the tap target for a new graph captcha. The back bar: ActivityBindPhoneIncludeBinding.bind(root).
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * bind casts the view it is given to LinearLayout, so the layout's root element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView captchaImage;

  @NonNull
  public final EditText captchaInput;

  @NonNull
  public final ImageView ivClearPhone;

  /**
   * A nested binding for the included agreement layout, built from that include's own root view.
   */
  @NonNull
  public final LoginAgreementBinding loginAgreementLayout;

  @NonNull
  public final TextView nextButton;

  @NonNull
  public final EditText phoneInput;

  /**
   * Fields are set straight from the arguments; bind is what finds them in an inflated tree.
   */
  public ActivityLoginBinding(
      @NonNull LinearLayout rootView,
      @NonNull ImageView captchaImage,
      @NonNull EditText captchaInput,
      @NonNull ImageView ivClearPhone,
      @NonNull LoginAgreementBinding loginAgreementLayout,
      @NonNull TextView nextButton,
      @NonNull EditText phoneInput) {
    this.rootView = rootView;
    this.captchaImage = captchaImage;
    this.captchaInput = captchaInput;
    this.ivClearPhone = ivClearPhone;
    this.loginAgreementLayout = loginAgreementLayout;
    this.nextButton = nextButton;
    this.phoneInput = phoneInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached and added afterwards only when asked, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Views are looked up in the order below; the first one missing stops the rest, and its id,
    // kept in id, is reported after the block.
    missingId: {
      id = R.id.captcha_image;
      ImageView captchaImage = ViewBindings.findChildViewById(rootView, id);
      if (captchaImage == null) {
        break missingId;
      }

      id = R.id.captcha_input;
      EditText captchaInput = ViewBindings.findChildViewById(rootView, id);
      if (captchaInput == null) {
        break missingId;
      }

      id = R.id.iv_clear_phone;
      ImageView ivClearPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivClearPhone == null) {
        break missingId;
      }

      // The include is found by its id as a plain View, because its own binding does the typed
      // lookups inside it.
      id = R.id.login_agreement_layout;
      View loginAgreementLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (loginAgreementLayoutView == null) {
        break missingId;
      }
      // This nested bind does its own lookups and can throw for a view missing inside the
      // agreement layout, even when every view in this layout is present.
      LoginAgreementBinding loginAgreementLayout = LoginAgreementBinding.bind(loginAgreementLayoutView);

      id = R.id.next_button;
      TextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.phone_input;
      EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast of the root to LinearLayout happens
      // only here.
      return new ActivityLoginBinding((LinearLayout) rootView, captchaImage, captchaInput, ivClearPhone, loginAgreementLayout, nextButton, phoneInput);
    }
    // Turns the id into its full resource name, so the exception names the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
