/*
 * Binds a list of bank cards to list rows, one row per card. Callers fill the public cards list,
 * which starts empty, and getCount and getView read it directly. getView reuses recycled rows
 * through a ViewHolder kept in the row's tag. It then rebinds every field on each call: card type,
 * bank name, daily limit, last digits, a logo loaded by Glide, and a fixed width for the
 * right-hand part of the row.
 */
package pay.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrorio.pay.R;
import com.velrorio.pay.ui.base.CommonBaseActivity;
import config.ApiConfig;
import com.velrorio.pay.model.BankCard;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

import com.bumptech.glide.request.RequestOptions;

/**
 * 公用卡列表适配器
 *
 */
@SuppressLint({"InflateParams", "DefaultLocale", "UseSparseArrays"})
public final class BankCardAdapter extends BaseAdapter {
    public final Context context;
    // Width in pixels given to each row's item_right layout; its height always matches the parent.
    public final int itemWidth;
    public final ArrayList<BankCard> cards;

    public BankCardAdapter(CommonBaseActivity context, int itemWidth) {
        this.context = context;
        this.itemWidth = itemWidth;
        this.cards = new ArrayList<>();
    }

    @Override
    public final int getCount() {
        return cards.size();
    }

    @Override
    public final Object getItem(int position) {
        return cards.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Row id is just the position, so ids do not stay with a card when cards are inserted or
        // removed.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        final Context context = this.context;
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflating with a null root means the row root's layout parameters from XML are not
            // applied, and the list supplies its defaults.
            convertView = LayoutInflater.from(context).inflate(R.layout.lkl_item_bank_card, null);
            holder.itemRight = (LinearLayout) convertView.findViewById(R.id.item_right);
            holder.logoView = (ImageView) convertView.findViewById(R.id.iv_bankLogo);
            holder.bankNameView = (TextView) convertView.findViewById(R.id.tv_bankName);
            holder.cardTypeView = (TextView) convertView.findViewById(R.id.tv_cardType);
            holder.lastNoView = (TextView) convertView.findViewById(R.id.tv_lastBankNo);
            holder.cardLimitView = (TextView) convertView.findViewById(R.id.tv_cardLimit);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        LinearLayout itemRight = holder.itemRight;
        BankCard card = cards.get(position);

        // 卡类型
        String cardType = "";
        // Only "1" and "0" are mapped, and any other code leaves the type text empty. cardType
        // must be non-null, since switching on a String dereferences it.
        switch (card.cardType) {
            case "1":
                // 信用卡
                cardType = "信用卡";
                break;
            case "0":
                // 借记卡
                cardType = "借记卡";
                break;
        }
        holder.cardTypeView.setText(cardType);
        // 卡名
        holder.bankNameView.setText(card.bankName);
        // 限额
        holder.cardLimitView.setText("日限额" + card.dailyLimit + "元");
        // 尾号
        holder.lastNoView.setText("尾号(" + card.lastNo + ")");

        // The logo URL is plain concatenation: a logoPath of "abc" yields baseUrl + imagePath +
        // "abc" + imageSuffix, with no separator added.
        String url = ApiConfig.baseUrl + ApiConfig.imagePath + card.logoPath + ApiConfig.imageSuffix;
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.lkl_default_card) // 出现在图片加载过程中
                .error(R.drawable.lkl_default_card) // 加载异常显示
                .skipMemoryCache(true); // 忽略缓存
        // Loading into the recycled ImageView replaces any earlier request on it, so a reused row
        // does not end up with the previous card's logo.
        com.bumptech.glide.Glide.with(context)
                .load(url)
                .apply(options)
                .into(holder.logoView);


        // 设置item宽度
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        // New params replace the layout's own on every bind, so margins declared for item_right in
        // XML are not kept.
        holder.itemRight.setLayoutParams(layoutParams);

        // A new listener is set on each bind, and it only reports the click to the analytics
        // helper.
        itemRight.setOnClickListener(new View.OnClickListener() {

            @Override // 卡列表
            @SensorsDataInstrumented
            public final void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return convertView;
    }

    public final class ViewHolder {
        public LinearLayout itemRight;
        public ImageView logoView;
        public TextView bankNameView, lastNoView, cardTypeView, cardLimitView;

    }
}
