/*
 * Connects the hotel search conditions layout to a HotelListParam in both directions, using the
 * data binding library. The constructor maps the layout's views into fields and schedules a first
 * full pass. setHotelListParam stores and observes the param, and onFieldChange reacts to change
 * notifications from it; both only set dirty bits. executeBindings later reads those bits and
 * copies the hotel name into hotelNameEdit. In the other direction, hotelNameListener writes each
 * edit of that field back into the param. mDirtyFlags, guarded by synchronizing on the binding, is
 * the state shared by these steps.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.param.HotelListParam;
import com.aw.citycommunity.widget.FieldSelectView;

public class FragmentHotelConditionsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to their slots in the array that mapBindings fills; every slot listed must
     * stay below the 11 slots the constructor asks for.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_root, 2);
        sViewsWithIds.put(R.id.time_root_view, 3);
        sViewsWithIds.put(R.id.into_date_tv, 4);
        sViewsWithIds.put(R.id.leave_date_tv, 5);
        sViewsWithIds.put(R.id.day_count_tv, 6);
        sViewsWithIds.put(R.id.star_price_view, 7);
        sViewsWithIds.put(R.id.ok_btn, 8);
        sViewsWithIds.put(R.id.go_ever_and_collection_view, 9);
        sViewsWithIds.put(R.id.my_order_view, 10);
    }
    /**
     * Root view of the layout, taken from slot 0.
     */
    private final LinearLayout mboundView0;
    /**
     * Inverse half of the hotel name binding: it reads the current text of hotelNameEdit and
     * stores it through setHotelName. It is attached as a text watcher only during a full
     * invalidation pass.
     */
    private InverseBindingListener hotelNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of hotelNameEdit.text
            String hotelNameEditandroidTextAttrChanged = TextViewBindingAdapter.getTextString(hotelNameEdit);
            HotelListParam hotelListParam = mHotelListParam;
            // hotelListParam != null
            boolean hotelListParamJavaLangObjectNull = (hotelListParam) != (null);
            // With no param bound the edit is dropped: the text stays in the field but is stored
            // nowhere.
            if (hotelListParamJavaLangObjectNull) {
                hotelListParam.setHotelName(hotelNameEditandroidTextAttrChanged);
            }
        }
    };
    // views
    public final TextView dayCountTv;
    public final LinearLayout goEverAndCollectionView;
    public final TextView intoDateTv;
    public final TextView leaveDateTv;
    public final LinearLayout myOrderView;
    public final Button okBtn;
    public final LinearLayout searchRoot;
    public final EditText hotelNameEdit;
    public final FieldSelectView starPriceView;
    public final LinearLayout timeRootView;
    // variables
    private HotelListParam mHotelListParam;

    public FragmentHotelConditionsBinding(DataBindingComponent bindingComponent, View root) {
        // The third argument reserves one observed-object slot, the one setHotelListParam
        // registers at index 0.
        super(bindingComponent, root, 1);
        // Walks the inflated tree into an 11-slot array: tagged bound views land at their tag
        // index (0 for the root, 1 for the edit field), and id-only views land at the slots in
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.dayCountTv = (android.widget.TextView) bindings[6];
        this.goEverAndCollectionView = (android.widget.LinearLayout) bindings[9];
        this.intoDateTv = (android.widget.TextView) bindings[4];
        this.leaveDateTv = (android.widget.TextView) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The binding tags used to find these views are no longer needed once the views are
        // mapped, so they are cleared.
        this.mboundView0.setTag(null);
        this.myOrderView = (android.widget.LinearLayout) bindings[10];
        this.okBtn = (android.widget.Button) bindings[8];
        this.searchRoot = (android.widget.LinearLayout) bindings[2];
        this.hotelNameEdit = (android.widget.EditText) bindings[1];
        this.hotelNameEdit.setTag(null);
        this.starPriceView = (com.aw.citycommunity.widget.FieldSelectView) bindings[7];
        this.timeRootView = (android.widget.LinearLayout) bindings[3];
        // Stores this binding on the root view, so DataBindingUtil can find it from the view
        // later.
        setRootTag(root);
        // Field initialisers run before this line, so mDirtyFlags first holds all ones;
        // invalidateAll replaces that with the single invalidate-all bit and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 is inside every mask that executeBindings tests, so
                // any other bits would add nothing.
                mDirtyFlags = 0x4L;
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
        // Routes variable id 127 to the typed setter. Any other id returns false, which tells the
        // caller this layout has no such variable. A non-HotelListParam value fails the cast.
        if (127 == variableId) {
            setHotelListParam((HotelListParam) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHotelListParam(HotelListParam HotelListParam) {
        // Moves the change listener from the previous param to this one, so only the new object's
        // notifications reach onFieldChange.
        updateRegistration(0, HotelListParam);
        this.mHotelListParam = HotelListParam;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that the variable changed, then schedules
        // executeBindings instead of running it now.
        notifyPropertyChanged(127);
        super.requestRebind();
    }
    public HotelListParam getHotelListParam() {
        return mHotelListParam;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHotelListParam((HotelListParam) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHotelListParam(HotelListParam HotelListParam, int fieldId) {
        // Field id 0 is the library's whole-object change and sets the same bit as a new param. Id
        // 75 sets the bit the mapping gives to hotelName. Both return true to request a rebind;
        // any other id returns false and leaves the views alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 75) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags in one locked step, so a change that arrives while views
            // are updating sets fresh bits for another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field execution
        java.lang.String hotelListParamHotelName = null;
        HotelListParam hotelListParam = mHotelListParam;

        // 0x7 covers all three bits, so a new param, a hotelName change or a full invalidation
        // each re-read the name.
        if ((dirtyFlags & 0x7L) != 0) {
                if (hotelListParam != null) {
                    // read hotelListParam.hotelName
                    hotelListParamHotelName = hotelListParam.getHotelName();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.hotelNameEdit, hotelListParamHotelName);
        }
        // Only a full invalidation attaches the watcher. For example, dirtyFlags 0x1 from
        // setHotelListParam skips this block, while the constructor's 0x4 runs it.
        if ((dirtyFlags & 0x4L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.hotelNameEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, hotelNameListener);
        }
    }

    /**
     * Variants that take a parent go through DataBindingUtil.inflate; variants without one inflate
     * a detached view and then call bind.
     */
    public static FragmentHotelConditionsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHotelConditionsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentHotelConditionsBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_hotel_conditions, root, attachToRoot, bindingComponent);
    }

    public static FragmentHotelConditionsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHotelConditionsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_hotel_conditions, null, false), bindingComponent);
    }

    public static FragmentHotelConditionsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHotelConditionsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of the matching layout carries this tag; any other view fails here, and
        // the tag it found appears in the message.
        if (!"layout/fragment_hotel_conditions_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHotelConditionsBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hotelListParam
        flag 1 (0x2L): hotelListParam.hotelName
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
