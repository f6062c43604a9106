/*
 * Collects a contact name, phone, chosen address and free-text detail for an on-site measurement
 * request and sends them to the server. On first lazy display it fetches the user's default
 * address to prefill the form. Picking an address in AddressSearchActivity returns a Tip whose
 * coordinates are checked by the server, and saveData posts the form. All three server replies
 * arrive in onSucceed, are told apart by request code, and reach the host through the two listener
 * interfaces. loadView must run before onLazyInitView because it creates the Requester.
 */
package com.dorrerex.guanzhi.ui.product;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.help.Tip;
import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.base.BaseFragment;
import com.dorrerex.guanzhi.bean.BaseEntity;
import com.dorrerex.guanzhi.bean.BaseSingleEntity;
import com.dorrerex.guanzhi.bean.me.AddressEntity;
import com.dorrerex.guanzhi.bean.product.MadeResultEntity;
import com.dorrerex.guanzhi.net.HttpListener;
import com.dorrerex.guanzhi.net.Requester;
import com.dorrerex.guanzhi.ui.me.AddressSearchActivity;
import com.dorrerex.guanzhi.util.GzUtil;
import com.dorrerex.guanzhi.util.JsonUtil;
import com.yolanda.nohttp.rest.Response;

import miaoyongjun.autil.utils.ToastUtils;
import miaoyongjun.autil.view.StateButton;

public class DoorSurveyFragment extends BaseFragment implements HttpListener<String> {

    /**
     * Created in loadView; every request from this fragment goes through it with this fragment as
     * the HttpListener.
     */
    Requester requester;

    /**
     * Request codes passed to requesterServer and handed back as "what" in onSucceed to choose how
     * the reply is parsed.
     */
    private final int PRODUCT_JUDGE_ADDRESS = 101;
    private final int PRODUCT_SAVE_ADDRESS = 102;
    private final int PRODUCT_DEFAULT_ADDRESS = 103;
    @BindView(R.id.userNameEd)
    EditText userNameEd;
    @BindView(R.id.phoneEd)
    EditText phoneEd;
    @BindView(R.id.addressTv)
    TextView addressTv;
    @BindView(R.id.areaTv)
    EditText areaTv;
    @BindView(R.id.submitButton)
    StateButton submitButton;
    @BindView(R.id.addressLayout)
    RelativeLayout addressLayout;
    /**
     * Receives the id from a successful save reply so the host can continue with it.
     */
    interface OnSaveDataSucceedListener {
        void call(String id);
    }

    OnSaveDataSucceedListener onSaveDataSucceedListener;

    public void setOnSaveDataSucceedListener(OnSaveDataSucceedListener onSaveDataSucceedListener) {
        this.onSaveDataSucceedListener = onSaveDataSucceedListener;
    }

    /**
     * Told whether the picked or default address passed the server check (true) or was rejected
     * (false).
     */
    interface onAddressEnableListener {
        void call(boolean success);
    }

    onAddressEnableListener onAddressEnableListener;

    public void setOnAddressEnableListener(DoorSurveyFragment.onAddressEnableListener onAddressEnableListener) {
        this.onAddressEnableListener = onAddressEnableListener;
    }

    @Override
    public int provideContentViewId() {
        return R.layout.fragment_door_survey;
    }

    @Override
    public void loadView(View view) {
        ButterKnife.bind(this, view);
        requester = new Requester();

    }
    Tip tip;
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Default-address request; its reply is handled in onSucceed under
        // PRODUCT_DEFAULT_ADDRESS.
        requester.requesterServer("Product/defaultAddress", this, PRODUCT_DEFAULT_ADDRESS, requester.addUserId(GzUtil.getUserId(mContext)));
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        if (what == PRODUCT_JUDGE_ADDRESS) {
            BaseEntity baseEntity = JsonUtil.parseJson(response.get(), BaseEntity.class);
            // A status of zero or below means the server rejected the coordinates, and its info
            // text is shown.
            if (baseEntity.getStatus() <= 0) {
                ToastUtils.show(mContext, baseEntity.getInfo());
                // onAddressEnableListener is called here with no null check, so the host must set
                // it before an address is picked.
                onAddressEnableListener.call(false);
            } else {
                onAddressEnableListener.call(true);
            }
        } else if (what == PRODUCT_SAVE_ADDRESS) {
            MadeResultEntity baseEntity = JsonUtil.parseJson(response.get(), MadeResultEntity.class);
            if (baseEntity.getStatus() > 0) {
                //call back
                if (onSaveDataSucceedListener!=null){
                    onSaveDataSucceedListener.call(baseEntity.getId());
                }

            } else {
                ToastUtils.show(mContext, baseEntity.getInfo());
            }


        } else if (what == PRODUCT_DEFAULT_ADDRESS) {
            BaseSingleEntity<AddressEntity> baseSingleEntity = JsonUtil.parseJsonToBaseSingleList(response.get(), AddressEntity.class);
            // A failed status still falls through to the data check below, so any returned address
            // is still filled in.
            if (baseSingleEntity.getStatus() <= 0) {
                Toast.makeText(mContext, baseSingleEntity.getInfo(), Toast.LENGTH_LONG).show();
                onAddressEnableListener.call(false);
            }
            if (baseSingleEntity.getData() != null) {
                AddressEntity addressEntity = baseSingleEntity.getData();
                userNameEd.setText(addressEntity.getName());
                phoneEd.setText(addressEntity.getPhone());
                // detailString is what saveData sends as the address, so a prefilled default
                // address counts as chosen without a Tip being picked.
                detailString = addressEntity.getAddress();
                addressTv.setText(detailString);
                tip = new Tip();
                areaTv.setText(addressEntity.getDetail());
            }
        }
    }


    /**
     * All four inputs must be non-empty. detailString is set only by the default-address reply or
     * a picked Tip, so typing cannot fill it. When anything is missing, a toast prompts the user
     * instead of sending a request.
     */
    public void saveData() {
        if (!userNameEd.getText().toString().equals("") &&
                !phoneEd.getText().toString().equals("") &&
                !TextUtils.isEmpty(detailString) &&
                !areaTv.getText().toString().equals("")) {
            requester.requesterServer("Product/saveAddress", this, PRODUCT_SAVE_ADDRESS,
                    requester.saveAddressForDoor(GzUtil.getUserId(mContext), userNameEd.getText().toString(),
                            phoneEd.getText().toString(), detailString, areaTv.getText().toString()));
        } else {
            ToastUtils.show(mContext, "请填写上门测量所需信息");
        }
    }

    @Override
    public void onFailed(int what, Response<String> response) {

    }

    /**
     * Address text sent with the save request; null until the default-address reply or a picked
     * Tip sets it.
     */
    String detailString;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 100 is the request code both clickable views use in onViewClicked.
        if (requestCode == 100) {
            if (data != null) {
                tip = data.getParcelableExtra("tip");
                // A Tip without a point has no coordinates for the server check, so it is refused
                // with a toast and detailString keeps its old value.
                if (tip != null && tip.getPoint() != null) {
                    // The shown and saved address is the district followed by the street address,
                    // e.g. district "A" and address "B" give "AB".
                    detailString = tip.getDistrict() + tip.getAddress();
                    addressTv.setText(detailString);
                    requester.requesterServer("Product/judgeAddress", this, PRODUCT_JUDGE_ADDRESS,
                            requester.judgeAddress(tip.getPoint().getLongitude(), tip.getPoint().getLatitude()));
                } else {
                    ToastUtils.show(mContext, "该地址出现未知错误,请重新选择地址");
                }
            }
        }
    }

    /**
     * Both views open the same address search with request code 100.
     */
    @OnClick({R.id.addressLayout, R.id.submitButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submitButton:
                startActivityForResult(new Intent(mContext, AddressSearchActivity.class), 100);
                break;

            case R.id.addressLayout:
                startActivityForResult(new Intent(mContext, AddressSearchActivity.class), 100);
                break;
        }
    }


}
