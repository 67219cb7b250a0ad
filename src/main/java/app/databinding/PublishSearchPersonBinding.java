/*
 * Binds a CarpoolEntity to the carpool publish form. String properties of the entity are pushed
 * into text views, edit texts and FieldSelectView widgets, and two-way listeners copy edits in the
 * price and note fields back into the entity. A change notification from the entity arrives in
 * onFieldChange, which ORs one bit into mDirtyFlags. requestRebind later runs executeBindings,
 * which takes and clears those bits and refreshes only the widgets whose mask matches. The nested
 * include_link binding is invalidated, checked and executed together with this one.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import android.databinding.adapters.TextViewBindingAdapter;
import app.adapter.CarpoolListAdapter;
import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.CarpoolEntity;
import com.aw.citycommunity.widget.DataBindingAdapters;
import com.aw.citycommunity.widget.FieldSelectView;

public class PublishSearchPersonBinding extends ViewDataBinding  {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;

    static {
        // The 20 slots hold everything mapBindings finds. Slots 0 to 8 are tagged views bound to
        // data, slot 9 is the include_link binding placed inside slot 3 (the LinearLayout kept as
        // startTimeRoot), and slots 10 to 19 come from the id table below.
        includedLayouts = new IncludedLayouts(20);
        includedLayouts.setIncludes(3,
                new String[]{"include_link"},
                new int[]{9},
                new int[]{ R.layout.include_link});
        // Views that only need to be exposed as fields are found by resource id; each value is the
        // index in the bindings array that the constructor reads them from.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.start_address_view, 10);
        viewsWithIds.put(R.id.current_point, 11);
        viewsWithIds.put(R.id.end_address_view, 12);
        viewsWithIds.put(R.id.get_off_point, 13);
        viewsWithIds.put(R.id.address_switch_img, 14);
        viewsWithIds.put(R.id.start_time_root_view, 15);
        viewsWithIds.put(R.id.start_time_view, 16);
        viewsWithIds.put(R.id.liability_cb, 17);
        viewsWithIds.put(R.id.liability_tv, 18);
        viewsWithIds.put(R.id.publish_btn, 19);
    }
    // views
    public final ImageView addressSwitchImg;
    public final FieldSelectView modelsView;
    public final View currentPointView;
    public final RelativeLayout endAddressView;
    public final View getOffPointView;
    public final CheckBox liabilityCheckBox;
    public final TextView liabilityText;
    private final ScrollView scrollRoot;
    private final TextView startText;
    private final TextView endText;
    private final LinearLayout startTimeRoot;
    private final EditText priceEdit;
    public final EditText noteEdit;
    public final FieldSelectView nullCountView;
    public final Button publishButton;
    public final RelativeLayout startAddressView;
    public final LinearLayout startTimeRootView;
    public final TextView startTimeText;
    public final FieldSelectView wayView;
    private final IncludeLinkBinding includeLink;
    // variables
    private CarpoolEntity carpoolEntity;
    // listeners
    private InverseBindingListener priceListener = new InverseBindingListener() {
        // Runs when the user edits priceEdit and copies the current text into the entity's price;
        // if no entity has been set, the edit is not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of carpoolEntity.setPrice(carpoolEntityPrice)
            //         is carpoolEntity.setPrice(callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(priceEdit);
            CarpoolEntity carpoolEntity = PublishSearchPersonBinding.this.carpoolEntity;
            // carpoolEntity != null
            boolean carpoolEntityJavaLangObjectNull;


            carpoolEntityJavaLangObjectNull = (carpoolEntity) != (null);
            if (carpoolEntityJavaLangObjectNull) {


                carpoolEntity.setPrice(callbackArg_0);
            }
        }
    };
    private InverseBindingListener noteListener = new InverseBindingListener() {
        // Same two-way path for noteEdit, writing into the entity's note; without an entity
        // nothing is stored.
        @Override
        public void onChange() {
            // Inverse of carpoolEntity.setNote(carpoolEntityNote)
            //         is carpoolEntity.setNote(callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(noteEdit);
            CarpoolEntity carpoolEntity = PublishSearchPersonBinding.this.carpoolEntity;
            // carpoolEntity != null
            boolean carpoolEntityJavaLangObjectNull;


            carpoolEntityJavaLangObjectNull = (carpoolEntity) != (null);
            if (carpoolEntityJavaLangObjectNull) {


                carpoolEntity.setNote(callbackArg_0);
            }
        }
    };
    // one bit per changed property; 0x80 requests a full rebind
    private long mDirtyFlags = -1L;

    public PublishSearchPersonBinding(DataBindingComponent bindingComponent, View root) {
        // The third argument reserves one observable slot, slot 0, which setCarpoolEntity
        // registers the entity in.
        super(bindingComponent, root, 1);
        // mapBindings walks the inflated tree once and returns an array of 20 views or bindings
        // indexed as set up in the static block; each cast below relies on that index layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, includedLayouts, viewsWithIds);
        this.addressSwitchImg = (ImageView) bindings[14];
        this.modelsView = (FieldSelectView) bindings[6];
        // Clearing the tag on each tagged view removes its binding marker now that the view is
        // held in a field.
        this.modelsView.setTag(null);
        this.currentPointView = (View) bindings[11];
        this.endAddressView = (RelativeLayout) bindings[12];
        this.getOffPointView = (View) bindings[13];
        this.liabilityCheckBox = (CheckBox) bindings[17];
        this.liabilityText = (TextView) bindings[18];
        this.scrollRoot = (ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.startText = (TextView) bindings[1];
        this.startText.setTag(null);
        this.endText = (TextView) bindings[2];
        this.endText.setTag(null);
        this.startTimeRoot = (LinearLayout) bindings[3];
        this.startTimeRoot.setTag(null);
        this.includeLink = (IncludeLinkBinding) bindings[9];
        // Registering the include ties it to this binding, while its invalidation, pending check
        // and execution are still driven explicitly by invalidateAll, hasPendingBindings and
        // executeBindings.
        setContainedBinding(this.includeLink);
        this.priceEdit = (EditText) bindings[7];
        this.priceEdit.setTag(null);
        this.noteEdit = (EditText) bindings[8];
        this.noteEdit.setTag(null);
        this.nullCountView = (FieldSelectView) bindings[5];
        this.nullCountView.setTag(null);
        this.publishButton = (Button) bindings[19];
        this.startAddressView = (RelativeLayout) bindings[10];
        this.startTimeRootView = (LinearLayout) bindings[15];
        this.startTimeText = (TextView) bindings[16];
        this.wayView = (FieldSelectView) bindings[4];
        this.wayView.setTag(null);
        // setRootTag stores this binding on the root view, and invalidateAll then schedules the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR. Bit 0x80 alone is enough, because every
                // mask tested in executeBindings contains 0x80, so the next pass refreshes every
                // widget and attaches the text watchers.
                mDirtyFlags = 0x80L;
        }
        // The include keeps its own dirty state, so it is invalidated separately.
        includeLink.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any unconsumed bit, including the initial -1, means a bind is still owed; a pending
            // bind in the include counts as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeLink.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only variable id 127 is recognised. Any other id returns false, so the caller learns
            // the variable is not used by this layout; a value of the wrong type fails the cast
            // with ClassCastException.
            case 127 :
                setCarpoolEntity((CarpoolEntity) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setCarpoolEntity(CarpoolEntity carpoolEntity) {
        // updateRegistration moves the property listener in slot 0 from the previous entity to
        // this one, so only the current entity's notifications reach onFieldChange.
        updateRegistration(0, carpoolEntity);
        this.carpoolEntity = carpoolEntity;
        synchronized(this) {
            // Bit 0x1 is in every mask, so replacing the entity refreshes all data-bound widgets
            // on the next pass. It does not reattach the text watchers, which depend on 0x80
            // alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(127);
        // Only schedules the rebind, so several setter calls before the next frame are handled by
        // one executeBindings pass.
        super.requestRebind();
    }
    public CarpoolEntity getCarpoolEntity() {
        return carpoolEntity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, so every notification concerns the entity; returning
        // true tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeCarpoolEntity((CarpoolEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCarpoolEntity(CarpoolEntity carpoolEntity, int fieldId) {
        // whole entity
        if (fieldId == 0) {
            // A notification with field id 0 means any property may have changed, so it sets the
            // same bit as replacing the entity.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // start
        else if (fieldId == 209) {
            synchronized(this) {
                    // Bit 0x2 is matched only by mask 0x83 in executeBindings, so a start
                    // notification alone refreshes startText and nothing else.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // end
        else if (fieldId == 51) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // way
        else if (fieldId == 238) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // nullCount
        else if (fieldId == 120) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // models
        else if (fieldId == 111) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // name
        else if (fieldId == 117) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // Any other field id returns false, so notifications about properties this form does not
        // show cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags under the same lock means a notification that arrives
            // while views are being updated sets a fresh bit and triggers another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String carpoolEntityModels = null;
        String carpoolEntityEnd = null;
        String carpoolEntityNullCountJavaLangObjectNull = null;
        String carpoolEntityNote = null;
        String carpoolEntityPrice = null;
        CarpoolEntity carpoolEntity = this.carpoolEntity;
        String carpoolEntityName = null;
        String carpoolEntityStart = null;
        String carpoolEntityNullCount = null;
        String carpoolEntityWay = null;

        // Each mask combines a property bit with 0x1 (new entity) and 0x80 (full rebind). For
        // example 0xa1 is 0x80 | 0x20 | 0x1, so models is read on a full rebind, for a new entity
        // or on a models notification. With a null entity every value stays null and the widgets
        // are bound with null.
        if ((dirtyFlags & 0xffL) != 0) {
            if ((dirtyFlags & 0xa1L) != 0) {
                if (carpoolEntity != null) {
                    carpoolEntityModels = carpoolEntity.getModels();
                }
            }
            if ((dirtyFlags & 0x85L) != 0) {
                if (carpoolEntity != null) {
                    carpoolEntityEnd = carpoolEntity.getEnd();
                }
            }
            if ((dirtyFlags & 0x91L) != 0) {
                if (carpoolEntity != null) {
                    carpoolEntityNullCount = carpoolEntity.getNullCount();
                }
                // The passenger count is passed through CarpoolListAdapter.normalizePassengerCount
                // before display, even when the entity is null and the raw value is therefore
                // null.
                carpoolEntityNullCountJavaLangObjectNull = CarpoolListAdapter.normalizePassengerCount(carpoolEntityNullCount);
            }
            // Note and price have no bits of their own, so they are re-read only for a new entity,
            // a whole-entity notification or a full rebind.
            if ((dirtyFlags & 0x81L) != 0) {
                if (carpoolEntity != null) {
                    carpoolEntityNote = carpoolEntity.getNote();
                    carpoolEntityPrice = carpoolEntity.getPrice();
                }
            }
            if ((dirtyFlags & 0x83L) != 0) {
                if (carpoolEntity != null) {
                    carpoolEntityStart = carpoolEntity.getStart();
                }
            }
            if ((dirtyFlags & 0x89L) != 0) {
                if (carpoolEntity != null) {
                    carpoolEntityWay = carpoolEntity.getWay();
                }
            }
            if ((dirtyFlags & 0xc1L) != 0) {
                if (carpoolEntity != null) {
                    carpoolEntityName = carpoolEntity.getName();
                }
            }
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            DataBindingAdapters.bindFieldSelectValue(this.modelsView, carpoolEntityModels);
        }
        if ((dirtyFlags & 0x83L) != 0) {

            TextViewBindingAdapter.setText(this.startText, carpoolEntityStart);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            TextViewBindingAdapter.setText(this.endText, carpoolEntityEnd);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // The entity's name becomes the included layout's link url, and the include draws it
            // when executeBindingsOn runs at the end of this pass.
            this.includeLink.setLinkUrl(carpoolEntityName);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            TextViewBindingAdapter.setText(this.priceEdit, carpoolEntityPrice);
            TextViewBindingAdapter.setText(this.noteEdit, carpoolEntityNote);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // The watchers are installed only on a full rebind, which the constructor requests
            // through invalidateAll, rather than on every property change.
            TextViewBindingAdapter.setTextWatcher(this.priceEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, priceListener);
            TextViewBindingAdapter.setTextWatcher(this.noteEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, noteListener);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            DataBindingAdapters.bindFieldSelectValue(this.nullCountView, carpoolEntityNullCountJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            DataBindingAdapters.bindFieldSelectValue(this.wayView, carpoolEntityWay);
        }
        // Runs the include's pending bindings after its link url was set above, so the new value
        // appears in the same pass.
        executeBindingsOn(includeLink);
    }
    public static PublishSearchPersonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent. DataBindingUtil inflates the layout into the
        // given parent, attaching it only if attachToRoot is true, and builds this binding.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static PublishSearchPersonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (PublishSearchPersonBinding)DataBindingUtil.inflate(inflater, R.layout.activity_publish_search_person, root, attachToRoot, bindingComponent);
    }
    public static PublishSearchPersonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static PublishSearchPersonBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks the root and binds it through bind.
        return bind(inflater.inflate(R.layout.activity_publish_search_person, null, false), bindingComponent);
    }
    public static PublishSearchPersonBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PublishSearchPersonBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag of this layout; a view from another layout, or one with no
        // tag, is rejected with a RuntimeException.
        if (!"layout/activity_publish_search_person_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PublishSearchPersonBinding(bindingComponent, view);
    }
}
