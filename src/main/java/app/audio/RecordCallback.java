/*
 * Result callback for recording and playback; success gets a path or a message.
 */
package app.audio;

public interface RecordCallback {

    void onSuccess(String pathOrMsg);

    void onError(String msg);
}
