/*
 * Binds a CarpoolEntity to a carpool filter form in both directions. Values read from the entity
 * fill the type and start-time selectors and the start, end and way inputs, and edits in those
 * three inputs flow back into the entity through inverse listeners. Setters and property notices
 * only OR bits into dirtyFlags and request a rebind; executeBindings later takes and clears those
 * bits under the object lock and updates only the views whose mask matches. Bit 1 is the entity
 * itself, bits 2 to 32 are its type, start, end, way and startTime, and bit 64 is a full
 * invalidation, which is also the only pass that installs the input listeners.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.CarpoolEntity;
import com.aw.citycommunity.widget.DetailInputFieldView;
import com.aw.citycommunity.widget.FieldSelectView;
import app.adapter.CarpoolListAdapter;
import app.util2.DateUtil;

public class CarpoolSelectBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that carry no binding expression to their slots in the bindings array; it
     * is filled in the static block below.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Reads the current text of endInput and stores it in carpool.end. When no carpool has been
     * set, the edit is dropped rather than kept anywhere.
     */
    private InverseBindingListener endInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String endInputEndInputGetDifvValueGetValue = com.aw.citycommunity.widget.DetailInputFieldBindings.getDifvValue(endInput);
            // carpool != null
            boolean carpoolJavaLangObjectNull = false;
            // carpool
            com.aw.citycommunity.entity.CarpoolEntity carpool = CarpoolSelectBinding.this.carpool;


            carpoolJavaLangObjectNull = (carpool) != (null);
            if (carpoolJavaLangObjectNull) {

                // If setEnd notifies field 51, onChangeCarpool sets bit 8, and the next pass
                // writes this value back into endInput.
                carpool.setEnd(endInputEndInputGetDifvValueGetValue);
            }
        }
    };
    /**
     * Same pattern as endInputListener, but copies startInput into carpool.start.
     */
    private InverseBindingListener startInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String startInputStartInputGetDifvValueGetValue = com.aw.citycommunity.widget.DetailInputFieldBindings.getDifvValue(startInput);
            // carpool
            com.aw.citycommunity.entity.CarpoolEntity carpool = CarpoolSelectBinding.this.carpool;
            // carpool != null
            boolean carpoolJavaLangObjectNull = false;


            carpoolJavaLangObjectNull = (carpool) != (null);
            if (carpoolJavaLangObjectNull) {

                carpool.setStart(startInputStartInputGetDifvValueGetValue);
            }
        }
    };
    /**
     * Same pattern again, copying wayInput into carpool.way.
     */
    private InverseBindingListener wayInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String wayInputWayInputGetDifvValueGetValue = com.aw.citycommunity.widget.DetailInputFieldBindings.getDifvValue(wayInput);
            // carpool
            com.aw.citycommunity.entity.CarpoolEntity carpool = CarpoolSelectBinding.this.carpool;
            // carpool != null
            boolean carpoolJavaLangObjectNull = false;


            carpoolJavaLangObjectNull = (carpool) != (null);
            if (carpoolJavaLangObjectNull) {

                carpool.setWay(wayInputWayInputGetDifvValueGetValue);
            }
        }
    };
    /**
     * The bound variable; it may be null, and every read below checks for that.
     */
    private CarpoolEntity carpool;
    /**
     * Pending-change bits, read and written only under synchronized(this). The initial -1 sets
     * every bit until the constructor's invalidateAll replaces it with 64.
     */
    private long dirtyFlags = -1L;
    public final FieldSelectView typeSelectView;
    public final DetailInputFieldView countInput;
    public final DetailInputFieldView endInput;
    private final LinearLayout rootLayout;
    public final Button selectOkButton;
    public final DetailInputFieldView startInput;
    public final FieldSelectView startTimeSelect;
    public final DetailInputFieldView wayInput;

    static {
        sViewsWithIds = new SparseIntArray();
        // count and select_ok_btn are found only by id, so they take slots 6 and 7, after the
        // expression-bound views in slots 0 to 5.
        sViewsWithIds.put(R.id.count, 6);
        sViewsWithIds.put(R.id.select_ok_btn, 7);
    }

    public CarpoolSelectBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable local field, slot 0, which setCarpool uses for the entity.
        super(bindingComponent, root, 1);
        // Resolves the 8 views under root into an array indexed by binding slot. Tagged views go
        // to their tag's index, and id-only views go to the index given in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.typeSelectView = ((FieldSelectView) bindings[1]);
        // Each expression-bound view has its lookup tag cleared once it is mapped. countInput and
        // selectOkButton were found by id and keep their tags.
        this.typeSelectView.setTag(null);
        this.countInput = ((DetailInputFieldView) bindings[6]);
        this.endInput = ((DetailInputFieldView) bindings[3]);
        this.endInput.setTag(null);
        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.selectOkButton = ((Button) bindings[7]);
        this.startInput = ((DetailInputFieldView) bindings[2]);
        this.startInput.setTag(null);
        this.startTimeSelect = ((FieldSelectView) bindings[5]);
        this.startTimeSelect.setTag(null);
        this.wayInput = ((DetailInputFieldView) bindings[4]);
        this.wayInput.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it again from that
        // view.
        setRootTag(root);
        // Schedules the first pass with bit 64 set, which attaches the listeners and fills every
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, because every mask in executeBindings includes 64, so bits
            // set earlier add nothing.
            this.dirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from any setter or change notice until executeBindings clears the bits.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // 127 is the carpool variable id. Any other id returns false, telling the caller this
            // binding does not own that variable.
            case 127: // carpool
                setCarpool((CarpoolEntity) variable);
                return true;
        }
        return false;
    }

    public void setCarpool(CarpoolEntity carpool) {
        // Moves the slot-0 observer from the previous entity to this one, so the old entity's
        // property changes no longer reach onFieldChange.
        updateRegistration(0, carpool);
        this.carpool = carpool;
        synchronized (this) {
            // Bit 1 is part of every per-view mask, so a new entity refreshes all five bound
            // views.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }
    public CarpoolEntity getCarpool() {
        return carpool;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered. Other slots return false, so they request no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeCarpool((CarpoolEntity) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a property id into one dirty bit. For example, a notice for field 209 (start) sets bit
     * 4, and the only per-view mask containing 4 is 69, so only startInput is rewritten. Unlisted
     * ids return false and are ignored.
     */
    private boolean onChangeCarpool(CarpoolEntity Carpool, int fieldId) {
        switch (fieldId) {
            case 0: { // whole object changed
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            }
            case 51: { // end
                synchronized (this) {
                    this.dirtyFlags |= 8;
                }
                return true;
            }
            case 209: { // start
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            }
            case 210: { // startTime
                synchronized (this) {
                    this.dirtyFlags |= 32;
                }
                return true;
            }
            case 228: { // type
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            }
            case 238: { // way
                synchronized (this) {
                    this.dirtyFlags |= 16;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking the bits and zeroing them in one locked step means bits set by changes during
        // this pass queue another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.aw.citycommunity.entity.CarpoolEntity carpool = this.carpool;
        java.lang.String carpoolWay1 = null;
        java.lang.String carpoolType = null;
        java.lang.String carpoolStartTime = null;
        java.util.Date carpoolStartTime1 = null;
        java.lang.String carpoolEnd1 = null;
        java.lang.String carpoolTypeJavaLangObjectNullCarpoolTypeTypeName = null;
        java.lang.String carpoolStart1 = null;

        // 127 covers all seven bits, so nothing is read from the entity when no bit is set.
        if ((dirtyFlags & 127) != 0) {


            // 67 is 64 | 2 | 1, meaning a full invalidation, a new entity or a type change. With a
            // null carpool, getCarpoolTypeName is still called, with a null type.
            if ((dirtyFlags & 67) != 0) {
                // read carpool.type
                carpoolType = (carpool != null) ? carpool.getType() : null;

                // read CarpoolListAdapter.getCarpoolTypeName(carpool.type)
                carpoolTypeJavaLangObjectNullCarpoolTypeTypeName = CarpoolListAdapter.getCarpoolTypeName(carpoolType);
            }
            // 73 is 64 | 8 | 1, the end property.
            if ((dirtyFlags & 73) != 0) {

                if (carpool != null) {
                    // read carpool.end
                    carpoolEnd1 = carpool.getEnd();
                }
            }
            // 69 is 64 | 4 | 1, the start property.
            if ((dirtyFlags & 69) != 0) {

                if (carpool != null) {
                    // read carpool.start
                    carpoolStart1 = carpool.getStart();
                }
            }
            // 81 is 64 | 16 | 1, the way property.
            if ((dirtyFlags & 81) != 0) {

                if (carpool != null) {
                    // read carpool.way
                    carpoolWay1 = carpool.getWay();
                }
            }
            // 97 is 64 | 32 | 1. With a null carpool the date stays null, and formatDateTimeMinute
            // still receives it.
            if ((dirtyFlags & 97) != 0) {

                if (carpool != null) {
                    // read carpool.startTime
                    carpoolStartTime1 = carpool.getStartTime();
                }


                // read DateUtil.formatDateTimeMinute(carpool.startTime)
                carpoolStartTime = DateUtil.formatDateTimeMinute(carpoolStartTime1);
            }
        }
        // The writes repeat the masks used for the reads above, so each view gets exactly the
        // value computed for it in this pass.
        if ((dirtyFlags & 67) != 0) {
            com.aw.citycommunity.widget.DataBindingAdapters.bindFieldSelectValue(this.typeSelectView, carpoolTypeJavaLangObjectNullCarpoolTypeTypeName);
        }
        if ((dirtyFlags & 73) != 0) {
            com.aw.citycommunity.widget.DetailInputFieldBindings.setDifvValue(this.endInput, carpoolEnd1);
        }
        // Bit 64 alone, so the three inverse listeners are installed on full invalidations only,
        // not when a new carpool is set.
        if ((dirtyFlags & 64) != 0) {
            com.aw.citycommunity.widget.DetailInputFieldBindings.setDifvValueListener(this.endInput, endInputListener);
            com.aw.citycommunity.widget.DetailInputFieldBindings.setDifvValueListener(this.startInput, startInputListener);
            com.aw.citycommunity.widget.DetailInputFieldBindings.setDifvValueListener(this.wayInput, wayInputListener);
        }
        if ((dirtyFlags & 69) != 0) {
            com.aw.citycommunity.widget.DetailInputFieldBindings.setDifvValue(this.startInput, carpoolStart1);
        }
        if ((dirtyFlags & 97) != 0) {
            com.aw.citycommunity.widget.DataBindingAdapters.bindFieldSelectValue(this.startTimeSelect, carpoolStartTime);
        }
        if ((dirtyFlags & 81) != 0) {
            com.aw.citycommunity.widget.DetailInputFieldBindings.setDifvValue(this.wayInput, carpoolWay1);
        }
    }

    /**
     * Uses the default binding component.
     */
    public static CarpoolSelectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static CarpoolSelectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding for it; attachToRoot decides
        // whether the root view is added to root.
        return (CarpoolSelectBinding)DataBindingUtil.<CarpoolSelectBinding>inflate(inflater, R.layout.activity_carpool_select_conditions, root, attachToRoot, bindingComponent);
    }
    public static CarpoolSelectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static CarpoolSelectBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then checks and binds the result through bind.
        return bind(inflater.inflate(R.layout.activity_carpool_select_conditions, null, false), bindingComponent);
    }
    public static CarpoolSelectBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CarpoolSelectBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view fails with a RuntimeException
        // naming the tag it found.
        if (!"layout/activity_carpool_select_conditions_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CarpoolSelectBinding(bindingComponent, view);
    }
}
