/*
 * Builds a titled three-column grid of categories from what the starting intent carries; the back
 * arrow finishes the screen.
 */
package cn.briroza.robot.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import cn.briroza.robot.R;
import cn.briroza.robot.logic.bean.Category;

import java.util.List;

/**
 * All the categories of one home section ("more"), as a grid.
 */
public class AlbumMoreActivity extends Activity {

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_category);
        // The intent must carry extras, because getExtras is null otherwise; the title, the
        // category list and an int id are all read from them.
        Bundle bundle = getIntent().getExtras();
        ((TextView) findViewById(R.id.bbtv_title)).setText(bundle.getString("title"));
        RecyclerView grid = findViewById(R.id.categoryrvv);
        grid.setLayoutManager(new GridLayoutManager(this, 3));
        // The unchecked cast is why the method suppresses warnings; the id read from the extras
        // goes to GridRvAdapter along with the list.
        grid.setAdapter(new GridRvAdapter(this, (List<Category>) getIntent().getSerializableExtra("sublist"), bundle.getInt("id")));
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
