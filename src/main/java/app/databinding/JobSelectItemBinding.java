/*
 * Puts one JobEntity's text into a picker row's label. The constructor maps the three views and
 * sets the full-rebind bit. setItem stores the entity, sets its bit and requests a rebind, and
 * executeBindings later reads the text from whatever item is current at that moment. The tick
 * image is only exposed as a field; no binding here touches it.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.databinding.adapters.TextViewBindingAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aw.citycommunity.entity.JobEntity;

import com.aw.citycommunity.R;

/**
 * One occupation in the job picker (list_item_job_select): the item's text in the label. The
 * label background and the tick (ok_img) are set by JobSelectAdapter.
 */
public class JobSelectItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The tick has no binding tag in the layout, so it is found by id and placed in slot 2.
        sViewsWithIds.put(R.id.ok_img, 2);
    }
    public final RelativeLayout rootLayout;
    public final TextView jobLabelTv;
    public final ImageView okImg;
    private JobEntity item;
    // bit 1: item set or changed (unused without an item), bit 2: rebind everything
    private long dirtyFlags = -1L;

    public JobSelectItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root and the label come from their binding tags, and the tick comes
        // from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.jobLabelTv = (TextView) bindings[1];
        this.jobLabelTv.setTag(null);
        this.okImg = (ImageView) bindings[2];
        setRootTag(root);
        // Makes sure the label is written on the first pass, even before setItem is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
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
            case 98: // item
                setItem((JobEntity) variable);
                return true;
        }
        return false;
    }

    public void setItem(JobEntity item) {
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    public JobEntity getItem() {
        return item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The item is read once into a local, so the null check and the text read see the same
        // object.
        JobEntity item = this.item;
        String itemText = null;
        // Mask 3 covers both bits, so either a new item or a full rebind rewrites the label.
        if ((dirtyFlags & 3L) != 0) {
            if (item != null) {
                // read item.text
                itemText = item.getText();
            }
            // A null item leaves itemText null, which clears the label, so a reused row doesn't
            // keep an earlier item's text.
            TextViewBindingAdapter.setText(this.jobLabelTv, itemText);
        }
    }

    public static JobSelectItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static JobSelectItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<JobSelectItemBinding>inflate(inflater, R.layout.list_item_job_select, root, attachToRoot, bindingComponent);
    }
    public static JobSelectItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static JobSelectItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.list_item_job_select, null, false), bindingComponent);
    }
    public static JobSelectItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static JobSelectItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view that wasn't inflated from list_item_job_select has a different tag and is refused
        // with a RuntimeException.
        if (!"layout/list_item_job_select_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new JobSelectItemBinding(bindingComponent, view);
    }
}
