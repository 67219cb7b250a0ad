/*
 * Binds a booze list item: one BoozeEntity supplies banquet name, type, address, banquet count and
 * an image path. The type passes through BoozeListAdapter.getBoozeTypeName, and the image is
 * loaded by DataBindingAdapters.loadImageUrl. The entity is never registered for property changes
 * and onFieldChange always returns false, so views refresh only through setBooze or invalidateAll.
 * Both set a bit inside the single 0x3 mask, so each pass rewrites all five views together.
 */
package app.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import app.adapter.BoozeListAdapter;
import com.aw.citycommunity.R;

/**
 * Binding for the list_item_booze layout.
 */
public class BoozeItemBinding extends android.databinding.ViewDataBinding {
    // views
    public final android.widget.ImageView ivDistanceImg;
    public final android.widget.TextView tvDistance;
    // variables
    private com.aw.citycommunity.entity.BoozeEntity mBooze;

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The distance image and text are found by id, in slots 6 and 7, and exposed as fields, but
     * executeBindings never writes them.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.distance_img, 6);
        sViewsWithIds.put(R.id.distance_tv, 7);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.ImageView ivImage;
    private final android.widget.TextView tvBanquetName;
    private final android.widget.TextView tvType;
    private final android.widget.TextView tvAddress;
    private final android.widget.TextView tvBanquetCount;

    private long mDirtyFlags = -1L;

    public BoozeItemBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Zero observed objects, because the entity is never registered; eight binding slots.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.ivDistanceImg = (android.widget.ImageView) bindings[6];
        this.tvDistance = (android.widget.TextView) bindings[7];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvBanquetName = (android.widget.TextView) bindings[2];
        this.tvBanquetName.setTag(null);
        this.tvType = (android.widget.TextView) bindings[3];
        this.tvType.setTag(null);
        this.tvAddress = (android.widget.TextView) bindings[4];
        this.tvAddress.setTag(null);
        this.tvBanquetCount = (android.widget.TextView) bindings[5];
        this.tvBanquetCount.setTag(null);
        this.ivImage = (android.widget.ImageView) bindings[1];
        this.ivImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 matches the single 0x3 mask, just as bit 0x1 from setBooze does.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
            // Only variable id 98 is accepted; others return false.
            case 98 :
                setBooze((com.aw.citycommunity.entity.BoozeEntity) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setBooze(com.aw.citycommunity.entity.BoozeEntity Booze) {
        // Without a registration, setters called on the entity after this do not reach the views
        // until setBooze or invalidateAll runs again.
        this.mBooze = Booze;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    public com.aw.citycommunity.entity.BoozeEntity getBooze() {
        return mBooze;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No object is observed, so no change notification is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock before reading the entity.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mBoozeType = null;
        com.aw.citycommunity.entity.BoozeEntity mBooze = this.mBooze;
        java.lang.String mBoozeBanquetCount = null;
        java.lang.String mBoozeAddress = null;
        java.lang.String mBoozeBanquetName = null;
        java.lang.String mBoozeImgPath = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null booze all strings stay null, getBoozeTypeName is still called with a
                // null type, the text views are cleared and loadImageUrl gets a null path.
                if (mBooze != null) {
                    // read booze.type
                    mBoozeType = mBooze.getType();
                    // read booze.banquetCount
                    mBoozeBanquetCount = mBooze.getBanquetCount();
                    // read booze.address
                    mBoozeAddress = mBooze.getAddress();
                    // read booze.banquetName
                    mBoozeBanquetName = mBooze.getBanquetName();
                    // read booze.imgPath
                    mBoozeImgPath = mBooze.getImgPath();
                }
                // read BoozeListAdapter.getBoozeTypeName(booze.type)
                mBoozeType = BoozeListAdapter.getBoozeTypeName(mBoozeType);
        }
        // All five views share one mask, so any bind rewrites them all, including the image load.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvBanquetName, mBoozeBanquetName);
            TextViewBindingAdapter.setText(this.tvType, mBoozeType);
            TextViewBindingAdapter.setText(this.tvAddress, mBoozeAddress);
            TextViewBindingAdapter.setText(this.tvBanquetCount, mBoozeBanquetCount);
            com.aw.citycommunity.widget.DataBindingAdapters.loadImageUrl(this.ivImage, mBoozeImgPath);
        }
    }
    public static BoozeItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Overloads without a component use DataBindingUtil's default one.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BoozeItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<BoozeItemBinding>inflate(inflater, com.aw.citycommunity.R.layout.list_item_booze, root, attachToRoot, bindingComponent);
    }
    public static BoozeItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BoozeItemBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.aw.citycommunity.R.layout.list_item_booze, null, false), bindingComponent);
    }
    public static BoozeItemBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BoozeItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws RuntimeException when the view's tag is not this layout's root marker.
        if (!"layout/list_item_booze_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BoozeItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): booze
        flag 1 (0x2L): null
    flag mapping end*/
}
