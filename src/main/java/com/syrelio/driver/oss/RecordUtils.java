package com.syrelio.driver.oss;

import android.media.MediaRecorder;
import android.util.Log;

import java.io.File;
import java.io.IOException;

/**
 * Records the trip's audio while an order is under way. Each recording is a file under the app's
 * temporary folder (on Android the app's cache) named by its object key,
 * "record/&lt;date&gt;/&lt;orderUuid&gt;_&lt;start millis&gt;.m4a"; the key goes to the server with the arrival.
 */
public class RecordUtils {
    private static final String TAG = "RecordUtils";

    public static final RecordUtils instance = new RecordUtils();

    private MediaRecorder recorder;
    private String objectKey;
    private final File root = new File(System.getProperty("java.io.tmpdir"));

    private RecordUtils() {
    }

    /**
     * Starts a new recording for the order; one still running is stopped first.
     *
     * @param date day of the trip, yyyy-MM-dd
     */
    public synchronized void startRecord(String orderUuid, String date) {
        stopRecord();
        String key = "record/" + date + "/" + orderUuid + "_" + System.currentTimeMillis() + ".m4a";
        File file = new File(root, key);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            Log.e(TAG, "cannot create " + dir);
            return;
        }
        MediaRecorder mediaRecorder = new MediaRecorder();
        try {
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder.setOutputFile(file.getAbsolutePath());
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "recording not started", e);
            mediaRecorder.release();
            return;
        }
        recorder = mediaRecorder;
        objectKey = key;
    }

    public synchronized void stopRecord() {
        if (recorder == null) {
            return;
        }
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // stop right after start leaves no valid file
            Log.e(TAG, "recording not saved", e);
        }
        recorder.release();
        recorder = null;
    }

    /**
     * Key of the last recording started, or null when none was.
     */
    public synchronized String getObjectKey() {
        return objectKey;
    }
}
