/*
 * Shows the country entries in a plain list built in code, and returns the tapped one to the
 * caller, split in two.
 */
package cn.briroza.robot.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import cn.briroza.robot.R;

/**
 * 选择国家和地区: the chosen entry goes back as "countryName" and "countryNumber" with RESULT_OK.
 */
public class CountryActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each entry is "name +code".
        final String[] countries = getResources().getStringArray(R.array.countries);
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, countries));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Splits on every space, so "China +86" gives "China" and "+86"; an entry must
                // hold exactly one space, or index 1 is missing or is the second word of the name.
                String[] country = countries[position].split(" ");
                setResult(RESULT_OK, new Intent().putExtra("countryName", country[0]).putExtra("countryNumber", country[1]));
                // Finishing right away returns the result to the caller.
                finish();
            }
        });
        setContentView(list);
    }
}
