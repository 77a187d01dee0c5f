/*
 * Maps a ProtocolType to a fresh, empty body instance, which Content then fills by calling parse.
 */
package com.evbelor.im.business.internal.notify.summary.robot.entity;

public class ContentBodyFactory {
    /**
     * Returns a new factory on each call; the factory holds no state, so any instance gives the
     * same results.
     */
    public static ContentBodyFactory create() {
        return new ContentBodyFactory();
    }

    /**
     * 生产具体的body
     */
    public ContentBody of(ProtocolType type) {
        ContentBody body = null;
        // There is no default branch, so a type without a case here returns null, and Content
        // skips parsing when it gets null. Some names differ from their type: ROBOT_NODE gives
        // QABody, INFO gives TipBody and CONTROL gives ControlOperationBody.
        switch (type) {
            case ERROR:
                body = new ErrorBody();
                break;

            case CHAT:
                body = new ChatBody();
                break;
                case ANIMATION:
                body = new AnimationBody();
                break;
            case ROBOT_NODE:
                body = new QABody();
                break;
            case OPERATION:
                body = new OperationBody();
                break;
            case TOP_BANNER:
                body = new TopBannerBody();
                break;
            case AI_RECOMMEND:
                body = new AiRecommendBody();
                break;
            case RESPONSE:
                body = new ResponseBody();
                break;
            case INFO:
                body = new TipBody();
                break;
            case CONTROL:
                body = new ControlOperationBody();
                break;
            case PIC:
                body = new PicBody();
                break;
            case CARD:
                body = new CardBody();
                break;
            case EVOKE_FUNCTION_VIEW:
                body = new EvokeBody();
                break;
        }
        return body;
    }
}
