package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.widget.DataBindingAdapters;

/**
 * Binds one image URL into the image view of include_hotel_image. Slots 2 and 3 are views bound by
 * id only. Slots 0 and 1 hold the root and the image view, and only those two have their tags
 * cleared.
 */
public class IncludeHotelImageBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_size_root, 2);
        sViewsWithIds.put(R.id.image_size_tv, 3);
    }
    // views
    public final LinearLayout imageSizeRoot;
    public final TextView imageSizeTv;
    private final RelativeLayout rootLayout;
    private final ImageView imageView;
    // variables
    private String imageUrl;

    // bit 0: imageUrl changed, bit 1: rebind everything
    private long dirtyFlags = -1;
    public IncludeHotelImageBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 4 covers slots 0 to 3; 3 is the highest index used in sViewsWithIds and in the
        // casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.imageSizeRoot = (LinearLayout) bindings[2];
        this.imageSizeTv = (TextView) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        setRootTag(root);
        // The field starts at -1 (all bits set), but invalidateAll() here replaces it with the
        // rebind-everything bit, so the first pass of executeBindings() sees only bit 1.
        invalidateAll();
    }
    /**
     * Assigns rather than ORs, which drops a pending bit 0. Nothing is lost, because mask 0x3 in
     * executeBindings() treats bit 1 as a change to the image too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any bit is still pending, including the rebind bit set by invalidateAll().
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 86 is imageUrl, the same id passed to notifyPropertyChanged. Unknown ids return false. A
     * non-String value for 86 throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 86 :
                setImageUrl((String) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written outside the lock and before the flag is set. executeBindings() reads the field only
     * after it has taken the flags.
     */
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }
    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and clears the flags under the lock, so bits set while this pass runs stay pending for
     * the next pass. Mask 0x3 means the URL changed or a full rebind was asked for.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String imageUrl = this.imageUrl;
        if ((dirtyFlags & 0x3L) != 0) {
            DataBindingAdapters.loadImageUrl(this.imageView, imageUrl);
        }
    }
    public static IncludeHotelImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static IncludeHotelImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (IncludeHotelImageBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.include_hotel_image, root, attachToRoot, bindingComponent);
    }
    public static IncludeHotelImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static IncludeHotelImageBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.include_hotel_image, null, false), bindingComponent);
    }
    public static IncludeHotelImageBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Accepts only a view whose tag matches this layout. Any other tag, null included, throws.
     */
    public static IncludeHotelImageBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/include_hotel_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeHotelImageBinding(bindingComponent, view);
    }
}
