/*
 * Stand-in for the Ximalaya SDK (com.fmxos.platform, not served): its browse page, a list of the
 * catalogue's albums and, for one album, its tracks. In Push mode a track (or "push all") goes to the
 * app's push listeners; in Normal mode the phone would play it, which this stand-in only announces.
 */
package com.fmxos.platform.sdk.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.fmxos.platform.FmxosPlatform;
import com.fmxos.platform.sdk.XYPushAudioToDeviceListener;
import com.fmxos.platform.sdk.XYPushAudioToDeviceManager;
import com.fmxos.platform.sdk.config.FmxosSetting;
import com.fmxos.platform.sdk.entity.XYAlbums;
import com.fmxos.platform.sdk.entity.XYAudioEntity;

import java.util.ArrayList;
import java.util.List;

public class FmxosMusicFragment extends Fragment {

    /** How the page looks; the status bar and player entrance are not drawn by this stand-in. */
    public static class PageConfig {
        private boolean mShowBackBtn;

        public PageConfig setShowStateBar(boolean show) {
            return this;
        }

        public PageConfig setShowBackBtn(boolean show) {
            mShowBackBtn = show;
            return this;
        }

        public PageConfig setShowPlayEntrance(boolean show) {
            return this;
        }
    }

    private PageConfig mConfig = new PageConfig();
    private List<XYAlbums> mAlbums = new ArrayList<>();
    /** The album shown, or null for the album list. */
    private XYAlbums mAlbum;
    private ArrayAdapter<String> mRows;
    private TextView mBack;

    public static FmxosMusicFragment getInstance(PageConfig config) {
        FmxosMusicFragment fragment = new FmxosMusicFragment();
        fragment.mConfig = config;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout page = new LinearLayout(getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        mBack = new TextView(getContext());
        mBack.setPadding(24, 24, 24, 24);
        mBack.setText("‹ 返回");
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAlbum != null) {
                    show(null);
                } else {
                    getActivity().finish();
                }
            }
        });
        page.addView(mBack);
        ListView list = new ListView(getContext());
        mRows = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1);
        list.setAdapter(mRows);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pick(position);
            }
        });
        page.addView(list);
        FmxosPlatform.get("albums", null, data -> {
            mAlbums = JSON.parseArray(data, XYAlbums.class);
            show(mAlbum);
        }, e -> Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show());
        show(null);
        return page;
    }

    private boolean pushAll() {
        return FmxosPlatform.getSDKMode() == FmxosPlatform.SDKMode.Push && FmxosSetting.isShowViewPushAllButton();
    }

    private void show(XYAlbums album) {
        mAlbum = album;
        mBack.setVisibility(album != null || mConfig.mShowBackBtn ? View.VISIBLE : View.GONE);
        mRows.clear();
        if (album == null) {
            for (XYAlbums a : mAlbums) {
                mRows.add(a.getTitle() + (a.isShouldPaid() ? "（付费）" : ""));
            }
            return;
        }
        if (pushAll()) {
            mRows.add("全部推送");
        }
        for (XYAudioEntity track : album.getTracks()) {
            mRows.add(track.getTitle());
        }
    }

    private void pick(int position) {
        if (mAlbum == null) {
            show(mAlbums.get(position));
            return;
        }
        int index = pushAll() ? position - 1 : position;
        if (FmxosPlatform.getSDKMode() == FmxosPlatform.SDKMode.Normal) {
            Toast.makeText(getContext(), "手机播放: " + mAlbum.getTracks().get(index).getTitle(), Toast.LENGTH_SHORT).show();
            return;
        }
        for (XYPushAudioToDeviceListener listener : XYPushAudioToDeviceManager.getInstance().getListeners()) {
            listener.pushAudioCommonToDevice(mAlbum, mAlbum.getTracks(), index);
        }
    }
}
