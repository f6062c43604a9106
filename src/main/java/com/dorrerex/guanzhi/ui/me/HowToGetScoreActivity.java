/*
 * Shows the rules for earning the score points called 美值. On creation it asks the server for
 * User/scoreData. When the reply arrives through onSucceed, it fills the single title text with a
 * fixed nine-item rule list whose numbers come from the parsed ScoreDataEntity. The SCORE_DATA tag
 * links the request to its reply, and the text changes only when a reply with a positive status
 * arrives.
 */
package com.dorrerex.guanzhi.ui.me;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.base.ToolbarActivity;
import com.dorrerex.guanzhi.bean.me.ScoreDataEntity;
import com.dorrerex.guanzhi.net.HttpListener;
import com.dorrerex.guanzhi.net.Requester;
import com.dorrerex.guanzhi.util.JsonUtil;
import com.yolanda.nohttp.rest.Response;

public class HowToGetScoreActivity extends ToolbarActivity implements HttpListener<String> {


    @BindView(R.id.titleTv)
    TextView titleTv;

    /**
     * Request tag passed to requesterServer and echoed back as what in onSucceed; it is the only
     * value the switch handles.
     */
    final int SCORE_DATA = 101;

    @Override
    public boolean isCustomToolBar() {
        return true;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_get_score;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound before the request is sent, so titleTv is already set when the reply is
        // handled.
        ButterKnife.bind(this);
        Requester requester = new Requester();
        // No extra parameters are sent (null); the reply comes back to this activity as the
        // HttpListener with what equal to SCORE_DATA.
        requester.requesterServer("User/scoreData", this, SCORE_DATA , null);
    }


    @Override
    public void onSucceed(int what, Response<String> response) {

        switch (what) {
            case SCORE_DATA:
                ScoreDataEntity baseSingleEntity = JsonUtil.parseJson(response.get(), ScoreDataEntity.class);
                // A status of zero or below leaves the text as the layout defines it.
                if (baseSingleEntity.getStatus() > 0) {
                    titleTv.setText("01 线上和线下购买以实际金额每 "+baseSingleEntity.getReturn_score()+"获得 1美值。\n" +
                            "\n" +
                            "02 发布一次时尚圈获得 "+baseSingleEntity.getScore_dynamic()+"美值，内容需公司审核。\n" +
                            "\n" +
                            "03 微博和微信每转发一次平台的商品或文章，获得 "+baseSingleEntity.getScore_share()+" 美值，每日限5次。\n" +
                            "\n" +
                            "04 分享APP下载链接，对方下载并注册后，可获得"+baseSingleEntity.getRegister_score()+"个美值。\n" +
                            "\n" +
                            "05 生日时，购买商品赠送积分加倍。\n" +
                            "\n" +
                            "06 推荐其他用户消费可获得对应金额的美值，每"+baseSingleEntity.getRecommend_score()+"元获得 1美值。\n" +
                            "\n" +
                            "07 获取的美值在消费时可以直接抵扣现金，1美值 抵扣 "+baseSingleEntity.getScore_scale()+"元，美值不可转让和提现。\n" +
                            "\n" +
                            "08 累计美值作为您身份等级的依据。\n" +
                            "\n" +
                            "09 本积分规则最终解释权最终归观止公司所有。");
                }
                break;
        }
    }

    /**
     * A failed request leaves the view unchanged.
     */
    @Override
    public void onFailed(int what, Response<String> response) {

    }
}
