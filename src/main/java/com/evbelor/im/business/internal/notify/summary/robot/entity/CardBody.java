/*
 * Decodes a card message into its content text and a card kind looked up from a numeric id.
 * ContentBody fills the common fields first.
 */
package com.evbelor.im.business.internal.notify.summary.robot.entity;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class CardBody extends ContentBody<CardBody> {
    public String content;
    public CardType cardType;

    @Override
    public CardBody parse(String json) {
        super.parse(json);
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                content = jsonObject.optString("content");
                // cardType ids run from 1 to 3. A missing key reads as 0 and, like any other
                // unknown id, falls back to COURSE_CARD.
                cardType = CardType.of(jsonObject.optInt("cardType"));
            } catch (JSONException e) {
            }
        }
        return this;
    }
    public enum CardType{
        TEM_CARD(1, "商品卡片", 5),
        COURSE_CARD(2, "课程卡片", 6),
        VIDEO_CARD(3, "视频卡片", 7);
        private int mId;
        private String mType;
        private int mExt;
        CardType(int id, String type, int i){
            this.mId = id;
            this.mType = type;
            this.mExt = i;
        }
        /**
         * Returns the first constant whose id matches, otherwise COURSE_CARD, so the result is
         * never null.
         */
        public static CardType of(int id) {
            for (CardType type : values()) {
                if (type.getId() == id) {
                    return type;
                }
            }
            return COURSE_CARD;
        }

        public int getId() {
            return mId;
        }

        public String getType() {
            return mType;
        }
    }
}
