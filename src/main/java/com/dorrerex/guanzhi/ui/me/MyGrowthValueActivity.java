/*
 * Shows the user's member level, star row and score from the stored user info, with no network
 * call. Two text links open MemberPrivilegeActivity and HowToGetScoreActivity.
 */
package com.dorrerex.guanzhi.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.base.ToolbarActivity;
import com.dorrerex.guanzhi.bean.UserInfoEntity;
import com.dorrerex.guanzhi.util.GzUtil;
import com.dorrerex.guanzhi.util.StarLevelUtil;

public class MyGrowthValueActivity extends ToolbarActivity {

    @BindView(R.id.huiyuanTv)
    TextView huiyuanTv;
    @BindView(R.id.scoreTv)
    TextView scoreTv;
    @BindView(R.id.levelLayout)
    LinearLayout levelLayout;
    @BindView(R.id.huiyuanMessageTv)
    TextView huiyuanMessageTv;
    @BindView(R.id.scoreMessageTv)
    TextView scoreMessageTv;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_growth_value;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The stored user info is read and then written back through setUserInfo before its level
        // and score are shown.
        UserInfoEntity userInfoEntity = GzUtil.getUserInfo(mContext);
        GzUtil.setUserInfo(mContext, userInfoEntity);
        String[] levels = getResources().getStringArray(R.array.level);
        // The level string is 1-based, so "0" gives -1 and the plain member label, while "3" gives
        // index 2 and shows levels[2] + "会员". A non-numeric level makes Integer.valueOf throw
        // NumberFormatException.
        int level = Integer.valueOf(userInfoEntity.getLevel()) - 1;
        if (level == -1) {
            huiyuanTv.setText("普通会员");
        } else {
            huiyuanTv.setText(levels[level] + "会员");
            // Stars are added only for a level above 0, so levelLayout stays empty for plain
            // members.
            StarLevelUtil starLevelUtil = new StarLevelUtil();
            starLevelUtil.addStarView(mContext, levelLayout, userInfoEntity.getLevel());
        }
        // The score is shown exactly as the stored string.
        scoreTv.setText(userInfoEntity.getScore());
    }

    @OnClick({R.id.huiyuanMessageTv, R.id.scoreMessageTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.huiyuanMessageTv:
                startActivity(new Intent(mContext, MemberPrivilegeActivity.class));
                break;
            case R.id.scoreMessageTv:
                startActivity(new Intent(mContext, HowToGetScoreActivity.class));
                break;
        }
    }
}
