/*
 * Asks the user to confirm, then deletes everything inside the app cache directory on a worker
 * thread and reports back through a Handler. refresh shows a non-cancelable confirm dialog, and
 * its second action calls clearCacheInBackground. That method measures the directory, deletes its
 * entries with the recursive deleteFile, and posts one of three message codes. handleMessage runs
 * on the Looper of the thread that built the presenter, hides the view state, and shows either a
 * result dialog or a toast. The StateView passed to the constructor supplies the Context for both
 * dialogs and the cache path.
 */
package app.presenter2;

import android.os.Handler;
import android.os.Message;

import com.aw.citycommunity.R;
import com.aw.citycommunity.util.AppDialogs;
import action.DialogAction;
import dialog.ConfirmDialog;
import app.presenter.RefreshApi;
import app.util.ResourceUtil;
import app.util.ToastUtil;
import io.CacheUtil;
import ui.state.StateView;

import java.io.File;

/**
 * 清除缓存实现类
 */
public class CachePresenterImpl implements RefreshApi {

    private static final int MSG_SHOW_SIZE = 1;
    private static final int MSG_CLEAR_ERROR = 2;
    private static final int MSG_NOTHING_TO_CLEAR = 3;
    /**
     * The no-argument Handler binds to the Looper of the constructing thread, so the presenter
     * must be created on a thread with a Looper, normally the main thread, for these dialog and
     * toast calls to run there.
     */
    Handler handler = new Handler() {//在主线程处理清除缓存的结果
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // hideAll runs for every message code, undoing the showContent call made before the
            // worker thread started.
            view.hideAll();//隐藏设置的布局
            if (msg.what == MSG_SHOW_SIZE) {
                // 弹窗提示用户清除了多少缓存
                ConfirmDialog dialog = new ConfirmDialog(view.getContext());
                // msg.obj is the size string formatted before deletion, appended to the message
                // text.
                dialog.setMessage("一共清除了" + msg.obj).setStyle(1).setButtons(new String[]{"确定"});
                dialog.setButtonColors(ResourceUtil.getColor2(R.color.dialog_gray_button), ResourceUtil.getColor2(R.color.dialog_alert_button));
                dialog.setActions(new DialogAction() {
                    @Override
                    public void onClick() {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            } else if (msg.what == MSG_CLEAR_ERROR) {
                ToastUtil.showToast("请清除缓存发生异常");
            } else if (msg.what == MSG_NOTHING_TO_CLEAR) {
                ToastUtil.showToast("没有缓存可以清除");
            }
        }
    };

    StateView view;

    public CachePresenterImpl(StateView view) {
        this.view = view;
    }

    @Override
    public void refresh() {
        // 模态对话框，表示你此时不能做其他操作
        final ConfirmDialog dialog = AppDialogs.createAlertDialog(view.getContext());
        dialog.setMessage("确定清除所有缓存吗？");
        // With both flags off, the dialog closes only through one of its two actions.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        dialog.setActions(new DialogAction() {
            @Override
            public void onClick() {
                dialog.dismiss();
            }
        }, new DialogAction() {
            @Override
            public void onClick() {
                dialog.dismiss();
                // The dialog is dismissed before the work starts; the first action only dismisses,
                // so nothing is deleted through it.
                clearCacheInBackground();
            }
        });
        dialog.show();
    }

    private void clearCacheInBackground() {
        view.showContent();
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    File dir = CacheUtil.getCacheDir(view.getContext());//获取了缓存的路径
                    double total = CacheUtil.getDirSize(dir);//计算了路径下文件的大小
                    if (total <= 0) {//文件大小小于等于0 清除缓存的handler发送信息 不需要清除
                        handler.sendEmptyMessage(MSG_NOTHING_TO_CLEAR);
                    } else {
                        // The size is formatted before deleting, because after deletion the
                        // directory would no longer measure what was freed.
                        String size = CacheUtil.formatSize(total);//不为0 将文件大小格式化
                        File[] files = dir.listFiles();//获取文件目录下的所有文件File对象组
                        if (files != null) {
                            // Entries under dir are deleted recursively, and each delete result
                            // is ignored. File.delete does not remove a directory that still has
                            // contents, so children go first.
                            for (File file : files) {//遍历目录将所有文件全部删除
                                deleteFile(file);
                            }
                        }
                        // The message is built only after the loop, so the result dialog appears
                        // once every deletion has been attempted.
                        Message what = new Message();//初始化发送内容
                        what.what = MSG_SHOW_SIZE;
                        what.obj = size;//需要告诉用户的清除文件的大小信息
                        handler.sendMessage(what);//发送告知用户文件被清除了多少
                    }
                } catch (Exception e) {
                    // Any exception from measuring, listing or deleting ends the run here. Entries
                    // deleted before it stay deleted, and no size dialog is shown.
                    handler.sendEmptyMessage(MSG_CLEAR_ERROR);
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Depth-first delete: listFiles returns null for a plain file, so recursion stops there and
     * the file is deleted directly, while a directory is emptied first. For an entry sub holding
     * b.txt, b.txt is deleted before sub.
     */
    private static void deleteFile(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        file.delete();
    }
}
