/*
 * Loads at most one picture and one title from the intent extras, and the back button closes the
 * screen.
 */
package cn.briroza.robot.edu.ui;

import android.view.View;

import cn.briroza.robot.R;
import cn.briroza.robot.common.basic.BasicActivity;
import cn.briroza.robot.databinding.EduSinglephotoActivityBinding;
import cn.briroza.robot.utils.GlideUtils;

/**
 * Shows one picture, the "link" extra, under the title "linkname"; without them the page keeps
 * its own title and no picture.
 */
public class SinglephotoActivity extends BasicActivity<EduSinglephotoActivityBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.edu_singlephoto_activity;
    }

    @Override
    protected void createViewBinding() {
        // Both extras are read as strings and are null when the caller left them out.
        String link = getIntent().getStringExtra("link");
        String linkname = getIntent().getStringExtra("linkname");
        // Each extra is checked on its own, so a title can show without a picture and a picture
        // without a title.
        if (linkname != null) {
            mViewDataBinding.bbtvTitle.setText(linkname);
        }
        if (link != null) {
            // GlideUtils receives this activity as its context, along with the link and the
            // picture view.
            GlideUtils.loadImageView(this, link, mViewDataBinding.ivPicture);
        }
        mViewDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
