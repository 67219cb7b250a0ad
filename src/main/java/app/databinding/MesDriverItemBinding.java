/*
 * Binds one MesDriverEntity to the views of the list_item_mes_driver row, using a long of dirty
 * bits to decide which views each refresh pass rewrites. setMesDriver, reached directly or through
 * setVariable, stores the entity, listens to it in observable slot 0 and requests a pass.
 * onFieldChange turns the entity's property notices into single bits. executeBindings then takes
 * and clears the bits under the lock and writes the avatar, nickname, sex icon and invite text
 * from the entity's getters.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.MesDriverEntity;

public class MesDriverItemBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Views that have an id but no binding expression, keyed by id and mapped to slots 5 through
     * 11 of the array that mapBindings fills.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.phone_img, 5);
        viewsWithIds.put(R.id.chat_img, 6);
        viewsWithIds.put(R.id.mes_status_center_tv, 7);
        viewsWithIds.put(R.id.status_btn_root, 8);
        viewsWithIds.put(R.id.reject_btn, 9);
        viewsWithIds.put(R.id.through_btn, 10);
        viewsWithIds.put(R.id.mes_status_tv, 11);
    }

    /**
     * Pending-work bits: 0x1 for a new entity or a field-0 notice, 0x2 for a field-83 notice, 0x4
     * for a full refresh. The -1 start value is replaced by invalidateAll in the constructor.
     */
    private long dirtyFlags = -1;
    public final android.widget.ImageView chatImg;
    public final com.aw.citycommunity.widget.CircleImageView avatarImg;
    public final android.widget.LinearLayout rootLayout;
    /**
     * These three stay private because only executeBindings fills them; avatarImg is the one
     * public view it also writes.
     */
    private final android.widget.TextView nicknameTv;
    private final android.widget.ImageView sexImg;
    private final android.widget.TextView typeTv;
    public final android.widget.TextView mesStatusCenterTv;
    public final android.widget.TextView mesStatusTv;
    public final android.widget.ImageView phoneImg;
    public final android.widget.Button rejectBtn;
    public final android.widget.LinearLayout statusBtnRoot;
    public final android.widget.Button throughBtn;

    /**
     * May be null; every getter read is then skipped and the bound views receive null values.
     */
    private MesDriverEntity mesDriver;

    public MesDriverItemBinding(DataBindingComponent bindingComponent, View root) {
        // The final argument reserves one observable slot, the one setMesDriver fills through
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1);
        // Fills a 12-entry array: slots 0 to 4 are views found by their binding tags, and slots 5
        // to 11 come from viewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, includes, viewsWithIds);
        this.chatImg = (android.widget.ImageView) bindings[6];
        this.avatarImg = (com.aw.citycommunity.widget.CircleImageView) bindings[1];
        this.avatarImg.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nicknameTv = (android.widget.TextView) bindings[2];
        this.nicknameTv.setTag(null);
        this.sexImg = (android.widget.ImageView) bindings[3];
        this.sexImg.setTag(null);
        this.typeTv = (android.widget.TextView) bindings[4];
        this.typeTv.setTag(null);
        this.mesStatusCenterTv = (android.widget.TextView) bindings[7];
        this.mesStatusTv = (android.widget.TextView) bindings[11];
        this.phoneImg = (android.widget.ImageView) bindings[5];
        this.rejectBtn = (android.widget.Button) bindings[9];
        this.statusBtnRoot = (android.widget.LinearLayout) bindings[8];
        this.throughBtn = (android.widget.Button) bindings[10];
        setRootTag(root);
        // Forces the first pass to fill every bound view, even before an entity is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough: 0x4 passes both the 0x7 and the 0x5 test in
                // executeBindings, so this bit alone refreshes all four views.
                dirtyFlags = 0x4L;
        }
        // Schedules a pass rather than binding on the spot.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 98 is accepted. A value of another type for that id fails the cast with
        // ClassCastException, and unknown ids return false without side effects.
        boolean variableSet = true;
            switch(variableId) {
                case 98: {
                    setMesDriver((MesDriverEntity) variable);
                    variableSet= true;
                    break;
                }
                default: {
                    variableSet = false;
                }
            }
        return variableSet;
    }

    public void setMesDriver(MesDriverEntity mesDriver) {
        // Moves the slot-0 listener from the previous entity to this one, so notices from a
        // replaced entity no longer mark this binding dirty.
        updateRegistration(0, mesDriver);
        this.mesDriver = mesDriver;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    public MesDriverEntity getMesDriver() {
        return mesDriver;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onMesDriverChanged((MesDriverEntity) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a field id to a dirty bit and returns true so that a pass follows. Example: field 83
     * sets 0x2, and since 0x2 & 0x5 is 0, only the avatar is reloaded; field 0 sets 0x1 and
     * refreshes all four views. Unknown ids return false and change nothing.
     */
    private boolean onMesDriverChanged(MesDriverEntity object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 83: {
                synchronized(this) {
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
        // Copies and clears the bits under the lock, so a notice that arrives mid-pass sets a
        // fresh bit for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String mesDriverGetImage = null;
        java.lang.String mesDriverGetNickName = null;
        java.lang.String mesDriverGetType = null;
        java.lang.String mesDriverGetSex = null;
        com.aw.citycommunity.entity.MesDriverEntity mesDriver = this.mesDriver;
        java.lang.String getInviteTextMesDriverGetType = null;
        android.graphics.drawable.Drawable getSexIconMesDriverGetSex = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (mesDriver != null) {
                    // read mesDriver.image
                    mesDriverGetImage = mesDriver.getImage();
                }

                // Mask 0x5 leaves out 0x2, so a field-83 notice skips these three reads and the
                // two helper calls.
                if((dirtyFlags & 0x5L) != 0) {
                        // With a null entity, type and sex stay null, and getInviteText and
                        // getSexIcon are still called with null.
                        if (mesDriver != null) {
                            // read mesDriver.nickName
                            mesDriverGetNickName = mesDriver.getNickName();
                            // read mesDriver.type
                            mesDriverGetType = mesDriver.getType();
                            // read mesDriver.sex
                            mesDriverGetSex = mesDriver.getSex();
                        }
                        // read DriverMessageAdapter.getInviteText(mesDriver.type)
                        getInviteTextMesDriverGetType = app.adapter.DriverMessageAdapter.getInviteText(mesDriverGetType);
                        // read com.aw.citycommunity.util.BizUtils.getSexIcon(mesDriver.sex)
                        getSexIconMesDriverGetSex = com.aw.citycommunity.util.BizUtils.getSexIcon(mesDriverGetSex);
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

                com.aw.citycommunity.widget.DataBindingAdapters.loadHeadImage(this.avatarImg, mesDriverGetImage);
        }
        // Matches the read mask above, so these views are only written with values computed in
        // this pass.
        if ((dirtyFlags & 0x5L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameTv, mesDriverGetNickName);
                android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.sexImg, getSexIconMesDriverGetSex);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.typeTv, getInviteTextMesDriverGetType);
        }
    }

    public static MesDriverItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static MesDriverItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (MesDriverItemBinding)DataBindingUtil.inflate(inflater, R.layout.list_item_mes_driver, root, attachToRoot, bindingComponent);
    }
    public static MesDriverItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static MesDriverItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the root tag in bind.
        return bind(inflater.inflate(R.layout.list_item_mes_driver, null, false), bindingComponent);
    }
    public static MesDriverItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static MesDriverItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The layout's root carries this tag. Any other view, including one with no tag, gets a
        // RuntimeException instead of a binding.
        if (!"layout/list_item_mes_driver_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MesDriverItemBinding(bindingComponent, view);
    }
}
