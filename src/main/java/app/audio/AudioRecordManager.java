/*
 * Records microphone audio to AMR_NB files and plays audio files back, reporting results through
 * RecordCallback. getInstance builds the shared instance and sets up the voice directory;
 * startRecording checks RECORD_AUDIO and shows a permission dialog when it is missing, or else
 * prepares and starts the MediaRecorder and a RecordTimer thread. The timer posts one message per
 * second to MessageHandler, which calls stopRecording once maxSeconds is reached. stopRecording
 * releases the recorder and hands the path to finishRecording. Several methods read callbacks
 * through the static instance, so getInstance must run before them.
 */
package app.audio;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.evbelor.hospital.common.utils.CommonUtils;

import java.io.File;
import java.io.IOException;

import app.dialog.CommonDialog;

public final class AudioRecordManager {

    /**
     * Set by the first getInstance call; the recording methods store and read callbacks through it
     * rather than through this.
     */
    public static AudioRecordManager instance;

    public RecordCallback    recordCallback;
    public MediaRecorder     recorder;
    public MediaPlayer       player;
    public RecordCallback    playCallback;
    public String            filePath;
    public int               maxSeconds;
    /**
     * True from a successful start until the recording is stopped; RecordTimer loops while it
     * holds, and finishRecording and stopRecording use it to choose recordCallback over
     * playCallback.
     */
    public boolean           recording;
    public int               elapsedSeconds;
    public final RecorderErrorListener errorListener;
    public final MessageHandler        handler;

    /**
     * Only the first call creates the instance; later calls ignore context. The directory is under
     * external storage when it is mounted, otherwise under the app cache dir.
     */
    public static AudioRecordManager getInstance(final Context context) {
        if (instance == null) {
            instance = new AudioRecordManager();
            final String mediaRecorderUrl = "/Android/data/" + context.getPackageName() + "/mediaRecorder";
            // set up the recording directory only once
            if (!com.blankj.utilcode.util.MediaFiles.voiceDirReady) {
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    com.blankj.utilcode.util.MediaFiles.voiceDir =
                        Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + mediaRecorderUrl;
                } else {
                    com.blankj.utilcode.util.MediaFiles.voiceDir = context.getCacheDir().getAbsolutePath() + "/" + mediaRecorderUrl;
                }
                File file = new File(com.blankj.utilcode.util.MediaFiles.voiceDir);
                if (!file.exists() && !file.mkdirs()) {
                    throw new RuntimeException("create file failed");
                }
                com.blankj.utilcode.util.MediaFiles.voiceDirReady = true;
            }
        }
        return instance;
    }

    /**
     * The recorder is created here, but stopRecording nulls it and prepareRecorder recreates it
     * for the next recording.
     */
    public AudioRecordManager() {
        recorder = new MediaRecorder();
        player = new MediaPlayer();
        errorListener = new RecorderErrorListener(this);
        handler = new MessageHandler();
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that built the manager; it
     * receives RecordTimer ticks, and code 258 falls through unhandled.
     */
    final class MessageHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // one more second recorded: stop once the limit is reached
                case 257:
                    // msg.obj is the elapsed count boxed as an Integer; with maxSeconds 60, the
                    // 60th tick, about 60 seconds in, stops the recording.
                    if ((int) msg.obj >= maxSeconds && recording)
                        stopRecording();
                    break;
            }
        }
    }

    /**
     * Without RECORD_AUDIO it only shows a dialog: once the forever-denied flag is set, the
     * variant with an empty title leads to settings, and otherwise the titled variant asks again;
     * the title decides what the button does.
     */
    public void startRecording(final int maxSeconds, final RecordCallback callback) {
        if (!PermissionUtils.isGranted("android.permission.RECORD_AUDIO")) {
            if (SPUtils.getInstance("PermissionUtilsForver")
                    .getBoolean(
                        "ManifestpermissionRECORD_AUDIO"
                    )
            ) {
                showPermissionDialog(
                    "",
                    "太医管家需要访问您的“录音”进行发送语音功能,请在设置中开启权限",
                    "去设置"
                );
            } else {
                showPermissionDialog("太医管家",
                    "需要访问您的录音进行发送语音功能，是否允许？",
                    "去开启"
                );
            }
        } else {
            instance.recordCallback = callback;
            instance.maxSeconds = maxSeconds;
            try {
                prepareRecorder();
                recorder.prepare();
                recorder.start();
                // This must be set before the timer thread starts, since RecordTimer exits at once
                // while it is false.
                recording = true;
                new Thread(new RecordTimer(this)).start();
            } catch (IOException | RuntimeException e) {
                instance.recordCallback.onError("error");
                e.printStackTrace();
            }
        }
    }

    /**
     * dialog 展示
     */
    public void showPermissionDialog(String title, String content, String btnStg) {
        // The positive listener receives the title: a non-empty one requests the permission, and
        // an empty one opens the app settings page.
        final CommonDialog dialog = new CommonDialog(CommonUtils.topActivity);
        dialog.setTitle(title);
        dialog.setMessage(content);
        dialog.setNegative("取消", new ViewClickListener("获取文件读取权限被拒绝", 0));
        //点击跳转
        dialog.setPositive(btnStg, null, new RecordButtonClickListener(this, title));
        //展示
        dialog.show();
    }

    /**
     * MediaRecorder needs this order: audio source, then output format, then encoder and output
     * file. It recreates the recorder after stopRecording has released it.
     */
    public void prepareRecorder() {
        if (recorder == null) {
            recorder = new MediaRecorder();
        }
        recorder.setOnErrorListener(errorListener);
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);

        File file = com.blankj.utilcode.util.MediaFiles.recordingFile();
        // Kept so that finishRecording can pass the path to the callback after the recorder stops.
        filePath = file.getAbsolutePath();
        file.getName();
        recorder.setOutputFile(filePath);
        recorder.setAudioEncodingBitRate(16);
    }

    /**
     * The file must pass MediaFiles.checkRecording before its path is delivered, to recordCallback
     * while recording (clearing the flag) or else to playCallback; a thrown exception is reported
     * only when not recording.
     */
    public void finishRecording() {
        try {
            File file = new File(filePath);
            com.blankj.utilcode.util.MediaFiles.checkRecording(file);
            String filePath = AudioRecordManager.this.filePath;
            if (recording) {
                recording = false;
                instance.recordCallback.onSuccess(filePath);
            } else {
                instance.playCallback.onSuccess(filePath);
            }
        } catch (Exception e) {
            if (!recording) {
                instance.playCallback.onError("error");
            }
        }
    }

    /**
     * The file is complete only after stop, so finishing follows release. MediaRecorder.stop
     * throws RuntimeException when no valid data was captured, for example when called right after
     * start, which leads to the cleanup branch.
     */
    public void stopRecording() {
        try {
            if (recorder != null) {
                recorder.stop();
                recorder.release();
                recorder = null;
            }
            finishRecording();
            filePath = "";
        } catch (RuntimeException e) {
            if (recorder != null) {
                recorder.reset();
                recorder.release();
                recorder = null;
            }
            // On failure the file from MediaFiles.recordingFile() is deleted and the error goes to the callback
            // matching the recording flag.
            File file = com.blankj.utilcode.util.MediaFiles.recordingFile();
            if (file.exists()) {
                file.delete();
            }
            filePath = "";
            if (recording) {
                recording = false;
                instance.recordCallback.onError("error");
            } else {
                instance.playCallback.onError("error");
            }
        }
    }

    public void playPath(String path, RecordCallback callback) {
        try {
            File file;
            if (path != null && path.startsWith("file:///")) {
                path = path.substring(7);
            }
            file = new File(path);
            playFile(file, callback);
        } catch (Exception e) {
            callback.onError("error");
            e.printStackTrace();
        }
    }

    /**
     * Any previous player is stopped if playing and then released, so only one plays at a time;
     * prepare is synchronous and blocks the calling thread.
     */
    public void playFile(File file, RecordCallback callback) {
        file.getAbsolutePath();
        try {
            if (player != null) {
                if (player.isPlaying()) {
                    player.stop();
                }
                player.release();
                player = null;
            }
            player = new MediaPlayer();
            player.setLooping(false);
            player.setDataSource(file.getAbsolutePath());
            player.prepare();
            player.start();
            // Listeners are attached after start(); any failure in this method is reported to the
            // callback.
            player.setOnCompletionListener(new PlaybackCompletionListener(this, callback));
            player.setOnErrorListener(new PlaybackErrorListener(callback));
        } catch (Exception e) {
            callback.onError("error");
            e.printStackTrace();
        }
    }
}
