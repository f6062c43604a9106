/*
 * Builds the user's profile tab: a header with avatar, nickname, member level and score, a
 * five-cell order-status grid and an eight-cell tools grid, plus a message icon in the options
 * menu. loadView binds the views and sends the first User/infoDetail request, and onResume sends
 * it again. onSucceed stores the returned user and order entities, then refreshes the menu, the
 * header (loadUserInfo) and the order counts (loadOrderData). Most taps open other screens only
 * when GzUtil.isLogin passes. The customer service dialog either opens an in-app chat or goes
 * through call(), which asks for CALL_PHONE and dials the hotline held in the current order
 * entity.
 */
package com.dorrerex.guanzhi.ui.me;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.adapter.me.MeAdapter;
import com.dorrerex.guanzhi.base.BaseFragmentWithTitle;
import com.dorrerex.guanzhi.bean.UserInfoEntity;
import com.dorrerex.guanzhi.bean.me.MeDataEntity;
import com.dorrerex.guanzhi.bean.me.MeEntity;
import com.dorrerex.guanzhi.bean.me.MeOrderEntity;
import com.dorrerex.guanzhi.event.HomeTabReadEvent;
import com.dorrerex.guanzhi.net.HttpListener;
import com.dorrerex.guanzhi.net.Requester;
import com.dorrerex.guanzhi.util.CommomDialog;
import com.dorrerex.guanzhi.util.GzUtil;
import com.dorrerex.guanzhi.util.ImageLoadUtil;
import com.dorrerex.guanzhi.util.JsonUtil;
import com.dorrerex.guanzhi.util.ShareUtil;
import com.dorrerex.guanzhi.util.StarLevelUtil;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.yolanda.nohttp.rest.Response;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.CSCustomServiceInfo;

import java.util.ArrayList;
import java.util.List;

import miaoyongjun.autil.utils.LogUtils;

import org.greenrobot.eventbus.EventBus;

public class MeFragment extends BaseFragmentWithTitle implements HttpListener<String>{

    @BindView(R.id.orderRecyclerView)
    RecyclerView orderRecyclerView;

    @Override
    public int provideContentViewId() {
        return R.layout.fragment_me_two;
    }

    /**
     * These are separate kinds of tag: USER_INFO is the what of the info request, and
     * MODIFY_PERSONAL_DATA is the request code for the account screen, whose result triggers a
     * reload.
     */
    private final int USER_INFO = 101;
    private final int MODIFY_PERSONAL_DATA = 102;

    /**
     * Built once in loadData; loadOrderData writes counts into these same entries by fixed index,
     * so their order must match orderIcons and orderTitles.
     */
    List<MeEntity> orderEntityList;
    /**
     * Parallel arrays: index i of the icons and of the titles makes one grid cell, so both must
     * keep the same length and order.
     */
    int[] orderIcons = {R.drawable.yonghu_daifukuan, R.drawable.yonghu_daifahuo, R.drawable.yonghu_daishouhuo,
            R.drawable.yonghu_daipingjia, R.drawable.yonghu_tuikuan};
    String[] orderTitles = {"待付款", "待发货", "待收货", "待评价", "退款/售后"};


    /**
     * Parallel arrays for the tools grid; positions 0 to 7 match the cases in
     * toolsItemChildClickListener, so reordering one means changing the other.
     */
    int[] toolsIcons = {R.drawable.yonghu_gouwuche, R.drawable.yonghu_shuju, R.drawable.yonghu_shoucang,
            R.drawable.yonghu_dizhi, R.drawable.yonghu_fabu, R.drawable.yonghu_kefu, R.drawable.yonghu_jifen, R.drawable.icon_hb};
    String[] toolsTitles = {"购物车", "身材数据", "收藏", "收货地址", "我的发布", "客服", "分享得积分", "我的伙伴"};

    MeAdapter orderAdapter;

    @BindView(R.id.bgImageView)
    ImageView bgImageView;

    @BindView(R.id.topLayout)
    LinearLayout topLayout;
    @BindView(R.id.userNameTv)
    TextView userNameTv;
    @BindView(R.id.huiyuanTv)
    TextView huiyuanTv;
    @BindView(R.id.scoreTv)
    TextView scoreTv;


    @Override
    public void loadView(View view) {
        ButterKnife.bind(this, view);
        // The navigation slot of the toolbar is used as the settings button.
        mToolbar.setNavigationIcon(R.drawable.yonghu_shezhi);

        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (GzUtil.isLogin(mContext)) {
                    startActivity(new Intent(mContext, SettingActivity.class));
                }
            }
        });
        ImageLoadUtil.loadImage(_mActivity.getApplicationContext(), R.drawable.beijing, bgImageView);
        // Waits for the first layout pass so the header's measured size is known, removes itself
        // so it runs once, and then sizes the background image to the header.
        topLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                topLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ImageLoadUtil.requestLayout(bgImageView, topLayout.getMeasuredWidth(), topLayout.getMeasuredHeight());
            }
        });
        requestUserInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the menu so the message icon follows the current flags, and fetches the info
        // again to pick up changes made on other screens.
        _mActivity.invalidateOptionsMenu();
        requestUserInfo();
    }

    void requestUserInfo() {
        Requester requester = new Requester();
        // The user id from GzUtil is attached as the request parameters; the reply arrives in
        // onSucceed with what equal to USER_INFO.
        requester.requesterServer("User/infoDetail", this, USER_INFO, requester.addUserId(GzUtil.getUserId(mContext)));
    }

    UserInfoEntity userInfoEntity;
    MeOrderEntity meOrderEntity;

    @BindView(R.id.allOrderTv)
    TextView allOrderTv;
    @BindView(R.id.levelLayout)
    LinearLayout levelLayout;

    void loadUserInfo() {
        // With no user data in the reply, the fields are cleared and a placeholder avatar is
        // shown.
        if (userInfoEntity == null) {
            userNameTv.setText("");
            huiyuanTv.setText("");
            levelLayout.setVisibility(View.GONE);
            scoreTv.setText("");
            ImageLoadUtil.loadImageCircleCrop(_mActivity.getApplicationContext(), R.drawable.loading_small, profileImageView);
        } else {
            levelLayout.setVisibility(View.VISIBLE);
            GzUtil.setUserInfo(mContext, userInfoEntity);
            ImageLoadUtil.loadImageCircleCrop(_mActivity.getApplicationContext(), userInfoEntity.getFace(), profileImageView);
            userNameTv.setText(userInfoEntity.getNickname());
            String[] levels = _mActivity.getResources().getStringArray(R.array.level);
            // The server level is a 1-based string, and subtracting one gives the array index:
            // level "1" gives 0 and picks the first name from R.array.level, while level "0" gives
            // -1, the plain-member case with the stars hidden.
            int level = Integer.valueOf(userInfoEntity.getLevel()) - 1;
            if (level ==-1) {
                huiyuanTv.setText("普通会员");
                levelLayout.setVisibility(View.GONE);
            } else {
                levelLayout.setVisibility(View.VISIBLE);
                huiyuanTv.setText(levels[level] + "会员");
                StarLevelUtil starLevelUtil = new StarLevelUtil();
                // The star view receives the raw level string, not the shifted index.
                starLevelUtil.addStarView(mContext, levelLayout, userInfoEntity.getLevel());
            }
            scoreTv.setText(userInfoEntity.getScore() + "美值");
        }

    }


    @BindView(R.id.profileImageView)
    ImageView profileImageView;

    @Override
    public void loadData() {
        //订单项
        orderEntityList = new ArrayList<>();
        for (int i = 0; i < orderIcons.length; i++) {
            MeEntity meEntity = new MeEntity();
            meEntity.setIcon(orderIcons[i]);
            meEntity.setTitle(orderTitles[i]);
            orderEntityList.add(meEntity);
        }

        orderAdapter = new MeAdapter(orderEntityList);
        // Five columns fit all five order cells in one row; the tools grid also uses five, so its
        // eight cells wrap into rows of 5 and 3.
        orderRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 5));
        orderRecyclerView.setAdapter(orderAdapter);
        // Taps are caught by an item touch listener on the RecyclerView, not set on the adapter.
        orderRecyclerView.addOnItemTouchListener(orderItemChildClickListener);

        List<MeEntity> toolEntityList = new ArrayList<>();
        for (int i = 0; i < toolsIcons.length; i++) {
            MeEntity meEntity = new MeEntity();
            meEntity.setIcon(toolsIcons[i]);
            meEntity.setTitle(toolsTitles[i]);
            toolEntityList.add(meEntity);
        }

        MeAdapter toolAdapter = new MeAdapter(toolEntityList);
        toolsRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 5));
        toolsRecyclerView.setAdapter(toolAdapter);
        toolsRecyclerView.addOnItemTouchListener(toolsItemChildClickListener);


    }

    final OnItemClickListener orderItemChildClickListener = new OnItemClickListener() {
        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            if (GzUtil.isLogin(mContext)) {
                // The position is shifted by one so the grid passes 1 to 5, keeping 0 for the
                // allOrderTv tap; for example, 待发货 at position 1 passes 2.
                startActivity(MyOrderActivity.newIntent(mContext, position + 1));
            }

        }
    };

    final OnItemClickListener toolsItemChildClickListener = new OnItemClickListener() {
        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            if (GzUtil.isLogin(mContext)) {
                // The case numbers are positions in toolsTitles, for example case 5 is 客服 and case
                // 6 is 分享得积分.
                switch (position) {
                    case 0:
                        startActivity(new Intent(mContext, ShoppingCartActivity.class));
                        break;
                    case 1:
                        startActivity(new Intent(mContext, FigureDataActivity.class));
                        break;
                    case 2:
                        startActivity(new Intent(mContext, MyCollectActivity.class));
                        break;
                    case 3:
                        startActivity(new Intent(mContext, AddressActivity.class));
                        break;
                    case 4:
                        startActivity(new Intent(mContext, MyPublishActivity.class));
                        break;
                    case 5:
                        showDialog();
                        break;
                    case 6:
                        ShareUtil shareUtil = new ShareUtil(_mActivity);
                        // The invitation path ends with the user id followed by the literal
                        // "10000"; for user id 5 this gives ".../code/510000". Only the string
                        // passed to share is used, and invitationPath is only logged.
                        String invitationPath = "Webchat/Help/Invitation/code/" + GzUtil.getUserId(mContext) + "10000";
                        LogUtils.e("a:" + invitationPath );
                        // After the share reports success, shareScore tells the server about it;
                        // share failures are ignored.
                        shareUtil.share("欢迎下载叹为观止:分享得积分", "点击下载应用", "", "Webchat/Help/Invitation/code/" + GzUtil.getUserId(mContext) + "10000", new ShareUtil.ShareCallBack() {
                            @Override
                            public void shareSuccess() {
                                shareScore();
                            }

                            @Override
                            public void shareFailure(Exception e) {

                            }
                        });
                        break;
                    case 7:
                        startActivity(new Intent(mContext, MyPartnerActivity.class));
                        break;
                }
            }

        }
    };

    public void showDialog() {

        // Confirm opens the in-app customer service chat for a logged-in user, and the other
        // button goes to call(). The dialog closes in every branch except a confirm while logged
        // out.
        new CommomDialog(getActivity(), R.style.dialog, "客服工作时间：9:00 - 17:30", new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    if (GzUtil.isLogin(mContext)) {
                        CSCustomServiceInfo.Builder   csBuilder = new CSCustomServiceInfo.Builder();
                        // The chat session carries only the stored user name as nickname.
                        CSCustomServiceInfo csInfo = csBuilder.nickName(GzUtil.getUserName(mContext)).build();
                        RongIM.getInstance().startCustomerServiceChat(getActivity(), "KEFU_SERVICE_ID","在线客服", csInfo);
                        dialog.dismiss();
                    }
                } else {
                    call();
                    dialog.dismiss();
                }
            }
        }).setTitle("联系客服").show();
    }


    @BindView(R.id.toolsRecyclerView)
    RecyclerView toolsRecyclerView;

    void shareScore() {
        Requester requester = new Requester();
        // Uses what 0, which has no case in onSucceed, so the reply changes nothing on screen; the
        // score shown is refreshed by the next info request.
        requester.requesterServer("User/shareScore", this, 0, requester.addUserId(GzUtil.getUserId(mContext)));
    }

    /**
     * This flag and isHasNewServiceMessage together decide the message icon; either one set is
     * enough.
     */
    boolean isHasNewMessage = false;

    boolean isHasNewServiceMessage = false;

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Called after each invalidateOptionsMenu call, so changes to either flag show up here.
        menu.findItem(R.id.message).setIcon((isHasNewMessage || isHasNewServiceMessage) ? R.drawable.yonghu_youxiaoxi : R.drawable.yonghu_xiaoxi);
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_me, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            case R.id.message:
                if (GzUtil.isLogin(mContext)) {
                    startActivity(new Intent(mContext, MessageActivity.class));
                    // Posts HomeTabReadEvent on the default EventBus after opening the message
                    // list.
                    EventBus.getDefault().post(new HomeTabReadEvent());
                }
                // Returns true even when not logged in, so the tap counts as handled either way.
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    public void setNewServiceMessage() {
        // Only sets the flag to true; it is cleared when an info reply reports no service
        // messages.
        isHasNewServiceMessage = true;
        _mActivity.invalidateOptionsMenu();
    }

    public void setNewMessage(boolean isHasNew) {
        isHasNewMessage = isHasNew;
        _mActivity.invalidateOptionsMenu();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked, so any return from the account screen, including a cancel,
        // fetches the info again.
        if (requestCode == MODIFY_PERSONAL_DATA) {
            requestUserInfo();
            return;
        }
    }

    @OnClick({R.id.scoreTv, R.id.topLayout, R.id.huiyuanLayout, R.id.allOrderTv})
    public void onViewClicked(View view) {
        // All four header and order taps do nothing while the user is not logged in.
        if (GzUtil.isLogin(mContext)) {
            switch (view.getId()) {
                case R.id.scoreTv:
                    Intent intent = new Intent(mContext, ScoreListActivity.class);
                    startActivity(intent);
                    break;
                case R.id.topLayout:
                    // Started for a result so onActivityResult can reload the info when the
                    // account screen closes.
                    startActivityForResult(new Intent(mContext, AccountSettingActivity.class), MODIFY_PERSONAL_DATA);
                    break;
                case R.id.huiyuanLayout:
                    startActivity(new Intent(mContext, MyGrowthValueActivity.class));
                    break;
                case R.id.allOrderTv:
                    // Passes 0, which the grid never uses because its cells pass 1 to 5.
                    startActivity(MyOrderActivity.newIntent(mContext, 0));
                    break;
            }
        }

    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        switch (what) {
            case USER_INFO:
                MeDataEntity meDataEntity = JsonUtil.parseJson(response.get(), MeDataEntity.class);
                userInfoEntity = meDataEntity.getUserInfoEntity();
                meOrderEntity = meDataEntity.getMeOrderEntity();
                // True only when user info exists, message_count is not null and its integer value
                // is above zero; for example "3" sets it, while "0" or null clears it.
                isHasNewServiceMessage = userInfoEntity == null ? false : (userInfoEntity.getMessage_count() == null ? false : (Integer.valueOf(userInfoEntity.getMessage_count()) > 0 ? true : false));

                // The order matters: the menu is refreshed first, then the header, then the order
                // counts, all from the entities just stored.
                _mActivity.invalidateOptionsMenu();
                loadUserInfo();
                loadOrderData();
                break;
        }

    }

    void loadOrderData() {
        if (meOrderEntity == null) {
            // With no order data every count is reset to "0", so counts from an earlier reply
            // don't stay on screen.
            for (int i = 0; i < orderEntityList.size(); i++) {
                orderEntityList.get(i).setNum("0");
            }
            orderAdapter.setNewData(orderEntityList);
        } else {

            // The indexes follow orderTitles: unpaid, awaiting shipment, awaiting receipt,
            // awaiting review, refund.
            orderEntityList.get(0).setNum(meOrderEntity.getNotpay());
            orderEntityList.get(1).setNum(meOrderEntity.getNotdeliver());
            orderEntityList.get(2).setNum(meOrderEntity.getNotrecive());
            orderEntityList.get(3).setNum(meOrderEntity.getNotevaluate());
            orderEntityList.get(4).setNum(meOrderEntity.getRefund());

            orderAdapter.setNewData(orderEntityList);
        }

    }

    @Override
    public void onFailed(int what, Response<String> response) {

    }

//**********************************拨打电话
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);



        // Hands the result to AndPermission, which dispatches to the methods marked @PermissionYes
        // or @PermissionNo with the matching code 101.
        AndPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
    /**
     * 回调方法，权限允许
     *
     * @param deniedPermissions
     */
    @PermissionYes(101)
    private void getYes(List<String> deniedPermissions) {
        // Permission is now granted, so call() passes its check and shows the dial dialog.
        call();
    }

    /**
     * 回调方法，权限取消
     *
     * @param deniedPermissions
     */
    @PermissionNo(101)
    private void getNo(List<String> deniedPermissions) {
        // Only when the user has chosen never to be asked again is a dialog shown that leads to
        // settings, with request code 300.
        if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
            AndPermission.defaultSettingDialog(this, 300).show();
        }
    }

    void call() {
        // Without the permission, the else branch requests CALL_PHONE with code 101, and a grant
        // leads back here through getYes.
        if (AndPermission.hasPermission(mContext, Manifest.permission.CALL_PHONE)) {
            // 热线号码尚未加载时不弹出拨号对话框
            if (meOrderEntity == null) {
                return;
            }
            new MaterialDialog.Builder(_mActivity)
                    .title("是否要拨打该电话？")
                    .content(meOrderEntity.getHot_line())
                    .positiveText("确定")
                    .negativeText("取消")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_CALL);
                            // The hotline is read again from the current entity when confirm is
                            // tapped.
                            intent.setData(Uri.parse("tel:" + meOrderEntity.getHot_line()));
                            startActivity(intent);
                        }
                    })
                    .show();
        } else {
            AndPermission.with(this)
                    .permission(Manifest.permission.CALL_PHONE)
                    .requestCode(101)
                    .send();
        }
    }

}
