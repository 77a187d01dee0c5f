/*
 * Drives the voice routes under Robolectric. startRecorder with params=2 records, stops itself
 * after two seconds and answers with the file path. playVoice then plays that file and answers
 * when playback completes. Both answers go to one callback and are collected in order, so the
 * first belongs to the recording and the second to the playback.
 */
package app.audio

import android.Manifest
import android.os.Looper
import app.router.SchemeCallback
import app.router.SchemeRouter
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import testing.AppStart
import java.io.File
import java.net.URLEncoder
import java.time.Duration

/** A page records 2 s of voice (native-operation/startRecorder) and plays it back (/playVoice). */
@RunWith(RobolectricTestRunner::class)
class VoiceRecordTest {

    @Test
    fun recordsTwoSecondsThenPlaysThemBack() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val answers = mutableListOf<Pair<Int, JSONObject?>>()
        val callback = object : SchemeCallback {
            override fun onResult(code: Int, msg: String, data: JSONObject?) {
                answers.add(code to data)
            }
        }

        SchemeRouter.dispatch(app, callback, "taiyi://native-operation/startRecorder?params=2")
        AppStart.waitFor("recording") { AudioRecordManager.instance?.recording == true }
        // the device's encoder part (Robolectric's MediaRecorder writes no file): the AMR-NB header
        File(AudioRecordManager.instance!!.filePath).writeBytes("#!AMR\n".toByteArray())
        // Timed from after the recording state was seen, so part of the 2 s may already be spent;
        // this is why the check below allows a wait shorter than 2000 ms.
        val started = System.currentTimeMillis()
        AppStart.waitFor("the recorder stops itself at 2 s") { answers.isNotEmpty() }
        assertTrue(System.currentTimeMillis() - started >= 900) // the ticks: 1 s, then 2 s
        assertEquals(0, answers[0].first)
        val voice = answers[0].second!!.getString("mediaRecorderInfo")
        // The answer carries the recorded file's path, and that file must still exist once the
        // recorder has stopped.
        assertTrue(voice.endsWith("voice.amr") && File(voice).isFile)
        assertTrue(AudioRecordManager.instance!!.recorder == null) // stopped and released

        // the player's part: a 2 s AMR file
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice), ShadowMediaPlayer.MediaInfo(2000, 0))
        SchemeRouter.dispatch(app, callback, "taiyi://native-operation/playVoice?params=" + URLEncoder.encode(voice, "utf-8"))
        // The 2100 ms idle below takes the shadow player past its 2000 ms length, which fires the
        // completion answer.
        AppStart.waitFor("playing") { AudioRecordManager.instance!!.player?.isPlaying == true }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100))
        assertEquals(2, answers.size)
        assertEquals(0, answers[1].first)
        assertEquals("播放完成", answers[1].second!!.getString("mediaRecorderInfo"))
    }
}
