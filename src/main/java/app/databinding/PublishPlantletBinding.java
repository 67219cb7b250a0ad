/*
 * Binds the plantlet publishing screen to a PlantletEntity held in mPlantlet. executeBindings
 * copies the entity's name, count, price and remark into four EditTexts, hands the whole entity to
 * one included layout and its link string to the other. Four inverse listeners copy what the user
 * types back through the entity's setters. setPlantlet, property callbacks from the observed
 * entity and invalidateAll each set a bit in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the same lock to decide which views to refresh, then
 * flushes both child bindings.
 */
package app.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged;
import android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged;
import android.databinding.adapters.TextViewBindingAdapter.OnTextChanged;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.PlantletEntity;

public class PublishPlantletBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    static {
        // Slots 0 to 12 address the views and child bindings of the layout. The include inside the
        // view at slot 6 gets slot 9, and the include inside the view at slot 2 gets slot 8; the
        // constructor casts those two slots to the child binding types.
        includes = new ViewDataBinding.IncludedLayouts(13);
        includes.setIncludes(6, 
            new String[] {"include_link"},
            new int[] {9},
            new int[] {R.layout.include_link});
        includes.setIncludes(2, 
            new String[] {"include_plantelt_specifications"},
            new int[] {8},
            new int[] {R.layout.include_plantelt_specifications});
        // Views that have an id but no binding expression are located by id and stored at slots 10
        // and 11. They carry no layout tag, so the constructor does not clear one on them.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.textView6, 10);
        viewIds.put(R.id.publish_btn, 11);
    }
    // views
    public final android.view.View rootView;
    private final android.widget.ScrollView scrollView;
    private final android.widget.LinearLayout headerLayout;
    private final android.widget.LinearLayout bodyLayout;
    /**
     * Child binding of type PlantletSpecificationsBinding; executeBindings passes it the whole
     * plantlet, not single properties.
     */
    private final PlantletSpecificationsBinding linkInclude;
    private final android.widget.EditText nameEdit;
    private final android.widget.EditText countEdit;
    private final android.widget.EditText priceEdit;
    private final android.widget.LinearLayout specsLayout;
    /**
     * Child binding of type IncludeLinkBinding; it only ever receives the plantlet's link string.
     */
    private final IncludeLinkBinding specsInclude;
    public final android.widget.EditText remarkEdit;
    public final android.widget.Button publishButton;
    public final android.widget.TextView label;
    // variables
    private PlantletEntity mPlantlet;
    // Inverse Binding Event Handlers
    private InverseBindingListener nameEditandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when nameEdit's text changes, because executeBindings attaches this listener as its
        // text watcher. mPlantlet is read once into a local, so a concurrent setPlantlet cannot
        // swap it between the null check and setName. While no plantlet is set, the edit is simply
        // dropped.
        @Override
        public void onChange() {
            // Inverse of plantlet.name
            //         is plantlet.setName((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(nameEdit);
            // localize variables for thread safety
            // plantlet
            PlantletEntity plantlet = mPlantlet;
            // plantlet != null
            boolean plantletJavaLangObjectNull = (plantlet) != (null);
            if (plantletJavaLangObjectNull) {
                plantlet.setName(((String) (callbackArg_0)));
            }
        }
    };
    private InverseBindingListener countEditandroidTextAttrChanged = new InverseBindingListener() {
        // Same pattern for countEdit, writing through setCount; the count stays a String, so no
        // number parsing happens here.
        @Override
        public void onChange() {
            // Inverse of plantlet.count
            //         is plantlet.setCount((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(countEdit);
            // localize variables for thread safety
            // plantlet
            PlantletEntity plantlet = mPlantlet;
            // plantlet != null
            boolean plantletJavaLangObjectNull = (plantlet) != (null);
            if (plantletJavaLangObjectNull) {
                plantlet.setCount(((String) (callbackArg_0)));
            }
        }
    };
    private InverseBindingListener priceEditandroidTextAttrChanged = new InverseBindingListener() {
        // Writes priceEdit's raw text through setPrice, kept as a String like the other three
        // fields.
        @Override
        public void onChange() {
            // Inverse of plantlet.price
            //         is plantlet.setPrice((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(priceEdit);
            // localize variables for thread safety
            // plantlet
            PlantletEntity plantlet = mPlantlet;
            // plantlet != null
            boolean plantletJavaLangObjectNull = (plantlet) != (null);
            if (plantletJavaLangObjectNull) {
                plantlet.setPrice(((String) (callbackArg_0)));
            }
        }
    };
    private InverseBindingListener remarkEditandroidTextAttrChanged = new InverseBindingListener() {
        // Writes remarkEdit's text through setRemark; remarkEdit is the only one of the four
        // EditTexts also exposed as a public field.
        @Override
        public void onChange() {
            // Inverse of plantlet.remark
            //         is plantlet.setRemark((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(remarkEdit);
            // localize variables for thread safety
            // plantlet
            PlantletEntity plantlet = mPlantlet;
            // plantlet != null
            boolean plantletJavaLangObjectNull = (plantlet) != (null);
            if (plantletJavaLangObjectNull) {
                plantlet.setRemark(((String) (callbackArg_0)));
            }
        }
    };
    // End Inverse Binding Event Handlers

    public PublishPlantletBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observable local fields. The plantlet uses slot 0, which matches
        // updateRegistration(0, ...) and the localFieldId switch in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, includes, viewIds);
        // Slot 1 is cast to both rootView and headerLayout, so the two fields refer to the same
        // view.
        this.rootView = (android.view.View) bindings[1];
        // Clearing the tag removes the marker mapBindings used to locate this view.
        this.rootView.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.headerLayout = (android.widget.LinearLayout) bindings[1];
        this.headerLayout.setTag(null);
        this.bodyLayout = (android.widget.LinearLayout) bindings[2];
        this.bodyLayout.setTag(null);
        this.linkInclude = (PlantletSpecificationsBinding) bindings[8];
        // Makes this binding the child's container, so rebind requests from the child are routed
        // through this binding.
        setContainedBinding(this.linkInclude);
        this.nameEdit = (android.widget.EditText) bindings[3];
        this.nameEdit.setTag(null);
        this.countEdit = (android.widget.EditText) bindings[4];
        this.countEdit.setTag(null);
        this.priceEdit = (android.widget.EditText) bindings[5];
        this.priceEdit.setTag(null);
        this.specsLayout = (android.widget.LinearLayout) bindings[6];
        this.specsLayout.setTag(null);
        this.specsInclude = (IncludeLinkBinding) bindings[9];
        setContainedBinding(this.specsInclude);
        this.remarkEdit = (android.widget.EditText) bindings[7];
        this.remarkEdit.setTag(null);
        // The button and label come from the viewIds table and have no layout tag, so none is
        // cleared.
        this.publishButton = (android.widget.Button) bindings[11];
        this.label = (android.widget.TextView) bindings[10];
        // Stores this binding on the root view so DataBindingUtil.getBinding can find it later.
        setRootTag(root);
        // Schedules the first full pass, which fills the texts and attaches the four text
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. The 0x4 bit alone passes every test in
                // executeBindings, since it intersects 0x7, 0x5 and 0x4, so any other pending bits
                // add nothing.
                mDirtyFlags = 0x4L;
        }
        // Both includes are invalidated as well; their pending work runs at the end of this
        // binding's executeBindings.
        linkInclude.invalidateAll();
        specsInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked under the lock that guards writes to them, then each include
            // is asked in turn. The result is true if any of the three still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (linkInclude.hasPendingBindings()) {
            return true;
        }
        if (specsInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // 127 is the variable id for plantlet. Any other id returns false, telling the caller
            // this layout does not declare it.
            case 127 :
                setPlantlet((PlantletEntity) variable);
                return true;
        }
        return false;
    }

    public void setPlantlet(PlantletEntity plantlet) {
        // Moves the property listener from the previous entity to the new one, or drops it for
        // null. Changes on the old entity then stop marking this binding dirty.
        updateRegistration(0, plantlet);
        this.mPlantlet = plantlet;
        synchronized(this) {
            // Flag 0x1 refreshes everything except the watchers. For example, 0x1 & 0x7 and 0x1 &
            // 0x5 are nonzero, but 0x1 & 0x4 is 0, so the text watchers are not attached again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(127);
        // Schedules executeBindings instead of running it now, so several changes before the next
        // pass are applied together.
        super.requestRebind();
    }

    public PlantletEntity getPlantlet() {
        return mPlantlet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered; a callback for any other slot is not consumed and returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onFieldChangePlantlet((PlantletEntity) object, fieldId);
        }
        return false;
    }
    private boolean onFieldChangePlantlet(PlantletEntity Plantlet, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the entity reported that all properties changed, which is handled
            // like a new plantlet.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
                    // link
                    case 106: {
                        // A link change sets only 0x2, so executeBindings updates just the link
                        // include. Because 0x2 & 0x5 is 0, the four EditTexts and the
                        // specifications include are skipped.
                        synchronized(this) {
                            mDirtyFlags |= 0x2L;
                        }
                        return true;
                    }
        }
        // Property ids other than 0 and 106 affect none of these views and are reported as
        // unhandled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock. Changes arriving while views are being
        // updated then set fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // remark
        String plantletRemark = null;
        // count
        String plantletCount = null;
        // name
        String plantletName = null;
        // price
        String plantletPrice = null;
        // plantlet
        PlantletEntity plantlet = mPlantlet;
        // link
        String plantletLink = null;

        // 0x7 covers all three flags, so the link is read for any rebind. Name, count, price and
        // remark are read only when the plantlet itself changed or everything was invalidated
        // (mask 0x5).
        if ((dirtyFlags & 0x7L) != 0) {

                // A null plantlet leaves every value null, so the views below are cleared rather
                // than skipped.
                if (plantlet != null) {
                    // read link
                    plantletLink = plantlet.getLink();
                }
                if ((dirtyFlags & 0x5L) != 0 && plantlet != null) {
                    // read remark
                    plantletRemark = plantlet.getRemark();
                    // read count
                    plantletCount = plantlet.getCount();
                    // read name
                    plantletName = plantlet.getName();
                    // read price
                    plantletPrice = plantlet.getPrice();
                }
        }
        // For example, after a link-only change dirtyFlags is 0x2; this test fails, and whatever
        // the user has typed stays untouched.
        if ((dirtyFlags & 0x5L) != 0) {

                // The specifications include binds its own views from this entity when
                // executeBindingsOn runs below.
                this.linkInclude.setPlantlet(plantlet);
                TextViewBindingAdapter.setText(this.nameEdit, plantletName);
                TextViewBindingAdapter.setText(this.countEdit, plantletCount);
                TextViewBindingAdapter.setText(this.priceEdit, plantletPrice);
                TextViewBindingAdapter.setText(this.remarkEdit, plantletRemark);
        }
        // Watchers are attached only on a full invalidation, which the constructor triggers. They
        // read mPlantlet at callback time, so they keep working after setPlantlet without being
        // attached again.
        if ((dirtyFlags & 0x4L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.nameEdit, (BeforeTextChanged)null, (OnTextChanged)null, (AfterTextChanged)null, nameEditandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.countEdit, (BeforeTextChanged)null, (OnTextChanged)null, (AfterTextChanged)null, countEditandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.priceEdit, (BeforeTextChanged)null, (OnTextChanged)null, (AfterTextChanged)null, priceEditandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.remarkEdit, (BeforeTextChanged)null, (OnTextChanged)null, (AfterTextChanged)null, remarkEditandroidTextAttrChanged);
        }
        // Uses the same mask as the link read above, so the link is pushed whenever it was read,
        // including null when no plantlet is set.
        if ((dirtyFlags & 0x7L) != 0) {

                this.specsInclude.setLinkUrl(plantletLink);
        }
        // Children are flushed last, after they have received the plantlet and link from this
        // pass.
        executeBindingsOn(linkInclude);
        executeBindingsOn(specsInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): plantlet
        flag 1 (0x2L): plantlet.link
        flag 2 (0x4L): invalidateAll
    flag mapping end*/

    public static PublishPlantletBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static PublishPlantletBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaching it to root if asked, and returns the
        // binding it created for it, cast to this class.
        return (PublishPlantletBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.aw.citycommunity.R.layout.activity_publish_plantlet, root, attachToRoot, bindingComponent);
    }
    public static PublishPlantletBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static PublishPlantletBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and binds directly, so the result is detached and the caller
        // must add the root view itself.
        return bind(inflater.inflate(com.aw.citycommunity.R.layout.activity_publish_plantlet, null, false), bindingComponent);
    }
    public static PublishPlantletBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PublishPlantletBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this tag. Binding any other view throws a
        // RuntimeException that reports the tag actually found, which may be null.
        if (!"layout/activity_publish_plantlet_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PublishPlantletBinding(bindingComponent, view);
    }
}
