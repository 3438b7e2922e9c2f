/*
 * Stand-in for the TUTK P2P SDK (com.tutk.p2p, not served): the robot's video link. Plain, as
 * there is no device here: a session opens and closes, IO controls go through and are kept in
 * sentIOCtrls, the picture stays blank. The call signalling runs over the app's TCP link.
 */
package com.tutk.p2p;

import com.tutk.libTUTKMedia.CameraDecodePreview;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TUTKP2P {

    /** An IO control as it was sent. */
    public static class IOCtrl {
        public final String uid;
        public final int channel;
        public final int type;
        public final byte[] data;

        IOCtrl(String uid, int channel, int type, byte[] data) {
            this.uid = uid;
            this.channel = channel;
            this.type = type;
            this.data = data;
        }
    }

    private static TUTKP2P sInstance;

    private String mSelfUid;

    private int mLastSid;

    /** Open sessions: device uid to session id. */
    public final Map<String, Integer> sessions = new LinkedHashMap<>();

    public final List<IOCtrl> sentIOCtrls = new ArrayList<>();

    public static synchronized TUTKP2P TK_getInstance() {
        if (sInstance == null) {
            sInstance = new TUTKP2P();
        }
        return sInstance;
    }

    /** Starts the P2P layer as this uid; 0 when done. */
    public synchronized int TK_initIOTC(String selfUid) {
        mSelfUid = selfUid;
        return 0;
    }

    /** Closes every session and stops the layer. */
    public synchronized void TK_unInitIOTC() {
        sessions.clear();
        mSelfUid = null;
    }

    public synchronized boolean TK_isInit() {
        return mSelfUid != null;
    }

    /** Opens a session to a device; its id, or -1 when the layer is not started. */
    public synchronized int TK_client_connect(String uid) {
        if (mSelfUid == null || uid == null) {
            return -1;
        }
        Integer sid = sessions.get(uid);
        if (sid == null) {
            sid = ++mLastSid;
            sessions.put(uid, sid);
        }
        return sid;
    }

    public synchronized void TK_client_disConnect(String uid) {
        sessions.remove(uid);
    }

    /** Sends an IO control on an open session; 0 when sent, -1 when there is no session. */
    public synchronized int TK_client_sendIOCtrl(String uid, int channel, int type, byte[] data) {
        if (!sessions.containsKey(uid)) {
            return -1;
        }
        sentIOCtrls.add(new IOCtrl(uid, channel, type, data));
        return 0;
    }

    /** Shows the session's video in the view; the frames of this stand-in are blank. */
    public synchronized boolean TK_client_startShow(String uid, CameraDecodePreview preview) {
        if (!sessions.containsKey(uid)) {
            return false;
        }
        preview.attach(uid);
        return true;
    }
}
