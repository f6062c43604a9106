/*
 * Lets the user create a new address or edit the one passed in the launching intent, then sends it
 * to the server. When an entity is present, its fields prefill the form and a Tip is rebuilt from
 * its stored latitude and longitude, so a resubmit without picking a place again still has
 * coordinates. Picking a place in AddressSearchActivity (request code 100) replaces the tip and
 * the address text. Submit checks the inputs, then calls add or save depending on whether an
 * entity was passed. Every reply goes to onSucceed, which shows the server message and closes the
 * screen on a positive status.
 */
package com.dorrerex.guanzhi.ui.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.help.Tip;
import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.base.ToolbarActivity;
import com.dorrerex.guanzhi.bean.BaseEntity;
import com.dorrerex.guanzhi.bean.me.AddressEntity;
import com.dorrerex.guanzhi.net.HttpListener;
import com.dorrerex.guanzhi.net.Requester;
import com.dorrerex.guanzhi.util.GzUtil;
import com.dorrerex.guanzhi.util.JsonUtil;
import com.yolanda.nohttp.rest.Response;

import miaoyongjun.autil.utils.ToastUtils;

/**
 * 编辑地址
 */

public class AddressEditActivity extends ToolbarActivity implements HttpListener<String> {

    @BindView(R.id.userNameEd)
    EditText userNameEd;
    @BindView(R.id.phoneEd)
    EditText phoneEd;
    @BindView(R.id.addressTv)
    TextView addressTv;
    @BindView(R.id.areaTv)
    EditText areaTv;

    /**
     * Address being edited. Null means a new one, and that decides both the delete menu item's
     * visibility and add versus save.
     */
    AddressEntity addressEntity;

    /**
     * Address text shown in addressTv and sent on submit. It comes from the entity or from the
     * district plus address of a picked tip, never from typing.
     */
    String detailString;
    /**
     * Picked location. Its point supplies the longitude and latitude sent on submit.
     */
    Tip tip;
    /**
     * Request codes matched in onSucceed. Add and save share ADDRESS_ADD because their replies are
     * handled the same way.
     */
    private final int ADDRESS_ADD = 101;
    private final int ADDRESS_DELETE = 102;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_address_edit;
    }

    /**
     * Pass null to create a new address. onCreate reads the entity back as a parcelable extra
     * under the same "entity" key.
     */
    public static Intent newIntent(Context context, AddressEntity entity) {
        Intent intent = new Intent(context, AddressEditActivity.class);
        intent.putExtra("entity", entity);
        return intent;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Delete only shows for a stored address, so the getId call in onOptionsItemSelected is
        // not reached with a null entity.
        menu.findItem(R.id.delete).setVisible(addressEntity != null);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_address_edit, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isSelected = true;
        switch (item.getItemId()) {
            case R.id.delete:
                Requester requester = new Requester();
                requester.requesterServer("User/delAddress",AddressEditActivity.this,ADDRESS_DELETE,requester.deleteAddress(addressEntity.getId()));
                break;
            default:
                isSelected = super.onOptionsItemSelected(item);
        }

        return isSelected;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        addressEntity = getIntent().getParcelableExtra("entity");
        if (addressEntity != null) {
            userNameEd.setText(addressEntity.getName());
            phoneEd.setText(addressEntity.getPhone());
            detailString = addressEntity.getAddress();
            addressTv.setText(detailString);
            tip = new Tip();
            // Rebuilds a tip from the saved coordinates so verifySubmit passes its point check
            // without a new search. Double.valueOf throws if either stored value is not numeric
            // text.
            tip.setPostion(new LatLonPoint(Double.valueOf(addressEntity.getLatitude()),Double.valueOf(addressEntity.getLongitude())));
            areaTv.setText(addressEntity.getDetail());
        }

        // Runs onPrepareOptionsMenu again now that addressEntity is set, so the delete item
        // matches it.
        invalidateOptionsMenu();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result code is not checked, so any returned intent that carries a tip replaces the
        // current one.
        if (requestCode == 100 && data != null) {
            tip = data.getParcelableExtra("tip");
            if (tip != null) {
                // The two parts are joined with no separator. For example, "X District" and "5 Y
                // Road" give "X District5 Y Road".
                detailString = tip.getDistrict() + tip.getAddress();
                addressTv.setText(detailString);
            }
        }
    }

    void verifySubmit() {
        // All four inputs must be non-empty. detailString is set by a picked tip or by the entity,
        // not by an edit field.
        if (!userNameEd.getText().toString().equals("") && !phoneEd.getText().toString().equals("") && !TextUtils.isEmpty(detailString) && !areaTv.getText().toString().equals("")) {
            // A tip with no point cannot give coordinates, so the user is asked to pick the place
            // again.
            if (tip == null || tip.getPoint() == null) {
                ToastUtils.show(mContext, "请重新选择小区/大厦");
                return;
            }
            Requester requester = new Requester();
            // With no entity, a new address is added for the current user id; otherwise the
            // existing id is saved over. Both calls pass longitude before latitude.
            if (addressEntity == null)
                requester.requesterServer("User/addAddress", AddressEditActivity.this, ADDRESS_ADD,
                        requester.addAddress(GzUtil.getUserId(mContext), userNameEd.getText().toString(), phoneEd.getText().toString(), detailString, areaTv.getText().toString(), String.valueOf(tip.getPoint().getLongitude()), String.valueOf(tip.getPoint().getLatitude())));
            else
                requester.requesterServer("User/saveAddress", AddressEditActivity.this, ADDRESS_ADD,
                        requester.saveAddress(addressEntity.getId(), userNameEd.getText().toString(), phoneEd.getText().toString(), detailString, areaTv.getText().toString(), String.valueOf(tip.getPoint().getLongitude()), String.valueOf(tip.getPoint().getLatitude())));
        } else {
            ToastUtils.show(mContext, "请完善所需信息");
        }
    }

    @OnClick({R.id.submitButton, R.id.addressLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submitButton:
                verifySubmit();
                break;
            case R.id.addressLayout:
                Intent intent = new Intent(mContext, AddressSearchActivity.class);
                // Code 100 is the one onActivityResult accepts.
                startActivityForResult(intent, 100);
                break;
        }
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        if (what == ADDRESS_ADD) {
            // A status above zero counts as success and closes the screen. Otherwise the screen
            // stays open after the message is shown.
            BaseEntity baseEntity = JsonUtil.parseJson(response.get(), BaseEntity.class);
            ToastUtils.show(mContext, baseEntity.getInfo());
            if (baseEntity.getStatus() > 0) {
                finish();
            }
        }else if (what == ADDRESS_DELETE) {
            BaseEntity baseEntity = JsonUtil.parseJson(response.get(), BaseEntity.class);
            ToastUtils.show(mContext, baseEntity.getInfo());
            if (baseEntity.getStatus() > 0) {
                finish();
            }
        }
    }

    @Override
    public void onFailed(int what, Response<String> response) {

    }
}
