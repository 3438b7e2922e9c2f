/*
 * Registers itself for phone-state and outgoing-call broadcasts and turns them into CallState
 * events for one listener. This lasts from registerReceiver until unRegisterReceiver, which must
 * be called on the same context.
 */
package cn.briroza.xframework.core.common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.telephony.TelephonyManager;

/**
 * Tells a listener of the phone's calls: one ringing in, one going out, and the line going idle.
 */
public class PhoneReceiver extends BroadcastReceiver {

    public enum CallState {
        Incoming, Outgoing, Idle
    }

    public interface PhoneListener {
        void onPhoneStateChanged(CallState state, String number);
    }

    private PhoneListener mListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        // After unRegisterReceiver the listener is null, so a broadcast still in flight is
        // dropped.
        if (mListener == null) {
            return;
        }
        if (Intent.ACTION_NEW_OUTGOING_CALL.equals(intent.getAction())) {
            mListener.onPhoneStateChanged(CallState.Outgoing, intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER));
            return;
        }
        // Phone-state broadcasts carry the state. The off-hook state, when a call is answered or
        // begins, matches neither branch and is not reported.
        String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
        // The number may be null when the broadcast carries none; it is passed on as is.
        String number = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
        if (TelephonyManager.EXTRA_STATE_RINGING.equals(state)) {
            mListener.onPhoneStateChanged(CallState.Incoming, number);
        } else if (TelephonyManager.EXTRA_STATE_IDLE.equals(state)) {
            mListener.onPhoneStateChanged(CallState.Idle, number);
        }
    }

    public void registerReceiver(Context context, PhoneListener listener) {
        mListener = listener;
        IntentFilter filter = new IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        filter.addAction(Intent.ACTION_NEW_OUTGOING_CALL);
        context.registerReceiver(this, filter);
    }

    public void unRegisterReceiver(Context context) {
        mListener = null;
        context.unregisterReceiver(this);
    }
}
