/*
 * Binds one String, linkUrl, into the label of include_link. setLinkUrl stores the value and marks
 * bit 0, invalidateAll marks bit 1, and both ask for a rebind. executeBindings later takes and
 * clears the flags under the lock and copies the current string into linkLabel. Every inflate and
 * bind factory ends in the constructor, which maps the two views and schedules the first full
 * pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aw.citycommunity.R;
import android.databinding.adapters.TextViewBindingAdapter;

public class IncludeLinkBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is looked up by id, so mapBindings finds both views only through the layout's
     * binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final TextView linkLabel;
    public final LinearLayout linkRoot;
    // variables
    private String linkUrl;

    // bit 0: linkUrl changed, bit 1: rebind everything
    private long dirtyFlags = -1;
    public IncludeLinkBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The last argument, 0, reserves no observer slots, since linkUrl is a plain String and
        // nothing here calls updateRegistration.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.linkLabel = (TextView) bindings[1];
        this.linkLabel.setTag(null);
        this.linkRoot = (LinearLayout) bindings[0];
        this.linkRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Sets only bit 1, replacing any pending bit 0. The 0x3 mask in executeBindings() still rewrites the label.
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
        // Any id other than 106 returns false, which tells the caller this layout has no such
        // variable and nothing was stored.
        switch(variableId) {
            case 106 :
                setLinkUrl((String) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the flag. executeBindings() copies it only after clearing the flags under the
     * lock.
     */
    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // requestRebind schedules executeBindings, which reads the field written above.
        notifyPropertyChanged(106);
        super.requestRebind();
    }
    public String getLinkUrl() {
        return linkUrl;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a setLinkUrl that arrives during
        // this pass sets bit 0 again for a later pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String linkUrl = this.linkUrl;
        // Example: after setLinkUrl alone the flags are 0x1, and 0x1 & 0x3 is 1, so the label is
        // rewritten; with flags 0 nothing is written.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.linkLabel, linkUrl);
        }
    }
    public static IncludeLinkBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static IncludeLinkBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (IncludeLinkBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.include_link, root, attachToRoot, bindingComponent);
    }
    public static IncludeLinkBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static IncludeLinkBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflating with no parent and attachToRoot false gives a detached view, and bind then
        // checks its root tag before building the binding.
        return bind(inflater.inflate(R.layout.include_link, null, false), bindingComponent);
    }
    public static IncludeLinkBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static IncludeLinkBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root whose tag equals this exact string passes; a view from another layout, or
        // one with no tag, throws a RuntimeException before any cast.
        if (!"layout/include_link_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeLinkBinding(bindingComponent, view);
    }
}
