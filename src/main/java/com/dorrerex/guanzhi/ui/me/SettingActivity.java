/*
 * Settings screen that loads the user's bound phone number and push-message flag from the server
 * when created. It lets the user toggle push messages, clear Glide's image caches, open the
 * password and phone-binding screens, and log out. Each request goes through a Requester with this
 * activity as the HttpListener, and the int code passed with it comes back as `what` in onSucceed,
 * which picks the parsing branch. A successful logout clears the stored user info, posts a
 * LogoutEvent on the default EventBus and closes the screen.
 */
package com.dorrerex.guanzhi.ui.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dorrerex.guanzhi.GlideApp;
import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.base.ToolbarActivity;
import com.dorrerex.guanzhi.bean.BaseEntity;
import com.dorrerex.guanzhi.bean.BaseSingleEntity;
import com.dorrerex.guanzhi.bean.UserInfoEntity;
import com.dorrerex.guanzhi.event.LogoutEvent;
import com.dorrerex.guanzhi.net.HttpListener;
import com.dorrerex.guanzhi.net.Requester;
import com.dorrerex.guanzhi.util.GzUtil;
import com.dorrerex.guanzhi.util.JsonUtil;
import com.yolanda.nohttp.rest.Response;

import miaoyongjun.autil.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends ToolbarActivity implements HttpListener<String> {

    @BindView(R.id.bindPhoneLayout)
    FrameLayout bindPhoneLayout;
    @BindView(R.id.bindPhoneTv)
    TextView bindPhoneTv;
    @BindView(R.id.changePasswordTv)
    TextView changePasswordTv;
    @BindView(R.id.pushMessageSwitch)
    SwitchCompat pushMessageSwitch;
    @BindView(R.id.cleanCacheTv)
    TextView cleanCacheTv;
    /**
     * Used for the initial settings load and for logout; it is created in onCreate, before any
     * click can reach LogoutRequester.
     */
    Requester mRequester;
    /**
     * Request codes that come back as `what` in onSucceed, where each selects one parsing branch;
     * a response whose code matches none of them is ignored.
     */
    private final int USER_MOBILE=101;
    private final int PUSH_SET=102;
    private final int LOGOUT=103;
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before the request below, because its response writes into
        // bindPhoneTv and pushMessageSwitch.
        ButterKnife.bind(this);
        mRequester=new Requester();
        // Loads the current settings; onSucceed's USER_MOBILE branch shows the phone number and
        // sets the switch.
        mRequester.requesterServer("User/returnSet",this,USER_MOBILE,mRequester.addUserId(GzUtil.getUserId(mContext)));
    }


    @OnClick({R.id.submitButton, R.id.cleanCacheTv, R.id.pushMessageSwitch,R.id.changePasswordTv, R.id.bindPhoneLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submitButton:
                // Logout is requested only from the confirm button; the cancel button just closes
                // the dialog.
                new MaterialDialog.Builder(this)
                        .title("确定要退出登录？")
                        .positiveText("确定")
                        .negativeText("取消")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                LogoutRequester();
                            }
                        })
                        .show();
                break;
            case R.id.cleanCacheTv:
                new MaterialDialog.Builder(this)
                        .title("是否要清除缓存？")
                        .positiveText("确定")
                        .negativeText("取消")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull final MaterialDialog dialog, @NonNull DialogAction which) {
                                clearMemoryCache(mContext);//清除内存缓存（必须在UI线程中调用）
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        clearDiskCache(mContext);//清除硬盘缓存（需要在子线程中调用）
                                        dialog.dismiss();
                                    }
                                }).start();
                            }
                        })
                        .show();
                break;
            // CompoundButton toggles itself before the click listener runs, so isChecked here is
            // the new state: checked sends 1 and unchecked sends 2.
            case R.id.pushMessageSwitch:
                Requester requester=new Requester();
                requester.requesterServer("User/editSet",this,PUSH_SET,requester.pushSet(GzUtil.getUserId(mContext),pushMessageSwitch.isChecked()? 1:2));
                break;
            case R.id.changePasswordTv:
                startActivity(new Intent(mContext,ChangePasswordActivity.class));
                break;
            case R.id.bindPhoneLayout:
                // Passes whatever number is shown: the server value once the settings load has
                // answered, or the layout's text before that.
                startActivity(ChangeBindPhoneActivity.newIntent(mContext, bindPhoneTv.getText().toString()));
                break;
        }
    }
    /**
     * Sends the user id together with the stored JPush token; the answer is handled in onSucceed's
     * LOGOUT branch.
     */
    public void LogoutRequester(){
        mRequester.requesterServer("TradingPublic/logout",this,LOGOUT,mRequester.Logout(GzUtil.getUserId(mContext),GzUtil.getJPushToken(mContext)));
    }
    /**
     * 清除图片内存缓存
     */
    public void clearMemoryCache(Context context) {

        GlideApp.get(context).clearMemory();
    }

    /**
     * 清除图片硬盘缓存
     */
    public void clearDiskCache(Context context) {

        GlideApp.get(context).clearDiskCache();
    }
    @Override
    public void onSucceed(int what, Response<String> response) {
        if (what==USER_MOBILE){
            BaseSingleEntity<UserInfoEntity> baseSingleEntity= JsonUtil.parseJsonToBaseSingleList(response.get(),UserInfoEntity.class);
            bindPhoneTv.setText(baseSingleEntity.getData().getMobile());
            // A system_message of "1" turns the switch on, and any other value turns it off.
            pushMessageSwitch.setChecked(baseSingleEntity.getData().getSystem_message().equals("1"));
        }else if (what==PUSH_SET){
            BaseEntity baseEntity=JsonUtil.parseJson(response.get(),BaseEntity.class);
            ToastUtils.show(mContext,baseEntity.getInfo());
        }else if (what==LOGOUT){
            BaseEntity baseEntity=JsonUtil.parseJson(response.get(),BaseEntity.class);
            ToastUtils.show(mContext,baseEntity.getInfo());
            // The server message is shown either way, but only a positive status clears the saved
            // user, posts LogoutEvent(1) to subscribers and closes this screen.
            if (baseEntity.getStatus()>0){
                GzUtil.clearUserInfo(mContext);
                EventBus.getDefault().post(new LogoutEvent(1));
                finish();
            }
        }
    }

    @Override
    public void onFailed(int what, Response<String> response) {
        // One handler serves every request code and shows the raw response body as a toast; the
        // switch keeps the state the user gave it.
        ToastUtils.show(mContext,response.get());
    }
}
