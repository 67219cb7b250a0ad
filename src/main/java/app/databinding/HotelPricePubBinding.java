/*
 * Shows one MyOrderEntity on the hotel review layout: an image, the hotel name and a formatted
 * start date. The four rating bars with their labels, a text field and a grid are public fields
 * the screen uses directly, and they get no data here. The order is registered as an observable at
 * local slot 0, so changes inside it arrive through onFieldChange as well as through setOrder.
 * Three dirty bits drive executeBindings: 0x1 for a new order, 0x2 for field id 84, and 0x4 for a
 * full refresh. The image reacts to all three bits, while the name and date react only to 0x1 and
 * 0x4.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.aw.citycommunity.R;

public class HotelPricePubBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    /**
     * Bits: 0x1 means the order was replaced or wholly changed, 0x2 means field 84 changed, and
     * 0x4 means a full refresh.
     */
    private long mDirtyFlags = -1L;
    public final android.widget.ScrollView scrollView;
    /**
     * Views without a data expression are public, so the screen can read ratings and text and set
     * adapters itself.
     */
    public final com.iarcuschin.simpleratingbar.SimpleRatingBar clearRatingBar;
    public final android.widget.TextView clearTv;
    public final com.iarcuschin.simpleratingbar.SimpleRatingBar deviceRatingBar;
    public final android.widget.TextView deviceTv;
    public final com.iarcuschin.simpleratingbar.SimpleRatingBar locationRatingBar;
    public final android.widget.TextView locationTv;
    public final com.iarcuschin.simpleratingbar.SimpleRatingBar serviceRatingBar;
    public final android.widget.TextView serviceTv;
    private final android.widget.ImageView imageView;
    private final android.widget.TextView hotelNameTv;
    private final android.widget.TextView dateTv;
    public final android.widget.EditText contentEt;
    public final com.zenriren.view.MaxGridView gridView;
    /**
     * Current order. It is also the observable at local slot 0.
     */
    private com.aw.citycommunity.entity.MyOrderEntity order;
    static {
        // Slots 4 to 13 are found by id; slots 0 to 3 are the tagged, data-bound views.
        sViewsWithIds.put(R.id.hotel_price_service_rating_bar, 4);
        sViewsWithIds.put(R.id.hotel_price_service_tv, 5);
        sViewsWithIds.put(R.id.hotel_price_device_rating_bar, 6);
        sViewsWithIds.put(R.id.hotel_price_device_tv, 7);
        sViewsWithIds.put(R.id.hotel_price_clear_rating_bar, 8);
        sViewsWithIds.put(R.id.hotel_price_clear_tv, 9);
        sViewsWithIds.put(R.id.hotel_price_location_rating_bar, 10);
        sViewsWithIds.put(R.id.hotel_price_location_tv, 11);
        sViewsWithIds.put(R.id.price_pub_et, 12);
        sViewsWithIds.put(R.id.price_pub_grid_view, 13);
    }

    public HotelPricePubBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The third argument, 1, reserves one observable slot, which setOrder fills through
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1);
        // 14 slots: 0 is the root ScrollView, 1 to 3 are the image, name and date, and 4 to 13 are
        // the views mapped by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.clearRatingBar = (com.iarcuschin.simpleratingbar.SimpleRatingBar) bindings[8];
        this.clearTv = (android.widget.TextView) bindings[9];
        this.deviceRatingBar = (com.iarcuschin.simpleratingbar.SimpleRatingBar) bindings[6];
        this.deviceTv = (android.widget.TextView) bindings[7];
        this.locationRatingBar = (com.iarcuschin.simpleratingbar.SimpleRatingBar) bindings[10];
        this.locationTv = (android.widget.TextView) bindings[11];
        this.serviceRatingBar = (com.iarcuschin.simpleratingbar.SimpleRatingBar) bindings[4];
        this.serviceTv = (android.widget.TextView) bindings[5];
        this.imageView = (android.widget.ImageView) bindings[1];
        this.imageView.setTag(null);
        this.hotelNameTv = (android.widget.TextView) bindings[2];
        this.hotelNameTv.setTag(null);
        this.dateTv = (android.widget.TextView) bindings[3];
        this.dateTv.setTag(null);
        this.contentEt = (android.widget.EditText) bindings[12];
        this.gridView = (com.zenriren.view.MaxGridView) bindings[13];
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 alone is enough, because both masks in executeBindings (0x7 and 0x5) contain it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            // Id 147 is the only variable; any other id reports false.
            case 147 :
                setOrder(( com.aw.citycommunity.entity.MyOrderEntity) variable);
                variableSet= true;
                break;
            default:
            variableSet = false;
                break;
        }
            return variableSet;
    }

    public void setOrder(com.aw.citycommunity.entity.MyOrderEntity order) {
        // Moves the observer from the previous order to this one, so only the current order's
        // changes reach onFieldChange; a null order just removes it.
        updateRegistration(0, order);
        this.order = order;
        synchronized(this) {
            // Bit 0x1 makes the next pass reread the image, name and date.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    public com.aw.citycommunity.entity.MyOrderEntity getOrder() {
        return order;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, so any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeOrder((com.aw.citycommunity.entity.MyOrderEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOrder(com.aw.citycommunity.entity.MyOrderEntity order, int fieldId) {
        // Returning true asks for a rebind; any field id not matched here returns false and leaves
        // the views as they are.
        if (fieldId == 0) {
            // the whole entity changed
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 84) {
            // a property that only the image binding depends on
            synchronized(this) {
                    // Sets only 0x2. Traced: 0x2 & 0x7 = 0x2 reloads the image, and 0x2 & 0x5 = 0
                    // leaves the name and date untouched.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen under the lock, so a change that arrives during the
            // pass schedules a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String orderImagePath = null;
        java.lang.String orderHotelName = null;
        java.util.Date orderHotelStartTime = null;
        java.lang.String hotelStartTimeToSrt = null;
        // A local copy, so the whole pass sees one order even if setOrder runs at the same time.
        com.aw.citycommunity.entity.MyOrderEntity order = this.order;

        if ((dirtyFlags & 0x7L) != 0) {

                // The image path is read for any of the three bits; with a null order it stays
                // null.
                if (order != null) {
                    // read order.imagePath
                    orderImagePath = order.getImagePath();
                }

                // Skipped when only 0x2 is set. Inside, formatDate runs even when order is null,
                // and then it receives a null date.
                if((dirtyFlags & 0x5L) != 0) {
                    if(order != null) {
                        // read order.HotelName
                        orderHotelName = order.getHotelName();
                        // read order.hotelStartTime
                        orderHotelStartTime = order.getHotelStartTime();
                    }


                        // read app.util2.DateUtil.formatDate(order.hotelStartTime)
                        hotelStartTimeToSrt = app.util2.DateUtil.formatDate(orderHotelStartTime);
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // loadImageUrl is an app adapter. It receives null when there is no order.
            com.aw.citycommunity.widget.DataBindingAdapters.loadImageUrl(this.imageView, orderImagePath);
        }
        // Same 0x5 mask as the read step, so the name and date are written only in passes that
        // read them.
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.hotelNameTv, orderHotelName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateTv, hotelStartTimeToSrt);
        }
    }

    public static HotelPricePubBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HotelPricePubBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns the binding it creates for it.
        return (HotelPricePubBinding)android.databinding.DataBindingUtil.inflate(inflater, com.aw.citycommunity.R.layout.activity_hotel_price_pub, root, attachToRoot, bindingComponent);
    }
    public static HotelPricePubBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HotelPricePubBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflated without a parent and not attached; the caller has to add getRoot() to a
        // container.
        return bind(inflater.inflate(com.aw.citycommunity.R.layout.activity_hotel_price_pub, null, false), bindingComponent);
    }
    public static HotelPricePubBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HotelPricePubBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view whose root tag is not this layout's tag is rejected with a RuntimeException
        // before any cast.
        if (!"layout/activity_hotel_price_pub_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HotelPricePubBinding(bindingComponent, view);
    }
}
