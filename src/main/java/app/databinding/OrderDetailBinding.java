/*
 * Binds an OrderEntity to the order-detail layout. The constructor pulls the views out of the
 * inflated tree. setOrder stores the order and subscribes to its property changes, and
 * executeBindings writes text, visibility and alpha into the views. Each way of changing data
 * (setOrder, a property callback through onFieldChange, or invalidateAll) sets a bit in
 * mDirtyFlags under the object's lock and asks for a rebind. executeBindings later takes and
 * clears those bits and refreshes only the views whose bits are set. The static inflate and bind
 * methods build instances, and bind rejects views whose tag is not this layout's.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import android.databinding.adapters.TextViewBindingAdapter;
import com.aw.citycommunity.R;

/**
 * Holds every view of the order-detail screen and keeps the bound ones in step with one
 * OrderEntity. Views that only have an id are exposed as plain fields so callers can attach
 * listeners or adapters themselves.
 */
public class OrderDetailBinding extends android.databinding.ViewDataBinding {

    /**
     * Null because no included sub-layout of this screen is bound through this class.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps the resource ids of views that carry no binding expression to their slot in the array
     * returned by mapBindings. Slots 22 to 42 follow the bound views at 0 to 21, which is why the
     * constructor asks for 43 slots.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.order_detail_scroll_view, 22);
        viewsWithIds.put(R.id.order_detail_status_rl, 23);
        viewsWithIds.put(R.id.order_detail_has_paid_img, 24);
        viewsWithIds.put(R.id.order_detail_on_post_img, 25);
        viewsWithIds.put(R.id.order_detail_received_img, 26);
        viewsWithIds.put(R.id.order_detail_status_close_rl, 27);
        viewsWithIds.put(R.id.address_rl, 28);
        viewsWithIds.put(R.id.order_detail_consignee, 29);
        viewsWithIds.put(R.id.ensure_address_tv, 30);
        viewsWithIds.put(R.id.order_detail_recycle_view, 31);
        viewsWithIds.put(R.id.order_detail_contact_service_rl, 32);
        viewsWithIds.put(R.id.order_detail_contact_service_img, 33);
        viewsWithIds.put(R.id.order_detail_calling_rl, 34);
        viewsWithIds.put(R.id.order_detail_calling_img, 35);
        viewsWithIds.put(R.id.order_detail_bottom_bar, 36);
        viewsWithIds.put(R.id.order_over_nav_var, 37);
        viewsWithIds.put(R.id.order_delete_tv, 38);
        viewsWithIds.put(R.id.order_buy_again_tv, 39);
        viewsWithIds.put(R.id.order_cancel_order_tv, 40);
        viewsWithIds.put(R.id.order_buy_tv, 41);
        viewsWithIds.put(R.id.order_sure_receive_tv, 42);
    }

    // views
    public final android.widget.LinearLayout addressLayout;
    public final android.widget.TextView ensureAddressText;
    public final android.widget.TextView receiveAddressText;
    /**
     * Private views are written only by executeBindings. The public fields mix bound text views,
     * such as receiveAddressText, with views the binding never touches, such as the buttons and
     * images.
     */
    private final android.widget.TextView statusWaitingText;
    private final android.widget.TextView serviceTimeText;
    private final android.view.View invoiceDividerTop;
    private final android.widget.RelativeLayout invoiceLayoutA;
    private final android.widget.RelativeLayout invoiceLayoutB;
    private final android.widget.TextView invoiceText;
    private final android.widget.RelativeLayout invoiceLayoutC;
    private final android.view.View invoiceDividerBottom;
    private final android.widget.RelativeLayout remarkLayout;
    private final android.widget.TextView remarkText;
    private final android.widget.TextView totalPriceText;
    private final android.widget.TextView preferentialPriceText;
    private final android.widget.TextView statusShippingText;
    private final android.widget.TextView shoppingOrderIdText;
    private final android.widget.TextView createTimeText;
    private final android.widget.TextView expressNameText;
    public final android.widget.TextView buyAgainButton;
    public final android.widget.TextView buyButton;
    public final android.widget.TextView cancelOrderButton;
    public final android.widget.TextView deleteButton;
    public final android.widget.RelativeLayout bottomBarLayout;
    public final android.widget.ImageView callingImage;
    public final android.widget.RelativeLayout callingLayout;
    public final android.widget.TextView consigneeText;
    public final android.widget.TextView receiverTelephoneText;
    public final android.widget.TextView receiverNameText;
    public final android.widget.ImageView contactServiceImage;
    public final android.widget.RelativeLayout contactServiceLayout;
    public final android.widget.ImageView paidImage;
    public final android.widget.ImageView onPostImage;
    public final android.widget.TextView realPriceText;
    public final android.widget.ImageView receivedImage;
    public final com.zenriren.view.MaxRecyclerView recycleView;
    public final android.widget.RelativeLayout rootLayout;
    public final android.widget.ScrollView scrollView;
    public final android.widget.LinearLayout closeStatusLayout;
    public final android.widget.LinearLayout statusLayout;
    public final android.widget.LinearLayout navVarLayout;
    public final android.widget.TextView sureReceiveText;
    public final android.widget.TextView statusDoneText;
    // variables
    private com.aw.citycommunity.entity.OrderEntity order;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with the single
     * invalidate-all bit 0x4000. That bit is part of every mask in executeBindings, so the first
     * pass still fills every bound view.
     */
    private long mDirtyFlags = -1L;

    public OrderDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // mapBindings walks the root once, filling slots from the layout's binding tags for bound
        // views and from viewsWithIds for id-only views. Each cast below must match the view type
        // declared in the layout at that slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 43, includes, viewsWithIds);
        this.addressLayout = (android.widget.LinearLayout) bindings[28];
        this.ensureAddressText = (android.widget.TextView) bindings[30];
        this.receiveAddressText = (android.widget.TextView) bindings[6];
        // Clearing the binding tag that mapBindings used to locate this view leaves the view's tag
        // free for other code. The same is done for every bound view below.
        this.receiveAddressText.setTag(null);
        this.statusWaitingText = (android.widget.TextView) bindings[1];
        this.statusWaitingText.setTag(null);
        this.serviceTimeText = (android.widget.TextView) bindings[10];
        this.serviceTimeText.setTag(null);
        this.invoiceDividerTop = (android.view.View) bindings[11];
        this.invoiceDividerTop.setTag(null);
        this.invoiceLayoutA = (android.widget.RelativeLayout) bindings[12];
        this.invoiceLayoutA.setTag(null);
        this.invoiceLayoutB = (android.widget.RelativeLayout) bindings[13];
        this.invoiceLayoutB.setTag(null);
        this.invoiceText = (android.widget.TextView) bindings[14];
        this.invoiceText.setTag(null);
        this.invoiceLayoutC = (android.widget.RelativeLayout) bindings[15];
        this.invoiceLayoutC.setTag(null);
        this.invoiceDividerBottom = (android.view.View) bindings[16];
        this.invoiceDividerBottom.setTag(null);
        this.remarkLayout = (android.widget.RelativeLayout) bindings[17];
        this.remarkLayout.setTag(null);
        this.remarkText = (android.widget.TextView) bindings[18];
        this.remarkText.setTag(null);
        this.totalPriceText = (android.widget.TextView) bindings[19];
        this.totalPriceText.setTag(null);
        this.preferentialPriceText = (android.widget.TextView) bindings[20];
        this.preferentialPriceText.setTag(null);
        this.statusShippingText = (android.widget.TextView) bindings[3];
        this.statusShippingText.setTag(null);
        this.shoppingOrderIdText = (android.widget.TextView) bindings[7];
        this.shoppingOrderIdText.setTag(null);
        this.createTimeText = (android.widget.TextView) bindings[8];
        this.createTimeText.setTag(null);
        this.expressNameText = (android.widget.TextView) bindings[9];
        this.expressNameText.setTag(null);
        this.buyAgainButton = (android.widget.TextView) bindings[39];
        this.buyButton = (android.widget.TextView) bindings[41];
        this.cancelOrderButton = (android.widget.TextView) bindings[40];
        this.deleteButton = (android.widget.TextView) bindings[38];
        this.bottomBarLayout = (android.widget.RelativeLayout) bindings[36];
        this.callingImage = (android.widget.ImageView) bindings[35];
        this.callingLayout = (android.widget.RelativeLayout) bindings[34];
        this.consigneeText = (android.widget.TextView) bindings[29];
        this.receiverTelephoneText = (android.widget.TextView) bindings[5];
        this.receiverTelephoneText.setTag(null);
        this.receiverNameText = (android.widget.TextView) bindings[4];
        this.receiverNameText.setTag(null);
        this.contactServiceImage = (android.widget.ImageView) bindings[33];
        this.contactServiceLayout = (android.widget.RelativeLayout) bindings[32];
        this.paidImage = (android.widget.ImageView) bindings[24];
        this.onPostImage = (android.widget.ImageView) bindings[25];
        this.realPriceText = (android.widget.TextView) bindings[21];
        this.realPriceText.setTag(null);
        this.receivedImage = (android.widget.ImageView) bindings[26];
        this.recycleView = (com.zenriren.view.MaxRecyclerView) bindings[31];
        // Slot 0 is the layout root; its tag is cleared here, after bind has already checked it.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[22];
        this.closeStatusLayout = (android.widget.LinearLayout) bindings[27];
        this.statusLayout = (android.widget.LinearLayout) bindings[23];
        this.navVarLayout = (android.widget.LinearLayout) bindings[37];
        this.sureReceiveText = (android.widget.TextView) bindings[42];
        this.statusDoneText = (android.widget.TextView) bindings[2];
        this.statusDoneText.setTag(null);
        // Stores this binding on the root view so the data-binding library can return it for that
        // view later.
        setRootTag(root);
        // Schedules the first full bind, so the views show the empty-order state until setOrder is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs, which drops any older bits. This is harmless because
                // 0x4000 alone matches every mask in executeBindings and so refreshes all bound
                // views.
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // variable id of order
            case 47 :
                setOrder((com.aw.citycommunity.entity.OrderEntity) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration(0, ...) makes the given order the object watched at local slot 0. Its
     * property callbacks then arrive in onFieldChange with localFieldId 0. Setting bit 0x1, which
     * is in every group mask, makes the next pass recompute and rewrite all bound views for the
     * new order, including a null one.
     */
    public void setOrder(com.aw.citycommunity.entity.OrderEntity Order) {
        updateRegistration(0, Order);
        this.order = Order;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding that its order variable changed; the rebind request
        // follows separately.
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    public com.aw.citycommunity.entity.OrderEntity getOrder() {
        return order;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOrder((com.aw.citycommunity.entity.OrderEntity) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole object changed and marks bit 0x1, which refreshes every view. Each
     * known property id marks only its own bit, for example a remark change marks 0x400. Returning
     * true lets the base class schedule a rebind; an unlisted property returns false and causes no
     * work.
     */
    private boolean onChangeOrder(com.aw.citycommunity.entity.OrderEntity Order, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // order.status
        else if (fieldId == 211) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // order.receiverName
        else if (fieldId == 157) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // order.receiverTelephone
        else if (fieldId == 158) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // order.receiveAddress
        else if (fieldId == 155) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // order.shoppingOrderId
        else if (fieldId == 192) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // order.createTime
        else if (fieldId == 40) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // order.expressName
        else if (fieldId == 54) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // order.serviceTime
        else if (fieldId == 188) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // order.invoice
        else if (fieldId == 92) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // order.remark
        else if (fieldId == 167) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // order.totalPrice
        else if (fieldId == 225) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        // order.preferentialPrice
        else if (fieldId == 145) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        // order.realPrice
        else if (fieldId == 153) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a change that arrives while this pass
        // runs sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String orderTotalPriceOrderJavaLangStringYangOrderTotalPrice = null;
        // Reads the field once so the whole pass uses a single order, even if setOrder runs on
        // another thread meanwhile.
        com.aw.citycommunity.entity.OrderEntity order = this.order;
        java.lang.String orderRemark = null;
        java.lang.String orderServiceTime = null;
        int invoiceVisibility = 0;
        int remarkVisibility = 0;
        float paidAlpha = 0.0f;
        float shippingAlpha = 0.0f;
        float doneAlpha = 0.0f;
        java.lang.String receiveAddressColon = null;
        java.lang.String orderPreferentialPriceJavaLangStringHorziontalLineOrderPreferentialPrice = null;
        java.lang.String orderExpressName = null;
        java.lang.String receiverNameColon = null;
        java.lang.String realPriceJavaLangStringYangOrderRealPrice = null;
        java.lang.String shoppingOrderIdColon = null;
        java.lang.String receiverTelephoneColon = null;
        java.lang.String createTimeColon = null;
        java.lang.String orderInvoice = null;

        // 0x7fff covers flags 0 to 14; with none of them set, the whole compute phase is skipped.
        if ((dirtyFlags & 0x7fffL) != 0) {


            // 0x4101 is serviceTime (0x100) plus order plus invalidate-all; the value is passed to
            // the view unchanged.
            if (((dirtyFlags & 0x4101L) != 0)) {
                    if (order != null) {
                        // read order.serviceTime
                        orderServiceTime = order.getServiceTime();
                    }
            }
            if (((dirtyFlags & 0x4003L) != 0)) {
                    // A null order leaves the status at 0, which is below all three thresholds.
                    int orderStatus = 0;
                    if (order != null) {
                        // read order.status
                        orderStatus = order.getStatus();
                    }
                    // The thresholds 2, 3 and 4 feed statusWaitingText, statusShippingText and
                    // statusDoneText, in that order.
                    boolean statusAtLeast2 = orderStatus >= 2;
                    boolean statusAtLeast4 = orderStatus >= 4;
                    boolean statusAtLeast3 = orderStatus >= 3;
                    if ((dirtyFlags & 0x4003L) != 0) {
                        if (statusAtLeast2) {
                            dirtyFlags |= 0x40000L;
                        } else {
                            dirtyFlags |= 0x20000L;
                        }
                    }
                    if ((dirtyFlags & 0x4003L) != 0) {
                        if (statusAtLeast4) {
                            dirtyFlags |= 0x1000000L;
                        } else {
                            dirtyFlags |= 0x800000L;
                        }
                    }
                    if ((dirtyFlags & 0x4003L) != 0) {
                        if (statusAtLeast3) {
                            dirtyFlags |= 0x400000L;
                        } else {
                            dirtyFlags |= 0x200000L;
                        }
                    }
                    // reached status steps are shown opaque, the rest half transparent
                    paidAlpha = statusAtLeast2 ? 1.0f : 0.5f;
                    // Worked example: status 3 gives alphas 1.0, 1.0 and 0.5; status 1 or a null
                    // order gives 0.5 for all three; status 4 or more gives 1.0 for all three.
                    shippingAlpha = statusAtLeast3 ? 1.0f : 0.5f;
                    doneAlpha = statusAtLeast4 ? 1.0f : 0.5f;
            }
            if (((dirtyFlags & 0x4401L) != 0)) {
                    if (order != null) {
                        // read order.remark
                        orderRemark = order.getRemark();
                    }
                    // TextUtils.isEmpty is true for both null and "", so a missing order or an
                    // empty remark hides the remark row.
                    boolean remarkEmpty = TextUtils.isEmpty(orderRemark);
                    if ((dirtyFlags & 0x4401L) != 0) {
                        if (remarkEmpty) {
                            dirtyFlags |= 0x10000L;
                        } else {
                            dirtyFlags |= 0x8000L;
                        }
                    }
                    remarkVisibility = remarkEmpty ? View.GONE : View.VISIBLE;
            }
            if (((dirtyFlags & 0x4201L) != 0)) {
                    if (order != null) {
                        // read order.invoice
                        orderInvoice = order.getInvoice();
                    }
                    // One emptiness check drives six views: the two dividers, the three rows and
                    // the invoice text.
                    boolean invoiceEmpty = TextUtils.isEmpty(orderInvoice);
                    if ((dirtyFlags & 0x4201L) != 0) {
                        if (invoiceEmpty) {
                            dirtyFlags |= 0x100000L;
                        } else {
                            dirtyFlags |= 0x80000L;
                        }
                    }
                    invoiceVisibility = invoiceEmpty ? View.GONE : View.VISIBLE;
            }
            if (((dirtyFlags & 0x4801L) != 0)) {

                    // Concatenating a double uses Java's default formatting, so a price of 25
                    // shows as the yang string followed by "25.0". A null order shows the same
                    // prefix followed by "0.0".
                    double orderTotalPrice = 0.0;
                    if (order != null) {
                        // read order.totalPrice
                        orderTotalPrice = order.getTotalPrice();
                    }
                    // read (@string/yang) + (order.totalPrice)
                    orderTotalPriceOrderJavaLangStringYangOrderTotalPrice = totalPriceText.getResources().getString(R.string.yang) + orderTotalPrice;
            }
            if (((dirtyFlags & 0x5001L) != 0)) {

                    // The text is the horizontal_line string, then the yang string, then the
                    // number. For example, 5 becomes those two strings followed by "5.0".
                    double orderPreferentialPrice = 0.0;
                    if (order != null) {
                        // read order.preferentialPrice
                        orderPreferentialPrice = order.getPreferentialPrice();
                    }
                    // read (@string/horizontal_line) + (@string/yang) + (order.preferentialPrice)
                    orderPreferentialPriceJavaLangStringHorziontalLineOrderPreferentialPrice = preferentialPriceText.getResources().getString(R.string.horizontal_line) + preferentialPriceText.getResources().getString(R.string.yang) + orderPreferentialPrice;
            }
            // createTime and the other plain strings below are passed to the views as returned;
            // with a null order they stay null.
            if (((dirtyFlags & 0x4041L) != 0)) {
                    if (order != null) {
                        // read order.createTime
                        createTimeColon = order.getCreateTime();
                    }
            }
            if (((dirtyFlags & 0x4009L) != 0)) {
                    if (order != null) {
                        // read order.receiverTelephone
                        receiverTelephoneColon = order.getReceiverTelephone();
                    }
            }
            if (((dirtyFlags & 0x4081L) != 0)) {
                    if (order != null) {
                        // read order.expressName
                        orderExpressName = order.getExpressName();
                    }
            }
            if (((dirtyFlags & 0x4011L) != 0)) {
                    if (order != null) {
                        // read order.receiveAddress
                        receiveAddressColon = order.getReceiveAddress();
                    }
            }
            // 0x6001 is realPrice (0x2000) plus order plus invalidate-all; formatting follows the
            // total price example.
            if (((dirtyFlags & 0x6001L) != 0)) {

                    double orderRealPrice = 0.0;
                    if (order != null) {
                        // read order.realPrice
                        orderRealPrice = order.getRealPrice();
                    }
                    // read (@string/yang) + (order.realPrice)
                    realPriceJavaLangStringYangOrderRealPrice = realPriceText.getResources().getString(R.string.yang) + orderRealPrice;
            }
            if (((dirtyFlags & 0x4005L) != 0)) {
                    if (order != null) {
                        // read order.receiverName
                        receiverNameColon = order.getReceiverName();
                    }
            }
            if (((dirtyFlags & 0x4021L) != 0)) {
                    if (order != null) {
                        // read order.shoppingOrderId
                        shoppingOrderIdColon = order.getShoppingOrderId();
                    }
            }
        }
        // The write phase reuses the compute phase's masks, so each view is written only with a
        // value computed in this same pass.
        if ((dirtyFlags & 0x4011L) != 0) {

            TextViewBindingAdapter.setText(this.receiveAddressText, receiveAddressColon);
        }
        if ((dirtyFlags & 0x4003L) != 0) {

            // View.setAlpha exists only from API level 11; on older builds the three status texts
            // keep their layout alpha.
            if(getBuildSdkInt() >= 11) {
                this.statusWaitingText.setAlpha(paidAlpha);

                this.statusShippingText.setAlpha(shippingAlpha);

                this.statusDoneText.setAlpha(doneAlpha);

            }
        }
        if ((dirtyFlags & 0x4101L) != 0) {

            TextViewBindingAdapter.setText(this.serviceTimeText, orderServiceTime);
        }
        // Visibility and text are written together, so a hidden invoice block still has its text
        // cleared or updated.
        if ((dirtyFlags & 0x4201L) != 0) {

            this.invoiceDividerTop.setVisibility(invoiceVisibility);
            this.invoiceLayoutA.setVisibility(invoiceVisibility);
            this.invoiceLayoutB.setVisibility(invoiceVisibility);
            TextViewBindingAdapter.setText(this.invoiceText, orderInvoice);
            this.invoiceLayoutC.setVisibility(invoiceVisibility);
            this.invoiceDividerBottom.setVisibility(invoiceVisibility);
        }
        // The remark text is set even when its row is hidden, keeping the view consistent with the
        // order.
        if ((dirtyFlags & 0x4401L) != 0) {

            this.remarkLayout.setVisibility(remarkVisibility);
            TextViewBindingAdapter.setText(this.remarkText, orderRemark);
        }
        if ((dirtyFlags & 0x4801L) != 0) {

            TextViewBindingAdapter.setText(this.totalPriceText, orderTotalPriceOrderJavaLangStringYangOrderTotalPrice);
        }
        if ((dirtyFlags & 0x5001L) != 0) {

            TextViewBindingAdapter.setText(this.preferentialPriceText, orderPreferentialPriceJavaLangStringHorziontalLineOrderPreferentialPrice);
        }
        if ((dirtyFlags & 0x4021L) != 0) {

            TextViewBindingAdapter.setText(this.shoppingOrderIdText, shoppingOrderIdColon);
        }
        if ((dirtyFlags & 0x4041L) != 0) {

            TextViewBindingAdapter.setText(this.createTimeText, createTimeColon);
        }
        if ((dirtyFlags & 0x4081L) != 0) {

            TextViewBindingAdapter.setText(this.expressNameText, orderExpressName);
        }
        if ((dirtyFlags & 0x4009L) != 0) {

            TextViewBindingAdapter.setText(this.receiverTelephoneText, receiverTelephoneColon);
        }
        if ((dirtyFlags & 0x4005L) != 0) {

            TextViewBindingAdapter.setText(this.receiverNameText, receiverNameColon);
        }
        if ((dirtyFlags & 0x6001L) != 0) {

            TextViewBindingAdapter.setText(this.realPriceText, realPriceJavaLangStringYangOrderRealPrice);
        }
    }
    /**
     * Uses the library's default component for binding adapters.
     */
    public static OrderDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static OrderDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate inflates activity_order_detail under the given parent and
        // returns the binding created for it.
        return (OrderDetailBinding)android.databinding.DataBindingUtil.inflate(inflater, com.aw.citycommunity.R.layout.activity_order_detail, root, attachToRoot, bindingComponent);
    }
    public static OrderDetailBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static OrderDetailBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then binds the resulting root directly.
        return bind(inflater.inflate(com.aw.citycommunity.R.layout.activity_order_detail, null, false), bindingComponent);
    }
    public static OrderDetailBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static OrderDetailBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root of activity_order_detail carries this tag; binding any other view fails here
        // with the tag in the message.
        if (!"layout/activity_order_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderDetailBinding(bindingComponent, view);
    }
/* flag mapping
    flag 0 (0x1L): order
    flag 1 (0x2L): order.status
    flag 2 (0x4L): order.receiverName
    flag 3 (0x8L): order.receiverTelephone
    flag 4 (0x10L): order.receiveAddress
    flag 5 (0x20L): order.shoppingOrderId
    flag 6 (0x40L): order.createTime
    flag 7 (0x80L): order.expressName
    flag 8 (0x100L): order.serviceTime
    flag 9 (0x200L): order.invoice
    flag 10 (0x400L): order.remark
    flag 11 (0x800L): order.totalPrice
    flag 12 (0x1000L): order.preferentialPrice
    flag 13 (0x2000L): order.realPrice
    flag 14 (0x4000L): invalidate all
flag mapping end*/
}
