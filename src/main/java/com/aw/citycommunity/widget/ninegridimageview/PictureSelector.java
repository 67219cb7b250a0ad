/*
 * Shows a cancel-only action sheet with two choices, picking images from the gallery or taking a
 * photo, and starts the matching activity for a result. The show methods store the preselected
 * list and the max count in fields and then show the sheet. The later item click reads those
 * fields to build the gallery intent, so they must be set before the user taps. Results return to
 * the host activity under the select or camera request code, and getCameraFile exposes the capture
 * helper's output file.
 */
package com.aw.citycommunity.widget.ninegridimageview;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;

import app.util.HandlerUtil;
import app.util.ResourceUtil;
import com.aw.citycommunity.R;
import com.aw.citycommunity.widget.ImageCaptureHelper;
import permission.PermissionChecker;
import permission.PermissionNames;
import com.aw.citycommunity.dialog.GoodsCountItemListener;
import com.aw.citycommunity.dialog.ActionSheetDialog;

import java.io.File;
import java.util.ArrayList;

import kr.co.namee.permissiongen.PermissionGen;
import me.nereo.multi_image_selector.MultiImageSelectorActivity;

/**
 * 选择图片封装
 */

public class PictureSelector implements GoodsCountItemListener {

    /**
     * Default request codes that let the host's result handling tell a gallery result (23) from a
     * camera result (24); the four-argument and five-argument constructors accept others.
     */
    public static final int SELECT_REQUEST_CODE = 23;
    public static final int CAMERA_REQUEST_CODE = 24;

    private ActionSheetDialog actionSheet;
    /**
     * Order is fixed: onItemClick treats position 0 as the gallery and position 1 as the camera.
     */
    private static final String[] sheetItems = {"从手机选择", "拍照"};
    private Activity activity;
    /**
     * Overwritten by showWithSelectedAndMaxCount. After showWithMaxCount(3), a later
     * showWithSelected(list) passes this field along and keeps the limit of 3, not the constructor
     * value.
     */
    private int maxCount;
    private int selectMode;
    private int cameraRequestCode;
    private int selectRequestCode;

    private ImageCaptureHelper cameraHelper;
    /**
     * May be null, because showWithMaxCount passes null. It is sent as-is as the gallery's default
     * selection.
     */
    private ArrayList<String> selectedList;

    public PictureSelector(Activity activity) {
        // Defaults to 9 images, selection mode 1 and the class request codes.
        this(activity, 9);
    }

    public PictureSelector(Activity activity, int maxCount) {
        this(activity, maxCount, 1, CAMERA_REQUEST_CODE, SELECT_REQUEST_CODE);
    }

    public PictureSelector(Activity activity, int maxCount, int cameraRequestCode, int selectRequestCode) {
        this(activity, maxCount, 1, cameraRequestCode, selectRequestCode);
    }

    /**
     * 构造器
     *
     * @param activity          the selector target
     * @param maxCount          select max picture count
     * @param selectMode        select mode; single or multi
     * @param cameraRequestCode camera request code
     * @param selectRequestCode select request code
     */
    public PictureSelector(Activity activity, int maxCount, int selectMode, int cameraRequestCode, int selectRequestCode) {
        this.activity = activity;
        this.maxCount = maxCount;
        this.selectMode = selectMode;
        this.cameraRequestCode = cameraRequestCode;
        this.selectRequestCode = selectRequestCode;

        // The helper receives the camera request code, so the photo result arrives under the same
        // code the caller checks.
        cameraHelper = new ImageCaptureHelper(activity, this.cameraRequestCode);
        actionSheet = new ActionSheetDialog(activity, sheetItems, null);
        actionSheet.layoutAnimation((LayoutAnimationController) null).cancelText(ResourceUtil.getString(R.string.action_sheet_dialog_cancel)).showTitle(false);
        actionSheet.setCanceledOnTouchOutside(false);
        // Routes sheet clicks to onItemClick below. Touches outside the sheet do not close it, so
        // the user must pick an item or cancel.
        actionSheet.setOnItemClickListener(this);
    }

    /**
     * 显示选择菜单；同时指定已选中的图片列表，以便再次显示选择的列表，而不是初始的空列表
     *
     * @param selectedList 已经选中的图片列表
     */
    public void showWithSelected(ArrayList<String> selectedList) {
        showWithSelectedAndMaxCount(selectedList, maxCount);
    }

    /**
     * 显示选择菜单，并指定最大允许选中的数目
     */
    public void showWithMaxCount(int maxCount) {
        // Passes null, which clears any list stored by an earlier call.
        showWithSelectedAndMaxCount(null, maxCount);
    }

    /**
     * 显示选择菜单；同时指定已选中的图片列表，以便再次显示选择的列表，而不是初始的空列表
     * 同时增加了一个最大数量
     *
     * @param selectedList 已经选中的图片列表
     * @param maxCount     最大允许选中的数目
     */
    public void showWithSelectedAndMaxCount(ArrayList<String> selectedList, int maxCount) {
        this.selectedList = selectedList;
        this.maxCount = maxCount;
        show();
    }

    /**
     * 显示 ActionSheetDialog
     */
    public void show() {
        actionSheet.show();
    }

    /**
     * 获取相机拍照的输出文件
     *
     * @return 拍照输出的文件
     */
    public File getCameraFile() {
        return cameraHelper.getCameraFile();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (position == 0) {
            actionSheet.dismiss();
            //如果缺少权限，申请权限
            PermissionChecker permissionChecker = new PermissionChecker(activity);
            boolean lacksPermission = permissionChecker
                    .lacksPermissions(PermissionNames.SELECT_IMAGE);
            // When permission is missing, only the request (code 3) is made and the gallery is not
            // opened in this call.
            if (lacksPermission) {
                PermissionGen.with(activity)
                        .addRequestCode(3)
                        .permissions(
                                PermissionNames.SELECT_IMAGE)
                        .request();
            } else {
                Intent intent = new Intent(activity, MultiImageSelectorActivity.class);
                // 设置最大图片个数
                intent.putExtra("max_select_count", maxCount);
                // 设置选择模式
                intent.putExtra("select_count_mode", selectMode);
                // 不显示相机
                intent.putExtra("show_camera", false);
                // 设置默认选中的图片
                intent.putStringArrayListExtra("default_list", selectedList);
                // The chosen paths come back to the host activity under selectRequestCode.
                activity.startActivityForResult(intent, selectRequestCode);
            }
        } else if (position == 1) {
            actionSheet.dismiss();
            // 等对话框关闭后再打开相机
            HandlerUtil.postDelayed(actionSheet.getDismissDuration(), new Runnable() {
                @Override
                public void run() {
                    // Runs on the handler once the dismiss delay has passed.
                    cameraHelper.takePhoto();
                }
            });
        }
    }
}
