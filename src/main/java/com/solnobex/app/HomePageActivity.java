package com.solnobex.app;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.lwkandroid.imagepicker.data.ImageBean;
import com.solnobex.app.base.BaseActivity;
import com.solnobex.app.comon.EventBusTool;
import com.solnobex.app.comon.GsonTools;
import com.solnobex.app.comon.InitViewPager;
import com.solnobex.app.comon.adapter.BaseFragment;
import com.solnobex.app.comon.adapter.MainFragmentPagerAdapter;
import com.solnobex.app.comon.constants.CommonConfig;
import com.solnobex.app.comon.dialog.SelectSendDialog;
import com.solnobex.app.comon.request.okhttp.RequestCallback;
import com.solnobex.app.comon.request.okhttp.RequestOK;
import com.solnobex.app.enity.UnOrderReadBean;
import com.solnobex.app.view.add.AddFindActivity;
import com.solnobex.app.view.add.SendProductActivity;
import com.solnobex.app.view.find.FindFragment;
import com.solnobex.app.view.me.MeNewFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * Home screen: five tabs (精选, 友享圈, the add button, 好友, 我的) over a pager that only the tabs
 * switch. The extra "type" = "find" opens on the feed tab. Keeps the unread notices the Me tab shows.
 */
public class HomePageActivity extends BaseActivity {
    @BindView(R.id.tab_layout)
    TabLayout tablayout;
    @BindView(R.id.vp_main)
    InitViewPager vpMain;
    @BindView(R.id.app_bar)
    View appBarView;
    @BindView(R.id.tv_un_read)
    TextView tvUnRead;
    @BindView(R.id.tv_me_read)
    TextView tvMeRead;
    @BindView(R.id.iv_bao)
    ImageView ivBao;

    /**
     * An unread price-protection (insured) notice is waiting.
     */
    public boolean isBao;
    /**
     * Unread order notices; null until loaded.
     */
    public UnOrderReadBean unOrderReadBean;

    private final String[] tabValues = {"精选", "友享圈", "", "好友", "我的"};
    private List<BaseFragment> fragments = new ArrayList<>();
    /**
     * The request code FindFragment starts the image picker with, on this activity.
     */
    private final int SELECT_IMAGE = 10010;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_page);
        ButterKnife.bind(this);
        MainFragmentPagerAdapter pagerAdapter = new MainFragmentPagerAdapter(fragments, tabValues, getSupportFragmentManager(), this);
        // getPageTitle reads the slots, so they are filled before the tab layout asks for titles.
        for (int i = 0; i < tabValues.length; i++) {
            fragments.add(null);
            fragments.set(i, pagerAdapter.getBaseFragment(i));
        }
        vpMain.setOffscreenPageLimit(tabValues.length - 1);
        vpMain.setAdapter(pagerAdapter);
        tablayout.setupWithViewPager(vpMain);
        for (int i = 0; i < tabValues.length; i++) {
            tablayout.getTabAt(i).setText(tabValues[i]);
        }
        if (TextUtils.equals(getIntent().getStringExtra("type"), "find")) {
            vpMain.setCurrentItem(1, false);
        }
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getUnReadListOrder();
        getUnreadListInsured();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void eventBus(String result) {
        if (TextUtils.equals(EventBusTool.ME_REFRESHED, result)) {
            MeNewFragment meNewFragment = getMeNewFragment();
            if (meNewFragment != null) {
                meNewFragment.getUserUsersMe();
                meNewFragment.getSourcesAccountingInfo();
            }
        }
    }

    /**
     * The Me tab once its view is made, else null.
     */
    private MeNewFragment getMeNewFragment() {
        MeNewFragment meNewFragment = (MeNewFragment) fragments.get(4);
        return meNewFragment != null && meNewFragment.getView() != null ? meNewFragment : null;
    }

    /**
     * The friend-request count on the 好友 tab; hidden at 0.
     */
    public void changeUnRead(int count) {
        tvUnRead.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        tvUnRead.setText(String.valueOf(count));
    }

    public void clickAddImg() {
        SelectSendDialog selectSendDialog = new SelectSendDialog(this);
        selectSendDialog.show();
        selectSendDialog.setClickSelectSendCallBack(new SelectSendDialog.ClickSelectSendCallBack() {
            @Override
            public void clickSendProduction() {
                startActivity(new Intent(HomePageActivity.this, SendProductActivity.class));
            }

            @Override
            public void clickSendFriend() {
                startActivity(new Intent(HomePageActivity.this, AddFindActivity.class));
            }
        });
    }

    private void getUnReadListOrder() {
        RequestOK.getUnReadListOrder(new RequestCallback() {
            @Override
            public void onResponse(String result) {
                UnOrderReadBean bean = GsonTools.getInstance().jsonToBean(result, UnOrderReadBean.class);
                if (bean.status_code == CommonConfig.NEW_SERVER_SUCCESS) {
                    unOrderReadBean = bean;
                    int count = bean.getResult().getUnread_count();
                    tvMeRead.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
                    tvMeRead.setText(String.valueOf(count));
                    if (getMeNewFragment() != null) {
                        getMeNewFragment().setFriendMessage();
                    }
                }
            }

            @Override
            public void onError(Exception e) {

            }
        });
    }

    private void getUnreadListInsured() {
        RequestOK.getUnreadListInsured(new RequestCallback() {
            @Override
            public void onResponse(String result) {
                UnOrderReadBean bean = GsonTools.getInstance().jsonToBean(result, UnOrderReadBean.class);
                if (bean.status_code == CommonConfig.NEW_SERVER_SUCCESS) {
                    isBao = bean.getResult().getUnread_count() > 0;
                    ivBao.setVisibility(isBao ? View.VISIBLE : View.GONE);
                    if (getMeNewFragment() != null) {
                        getMeNewFragment().setBaoImage();
                    }
                }
            }

            @Override
            public void onError(Exception e) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // FindFragment starts the picker on this activity, so its picture comes back here.
        if (requestCode == SELECT_IMAGE && resultCode == RESULT_OK && null != data) {
            List<ImageBean> imageBeans = data.getParcelableArrayListExtra("ImageBeans");
            if (imageBeans.size() > 0) {
                ((FindFragment) fragments.get(1)).updateImg(imageBeans.get(0).getImagePath());
            }
        }
    }

    @Override
    public void clickHeadDouble() {

    }
}
