/*
 * Connects DoorSurveyFragment's view fields to the views in its layout and routes clicks on the
 * submit button and address layout to onViewClicked. The constructor fills the fields and
 * listeners. unbind reverses this and may run only once.
 */
package com.dorrerex.guanzhi.ui.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrerex.guanzhi.R;

import miaoyongjun.autil.view.StateButton;

public class DoorSurveyFragment_ViewBinding<T extends DoorSurveyFragment> implements Unbinder {
    /**
     * Kept so unbind can clear the same fragment's fields; null after unbind.
     */
    protected T target;

    /**
     * Clickable views kept so unbind can remove their listeners.
     */
    private View view2131689726;

    private View view2131689730;

    @UiThread
    public DoorSurveyFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if source lacks the id or the view has another type, naming
        // the field in the message.
        target.userNameEd = Utils.findRequiredViewAsType(source, R.id.userNameEd, "field 'userNameEd'", EditText.class);
        target.phoneEd = Utils.findRequiredViewAsType(source, R.id.phoneEd, "field 'phoneEd'", EditText.class);
        target.addressTv = Utils.findRequiredViewAsType(source, R.id.addressTv, "field 'addressTv'", TextView.class);
        target.areaTv = Utils.findRequiredViewAsType(source, R.id.areaTv, "field 'areaTv'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.submitButton, "field 'submitButton' and method 'onViewClicked'");
        target.submitButton = Utils.castView(view, R.id.submitButton, "field 'submitButton'", StateButton.class);
        view2131689726 = view;
        // DebouncingOnClickListener drops further clicks on bound views until a posted reset runs,
        // so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.addressLayout, "field 'addressLayout' and method 'onViewClicked'");
        target.addressLayout = Utils.castView(view, R.id.addressLayout, "field 'addressLayout'", RelativeLayout.class);
        view2131689730 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is set to null at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.userNameEd = null;
        target.phoneEd = null;
        target.addressTv = null;
        target.areaTv = null;
        target.submitButton = null;
        target.addressLayout = null;

        // Removing the listeners stops the views from keeping a reference to the fragment after
        // unbind.
        view2131689726.setOnClickListener(null);
        view2131689726 = null;
        view2131689730.setOnClickListener(null);
        view2131689730 = null;

        this.target = null;
    }
}
