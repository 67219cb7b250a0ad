/*
 * Binds a PlantletEntity to the views of R.layout.activity_seek_plantlet_detial and to three
 * included layout bindings. setPlantlet, or a property change on the registered entity, sets bits
 * in mDirtyFlags and requests a rebind. executeBindings later snapshots and clears those bits and
 * pushes only the values whose mask matches. Bit 0x1 marks a new entity, 0x2 and 0x4 mark two
 * single properties, and 0x8 marks a full invalidation, so every mask tested there contains 0x1
 * and 0x8. The included bindings receive the entity or derived strings and are executed at the end
 * of the same pass.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.adapter.SeekPlantletAdapter;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.PlantletEntity;
import com.aw.citycommunity.widget.DataBindingAdapters;
import com.aw.citycommunity.widget.FieldSelectView;

public class PlantletDetailBinding extends ViewDataBinding {
    /**
     * Says which included layouts sit inside which parent slot of the bindings array; filled in
     * the static block and read by mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null, so mapBindings maps only the tagged views and the includes listed in sIncludes.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit set of pending updates; outside the constructor every read and write happens under
     * synchronized(this).
     */
    private long mDirtyFlags;
    private final LinearLayout rootLayout;
    private final IncludePhoneChatBinding includePhoneChat;
    private final LinearLayout remarkLayout;
    private final PlantletDetailTitleSpecificationsBinding titleSpecifications;
    private final IncludePlantletRemarkComplaintBinding remarkComplaint;
    private final FieldSelectView countField;
    private final FieldSelectView priceField;
    private final FieldSelectView paymentField;
    public final LinearLayout contentLayout;
    private PlantletEntity plantlet;

    public PlantletDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable slot, slot 0, which setPlantlet fills with the entity.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // Nine slots: indices 0 to 5 are this layout's own tagged views and 6 to 8 are the three
        // included bindings placed through sIncludes.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.includePhoneChat = (IncludePhoneChatBinding) bindings[8];
        // Links the included binding to this one so it is treated as part of this binding's
        // pending work and execution.
        setContainedBinding(this.includePhoneChat);
        this.remarkLayout = ((LinearLayout) bindings[2]);
        this.remarkLayout.setTag(null);
        this.titleSpecifications = (PlantletDetailTitleSpecificationsBinding) bindings[6];
        setContainedBinding(this.titleSpecifications);
        this.remarkComplaint = (IncludePlantletRemarkComplaintBinding) bindings[7];
        setContainedBinding(this.remarkComplaint);
        this.countField = (FieldSelectView) bindings[3];
        this.countField.setTag(null);
        this.priceField = (FieldSelectView) bindings[4];
        this.priceField.setTag(null);
        this.paymentField = (FieldSelectView) bindings[5];
        this.paymentField.setTag(null);
        this.contentLayout = ((LinearLayout) bindings[1]);
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Forces a full first bind; invalidateAll replaces the -1 set above with 0x8.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough: bit 0x8 alone matches every mask in executeBindings, so
            // all values get recomputed.
            this.mDirtyFlags = 8L;
        }

        // The included bindings are invalidated as well, so their own views are fully refreshed
        // when executeBindingsOn runs them.
        this.titleSpecifications.invalidateAll();
        this.remarkComplaint.invalidateAll();
        this.includePhoneChat.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending if this binding has any bit set or any of the three included bindings still has
        // work.
        return this.titleSpecifications.hasPendingBindings() || this.remarkComplaint.hasPendingBindings() || this.includePhoneChat.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Only variable id 52 is accepted; any other id returns false to tell the caller this
            // layout has no such variable.
            case 52:
                this.setPlantlet(((PlantletEntity) variable));
                return true;
            default:
                return false;
        }
    }

    public void setPlantlet(PlantletEntity plantlet) {
        // Puts the new entity in observable slot 0, so its property changes arrive in
        // onFieldChange with localFieldId 0.
        this.updateRegistration(0, plantlet);
        this.plantlet = plantlet;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        // Notifies listeners of this binding that variable 52 changed, then schedules
        // executeBindings.
        this.notifyPropertyChanged(52);
        super.requestRebind();
    }

    public PlantletEntity getPlantlet() {
        return this.plantlet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangePlantlet(((PlantletEntity) object), fieldId);
            default:
                return false;
        }
    }

    // Maps a changed plantlet property id to the dirty flag bit of the views that depend on it.
    private boolean onChangePlantlet(PlantletEntity plantlet, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets the same bit as setPlantlet, so it recomputes everything that reads
            // the entity.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }

                return true;
            // Field 106 sets 0x4, which only mask 0xd tests, so only the link is re-read and
            // handed to includePhoneChat.
            case 106:
                synchronized (this) {
                    this.mDirtyFlags |= 4L;
                }

                return true;
            // Field 135 sets 0x2, which only mask 0xb tests, so only the payment text is
            // recomputed.
            case 135:
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                }

                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        java.lang.String payment = null;
        long dirtyFlags = 0L;
        java.lang.String price = null;
        java.lang.String count = null;
        java.lang.String link = null;
        java.lang.String phone = null;
        java.lang.String priceResourcesZhuYiXia = null;
        java.lang.String countZhu = null;
        java.lang.String paymentRead = null;
        synchronized (this) {
            // Snapshot and clear happen together under the lock, so a change that arrives while
            // views are updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;

        }

        PlantletEntity plantlet = this.plantlet;
        // 0xf covers all four bits; with no bits set nothing is recomputed or written, but the
        // included bindings are still executed below.
        if ((dirtyFlags & 0xfL) != 0L) {


            // Mask 0x9 = 0x1 | 0x8: only a new entity or a full invalidation reaches this block,
            // never a single-property bit.
            if (((dirtyFlags & 0x9L) != 0L)) {

                // With a null entity, price and count stay null and the concatenations below
                // produce the text "null" followed by the resource string, e.g. "null" +
                // R.string.zhu.
                if (plantlet != null) {
                    // read plantlet.price
                    price = plantlet.getPrice();
                    // read plantlet.count
                    count = plantlet.getCount();
                    // read plantlet.telephone
                    phone = plantlet.getTelephone();
                }


                // read plantlet.price + R.string.zhu_yi_xia
                priceResourcesZhuYiXia = price + priceField.getResources().getString(R.string.zhu_yi_xia);
                // read plantlet.count + R.string.zhu
                countZhu = count + countField.getResources().getString(R.string.zhu);
            }


            // Mask 0xd = 0x1 | 0x4 | 0x8; with a null entity link stays null and null is passed to
            // includePhoneChat.
            if (((dirtyFlags & 0xdL) != 0L) && plantlet != null) {
                // read plantlet.link
                link = plantlet.getLink();
            }


            // Mask 0xb = 0x1 | 0x2 | 0x8; payStatusName is called even when payment stays null for
            // a null entity.
            if (((dirtyFlags & 0xbL) != 0L)) {

                if (plantlet != null) {
                    // read plantlet.payment
                    payment = plantlet.getPayment();
                }
                paymentRead = SeekPlantletAdapter.payStatusName(payment);
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0L) {

            this.includePhoneChat.setLink(link);
        }
        if ((dirtyFlags & 0x9L) != 0L) {

            this.includePhoneChat.setPhone(phone);
            // The whole entity goes to the two included bindings only under 0x9, i.e. when the
            // entity was replaced or everything was invalidated.
            this.titleSpecifications.setPlantlet(plantlet);
            this.remarkComplaint.setPlantlet(plantlet);
            DataBindingAdapters.bindFieldSelectValue(this.countField, countZhu);
            DataBindingAdapters.bindFieldSelectValue(this.priceField, priceResourcesZhuYiXia);
        }
        if ((dirtyFlags & 0xbL) != 0L) {

            DataBindingAdapters.bindFieldSelectValue(this.paymentField, paymentRead);
        }
        // Runs the included bindings after their variables were set above, so they show the values
        // from this same pass.
        executeBindingsOn(this.titleSpecifications);
        executeBindingsOn(this.remarkComplaint);
        executeBindingsOn(this.includePhoneChat);
    }

    public static PlantletDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PlantletDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns the binding created for it, cast to this
        // type.
        return (PlantletDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_seek_plantlet_detial, root, attachToRoot, bindingComponent);
    }

    public static PlantletDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static PlantletDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then passes the view to bind, which checks its
        // tag.
        return bind(inflater.inflate(R.layout.activity_seek_plantlet_detial, null, false), bindingComponent);
    }

    public static PlantletDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PlantletDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag; any other tag, including null, raises
        // RuntimeException.
        if (!"layout/activity_seek_plantlet_detial_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
        return new PlantletDetailBinding(bindingComponent, view);
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Slot 2 (remarkLayout) holds two includes at indices 6 and 7 and slot 1 (contentLayout)
        // holds include_phone_chat at 8, matching the casts in the constructor.
        sIncludes.setIncludes(2, new String[]{"include_plantlet_detail_title_specifications", "include_plantelt_detail_remark_complaint"}, new int[]{6, 7}, new int[]{R.layout.include_plantlet_detail_title_specifications, R.layout.include_plantelt_detail_remark_complaint});
        sIncludes.setIncludes(1, new String[]{"include_phone_chat"}, new int[]{8}, new int[]{R.layout.include_phone_chat});
        sViewsWithIds = null;
    }
}
