/*
 * Opens a web view on the URL passed in the "url" extra, with a back button that closes the
 * screen. startActivity is the way in: it stores the URL under the same key that onCreate reads it
 * back from.
 */
package cn.briroza.robot.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.briroza.robot.R;

/**
 * Shows the web page a banner links to.
 */
public class bannerUrlActivity extends AppCompatActivity {

    public static void startActivity(Context context, String url) {
        Intent intent = new Intent(context, bannerUrlActivity.class);
        intent.putExtra("url", url);
        // NEW_TASK lets a context that is not an activity, such as the application, start this
        // screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bannerurl_activity);
        WebView webView = findViewById(R.id.webView);
        // Links inside the page open in this view, not in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(getIntent().getStringExtra("url"));
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only closes the screen; the web view's own page history is not walked back
                // first.
                finish();
            }
        });
    }
}
