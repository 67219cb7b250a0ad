/*
 * Binds a complaint form layout to a ComplainEntity in both directions. executeBindings copies the
 * entity's content and telephone into the EditText and the DetailInputFieldView. Two inverse
 * listeners write the user's edits from those views back into the entity. Setters and
 * observable-change callbacks only set bits in mDirtyFlags and request a rebind, and
 * executeBindings later reads and clears those bits to decide what to refresh. Instances come from
 * the static inflate or bind methods, which require the root view to carry this layout's tag.
 */
package app.databinding;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import android.databinding.adapters.TextViewBindingAdapter;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.ComplainEntity;
import com.aw.citycommunity.widget.DetailInputFieldView;
import com.zenriren.view.MaxListView;

public class ActivityComplainBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression; each value is the view's slot in the
        // array from mapBindings, after slots 0 to 2, which hold the root and the two bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.complain_list, 3);
        sViewsWithIds.put(R.id.textView5, 4);
        sViewsWithIds.put(R.id.size_tv, 5);
        sViewsWithIds.put(R.id.publish_btn, 6);
    }
    // views
    public final MaxListView complainList;
    public final EditText content;
    private final ScrollView scroll;
    private final DetailInputFieldView telephone;
    public final Button publishButton;
    public final TextView sizeText;
    public final TextView label;
    // variables
    private ComplainEntity mComplain;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener contentListener = new android.databinding.InverseBindingListener() {
        // Runs when the EditText's text changes and copies the text into the current entity; with
        // no entity set, nothing is written and the text lives only in the view.
        @Override
        public void onChange() {
            // Inverse of complain.content
            //         is complain.setContent((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(content);
            // complain != null
            boolean complainJavaLangObjectNull = false;
            // complain
            ComplainEntity complain = mComplain;

            complainJavaLangObjectNull = (complain) != (null);
            if (complainJavaLangObjectNull) {
                complain.setContent(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    private android.databinding.InverseBindingListener telephoneListener = new android.databinding.InverseBindingListener() {
        // Same pattern as contentListener, but reads the telephone value through
        // DetailInputFieldBindings.getDifvValue and writes it with setTelephone.
        @Override
        public void onChange() {
            // Inverse of complain.telephone
            //         is complain.setTelephone((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.aw.citycommunity.widget.DetailInputFieldBindings.getDifvValue(telephone);
            // complain != null
            boolean complainJavaLangObjectNull = false;
            // complain
            ComplainEntity complain = mComplain;

            complainJavaLangObjectNull = (complain) != (null);
            if (complainJavaLangObjectNull) {
                complain.setTelephone(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Starts at -1 so every bit is set and hasPendingBindings reports true until the first
     * executeBindings; 0x1 marks the entity as changed and 0x2 marks a full invalidation.
     */
    private long mDirtyFlags = -1;

    public ActivityComplainBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable slot, index 0, which setComplain fills through
        // updateRegistration.
        super(bindingComponent, root, 1);
        // Fills 7 slots: tagged views 0 to 2 come from the layout, the rest come from
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.complainList = ((MaxListView) bindings[3]);
        this.content = ((EditText) bindings[1]);
        // Tagged views have their tags cleared once mapped; only the root keeps a tag, through
        // setRootTag.
        this.content.setTag(null);
        this.scroll = ((ScrollView) bindings[0]);
        this.scroll.setTag(null);
        this.telephone = ((DetailInputFieldView) bindings[2]);
        this.telephone.setTag(null);
        this.publishButton = ((Button) bindings[6]);
        this.sizeText = ((TextView) bindings[5]);
        this.label = ((TextView) bindings[4]);
        setRootTag(root);
        // Schedules the first executeBindings, which is also the pass that attaches the inverse
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Only 0x2 is set, but both masks in executeBindings (0x3 and 0x2) match it, so
                // one pass refreshes the text and attaches the listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Only variable id 98 is accepted; any other id leaves the binding untouched and
            // returns false.
            case 98 :
                setComplain((ComplainEntity) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setComplain(ComplainEntity complain) {
        // Moves the observer in slot 0 from the old entity to the new one, so changes on the
        // previous entity stop dirtying this binding.
        updateRegistration(0, complain);
        this.mComplain = complain;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    public ComplainEntity getComplain() {
        return mComplain;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeComplain((ComplainEntity) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks the binding dirty; any other field id returns false, so no rebind is
     * requested from here and the views keep their values.
     */
    private boolean onChangeComplain(ComplainEntity complain, int fieldId) {
        switch (fieldId) {
            case 0: {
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
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change arriving while the views are
        // updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String complainContent = null;
        java.lang.String complainTelephone = null;
        com.aw.citycommunity.entity.ComplainEntity complain = mComplain;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null entity both strings stay null, so the views are set to null rather
                // than keeping their previous values.
                if (complain != null) {
                    // read complain.content
                    complainContent = complain.getContent();
                    // read complain.telephone
                    complainTelephone = complain.getTelephone();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.content, complainContent);
            com.aw.citycommunity.widget.DetailInputFieldBindings.setDifvValue(this.telephone, complainTelephone);
        }
        // Example: after setComplain alone, dirty is 0x1; 0x1 & 0x3 is nonzero, so the text is
        // refreshed, but 0x1 & 0x2 is 0, so the listeners are not reattached.
        if ((dirtyFlags & 0x2L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.content, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, contentListener);
            com.aw.citycommunity.widget.DetailInputFieldBindings.setDifvValueListener(this.telephone, telephoneListener);
        }
    }
    /* flag mapping
        flag 0 (0x1L): complain
        flag 1 (0x2L): null
    flag mapping end*/
    public static ActivityComplainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityComplainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityComplainBinding>inflate(inflater, R.layout.activity_complain, root, attachToRoot, bindingComponent);
    }
    public static ActivityComplainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityComplainBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the detached root.
        return bind(inflater.inflate(R.layout.activity_complain, null, false), bindingComponent);
    }
    public static ActivityComplainBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityComplainBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws before the constructor's casts run when the root's tag does not name this layout.
        if (!"layout/activity_complain_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityComplainBinding(bindingComponent, view);
    }
}
