/*
 * Binds a plantlet detail layout to one PlantletEntity and passes that entity, plus some of its
 * values, on to three included layout bindings. setPlantlet or setVariable stores the entity and
 * ORs a dirty bit. executeBindings then takes the bits, writes count and price with resource
 * suffixes into two FieldSelectView widgets, and hands telephone, link and the entity to the
 * includes. It finishes by running the included bindings in the same pass. Invalidation and the
 * pending check both reach into the includes, so the whole tree rebinds together.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.PlantletEntity;

public class PlantletDetailBinding2 extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are eight binding slots. Slot 1 (contentLayout) holds the phone-chat include at
        // slot 7, and slot 2 (detailLayout) holds the specifications and remark-complaint includes
        // at slots 5 and 6. Each index array must follow the order of its layout-name array.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"include_phone_chat"},
            new int[] {7},
            new int[] {R.layout.include_phone_chat});
        sIncludes.setIncludes(2, 
            new String[] {"include_plantlet_detail_title_specifications", "include_plantelt_detail_remark_complaint"},
            new int[] {5, 6},
            new int[] {R.layout.include_plantlet_detail_title_specifications, R.layout.include_plantelt_detail_remark_complaint});
        // No view is reached by id alone; every slot comes from a binding tag or an include.
        sViewsWithIds = null;
    }
    // views
    private final IncludePhoneChatBinding includePhoneChat;
    private final PlantletDetailTitleSpecificationsBinding specificationsInclude;
    private final IncludePlantletRemarkComplaintBinding remarkComplaintInclude;
    private final com.aw.citycommunity.widget.FieldSelectView countText;
    private final com.aw.citycommunity.widget.FieldSelectView priceText;
    public final LinearLayout contentLayout;
    private final LinearLayout detailLayout;
    // variables
    private PlantletEntity plantlet;
    private final LinearLayout rootLayout;

    // 状态flag：0x1 plantlet，0x2 plantlet 的字段 106，0x4 全部
    private long dirtyFlags = 0xffffffffffffffffL;

    public PlantletDetailBinding2(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable slot, slot 0, is reserved for the plantlet.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.includePhoneChat = (IncludePhoneChatBinding) bindings[7];
        // Links the included binding to this one, so a rebind requested by the include goes
        // through this binding.
        setContainedBinding(this.includePhoneChat);
        this.detailLayout = (LinearLayout) bindings[2];
        this.detailLayout.setTag(null);
        this.specificationsInclude = (PlantletDetailTitleSpecificationsBinding) bindings[5];
        setContainedBinding(this.specificationsInclude);
        this.remarkComplaintInclude = (IncludePlantletRemarkComplaintBinding) bindings[6];
        setContainedBinding(this.remarkComplaintInclude);
        this.countText = (com.aw.citycommunity.widget.FieldSelectView) bindings[3];
        this.countText.setTag(null);
        this.priceText = (com.aw.citycommunity.widget.FieldSelectView) bindings[4];
        this.priceText.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    // 标记全部（含包含的布局）需要重新绑定
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x4 on its own satisfies both the 0x7 and the 0x5 masks in executeBindings, so
                // the next pass recomputes every value.
                dirtyFlags = 0x4L;
        }
        // Each include keeps its own dirty state, so each is invalidated as well. Without this,
        // executeBindingsOn could find nothing to redo in them.
        specificationsInclude.invalidateAll();
        remarkComplaintInclude.invalidateAll();
        includePhoneChat.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work is reported if this binding or any include still has bits set; this
        // binding's own bits are checked first.
        if (specificationsInclude.hasPendingBindings()) {
            return true;
        }
        if (remarkComplaintInclude.hasPendingBindings()) {
            return true;
        }
        if (includePhoneChat.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 52 is the only variable id accepted; any other id returns false.
            case 52 :
                setPlantlet((PlantletEntity) variable);
                return true;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    public void setPlantlet(PlantletEntity plantlet) {
        // Registering the entity in slot 0 means its property changes reach onFieldChange with
        // localFieldId 0.
        updateRegistration(0, plantlet);
        this.plantlet = plantlet;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    public PlantletEntity getPlantlet() {
        return plantlet;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only registered slot; other ids fall through to false.
            case 0 :
                return onChangePlantlet((PlantletEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlantlet(PlantletEntity plantlet, int fieldId) {
        switch (fieldId) {
            // fieldId 0 means the whole object changed and is treated like a fresh setPlantlet.
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 106: {
                synchronized (this) {
                        // fieldId 106 sets 0x2, which is inside 0x7 but outside 0x5. Only the link
                        // is re-read and pushed; count, price, telephone and the includes' entity
                        // are left as they were.
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the bits under the lock, so bits set by changes during this pass
            // survive for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.aw.citycommunity.entity.PlantletEntity plantlet = this.plantlet;
        java.lang.String plantletPrice = null;
        java.lang.String plantletCount = null;
        java.lang.String plantletTelephone = null;
        java.lang.String plantletPriceCountText;
        java.lang.String plantletCountCountText;
        java.lang.String plantletLink;

        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                // With a null plantlet, price, count and telephone stay null, and the includes
                // receive a null entity further down.
                if (plantlet != null) {
                    // read plantlet.price
                    plantletPrice = plantlet.getPrice();
                    // read plantlet.count
                    plantletCount = plantlet.getCount();
                    // read plantlet.telephone
                    plantletTelephone = plantlet.getTelephone();
                }

                // read plantlet.price + @string/zhu_yi_shang
                plantletPriceCountText = plantletPrice + priceText.getResources().getString(R.string.zhu_yi_shang);
                // read plantlet.count + @string/zhu
                plantletCountCountText = plantletCount + countText.getResources().getString(R.string.zhu);
            } else {
                // When 0x2 is set alone these stay null, but they are never written, because the
                // writes below require mask 0x5.
                plantletCountCountText = null;
                plantletPriceCountText = null;
            }
            // read plantlet.link
            plantletLink = plantlet != null ? plantlet.getLink() : null;
        } else {
            plantletCountCountText = null;
            plantletPriceCountText = null;
            plantletLink = null;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The link is refreshed for any of the three bits, which lets a fieldId 106 change
            // update it on its own.
            this.includePhoneChat.setLink(plantletLink);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Telephone, entity and the two formatted strings depend only on 0x1 or 0x4, so they
            // share one guard.
            this.includePhoneChat.setPhone(plantletTelephone);
            this.specificationsInclude.setPlantlet(plantlet);
            this.remarkComplaintInclude.setPlantlet(plantlet);
            // FieldSelectView values go through the app's DataBindingAdapters helper rather than a
            // text setter.
            com.aw.citycommunity.widget.DataBindingAdapters.bindFieldSelectValue(this.countText, plantletCountCountText);
            com.aw.citycommunity.widget.DataBindingAdapters.bindFieldSelectValue(this.priceText, plantletPriceCountText);
        }
        // Every include is executed at the end of each pass, so values just pushed into the
        // includes reach their views in this same pass.
        executeBindingsOn(specificationsInclude);
        executeBindingsOn(remarkComplaintInclude);
        executeBindingsOn(includePhoneChat);
    }
    public static PlantletDetailBinding2 inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Overloads without a component fall back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PlantletDetailBinding2 inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (PlantletDetailBinding2)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_plantlet_detail, root, attachToRoot, bindingComponent);
    }
    public static PlantletDetailBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PlantletDetailBinding2 inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, which checks the root tag.
        return bind(inflater.inflate(R.layout.activity_plantlet_detail, null, false), bindingComponent);
    }
    public static PlantletDetailBinding2 bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PlantletDetailBinding2 bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag. Any other tag, or none, raises a
        // RuntimeException that names the tag found.
        if (!"layout/activity_plantlet_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PlantletDetailBinding2(bindingComponent, view);
    }
}
