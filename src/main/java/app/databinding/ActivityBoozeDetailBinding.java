/*
 * Binds a banquet venue entity to a detail screen: the fields of the entity become text in plain
 * TextViews and HotelDetailFieldView rows, and its image path goes into an included image layout.
 * A setter, or invalidateAll, sets bits in mDirtyFlags and schedules a rebind. executeBindings
 * later takes those bits, reads every field once, formats counts, dates and the type name, and
 * writes them to the views. It then runs the included binding's own pending work. The static
 * inflate and bind methods build an instance only for a root view whose tag names this layout.
 */
package app.databinding;

import android.view.View;

import app.adapter.BoozeListAdapter;
import app.util2.DateUtil;
import com.aw.citycommunity.R;

public class ActivityBoozeDetailBinding extends android.databinding.ViewDataBinding {

    /**
     * Maps the included image layout into binding slot 12, inside the container at slot 1; the
     * table is sized to the same 17 slots that mapBindings fills.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(1, new String[] {"include_hotel_image"},
            new int[] {12}, new int[] {R.layout.include_hotel_image});
        // Views that have an id but no binding expression take slots 13 to 16, so the constructor
        // can expose them as fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.label_tv, 13);
        sViewsWithIds.put(R.id.right_go_img, 14);
        sViewsWithIds.put(R.id.call_view, 15);
        sViewsWithIds.put(R.id.phone_img, 16);
    }
    // views
    public final android.widget.TextView addressTv;
    public final android.widget.RelativeLayout callView;
    public final app.databinding.IncludeHotelImageBinding includeHotelImage;
    public final android.widget.TextView labelTv;
    private final android.widget.LinearLayout infoLayout;
    private final android.widget.TextView introductionTv;
    private final android.widget.TextView telephoneTv;
    private final android.widget.TextView banquetNameTv;
    private final com.aw.citycommunity.widget.HotelDetailFieldView typeField;
    private final com.aw.citycommunity.widget.HotelDetailFieldView tableCountField;
    private final com.aw.citycommunity.widget.HotelDetailFieldView banquetCountField;
    private final android.widget.TextView phoneTv;
    private final com.aw.citycommunity.widget.HotelDetailFieldView decorationTimeField;
    private final com.aw.citycommunity.widget.HotelDetailFieldView openingTimeField;
    public final android.widget.ImageView phoneImg;
    public final android.widget.ImageView rightGoImg;
    public final android.widget.LinearLayout rootLayout;
    // variables
    private com.aw.citycommunity.entity.BoozeEntity booze;
    // pending rebind flags: 0x1 included layout, 0x2 booze, 0x4 invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The super call reserves one observed local field, number 0, for the included layout. Every
     * view that an expression drives has its binding tag cleared after it is looked up. The
     * closing invalidateAll makes the first pass write every view.
     */
    public ActivityBoozeDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.addressTv = (android.widget.TextView) bindings[6];
        this.addressTv.setTag(null);
        this.callView = (android.widget.RelativeLayout) bindings[15];
        this.includeHotelImage = (app.databinding.IncludeHotelImageBinding) bindings[12];
        // Registers the included binding as a child, so its changes come back through
        // onFieldChange with local field id 0.
        setContainedBinding(this.includeHotelImage);
        this.labelTv = (android.widget.TextView) bindings[13];
        this.infoLayout = (android.widget.LinearLayout) bindings[1];
        this.infoLayout.setTag(null);
        this.introductionTv = (android.widget.TextView) bindings[10];
        this.introductionTv.setTag(null);
        this.telephoneTv = (android.widget.TextView) bindings[11];
        this.telephoneTv.setTag(null);
        this.banquetNameTv = (android.widget.TextView) bindings[2];
        this.banquetNameTv.setTag(null);
        this.typeField = (com.aw.citycommunity.widget.HotelDetailFieldView) bindings[3];
        this.typeField.setTag(null);
        this.tableCountField = (com.aw.citycommunity.widget.HotelDetailFieldView) bindings[4];
        this.tableCountField.setTag(null);
        this.banquetCountField = (com.aw.citycommunity.widget.HotelDetailFieldView) bindings[5];
        this.banquetCountField.setTag(null);
        this.phoneTv = (android.widget.TextView) bindings[7];
        this.phoneTv.setTag(null);
        this.decorationTimeField = (com.aw.citycommunity.widget.HotelDetailFieldView) bindings[8];
        this.decorationTimeField.setTag(null);
        this.openingTimeField = (com.aw.citycommunity.widget.HotelDetailFieldView) bindings[9];
        this.openingTimeField.setTag(null);
        this.phoneImg = (android.widget.ImageView) bindings[16];
        this.rightGoImg = (android.widget.ImageView) bindings[14];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    /**
     * Replaces any pending bits with the full-rebind bit 0x4 rather than OR-ing it in. It
     * invalidates the included binding too, so both rebind in the same pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        includeHotelImage.invalidateAll();
        requestRebind();
    }
    /**
     * Reports pending work while this binding has any dirty bit set, or while the included image
     * binding still has pending work of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeHotelImage.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    /**
     * Only variable id 52 is accepted, and it goes through setBooze; any other id returns false
     * and changes nothing. An object of the wrong type fails with a ClassCastException at the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 52 :
                setBooze((com.aw.citycommunity.entity.BoozeEntity) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    /**
     * The entity is stored without an observer registration, so changes made inside it mark
     * nothing dirty; only another call to this setter does. A null entity is allowed: every read
     * in executeBindings then gives null.
     */
    public void setBooze(com.aw.citycommunity.entity.BoozeEntity Booze) {
        this.booze = Booze;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    public com.aw.citycommunity.entity.BoozeEntity getBooze() {
        return booze;
    }

    /**
     * Only local field 0, the included layout, is observed; notifications for any other local
     * field are ignored and return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeHotelImage((app.databinding.IncludeHotelImageBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means the whole included binding changed, and it sets bit 0x1. executeBindings
     * never tests that bit, because it runs the included binding at its end in any case.
     */
    private boolean onChangeIncludeHotelImage(app.databinding.IncludeHotelImageBinding includeHotelImage, int fieldId) {
        switch (fieldId) {
            case 0 :
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared inside one lock, so a setter that runs during binding
        // sets fresh bits for the next pass and they are not wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String boozeAddress = null;
        java.lang.String boozeImgPath = null;
        java.lang.String boozeIntroduction = null;
        java.lang.String boozeTelephone = null;
        java.lang.String boozeBanquetName = null;
        java.lang.String boozeType = null;
        java.lang.String boozeBanquetCount = null;
        java.lang.String boozeTableCount = null;
        java.util.Date boozeDecorationTime = null;
        java.lang.String boozeTypeName = null;
        com.aw.citycommunity.entity.BoozeEntity booze = this.booze;
        java.lang.String banquetCountWithTable = null;
        java.util.Date boozeOpeningTime = null;
        java.lang.String decorationTimeText = null;
        java.lang.String openingTimeText = null;

        // 0x6 covers a replaced entity (0x2) and a full rebind (0x4). For example, after setBooze
        // the flags are 0x2, 0x2 & 0x6 = 2, and all fields are read. A change reported only by the
        // included layout leaves 0x1, 0x1 & 0x6 = 0, and this block is skipped.
        if ((dirtyFlags & 0x6L) != 0) {


            if ((dirtyFlags & 0x6L) != 0) {
                    // read booze.address
                    boozeAddress = booze != null ? booze.getAddress() : null;
                    // read booze.imgPath
                    boozeImgPath = booze != null ? booze.getImgPath() : null;
                    // read booze.introduction
                    boozeIntroduction = booze != null ? booze.getIntroduction() : null;
                    // read booze.telephone
                    boozeTelephone = booze != null ? booze.getTelephone() : null;
                    // read booze.banquetName
                    boozeBanquetName = booze != null ? booze.getBanquetName() : null;
                    // read booze.type
                    boozeType = booze != null ? booze.getType() : null;
                    // read booze.banquetCount
                    boozeBanquetCount = booze != null ? booze.getBanquetCount() : null;
                    // read booze.tableCount
                    boozeTableCount = booze != null ? booze.getTableCount() : null;
                    // read booze.decorationTime
                    boozeDecorationTime = booze != null ? booze.getDecorationTime() : null;
                    // read booze.openingTime
                    boozeOpeningTime = booze != null ? booze.getOpeningTime() : null;
                // The banquet count is joined to the table string resource as plain string
                // concatenation, so a null count produces the text "null" in front of the suffix.
                // Both dates go through the same year-month formatter.
                if((dirtyFlags & 0x6L) != 0) {
                        // read (booze.banquetCount) + (@string/table)
                        banquetCountWithTable = (boozeBanquetCount) + (banquetCountField.getResources().getString(R.string.table));
                        // read DateUtil.formatYearMonth(booze.decorationTime)
                        decorationTimeText = DateUtil.formatYearMonth(boozeDecorationTime);
                        // read BoozeListAdapter.getBoozeTypeName(booze.type)
                        boozeTypeName = BoozeListAdapter.getBoozeTypeName(boozeType);
                        // read DateUtil.formatYearMonth(booze.openingTime)
                        openingTimeText = DateUtil.formatYearMonth(boozeOpeningTime);
                }
            }
        }
        // Writes happen under the same mask as the reads, so a view is never set from the null
        // defaults unless the entity itself is null. The telephone value goes to two views,
        // telephoneTv and phoneTv, and the image path is handed to the included binding as its
        // variable.
        if ((dirtyFlags & 0x6L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.addressTv, boozeAddress);
            this.includeHotelImage.setImageUrl(boozeImgPath);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.introductionTv, boozeIntroduction);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.telephoneTv, boozeTelephone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.banquetNameTv, boozeBanquetName);
            com.aw.citycommunity.widget.DataBindingAdapters.bindHotelDetailValue(this.typeField, boozeTypeName);
            com.aw.citycommunity.widget.DataBindingAdapters.bindHotelDetailValue(this.tableCountField, boozeTableCount);
            com.aw.citycommunity.widget.DataBindingAdapters.bindHotelDetailValue(this.banquetCountField, banquetCountWithTable);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneTv, boozeTelephone);
            com.aw.citycommunity.widget.DataBindingAdapters.bindHotelDetailValue(this.decorationTimeField, decorationTimeText);
            com.aw.citycommunity.widget.DataBindingAdapters.bindHotelDetailValue(this.openingTimeField, openingTimeText);
        }
        // Runs after setImageUrl, so the included layout binds the new image path in this same
        // pass instead of waiting for a later frame.
        executeBindingsOn(includeHotelImage);
    }

    /**
     * Both inflate overloads that take a parent go through DataBindingUtil with this layout. The
     * shorter one supplies the default binding component.
     */
    public static ActivityBoozeDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBoozeDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityBoozeDetailBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_booze_detail, root, attachToRoot, bindingComponent);
    }
    public static ActivityBoozeDetailBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Without a parent, the layout is inflated detached and then passed to bind, which checks its
     * root tag.
     */
    public static ActivityBoozeDetailBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_booze_detail, null, false), bindingComponent);
    }
    public static ActivityBoozeDetailBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The root view must carry this layout's tag string; any other tag, or none, throws a
     * RuntimeException that shows the tag found.
     */
    public static ActivityBoozeDetailBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_booze_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBoozeDetailBinding(bindingComponent, view);
    }
}
