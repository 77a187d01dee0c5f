// Written by hand as the ViewBinding generator would write it (the build runs no generator).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evbelor.hospital.module.home.R;

/**
 * View binding for res/layout/module_activity_order_info.xml (OrderInfoActivity, the order result):
 * the two included parts, "confirming" (payment_confirm) and the result (payment_state).
 */
public final class ModuleActivityOrderInfoBinding implements ViewBinding {
  /** res/layout/module_include_payment_confirm.xml */
  public static final class PaymentConfirm {
    /**
     * The included confirm layout's root. bind finds it by the include id payment_confirm, because
     * an include tag's id replaces the included root's id.
     */
    @NonNull public final ConstraintLayout clPaymentConfirm;
    @NonNull public final TextView tvTime;

    /**
     * Package-private, so only bind builds it, after finding tvTime inside the confirm root rather
     * than across the whole page.
     */
    PaymentConfirm(@NonNull ConstraintLayout root, @NonNull TextView tvTime) {
      this.clPaymentConfirm = root;
      this.tvTime = tvTime;
    }
  }

  /** res/layout/module_include_payment_state.xml */
  public static final class PaymentState {
    @NonNull public final ConstraintLayout clPaymentState;
    @NonNull public final ImageView ivPayState;
    @NonNull public final TextView tvConfirm;
    @NonNull public final TextView tvOrderAmount;
    @NonNull public final TextView tvOrderName;
    @NonNull public final TextView tvPayDesc;

    /**
     * Built only by bind. Each child view was searched for under the payment_state root alone, so
     * ids such as tv_order_amount match only within that part.
     */
    PaymentState(@NonNull ConstraintLayout root, @NonNull ImageView ivPayState, @NonNull TextView tvConfirm,
        @NonNull TextView tvOrderAmount, @NonNull TextView tvOrderName, @NonNull TextView tvPayDesc) {
      this.clPaymentState = root;
      this.ivPayState = ivPayState;
      this.tvConfirm = tvConfirm;
      this.tvOrderAmount = tvOrderAmount;
      this.tvOrderName = tvOrderName;
      this.tvPayDesc = tvPayDesc;
    }
  }

  /**
   * Set by bind's cast of the inflated root to LinearLayout. A different root type fails there
   * with ClassCastException.
   */
  @NonNull private final LinearLayout rootView;
  @NonNull public final PaymentConfirm paymentConfirm;
  @NonNull public final PaymentState paymentState;

  /**
   * Private, so instances come only from bind, with both parts already resolved.
   */
  private ModuleActivityOrderInfoBinding(@NonNull LinearLayout rootView,
      @NonNull PaymentConfirm paymentConfirm, @NonNull PaymentState paymentState) {
    this.rootView = rootView;
    this.paymentConfirm = paymentConfirm;
    this.paymentState = paymentState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This binding has only the three-argument inflate, so callers must pass a parent and the attach
   * flag. With attachToParent true, the parent must not be null.
   */
  @NonNull
  public static ModuleActivityOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_activity_order_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Infers T from the call site. The cast is unchecked inside, so a view of the wrong class shows
   * up as a ClassCastException where the result is used. A missing id throws NullPointerException
   * naming that id.
   */
  private static <T extends View> T need(View parent, int id) {
    T view = ViewBindings.findChildViewById(parent, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + parent.getResources().getResourceName(id));
    }
    return view;
  }

  @NonNull
  public static ModuleActivityOrderInfoBinding bind(@NonNull View rootView) {
    // Both include roots are found first, and their children are then searched within each root
    // only.
    ConstraintLayout confirm = need(rootView, R.id.payment_confirm);
    ConstraintLayout state = need(rootView, R.id.payment_state);
    // Arguments are evaluated left to right, so when several views are missing the exception names
    // the first in this order: tv_time, then iv_pay_state, tv_confirm, tv_order_amount,
    // tv_order_name, tv_pay_desc.
    return new ModuleActivityOrderInfoBinding((LinearLayout) rootView,
        new PaymentConfirm(confirm, need(confirm, R.id.tv_time)),
        new PaymentState(state, need(state, R.id.iv_pay_state), need(state, R.id.tv_confirm),
            need(state, R.id.tv_order_amount), need(state, R.id.tv_order_name), need(state, R.id.tv_pay_desc)));
  }
}
