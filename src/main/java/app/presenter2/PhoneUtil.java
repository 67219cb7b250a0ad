/*
 * Places a phone call after two gates. callPhone checks the CALL_PHONE permission and requests it
 * if missing. Otherwise confirmCall asks the user in a dialog and starts an ACTION_CALL intent
 * only if the permission is granted at that moment. formatPhone strips spaces and hyphens from the
 * number used in the tel: URI.
 */
package app.presenter2;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.aw.citycommunity.util.AppDialogs;
import com.zenriren.util.string.StringUtil;

import permission.PermissionChecker;
import permission.PermissionNames;
import action.DialogAction;
import dialog.ConfirmDialog;
import kr.co.namee.permissiongen.PermissionGen;

public class PhoneUtil {

    public static void callPhone(final Context context, final String phone) {
        PermissionChecker checker = new PermissionChecker(context);
        boolean isLacked = checker.lacksPermissions(PermissionNames.CALL_PHONE);
        // When lacksPermissions returns true, a permission request with code 6 is made and the method
        // returns without dialing. context must be an Activity here, or the cast throws
        // ClassCastException.
        if (isLacked) {
            PermissionGen.with((Activity) context).addRequestCode(6).permissions(
                    PermissionNames.CALL_PHONE).request();
            return;
        }
        confirmCall(context, phone);
    }

    private static void confirmCall(final Context context, final String phone) {
        // The dialog text shows phone as given, while the dialed URI uses the stripped form: "12
        // 34-56" is shown as is and dialed as 123456.
        final String callPhone = formatPhone(phone);

        final ConfirmDialog dialog = AppDialogs.createAlertDialog(context);
        dialog.setMessage("确定呼叫" + phone + "？");

        dialog.setActions(new DialogAction() {
            @Override
            public void onClick() {
                dialog.dismiss();
            }
        }, new DialogAction() {
            @Override
            public void onClick() {
                dialog.dismiss();

                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + callPhone));
                // Permission is checked again when the action runs. If it is not granted, the
                // dialog closes and no call is placed, with no message.
                if (android.support.v4.app.ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                    context.startActivity(intent);
                }
            }
        });
        dialog.show();
    }

    public static String formatPhone(String srt) {
        // Null or empty input is returned as is. Otherwise only spaces and hyphens are removed,
        // and other characters such as parentheses or plus signs remain.
        if (!StringUtil.isEmpty(srt)) {
            srt = srt.replace(" ", "");
            srt = srt.replace("-", "");
        }
        return srt;
    }

}
