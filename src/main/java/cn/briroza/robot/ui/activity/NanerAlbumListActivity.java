/*
 * Screen that shows an album list. All of its content is handled by NanerAlbumlistLogic, which is
 * built from the view binding. The activity itself only sets the layout, creates that logic object
 * and closes when the back image is tapped.
 */
package cn.briroza.robot.ui.activity;

import android.support.annotation.NonNull;
import android.view.View;

import cn.briroza.robot.R;
import cn.briroza.robot.common.basic.BasicActivity;
import cn.briroza.robot.databinding.NaneralbumlistBinding;
import cn.briroza.robot.logic.NanerAlbumlistLogic;

public class NanerAlbumListActivity extends BasicActivity<NaneralbumlistBinding> {
    NanerAlbumlistLogic mLogic;

    @NonNull
    @Override
    protected void createViewBinding() {
        mLogic=new NanerAlbumlistLogic(this,mViewDataBinding);
        mViewDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.naneralbumlist;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        v.getId();
    }
}
