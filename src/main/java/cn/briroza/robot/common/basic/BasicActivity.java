/*
 * Base screen that puts a data-binding layout on screen and routes Back through one overridable
 * method. The subclass supplies the layout id and wires its views in createViewBinding, which runs
 * only after the binding exists.
 */
package cn.briroza.robot.common.basic;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * A screen on a data-binding layout: onCreate inflates getLayoutId() into mViewDataBinding and
 * then calls createViewBinding(). Clicks the screen hands to its binding come to onClick.
 */
public abstract class BasicActivity<B extends ViewDataBinding> extends AppCompatActivity implements View.OnClickListener {

    /**
     * Null until onCreate sets it, so a subclass must not use it before super.onCreate returns.
     */
    protected B mViewDataBinding;

    protected abstract int getLayoutId();

    protected abstract void createViewBinding();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getLayoutId() runs before createViewBinding(), so the binding is ready when the subclass
        // wires its views.
        mViewDataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        createViewBinding();
    }

    /**
     * Empty, so a subclass that hands itself to its binding as the click listener overrides only
     * this method.
     */
    @Override
    public void onClick(View v) {
    }

    @Override
    public void onBackPressed() {
        // Back goes through onBackPressedSupport, so a subclass can change it by overriding one
        // method and still close the screen by calling super there.
        onBackPressedSupport();
    }

    /** Back, as a screen may override it; by default it closes the screen. */
    public void onBackPressedSupport() {
        super.onBackPressed();
    }
}
