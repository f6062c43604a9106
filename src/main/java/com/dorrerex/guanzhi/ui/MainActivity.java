/*
 * Main screen: a five-tab bottom bar over a ViewPager of fragments. currentPosition holds the tab
 * to show. Tab clicks, onNewIntent and EventBus events set it, and onResume applies it. Each
 * onResume also requests the message list, and the response toggles the unread dot on tab 4 and
 * tells MeFragment. onCreate connects to Rong IM with the stored token, fetching a new token from
 * the server when Rong rejects it. Any incoming Rong message also shows the dot.
 */
package com.dorrerex.guanzhi.ui;

import android.content.Intent;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.adapter.BasePagerAdapter;
import com.dorrerex.guanzhi.base.BaseActivity;
import com.dorrerex.guanzhi.bean.TokenEntity;
import com.dorrerex.guanzhi.bean.me.MessageEntity;
import com.dorrerex.guanzhi.event.FinishEvent;
import com.dorrerex.guanzhi.event.GotoPlanEvent;
import com.dorrerex.guanzhi.event.HomeTabReadEvent;
import com.dorrerex.guanzhi.event.LogoutEvent;
import com.dorrerex.guanzhi.net.HttpListener;
import com.dorrerex.guanzhi.net.Requester;
import com.dorrerex.guanzhi.ui.find.FindFragment;
import com.dorrerex.guanzhi.ui.login.LoginActivity;
import com.dorrerex.guanzhi.ui.me.MeFragment;
import com.dorrerex.guanzhi.ui.meet.MeetFragment;
import com.dorrerex.guanzhi.ui.product.ProductFragment;
import com.dorrerex.guanzhi.ui.wardrobe.WardrobeFragment;
import com.dorrerex.guanzhi.util.GzUtil;
import com.dorrerex.guanzhi.util.JsonUtil;
import com.dorrerex.guanzhi.util.StatusUtil;
import com.dorrerex.guanzhi.view.InterceptNoScrollerViewPager;
import com.gyf.barlibrary.ImmersionBar;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.yolanda.nohttp.rest.Response;
import com.zzhoujay.richtext.RichText;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import miaoyongjun.autil.utils.DoubleClickExitHelper;
import miaoyongjun.autil.utils.LogUtils;
import miaoyongjun.autil.utils.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主界面
 */

public class MainActivity extends BaseActivity implements HttpListener<String> {
    /**
     * Bound by ButterKnife.bind in onCreate, so it is null before that call.
     */
    @BindView(R.id.viewPager)
    InterceptNoScrollerViewPager viewPager;
    @BindView(R.id.tabLayout)
    SmartTabLayout tabLayout;

    DoubleClickExitHelper mDoubleClickExitHelper;
    /**
     * Assigned when the tab views are built, and only for position 4. The message listener,
     * onSucceed and getTabMessage all need it set by then.
     */
    View messageNoReadView;

    MeetFragment homeFragment;
    ProductFragment productFragment;
    WardrobeFragment wardrobeFragment;
    FindFragment findFragment;
    MeFragment meFragment;

    /**
     * Index equals tab position. Tab names, both icon arrays and the fragment list in onCreate
     * must stay in the same order. The length of 5 also sets the offscreen page limit.
     */
    String[] itemNames = {"遇见", "作品", "衣橱", "发现", "我的"};
    //未选中得icon
    int[] defaultIcons = new int[]{
            R.drawable.dibu_yujian, R.drawable.dibu_zuopin,
            R.drawable.dibu_yichu, R.drawable.dibu_faxian, R.drawable.dibu_yonghu};
    //选中得icon
    int[] pressIcons = new int[]{
            R.drawable.dibu_yujian_xuanzhong, R.drawable.dibu_zuopin_xuanzhong,
            R.drawable.dibu_yichu_xuanzhong, R.drawable.dibu_faxian_xuanzhong,
            R.drawable.dibu_yonghu_xuanzhong};

    /**
     * Request code that onSucceed uses to recognise the message-list response.
     */
    private final int MESSAGE_LIST = 103;
    /**
     * Tab to show on the next onResume, not necessarily the tab visible now.
     */
    int currentPosition = 0;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent returning the latest intent instead of the one that first created the
        // activity.
        setIntent(intent);

        // Example: first_position 2 with position 1 calls wardrobeFragment.choose(1), and onResume
        // then shows tab 2. A missing "position" means choose(0).
        if (intent.getIntExtra("first_position", 0) == 2) {
            currentPosition = 2;
            wardrobeFragment.choose(intent.getIntExtra("position", 0));
        }
        // Any other first_position value leaves currentPosition unchanged.
        if (intent.getIntExtra("first_position", 0) == 1) {
            currentPosition = 1;
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            // Dropping the saved support-fragment state means a recreated activity does not
            // restore old fragment instances alongside the fresh ones onCreate builds.
            outState.remove("android:support:fragments");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        ImmersionBar.with(this).init();
        RichText.initCacheDir(this);
        StatusUtil.setStatusBarDarkFont(this, true);
        mDoubleClickExitHelper = new DoubleClickExitHelper(this);
        // A limit of 5 keeps every page's fragment alive instead of destroying pages far from the
        // current one.
        viewPager.setOffscreenPageLimit(itemNames.length);

        List<Fragment> mFragmentList = new ArrayList<>();

        //添加碎片
        homeFragment = new MeetFragment();
        productFragment = new ProductFragment();
        wardrobeFragment = new WardrobeFragment();
        findFragment = new FindFragment();
        meFragment = new MeFragment();

        mFragmentList.add(homeFragment);
        mFragmentList.add(productFragment);
        mFragmentList.add(wardrobeFragment);
        mFragmentList.add(findFragment);
        mFragmentList.add(meFragment);

        // The list order here fixes which fragment sits at each tab position.
        BasePagerAdapter basePagerAdapter = new BasePagerAdapter(getSupportFragmentManager(), itemNames, mFragmentList);
        viewPager.setAdapter(basePagerAdapter);


        tabLayout.setCustomTabView(new SmartTabLayout.TabProvider() {
            @Override
            public View createTabView(ViewGroup container, final int position, PagerAdapter adapter) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.main_custom_tab, container, false);
                ImageView imageView = view.findViewById(R.id.icon);
                View noReadView = view.findViewById(R.id.noReadView);
                noReadView.setVisibility(View.GONE);
                if (position == 4) {
                    messageNoReadView = noReadView;
                }
                // A StateListDrawable uses the first state that matches. The empty state matches
                // anything, so it must be added after the selected state.
                StateListDrawable stateListDrawable = new StateListDrawable();
                stateListDrawable.addState(new int[]{android.R.attr.state_selected}, getResources().getDrawable(pressIcons[position]));
                stateListDrawable.addState(new int[]{}, getResources().getDrawable(defaultIcons[position]));
                imageView.setImageDrawable(stateListDrawable);
                TextView textView = view.findViewById(R.id.title);
                textView.setText(itemNames[position]);
                return view;
            }
        });

        tabLayout.setViewPager(viewPager);
        tabLayout.setOnTabClickListener(new SmartTabLayout.OnTabClickListener() {
            @Override
            public void onTabClicked(final int position) {
                // A logged-out user tapping tab 4 is sent to login. currentPosition becomes 0, so
                // the next onResume moves the pager to tab 0.
                if (TextUtils.isEmpty(GzUtil.getUserId(mContext)) && position == 4) {
                    currentPosition = 0;
                    startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    currentPosition = position;
                }
                // Any tab other than 2 tells the wardrobe fragment that it is no longer selected.
                if (position != 2) {
                    wardrobeFragment.selectOther();
                }

            }
        });

        // Rong is connected only when a token is stored. Without one, no IM connection is made
        // here.
        if (!TextUtils.isEmpty(GzUtil.getToken(mContext))) {
            connectWithToken(GzUtil.getToken(mContext));
        }
        RongIM.setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageListener( ){
            @Override
            public boolean onReceived(Message message, int left) {
               //接收消息
                LogUtils.d("我在前台收到了推送消息");
                // The view change is posted to the UI thread. setNewServiceMessage runs on
                // whichever thread delivers the callback.
                MainActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        messageNoReadView.setVisibility(View.VISIBLE);
                    }
                });
                meFragment.setNewServiceMessage();
                return false;
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from any screen refreshes the unread state. The
        // result arrives in onSucceed under MESSAGE_LIST.
        Requester requester = new Requester();
        requester.requesterServer("User/messageLists", MainActivity.this, MESSAGE_LIST,
                requester.addUserId(GzUtil.getUserId(mContext)));
        viewPager.setCurrentItem(currentPosition);
    }


    private void connectWithToken(String token) {
        // If Rong rejects the token, a new one is requested from the server. A status of 1 calls
        // this method again with the new token; any other status shows the server's info text.
        // Connect errors and failed refresh requests are ignored.
        RongIM.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
                //重新获取token
                Requester requester = new Requester();
                requester.requesterServer("User/update_rongyun_token", new HttpListener<String>() {
                    @Override
                    public void onSucceed(int what, Response<String> response) {
                        TokenEntity tokenEntity = JsonUtil.parseJson(response.get(), TokenEntity.class);
                        if (tokenEntity.getStatus() == 1) {
                            connectWithToken(tokenEntity.getToken());
                        } else {
                            ToastUtils.show(mContext, tokenEntity.getInfo());
                        }
                    }

                    @Override
                    public void onFailed(int what, Response<String> response) {
                    }
                }, 0,
                        requester.updateToken(GzUtil.getUserId(mContext), GzUtil.getUserName(mContext), GzUtil.getPortrait(mContext)));
            }

            @Override
            public void onSuccess(String s) {
                // The string Rong passes here is the connected user id. It is cached with the
                // locally stored name and portrait.
                RongIM.getInstance().refreshUserInfoCache(new UserInfo(s, GzUtil.getUserName(mContext), Uri.parse(GzUtil.getPortrait(mContext))));
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logout(LogoutEvent logoutEvent) {
        // Both the field and the pager are reset, so a later onResume keeps tab 0.
        currentPosition = 0;
        viewPager.setCurrentItem(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getNewMessage(FinishEvent finishEvent) {

        currentPosition = 1;
        viewPager.setCurrentItem(1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPlanMessage(GotoPlanEvent gotoPlanEvent) {

        currentPosition = 2;
        viewPager.setCurrentItem(2);
        // Opens the wardrobe tab with its inner selection set to 2.
        wardrobeFragment.choose(2);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getTabMessage(HomeTabReadEvent homeTabReadEvent) {
        messageNoReadView.setVisibility(View.GONE);
    }

    @Override
    public boolean canUseEventBus() {
        return true;
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        if (what == MESSAGE_LIST) {
            MessageEntity messageEntity = JsonUtil.parseJson(response.get(), MessageEntity.class);
            LogUtils.e("MESSAGE_LIST:" + response.get());
            if (messageEntity.getStatus() > 0) {
                // Each count arrives as a string. Example: system "0", collocation "2", logistics
                // "0" and plan "0" give true, so the dot shows.
                boolean isHasNewMessage = Integer.valueOf(messageEntity.getSystem()) > 0 ||
                        Integer.valueOf(messageEntity.getCollocation()) > 0 || Integer.valueOf(messageEntity.getLogistics()) > 0 ||
                        Integer.valueOf(messageEntity.getPlan()) > 0;
                if(meFragment!= null){
                    meFragment.setNewMessage(isHasNewMessage);
                }
                messageNoReadView.setVisibility(isHasNewMessage ? View.VISIBLE : View.GONE);
            }

        }
    }

    @Override
    public void onFailed(int what, Response<String> response) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            // The back key goes to DoubleClickExitHelper. Every other key keeps the default
            // handling.
            return mDoubleClickExitHelper.onKeyDown(keyCode, event);
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // ImmersionBar is released before super.onDestroy tears the activity down.
        ImmersionBar.with(this).destroy();
        super.onDestroy();
    }


}
