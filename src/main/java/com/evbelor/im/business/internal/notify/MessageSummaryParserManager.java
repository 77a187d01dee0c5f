/*
 * Supplies the list of MessageSummaryParser objects that map a message type to its summary text.
 * The defaults are one TypeMessageSummaryParser covering a fixed set of type codes. An optional
 * NotifyMessageSummaryParserProvider from ConsultImClient is handed the list through loadExt and
 * can add parsers of its own. get() returns the shared instance held by the Singleton helper.
 */
package com.evbelor.im.business.internal.notify;

import com.evbelor.im.business.ConsultImClient;
import com.evbelor.im.business.NotifyMessageSummaryParserProvider;
import com.evbelor.im.business.R;
import com.evbelor.im.business.common.WeakExtensionFun;
import com.evbelor.im.business.internal.common.Singleton;
import com.evbelor.im.business.internal.notify.summary.ConnectVideoAudioSummary;
import com.evbelor.im.business.internal.notify.summary.JsonSummary;
import com.evbelor.im.business.internal.notify.summary.Msg65000Summary;
import com.evbelor.im.business.internal.notify.summary.Msg90007Summary;
import com.evbelor.im.business.internal.notify.summary.MsgFeatureTitleSummary;
import com.evbelor.im.business.internal.notify.summary.MsgTextSummary;
import com.evbelor.im.business.internal.notify.summary.RobotSummary;
import com.evbelor.im.business.internal.notify.summary.TypeMessageSummaryParser;
import com.evbelor.im.business.internal.notify.summary.robot.DefaultTextFactory;
import com.evbelor.im.business.internal.utils.ResourceManager;
import com.evbelor.im.business.notify.MessageSummaryParser;

import java.util.LinkedList;
import java.util.List;

public class MessageSummaryParserManager extends WeakExtensionFun<List<MessageSummaryParser>> {
    /**
     * The private constructor and this holder make get() the only way to obtain an instance.
     */
    private static Singleton<MessageSummaryParserManager> sDefault = new Singleton<MessageSummaryParserManager>() {
        @Override
        public MessageSummaryParserManager create() {
            return new MessageSummaryParserManager();
        }
    };

    public static final MessageSummaryParserManager get() {
        return sDefault.get();
    }


    @Override
    public List<MessageSummaryParser> create() {
        // Each call returns a new empty LinkedList; loadDefault and loadExt fill whichever list
        // they are given.
        return new LinkedList<>();
    }

    @Override
    public void loadDefault(List<MessageSummaryParser> list) {
        // Each addSummary pairs a type code, or an int array of codes sharing one summary, with
        // either a fixed string or a summary object. Fixed strings come from DefaultTextFactory or
        // ResourceManager and are resolved once, when this method runs, not per message.
        // MsgTextSummary takes an optional fixed text, JsonSummary is given a field name
        // ("messageText", "content" or "desc"), and 65000, 90007 and 90010 get dedicated classes.
        // Codes 90004 and 90008 reuse the image text of type 2, and 90005 the audio text of type
        // 3.
        list.addAll(new TypeMessageSummaryParser.Builder()
                        // image
                        .addSummary(2, DefaultTextFactory.getDefaultImageText())
                        // audio
                        .addSummary(3, DefaultTextFactory.getDefaultAudioText())
                        // video
                        .addSummary(4, DefaultTextFactory.getDefaultVideoText())
                        .addSummary(10063, ResourceManager.getStringWithDefaultVal(R.string.ci_sdk_summary_video_over))
                        // 名医名院
                        .addSummary(10032, ResourceManager.getStringWithDefaultVal(R.string.ci_sdk_summary_famous_doc_rec))
                        .addSummary(10064, new MsgTextSummary())
                        .addSummary(10061, new MsgTextSummary())
                        // order
                        .addSummary(10067, ResourceManager.getStringWithDefaultVal(R.string.ci_sdk_summary_send_consult_order))
                        // 还有问题
                        .addSummary(10002, new MsgTextSummary(ResourceManager.getStringWithDefaultVal(R.string.ci_sdk_summary_recv_any_questions)))
                        .addSummary(10013, new MsgFeatureTitleSummary())
                        .addSummary(10015, new MsgTextSummary())
                        .addSummary(10059, ResourceManager.getStringWithDefaultVal(R.string.ci_sdk_summary_buy_successful))
                        .addSummary(10066, new MsgTextSummary())
                        .addSummary(10057, ResourceManager.getStringWithDefaultVal(R.string.ci_sdk_summary_already_use_one_times))
                        .addSummary(65005, new MsgTextSummary())
                        .addSummary(10024, new MsgTextSummary())
                        .addSummary(10051, new JsonSummary("messageText"))
                        .addSummary(10052, new JsonSummary("messageText"))
                        .addSummary(1000, new JsonSummary("content"))
                        .addSummary(90001, new JsonSummary("content"))
                        .addSummary(90002, new JsonSummary("content"))
                        .addSummary(90003, new MsgTextSummary())
                        .addSummary(90005, DefaultTextFactory.getDefaultAudioText())
                        .addSummary(90004, DefaultTextFactory.getDefaultImageText())
                        .addSummary(90007, new Msg90007Summary())
                        .addSummary(90008, DefaultTextFactory.getDefaultImageText())
                        .addSummary(10005, new MsgFeatureTitleSummary())
                        .addSummary(10058, new MsgTextSummary())
                        .addSummary(65000, new Msg65000Summary())
                        .addSummary(90010, new ConnectVideoAudioSummary())
                        .addSummary(new int[]{11001, 11002}, new JsonSummary("desc"))
                        // RobotSummary
                        .addSummary(new int[]{71001, 71000, 72003, 72002, 73000, 73001},
                                new RobotSummary())
                        // 服务单 card or check card
                        .addSummary(new int[]{80003, 10045, 10031, 20000, 10060, 10062, 10056, 10033},
                                ResourceManager.getStringWithDefaultVal(R.string.ci_sdk_summary_server_card_and_check))
                        .addSummary(new int[]{1, 10047}, new MsgTextSummary())
                        .addSummary(18002, new MsgTextSummary())
                        .build());
    }

    @Override
    public void loadExt(List<MessageSummaryParser> list) {
        // With no provider the list stays untouched; otherwise the provider receives the list and
        // can add its own parsers.
        NotifyMessageSummaryParserProvider parserProvider = ConsultImClient.get().getNotifyMessageSummaryParserProvider();
        if (parserProvider != null) {
            parserProvider.provider(list);
        }
    }

    private MessageSummaryParserManager() {
    }
}
