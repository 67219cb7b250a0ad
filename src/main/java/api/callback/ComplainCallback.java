package api.callback;

/**
 * 一般动作回调实现类
 */
public class ComplainCallback implements api.listener.ComplainView {

    /**
     * Empty, so starting a request shows nothing.
     */
    @Override
    public void onRequestStart() {
        // 网络请求开始时调用。可在此方法中实现公共操作，例如显示加载dialog等
    }

    @Override
    public void onComplainSubmitted() {
    }
}
