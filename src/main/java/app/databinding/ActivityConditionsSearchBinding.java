/*
 * Binds a search screen's layout to a FriendParam in one direction. It shows the param's age and
 * single values in two FieldSelectViews after passing each through BooleanTextFormatter.
 * setFriendParam and the observable callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings reads and clears those bits and uses masks to refresh only the view whose value
 * changed. The other views are mapped for app code and receive no bound values, and instances come
 * from inflate or bind, which check the root's layout tag.
 */
package app.databinding;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.adapter2.BooleanTextFormatter;

import com.aw.citycommunity.R;
import com.aw.citycommunity.chat.entity.param.FriendParam;
import com.aw.citycommunity.widget.FieldSelectView;

public class ActivityConditionsSearchBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Unbound views with ids, placed in slots 3 to 6 after the root container and the two
        // bound FieldSelectViews.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.contact_search_view, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.job_view, 5);
        sViewsWithIds.put(R.id.search_btn, 6);
    }
    // views
    public final FieldSelectView ageView;
    public final EditText contactSearch;
    public final FieldSelectView jobView;
    private final LinearLayout container;
    public final RecyclerView recyclerView;
    public final Button searchButton;
    public final FieldSelectView singleView;
    // variables
    private FriendParam mFriendParam;
    /**
     * Starts at -1 so every bit is set and the first executeBindings refreshes both views.
     */
    private long mDirtyFlags = -1;

    public ActivityConditionsSearchBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Fills 7 slots; slots 0 to 2 are the root container and the two bound FieldSelectViews.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.ageView = ((FieldSelectView) bindings[1]);
        this.ageView.setTag(null);
        this.contactSearch = ((EditText) bindings[3]);
        this.jobView = ((FieldSelectView) bindings[5]);
        this.container = ((LinearLayout) bindings[0]);
        this.container.setTag(null);
        this.recyclerView = ((RecyclerView) bindings[4]);
        this.searchButton = ((Button) bindings[6]);
        this.singleView = ((FieldSelectView) bindings[2]);
        this.singleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x8 is part of both masks 0xb and 0xd, so one invalidation refreshes the age
                // view and the single view.
                mDirtyFlags = 0x8L;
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
            // Only variable id 98 maps to a variable here; any other id returns false.
            case 98 :
                setFriendParam((FriendParam) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setFriendParam(FriendParam friendParam) {
        // Points observer slot 0 at the new param, so notifications from the old one stop dirtying
        // this binding.
        updateRegistration(0, friendParam);
        this.mFriendParam = friendParam;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    public FriendParam getFriendParam() {
        return mFriendParam;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFriendParam((FriendParam) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFriendParam(FriendParam friendParam, int fieldId) {
        // Field id 0 dirties the whole param, 6 only the age bit and 198 only the single bit;
        // other ids return false. Example: id 6 sets 0x2, which matches mask 0xb but not 0xd, so
        // only ageView is rewritten.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 6: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 198: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock, so bits set during this
        // pass schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.aw.citycommunity.chat.entity.param.FriendParam friendParam = mFriendParam;
        java.lang.String friendParamSingle = null;
        java.lang.String friendParamAgeJavaLangString = null;
        java.lang.String friendParamSingleJavaLangStringBooleanBooleaSingle = null;
        java.lang.String friendParamAge = null;

        // 0xf is the union of the two masks below and only guards the reads.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers the param, single and invalidation bits.
            if ((dirtyFlags & 0xdL) != 0) {

                    // A null param leaves friendParamSingle null, and it still goes through the
                    // formatter, so the view shows whatever format returns for null.
                    if (friendParam != null) {
                        // read friendParam.single
                        friendParamSingle = friendParam.getSingle();
                    }


                    // read BooleanTextFormatter.format(friendParam.single,false)
                    friendParamSingleJavaLangStringBooleanBooleaSingle = BooleanTextFormatter.format(friendParamSingle, false);
            }
            // 0xb covers the param, age and invalidation bits.
            if ((dirtyFlags & 0xbL) != 0) {


                if (friendParam != null) {
                    // read friendParam.age
                    friendParamAge = friendParam.getAge();
                }


                // read BooleanTextFormatter.format(friendParam.age)
                friendParamAgeJavaLangString = BooleanTextFormatter.format(friendParamAge);
            }
        }
        // The writes use the same masks as the reads, so a view is set only when its string was
        // recomputed above.
        if ((dirtyFlags & 0xbL) != 0) {

            com.aw.citycommunity.widget.DataBindingAdapters.bindFieldSelectValue(this.ageView, friendParamAgeJavaLangString);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            com.aw.citycommunity.widget.DataBindingAdapters.bindFieldSelectValue(this.singleView, friendParamSingleJavaLangStringBooleanBooleaSingle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): friendParam
        flag 1 (0x2L): age
        flag 2 (0x4L): single
        flag 3 (0x8L): null
    flag mapping end*/
    public static ActivityConditionsSearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityConditionsSearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil with the given parent and attach choice and returns its
        // binding for this layout.
        return DataBindingUtil.<ActivityConditionsSearchBinding>inflate(inflater, R.layout.activity_conditions_search, root, attachToRoot, bindingComponent);
    }
    public static ActivityConditionsSearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityConditionsSearchBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_conditions_search, null, false), bindingComponent);
    }
    public static ActivityConditionsSearchBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityConditionsSearchBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws a RuntimeException when the root's tag does not name this layout, before the
        // constructor casts any slots.
        if (!"layout/activity_conditions_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityConditionsSearchBinding(bindingComponent, view);
    }
}
