/*
 * A template for dialogs tied to an Activity. Subclasses supply the layout id and two setup steps,
 * and onCreate runs them in a fixed order.
 */
package cn.briroza.robot.edu.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

/**
 * A dialog on the layout getContentView(): when it is created, initUI() finds its views and
 * regUIEvent() sets their listeners.
 */
public abstract class BaseDialog extends Dialog {

    /**
     * This holds the Activity passed to the constructor, kept as a Context for subclasses.
     */
    protected Context context;

    public BaseDialog(Activity context) {
        super(context);
        this.context = context;
    }

    public abstract int getContentView();

    public abstract void initUI();

    public abstract void regUIEvent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, because Android throws when a window feature is
        // requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getContentView());
        // This runs after setContentView so that initUI can find the views. regUIEvent comes next,
        // so listeners attach to views that already exist.
        initUI();
        regUIEvent();
    }
}
