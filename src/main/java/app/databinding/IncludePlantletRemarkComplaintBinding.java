/*
 * Puts the remark of one PlantletEntity into remarkText; the complaint image, its container and
 * the label are only mapped by id and are exposed for callers. setPlantlet registers the entity in
 * observer slot 0 and marks bit 0, onChangePlantlet marks bit 0 again when the entity reports a
 * whole-object change, and invalidateAll marks bit 1. executeBindings then takes and clears the
 * flags under the lock and, if either bit is set, reads the remark and writes it.
 */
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
import com.aw.citycommunity.entity.PlantletEntity;
import android.databinding.adapters.TextViewBindingAdapter;

public class IncludePlantletRemarkComplaintBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each id gets a fixed index; indices 0 and 1 belong to the root and remarkText, the two
        // views whose tags the constructor clears.
        sViewsWithIds.put(R.id.complaints_view, 2);
        sViewsWithIds.put(R.id.label_tv, 3);
        sViewsWithIds.put(R.id.complaints_img, 4);
    }
    // views
    public final ImageView complaintsImage;
    public final RelativeLayout complaintsView;
    public final TextView labelText;
    private final LinearLayout rootLayout;
    private final TextView remarkText;
    // variables
    private PlantletEntity plantlet;

    // bit 0: plantlet changed, bit 1: rebind everything
    private long dirtyFlags = -1;
    public IncludePlantletRemarkComplaintBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observer slot is reserved, and setPlantlet's updateRegistration(0, ...) is what
        // fills it.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.complaintsImage = (ImageView) bindings[4];
        this.complaintsView = (RelativeLayout) bindings[2];
        this.labelText = (TextView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.remarkText = (TextView) bindings[1];
        // Only the root and remarkText have their tags cleared; the three id-mapped views keep the
        // tags the layout gave them.
        this.remarkText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Replaces the flags with bit 1 alone. Mask 0x3 in executeBindings() still rewrites the remark.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 52 is the only variable accepted; a value that is not a PlantletEntity fails the cast
        // with ClassCastException, and any other id returns false.
        switch(variableId) {
            case 52 :
                setPlantlet((com.aw.citycommunity.entity.PlantletEntity) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers plantlet as local field 0 before storing it. Field 0 is the slot that
     * onFieldChange(localFieldId, ...) routes to onChangePlantlet. Bit 0 is marked afterwards.
     */
    public void setPlantlet(PlantletEntity plantlet) {
        updateRegistration(0, plantlet);
        this.plantlet = plantlet;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    public PlantletEntity getPlantlet() {
        return plantlet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot; a notification for any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangePlantlet((com.aw.citycommunity.entity.PlantletEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlantlet(PlantletEntity plantlet, int fieldId) {
        // A notification with any field id other than 0 returns false and marks nothing, so a
        // change reported for one property alone does not rewrite remarkText until something else
        // sets a bit.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags together under the lock lets a notification that arrives
        // mid-pass set bit 0 for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.aw.citycommunity.entity.PlantletEntity plantlet = this.plantlet;
        java.lang.String plantletRemark = null;

        // Example: after setPlantlet the flags are 0x1, and 0x1 & 0x3 is 1, so the remark is read;
        // a null plantlet leaves plantletRemark null, and that null is what gets written.
        if ((dirtyFlags & 0x3L) != 0) {

                if (plantlet != null) {
                    // read plantlet.remark
                    plantletRemark = plantlet.getRemark();
                }
        }
        // This test repeats the one above, so the remark is written in exactly the passes where it
        // was read.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.remarkText, plantletRemark);
        }
    }
    public static IncludePlantletRemarkComplaintBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static IncludePlantletRemarkComplaintBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (IncludePlantletRemarkComplaintBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.include_plantelt_detail_remark_complaint, root, attachToRoot, bindingComponent);
    }
    public static IncludePlantletRemarkComplaintBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static IncludePlantletRemarkComplaintBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // The view is inflated without a parent, and bind checks its root tag before the
        // constructor maps any view.
        return bind(inflater.inflate(R.layout.include_plantelt_detail_remark_complaint, null, false), bindingComponent);
    }
    public static IncludePlantletRemarkComplaintBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static IncludePlantletRemarkComplaintBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root carrying this exact tag string passes; a view from another layout, or one
        // with no tag, throws a RuntimeException.
        if (!"layout/include_plantelt_detail_remark_complaint_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludePlantletRemarkComplaintBinding(bindingComponent, view);
    }
}
