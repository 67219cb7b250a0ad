/*
 * Keeps the views of the activity_publish_search_car layout, and the nested include_link binding,
 * in step with one CarpoolEntity. setCarpool and the entity's property notifications set bits in
 * dirtyFlags and request a rebind. executeBindings takes and clears the bits, reads the start and
 * end addresses, note, normalized passenger count and name, and writes each to its view. Only the
 * note is two-way: noteListener, attached on the first pass, copies edits back into the current
 * entity. The static factories inflate or bind the layout after checking its root tag.
 */
package app.databinding;

import android.view.View;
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

public class PublishSearchCarBinding extends android.databinding.ViewDataBinding {

    /**
     * The view at index 3 (startTimeLayout) holds one include_link layout, whose binding goes to
     * slot 6.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes;
    /**
     * Id-only views mapped to slots 7 to 16; executeBindings never touches them.
     */
    private static final android.util.SparseIntArray sViewsWithIds;


    public final ImageView addressSwitchImage;

    /**
     * Shows the passenger count after CarpoolListAdapter.normalizePassengerCount and is refreshed
     * on bit 0x8.
     */
    public final FieldSelectView countSelect;

    public final View currentPointView;

    public final RelativeLayout endAddressRoot;

    public final View getOffPointView;

    public final CheckBox liabilityCheckBox;

    public final TextView liabilityText;

    private final ScrollView rootScroll;

    /**
     * Start and end address text, refreshed on bits 0x2 and 0x4 respectively.
     */
    private final TextView startAddressText;

    private final TextView endAddressText;

    private final LinearLayout startTimeLayout;

    /**
     * Binding of the nested include_link layout. executeBindings passes it the entity's name
     * through setLinkUrl, and its pending work counts in hasPendingBindings.
     */
    private final IncludeLinkBinding linkInclude;

    public final EditText noteEdit;

    public final Button publishButton;

    public final RelativeLayout startAddressRoot;

    public final LinearLayout startTimeRootLayout;

    public final TextView startTimeText;

    /**
     * May be null; noteListener and executeBindings both check for that. Only the note is ever
     * written back into it.
     */
    private CarpoolEntity carpool;
    /**
     * Stores the note text in the current entity on each change of noteEdit. With no entity set,
     * the text is kept only by the view.
     */
    private android.databinding.InverseBindingListener noteListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String noteValue = TextViewBindingAdapter.getTextString(noteEdit);
            CarpoolEntity value = carpool;
            boolean javaLangObjectRefCarpool = (value != null) ? true : false;
            if (javaLangObjectRefCarpool) {
                value.setNote(noteValue);
            }
        }
    };
    /**
     * Bits are 0x1 for a whole-entity change, 0x2 to 0x10 for single properties, and 0x20 for
     * listener attachment. The constructor's call to invalidateAll() replaces the initial -1.
     */
    private long dirtyFlags = -1;

    static {
        // Seventeen slots in all. Indexes 0 to 6 are tagged views or the include, and 7 to 16 come
        // from sViewsWithIds.
        includes = new android.databinding.ViewDataBinding.IncludedLayouts(17);
        includes.setIncludes(3,
                new String[]{"include_link"},
                new int[]{6},
                new int[]{R.layout.include_link});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.start_address_view, 7);
        sViewsWithIds.put(R.id.current_point, 8);
        sViewsWithIds.put(R.id.end_address_view, 9);
        sViewsWithIds.put(R.id.get_off_point, 10);
        sViewsWithIds.put(R.id.address_switch_img, 11);
        sViewsWithIds.put(R.id.start_time_root_view, 12);
        sViewsWithIds.put(R.id.start_time_view, 13);
        sViewsWithIds.put(R.id.liability_cb, 14);
        sViewsWithIds.put(R.id.liability_tv, 15);
        sViewsWithIds.put(R.id.publish_btn, 16);
    }

    public PublishSearchCarBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable slot, used for the entity registered in setCarpool.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 17, includes, sViewsWithIds);
        this.addressSwitchImage = (ImageView) bindings[11];
        this.countSelect = (FieldSelectView) bindings[4];
        // Clears the binding tag that was needed only for mapBindings; the same is repeated for
        // each tagged view below.
        this.countSelect.setTag(null);
        this.currentPointView = (View) bindings[8];
        this.endAddressRoot = (RelativeLayout) bindings[9];
        this.getOffPointView = (View) bindings[10];
        this.liabilityCheckBox = (CheckBox) bindings[14];
        this.liabilityText = (TextView) bindings[15];
        this.rootScroll = (ScrollView) bindings[0];
        this.rootScroll.setTag(null);
        this.startAddressText = (TextView) bindings[1];
        this.startAddressText.setTag(null);
        this.endAddressText = (TextView) bindings[2];
        this.endAddressText.setTag(null);
        this.startTimeLayout = (LinearLayout) bindings[3];
        this.startTimeLayout.setTag(null);
        this.linkInclude = (IncludeLinkBinding) bindings[6];
        setContainedBinding(this.linkInclude);
        this.noteEdit = (EditText) bindings[5];
        this.noteEdit.setTag(null);
        this.publishButton = (Button) bindings[16];
        this.startAddressRoot = (RelativeLayout) bindings[7];
        this.startTimeRootLayout = (LinearLayout) bindings[12];
        this.startTimeText = (TextView) bindings[13];
        // invalidateAll() must run after linkInclude is assigned, since it calls linkInclude.invalidateAll().
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting just 0x20 rereads everything, because every mask in executeBindings includes
            // 0x20.
            dirtyFlags = 0x20L;
        }
        linkInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending while this binding or the include has unprocessed bits.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (linkInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 127:
                setCarpool((CarpoolEntity) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setCarpool(CarpoolEntity carpool) {
        // Moves the change listener from the old entity to the new one before the field is stored.
        updateRegistration(0, carpool);
        this.carpool = carpool;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }
    public CarpoolEntity getCarpool() {
        return carpool;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCarpool((CarpoolEntity) object, fieldId);
        }
        return false;
    }
    /**
     * Id 0 sets 0x1 and rereads everything. 209 marks start (0x2), 51 end (0x4), 39 count (0x8)
     * and 117 name (0x10). Other ids return false, so a notification for the note alone does not
     * refresh noteEdit.
     */
    private boolean onChangeCarpool(CarpoolEntity carpool, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 209) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 51) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 39) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 117) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so changes that arrive during the pass remain
        // for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String carpoolNameNamePassengerCount = null;
        java.lang.String carpoolNameNamePublish = null;
        java.lang.String carpoolStart = null;
        java.lang.String carpoolEnd = null;
        java.lang.String carpoolNote = null;
        CarpoolEntity carpool = this.carpool;

        // 0x3f covers all six bits, so any pending flag leads into the reads.
        if ((dirtyFlags & 0x3fL) != 0) {
            // Example: a name notification (id 117) leaves 0x10. 0x10 & 0x31 is nonzero, but 0x10
            // masked with 0x21, 0x23, 0x25 or 0x29 is 0, so only the include is updated.
            if ((dirtyFlags & 0x31L) != 0) {
                if (carpool != null) {
                    {
                        // read carpool.name
                        carpoolNameNamePublish = carpool.getName();
                    }
                }
            }
            if ((dirtyFlags & 0x21L) != 0) {
                if (carpool != null) {
                    {
                        // read carpool.note
                        carpoolNote = carpool.getNote();
                    }
                }
            }
            if ((dirtyFlags & 0x23L) != 0) {
                if (carpool != null) {
                    {
                        // read carpool.start
                        carpoolStart = carpool.getStart();
                    }
                }
            }
            if ((dirtyFlags & 0x25L) != 0) {
                if (carpool != null) {
                    {
                        // read carpool.end
                        carpoolEnd = carpool.getEnd();
                    }
                }
            }
            // normalizePassengerCount is called even without an entity and then receives null.
            if ((dirtyFlags & 0x29L) != 0) {
                {
                    {
                        // read carpool.count
                        java.lang.String carpoolCount = (carpool != null) ? carpool.getCount() : null;
                        {
                            // read CarpoolListAdapter.normalizePassengerCount(carpool.count)
                            carpoolNameNamePassengerCount = CarpoolListAdapter.normalizePassengerCount(carpoolCount);
                        }
                    }
                }
            }
        }
        // Writes are guarded by the same masks as the reads, so a value left null because its bit
        // was clear is never written.
        if ((dirtyFlags & 0x29L) != 0) {
            DataBindingAdapters.bindFieldSelectValue(this.countSelect, carpoolNameNamePassengerCount);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            TextViewBindingAdapter.setText(this.startAddressText, carpoolStart);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            TextViewBindingAdapter.setText(this.endAddressText, carpoolEnd);
        }
        if ((dirtyFlags & 0x31L) != 0) {

                // The carpool name is what the include receives as its link URL.
                this.linkInclude.setLinkUrl(carpoolNameNamePublish);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // setText skips the write when the text is unchanged.
            TextViewBindingAdapter.setText(this.noteEdit, carpoolNote);
        }
        // Attached only on the pass after invalidateAll(). On that first pass the note value is written just
        // before this call.
        if ((dirtyFlags & 0x20L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.noteEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, noteListener);
        }
        // Runs the include's pending bindings in this same pass.
        executeBindingsOn(this.linkInclude);
    }
    public static PublishSearchCarBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PublishSearchCarBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (PublishSearchCarBinding)android.databinding.DataBindingUtil
                .inflate(inflater, R.layout.activity_publish_search_car, root, attachToRoot, bindingComponent);
    }
    public static PublishSearchCarBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PublishSearchCarBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the tag check applies here too.
        return bind(inflater.inflate(R.layout.activity_publish_search_car, null, false), bindingComponent);
    }
    public static PublishSearchCarBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PublishSearchCarBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root tag, before any lookup.
        if (!"layout/activity_publish_search_car_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PublishSearchCarBinding(bindingComponent, view);
    }
}
