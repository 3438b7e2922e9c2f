/*
 * Shows one album: a cover and background from the "bigIcon" extra, the title and info text, a
 * song list, a play-all button and a favourite toggle. onCreate builds the adapter over an empty
 * list first, then requests the user's favourite albums and the album's songs. Both answers arrive
 * later in listener callbacks, which fill mHashMap, listbean and songurl. When a "publisherId"
 * extra is present, the three-argument query is used and the favourite toggle is hidden. Play-all
 * passes the loaded list to PlaypushActivity only when the stored online flag contains "ON". The
 * favourite toggle adds or removes the album on the server and switches the heart icon straight
 * away.
 */
package cn.briroza.robot.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.briroza.robot.PluginAPP;
import cn.briroza.robot.R;
import cn.briroza.robot.common.Const;
import cn.briroza.robot.logic.bean.AlbumBean;
import cn.briroza.robot.logic.bean.LoginInfoBean;
import cn.briroza.robot.logic.bean.Songlistbean;
import cn.briroza.robot.logic.persistent.APPDataPersistent;
import cn.briroza.robot.netty.SharedPreferencesUtils;
import cn.briroza.robot.utils.GlideUtils;
import cn.briroza.robot.utils.LogUtil;
import cn.briroza.robot.utils.RequestUtil;
import cn.briroza.xframework.core.common.http.ResponseListener;
import cn.briroza.xframework.core.common.http.Result;
import cn.briroza.xframework.core.common.http.StringReqeust;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AlbumActivity extends AppCompatActivity implements View.OnClickListener, RvAdapter.OnItemClickListener {

    /**
     * Cover image URL from the "bigIcon" extra; it is also given to the adapter and to the play
     * screen as "albumgbg".
     */
    String bigconurl;
    @BindView(R.id.albumrv)
    RecyclerView albumrv;
    @BindView(R.id.play_layout)
    LinearLayout play_all;
    @BindView(R.id.image_favourite_ly)
    RelativeLayout image_favourite_ly;
    @BindView(R.id.image_favourite)
    ImageView image_favourite;
    @BindView(R.id.listnum)
    TextView listnum;
    @BindView(R.id.bbtv_title)
    TextView bbtv_title;
    @BindView(R.id.info)
    TextView info;
    @BindView(R.id.album_bg)
    ImageView album_bg;
    @BindView(R.id.normal_layout_bg)
    ImageView normal_layout_bg;
    AlbumRvAdapter rvAdapter;
    /**
     * Null until an album query succeeds, and the play-all handler ignores taps until then.
     */
    List<Songlistbean> listbean;
    RelativeLayout icback;
    /**
     * Raw JSON text of the last album response, kept alongside the parsed list and passed to both
     * the adapter and the play screen.
     */
    String songurl;
    View view;
    /**
     * Only the adapter's initial, empty list; a successful album load hands the adapter a new list
     * through setlist.
     */
    List<Songlistbean> songlistbean=new ArrayList<>();
    /**
     * Favourite albums keyed by album id as a string, so album id 42 is stored under "42" and can
     * be compared with the String albumid extra; each value's getId() is the collection id used
     * for deleting.
     */
    HashMap<String, AlbumBean> mHashMap = new HashMap<>();
    String albumid;





    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //去掉当前Activity的标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //设置状态栏透明，内容区域全屏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        setContentView(R.layout.activity_album);
        ButterKnife.bind(this);
        view=this.findViewById(R.id.albumrv_item_top);
        // The adapter has to exist before the extras are read, because the cover branch below
        // calls rvAdapter.setbigIcon and the album callbacks call setlist on it.
        initRv( songlistbean);
        // The favourite check in this request's callback reads the albumid field, which the lines
        // below set from the extras.
        getFavouriteAlbum();
        Bundle bundle = this.getIntent().getExtras();
        //判断Bundle中是否有数据
        if (bundle != null) {
            bigconurl = bundle.getString("bigIcon");
            albumid=bundle.getString("albumid");
            // A publisher id selects the three-parameter query and hides the favourite toggle, so
            // these listings cannot be favourited from this screen.
            if(bundle.getString("publisherId")!=null){
                getAlbumData(bundle.getString("albumid"),bundle.getString("publisherId"),bundle.getString("gradeId"));
                image_favourite_ly.setVisibility(View.INVISIBLE);}
            else{getAlbumData(bundle.getString("albumid"));}
            bbtv_title.setText(bundle.getString("pagetitle"));
            if(bundle.getString("info")!=null){
                info.setText(""+bundle.getString("info"));
            }
            LogUtil.debug("albumBG1  "+bundle.getString("bigIcon"));
            // Without a cover URL, both images keep what the layout gives them and the adapter
            // gets no icon.
            if(bigconurl!=null){
                GlideUtils. loadRectImageView(this,bigconurl,album_bg,R.drawable.newloading,R.drawable.newloading);
                GlideUtils. loadImageView(this,bigconurl,normal_layout_bg,getResources().getDrawable(R.drawable.newloading),getResources().getDrawable(R.drawable.newloading));
                rvAdapter.setbigIcon(bigconurl);
            }


        }

        icback = (RelativeLayout) findViewById(R.id.iv_back);
        icback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        play_all.setOnClickListener(this);
        image_favourite_ly.setOnClickListener(this);
    }




    private void getFavouriteAlbum(){
        String token = APPDataPersistent.getInstance().getLoginInfoBean().getToken();
        StringReqeust stringReqeust = new StringReqeust(Const.GET_FAVOURITE_ALBUM);
        stringReqeust.addHeader("token", token);
        RequestUtil.execute(stringReqeust, new ResponseListener<String>() {
            @Override
            public void onSucceed(int what, Result<String> response) {
                super.onSucceed(what, response);
                String songurl=response.getResult().toString();
                LogUtil.debug("推送验证 getAlbumData"+songurl);
                // The response body is parsed as a JSON array of AlbumBean objects.
                List<AlbumBean>  ablist=JSON.parseArray(songurl, AlbumBean.class);
                for(AlbumBean albumBean:ablist){
                    // Prefixing the id with "" turns it into a String key that matches the String
                    // albumid taken from the extras.
                    mHashMap.put(""+albumBean.getAlbumId(),albumBean);
                }

                // A favourite album gets the filled heart (like02), and any other album gets the
                // empty one (like01).
                if(mHashMap.containsKey(albumid)){
                    image_favourite.setImageResource(R.drawable.playing_icon_like02);
                }else{
                    image_favourite.setImageResource(R.drawable.playing_icon_like01);
                }
            }
            @Override
            public void onFailed(int what, String url) {
                super.onFailed(what, url);
                LogUtil.debug("推送验证 收藏 onFailed" + what + url);
            }
        });

    }



    /**
     * Queries the album's songs by album id alone; the overload below adds publisherId and gradeId
     * for the same endpoint. On success, both parse the JSON array into listbean, show its size
     * and give the list and the raw JSON to the adapter.
     */
    public void getAlbumData(String albumid) {
        String token = APPDataPersistent.getInstance().getLoginInfoBean().getToken();
        StringReqeust stringReqeust = new StringReqeust(Const.GET_ALBUM_COLLECTION);
        stringReqeust.add("albumId", albumid);
        stringReqeust.addHeader("token", token);
        RequestUtil.execute(stringReqeust, new ResponseListener<String>() {
            @Override
            public void onSucceed(int what, Result<String> response) {
                super.onSucceed(what, response);
                songurl=response.getResult().toString();
                LogUtil.debug("推送验证 getAlbumData"+songurl);
                listbean=JSON.parseArray(songurl,Songlistbean.class);
                // An array of 12 songs, for example, shows "12".
                listnum.setText(""+listbean.size());
                rvAdapter.setlist(listbean);
                rvAdapter.setSongurl(songurl);
                // Needed after setlist so the RecyclerView redraws with the new items.
                rvAdapter.notifyDataSetChanged();

            }
            @Override
            public void onFailed(int what, String url) {
                super.onFailed(what, url);
                LogUtil.debug("推送验证 getAlbumData" + what + url);
            }
        });

    }

    public void getAlbumData(String albumid,String publisherId,String gradeId) {
        String token = APPDataPersistent.getInstance().getLoginInfoBean().getToken();
        StringReqeust stringReqeust = new StringReqeust(Const.GET_ALBUM_COLLECTION);
        stringReqeust.add("albumId", albumid);
        stringReqeust.add("publisherId", publisherId);
        stringReqeust.add("gradeId", gradeId);
        stringReqeust.addHeader("token", token);
        RequestUtil.execute(stringReqeust, new ResponseListener<String>() {
            @Override
            public void onSucceed(int what, Result<String> response) {
                super.onSucceed(what, response);
                songurl=response.getResult().toString();
                LogUtil.debug("推送验证 getAlbumData"+songurl);
                listbean=JSON.parseArray(songurl,Songlistbean.class);
                listnum.setText(""+listbean.size());
                rvAdapter.setlist(listbean);
                rvAdapter.setSongurl(songurl);
                rvAdapter.notifyDataSetChanged();

            }
            @Override
            public void onFailed(int what, String url) {
                super.onFailed(what, url);
                LogUtil.debug("推送验证 getAlbumData" + what + url);
            }
        });

    }




    /**
     * Lays the list out vertically with a LinearLayoutManager over the list it is given.
     */
    private void initRv(List<Songlistbean> listbean) {
        rvAdapter=new AlbumRvAdapter(this,listbean);
        LinearLayoutManager linearLayoutManager= new LinearLayoutManager(this);
        albumrv.setLayoutManager(linearLayoutManager);
        albumrv.setAdapter(rvAdapter);
    }



    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void onItemLongClick(View view, int position) {

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.play_layout:
                // listbean stays null until an album query succeeds, so taps before that do
                // nothing.
                if(listbean!=null){
                    Intent intent = new Intent(AlbumActivity.this, PlaypushActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Bundle bundle = new Bundle();
                    // The play screen gets the whole list, start position 0, the cover URL and the
                    // raw JSON.
                    intent.putExtra("songlist", (Serializable) listbean);
                    intent.putExtra("position",0);
                    intent.putExtra("albumgbg",bigconurl);
                    intent.putExtra("songurl",songurl);
                    // The default "OLE_OFFLINE" contains no "ON", so a flag that was never saved
                    // counts as offline and the toast is shown instead.
                    String isonline = (String) SharedPreferencesUtils.getParam(PluginAPP.getInstance(),
                            "IsOnline", "OLE_OFFLINE");
                    if (isonline.contains("ON")) {
                        startActivity(intent);
                    } else {
                        Toast.makeText(this, R.string.offonline_not_push, Toast.LENGTH_LONG).show();
                    }
                }
                break;
            case R.id.image_favourite_ly:
                // Keyed on the screen's album id, as the favourite check of getFavouriteAlbum.
                if(mHashMap.containsKey(albumid)){
                    // The delete call takes the stored bean's getId(), not the album id that
                    // serves as the map key.
                    delFavourite(mHashMap.get(albumid).getId());
                    // The map entry and the icon change at once, without waiting for the server; a
                    // failed delete is only logged.
                    mHashMap.remove(albumid);
                    image_favourite.setImageResource(R.drawable.playing_icon_like01);
                }else{
                    // The map is not updated here; setfavoourite's success callback reloads the
                    // favourites, and that puts this album into mHashMap so the next tap deletes
                    // it.
                    setfavoourite();
                    image_favourite.setImageResource(R.drawable.playing_icon_like02);
                }
        }


    }


    /**
     * Deletes one favourite by its collection id and sends type 1 with it; the response is only
     * logged.
     */
    private void delFavourite(String collectionId){
        String token = APPDataPersistent.getInstance().getLoginInfoBean().getToken();
        StringReqeust stringReqeust = new StringReqeust(Const.DEL_FAVOURITE_SONG);
        stringReqeust.add("collectionId",collectionId);
        stringReqeust.add("type",1);
        stringReqeust.addHeader("token", token);
        RequestUtil.execute(stringReqeust, new ResponseListener<String>() {
            @Override
            public void onSucceed(int what, Result<String> response) {
                super.onSucceed(what, response);
                LogUtil.debug("推送验证 del收藏 onsucceed"+response.getResult().toString());
            }
            @Override
            public void onFailed(int what, String url) {
                super.onFailed(what, url);
                LogUtil.debug("推送验证 del收藏 onFailed" + what + url);
            }
        });
    }




    /**
     * Adds the current album for the logged-in user's id; on success it calls getFavouriteAlbum so
     * that mHashMap and the heart icon follow the server's list.
     */
    private void setfavoourite() {


        LoginInfoBean lb = APPDataPersistent.getInstance().getLoginInfoBean();
        String token = lb.getToken();
        StringReqeust stringReqeust = new StringReqeust(Const.PUSH_FAVOURITE_ALBUM);
        // The user id is prefixed with "" so it is sent as a string.
        stringReqeust.add("userId", "" + lb.getUid());
        stringReqeust.add("albumId", ""+albumid);
        stringReqeust.addHeader("token", token);
        RequestUtil.execute(stringReqeust, new ResponseListener<String>() {
            @Override
            public void onSucceed(int what, Result<String> response) {
                super.onSucceed(what, response);
                LogUtil.debug("推送验证 收藏 onsucceed" + response.getResult().toString());
               getFavouriteAlbum();
            }
            @Override
            public void onFailed(int what, String url) {
                super.onFailed(what, url);
                LogUtil.debug("推送验证 收藏 onFailed" + what + url);
            }
        });


    }



}
