/*
 * Shows topic courses filtered by a horizontal row of tags. The constructor requests tags of
 * tagType 2. When they arrive, the tag row is built with the first tag marked selected, and the
 * courses for that tag are requested. Tapping a tag requests its courses and moves the selected
 * flag to it. Each course response replaces the whole course list through a new moretopicAdapter,
 * and both requests use the RequestData overload without a token argument.
 */
package cn.briroza.robot.edu.logic;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.briroza.robot.common.Const;
import cn.briroza.robot.databinding.EduMoretopicActivityBinding;
import cn.briroza.robot.edu.adapter.moretopicAdapter;
import cn.briroza.robot.edu.adapter.topictagAdapter;
import cn.briroza.robot.edu.bean.HomeTopicBean;
import cn.briroza.robot.edu.bean.TopictagBean;
import cn.briroza.robot.logic.BasicLogic;
import cn.briroza.robot.utils.LogUtil;
import cn.briroza.robot.utils.RequestData;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class EduMoretopicLogic extends BasicLogic<EduMoretopicActivityBinding> implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    private moretopicAdapter rvAdapter;
    private List<HomeTopicBean.Themes> teacherlistbean = new ArrayList<>();
    private topictagAdapter tagAdapter;

    public EduMoretopicLogic(Activity context, EduMoretopicActivityBinding dataBinding) {
        super(context, dataBinding);
        mDataBinding.setClickListener(this);


        // Course loading starts from the tag response, not here.
        gettopictag(2);

    }
    /**
     * 对list数据进行填充
     *
     * @param list
     */
    private void initRv(List<HomeTopicBean.Themes> list) {
        // A fresh adapter for each response replaces the previous tag's courses instead of
        // appending to them.
        rvAdapter = new moretopicAdapter(mActivity, list);
        LinearLayoutManager mLayoutManage = new LinearLayoutManager(mActivity);
        mDataBinding.rv.setLayoutManager(mLayoutManage);
        mDataBinding.rv.setAdapter(rvAdapter);
    }
    /**
     * 获取更多专题课程
     *
     */
    public void getmoreTopic(final int next, final String tagname, final int tagtype, final int tagId) {
        // Every call, including each tag tap, shows a loading dialog that touching outside can
        // dismiss.
        final QMUITipDialog tipDialog = new QMUITipDialog.Builder(mActivity)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create();
        tipDialog.setCanceledOnTouchOutside(true);
        tipDialog.show();
        String timestamp = System.currentTimeMillis() + "";
        JSONObject t = new JSONObject();
        try {
            // Body example for a tag named A with type 2 and id 5: next 0, tagName A, maxSize 30,
            // tagType 2, display 1, tagId 5. Both callers in this class pass next 0.
            t.put("next", next).put("tagName", tagname).put("maxSize", 30).put("tagType", tagtype).put("display", 1)
                    .put("tagId",tagId) ;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), t.toString());
        RequestData.OKHttpPostJson(Const.EDUMORETOPIC, timestamp,"", body, new RequestData.CallBackResult() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                LogUtil.debug("getmoreTopic onSuccess" + jsonObject.toString());
                tipDialog.dismiss();
                JSONObject jsonObjectdata = jsonObject.optJSONObject("data");
                // A null data object yields an empty adapter, so a tag with no courses clears the
                // list left from the previous tag.
                if (jsonObjectdata!=null){
                    HomeTopicBean myClassBean = com.alibaba.fastjson.JSONObject.parseObject(jsonObjectdata.toString(), HomeTopicBean.class);
                    initRv(myClassBean.getThemes());
                } else {
                    initRv(new ArrayList<HomeTopicBean.Themes>());
                }

            }
            @Override
            public void onFailure(JSONObject jsonObject) {
                // On failure the list from the previously chosen tag stays visible, while the tag
                // row already shows the new selection.
                tipDialog.dismiss();
                LogUtil.debug("getteacherlist failed" + jsonObject.toString());
            }
        });
    }
    /**
     * 获取topictag
     * @param tagtype
     */
    public void gettopictag( int tagtype) {
        // No loading dialog is shown for the tag request.
        String timestamp = System.currentTimeMillis() + "";
        JSONObject t = new JSONObject();
        try {
            t.put("tagType", tagtype);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), t.toString());
        RequestData.OKHttpPostJson(Const.EDUGETTOPICTAG, timestamp,"", body, new RequestData.CallBackResult() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                LogUtil.debug("gettopictag onSuccess" + jsonObject.toString());
                JSONObject jsonObjectdata = jsonObject.optJSONObject("data");
                // With no data object neither the tag row nor the course list is built.
                if (jsonObjectdata!=null) {
                    TopictagBean topictagBean = com.alibaba.fastjson.JSONObject.parseObject(jsonObjectdata.toString(), TopictagBean.class);

                    // The tag row is built before the first course request, so its selected first
                    // tag matches the courses loaded for tag 0.
                    inittagRv(topictagBean.getTags());

                    // An empty tag list still sets an empty tag row, and no course request is
                    // made.
                    if (!topictagBean.getTags().isEmpty()) {
                        getmoreTopic(0, topictagBean.getTags().get(0).getName(), topictagBean.getTags().get(0).getType(),topictagBean.getTags().get(0).getId());
                    }

                }

            }
            @Override
            public void onFailure(JSONObject jsonObject) {
                LogUtil.debug("gettopictag failed" + jsonObject.toString());
            }
        });
    }

    private void inittagRv(final List<TopictagBean.Tags> tagList) {

        // Marks tag 0 selected to match the course request that gettopictag makes for that tag.
        if (!tagList.isEmpty()) {
            tagList.get(0).setSelected(true);
        }
        tagAdapter = new topictagAdapter(mActivity, tagList);
        // A tap requests that tag's courses with next 0, clears every selected flag, sets only the
        // tapped position, then notifyDataSetChanged redraws the row.
        tagAdapter.setRvItemOnclickListener(new topictagAdapter.RvItemOnclickListener() {
            @Override
            public void RvItemOnclick(int position, TopictagBean.Tags item, View childview) {
                getmoreTopic(0, item.getName(), item.getType(),item.getId());
                for (TopictagBean.Tags tags1 : tagList) {
                    tags1.setSelected(false);
                }
                tagList.get(position).setSelected(true);
                tagAdapter.notifyDataSetChanged();
            }
        });
        LinearLayoutManager mLayoutManage = new LinearLayoutManager(mActivity);
        // Horizontal orientation lays the tags out as a scrolling row.
        mLayoutManage.setOrientation(LinearLayoutManager.HORIZONTAL);
        mDataBinding.tagrv.setLayoutManager(mLayoutManage);
        mDataBinding.tagrv.setAdapter(tagAdapter);
    }
    @Override
    public void onRefresh() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }
}
