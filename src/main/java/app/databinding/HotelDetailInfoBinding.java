/*
 * Shows one HotelEntity on the hotel detail info layout: a name, a description and four
 * HotelDetailFieldView rows. The constructor finds the views through mapBindings and then calls
 * invalidateAll, so the first rebind pass fills every view. Later, setHotel or setVariable
 * replaces the entity, sets dirty bit 0x1 and asks for another pass. executeBindings takes and
 * clears the dirty bits under the object's lock, reads the six strings once and pushes them to the
 * views. The entity is not observed, so changes made inside the same HotelEntity reach the views
 * only after setHotel or invalidateAll is called again.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.aw.citycommunity.R;

public class HotelDetailInfoBinding extends android.databinding.ViewDataBinding  {

    /**
     * No included layouts, so mapBindings is given null here.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array. It is filled by the static block below before
     * any instance is built.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    /**
     * Bits of pending work: 0x1 means the hotel variable was replaced and 0x2 means a full refresh
     * was asked for. It starts as all ones, but the constructor overwrites it through
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;
    /**
     * Public so the screen can attach an adapter itself; it is found by id and gets no data from
     * this binding.
     */
    public final com.zenriren.view.MaxGridView recyclerView;
    private final android.widget.ScrollView scrollView;
    private final android.widget.TextView hotelNameTv;
    private final com.aw.citycommunity.widget.HotelDetailFieldView decorationTimeView;
    private final com.aw.citycommunity.widget.HotelDetailFieldView openingTimeView;
    private final com.aw.citycommunity.widget.HotelDetailFieldView floorHeightView;
    private final com.aw.citycommunity.widget.HotelDetailFieldView roomTotalView;
    private final android.widget.TextView describeTv;
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.ImageView telephoneImg;
    /**
     * Last value given to setHotel. It may be null, and then every bound view receives null text.
     */
    private com.aw.citycommunity.entity.HotelEntity hotel;
    static {
        // Slots 7 to 9 are found by these ids; slots 0 to 6 are the data-bound views.
        sViewsWithIds.put(R.id.root, 7);
        sViewsWithIds.put(R.id.telephone_img, 8);
        sViewsWithIds.put(R.id.hotel_service_recycler_view, 9);
    }

    public HotelDetailInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills a 10-slot array: index 0 is the root ScrollView, 1 to 6 are the bound views and 7
        // to 9 come from sViewsWithIds. Each cast below relies on this index order.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.recyclerView = (com.zenriren.view.MaxGridView) bindings[9];
        this.scrollView = (android.widget.ScrollView) bindings[0];
        // Clears the lookup tag left on each bound view, so the view's own tag is free again.
        this.scrollView.setTag(null);
        this.hotelNameTv = (android.widget.TextView) bindings[1];
        this.hotelNameTv.setTag(null);
        this.decorationTimeView = (com.aw.citycommunity.widget.HotelDetailFieldView) bindings[2];
        this.decorationTimeView.setTag(null);
        this.openingTimeView = (com.aw.citycommunity.widget.HotelDetailFieldView) bindings[3];
        this.openingTimeView.setTag(null);
        this.floorHeightView = (com.aw.citycommunity.widget.HotelDetailFieldView) bindings[4];
        this.floorHeightView.setTag(null);
        this.roomTotalView = (com.aw.citycommunity.widget.HotelDetailFieldView) bindings[5];
        this.roomTotalView.setTag(null);
        this.describeTv = (android.widget.TextView) bindings[6];
        this.describeTv.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[7];
        this.telephoneImg = (android.widget.ImageView) bindings[8];
        // Stores this binding on the root view so the data binding library can find it again from
        // that view.
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 0x2 alone already passes the 0x3 test in
            // executeBindings and refreshes every view.
            mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings to run later rather than calling it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any change until the next executeBindings clears the bits.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 52 is handled. Any other id returns false, so the caller can tell the value was
        // not taken.
        switch(variableId) {
            case 52 :
                // A value that is not a HotelEntity throws ClassCastException here.
                setHotel(( com.aw.citycommunity.entity.HotelEntity) variable);
                variableSet= true;
                break;
            default:
            variableSet = false;
                break;
        }
            return variableSet;
    }

    public void setHotel(com.aw.citycommunity.entity.HotelEntity hotel) {
        // The field is written before the flag, so the pass that the flag triggers reads the new
        // value.
        this.hotel = hotel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners of this binding that variable 52 changed, then schedules the
        // rebind.
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    public com.aw.citycommunity.entity.HotelEntity getHotel() {
        return hotel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registered no observables, so no field change ever has to be handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and reset happen under the lock. A setHotel call during the pass sets fresh
            // bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String hotelHotelName = null;
        java.lang.String hotelFloorHeight = null;
        java.lang.String hotelRoomTotal = null;
        java.lang.String hotelDecorationTime = null;
        java.lang.String hotelDescribe = null;
        java.lang.String hotelOpeningTime = null;
        // A local copy, so one pass works on a single entity even if setHotel runs at the same
        // time.
        com.aw.citycommunity.entity.HotelEntity hotel = this.hotel;

        // Either bit means every value is reread; for example, flags 0x2 gives 0x2 & 0x3 = 0x2,
        // which is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null hotel all six strings stay null, and the views below are cleared.
                if (hotel != null) {
                    // read hotel.floorHeight
                    hotelFloorHeight = hotel.getFloorHeight();
                    // read hotel.roomTotal
                    hotelRoomTotal = hotel.getRoomTotal();
                    // read hotel.decorationTime
                    hotelDecorationTime = hotel.getDecorationTime();
                    // read hotel.describe
                    hotelDescribe = hotel.getDescribe();
                    // read hotel.openingTime
                    hotelOpeningTime = hotel.getOpeningTime();
                    // read hotel.HotelName
                    hotelHotelName = hotel.getHotelName();
                }
        }
        // Same mask as the read step, so values are never written without first being read.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.hotelNameTv, hotelHotelName);
            // The four detail rows go through the app adapter bindHotelDetailValue instead of
            // plain setText.
            com.aw.citycommunity.widget.DataBindingAdapters.bindHotelDetailValue(this.decorationTimeView, hotelDecorationTime);
            com.aw.citycommunity.widget.DataBindingAdapters.bindHotelDetailValue(this.openingTimeView, hotelOpeningTime);
            com.aw.citycommunity.widget.DataBindingAdapters.bindHotelDetailValue(this.floorHeightView, hotelFloorHeight);
            com.aw.citycommunity.widget.DataBindingAdapters.bindHotelDetailValue(this.roomTotalView, hotelRoomTotal);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.describeTv, hotelDescribe);
        }
    }

    public static HotelDetailInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HotelDetailInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns the binding it creates for it.
        return (HotelDetailInfoBinding)android.databinding.DataBindingUtil.inflate(inflater, com.aw.citycommunity.R.layout.activity_hotel_detail_info, root, attachToRoot, bindingComponent);
    }
    public static HotelDetailInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HotelDetailInfoBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflated without a parent and not attached; the caller has to add getRoot() to a
        // container.
        return bind(inflater.inflate(com.aw.citycommunity.R.layout.activity_hotel_detail_info, null, false), bindingComponent);
    }
    public static HotelDetailInfoBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HotelDetailInfoBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root tag is checked first, so a view from another layout fails with a
        // RuntimeException instead of a ClassCastException.
        if (!"layout/activity_hotel_detail_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HotelDetailInfoBinding(bindingComponent, view);
    }
}
