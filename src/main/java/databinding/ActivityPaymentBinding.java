// Written by hand as the ViewBinding generator would write it (the build runs no generator).
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * View binding for res/layout/module_activity_payment.xml (the cashier, PaymentActivity): only the
 * views the code binds are fields; PaymentActivity.initPreConfig looks them up and checks the rest.
 */
public final class ActivityPaymentBinding implements ViewBinding {
  /**
   * The layout's root; it is private, so callers reach it only through getRoot.
   */
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final ConstraintLayout clAlipay;
  @NonNull public final ConstraintLayout clWechatPay;
  @NonNull public final ImageView ivAlipaySelect;
  @NonNull public final ImageView ivWechatPaySelect;
  @NonNull public final SwipeRecyclerView listPayTool;
  @NonNull public final Toolbar toolbar;
  @NonNull public final TextView tvAmountsPayable;
  @NonNull public final TextView tvCreationTime;
  @NonNull public final TextView tvOrderAmount;
  @NonNull public final TextView tvOrderName;
  @NonNull public final TextView tvToPay;

  /**
   * Does no lookup and no checks. It only stores the views it is given, so the caller must pass
   * non-null views already found in the inflated cashier layout. This class has no inflate or bind
   * method of its own.
   */
  public ActivityPaymentBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clAlipay,
      @NonNull ConstraintLayout clWechatPay, @NonNull ImageView ivAlipaySelect,
      @NonNull ImageView ivWechatPaySelect, @NonNull SwipeRecyclerView listPayTool,
      @NonNull Toolbar toolbar, @NonNull TextView tvAmountsPayable, @NonNull TextView tvCreationTime,
      @NonNull TextView tvOrderAmount, @NonNull TextView tvOrderName, @NonNull TextView tvToPay) {
    this.rootView = rootView;
    this.clAlipay = clAlipay;
    this.clWechatPay = clWechatPay;
    this.ivAlipaySelect = ivAlipaySelect;
    this.ivWechatPaySelect = ivWechatPaySelect;
    this.listPayTool = listPayTool;
    this.toolbar = toolbar;
    this.tvAmountsPayable = tvAmountsPayable;
    this.tvCreationTime = tvCreationTime;
    this.tvOrderAmount = tvOrderAmount;
    this.tvOrderName = tvOrderName;
    this.tvToPay = tvToPay;
  }

  /**
   * Returns the root stored by the constructor, typed as ConstraintLayout instead of ViewBinding's
   * plain View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
