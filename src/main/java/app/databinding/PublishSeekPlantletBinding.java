/*
 * Binds a form for publishing a plantlet request to a PlantletEntity in both directions.
 * executeBindings copies the entity's name, count, price and remark into four EditTexts, passes
 * the entity and its link to two included bindings, and text-change listeners write typed text
 * back into the entity. Setters and change callbacks set bits in mDirtyFlags under
 * synchronized(this) and request a rebind. executeBindings then takes a snapshot of those bits,
 * clears them and updates only the views that the set bits cover. Instances come from bind or
 * inflate, which check that the root view carries the expected layout tag.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import android.databinding.adapters.TextViewBindingAdapter;
import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.PlantletEntity;

public class PublishSeekPlantletBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Fourteen slots, indices 0 to 13, match the size passed to mapBindings. The view at index
        // 5 holds include_link at index 8, and the view at index 1 holds the specifications layout
        // at index 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(5, new String[]{"include_link"}, new int[]{8}, new int[]{R.layout.include_link});
        sIncludes.setIncludes(1, new String[]{"include_plantelt_specifications"}, new int[]{7},
                new int[]{R.layout.include_plantelt_specifications});
        // Views with ids but no bound expressions map to indices 9 to 13, so the constructor can
        // pull them out of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView6, 9);
        sViewsWithIds.put(R.id.pay_group, 10);
        sViewsWithIds.put(R.id.goods_to_pay, 11);
        sViewsWithIds.put(R.id.pay_days, 12);
        sViewsWithIds.put(R.id.publish_btn, 13);
    }

    public final RadioButton goodsToPayRadio;
    private final LinearLayout mboundView1;
    private final ScrollView mboundView0;
    private final PlantletSpecificationsBinding mboundView7;
    private final EditText mboundView2;
    private final EditText mboundView3;
    private final EditText mboundView4;
    private final LinearLayout mboundView5;
    private final IncludeLinkBinding mboundView8;
    /**
     * Copies the first EditText's text into the entity's name on each edit. When no entity is set,
     * the edit changes only the view.
     */
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String _this = TextViewBindingAdapter.getTextString(PublishSeekPlantletBinding.this.mboundView2);
            PlantletEntity _that = PublishSeekPlantletBinding.this.plantlet;

            // If field non-null.
            if (_that != null) {
                _that.setName(_this);
            }

        }
    };
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String _this = TextViewBindingAdapter.getTextString(PublishSeekPlantletBinding.this.mboundView3);
            PlantletEntity _that = PublishSeekPlantletBinding.this.plantlet;

            // If field non-null.
            if (_that != null) {
                _that.setCount(_this);
            }

        }
    };
    private InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String _this = TextViewBindingAdapter.getTextString(PublishSeekPlantletBinding.this.mboundView4);
            PlantletEntity _that = PublishSeekPlantletBinding.this.plantlet;

            // If field non-null.
            if (_that != null) {
                _that.setPrice(_this);
            }

        }
    };
    /**
     * Despite its name, this listener reads remarkEdit (index 6) and writes to the remark, not to
     * the included binding at index 7.
     */
    private InverseBindingListener mboundView7androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String _this = TextViewBindingAdapter.getTextString(PublishSeekPlantletBinding.this.remarkEdit);
            PlantletEntity _that = PublishSeekPlantletBinding.this.plantlet;

            // If field non-null.
            if (_that != null) {
                _that.setRemark(_this);
            }

        }
    };
    public final EditText remarkEdit;
    public final RadioButton payDaysRadio;
    public final RadioGroup payGroup;
    public final Button publishButton;
    private PlantletEntity plantlet;
    public final TextView textView6;
    /**
     * Holds bit 0x1 for a new or wholly changed entity, 0x2 for a link change and 0x4 for a full
     * rebind, as listed at the end of the class. Starting at -1 sets every bit.
     */
    private long mDirtyFlags = -1L;

    public PublishSeekPlantletBinding(DataBindingComponent _bindingComponent, View _root) {
        // The 1 reserves one observable slot. Slot 0 holds the entity registered in setPlantlet.
        super(_bindingComponent, _root, 1);
        // Each entry sits at its slot index, so the casts below depend on sIncludes and
        // sViewsWithIds agreeing with the layout.
        final Object[] bindings = mapBindings(_bindingComponent, _root, 14, sIncludes, sViewsWithIds);
        this.goodsToPayRadio = (RadioButton) bindings[11];
        this.mboundView0 = (ScrollView) bindings[0];
        // Clearing the tag on each bound view removes the tag that mapBindings used to find it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView7 = (PlantletSpecificationsBinding) bindings[7];
        // Registering the included binding links it to this one, so its pending work is handled
        // along with this binding's.
        setContainedBinding(this.mboundView7);
        this.mboundView2 = (EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (IncludeLinkBinding) bindings[8];
        setContainedBinding(this.mboundView8);
        this.remarkEdit = (EditText) bindings[6];
        this.remarkEdit.setTag(null);
        this.payDaysRadio = (RadioButton) bindings[12];
        this.payGroup = (RadioGroup) bindings[10];
        this.publishButton = (Button) bindings[13];
        this.textView6 = (TextView) bindings[9];
        setRootTag(_root);
        // Setting every dirty bit through invalidateAll makes the first executeBindings fill all
        // views and install the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Setting 0x4 alone is enough, because the masks 0x7 and 0x5 in executeBindings
                // both include that bit, so every branch runs.
                mDirtyFlags = 0x4L;
        }
        // The included bindings are invalidated too, so a full refresh reaches their views as
        // well.
        mboundView7.invalidateAll();
        mboundView8.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks this binding's own bits first, then each included binding in turn, and
            // returns true as soon as any has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView7.hasPendingBindings()) {
            return true;
        }
        if (mboundView8.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // plantlet variable
            case 127 :
                setPlantlet((PlantletEntity) variable);
                break;
            default:
                // Unknown ids are ignored and reported as not set, so the caller can tell whether
                // the variable applied here.
                variableSet = false;
        }
            return variableSet;
    }

    public void setPlantlet(PlantletEntity Plantlet) {
        // Registers the new entity in slot 0 before storing it, so change notifications from the
        // entity reach onFieldChange.
        updateRegistration(0, Plantlet);
        this.plantlet = Plantlet;
        synchronized(this) {
            // Only bit 0x1 is needed. Text watchers added on an earlier full pass stay in place
            // and read this.plantlet when they fire.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }
    public PlantletEntity getPlantlet() {
        return plantlet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered slot. Changes from any other slot return false and
                // trigger no rebind.
                return onChangePlantlet((PlantletEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlantlet(PlantletEntity Plantlet, int fieldId) {
        // Field id 0 marks the whole entity dirty, the same as setting a new one. Other ids except
        // the link are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // plantlet.link changed
        else if (fieldId == 106) {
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
            // Taking the bits and clearing them inside one lock means a change that arrives during
            // binding sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String plantletRemark = null;
        java.lang.String plantletCount = null;
        java.lang.String plantletLink = null;
        PlantletEntity plantlet = this.plantlet;
        java.lang.String plantletName = null;
        java.lang.String plantletPrice = null;

        // For example, when only the link changed, dirtyFlags is 0x2. This test passes and the
        // link is read, but the 0x5 test below fails, so the text fields are not rewritten.
        if ((dirtyFlags & 0x7L) != 0) {

                if (plantlet != null) {
                    // read plantlet.link
                    plantletLink = plantlet.getLink();
                }
                // The text fields are read only when the entity was replaced (0x1) or on a full
                // rebind (0x4). A null entity leaves all four values null.
                if ((dirtyFlags & 0x5L) != 0 && plantlet != null) {
                    // read plantlet.remark
                    plantletRemark = plantlet.getRemark();
                    // read plantlet.count
                    plantletCount = plantlet.getCount();
                    // read plantlet.name
                    plantletName = plantlet.getName();
                    // read plantlet.price
                    plantletPrice = plantlet.getPrice();
                }
        }
        // Also passes the entity on to the specifications binding, so it follows the same entity
        // as this form.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView7.setPlantlet(plantlet);
            TextViewBindingAdapter.setText(this.mboundView2, plantletName);
            TextViewBindingAdapter.setText(this.mboundView3, plantletCount);
            TextViewBindingAdapter.setText(this.mboundView4, plantletPrice);
            TextViewBindingAdapter.setText(this.remarkEdit, plantletRemark);
        }
        // Watchers are installed only on a full rebind. Replacing the entity does not reattach
        // them, because they read the current field each time.
        if ((dirtyFlags & 0x4L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView4, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.remarkEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView7androidTextAttrChanged);
        }
        // Runs for any dirty bit, so a link-only change, a new entity or a full rebind all update
        // the link shown by the included layout.
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView8.setLinkUrl(plantletLink);
        }
        // The included bindings are executed after this binding has pushed new values into them,
        // so they apply those values in the same pass.
        executeBindingsOn(mboundView7);
        executeBindingsOn(mboundView8);
    }
    public static PublishSeekPlantletBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component when the caller supplies none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static PublishSeekPlantletBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (PublishSeekPlantletBinding)DataBindingUtil.<PublishSeekPlantletBinding>inflate(inflater, R.layout.activity_publish_seek_plantlet, root, attachToRoot, bindingComponent);
    }
    public static PublishSeekPlantletBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static PublishSeekPlantletBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through the same tag check as
        // bind.
        return bind(inflater.inflate(R.layout.activity_publish_seek_plantlet, null, false), bindingComponent);
    }
    public static PublishSeekPlantletBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PublishSeekPlantletBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is missing or different makes this throw RuntimeException before any
        // binding is created.
        if (!"layout/activity_publish_seek_plantlet_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PublishSeekPlantletBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): plantlet
        flag 1 (0x2L): plantlet.link
        flag 2 (0x4L): null
    flag mapping end*/
}
