/*
 * Binds the activity_hotel layout to a HotelListParam in both directions. Entry and leave dates
 * are formatted with DateUtil.formatMonthDay into two text views, and the hotel name is written
 * into a ClearEditText. The dirty bits are 0x1 for a replaced param, 0x2 for intoDate, 0x4 for
 * leaveDate, 0x8 for hotelName and 0x10 for a full bind. A watcher installed on the first full
 * bind copies each edit of the name field back into the param through hotelNameWatcher.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.param.HotelListParam;

public class ActivityHotelBinding extends android.databinding.ViewDataBinding {

    /**
     * No included layouts, so mapBindings gets null here.
     */
    private static final IncludedLayouts includes = null;
    /**
     * Slots 4 to 8 are views found by id, while slots 0 to 3 (root, the two date texts and the
     * name edit) are located by their binding tags.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.title_toolbar, 4);
        viewsWithIds.put(R.id.date_root, 5);
        viewsWithIds.put(R.id.into_root, 6);
        viewsWithIds.put(R.id.leave_root, 7);
        viewsWithIds.put(R.id.dropDownMenu, 8);
    }
    // views
    public final android.widget.RelativeLayout dateLayout;
    public final com.aw.citycommunity.widget.DropDownMenu dropDownMenu;
    public final com.aw.citycommunity.widget.ClearEditText hotelNameEdit;
    public final android.widget.LinearLayout intoLayout;
    public final android.widget.LinearLayout leaveLayout;
    /**
     * rootLayout and the two date text views are private because only executeBindings writes to
     * them; callers get the views that carry ids.
     */
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView intoDateText;
    private final android.widget.TextView leaveDateText;
    public final android.support.v7.widget.Toolbar titleToolbar;
    // variables
    private HotelListParam hotelListParam;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener hotelNameWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of hotelListParam.hotelName
            //         is hotelListParam.setHotelName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(hotelNameEdit);
            // localize variables for thread safety
            // hotelListParam != null
            boolean hotelListParamJavaLangObjectNull = false;
            // hotelListParam
            com.aw.citycommunity.entity.param.HotelListParam hotelListParam = ActivityHotelBinding.this.hotelListParam;



            // Reads the field once into a local so a concurrent setHotelListParam cannot swap it
            // between the null check and the call. With no param set, the typed text is dropped.
            hotelListParamJavaLangObjectNull = (hotelListParam) != (null);
            // hotelListParam.setHotelName(callbackArg_0)
            if (hotelListParamJavaLangObjectNull) {




                // If setHotelName notifies hotelName (field 75), onChangeHotelListParam sets 0x8
                // and the next bind writes the value back into hotelNameEdit.
                hotelListParam.setHotelName(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    /**
     * One observable local field, slot 0, holds the param. The 9 is the slot count, 0 through 8.
     */
    public ActivityHotelBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, includes, viewsWithIds);
        this.dateLayout = (android.widget.RelativeLayout) bindings[5];
        this.dropDownMenu = (com.aw.citycommunity.widget.DropDownMenu) bindings[8];
        this.hotelNameEdit = (com.aw.citycommunity.widget.ClearEditText) bindings[3];
        // The tag is cleared once mapBindings has used it to find this bound view.
        this.hotelNameEdit.setTag(null);
        this.intoLayout = (android.widget.LinearLayout) bindings[6];
        this.leaveLayout = (android.widget.LinearLayout) bindings[7];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.intoDateText = (android.widget.TextView) bindings[1];
        this.intoDateText.setTag(null);
        this.leaveDateText = (android.widget.TextView) bindings[2];
        this.leaveDateText.setTag(null);
        this.titleToolbar = (android.support.v7.widget.Toolbar) bindings[4];
        setRootTag(root);
        // Sets 0x10 so the first bind formats both dates, sets the name and installs the watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x10 is the only bit that makes executeBindings install the text watcher.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // No child bindings, so only this object's bits count.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 52 selects hotelListParam and matches the id passed to notifyPropertyChanged in
            // the setter.
            case 52:
                setHotelListParam((HotelListParam) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setHotelListParam(HotelListParam HotelListParam) {
        // Moves the slot-0 listener to the new param, so its intoDate, leaveDate and hotelName
        // changes reach onChangeHotelListParam. Null just removes the old listener.
        updateRegistration(0, HotelListParam);
        this.hotelListParam = HotelListParam;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    public HotelListParam getHotelListParam() {
        return hotelListParam;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHotelListParam((HotelListParam) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHotelListParam(HotelListParam hotelListParam, int fieldId) {
        switch (fieldId) {
            // Field id 0 means every property changed, so it is handled like a replaced param.
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            // intoDate
            case 89:
                // Each property sets its own bit, so for example a leaveDate change (103) sets
                // 0x4, and only the leave date text is reformatted.
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            // hotelName
            case 75:
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            // leaveDate
            case 103:
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and cleared under the lock, so a change made during the pass sets
        // fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // hotelListParam
        com.aw.citycommunity.entity.param.HotelListParam hotelListParam = this.hotelListParam;
        // app.util2.DateUtil.formatMonthDay(hotelListParam.leaveDate)
        java.lang.String hotelListParamLeaveDateFormatted = null;
        // app.util2.DateUtil.formatMonthDay(hotelListParam.intoDate)
        java.lang.String hotelListParamIntoDateFormatted = null;
        // hotelListParam.hotelName
        java.lang.String hotelListParamHotelName = null;

        // 0x1f is every bit, so nothing is computed when no bit is set.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x13 covers a full bind, a replaced param and an intoDate change. formatMonthDay is
            // called even when the param is null, with a null date, and its result is shown as is.
            if ((dirtyFlags & 0x13L) != 0) {
                // read app.util2.DateUtil.formatMonthDay(hotelListParam.intoDate)
                hotelListParamIntoDateFormatted = app.util2.DateUtil.formatMonthDay(hotelListParam != null ? hotelListParam.getIntoDate() : null);
            }
            if ((dirtyFlags & 0x15L) != 0) {
                // read app.util2.DateUtil.formatMonthDay(hotelListParam.leaveDate)
                hotelListParamLeaveDateFormatted = app.util2.DateUtil.formatMonthDay(hotelListParam != null ? hotelListParam.getLeaveDate() : null);
            }
            // Unlike the dates, the name getter is guarded, so with no param the edit field gets
            // null.
            if ((dirtyFlags & 0x19L) != 0) {
                if (hotelListParam != null) {
                    // read hotelListParam.hotelName
                    hotelListParamHotelName = hotelListParam.getHotelName();
                }
            }
        }
        // The name is written only when its string was computed, so typing into the field does not
        // trigger a write here unless the param reports hotelName.
        if ((dirtyFlags & 0x19L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.hotelNameEdit, hotelListParamHotelName);
        }
        // Only the full-bind bit 0x10 passes this test, so the watcher is installed on the first
        // bind and after invalidateAll, not on every data change.
        if ((dirtyFlags & 0x10L) != 0) {

            // The three callback slots are null; only hotelNameWatcher is supplied, as the
            // listener that pushes text back to the param.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.hotelNameEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, hotelNameWatcher);
        }
        // Masks mirror the read masks above, so each date view is written exactly when its
        // formatted string was computed.
        if ((dirtyFlags & 0x13L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.intoDateText, hotelListParamIntoDateFormatted);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.leaveDateText, hotelListParamLeaveDateFormatted);
        }
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    public static ActivityHotelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Falls back to the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityHotelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityHotelBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_hotel, root, attachToRoot, bindingComponent);
    }
    public static ActivityHotelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityHotelBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then passes through bind so the root tag is checked.
        return bind(inflater.inflate(R.layout.activity_hotel, null, false), bindingComponent);
    }
    public static ActivityHotelBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityHotelBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/activity_hotel_0" is accepted; anything else, including a
        // null tag, throws RuntimeException.
        if (!"layout/activity_hotel_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHotelBinding(bindingComponent, view);
    }
}
