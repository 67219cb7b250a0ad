/*
 * Keeps a carpool edit form in step with one observed CarpoolEntity in both directions. The
 * entity's count, null count and start time are pushed into two input fields and a field selector,
 * and values typed into the two inputs are written back through inverse listeners. setEntity and
 * the entity's property callbacks record work as bits in a shared dirty mask, and executeBindings
 * later takes that mask to refresh only the views it names. Instances come from the static inflate
 * and bind methods, and the constructor schedules a full first pass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import app.util2.DateUtil;

import com.aw.citycommunity.R;
import com.aw.citycommunity.widget.DataBindingAdapters;
import com.aw.citycommunity.widget.DetailInputFieldBindings;

public class ModifySearchCarOrPersonBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Gives the cancel button slot 4 of the bindings array, found by its id; slots 0 to 3 are
        // the views marked with binding tags in the layout.
        sViewsWithIds.put(R.id.publish_cancel_btn, 4);
    }
    // views
    public final com.aw.citycommunity.widget.DetailInputFieldView countInput;
    /**
     * The root layout is held only so its binding tag can be cleared; nothing is bound into it.
     */
    private final android.widget.LinearLayout mboundView0;
    public final com.aw.citycommunity.widget.DetailInputFieldView nullCountInput;
    public final android.widget.Button publishCancelBtn;
    public final com.aw.citycommunity.widget.FieldSelectView startTime;
    // variables
    private com.aw.citycommunity.entity.CarpoolEntity mEntity;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener countInputandroidDataBindingAdaptersValueAttrChangedListener = new android.databinding.InverseBindingListener() {
        // Fires when countInput reports a new value. The entity is copied into a local so the null
        // check and setCount act on the same object even if setEntity swaps mEntity meanwhile;
        // with no entity bound the typed value is dropped.
        @Override
        public void onChange() {
            // copy the value typed into countInput back to the entity
            java.lang.String callbackArg_0 = DetailInputFieldBindings.getDifvValue(countInput);
            // localize variables for thread safety
            // entity
            com.aw.citycommunity.entity.CarpoolEntity entity = mEntity;
            // entity != null
            boolean entityJavaLangObjectNull = false;

            entityJavaLangObjectNull = (entity) != (null);
            if (entityJavaLangObjectNull) {


                entity.setCount(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Same flow as the count listener, but the value goes to setNullCount; both listeners are
     * attached only by the full-refresh pass of executeBindings.
     */
    private android.databinding.InverseBindingListener nullCountInputandroidDataBindingAdaptersValueAttrChangedListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // copy the value typed into nullCountInput back to the entity
            java.lang.String callbackArg_0 = DetailInputFieldBindings.getDifvValue(nullCountInput);
            // localize variables for thread safety
            // entity != null
            boolean entityJavaLangObjectNull = false;
            // entity
            com.aw.citycommunity.entity.CarpoolEntity entity = mEntity;

            entityJavaLangObjectNull = (entity) != (null);
            if (entityJavaLangObjectNull) {


                entity.setNullCount(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Pending work as bits: 0x1 entity replaced, 0x2 start time, 0x4 count, 0x8 null count, 0x10
     * full refresh. The all-ones start value is overwritten with 0x10 by invalidateAll in the
     * constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ModifySearchCarOrPersonBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves a single observed-object slot, slot 0, which setEntity fills.
        super(bindingComponent, root, 1);
        // Collects 5 views; the tagged ones have their tags reset to null below, while
        // publishCancelBtn, found by id, keeps its tag.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.countInput = (com.aw.citycommunity.widget.DetailInputFieldView) bindings[2];
        this.countInput.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nullCountInput = (com.aw.citycommunity.widget.DetailInputFieldView) bindings[3];
        this.nullCountInput.setTag(null);
        this.publishCancelBtn = (android.widget.Button) bindings[4];
        this.startTime = (com.aw.citycommunity.widget.FieldSelectView) bindings[1];
        this.startTime.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x10 alone passes every refresh test and also
                // triggers the listener attachment.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any change until executeBindings takes and clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 127 is accepted; any other id returns false and changes nothing, and a
        // value of the wrong type under 127 fails the cast with ClassCastException.
        if (127 == variableId) {
            setEntity((com.aw.citycommunity.entity.CarpoolEntity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setEntity(com.aw.citycommunity.entity.CarpoolEntity Entity) {
        // Moves listener slot 0 to the new entity so its property changes reach onFieldChange; a
        // null entity is allowed and makes the next pass write null count and null count values.
        updateRegistration(0, Entity);
        this.mEntity = Entity;
        synchronized(this) {
            // Bit 0x1 passes all three value masks (0x15, 0x19, 0x13) but not the 0x10 listener
            // test, so swapping entities rewrites every view without re-adding listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }
    public com.aw.citycommunity.entity.CarpoolEntity getEntity() {
        return mEntity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered object, so any other slot returns false and
                // schedules nothing.
                return onChangeEntity((com.aw.citycommunity.entity.CarpoolEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEntity(com.aw.citycommunity.entity.CarpoolEntity Entity, int fieldId) {
        // Each property id maps to one dirty bit and returns true; an unknown fieldId returns
        // false and marks nothing.
        if (fieldId == 0) {
            // whole entity changed
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 39) {
            // count changed
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 120) {
            // nullCount changed
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 210) {
            // startTime changed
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
            // Taking and clearing the mask under the lock means a change arriving during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String entityCount = null;
        java.lang.String entityNullCount = null;
        java.lang.String dateUtilFormatDateTimeMinuteEntityStartTime = null;
        com.aw.citycommunity.entity.CarpoolEntity entity = mEntity;
        java.util.Date entityStartTime = null;

        // 0x1f is all five bits. Each read runs when its own bit, 0x1 or 0x10 is set; for example
        // a count-only change gives 0x4, so just the 0x15 test passes and only countInput is
        // rewritten.
        if ((dirtyFlags & 0x1fL) != 0) {


            if (((dirtyFlags & 0x15L) != 0) && (entity != null)) {
                // read entity.count
                entityCount = entity.getCount();
            }
            if (((dirtyFlags & 0x19L) != 0) && (entity != null)) {
                // read entity.nullCount
                entityNullCount = entity.getNullCount();
            }
            if (((dirtyFlags & 0x13L) != 0) && (entity != null)) {
                // read entity.startTime
                entityStartTime = entity.getStartTime();
            }
            // This formatting step is not guarded by the entity check, so with no entity it
            // receives the still-null entityStartTime.
            if ((dirtyFlags & 0x13L) != 0) {

                // read DateUtil.formatDateTimeMinute(entity.startTime)
                dateUtilFormatDateTimeMinuteEntityStartTime = DateUtil.formatDateTimeMinute(entityStartTime);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x15L) != 0) {

            DetailInputFieldBindings.setDifvValue(this.countInput, entityCount);
        }
        // Listeners are attached only on a full refresh; they stay on the views across entity
        // swaps and read mEntity each time they fire.
        if ((dirtyFlags & 0x10L) != 0) {

            DetailInputFieldBindings.setDifvValueListener(this.countInput, countInputandroidDataBindingAdaptersValueAttrChangedListener);
            DetailInputFieldBindings.setDifvValueListener(this.nullCountInput, nullCountInputandroidDataBindingAdaptersValueAttrChangedListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            DetailInputFieldBindings.setDifvValue(this.nullCountInput, entityNullCount);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            DataBindingAdapters.bindFieldSelectValue(this.startTime, dateUtilFormatDateTimeMinuteEntityStartTime);
        }
    }

    public static ModifySearchCarOrPersonBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ModifySearchCarOrPersonBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ModifySearchCarOrPersonBinding>inflate(inflater, R.layout.activity_modify_search_car_or_person, root, attachToRoot, bindingComponent);
    }
    public static ModifySearchCarOrPersonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ModifySearchCarOrPersonBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then lets bind verify the root tag.
        return bind(inflater.inflate(R.layout.activity_modify_search_car_or_person, null, false), bindingComponent);
    }
    public static ModifySearchCarOrPersonBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ModifySearchCarOrPersonBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only the root view of activity_modify_search_car_or_person; any other view,
        // including one with a null tag, throws.
        if (!"layout/activity_modify_search_car_or_person_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ModifySearchCarOrPersonBinding(bindingComponent, view);
    }
}
