/*
 * Shows a list of chat messages as RecyclerView rows, where each row has a received (left) layout
 * and a sent (right) layout and only one of them is made visible for each message.
 * onCreateViewHolder inflates msg_item, and the ViewHolder looks up the row's child views.
 * onBindViewHolder then reads the message at that position and sets the timestamp, the side, the
 * text and the avatar. For type 2 messages it also reads the stored "IsOnline" value to decide
 * whether to show a status icon, and a click on that icon resends the message through
 * NettyManager.
 */
package cn.briroza.robot.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.briroza.robot.PluginAPP;
import cn.briroza.robot.R;
import cn.briroza.robot.logic.bean.chatmsg;
import cn.briroza.robot.logic.persistent.APPDataPersistent;
import cn.briroza.robot.netty.NettyManager;
import cn.briroza.robot.netty.SharedPreferencesUtils;
import cn.briroza.robot.utils.LogUtil;
import cn.briroza.xframework.core.common.utils.DateUtil;

import java.util.List;

public class MsgAdapter extends RecyclerView.Adapter<MsgAdapter.ViewHolder> {
    /**
     * Only a reference to the caller's list is stored, so changes the caller makes to that list
     * are what getItemCount and onBindViewHolder see.
     */
    private List<chatmsg> mMsgList;
    private long mCurrentTime;

    /**
     * Looks up all eight child views once, when the holder is created, so later binds reuse them
     * without searching the view tree again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout leftLayout;
        LinearLayout rightLayout;
        TextView leftMsg;
        TextView rightMsg;
        ImageView righticon;
        ImageView lefticon;
        ImageView user_status;
        TextView msg_time;

        public ViewHolder(View view) {
            super(view);
            leftLayout = (LinearLayout) view.findViewById(R.id.left_layout);
            rightLayout = (LinearLayout) view.findViewById(R.id.right_layout);
            leftMsg = (TextView) view.findViewById(R.id.left_msg);
            rightMsg = (TextView) view.findViewById(R.id.right_msg);
            righticon = (ImageView) view.findViewById(R.id.right_icon);
            lefticon = (ImageView) view.findViewById(R.id.left_icon);
            user_status = (ImageView) view.findViewById(R.id.usr_status);
            msg_time = (TextView) view.findViewById(R.id.msg_time);
        }
    }

    public MsgAdapter(List<chatmsg> msgList) {
        mMsgList = msgList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.msg_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position runs from 0 up to getItemCount() minus one, so it always indexes inside
        // mMsgList.
        chatmsg msg = mMsgList.get(position);
        //根据时间戳判断是否显示聊天时间
        LogUtil.debug("onBindViewHolder" + DateUtil.formatDate(msg.getTime()));
        // Both branches set the visibility because holders are recycled. Without the GONE branch,
        // a reused row would keep the time label from the message it showed before.
        if (msg.getShowTime()) {
            holder.msg_time.setVisibility(View.VISIBLE);
            holder.msg_time.setText(DateUtil.formatDate(msg.getTime()));
        } else {
            holder.msg_time.setVisibility(View.GONE);
        }
        // Type 0 is shown on the left, and types 1 and 2 on the right. A message of any other type
        // changes neither layout, so the row keeps whatever the previous bind left visible.
        if (msg.getType() == 0) {//接收
            // 如果是收到的消息，则显示左侧消息
            holder.leftLayout.setVisibility(View.VISIBLE);
            holder.rightLayout.setVisibility(View.GONE);
            holder.leftMsg.setText(msg.getContent());
            // The avatar is picked by an exact match on the iden string. If no case matches, the
            // recycled view keeps its old background, and a null iden throws a
            // NullPointerException at the first equals call.
            if (msg.getIden().equals("IDEN_ROBOT")) {
                holder.lefticon.setBackgroundResource(R.drawable.shebeitx_n);
            } else if (msg.getIden().equals("IDEN_BABY")) {
                holder.lefticon.setBackgroundResource(R.drawable.baby2x);
            } else if (msg.getIden().equals("IDEN_DAD")) {
                holder.lefticon.setBackgroundResource(R.drawable.baba);
            } else if (msg.getIden().equals("IDEN_MOM")) {
                holder.lefticon.setBackgroundResource(R.drawable.mama);
            } else if (msg.getIden().equals("IDEN_DAD_GRANDPA")) {
                holder.lefticon.setBackgroundResource(R.drawable.yeye);
            } else if (msg.getIden().equals("IDEN_DAD_GRANDMA")) {
                holder.lefticon.setBackgroundResource(R.drawable.nainai);
            } else if (msg.getIden().equals("IDEN_MOM_GRANDPA")) {
                holder.lefticon.setBackgroundResource(R.drawable.waigong);
            } else if (msg.getIden().equals("IDEN_MOM_GRANDMA")) {
                holder.lefticon.setBackgroundResource(R.drawable.waipo);
            }
        } else if (msg.getType() == 1 || msg.getType() == 2) {
            // 如果是发出的消息，则显示右侧消息
            holder.rightLayout.setVisibility(View.VISIBLE);
            holder.leftLayout.setVisibility(View.GONE);
            holder.rightMsg.setText(msg.getContent());
            // Only type 2 messages depend on the connection state; type 1 always hides the status
            // icon.
            if (msg.getType() == 2) {
                // A value counts as online when it contains the substring "ON". The default
                // "OLE_OFFLINE" has no "ON" in it, so a missing value is treated as offline.
                String isOnline = (String) SharedPreferencesUtils.getParam(PluginAPP.getInstance(), "IsOnline", "OLE_OFFLINE");
                if (isOnline.contains("ON")) {
                    holder.user_status.setVisibility(View.GONE);
                } else {
                    // This toast is shown on every bind of an offline type 2 message, including
                    // rebinds that happen while scrolling.
                    Toast.makeText(PluginAPP.getInstance(), PluginAPP.getInstance().getString(R.string.notlinesendfailed), Toast.LENGTH_SHORT).show();
                    holder.user_status.setVisibility(View.VISIBLE);
                    // Each bind replaces the icon's click listener, so the listener always refers
                    // to the message and holder of the latest bind.
                    holder.user_status.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 推送消息
                            String isOnline = (String) SharedPreferencesUtils.getParam(PluginAPP.getInstance(), "IsOnline", "OLE_OFFLINE");
                            if (isOnline.contains("ON")) {
                                // The message content is pushed with the fixed first argument
                                // "dad". The icon is hidden only after a successful online check,
                                // so the user can retry for as long as the value stays offline.
                                NettyManager.getmInstance().pushchat("dad", msg.getContent());
                                holder.user_status.setVisibility(View.GONE);
                            } else {
                                Toast.makeText(PluginAPP.getInstance(), PluginAPP.getInstance().getString(R.string.notlinesendagain), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            } else {
                holder.user_status.setVisibility(View.GONE);
            }
            LogUtil.debug("iden " + APPDataPersistent.getInstance().getLoginInfoBean().getUserType().getKey());
            // The right-hand avatar comes from the logged-in user's type key, not from the
            // message. A key that matches none of the six cases gets the default device drawable.
            if (APPDataPersistent.getInstance().getLoginInfoBean().getUserType().getKey().equals("grandfather")) {
                holder.righticon.setBackgroundResource(R.drawable.waigong);
            } else if (APPDataPersistent.getInstance().getLoginInfoBean().getUserType().getKey().equals("grandpa")) {
                holder.righticon.setBackgroundResource(R.drawable.yeye);
            } else if (APPDataPersistent.getInstance().getLoginInfoBean().getUserType().getKey().equals("grandmother")) {
                holder.righticon.setBackgroundResource(R.drawable.waipo);
            } else if (APPDataPersistent.getInstance().getLoginInfoBean().getUserType().getKey().equals("grandma")) {
                holder.righticon.setBackgroundResource(R.drawable.nainai);
            } else if (APPDataPersistent.getInstance().getLoginInfoBean().getUserType().getKey().equals("dad")) {
                holder.righticon.setBackgroundResource(R.drawable.baba);
            } else if (APPDataPersistent.getInstance().getLoginInfoBean().getUserType().getKey().equals("mother")) {
                holder.righticon.setBackgroundResource(R.drawable.mama);
            } else {
                holder.righticon.setBackgroundResource(R.drawable.shebeitx_n);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Returns the current size of the shared list, so the row count follows whatever the
        // caller has added to it.
        return mMsgList.size();
    }
}
