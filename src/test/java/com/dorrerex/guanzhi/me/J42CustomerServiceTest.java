/*
 * Checks the customer-service dialog opened from tool row 5 on 我的. Its first button opens a Rong
 * chat and closes the dialog. Its second button asks for CALL_PHONE. A refused answer shows the
 * settings hint and makes no call. A granted answer shows a confirmation with the hot line, and
 * confirming starts an ACTION_CALL to that number. Permission answers are fed back as the platform
 * delivers them, through the activity's result dispatch.
 */
package com.dorrerex.guanzhi.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dorrerex.guanzhi.R;

import io.rong.imkit.RongConversationActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

public class J42CustomerServiceTest extends MeTest {
    private static final String CALL_PHONE = "android.permission.CALL_PHONE";

    @Test
    public void dialogOpensOnlineChatOrCallsTheHotLine() {
        logIn();
        openMe();

        Dialog dialog = serviceDialog();
        assertEquals("联系客服", shown(dialog.getWindow().getDecorView(), R.id.titleTv));
        assertEquals("客服工作时间：9:00 - 17:30", shown(dialog.getWindow().getDecorView(), R.id.contentTv));
        // `submitTv` carries the 在线客服 label here, and it opens a Rong conversation titled with
        // that text.
        click(dialog, R.id.submitTv, "在线客服");
        Activity chat = build(started(RongConversationActivity.class));
        assertNotNull(text(chat, "在线客服"));
        assertFalse(dialog.isShowing());

        // the other button: the app asks for CALL_PHONE; refused, no call is made and the settings hint shows
        ShadowActivity.PermissionsRequest asked = askToCall();
        // A refusal shows a hint dialog and starts nothing.
        answer(asked, PackageManager.PERMISSION_DENIED);
        assertNotNull(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "所需权限已被拒绝，请到设置中手动授权。"));
        assertNull(shadowOf(main).getNextStartedActivity());

        // asked again and granted: confirm dialing the hot line the shop gave
        asked = askToCall();
        // The permission is granted in the application shadow before the answer arrives, so the
        // platform's permission state agrees with the granted result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CALL_PHONE);
        answer(asked, PackageManager.PERMISSION_GRANTED);
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否要拨打该电话？", confirm.getTitleView().getText().toString());
        // The number comes from the shop's hot line, and the dial intent uses it as a tel: URI.
        assertEquals("400-800-1234", confirm.getContentView().getText().toString());
        confirm.getActionButton(DialogAction.POSITIVE).performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());
    }

    /**
     * Opens the dialog again and taps `cancelTv`, labelled 电话客服. It then checks the recorded
     * request and takes the platform's permission intent off the started queue, so that later
     * queue checks see only the app's own starts.
     */
    private ShadowActivity.PermissionsRequest askToCall() {
        click(serviceDialog(), R.id.cancelTv, "电话客服");
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(CALL_PHONE, asked.requestedPermissions[0]);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(main).getNextStartedActivity().getAction());
        return asked;
    }

    /** The system's permission screen answering, as the platform hands its result back to the activity. */
    private void answer(ShadowActivity.PermissionsRequest asked, int result) {
        Intent data = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{result});
        ReflectionHelpers.callInstanceMethod(Activity.class, main, "dispatchActivityResult",
                ClassParameter.from(String.class, "@android:requestPermissions:"), ClassParameter.from(int.class, asked.requestCode),
                ClassParameter.from(int.class, Activity.RESULT_OK), ClassParameter.from(Intent.class, data),
                ClassParameter.from(String.class, "test"));
        idle();
    }

    /**
     * Tool row 5 shows a dialog rather than starting an activity, so the latest dialog is the one
     * it opened.
     */
    private Dialog serviceDialog() {
        tapRow(me.findViewById(R.id.toolsRecyclerView), 5);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Checks the button's label before clicking, so a swapped layout fails here rather than later,
     * and idles so the click's effects are done.
     */
    private static void click(Dialog dialog, int id, String words) {
        TextView button = dialog.findViewById(id);
        assertEquals(words, button.getText().toString());
        button.performClick();
        idle();
    }
}
