/*
 * Stand-in for Meiqia's chat screen (the Meiqia SDK is not served): the conversation's messages,
 * a field and a send button. Opening it marks the messages from customer service read.
 */
package com.meiqia.meiqiasdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.meiqia.core.MQMessageManager;
import com.meiqia.core.bean.MQMessage;

import java.util.Map;

public class MQConversationActivity extends Activity {

    public static final String CLIENT_INFO = "clientInfo";
    public static final String CUSTOMIZED_ID = "customizedId";

    private LinearLayout mMessages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, 24, 0, 24);
        Map<?, ?> client = (Map<?, ?>) getIntent().getSerializableExtra(CLIENT_INFO);
        title.setText(client == null || client.get("name") == null ? "在线客服" : "在线客服 - " + client.get("name"));
        root.addView(title);
        ScrollView scroll = new ScrollView(this);
        mMessages = new LinearLayout(this);
        mMessages.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(mMessages);
        root.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout bar = new LinearLayout(this);
        final EditText input = new EditText(this);
        bar.addView(input, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(this);
        send.setText("发送");
        // Unlike the SDK's chat screen, which sends the text to customer service, this stub only
        // stores the text in the local list and shows it, and no answer comes back.
        send.setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (!text.isEmpty()) {
                show(MQMessageManager.getInstance(this).add(text, true));
                input.setText("");
            }
        });
        bar.addView(send);
        root.addView(bar);
        setContentView(root);
        // Messages that arrive while the screen is open are not shown until it is opened again,
        // unlike in the SDK's screen, which adds them as they come. The customized id is read
        // nowhere, so every user in the process shares one list.
        for (MQMessage message : MQMessageManager.getInstance(this).getMessages()) {
            message.setRead(true);
            show(message);
        }
    }

    private void show(MQMessage message) {
        TextView line = new TextView(this);
        line.setPadding(24, 12, 24, 12);
        line.setGravity(message.isFromClient() ? Gravity.END : Gravity.START);
        line.setText(message.getContent());
        mMessages.addView(line, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
    }
}
