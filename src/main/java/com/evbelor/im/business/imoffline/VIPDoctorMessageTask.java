/*
 * Pulls offline chat messages for a set of person ids as one RxJava chain started by loopSync. The
 * chain resolves the person ids from the input, a one-day local cache or the server. It pairs each
 * id with a last-known message id from the preference map or the local send table, and asks the
 * server for ids still missing. It then fetches one page of history after those ids, writes each
 * person's new highest id back into the preference map, and flattens and sorts the messages by id.
 * The JSON map stored under personid_lastmsgid is the state that several steps read and rewrite.
 */
package com.evbelor.im.business.imoffline;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.evbelor.basic.model.TYRequestParams;
import com.evbelor.im.business.api.IMApiService;
import com.evbelor.im.business.imoffline.resp.PersonAndChatMessageDO;
import com.evbelor.im.business.imoffline.resp.PersonInfo;
import com.evbelor.im.business.imoffline.resp.TaskInfo;
import com.evbelor.im.business.imoffline.rxjava.RxApiResponseHelper;
import com.evbelor.im.business.internal.JsonUtil;
import com.evbelor.im.business.internal.remote.resp.ChatMessageListD0;
import com.evbelor.im.business.internal.room.RoomDatabase;
import com.evbelor.im.business.internal.room.dao.IMessageSendDao;
import com.evbelor.im.business.internal.room.entity.MessageSend;
import com.evbelor.im.business.internal.utils.RxSchedulersHelper;
import com.evbelor.im.business.log.LogUtils;

import app.device.DeviceParams;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class VIPDoctorMessageTask implements ITask {

    /**
     * Sent as limitSize, so each sync asks the server for at most 20 messages.
     */
    final int PAGE_SIZE = 20;

    private String TAG = "OffLineMessageApiSync";

    /**
     * Reads the persisted map from person id, as a string key, to highest message id. A malformed
     * stored string is printed and an empty map is returned instead, so every lookup simply
     * misses.
     */
    private ArrayMap<String, Long> getMaxMessageImMsgId() {
        String str = VIPDocSharedPreferenceUtil.getKey("personid_lastmsgid");
        ArrayMap<String, Long> maxIds = new ArrayMap<>();
        try {
            maxIds = new ArrayMap<>((SimpleArrayMap<String, Long>) new Gson().fromJson(str, new TypeToken<ArrayMap<String, Long>>() {
            }.getType()));
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return maxIds;
    }

    @Override
    public Observable<List<ChatMessageListD0>> loopSync(TaskInfo taskInfo) {
        LogUtils.log2File(TAG, "loopSync info=" + JsonUtil.objectToJson(taskInfo));
        // Looked up once per call. If it is null, buildTaskInfoWithMaxIds yields empty id lists.
        IMessageSendDao dao = RoomDatabase.getMessageSendDaoFact();
        // The steps must run in this order: ids are known before max ids are built, missing ids
        // are fetched before the history call, and new max ids are saved before sorting. Any step
        // that errors, such as OffLineFinishException on empty data, ends the whole chain without
        // emitting.
        return Observable.just(taskInfo)
            //如果获取不到用户id则直接从web端拉取
            .flatMap(this::syncPersonIdsIfMissing)
            //自助建立最新的maxmessageimmsgid
            .map(it -> buildTaskInfoWithMaxIds(dao, it))
            //把personid获取到最新的消息id
            .flatMap(this::onGetUserLastMessageIdStep)
            //拉取所有医生消息
            .flatMap(this::fetchChatHistory)
            //直接保存maxMessageImMsgId到本地
            .map(it -> saveLastIdsFromResult(taskInfo, it))
            //把拉取到消息排序
            .map(VIPDoctorMessageTask.this::sortChatMessages)
            //返回排序的最终消息
            .flatMap(VIPDoctorMessageTask.this::emitResult)
            ;
    }


    /**
     * A null or empty personIds list triggers syncPersonIds, which may itself end the chain with
     * OffLineFinishException.
     */
    private ObservableSource<TaskInfo> syncPersonIdsIfMissing(TaskInfo it) throws Exception {
        if (it.personIds == null || it.personIds.size() <= 0) {
            //获取不到本地离线id,走web端拉取
            return syncPersonIds();
        } else {
            return Observable.just(it);
        }
    }

    /**
     * Builds a fresh TaskInfo and splits persons into two groups. Those with a positive last id
     * stay index-aligned in personIds and msgIds. The rest go to personIdsWithNoMsgIds, which
     * onGetUserLastMessageId resolves from the server.
     */
    private TaskInfo buildTaskInfoWithMaxIds(IMessageSendDao dao, TaskInfo _info) throws Exception {
        LogUtils.log2File(TAG, "loopSync start syncPersonIds _info=" + JsonUtil.objectToJson(_info));
        TaskInfo info = new TaskInfo(new ArrayList<>(), new ArrayList<>());
        ArrayMap<String, Long> ids = getMaxMessageImMsgId();
        ArrayList<Long> personids = new ArrayList<>();
        ArrayList<Long> imMsgIds = new ArrayList<>();
        ArrayList<Long> personIdWithNoMsgIds = new ArrayList<>();
        if (dao != null) {
            for (Long pid : _info.personIds) {
                MessageSend msg = dao.getLastMessageSuccess(pid);
                if (msg != null) {
                    LogUtils.log2File(TAG, "loopSync syncPersonIds getLastMessageSuccess msg=" + JsonUtil.objectToJson(msg));
                }
                // Takes the larger of the stored id and the id of the last successfully sent local
                // message, counting a missing value as 0. For example, stored 120 and local 150
                // give 150, while neither present gives 0.
                long maxid = Math.max(ids.get(String.valueOf(pid)) == null ? 0 : ids.get(String.valueOf(pid)), msg == null ? 0 : msg.msgId);
                if (maxid > 0) {
                    //本地id > 0 正常处理
                    personids.add(pid);
                    imMsgIds.add(maxid);
                } else {
                    //否则单独获取
                    personIdWithNoMsgIds.add(pid);
                }
            }
        }
        info.personIds = personids;
        info.msgIds = imMsgIds;
        info.personIdsWithNoMsgIds = personIdWithNoMsgIds;
        LogUtils.log2File(TAG, "loopSync end syncPersonIds taskInfo=" + JsonUtil.objectToJson(info));
        return info;
    }

    private ObservableSource<TaskInfo> onGetUserLastMessageIdStep(TaskInfo info) throws Exception {
        return onGetUserLastMessageId(info);
    }

    public ObservableSource<List<PersonAndChatMessageDO>> fetchChatHistory(TaskInfo it) throws Exception {
        return apiSync(it);
    }

    /**
     * Runs after the history fetch. taskInfo is the object originally passed to loopSync, and its
     * personIds is replaced by the persons present in the result.
     */
    private List saveLastIdsFromResult(TaskInfo taskInfo, List it) throws Exception {
        LogUtils.log2File(TAG, "loopSync apiSync result=" + JsonUtil.objectToJson(it));
        taskInfo.personIds = new ArrayList<>();
        if (it != null && !it.isEmpty()) {
            Iterator<PersonAndChatMessageDO> persons = it.iterator();
            while (persons.hasNext()) {
                PersonAndChatMessageDO p = persons.next();
                taskInfo.personIds.add(p.personId);
                Iterator<ChatMessageListD0> iterator = p.chatMessageDOs.iterator();
                // The map is reread for every person, so each save carries the entries already
                // written for earlier persons in this loop.
                ArrayMap<String, Long> ids = getMaxMessageImMsgId();
                LogUtils.log2File(TAG, "loopSync getMaxMessageImMsgId maxIds=" + JsonUtil.objectToJson(ids));
                long maxid = 0;
                // Drops null messages in place, which also keeps them out of sortChatMessages, and
                // tracks the highest id. For example, ids 201, null, 205 leave two messages and
                // maxid 205.
                while (iterator.hasNext()) {
                    ChatMessageListD0 chat = iterator.next();
                    if (chat == null) {
                        iterator.remove();
                    } else {
                        maxid = Math.max(chat.id, maxid);
                    }
                }
                LogUtils.log2File(TAG, "loopSync maxid=" + maxid);
                // A person with no messages is stored as 0. The next buildTaskInfoWithMaxIds then
                // relies on the local table, or moves that person to the server lookup.
                ids.put(String.valueOf(p.personId), maxid);
                LogUtils.log2File(TAG, "loopSync getMaxMessageImMsgId maxIds=" + JsonUtil.objectToJson(ids));
                saveMaxMessageImMsgId(ids);
            }
        }
        return it;
    }

    /**
     * Merges every person's messages into one list ordered by ascending id. It is reached both
     * from loopSync and through TaskSwitchFunction kind 0.
     */
    List sortChatMessages(List it) throws Exception {
        List<ChatMessageListD0> result = new ArrayList<>();
        Iterator<PersonAndChatMessageDO> persons = it.iterator();
        while (persons.hasNext()) {
            PersonAndChatMessageDO p = persons.next();
            result.addAll(p.chatMessageDOs);
        }
        //排序下
        Collections.sort(result, (o1, o2) -> {
            // Null entries are ordered ahead of non-null ones.
            if (o1 == null) {
                return -1;
            }
            if (o2 == null) {
                return 1;
            }
            return Long.compare(o1.id, o2.id);
        });
        LogUtils.log2File(TAG, "loopSync ChatMessageListD0 sort list=" + JsonUtil.objectToJson(result));
        return result;
    }

    /**
     * Turns a null or empty list into OffLineFinishException, the chain's signal that there is
     * nothing more to sync. Otherwise it re-emits the list. It is used after the history request
     * and by ListSwitchFunction kind 0.
     */
    static ObservableSource requireNonEmpty(List it) throws Exception {
        if (it == null || it.isEmpty()) {
            return Observable.error(new OfflineMessagePool.OffLineFinishException());
        } else {
            return Observable.just(it);
        }
    }

    /**
     * Last step of loopSync: logs the sorted messages and emits them as a single item.
     */
    ObservableSource emitResult(List result) throws Exception {
        LogUtils.log2File(TAG, "loopSync result=" + JsonUtil.objectToJson(result));
        return Observable.just(result);
    }

    /**
     * Asks the server for one person's latest message id. When the reply arrives, it appends the
     * person and the id together, so personIds and msgIds stay index-aligned even if replies
     * arrive out of request order.
     */
    private ObservableSource<Long> fetchUserLastId(TaskInfo info, Long it) throws Exception {
        return IMApiService.INSTANCE.getImApi().getUserPersonLastId(DeviceParams.buildBaseParams().param("personId", it)).compose(RxApiResponseHelper.handleResult()).flatMap(msgId -> {
            info.personIds.add(it);
            info.msgIds.add(Long.valueOf(msgId));
            LogUtils.log2File(TAG, "loopSync onGetUserLastMessageId getUserPersonLastId personIds add:" + it + " msgIds add:" + msgId);
            return Observable.just(it);
        });
    }

    /**
     * Called once all lookups finish. It copies every personIds[i] and msgIds[i] pair into the
     * stored map, so both lists must have equal length, then passes info on.
     */
    private ObservableSource<TaskInfo> saveUserLastIds(TaskInfo info, List list) throws Exception {
        ArrayMap<String, Long> ids = getMaxMessageImMsgId();
        LogUtils.log2File(TAG, "loopSync onGetUserLastMessageId getMaxMessageImMsgId ids=" + JsonUtil.objectToJson(ids));
        for (int i = 0; i < info.personIds.size(); i++) {
            ids.put(String.valueOf(info.personIds.get(i)), info.msgIds.get(i));
        }
        LogUtils.log2File(TAG, "loopSync onGetUserLastMessageId saveMaxMessageImMsgId ids=" + JsonUtil.objectToJson(ids));
        saveMaxMessageImMsgId(ids);
        //获取完成返回
        return Observable.just(info);
    }

    /**
     * With nothing to look up, info is returned unchanged. Otherwise every person without an id is
     * queried, and toList makes saving wait for all replies. Any single failed request fails the
     * whole chain.
     */
    private Observable<TaskInfo> onGetUserLastMessageId(TaskInfo info) {
        if (info.personIdsWithNoMsgIds == null || info.personIdsWithNoMsgIds.isEmpty()) {
            return Observable.just(info);
        }
        LogUtils.log2File(TAG, "loopSync onGetUserLastMessageId taskInfo=" + JsonUtil.objectToJson(info));
        return Observable.fromIterable(info.personIdsWithNoMsgIds)
            //从接口获取最新消息maxMessageImMsgId
            .flatMap(it -> fetchUserLastId(info, it))
            .compose(RxSchedulersHelper.io2io())
            .toList()
            .flatMapObservable(list -> saveUserLastIds(info, list));
    }

    /**
     * Overwrites the whole stored map as JSON under personid_lastmsgid.
     */
    private void saveMaxMessageImMsgId(ArrayMap<String, Long> maxIds) {
        VIPDocSharedPreferenceUtil.saveKey("personid_lastmsgid", new Gson().toJson(maxIds));
    }

    /**
     * Chooses where person ids come from. The server is used when more than 1000*60*60*24 =
     * 86,400,000 ms have passed since getTimeForUP; otherwise the ids cached by handlePersonInfo
     * are used.
     */
    private Observable<TaskInfo> syncPersonIds() {
        long timeForUP = VIPDocSharedPreferenceUtil.getTimeForUP();
        //从上次获取用户信息1天之内都从本地人员表获取
        if ((System.currentTimeMillis() - timeForUP) > 1000 * 60 * 60 * 24) {
            // Server path: requests the user's own patient record with bizDomain 2000 and bizType
            // 2001, then maps it through handlePersonInfo.
            return IMApiService.INSTANCE.getImApi().getSelfPatient(DeviceParams.buildBaseParams().param("bizDomain", 2000).param("bizType", 2001)).compose(RxApiResponseHelper.handleResult()).flatMap(this::handlePersonInfo);
        } else {
            //否则走本地
            String str = VIPDocSharedPreferenceUtil.getKey("personids");
            try {
                List<Long> ids = new Gson().fromJson(str, new TypeToken<List<Long>>() {
                }.getType());
                // A missing or empty cache ends the sync with OffLineFinishException instead of
                // querying with no persons.
                if (ids == null || ids.isEmpty()) {
                    return Observable.error(new OfflineMessagePool.OffLineFinishException());
                }
                LogUtils.log2File(TAG, "loopSync syncPersonIds SharedPreference personIds=" + JsonUtil.objectToJson(ids));
                return Observable.just(new TaskInfo(null, ids));
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                // A malformed cached string is passed down the chain as its error.
                return Observable.error(e);
            }
        }
    }

    /**
     * Requests one page of history for all persons at once, anchored only on the first id in
     * msgIds, or 0 when there is none. For example, msgIds [150, 90] sends messageIds [150].
     */
    private Observable<List<PersonAndChatMessageDO>> apiSync(TaskInfo it) {
        Long msgId = 0L;
        if (it.msgIds != null && it.msgIds.size() > 0) {
            msgId = it.msgIds.get(0);
        }
        TYRequestParams params = DeviceParams.buildBaseParams()
            .param("messageIds", new Long[]{msgId})
            .param("personIds", it.personIds.toArray(new Long[]{}))
            .param("direction", 1)
            .param("limitSize", PAGE_SIZE)
            .param("from", "app");
        LogUtils.log2File(TAG, "loopSync apiSync request params=" + JsonUtil.objectToJson(params));
        // An empty page becomes OffLineFinishException through requireNonEmpty.
        return IMApiService.INSTANCE.getImApi().getAllChatHistoryMessageWithDirectionWithPersons(params).compose(RxApiResponseHelper.handleResult()).flatMap(VIPDoctorMessageTask::requireNonEmpty);
    }

    /**
     * Accepts only a positive personId; null info or a personId of 0 or less ends the sync. The id
     * is cached as a one-element JSON list under personids, which syncPersonIds reads on its local
     * path. This method is also reached through PersonInfoSwitchFunction kind 0.
     */
    Observable<TaskInfo> handlePersonInfo(PersonInfo info) throws Exception {
        if (info == null || info.personId <= 0) {
            return Observable.error(new OfflineMessagePool.OffLineFinishException());
        } else {
            List<Long> personIds = Arrays.asList(info.personId);
            LogUtils.log2File(TAG, "loopSync syncPersonIds api result personIds=" + JsonUtil.objectToJson(personIds));
            //保存personids到本地
            VIPDocSharedPreferenceUtil.saveKey("personids", new Gson().toJson(personIds));
            //返回taskinfo
            return Observable.just(new TaskInfo(null, personIds));
        }
    }
}
