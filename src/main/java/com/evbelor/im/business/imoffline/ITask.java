/*
 * Contract for a task that syncs offline chat messages for a TaskInfo and emits them as lists of
 * ChatMessageListD0.
 */
package com.evbelor.im.business.imoffline;

import com.evbelor.im.business.imoffline.resp.TaskInfo;
import com.evbelor.im.business.internal.remote.resp.ChatMessageListD0;

import io.reactivex.Observable;

import java.util.List;

public interface ITask {

    Observable<List<ChatMessageListD0>> loopSync(TaskInfo taskInfo);
}
