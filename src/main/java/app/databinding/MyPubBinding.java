/*
 * Shows twelve count values from one observed PubCountEntity in twelve TextViews, each count
 * placed between two bracket string resources. setPubCount and the entity's per-property callbacks
 * set bits in a shared dirty mask, one bit per count plus a whole-entity bit and a full-refresh
 * bit. executeBindings takes that mask, reads and formats only the counts whose bits are set, and
 * writes them to their labels. The remaining row layouts, icons and arrow images are exposed as
 * public view fields with no bound values, and instances come from the static inflate and bind
 * methods.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import android.databinding.adapters.TextViewBindingAdapter;

import com.aw.citycommunity.R;

public class MyPubBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 13 to 48 are found by id in twelve groups of three (row layout, icon, arrow
        // image), for 36 views; slots 0 to 12 are the tagged root and labels.
        sViewsWithIds.put(R.id.my_pub_find_job_rl, 13);
        sViewsWithIds.put(R.id.my_pub_find_job_img, 14);
        sViewsWithIds.put(R.id.my_pub_find_job_img_right_go, 15);
        sViewsWithIds.put(R.id.my_pub_send_job_rl, 16);
        sViewsWithIds.put(R.id.my_pub_send_job_img, 17);
        sViewsWithIds.put(R.id.my_pub_send_job_img_right_go, 18);
        sViewsWithIds.put(R.id.my_pub_sell_house_rl, 19);
        sViewsWithIds.put(R.id.my_pub_sell_house_img, 20);
        sViewsWithIds.put(R.id.my_pub_sell_house_img_right_go, 21);
        sViewsWithIds.put(R.id.my_pub_buy_house_rl, 22);
        sViewsWithIds.put(R.id.my_pub_buy_house_img, 23);
        sViewsWithIds.put(R.id.my_pub_buy_house_img_right_go, 24);
        sViewsWithIds.put(R.id.my_pub_rent_house_rl, 25);
        sViewsWithIds.put(R.id.my_pub_rent_house_img, 26);
        sViewsWithIds.put(R.id.my_pub_rent_house_img_right_go, 27);
        sViewsWithIds.put(R.id.my_pub_want_rent_house_rl, 28);
        sViewsWithIds.put(R.id.my_pub_want_rent_house_img, 29);
        sViewsWithIds.put(R.id.my_pub_want_rent_house_img_right_go, 30);
        sViewsWithIds.put(R.id.my_pub_find_car_rl, 31);
        sViewsWithIds.put(R.id.my_pub_find_car_img, 32);
        sViewsWithIds.put(R.id.my_pub_find_car_img_right_go, 33);
        sViewsWithIds.put(R.id.my_pub_find_person_rl, 34);
        sViewsWithIds.put(R.id.my_pub_find_person_img, 35);
        sViewsWithIds.put(R.id.my_pub_find_person_img_right_go, 36);
        sViewsWithIds.put(R.id.my_pub_seek_plantelt_rl, 37);
        sViewsWithIds.put(R.id.my_pub_seek_plantelt_img, 38);
        sViewsWithIds.put(R.id.my_pub_seek_plantelt_right_go, 39);
        sViewsWithIds.put(R.id.my_pub_sale_plantelt_rl, 40);
        sViewsWithIds.put(R.id.my_pub_sale_plantelt_img, 41);
        sViewsWithIds.put(R.id.my_pub_sale_plantelt_right_go, 42);
        sViewsWithIds.put(R.id.my_pub_useless_rl, 43);
        sViewsWithIds.put(R.id.my_pub_useless_img, 44);
        sViewsWithIds.put(R.id.my_pub_useless_img_right_go, 45);
        sViewsWithIds.put(R.id.my_pub_dating_rl, 46);
        sViewsWithIds.put(R.id.my_pub_dating_img, 47);
        sViewsWithIds.put(R.id.my_pub_dating_go, 48);
    }
    // views
    public final android.widget.ImageView buyHouseImage;
    public final android.widget.ImageView buyHouseGoImage;
    public final android.widget.RelativeLayout buyHouseLayout;
    public final android.widget.ImageView datingGoImage;
    public final android.widget.ImageView datingImage;
    public final android.widget.RelativeLayout datingLayout;
    public final android.widget.ImageView findCarImage;
    public final android.widget.ImageView findCarGoImage;
    public final android.widget.RelativeLayout findCarLayout;
    public final android.widget.ImageView findJobImage;
    public final android.widget.ImageView findJobGoImage;
    public final android.widget.RelativeLayout findJobLayout;
    public final android.widget.ImageView findPersonImage;
    public final android.widget.ImageView findPersonGoImage;
    public final android.widget.RelativeLayout findPersonLayout;
    /**
     * The twelve labels mboundView1 to mboundView12 are the only views whose content this class
     * sets.
     */
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView10;
    private final android.widget.TextView mboundView11;
    private final android.widget.TextView mboundView12;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.TextView mboundView6;
    private final android.widget.TextView mboundView7;
    private final android.widget.TextView mboundView8;
    private final android.widget.TextView mboundView9;
    public final android.widget.ImageView rentHouseImage;
    public final android.widget.ImageView rentHouseGoImage;
    public final android.widget.RelativeLayout rentHouseLayout;
    public final android.widget.ImageView salePlantletImage;
    public final android.widget.ImageView salePlantletGoImage;
    public final android.widget.RelativeLayout salePlantletLayout;
    /**
     * The root view, slot 0 of the bindings array.
     */
    public final android.widget.ScrollView scrollView;
    public final android.widget.ImageView seekPlantletImage;
    public final android.widget.ImageView seekPlantletGoImage;
    public final android.widget.RelativeLayout seekPlantletLayout;
    public final android.widget.ImageView sellHouseImage;
    public final android.widget.ImageView sellHouseGoImage;
    public final android.widget.RelativeLayout sellHouseLayout;
    public final android.widget.ImageView sendJobImage;
    public final android.widget.ImageView sendJobGoImage;
    public final android.widget.RelativeLayout sendJobLayout;
    public final android.widget.ImageView uselessImage;
    public final android.widget.ImageView uselessGoImage;
    public final android.widget.RelativeLayout uselessLayout;
    public final android.widget.ImageView wantRentHouseImage;
    public final android.widget.ImageView wantRentHouseGoImage;
    public final android.widget.RelativeLayout wantRentHouseLayout;
    // variables
    private com.aw.citycommunity.entity.PubCountEntity mPubCount;
    /**
     * Bits: 0x1 whole entity, 0x2 to 0x1000 one per count as listed in onChangePubCount, 0x2000
     * full refresh. The all-ones start value is overwritten with 0x2000 by invalidateAll in the
     * constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public MyPubBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observed-object slot, slot 0, used by setPubCount.
        super(bindingComponent, root, 1);
        // 49 slots in total: 0 to 12 from binding tags, 13 to 48 from the id map.
        final Object[] bindings = mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds);
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Views found by id keep their tags; only the tagged views above had theirs reset to null.
        this.buyHouseImage = (android.widget.ImageView) bindings[23];
        this.buyHouseGoImage = (android.widget.ImageView) bindings[24];
        this.buyHouseLayout = (android.widget.RelativeLayout) bindings[22];
        this.datingGoImage = (android.widget.ImageView) bindings[48];
        this.datingImage = (android.widget.ImageView) bindings[47];
        this.datingLayout = (android.widget.RelativeLayout) bindings[46];
        this.findCarImage = (android.widget.ImageView) bindings[32];
        this.findCarGoImage = (android.widget.ImageView) bindings[33];
        this.findCarLayout = (android.widget.RelativeLayout) bindings[31];
        // Each group's three fields take consecutive slots in the order layout, icon, arrow; for
        // example findJob uses 13, 14 and 15.
        this.findJobImage = (android.widget.ImageView) bindings[14];
        this.findJobGoImage = (android.widget.ImageView) bindings[15];
        this.findJobLayout = (android.widget.RelativeLayout) bindings[13];
        this.findPersonImage = (android.widget.ImageView) bindings[35];
        this.findPersonGoImage = (android.widget.ImageView) bindings[36];
        this.findPersonLayout = (android.widget.RelativeLayout) bindings[34];
        this.rentHouseImage = (android.widget.ImageView) bindings[26];
        this.rentHouseGoImage = (android.widget.ImageView) bindings[27];
        this.rentHouseLayout = (android.widget.RelativeLayout) bindings[25];
        this.salePlantletImage = (android.widget.ImageView) bindings[41];
        this.salePlantletGoImage = (android.widget.ImageView) bindings[42];
        this.salePlantletLayout = (android.widget.RelativeLayout) bindings[40];
        this.seekPlantletImage = (android.widget.ImageView) bindings[38];
        this.seekPlantletGoImage = (android.widget.ImageView) bindings[39];
        this.seekPlantletLayout = (android.widget.RelativeLayout) bindings[37];
        this.sellHouseImage = (android.widget.ImageView) bindings[20];
        this.sellHouseGoImage = (android.widget.ImageView) bindings[21];
        this.sellHouseLayout = (android.widget.RelativeLayout) bindings[19];
        this.sendJobImage = (android.widget.ImageView) bindings[17];
        this.sendJobGoImage = (android.widget.ImageView) bindings[18];
        this.sendJobLayout = (android.widget.RelativeLayout) bindings[16];
        this.uselessImage = (android.widget.ImageView) bindings[44];
        this.uselessGoImage = (android.widget.ImageView) bindings[45];
        this.uselessLayout = (android.widget.RelativeLayout) bindings[43];
        this.wantRentHouseImage = (android.widget.ImageView) bindings[29];
        this.wantRentHouseGoImage = (android.widget.ImageView) bindings[30];
        this.wantRentHouseLayout = (android.widget.RelativeLayout) bindings[28];
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first pass with only the full-refresh bit set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2000 is part of every label mask, from 0x2003 to 0x3001, so this one bit makes
                // the next pass redraw all twelve labels.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any change until executeBindings takes and clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 114 is accepted; any other id returns false and changes nothing, and a
        // value of the wrong type under 114 fails the cast with ClassCastException.
        if (114 == variableId) {
            setPubCount((com.aw.citycommunity.entity.PubCountEntity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPubCount(com.aw.citycommunity.entity.PubCountEntity PubCount) {
        // Moves listener slot 0 to the new entity so its property changes reach onFieldChange; a
        // null entity is allowed, and the count strings then stay null in the next pass.
        updateRegistration(0, PubCount);
        this.mPubCount = PubCount;
        synchronized(this) {
            // Bit 0x1 is part of every label mask, so swapping the entity rebuilds all twelve
            // labels.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }
    public com.aw.citycommunity.entity.PubCountEntity getPubCount() {
        return mPubCount;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered object, so any other slot returns false and
                // schedules nothing.
                return onChangePubCount((com.aw.citycommunity.entity.PubCountEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangePubCount(com.aw.citycommunity.entity.PubCountEntity PubCount, int fieldId) {
        // Each property id maps to one dirty bit and returns true; an unknown fieldId returns
        // false and marks nothing.
        if (fieldId == 0) {
            // whole entity changed
            synchronized(this) {
                    // Same bit as setPubCount, so a whole-entity notification redraws every label.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 58) {
            // findCarCount changed
            synchronized(this) {
                    // Bit 0x80 is tested through mask 0x2081, which refreshes mboundView7 only.
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 59) {
            // findPeoperCount changed
            synchronized(this) {
                    // Bit 0x1000 feeds mask 0x3001 and mboundView12. Bit values do not follow
                    // field-id order, so a new count needs its own unused bit, a matching mask,
                    // and a wider 0x3fff guard.
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 60) {
            // findPersonCount changed
            synchronized(this) {
                    // Bit 0x100 feeds mask 0x2101 and mboundView8.
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 100) {
            // jobSeekerCount changed
            synchronized(this) {
                    // Bit 0x2 feeds mask 0x2003 and mboundView1.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 108) {
            // maiplantletCount changed
            synchronized(this) {
                    // Bit 0x400 feeds mask 0x2401 and mboundView10.
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 138) {
            // plantletCount changed
            synchronized(this) {
                    // Bit 0x200 feeds mask 0x2201 and mboundView9.
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 139) {
            // positionCount changed
            synchronized(this) {
                    // Bit 0x4 feeds mask 0x2005 and mboundView2.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 168) {
            // rentHouseCount changed
            synchronized(this) {
                    // Bit 0x20 feeds mask 0x2021 and mboundView5.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 170) {
            // requestPurchaseCount changed
            synchronized(this) {
                    // Bit 0x10 feeds mask 0x2011 and mboundView4.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 171) {
            // requestRentCount changed
            synchronized(this) {
                    // Bit 0x40 feeds mask 0x2041 and mboundView6.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 184) {
            // secondGoodsCount changed
            synchronized(this) {
                    // Bit 0x800 feeds mask 0x2801 and mboundView11.
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 185) {
            // secondHouseCount changed
            synchronized(this) {
                    // Bit 0x8 feeds mask 0x2009 and mboundView3.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask under the lock means a change arriving during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String pubCountFindCarCount = null;
        java.lang.String pubCountFindPeoperCount = null;
        java.lang.String pubCountFindPersonCount = null;
        java.lang.String pubCountJobSeekerCount = null;
        java.lang.String pubCountMaiplantletCount = null;
        java.lang.String pubCountPlantletCount = null;
        java.lang.String pubCountPositionCount = null;
        java.lang.String pubCountRentHouseCount = null;
        java.lang.String pubCountRequestPurchaseCount = null;
        java.lang.String pubCountRequestRentCount = null;
        java.lang.String pubCountSecondGoodsCount = null;
        java.lang.String pubCountSecondHouseCount = null;
        java.lang.String findCarCountText = null;
        java.lang.String findPeoperCountText = null;
        java.lang.String findPersonCountText = null;
        java.lang.String jobSeekerCountText = null;
        java.lang.String maiplantletCountText = null;
        java.lang.String plantletCountText = null;
        java.lang.String positionCountText = null;
        java.lang.String rentHouseCountText = null;
        java.lang.String requestPurchaseCountText = null;
        java.lang.String requestRentCountText = null;
        java.lang.String secondGoodsCountText = null;
        java.lang.String secondHouseCountText = null;
        // mPubCount is read once, so all twelve labels in this pass come from the same entity even
        // if setPubCount runs meanwhile.
        com.aw.citycommunity.entity.PubCountEntity pubCount = mPubCount;

        // each count is shown wrapped in brackets, e.g. "(" + count + ")"
        if ((dirtyFlags & 0x3fffL) != 0) {


            // Each count gets a pair of steps under the same mask, its own bit OR 0x1 OR 0x2000:
            // read the getter when an entity is bound, then build the label text. Example: a
            // jobSeekerCount change gives 0x2, and 0x2 & 0x2003 is non-zero while every other mask
            // gives zero.
            if (((dirtyFlags & 0x2003L) != 0) && (pubCount != null)) {
                // read pubCount.jobSeekerCount
                pubCountJobSeekerCount = pubCount.getJobSeekerCount();
            }
            if ((dirtyFlags & 0x2003L) != 0) {
                // The bracket strings are looked up through the label's own resources on every
                // rebuild, not cached.
                jobSeekerCountText = mboundView1.getResources().getString(R.string.bracket_left) + pubCountJobSeekerCount + mboundView1.getResources().getString(R.string.bracket_right);
            }
            // Bit 0x4 pair, for positionCount and mboundView2.
            if (((dirtyFlags & 0x2005L) != 0) && (pubCount != null)) {
                // read pubCount.positionCount
                pubCountPositionCount = pubCount.getPositionCount();
            }
            if ((dirtyFlags & 0x2005L) != 0) {
                positionCountText = mboundView2.getResources().getString(R.string.bracket_left) + pubCountPositionCount + mboundView2.getResources().getString(R.string.bracket_right);
            }
            // Bit 0x8 pair, for secondHouseCount and mboundView3.
            if (((dirtyFlags & 0x2009L) != 0) && (pubCount != null)) {
                // read pubCount.secondHouseCount
                pubCountSecondHouseCount = pubCount.getSecondHouseCount();
            }
            if ((dirtyFlags & 0x2009L) != 0) {
                secondHouseCountText = mboundView3.getResources().getString(R.string.bracket_left) + pubCountSecondHouseCount + mboundView3.getResources().getString(R.string.bracket_right);
            }
            // Bit 0x10 pair, for requestPurchaseCount and mboundView4.
            if (((dirtyFlags & 0x2011L) != 0) && (pubCount != null)) {
                // read pubCount.requestPurchaseCount
                pubCountRequestPurchaseCount = pubCount.getRequestPurchaseCount();
            }
            if ((dirtyFlags & 0x2011L) != 0) {
                requestPurchaseCountText = mboundView4.getResources().getString(R.string.bracket_left) + pubCountRequestPurchaseCount + mboundView4.getResources().getString(R.string.bracket_right);
            }
            // Bit 0x20 pair, for rentHouseCount and mboundView5.
            if (((dirtyFlags & 0x2021L) != 0) && (pubCount != null)) {
                // read pubCount.rentHouseCount
                pubCountRentHouseCount = pubCount.getRentHouseCount();
            }
            if ((dirtyFlags & 0x2021L) != 0) {
                rentHouseCountText = mboundView5.getResources().getString(R.string.bracket_left) + pubCountRentHouseCount + mboundView5.getResources().getString(R.string.bracket_right);
            }
            // Bit 0x40 pair, for requestRentCount and mboundView6.
            if (((dirtyFlags & 0x2041L) != 0) && (pubCount != null)) {
                // read pubCount.requestRentCount
                pubCountRequestRentCount = pubCount.getRequestRentCount();
            }
            if ((dirtyFlags & 0x2041L) != 0) {
                requestRentCountText = mboundView6.getResources().getString(R.string.bracket_left) + pubCountRequestRentCount + mboundView6.getResources().getString(R.string.bracket_right);
            }
            // Bit 0x80 pair, for findCarCount and mboundView7.
            if (((dirtyFlags & 0x2081L) != 0) && (pubCount != null)) {
                // read pubCount.findCarCount
                pubCountFindCarCount = pubCount.getFindCarCount();
            }
            if ((dirtyFlags & 0x2081L) != 0) {
                findCarCountText = mboundView7.getResources().getString(R.string.bracket_left) + pubCountFindCarCount + mboundView7.getResources().getString(R.string.bracket_right);
            }
            // Bit 0x100 pair, for findPersonCount and mboundView8.
            if (((dirtyFlags & 0x2101L) != 0) && (pubCount != null)) {
                // read pubCount.findPersonCount
                pubCountFindPersonCount = pubCount.getFindPersonCount();
            }
            if ((dirtyFlags & 0x2101L) != 0) {
                findPersonCountText = mboundView8.getResources().getString(R.string.bracket_left) + pubCountFindPersonCount + mboundView8.getResources().getString(R.string.bracket_right);
            }
            // Bit 0x200 pair, for plantletCount and mboundView9.
            if (((dirtyFlags & 0x2201L) != 0) && (pubCount != null)) {
                // read pubCount.plantletCount
                pubCountPlantletCount = pubCount.getPlantletCount();
            }
            if ((dirtyFlags & 0x2201L) != 0) {
                plantletCountText = mboundView9.getResources().getString(R.string.bracket_left) + pubCountPlantletCount + mboundView9.getResources().getString(R.string.bracket_right);
            }
            // Bit 0x400 pair, for maiplantletCount and mboundView10.
            if (((dirtyFlags & 0x2401L) != 0) && (pubCount != null)) {
                // read pubCount.maiplantletCount
                pubCountMaiplantletCount = pubCount.getMaiplantletCount();
            }
            if ((dirtyFlags & 0x2401L) != 0) {
                maiplantletCountText = mboundView10.getResources().getString(R.string.bracket_left) + pubCountMaiplantletCount + mboundView10.getResources().getString(R.string.bracket_right);
            }
            // Bit 0x800 pair, for secondGoodsCount and mboundView11.
            if (((dirtyFlags & 0x2801L) != 0) && (pubCount != null)) {
                // read pubCount.secondGoodsCount
                pubCountSecondGoodsCount = pubCount.getSecondGoodsCount();
            }
            if ((dirtyFlags & 0x2801L) != 0) {
                secondGoodsCountText = mboundView11.getResources().getString(R.string.bracket_left) + pubCountSecondGoodsCount + mboundView11.getResources().getString(R.string.bracket_right);
            }
            // Bit 0x1000 pair, for findPeoperCount and mboundView12.
            if (((dirtyFlags & 0x3001L) != 0) && (pubCount != null)) {
                // read pubCount.findPeoperCount
                pubCountFindPeoperCount = pubCount.getFindPeoperCount();
            }
            if ((dirtyFlags & 0x3001L) != 0) {
                findPeoperCountText = mboundView12.getResources().getString(R.string.bracket_left) + pubCountFindPeoperCount + mboundView12.getResources().getString(R.string.bracket_right);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x2003L) != 0) {

            // Every label text is finished before any view is written; each write repeats its
            // build mask, so a label is touched only in a pass where its text was rebuilt.
            TextViewBindingAdapter.setText(this.mboundView1, jobSeekerCountText);
        }
        if ((dirtyFlags & 0x2401L) != 0) {

            // The labels are written in a different order from the builds, but each setText
            // affects only its own view, so the order has no effect.
            TextViewBindingAdapter.setText(this.mboundView10, maiplantletCountText);
        }
        if ((dirtyFlags & 0x2801L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView11, secondGoodsCountText);
        }
        if ((dirtyFlags & 0x3001L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView12, findPeoperCountText);
        }
        if ((dirtyFlags & 0x2005L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, positionCountText);
        }
        if ((dirtyFlags & 0x2009L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, secondHouseCountText);
        }
        if ((dirtyFlags & 0x2011L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, requestPurchaseCountText);
        }
        if ((dirtyFlags & 0x2021L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView5, rentHouseCountText);
        }
        if ((dirtyFlags & 0x2041L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView6, requestRentCountText);
        }
        if ((dirtyFlags & 0x2081L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView7, findCarCountText);
        }
        if ((dirtyFlags & 0x2101L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView8, findPersonCountText);
        }
        if ((dirtyFlags & 0x2201L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView9, plantletCountText);
        }
    }

    /**
     * Uses the app-wide default binding component.
     */
    public static MyPubBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MyPubBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflation goes through DataBindingUtil, which creates the binding for the layout's root
        // and attaches it to root when attachToRoot is true.
        return android.databinding.DataBindingUtil.<MyPubBinding>inflate(inflater, R.layout.activity_my_pub, root, attachToRoot, bindingComponent);
    }
    public static MyPubBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MyPubBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then lets bind verify the root tag.
        return bind(inflater.inflate(R.layout.activity_my_pub, null, false), bindingComponent);
    }
    public static MyPubBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MyPubBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only the root view of activity_my_pub; any other view, including one with a null
        // tag, throws.
        if (!"layout/activity_my_pub_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyPubBinding(bindingComponent, view);
    }
}
