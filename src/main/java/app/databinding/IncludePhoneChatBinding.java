/*
 * Ties the contact-bar views to two strings. bind, or any inflate overload, checks the root's
 * layout tag and runs the constructor, which pulls the views out of the hierarchy and marks
 * everything dirty. setLink and setPhone each store a value, set their dirty bit and ask for a
 * rebind. executeBindings later copies only the strings whose bits are set into the two text
 * views. The dirty flags are the state that setters and the binding pass share, and they are read
 * and written only under the object's lock.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aw.citycommunity.R;

/**
 * Binds the contact bar of the detail screens (include_phone_chat): the contact name and the
 * phone number, with the call and chat buttons found by id. The including binding sets link and
 * phone and runs this binding through executeBindingsOn. Bits: 1 link, 2 phone, 4 full rebind.
 */
public class IncludePhoneChatBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with no binding tag that are still exposed as fields; each is found by id and placed
     * at the given index of the array that mapBindings returns.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.call_view, 3);
        sViewsWithIds.put(R.id.chat_view, 4);
    }
    private final LinearLayout rootLayout;
    public final TextView linkManTv;
    public final TextView phoneTv;
    public final RelativeLayout callView;
    public final RelativeLayout chatView;
    private String link;
    private String phone;
    private long dirtyFlags = -1L;

    public IncludePhoneChatBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: 0 to 2 come from the binding tags in the layout, and 3 and 4 come from
        // sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // The binding tags are cleared once the views are mapped; callView and chatView never had
        // one.
        this.rootLayout.setTag(null);
        this.linkManTv = (TextView) bindings[1];
        this.linkManTv.setTag(null);
        this.phoneTv = (TextView) bindings[2];
        this.phoneTv.setTag(null);
        this.callView = (RelativeLayout) bindings[3];
        this.chatView = (RelativeLayout) bindings[4];
        setRootTag(root);
        // Sets the full-rebind bit so the first pass fills both texts even if no setter is ever
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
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
            case 106: // link
                setLink((String) variable);
                return true;
            case 137: // phone
                setPhone((String) variable);
                return true;
        }
        return false;
    }

    public void setLink(String link) {
        this.link = link;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }
    public String getLink() {
        return link;
    }

    public void setPhone(String phone) {
        this.phone = phone;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }
    public String getPhone() {
        return phone;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Snapshots the bits and clears them under the lock, so a setter called while the views are
     * being written sets its bit again for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String link = this.link;
        String phone = this.phone;
        // Mask 5 is the link bit plus the full-rebind bit, and mask 6 is the phone bit plus it.
        // After only setPhone the flags are 2, so 2 & 5 is 0 and the name view is left alone,
        // while 2 & 6 is not 0 and updates the number.
        if ((dirtyFlags & 5L) != 0) {
            TextViewBindingAdapter.setText(this.linkManTv, link);
        }
        if ((dirtyFlags & 6L) != 0) {
            TextViewBindingAdapter.setText(this.phoneTv, phone);
        }
    }

    public static IncludePhoneChatBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static IncludePhoneChatBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<IncludePhoneChatBinding>inflate(inflater, R.layout.include_phone_chat, root, attachToRoot, bindingComponent);
    }
    public static IncludePhoneChatBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static IncludePhoneChatBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.include_phone_chat, null, false), bindingComponent);
    }
    public static IncludePhoneChatBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static IncludePhoneChatBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view inflated from include_phone_chat carries this root tag; any other view is
        // refused with a RuntimeException.
        if (!"layout/include_phone_chat_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludePhoneChatBinding(bindingComponent, view);
    }
}
