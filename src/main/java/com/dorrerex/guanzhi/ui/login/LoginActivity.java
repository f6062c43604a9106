/*
 * Logs a user in by phone and password, or through Weibo or WeChat, then connects the RongIM
 * messaging client with the token the server returns. Text watchers keep the login button enabled
 * only while both fields have text. Weibo authorization leads to a uid lookup, then a profile
 * lookup, then the server's social login. WeChat goes straight from UMeng's profile callback to
 * that same login. Every reply arrives in onSucceed and is routed by its request code. A
 * successful login stores the user info, sets the push alias to the user id and calls
 * connectWithToken, which closes the screen.
 */
package com.dorrerex.guanzhi.ui.login;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.base.ToolbarActivity;
import com.dorrerex.guanzhi.bean.TokenEntity;
import com.dorrerex.guanzhi.bean.login.LoginEntity;
import com.dorrerex.guanzhi.net.HttpListener;
import com.dorrerex.guanzhi.net.Requester;
import com.dorrerex.guanzhi.util.GzUtil;
import com.dorrerex.guanzhi.util.JsonUtil;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AccessTokenKeeper;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yolanda.nohttp.rest.Response;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import miaoyongjun.autil.utils.LogUtils;
import miaoyongjun.autil.utils.ToastUtils;
import miaoyongjun.autil.utils.VerificationUtils;
import miaoyongjun.autil.view.StateButton;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends ToolbarActivity implements HttpListener<String> {

  @BindView(R.id.phoneEd)
  EditText phoneEd;
  @BindView(R.id.passwordEd)
  EditText passwordEd;
  @BindView(R.id.loginButton)
  StateButton loginButton;
  @BindView(R.id.forgetPasswordTv)
  TextView forgetPasswordTv;
  @BindView(R.id.registerTv)
  TextView registerTv;
  @BindView(R.id.wxIv)
  ImageView wxIv;
  @BindView(R.id.sinaIv)
  ImageView sinaIv;

  /**
   * Request codes passed to Requester and echoed back as what in onSucceed; they must stay
   * distinct from GETUID and GETINFO (201, 202).
   */
  private final int LOGIN = 101;
  private int THIRD_LOGIN = 102;

  /**
   * 微博
   */
  private Oauth2AccessToken mAccessToken;
  /**
   * Created on each Weibo tap and kept so onActivityResult can forward the SSO result to it.
   */
  private SsoHandler mSsoHandler;

  @Override
  public boolean isCustomToolBar() {
    return true;
  }

  @Override
  protected int provideContentViewId() {
    return R.layout.activity_login;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
    // Both watchers re-check the button on every edit, so its enabled state always follows the
    // current field contents.
    phoneEd.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        isLoginButtonEnable();
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });
    passwordEd.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        isLoginButtonEnable();
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });
  }

  /**
   * The button is enabled only when both fields hold at least one character. For example, phone
   * "138" with an empty password leaves it disabled. Spaces count as content.
   */
  void isLoginButtonEnable() {
    loginButton.setEnabled(!TextUtils.isEmpty(phoneEd.getText().toString()) && !TextUtils.isEmpty(passwordEd.getText().toString()));
  }

  void verifyLogin() {
    // Emptiness is already ruled out by the button state, so only the phone format is checked
    // before sending.
    if (!VerificationUtils.matcherPhoneNum(phoneEd.getText().toString())) {
      ToastUtils.show(mContext, "请输入正确的手机号码");
    } else {
      Log.e("TAG", "device:" + GzUtil.getJPushToken(mContext));
      Requester requester = new Requester();
      // Sends phone, password, the JPush registration token and the style id; the reply returns to
      // onSucceed with what equal to LOGIN.
      requester.requesterServer("TradingPublic/login", this, LOGIN,
          requester.login(phoneEd.getText().toString(), passwordEd.getText().toString(),
              GzUtil.getJPushToken(mContext), GzUtil.getStyleId(mContext)));
    }
  }

  @OnClick({R.id.forgetPasswordTv, R.id.loginButton, R.id.registerTv, R.id.sinaIv, R.id.wxIv})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.forgetPasswordTv:
        startActivity(new Intent(mContext, ForgetPasswordActivity.class));
        break;
      case R.id.loginButton:
        verifyLogin();
        break;
      case R.id.registerTv:
        startActivity(new Intent(mContext, RegisterActivity.class));
        break;
      case R.id.sinaIv:
        // The Weibo SDK is installed with its key, redirect and scope string on every tap. A fresh
        // SsoHandler then authorizes, and its result reaches SelfWbAuthListener through
        // onActivityResult.
        WbSdk.install(mContext,
            new AuthInfo(mContext, "YOUR_WEIBO_APP_KEY", "https://sns.whalecloud.com/sina2/callback",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write"));
        mSsoHandler = new SsoHandler(this);
        mSsoHandler.authorize(new SelfWbAuthListener());
        break;
      case R.id.wxIv:
        // UMeng fetches the WeChat profile and hands it to umAuthListener.onComplete, which starts
        // the server login.
        UMShareAPI shareAPI = UMShareAPI.get(mContext);
        shareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, umAuthListener);
        break;
    }
  }

  /**
   * Request codes for the two Weibo API calls, distinct from LOGIN and THIRD_LOGIN so onSucceed
   * can route them.
   */
  int GETUID = 201, GETINFO = 202;

  /**
   * 获取到微博用户的id
   */
  void GetUid(String token) {
    // First Weibo step after authorization: fetches the account uid with the access token, and the
    // reply is handled under GETUID.
    Requester getRequester = new Requester();
    getRequester.methodGetRequester("https://api.weibo.com/2/account/get_uid.json", this, GETUID, getRequester.getUid(token), null);
  }

  /**
   * 获取用户微博用户信息
   */
  void GetInfo(String token, long uid) {
    // Second Weibo step: fetches the profile for the uid, and the GETINFO branch turns the reply
    // into the map that requestThirdLogin reads.
    Requester getInfoRequester = new Requester();
    getInfoRequester.methodGetRequester("https://api.weibo.com/2/users/show.json", this, GETINFO, getInfoRequester.getInfo(token, uid), null);
  }

  /**
   * Both social paths supply name, gender and iconurl. The uid is sent only for SINA and the
   * unionid only for WEIXIN, with an empty string in the other slot. The type is 1 for SINA and 2
   * otherwise. Example: a WeChat map with a unionid sends uid "" and type 2.
   */
  void requestThirdLogin(SHARE_MEDIA share_media, Map<String, String> data) {
    Requester requester = new Requester();
    requester.requesterServer("TradingPublic/snsLogin", this, THIRD_LOGIN,
        requester.thirdLogin(data.get("name"), data.get("gender"), data.get("iconurl"),
            share_media == SHARE_MEDIA.SINA ? data.get("uid") : "", share_media == SHARE_MEDIA.WEIXIN ? data.get("unionid") :
                "",
            GzUtil.getJPushToken(mContext), share_media == SHARE_MEDIA.SINA ? 1 : 2, GzUtil.getStyleId(mContext)));
  }

  @Override
  public void onSucceed(final int what, Response<String> response) {
    if (what == LOGIN) {
      LoginEntity loginEntity = JsonUtil.parseJson(response.get(), LoginEntity.class);
      // A status above zero means success. Otherwise the server's info text is shown and nothing
      // is stored.
      if (loginEntity.getStatus() > 0) {
        // The push alias is the user id, and its result is only logged.
        JPushInterface.setAlias(mContext, loginEntity.getUserInfoEntity().getUid(), new TagAliasCallback() {
          @Override
          public void gotResult(int i, String s, Set<String> set) {
            LogUtils.d("setAliasResult:" + (i == 0 ? "success" : "fail"));
          }
        });
        GzUtil.setUserInfo(mContext, loginEntity.getUserInfoEntity());
        // Passing true makes a successful connection show the success toast and close the screen.
        connectWithToken(loginEntity.getUserInfoEntity().getToken(), true);
      } else {
        ToastUtils.show(mContext, loginEntity.getInfo());
      }
    } else if (what == THIRD_LOGIN) {
      LoginEntity loginEntity = JsonUtil.parseJson(response.get(), LoginEntity.class);
      if (loginEntity.getStatus() > 0) {
        GzUtil.setUserInfo(mContext, loginEntity.getUserInfoEntity());
        JPushInterface.setAlias(mContext, loginEntity.getUserInfoEntity().getUid(), new TagAliasCallback() {
          @Override
          public void gotResult(int i, String s, Set<String> set) {
            LogUtils.d("setAliasResult:" + (i == 0 ? "success" : "fail"));
          }
        });
        // needFinish is true only when the account has a mobile number. Without one, the user is
        // sent to BindPhoneActivity right away and the connect callback stays silent.
        connectWithToken(loginEntity.getUserInfoEntity().getToken(),
            !TextUtils.isEmpty(loginEntity.getUserInfoEntity().getMobile()));
        if (TextUtils.isEmpty(loginEntity.getUserInfoEntity().getMobile())) {
          startActivity(new Intent(mContext, BindPhoneActivity.class));
          finish();
        } else {
          GzUtil.setUserInfo(mContext, loginEntity.getUserInfoEntity());
          finish();
        }
      } else {
        ToastUtils.show(mContext, loginEntity.getInfo());
      }
    } else if (what == GETUID) {
      JSONObject jsonObject = null;
      try {
        // The uid reply leads to the profile request with the token saved by SelfWbAuthListener. A
        // uid of zero or less stops the flow.
        jsonObject = new JSONObject(response.get());
        long uid = jsonObject.getLong("uid");
        if (uid > 0) {
          GetInfo(mAccessToken.getToken(), uid);
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
    } else if (what == GETINFO) {
      // The profile is reshaped into the same keys UMeng uses (name, gender, iconurl, uid), so
      // both social paths can share requestThirdLogin. A missing key throws JSONException and no
      // login is sent.
      Map<String, String> data = new HashMap<>();
      try {
        JSONObject jsonObject = new JSONObject(response.get());
        String name = jsonObject.getString("name");
        String gender = jsonObject.getString("gender");
        String iconurl = jsonObject.getString("profile_image_url");
        String uid = String.valueOf(jsonObject.getLong("id"));
        data.put("name", name);
        data.put("gender", gender);
        data.put("iconurl", iconurl);
        data.put("uid", uid);
        requestThirdLogin(SHARE_MEDIA.SINA, data);
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
  }

  @Override
  public void onFailed(int what, Response<String> response) {

  }

  /**
   * When RongIM rejects the token, a new one is requested with the stored user id, name and
   * portrait. A status-1 reply retries the connection with that token and the same needFinish, so
   * retries repeat only while the server keeps issuing tokens.
   */
  private void connectWithToken(final String token, final boolean needFinish) {
    RongIM.connect(token, new RongIMClient.ConnectCallback() {
      @Override
      public void onTokenIncorrect() {
        Requester requester = new Requester();
        requester.requesterServer("User/update_rongyun_token", new HttpListener<String>() {
          @Override
          public void onSucceed(int what, Response<String> response) {
            TokenEntity tokenEntity = JsonUtil.parseJson(response.get(), TokenEntity.class);
            if (tokenEntity.getStatus() == 1) {
              connectWithToken(tokenEntity.getToken(), needFinish);
            } else {
              ToastUtils.show(mContext, tokenEntity.getInfo());
            }
          }

          @Override
          public void onFailed(int what, Response<String> response) {

          }
        }, 0, requester.updateToken(GzUtil.getUserId(mContext), GzUtil.getUserName(mContext), GzUtil.getPortrait
            (mContext)));
      }

      @Override
      public void onSuccess(String s) {
        // Caches display info under the id RongIM returns, using the name and portrait saved by
        // GzUtil.setUserInfo, which both login branches call before connecting.
        RongIM.getInstance()
            .refreshUserInfoCache(new UserInfo(s, GzUtil.getUserName(mContext), Uri.parse(GzUtil.getPortrait(mContext))));
        if (needFinish) {
          ToastUtils.show(mContext, "登录成功");
          finish();
        }
      }

      @Override
      public void onError(RongIMClient.ErrorCode errorCode) {
      }
    });
  }

  /**
   * 微博授权结果回调
   */
  private class SelfWbAuthListener implements WbAuthListener {
    @Override
    public void onSuccess(final Oauth2AccessToken token) {
      // Runs on the UI thread because it sets mAccessToken and starts a request. The token is
      // saved only when its session is valid, but GetUid runs either way.
      runOnUiThread(new Runnable() {
        @Override
        public void run() {
          mAccessToken = token;
          if (mAccessToken.isSessionValid()) {
            // 保存 Token
            AccessTokenKeeper.writeAccessToken(LoginActivity.this, mAccessToken);
          }
          GetUid(mAccessToken.getToken());
        }
      });

    }

    @Override
    public void cancel() {
      ToastUtils.show(LoginActivity.this, "取消授权");
    }

    @Override
    public void onFailure(WbConnectErrorMessage errorMessage) {
      ToastUtils.show(LoginActivity.this, "授权失败");
    }
  }

  /**
   * Only onComplete continues the WeChat flow; the other callbacks just toast or log.
   */
  private UMAuthListener umAuthListener = new UMAuthListener() {
    @Override
    public void onStart(SHARE_MEDIA share_media) {
      ToastUtils.show(mContext, "start");
    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
      LogUtils.e("onComplete");
      requestThirdLogin(share_media, map);
    }

    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
      LogUtils.e("onError:" + throwable.toString() + "   action:" + i);
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {
      LogUtils.e("onCancel");
    }
  };

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // SSO 授权结果交给 SsoHandler 处理
    if (mSsoHandler != null) {
      // mSsoHandler stays null until the first Weibo tap, so earlier results go only to super.
      mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
    }
  }
}
