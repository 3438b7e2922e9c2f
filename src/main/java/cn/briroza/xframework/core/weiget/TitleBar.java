/*
 * Lays out a title bar in code: the constructor creates the left image, the centred title and an
 * empty actions row, all sized from a 48 dp bar height, and the setters and addAction then fill
 * them in. Actions are appended left to right in the order they are added. Each keeps its Action,
 * so a tap calls performAction with the tapped view.
 */
package cn.briroza.xframework.core.weiget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The title bar of a screen: a left image (the back button), a centred title and, on the right,
 * the actions added to it, each shown as its text or else its drawable.
 */
public class TitleBar extends RelativeLayout {

    private final ImageView mLeftImage;
    private final TextView mTitle;
    private final LinearLayout mActions;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 48 dp in pixels, e.g. 144 at density 3.0; it is the minimum height, the side of the
        // square left image and the actions row height, and addAction reads it back through
        // getMinimumHeight to work out its padding.
        int height = (int) (48 * getResources().getDisplayMetrics().density);
        setMinimumHeight(height);
        mLeftImage = new ImageView(context);
        mLeftImage.setScaleType(ImageView.ScaleType.CENTER);
        LayoutParams left = new LayoutParams(height, height);
        left.addRule(ALIGN_PARENT_LEFT);
        left.addRule(CENTER_VERTICAL);
        addView(mLeftImage, left);
        mTitle = new TextView(context);
        mTitle.setSingleLine();
        mTitle.setTextColor(Color.WHITE);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        LayoutParams title = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Centred in the whole bar, not in the space between the left image and the actions.
        title.addRule(CENTER_IN_PARENT);
        addView(mTitle, title);
        mActions = new LinearLayout(context);
        mActions.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams actions = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        actions.addRule(ALIGN_PARENT_RIGHT);
        actions.addRule(CENTER_VERTICAL);
        addView(mActions, actions);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setLeftImageResource(int resId) {
        mLeftImage.setImageResource(resId);
    }

    public void setLeftClickListener(View.OnClickListener listener) {
        mLeftImage.setOnClickListener(listener);
    }

    public void addAction(final Action action) {
        View view;
        // An action with null or empty text is shown as its drawable alone; otherwise its text is
        // shown with the drawable to its left, and a drawable id of 0 shows no drawable.
        if (TextUtils.isEmpty(action.getText())) {
            ImageView image = new ImageView(getContext());
            image.setImageResource(action.getDrawable());
            view = image;
        } else {
            TextView text = new TextView(getContext());
            text.setText(action.getText());
            text.setTextColor(Color.WHITE);
            text.setGravity(Gravity.CENTER);
            text.setCompoundDrawablesWithIntrinsicBounds(action.getDrawable(), 0, 0, 0);
            view = text;
        }
        // A quarter of the bar height on each side, e.g. 12 dp for the 48 dp bar.
        int padding = getMinimumHeight() / 4;
        view.setPadding(padding, 0, padding, 0);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                action.performAction(v);
            }
        });
        // Matches the height of the actions row, which is the bar height, so each action is a
        // full-height tap target.
        mActions.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
    }

    /** An entry on the right of the bar: its text, or its drawable when it has no text. */
    public interface Action {
        String getText();

        int getDrawable();

        void performAction(View view);
    }
}
