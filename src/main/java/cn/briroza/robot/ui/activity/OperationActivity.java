/*
 * Help screen that shows the four images in the image array as swipeable pages in a ViewPager,
 * with a back control that closes it. MyPagerAdapter builds one full-size ImageView per page when
 * the pager asks for it and removes it when the page leaves the pager's range.
 */
package cn.briroza.robot.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.briroza.robot.R;

import java.util.ArrayList;

public class OperationActivity extends AppCompatActivity {

    ViewPager vpager;
    RelativeLayout back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView for the no-title request to take effect without an
        // exception.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 透明状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // 透明导航栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        setContentView(R.layout.activity_operation);

        vpager = (ViewPager) findViewById(R.id.vpager);
        MyPagerAdapter adapter = new MyPagerAdapter();
        vpager.setAdapter(adapter);

        back = (RelativeLayout) findViewById(R.id.iv_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * The page count and the order of the pages both come from this array.
     */
    int[] image = {R.drawable.caozuo1, R.drawable.caozuo2, R.drawable.caozuo3, R.drawable.caozuo4};

    public class MyPagerAdapter extends PagerAdapter {

        private ArrayList<View> viewLists;

        public MyPagerAdapter() {

        }

        public MyPagerAdapter(ArrayList<View> list) {
            this.viewLists = list;
        }


        @Override
        public int getCount() {
            // The count follows the image array, so adding a drawable here adds a page.
            return image.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is its ImageView, so the identity check matches a page with
            // its view.
            return view == object;
        }


        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // FIT_XY stretches each image to fill the whole page.
            ImageView imageView = new ImageView(OperationActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageResource(image[position]);
            container.addView(imageView);

            return imageView;
        }


        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object) {
            // Removes the view that instantiateItem added for this position, so pages the pager
            // drops do not pile up in the container.
            container.removeView((View) object);
        }
    }

}
