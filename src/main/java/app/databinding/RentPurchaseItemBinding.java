/*
 * Binds one rent or purchase list row to a RentPurchaseEntity. It fills in area, creation time,
 * introduction, phone, link and a status icon, and hides the area view when the area is empty. One
 * dirtyFlags field, guarded by the object's lock, tracks three kinds of change: a new or wholly
 * changed entity, a change to its link property alone, and a full rebind request. setRentPurchase
 * and the field-change callbacks set bits and request a rebind. executeBindings takes and clears
 * those bits, then updates only the views they cover. The static inflate and bind methods create
 * instances through DataBindingUtil after checking the root view's tag.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.RentPurchaseEntity;
import com.aw.citycommunity.widget.ExpandableLayout;
import com.aw.citycommunity.util.BizUtils;
import app.util2.DateUtil;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ImageViewBindingAdapter;
import com.zenriren.util.string.StringUtil;

public class RentPurchaseItemBinding extends android.databinding.ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views that have an id but no binding expression take slots 7 to 14, after the seven
        // tagged views in slots 0 to 6.
        sViewsWithIds.put(R.id.rent_info_view, 7);
        sViewsWithIds.put(R.id.type_tv, 8);
        sViewsWithIds.put(R.id.title_tv, 9);
        sViewsWithIds.put(R.id.price_tv, 10);
        sViewsWithIds.put(R.id.expandable_layout, 11);
        sViewsWithIds.put(R.id.list_my_purchase_status_rl, 12);
        sViewsWithIds.put(R.id.list_my_purchase_delete_img, 13);
        sViewsWithIds.put(R.id.dial_btn, 14);
    }
    // views
    public final TextView areaTv;
    public final Button dialButton;
    public final ExpandableLayout expandableLayout;
    public final TextView linkTv;
    public final ImageView deleteImage;
    public final ImageView statusImage;
    public final LinearLayout purchaseStatusLayout;
    private final TextView createTimeTv;
    private final TextView introductionTv;
    private final TextView phoneTv;
    public final TextView priceTv;
    public final RelativeLayout rentInfoLayout;
    public final LinearLayout rootLayout;
    public final TextView titleTv;
    public final TextView typeTv;
    // variables
    private RentPurchaseEntity rentPurchase;
    /**
     * Bit 0x1 stands for the entity, 0x2 for its link property and 0x4 for a full rebind; the
     * constructor's invalidateAll replaces the initial -1 with 0x4.
     */
    private long dirtyFlags = -1;

    public RentPurchaseItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Fills 15 slots; each cast below relies on its index matching the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.areaTv = (TextView) bindings[1];
        this.areaTv.setTag(null);
        this.dialButton = (Button) bindings[14];
        this.expandableLayout = (ExpandableLayout) bindings[11];
        this.linkTv = (TextView) bindings[4];
        this.linkTv.setTag(null);
        this.deleteImage = (ImageView) bindings[13];
        this.statusImage = (ImageView) bindings[6];
        this.statusImage.setTag(null);
        this.purchaseStatusLayout = (LinearLayout) bindings[12];
        this.createTimeTv = (TextView) bindings[2];
        this.createTimeTv.setTag(null);
        this.introductionTv = (TextView) bindings[3];
        this.introductionTv.setTag(null);
        this.phoneTv = (TextView) bindings[5];
        this.phoneTv.setTag(null);
        this.priceTv = (TextView) bindings[10];
        this.rentInfoLayout = (RelativeLayout) bindings[7];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleTv = (TextView) bindings[9];
        this.typeTv = (TextView) bindings[8];
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 alone is enough, because both the 0x5 and the 0x7 masks in executeBindings
            // include it.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 98 :
                setRentPurchase((RentPurchaseEntity) variable);
                return true;
        }
        return false;
    }

    public void setRentPurchase(RentPurchaseEntity rentPurchase) {
        // Observes the new entity at local field 0 so its property notifications reach
        // onChangeRentPurchase.
        updateRegistration(0, rentPurchase);
        this.rentPurchase = rentPurchase;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        // Schedules the rebind; the views are written later in executeBindings.
        super.requestRebind();
    }
    public RentPurchaseEntity getRentPurchase() {
        return rentPurchase;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeRentPurchase((RentPurchaseEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRentPurchase(RentPurchaseEntity rentPurchase, int fieldId) {
        switch (fieldId) {
            // Field id 0 counts as a change to the whole entity and sets the same bit as a new
            // entity.
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            // link
            case 106: {
                synchronized(this) {
                    // Only the link property has a bit of its own, so a link notification leads to
                    // linkTv alone being rewritten.
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so a notification that arrives mid-pass
            // sets new bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RentPurchaseEntity rentPurchase = this.rentPurchase;
        String rentPurchaseArea = null;
        String rentPurchaseAreaText = null;
        android.graphics.drawable.Drawable bizutilsGetHousePubIconPublishStatus = null;
        String rentPurchaseCreateTime = null;
        String rentPurchaseIntroduction = null;
        String rentPurchasePhone = null;
        String rentPurchaseLink = null;
        boolean stringUtilIsEmptyArea = false;
        java.util.Date rentPurchaseCreateTime1 = null;
        String rentPurchasePublishStatus = null;
        int rentPurchaseAreaAndroidViewViewVISIBLEAndroidViewViewGONE = 0;
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs when the entity was replaced or a full rebind was requested (mask 0x5). It
            // works out every display value except the link: the date from DateUtil.formatDate,
            // the icon from BizUtils.getHousePubIcon, the area followed by the area unit string,
            // and GONE or VISIBLE from StringUtil.isEmpty on the raw area. Example: flags 0x2 from
            // a link change alone fail this test, so these views keep their old content.
            if ((dirtyFlags & 0x5L) != 0) {

                // With a null entity every value stays null and the helpers below receive null;
                // the area text then reads null followed by the unit, and its visibility follows
                // StringUtil.isEmpty of that null area.
                if (rentPurchase != null) {
                    // read rentPurchase.getPhone()
                    rentPurchasePhone = rentPurchase.getPhone();
                    // read rentPurchase.getIntroduction()
                    rentPurchaseIntroduction = rentPurchase.getIntroduction();
                    // read rentPurchase.getCreateTime()
                    rentPurchaseCreateTime1 = rentPurchase.getCreateTime();
                    // read rentPurchase.getPublishStatus()
                    rentPurchasePublishStatus = rentPurchase.getPublishStatus();
                    // read rentPurchase.getArea()
                    rentPurchaseArea = rentPurchase.getArea();
                }
                // read DateUtil.formatDate(rentPurchase.getCreateTime())
                rentPurchaseCreateTime = DateUtil.formatDate(rentPurchaseCreateTime1);
                // read BizUtils.getHousePubIcon(rentPurchase.getPublishStatus())
                bizutilsGetHousePubIconPublishStatus = BizUtils.getHousePubIcon(rentPurchasePublishStatus);
                // read StringUtil.isEmpty(rentPurchase.getArea())
                stringUtilIsEmptyArea = StringUtil.isEmpty((CharSequence) rentPurchaseArea);
                // read (rentPurchase.getArea()) + (areaTv.getResources().getString(R.string.area))
                rentPurchaseAreaText = rentPurchaseArea + this.areaTv.getResources().getString(R.string.area);
                if((dirtyFlags & 0x5L) != 0) {
                    if(stringUtilIsEmptyArea) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read StringUtil.isEmpty(rentPurchase.getArea()) ? View.GONE : View.VISIBLE
                rentPurchaseAreaAndroidViewViewVISIBLEAndroidViewViewGONE = stringUtilIsEmptyArea ? android.view.View.GONE : android.view.View.VISIBLE;
            }

            // The link is read for any dirty bit, including 0x2 alone, which is what lets a link
            // notification update linkTv without recomputing the other values.
            if (rentPurchase != null) {
                // read rentPurchase.getLink()
                rentPurchaseLink = rentPurchase.getLink();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.areaTv, rentPurchaseAreaText);
            // GONE takes the area view out of the layout when the area is empty, and VISIBLE
            // brings it back, so a reused row that gains an area shows it again.
            this.areaTv.setVisibility(rentPurchaseAreaAndroidViewViewVISIBLEAndroidViewViewGONE);
            // If BizUtils.getHousePubIcon returns null, setImageDrawable leaves the status image
            // empty.
            ImageViewBindingAdapter.setImageDrawable(this.statusImage, bizutilsGetHousePubIconPublishStatus);
            TextViewBindingAdapter.setText(this.createTimeTv, rentPurchaseCreateTime);
            TextViewBindingAdapter.setText(this.introductionTv, rentPurchaseIntroduction);
            TextViewBindingAdapter.setText(this.phoneTv, rentPurchasePhone);
        }
        // The wider 0x7 mask makes linkTv update on a link-only change as well as on a new entity
        // or a full rebind.
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.linkTv, rentPurchaseLink);
        }
    }
    public static RentPurchaseItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static RentPurchaseItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (RentPurchaseItemBinding)DataBindingUtil.inflate(inflater, R.layout.list_item_rent_purchase, root, attachToRoot, bindingComponent);
    }
    public static RentPurchaseItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static RentPurchaseItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout parameters are applied, then checks the tag
        // through bind.
        return bind(inflater.inflate(R.layout.list_item_rent_purchase, null, false), bindingComponent);
    }
    public static RentPurchaseItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static RentPurchaseItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws a RuntimeException that names the tag found when the view is not this layout's
        // root, for example a row inflated from another layout.
        if (!"layout/list_item_rent_purchase_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RentPurchaseItemBinding(bindingComponent, view);
    }
}
