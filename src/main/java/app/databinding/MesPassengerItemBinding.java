/*
 * Fills the list_item_mes_passenger row from one MesPassengerEntity, with dirty bits in a long
 * recording which parts of the row are stale. Assigning the entity with setMesPassenger or
 * setVariable subscribes this binding to its change notices in slot 0 and asks for a pass.
 * onFieldChange turns each notice into a bit. executeBindings takes and clears the bits under the
 * lock before writing the avatar, nickname, sex icon and invite text from the entity's getters.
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
import com.aw.citycommunity.entity.MesPassengerEntity;

public class MesPassengerItemBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Id-only views mapped to array slots 5 to 11; slots 0 to 4 are filled from binding tags
     * instead.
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
     * 0x1 means the entity was replaced or a field-0 notice came in; 0x2 means a field-83 notice;
     * 0x4 means a full refresh set by invalidateAll.
     */
    private long dirtyFlags = -1;
    public final android.widget.ImageView chatImg;
    public final com.aw.citycommunity.widget.CircleImageView avatarImg;
    public final android.widget.LinearLayout rootLayout;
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
     * Null until set, and may be set back to null; the views then show null values.
     */
    private MesPassengerEntity mesPassenger;

    public MesPassengerItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // 12 is the total count of views in the array, whether bound or found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, includes, viewsWithIds);
        this.chatImg = (android.widget.ImageView) bindings[6];
        this.avatarImg = (com.aw.citycommunity.widget.CircleImageView) bindings[1];
        // Removes the binding tag once the view has been located; each tagged view below gets the
        // same treatment.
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
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Starts with every bound view stale, so the first pass writes all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is inside both masks tested in executeBindings, so it covers every view
                // without the other bits.
                dirtyFlags = 0x4L;
        }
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
        boolean variableSet = true;
            // Id 98 is the only variable handled here. Other ids return false, and a value for 98
            // that is not a MesPassengerEntity throws ClassCastException on the cast.
            switch(variableId) {
                case 98: {
                    setMesPassenger((MesPassengerEntity) variable);
                    variableSet= true;
                    break;
                }
                default: {
                    variableSet = false;
                }
            }
        return variableSet;
    }

    public void setMesPassenger(MesPassengerEntity mesPassenger) {
        // Drops the listener on any previous entity and listens to this one instead, routing its
        // notices to onFieldChange.
        updateRegistration(0, mesPassenger);
        this.mesPassenger = mesPassenger;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    public MesPassengerEntity getMesPassenger() {
        return mesPassenger;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onMesPassengerChanged((MesPassengerEntity) object, fieldId);
        }
        return false;
    }
    /**
     * Returns true for field ids 0 and 83 after setting their bit, which prompts a rebind; any
     * other id returns false. Example: a field-0 notice sets 0x1, which passes both 0x7 and 0x5,
     * so all four views are rewritten.
     */
    private boolean onMesPassengerChanged(MesPassengerEntity object, int fieldId) {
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
        // Taking and zeroing the bits together under the lock means a notice that lands during
        // this pass is kept for the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String mesPassengerGetImage = null;
        java.lang.String mesPassengerGetNickName = null;
        java.lang.String mesPassengerGetType = null;
        android.graphics.drawable.Drawable getSexIconMesPassengerGetSex = null;
        java.lang.String getInviteTextMesPassengerGetType = null;
        com.aw.citycommunity.entity.MesPassengerEntity mesPassenger = this.mesPassenger;
        java.lang.String mesPassengerGetSex = null;

        // Any bit at all leads to the avatar image being read and loaded.
        if ((dirtyFlags & 0x7L) != 0) {



                if (mesPassenger != null) {
                    // read mesPassenger.image
                    mesPassengerGetImage = mesPassenger.getImage();
                }

                // 0x2 alone gives 0x2 & 0x5 = 0, so after a field-83 notice the nickname, sex icon
                // and invite text keep their current content.
                if((dirtyFlags & 0x5L) != 0) {
                        // When the entity is null, the helpers below get null for type and sex.
                        if (mesPassenger != null) {
                            // read mesPassenger.nickName
                            mesPassengerGetNickName = mesPassenger.getNickName();
                            // read mesPassenger.type
                            mesPassengerGetType = mesPassenger.getType();
                            // read mesPassenger.sex
                            mesPassengerGetSex = mesPassenger.getSex();
                        }
                        // read PassengerMessageAdapter.getInviteText(mesPassenger.type)
                        getInviteTextMesPassengerGetType = app.adapter.PassengerMessageAdapter.getInviteText(mesPassengerGetType);
                        // read com.aw.citycommunity.util.BizUtils.getSexIcon(mesPassenger.sex)
                        getSexIconMesPassengerGetSex = com.aw.citycommunity.util.BizUtils.getSexIcon(mesPassengerGetSex);
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

                // Uses loadHeadImage with the image string, which is null when no entity is set.
                com.aw.citycommunity.widget.DataBindingAdapters.loadHeadImage(this.avatarImg, mesPassengerGetImage);
        }
        if ((dirtyFlags & 0x5L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameTv, mesPassengerGetNickName);
                android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.sexImg, getSexIconMesPassengerGetSex);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.typeTv, getInviteTextMesPassengerGetType);
        }
    }

    public static MesPassengerItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static MesPassengerItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (MesPassengerItemBinding)DataBindingUtil.<MesPassengerItemBinding>inflate(inflater, R.layout.list_item_mes_passenger, root, attachToRoot, bindingComponent);
    }
    public static MesPassengerItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static MesPassengerItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // No parent and no attach, so the root gets no parent layout params; bind then checks its
        // tag.
        return bind(inflater.inflate(R.layout.list_item_mes_passenger, null, false), bindingComponent);
    }
    public static MesPassengerItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static MesPassengerItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Guards against binding a view from another layout: the tag must equal this layout's
        // marker, otherwise a RuntimeException names the tag it found.
        if (!"layout/list_item_mes_passenger_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MesPassengerItemBinding(bindingComponent, view);
    }
}
