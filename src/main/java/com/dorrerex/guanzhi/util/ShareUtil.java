/*
 * Shows a bottom-sheet dialog with three share targets and sends one piece of content to whichever
 * target is tapped. share stores the caller's callback, installs the Weibo SDK, registers a
 * WbShareHandler and then wires each tile. The two WeChat tiles go through goToShare and a Umeng
 * ShareAction, and the Weibo tile goes through sendMultiMessage and the handler. Umeng outcomes
 * reach the stored ShareCallBack through umShareListener, while Weibo outcomes only raise toasts
 * through the WbShareCallback methods. share must run before any tile is tapped, because it sets
 * the handler and the dialog that the tiles use.
 */
package com.dorrerex.guanzhi.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.design.widget.BottomSheetDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.dorrerex.guanzhi.R;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.MultiImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.VideoSourceObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.sina.weibo.sdk.utils.Utility;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import miaoyongjun.autil.utils.LogUtils;
import miaoyongjun.autil.utils.ToastUtils;

public class ShareUtil implements WbShareCallback {
    /**
     * Built at the end of each share call, and dismissed by whichever tile is clicked once the
     * request has been handed off.
     */
    private BottomSheetDialog materialDialog;
    /**
     * Set by share and read by sendMultiMessage, so Weibo sharing depends on share having run
     * first.
     */
    private WbShareHandler shareHandler;
    private Activity activity;
    /**
     * Replaced on every share call; the four-argument overload passes null, which turns the Umeng
     * listener's reports into no-ops.
     */
    private ShareCallBack shareCallBack;


    /**
     * delHTMLTag applies these patterns in order: script and style blocks go with their bodies,
     * then any remaining tag, then whitespace.
     */
    private static final String REGEX_SCRIPT = "<script[^>]*?>[\\s\\S]*?<\\/script>";
    private static final String REGEX_STYLE = "<style[^>]*?>[\\s\\S]*?<\\/style>";
    private static final String REGEX_HTML = "<[^>]+>";
    /**
     * The \s* alternative also matches empty runs, so every whitespace character is removed, not
     * only line breaks: "a b" becomes "ab".
     */
    private static final String REGEX_SPACE = "\\s*|\t|\r|\n";

    /**
     * Only the WeChat paths report here; Weibo results go to the WbShareCallback methods instead.
     */
    public interface ShareCallBack {
        void shareSuccess();

        void shareFailure(Exception e);
    }

    public ShareUtil(Activity activity) {
        this.activity = activity;
    }

    public void share(String title, String content, String imageUrl, String url) {
        share(title, content, imageUrl, url, false, null);
    }

    public void share(String title, String content, String imageUrl, String url,ShareCallBack shareCallBack) {
        share(title, content, imageUrl, url, false,shareCallBack);
    }

    /**
     * With customerUrl true, url is sent unchanged; with false, it is appended as the s parameter
     * of the site's fixed index page, so /Home/x ends in ?s=/Home/x.
     */
    public void share(final String title, final String content, final String imageUrl, final String url, final boolean customerUrl,ShareCallBack shareCallBack) {
        this.shareCallBack=shareCallBack;
        View view = LayoutInflater.from(activity).inflate(R.layout.share_dialog, null);
        FrameLayout wxLayout = ButterKnife.findById(view, R.id.wxLayout);
        FrameLayout circleLayout = ButterKnife.findById(view, R.id.circleLayout);
        FrameLayout sinaLayout = ButterKnife.findById(view, R.id.sinaLayout);
        // The SDK is installed and a fresh handler registered on every call, before the Weibo tile
        // can be tapped.
        WbSdk.install(activity,
                new AuthInfo(activity,
                        "YOUR_WEIBO_APP_KEY",
                        "https://sns.whalecloud.com/sina2/callback",
                        "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write"));
        shareHandler = new WbShareHandler(activity);
        shareHandler.registerApp();

        wxLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToShare(title, content, customerUrl ? url : "https://www.fashion-app.example/index.php?s=" + url, imageUrl, SHARE_MEDIA.WEIXIN);
                if (materialDialog != null) {
                    materialDialog.dismiss();
                }
            }
        });
        circleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToShare(title, content, customerUrl ? url : "https://www.fashion-app.example/index.php?s=" + url, imageUrl, SHARE_MEDIA.WEIXIN_CIRCLE);
                if (materialDialog != null) {
                    materialDialog.dismiss();
                }
            }
        });
        sinaLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Weibo receives content that is already stripped of markup, while the WeChat
                // tiles pass raw content and goToShare strips it.
                sendMessage(title, customerUrl ? url : "https://www.fashion-app.example/index.php?s=" + url, delHTMLTag(content), imageUrl);
                if (materialDialog != null) {
                    materialDialog.dismiss();
                }
            }
        });
        // The dialog is assigned after the listeners are attached, but they read materialDialog
        // only on click, so it is set by then.
        materialDialog = new BottomSheetDialog(activity);
        materialDialog.setContentView(view);
        materialDialog.show();
    }

    /**
     * Builds a Umeng web card and sends it to sMedia with umShareListener attached. An empty thumb
     * falls back to the launcher icon, and an empty title or stripped description falls back to
     * fixed app text.
     */
    private void goToShare(String title, String content, String url, String thumbUrlOrPath, SHARE_MEDIA sMedia) {
        if (activity == null && materialDialog != null) {
            materialDialog.dismiss();
        }
        UMImage umImage;
        if (TextUtils.isEmpty(thumbUrlOrPath)) {
            umImage = new UMImage(activity, R.mipmap.ic_launcher);

        } else {
            umImage = new UMImage(activity, thumbUrlOrPath);
        }
        String delHTMLTag = delHTMLTag(content);
        UMWeb umWeb = new UMWeb(url);
        umWeb.setTitle(TextUtils.isEmpty(title) ? "来自叹为观止的分享" : title);
        umWeb.setThumb(umImage);
        umWeb.setDescription(TextUtils.isEmpty(delHTMLTag) ? "啊！叹为观止" : delHTMLTag);
        new ShareAction(activity).withMedia(umWeb).setPlatform(sMedia).setCallback(umShareListener).share();
    }

    /**
     * The outcome goes to the stored callback: onResult as a success, onError as a failure.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            LogUtils.e("分享成功");
            if (shareCallBack != null) {
                shareCallBack.shareSuccess();
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            LogUtils.e("分享失败");
            // t is logged only when present, but it is still wrapped in the Exception handed to
            // the callback.
            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());
            }
            if (shareCallBack != null) {
                shareCallBack.shareFailure(new Exception(t));
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            // A cancel is only logged, so the stored callback hears neither success nor failure.
            LogUtils.e("分享关闭");
        }
    };

    private void sendMessage(String title, String url, String describe, String picUrl) {
        sendMultiMessage(title, url, describe, picUrl);
    }

    private void sendMultiMessage(String title, String url, String describe, String picUrl) {
        // 创建微博分享消息
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        //check the url
        if (TextUtils.isEmpty(url)) {
            // An empty link falls back to a fixed download page.
            url = "https://download.example/index.php?s=/Home/index/down";
        }
        // The webpage card carries the link and the description, and the text object carries the
        // title as body text.
        weiboMessage.mediaObject = getWebpageObj(title, url, describe);
        weiboMessage.textObject = getTextObj(title);

        // 第三方应用发送请求消息到微博，唤起微博分享界面。
        shareHandler.shareMessage(weiboMessage, false);
    }

    /**
     * Only text comes from the caller; the title and actionUrl are fixed values.
     */
    private TextObject getTextObj(String title) {
        TextObject textObject = new TextObject();
        textObject.text = title;
        textObject.title = "123";
        textObject.actionUrl = "http://www.baidu.com";
        return textObject;
    }

    private ImageObject getImageObj() {
        ImageObject imageObject = new ImageObject();
        // Decodes the launcher icon from resources on each call.
        Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.ic_launcher);

        imageObject.setImageObject(bitmap);
        return imageObject;
    }

    private WebpageObject getWebpageObj(String title, String url, String describe) {
        WebpageObject mediaObject = new WebpageObject();
        //用于唯一标识一个Object。
        mediaObject.identify = Utility.generateGUID();
        // Title and description fall back to fixed app text when empty, and the thumbnail is
        // always the launcher icon.
        mediaObject.title = TextUtils.isEmpty(title) ? "叹为观止" : title;
        mediaObject.description = TextUtils.isEmpty(describe) ? "啊！叹为观止" : describe;
        Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.ic_launcher);
        mediaObject.setThumbImage(bitmap);
        // Tapping the card in Weibo opens this link.
        mediaObject.actionUrl = url;
        mediaObject.defaultText = "";
        return mediaObject;
    }

    private MultiImageObject getMultiImageObject() {
        // Wraps an empty Uri list.
        MultiImageObject multiImageObject = new MultiImageObject();
        ArrayList<Uri> pathList = new ArrayList<>();
        multiImageObject.setImageList(pathList);
        return multiImageObject;
    }

    private VideoSourceObject getVideoObject() {
        VideoSourceObject videoSourceObject = new VideoSourceObject();
        return videoSourceObject;
    }


    /**
     * These three callbacks only toast the outcome and never touch shareCallBack.
     */
    @Override
    public void onWbShareSuccess() {
        ToastUtils.show(activity, "分享成功");
    }

    @Override
    public void onWbShareCancel() {
        ToastUtils.show(activity, "取消分享");
    }

    @Override
    public void onWbShareFail() {
        ToastUtils.show(activity, "分享失败");
    }


    /**
     * 去除字符串中的标签
     */
    public static String delHTMLTag(String htmlStr) {

        //定义script的正则表达式，去除js
        Pattern pScript = Pattern.compile(REGEX_SCRIPT, Pattern.CASE_INSENSITIVE);
        // htmlStr must not be null, because Pattern.matcher throws on null input.
        Matcher mScript = pScript.matcher(htmlStr);
        htmlStr = mScript.replaceAll(""); //过滤script标签

        //定义style的正则表达式，去除style样式
        Pattern pStyle = Pattern.compile(REGEX_STYLE, Pattern.CASE_INSENSITIVE);
        Matcher mStyle = pStyle.matcher(htmlStr);
        htmlStr = mStyle.replaceAll(""); //过滤style标签

        //定义HTML标签的正则表达式，去除标签，只提取文字内容
        Pattern pHtml = Pattern.compile(REGEX_HTML, Pattern.CASE_INSENSITIVE);
        Matcher mHtml = pHtml.matcher(htmlStr);
        // This runs after script and style removal, so their bodies are already gone:
        // <p>Hi<script>x</script></p> becomes Hi.
        htmlStr = mHtml.replaceAll(""); //过滤html标签

        //定义空格回车换行符
        Pattern pSpace = Pattern.compile(REGEX_SPACE, Pattern.CASE_INSENSITIVE);
        Matcher mSpace = pSpace.matcher(htmlStr);
        htmlStr = mSpace.replaceAll(""); // 过滤空格回车标签
        // trim is the last step; whitespace was already removed by the previous pattern.
        return htmlStr.trim(); //返回文本字符串
    }
}
