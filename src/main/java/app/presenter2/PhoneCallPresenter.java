/*
 * Places a phone call after a confirmation dialog. saveValue removes spaces and hyphens from the
 * number, asks the user to confirm, and only the confirm action calls dialPhone. dialPhone either
 * requests the CALL_PHONE permission or starts an ACTION_CALL intent.
 */
package app.presenter2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;

import action.DialogAction;
import com.aw.citycommunity.util.AppDialogs;
import com.zenriren.util.string.StringUtil;
import dialog.ConfirmDialog;
import permission.PermissionChecker;
import permission.PermissionNames;
import app.presenter.ValueApi;

import kr.co.namee.permissiongen.PermissionGen;

/**
 * description ：打电话的具体逻辑
 */
public class PhoneCallPresenter implements ValueApi {

    /**
     * Used to build the dialog and start the call; dialPhone casts it to Activity when it has to
     * request the permission.
     */
    private Context context;

    public PhoneCallPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void saveValue(final String value, String name) {
        final String phone = formatPhone(value);
        final String displayName = name;
        final ConfirmDialog dialog = AppDialogs.createAlertDialog(context);
        dialog.setMessage("确定呼叫" + displayName + "？");
        // Neither an outside touch nor cancel closes the dialog, so it closes only through one of
        // its two actions.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setActions(new DialogAction[]{new DialogAction() {
            @Override
            public void execute() {
                dialog.dismiss();
            }
        }, new DialogAction() {
            @Override
            public void execute() {
                dialog.dismiss();
                // Dismissed first, then dialled with the already formatted number.
                dialPhone(phone, displayName);
            }
        }});
        dialog.show();
    }

    public void dialPhone(String phone, String name) {
        if (StringUtil.isBlank(name)) {
        }
        if (new PermissionChecker(context).lacksPermissions(PermissionNames.CALL_PHONE)) {
            // The context is cast to Activity here, so it must be one. When the permission is
            // missing, no call is placed, and dialPhone has to run again after the permission is
            // granted.
            PermissionGen.with((Activity) context)
                    .addRequestCode(6)  //自定义识别码，可用于回调中判断权限申请
                    .permissions(PermissionNames.CALL_PHONE)
                    .request();
        } else {
            Intent intent = new Intent(Intent.ACTION_CALL,
                    Uri.parse("tel:" + phone));
            // The permission is checked again with ActivityCompat just before startActivity; if it
            // is not granted, nothing happens.
            int permission = ActivityCompat.checkSelfPermission(
                    context,
                    "android.permission.CALL_PHONE");
            if (permission == PackageManager.PERMISSION_GRANTED) {
                context.startActivity(intent);
            }
        }
    }

    public static String formatPhone(String phone) {
        // Example: "010-1234 5678" becomes "01012345678". A value that StringUtil.isBlank treats
        // as blank is returned unchanged.
        if (!StringUtil.isBlank(phone)) {
            phone = phone.replace(" ", "");
            phone = phone.replace("-", "");
        }
        return phone;
    }

}
