/*
 * Fills a two-text row with a SpecificationEntity's name and value, using separate dirty bits so a
 * change to one property redraws only its TextView. Bit 1 is the entity, 2 the name, 4 the value
 * and 8 a full invalidation. setSpecification and onChangeSpecification OR bits in, and
 * executeBindings takes and clears them under the lock. No view is mapped by id alone, so all
 * three slots come from tags.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.SpecificationEntity;
import android.databinding.adapters.TextViewBindingAdapter;

public class GoodsSpecificationItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view in this layout is found by its binding tag.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private SpecificationEntity specification;
    /**
     * Holds the pending bits, guarded by synchronized(this). It starts at -1 until the
     * constructor's invalidateAll sets it to 8.
     */
    private long dirtyFlags = -1L;
    private final RelativeLayout rootLayout;
    public final TextView specificationNameText;
    public final TextView specificationValueText;

    public GoodsSpecificationItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Three slots: 0 is the root, 1 the name text and 2 the value text.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = ((RelativeLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.specificationNameText = ((TextView) bindings[1]);
        this.specificationNameText.setTag(null);
        this.specificationValueText = ((TextView) bindings[2]);
        this.specificationValueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is part of both masks 11 and 13, so a full invalidation rewrites both texts.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 199: // specification
                setSpecification((SpecificationEntity) variable);
                return true;
        }
        return false;
    }

    public void setSpecification(SpecificationEntity specification) {
        // Registers the entity at local slot 0 so its property notices come back through
        // onFieldChange.
        updateRegistration(0, specification);
        this.specification = specification;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // 199 is the specification variable id, matching the case in setVariable.
        notifyPropertyChanged(199);
        super.requestRebind();
    }
    public SpecificationEntity getSpecification() {
        return specification;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only registered local field.
            case 0 :
                return onChangeSpecification((SpecificationEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSpecification(SpecificationEntity Specification, int fieldId) {
        // Maps a notice to a bit. For example, field 201 (specificationValue) sets bit 4; only
        // mask 13 includes 4, so only specificationValueText is rewritten. Unknown ids return
        // false.
        switch (fieldId) {
            case 0: { // whole object changed
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            }
            case 200: { // specificationName
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            }
            case 201: { // specificationValue
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Both stay null when no specification is set, which clears the texts.
        java.lang.String specificationSpecificationName = null;
        java.lang.String specificationSpecificationValue = null;
        com.aw.citycommunity.entity.SpecificationEntity specification = this.specification;

        // 15 covers all four bits, so nothing is read when no bit is set.
        if ((dirtyFlags & 15) != 0) {


            // 11 is 8 | 2 | 1: a full invalidation, a new entity or a name change.
            if ((dirtyFlags & 11) != 0) {

                if (specification != null) {
                    // read specification.specificationName
                    specificationSpecificationName = specification.getSpecificationName();
                }
            }
            // 13 is 8 | 4 | 1: a full invalidation, a new entity or a value change.
            if ((dirtyFlags & 13) != 0) {

                if (specification != null) {
                    // read specification.specificationValue
                    specificationSpecificationValue = specification.getSpecificationValue();
                }
            }
        }
        // Writes use the same masks as the reads, so a text is only set when its value was read in
        // this pass.
        if ((dirtyFlags & 11) != 0) {
            TextViewBindingAdapter.setText(this.specificationNameText, specificationSpecificationName);
        }
        if ((dirtyFlags & 13) != 0) {
            TextViewBindingAdapter.setText(this.specificationValueText, specificationSpecificationValue);
        }
    }

    public static GoodsSpecificationItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static GoodsSpecificationItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates list_item_goods_specification and constructs this binding.
        return (GoodsSpecificationItemBinding)DataBindingUtil.<GoodsSpecificationItemBinding>inflate(inflater, R.layout.list_item_goods_specification, root, attachToRoot, bindingComponent);
    }
    public static GoodsSpecificationItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static GoodsSpecificationItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.list_item_goods_specification, null, false), bindingComponent);
    }
    public static GoodsSpecificationItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static GoodsSpecificationItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without this layout's tag causes a RuntimeException naming the tag found.
        if (!"layout/list_item_goods_specification_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GoodsSpecificationItemBinding(bindingComponent, view);
    }
}
