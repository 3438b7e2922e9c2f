/*
 * Captures 16-bit mono microphone audio at 16 kHz on a background thread into an in-memory PCM
 * buffer, and wraps it in a WAV header on request. Calls must come in order: startrecording, then
 * stoprecording, then gettimeinterval or getdate. stoprecording waits for the reader thread, so
 * the buffer is complete when it is read.
 */
package cn.briroza.robot.utils;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Records the microphone (16 kHz mono, 16 bit) between startrecording and stoprecording. The
 * recording comes as a WAV file; no MP3 encoder is part of the app.
 */
public class recorderutil {

    private static final int RATE = 16000;

    private final ByteArrayOutputStream mPcm = new ByteArrayOutputStream();
    private AudioRecord mRecord;
    private Thread mThread;
    private volatile boolean mRecording;
    private long mStart;
    private long mStop;

    public void startrecording() {
        final int size = AudioRecord.getMinBufferSize(RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        mRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, size);
        // Clearing here lets one instance record again without old audio in front.
        mPcm.reset();
        mRecord.startRecording();
        mStart = System.currentTimeMillis();
        mRecording = true;
        mThread = new Thread(new Runnable() {
            @Override
            public void run() {
                byte[] buffer = new byte[size];
                while (mRecording) {
                    int read = mRecord.read(buffer, 0, size);
                    if (read > 0) {
                        mPcm.write(buffer, 0, read);
                    }
                }
            }
        });
        mThread.start();
    }

    public void stoprecording() {
        // The loop checks this flag between reads, so the thread ends after its current read; join
        // waits for that before the recorder is stopped and released.
        mRecording = false;
        try {
            mThread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        mRecord.stop();
        mRecord.release();
        mStop = System.currentTimeMillis();
    }

    /** How long the recording is, in whole seconds. */
    public int gettimeinterval() {
        // Truncated, not rounded: 2900 ms gives 2.
        return (int) ((mStop - mStart) / 1000);
    }

    /** The recording as a WAV file. */
    public byte[] getdate() {
        byte[] pcm = mPcm.toByteArray();
        ByteBuffer wav = ByteBuffer.allocate(44 + pcm.length).order(ByteOrder.LITTLE_ENDIAN);
        // The standard 44-byte header: chunk size 36 plus the data length, fmt size 16, PCM format
        // 1, 1 channel, 16000 Hz, 32000 bytes per second, 2-byte frames of 16 bits, then the data
        // size and the samples.
        wav.put("RIFF".getBytes()).putInt(36 + pcm.length).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(RATE).putInt(RATE * 2).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(pcm.length).put(pcm);
        return wav.array();
    }
}
