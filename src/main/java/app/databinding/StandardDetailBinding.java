/*
 * Fills a hotel room-standard detail screen from one HotelStandardEntity: eight
 * HotelDetailFieldView rows and a price TextView. setStandard stores the entity, sets bit 0x1 and
 * asks for a rebind. invalidateAll sets bit 0x2. executeBindings rewrites all nine views whenever
 * either bit is set. The entity is never registered as observable, so only a call to setStandard
 * or invalidateAll makes the screen show new values.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.HotelStandardEntity;

public class StandardDetailBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    /**
     * Id-only views take slots 10–13 after bound views 0–9, so mapBindings fills a 14-slot array.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.banner_img_root, 10);
        sViewsWithIds.put(R.id.banner, 11);
        sViewsWithIds.put(R.id.indicator_circle, 12);
        sViewsWithIds.put(R.id.reservation_tv, 13);
    }
    // views
    public final com.aw.citycommunity.widget.banner.SimpleImageBanner banner;
    public final android.widget.RelativeLayout bannerImgRoot;
    public final com.aw.citycommunity.widget.banner.RoundCornerIndicaor indicatorCircle;
    public final android.widget.TextView reservationTv;
    /**
     * Rows 1–8 get their values through DataBindingAdapters.bindHotelDetailValue; mboundView9
     * shows the price as plain text.
     */
    private final com.aw.citycommunity.widget.HotelDetailFieldView mboundView1;
    private final com.aw.citycommunity.widget.HotelDetailFieldView mboundView2;
    private final com.aw.citycommunity.widget.HotelDetailFieldView mboundView3;
    private final com.aw.citycommunity.widget.HotelDetailFieldView mboundView4;
    private final com.aw.citycommunity.widget.HotelDetailFieldView mboundView5;
    private final com.aw.citycommunity.widget.HotelDetailFieldView mboundView6;
    private final com.aw.citycommunity.widget.HotelDetailFieldView mboundView7;
    private final com.aw.citycommunity.widget.HotelDetailFieldView mboundView8;
    private final android.widget.TextView mboundView9;
    public final android.widget.LinearLayout rootLayout;
    /**
     * Held without an observer, so property changes made on this object later are not shown.
     */
    private HotelStandardEntity mStandard;

    public StandardDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observable local fields: nothing is registered, and onFieldChange has nothing to
        // route.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludedLayouts, sViewsWithIds);
        this.banner = (com.aw.citycommunity.widget.banner.SimpleImageBanner) bindings[11];
        this.bannerImgRoot = (android.widget.RelativeLayout) bindings[10];
        this.indicatorCircle = (com.aw.citycommunity.widget.banner.RoundCornerIndicaor) bindings[12];
        this.mboundView1 = (com.aw.citycommunity.widget.HotelDetailFieldView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.aw.citycommunity.widget.HotelDetailFieldView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.aw.citycommunity.widget.HotelDetailFieldView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.aw.citycommunity.widget.HotelDetailFieldView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.aw.citycommunity.widget.HotelDetailFieldView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.aw.citycommunity.widget.HotelDetailFieldView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.aw.citycommunity.widget.HotelDetailFieldView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.aw.citycommunity.widget.HotelDetailFieldView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.reservationTv = (android.widget.TextView) bindings[13];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first pass; with mStandard still null, every row receives null or text
        // built from null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 falls inside mask 0x3, so invalidate-all refreshes every view.
            mDirtyFlags = 0x2L;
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
        switch (variableId) {
            case 52:
                // Only this id is accepted; any other id returns false.
                setStandard((HotelStandardEntity) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setStandard(HotelStandardEntity Standard) {
        // No updateRegistration here: changing fields of the same object needs another setStandard
        // call before the screen shows them.
        this.mStandard = Standard;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id that setVariable accepts, so observers of this binding see the variable
        // as changed.
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    public HotelStandardEntity getStandard() {
        return mStandard;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because no field is ever registered, so no entity property report can
        // trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copy and clear under the lock so that a setStandard arriving mid-pass sets a fresh
            // bit and causes another pass.
            mDirtyFlags = 0;
        }
        java.lang.String standardInternetMode = null;
        java.lang.String standardBathroom = null;
        java.lang.String standardWindow = null;
        java.lang.String standardLiveCount = null;
        java.lang.String standardLiveCountReducer1MtestingLocalizationsHotelLive = null;
        java.lang.String standardArea = null;
        java.lang.String standardFloor = null;
        java.lang.String standardIsBreakfast = null;
        java.lang.String standardBedType = null;
        java.lang.String standardPrice = null;
        com.aw.citycommunity.entity.HotelStandardEntity standard = mStandard;
        java.lang.String standardIsBreakfast1 = null;

        // There is one mask, 0x3, so either bit reads every value and refreshes all nine views
        // together.
        if ((dirtyFlags & 0x3L) != 0) {



                    // A null standard leaves all nine raw strings null.
                    if (standard != null) {
                        // read standard.internetMode
                        standardInternetMode = standard.getInternetMode();
                        // read standard.bathroom
                        standardBathroom = standard.getBathroom();
                        // read standard.window
                        standardWindow = standard.getWindow();
                        // read standard.liveCount
                        standardLiveCount = standard.getLiveCount();
                        // read standard.area
                        standardArea = standard.getArea();
                        // read standard.floor
                        standardFloor = standard.getFloor();
                        // read standard.isBreakfast
                        standardIsBreakfast = standard.getIsBreakfast();
                        // read standard.bedType
                        standardBedType = standard.getBedType();
                        // read standard.price
                        standardPrice = standard.getPrice();
                    }


                // read standard.liveCount + @string/ren
                standardLiveCountReducer1MtestingLocalizationsHotelLive = (standardLiveCount) + (mboundView4.getResources().getString(R.string.ren));
                // label for standard.isBreakfast
                standardIsBreakfast1 = app.adapter.HotelStandardAdapter.getBreakfastLabel(standardIsBreakfast);
        }
        // The live-count text above joins liveCount with R.string.ren from mboundView4's
        // resources. Java turns a null liveCount into "null", so liveCount "2" gives "2" then ren,
        // and null gives "null" then ren. getBreakfastLabel is called even when isBreakfast is
        // null.
        if ((dirtyFlags & 0x3L) != 0) {

            com.aw.citycommunity.widget.DataBindingAdapters.bindHotelDetailValue(this.mboundView1, standardInternetMode);
            com.aw.citycommunity.widget.DataBindingAdapters.bindHotelDetailValue(this.mboundView2, standardBathroom);
            com.aw.citycommunity.widget.DataBindingAdapters.bindHotelDetailValue(this.mboundView3, standardWindow);
            // This row gets the joined live-count text instead of the raw value.
            com.aw.citycommunity.widget.DataBindingAdapters.bindHotelDetailValue(this.mboundView4, standardLiveCountReducer1MtestingLocalizationsHotelLive);
            com.aw.citycommunity.widget.DataBindingAdapters.bindHotelDetailValue(this.mboundView5, standardArea);
            com.aw.citycommunity.widget.DataBindingAdapters.bindHotelDetailValue(this.mboundView6, standardFloor);
            // The breakfast row gets the label from HotelStandardAdapter, not the raw isBreakfast
            // string.
            com.aw.citycommunity.widget.DataBindingAdapters.bindHotelDetailValue(this.mboundView7, standardIsBreakfast1);
            com.aw.citycommunity.widget.DataBindingAdapters.bindHotelDetailValue(this.mboundView8, standardBedType);
            // The price is not converted; a null price gives the TextView null text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, standardPrice);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): standard
        flag 1 (0x2L): invalidate all
    flag mapping end*/
    public static StandardDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload, using the default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static StandardDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_standard_detail into root, attaching it if asked, and
        // returns its binding cast to this class.
        return (StandardDetailBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.aw.citycommunity.R.layout.activity_standard_detail, root, attachToRoot, bindingComponent);
    }
    public static StandardDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static StandardDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the tag check
        // applies.
        return bind(inflater.inflate(com.aw.citycommunity.R.layout.activity_standard_detail, null, false), bindingComponent);
    }
    public static StandardDetailBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static StandardDetailBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag; any other tag, including null, throws a
        // RuntimeException.
        if (!"layout/activity_standard_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StandardDetailBinding(bindingComponent, view);
    }
}
