/*
 * Shows an about screen with the stored login bean, a title bar whose back arrow closes it, and
 * the app version name, and sends taps on its rows to other screens. The unregister row is started
 * for a result with request code 2000, and onActivityResult closes this screen only when that
 * request comes back with RESULT_OK. The two agreement rows open the same service screen and are
 * told apart only by the "type" extra.
 */
package cn.briroza.robot.ui.activity;

import android.content.Intent;
import android.view.View;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.briroza.robot.R;
import cn.briroza.robot.common.basic.BasicActivity;
import cn.briroza.robot.databinding.ActivityAboutusBinding;
import cn.briroza.robot.edu.ui.ServieceActivity;
import cn.briroza.robot.logic.persistent.APPDataPersistent;
import cn.briroza.xframework.core.common.utils.PackageUtil;

//关于我们
public class AboutUsActivity extends BasicActivity<ActivityAboutusBinding> {

    private FunctionConfig functionConfig;
    private final int REQUEST_CODE_CAMERA = 1000;
    private final int REQUEST_CODE_GALLERY = 1001;


    @Override
    protected void createViewBinding() {
        // Registering this activity as the binding's click listener is what lets taps on the
        // layout's rows reach onClick below.
        mViewDataBinding.setClickListener(this);
        mViewDataBinding.setBean(APPDataPersistent.getInstance().getLoginInfoBean());
        mViewDataBinding.toolbarLayout.titleBar.setTitle(getString(R.string.aboutus));
        mViewDataBinding.toolbarLayout.titleBar.setLeftImageResource(R.drawable.ic_back);
        mViewDataBinding.toolbarLayout.titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mViewDataBinding.version.setText(PackageUtil.getAppVersionName(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_aboutus;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.unregister:
                intent = new Intent(AboutUsActivity.this, UnregisterActivity.class);
                // 2000 has to match the check in onActivityResult; with a different code this
                // screen would stay open after the unregister screen succeeds.
                startActivityForResult(intent,2000);
                break;
            case R.id.user_protocol:
                intent = new Intent(AboutUsActivity.this, ServieceActivity.class);
                intent.putExtra("type","user-agreement");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.privacy_protocol:
                intent = new Intent(AboutUsActivity.this, ServieceActivity.class);
                intent.putExtra("type","privacy-agreement");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and other request codes fall through, so the screen stays open.
        if (resultCode == RESULT_OK) {
            if (requestCode == 2000) {
                finish();
            }
        }
    }
}
