/*
 * Binds a CarPassengersEntity to one row of the list_item_passenger_detail layout: avatar, nick
 * name, sex icon, telephone and a styled count. Setting the passenger, or a change callback from
 * it, sets bits in mDirtyFlags. executeBindings takes and clears those bits and reads the entity's
 * getters. It turns the count into a Spannable through PassengerDetailAdapter.buildCountSpannable
 * and the sex value into a Drawable through BizUtils.getSexIcon, then writes the views. A change
 * to field 83 alone refreshes only the avatar, and any other dirty bit rewrites every bound view.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import app.adapter.PassengerDetailAdapter;
import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.CarPassengersEntity;
import com.aw.citycommunity.util.BizUtils;
import com.aw.citycommunity.widget.CircleImageView;
import com.aw.citycommunity.widget.DataBindingAdapters;

public class PassengerDetailItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids for the three containers found by id, in slots 6 to 8. Slots 0 to 5 are not in this
     * table.
     */
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout chatRoot;
    public final LinearLayout countRoot;
    public final CircleImageView avatarImage;
    public final LinearLayout phoneRoot;
    private CarPassengersEntity passenger;
    /**
     * Bit 1 is a new passenger or a whole-object change, bit 2 is field 83, and bit 4 is a full
     * invalidation. The value stays -1 until the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout rootLayout;
    private final TextView nickNameText;
    private final ImageView sexImage;
    private final TextView phoneText;
    private final TextView countText;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.phone_root, 6);
        sViewsWithIds.put(R.id.count_root, 7);
        sViewsWithIds.put(R.id.chat_root, 8);
    }

    public PassengerDetailItemBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, which setPassenger uses.
        super(bindingComponent, root, 1);
        // 9 view slots, with index 0 being the root layout.
        Object[] views = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.chatRoot = (LinearLayout) views[8];
        this.countRoot = (LinearLayout) views[7];
        this.avatarImage = (CircleImageView) views[1];
        this.avatarImage.setTag(null);
        this.rootLayout = (RelativeLayout) views[0];
        this.rootLayout.setTag(null);
        this.nickNameText = (TextView) views[2];
        this.nickNameText.setTag(null);
        this.sexImage = (ImageView) views[3];
        this.sexImage.setTag(null);
        this.phoneText = (TextView) views[4];
        this.phoneText.setTag(null);
        this.countText = (TextView) views[5];
        this.countText.setTag(null);
        this.phoneRoot = (LinearLayout) views[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is in both mask 7 and mask 5, so every bound view is rewritten.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 98 is the passenger variable id. Other ids return false.
            case 98:
                setPassenger((CarPassengersEntity) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setPassenger(CarPassengersEntity Passenger) {
        // Moves the slot 0 listener to the new passenger before the field is replaced, so its
        // later changes reach onChangePassenger.
        updateRegistration(0, Passenger);
        this.passenger = Passenger;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    public CarPassengersEntity getPassenger() {
        return this.passenger;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangePassenger((CarPassengersEntity) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Field 0 sets bit 1 and rebinds every view. Field 83 sets only bit 2, which meets the avatar
     * mask 7 but not mask 5.
     */
    private boolean onChangePassenger(CarPassengersEntity Passenger, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            case 83:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing inside one lock means a change that arrives during this pass sets
        // fresh bits for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CarPassengersEntity passenger = this.passenger;
        String passengerImage = null;
        String passengerNickName = null;
        String passengerCount = null;
        String passengerTelephone = null;
        String passengerSex = null;
        Drawable passengerSexDrawable;
        Spannable countTextA;
        // Mask 7 covers the avatar, mask 5 the remaining passenger fields.
        if ((dirtyFlags & 7) != 0) {
            // With a null passenger every string stays null, and the two helpers below receive
            // null.
            if (passenger != null) {
                passengerImage = passenger.getImage();
            }
            if ((dirtyFlags & 5) != 0) {
                if (passenger != null) {
                    passengerNickName = passenger.getNickName();
                    passengerCount = passenger.getCount();
                    passengerTelephone = passenger.getTelephone();
                    passengerSex = passenger.getSex();
                }
                // Built only under mask 5, so an avatar-only change skips building the Spannable
                // and the icon.
                countTextA = PassengerDetailAdapter.buildCountSpannable(passengerCount);
                passengerSexDrawable = BizUtils.getSexIcon(passengerSex);
            } else {
                passengerSexDrawable = null;
                countTextA = null;
            }
        } else {
            passengerSexDrawable = null;
            countTextA = null;
        }
        if ((dirtyFlags & 7) != 0) {
            // Runs for bit 1, 2 or 4. A null passenger passes a null image string.
            DataBindingAdapters.loadHeadImage(this.avatarImage, passengerImage);
        }
        if ((dirtyFlags & 5) != 0) {
            TextViewBindingAdapter.setText(this.nickNameText, passengerNickName);
            ImageViewBindingAdapter.setImageDrawable(this.sexImage, passengerSexDrawable);
            TextViewBindingAdapter.setText(this.phoneText, passengerTelephone);
            // countText receives the Spannable rather than a plain String.
            TextViewBindingAdapter.setText(this.countText, countTextA);
        }
    }

    public static PassengerDetailItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PassengerDetailItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // When attachToRoot is false, root only supplies layout parameters.
        return (PassengerDetailItemBinding) DataBindingUtil.inflate(inflater, R.layout.list_item_passenger_detail, root, attachToRoot, bindingComponent);
    }

    public static PassengerDetailItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static PassengerDetailItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, and bind then checks the tag.
        return bind(inflater.inflate(R.layout.list_item_passenger_detail, null, false), bindingComponent);
    }

    public static PassengerDetailItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PassengerDetailItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, a null tag included, makes the method throw a RuntimeException.
        if ("layout/list_item_passenger_detail_0".equals(view.getTag())) {
            return new PassengerDetailItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
