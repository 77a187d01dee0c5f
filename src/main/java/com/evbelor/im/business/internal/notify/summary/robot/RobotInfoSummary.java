/*
 * Parses the tip body's content string as JSON into a CommonImTip and returns the tip's content
 * field.
 */
package com.evbelor.im.business.internal.notify.summary.robot;

import com.evbelor.im.business.internal.JsonUtil;
import com.evbelor.im.business.internal.notify.summary.robot.entity.CommonImTip;
import com.evbelor.im.business.internal.notify.summary.robot.entity.RobotProtocol;
import com.evbelor.im.business.internal.notify.summary.robot.entity.TipBody;
import com.evbelor.im.business.notify.ISummary;
import com.evbelor.im.core.conn.LogWrapper;

/**
 * 提示类型信息
 */
public class RobotInfoSummary implements ISummary<RobotProtocol> {

    @Override
    public String summary(RobotProtocol context) {
        TipBody body = context.getContent().getContentBody();
        if (body == null) {
            return null;
        }
        // A null parse result means the JSON was unusable. The full protocol is logged to file as
        // JSON and the summary is null.
        CommonImTip tip = JsonUtil.jsonToBean(body.content, CommonImTip.class);
        if (tip == null) {
            LogWrapper.log2File(this.getClass().getSimpleName(), "TipBody解析异常<原始数据:"+JsonUtil.objectToJson(context));
            return null;
        }
        return tip.content;
    }

}
