/*
 * Binds a RentHouseEntity onto the rent-house detail layout and keeps the views in step with it.
 * setEntity, or a change notification from the entity, sets bits in mDirtyFlags and requests a
 * rebind. executeBindings later snapshots and clears those bits, builds display strings only for
 * the groups whose bits are set, and pushes them into the text views and the included phone/chat
 * binding. The entity is observed at local field slot 0, and onChangeEntity turns its property ids
 * into the per-property bits listed in the flag mapping at the end. The static inflate and bind
 * factories create the binding, and the constructor maps the views and calls invalidateAll so the
 * first pass writes every bound view.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.adapter.MyPublishRentHouseAdapter;
import app.adapter.SecondHouseAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import app.util2.DateUtil;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.RentHouseEntity;
import com.aw.citycommunity.widget.DataBindingAdapters;
import com.aw.citycommunity.widget.NewLineTextView;
import com.aw.citycommunity.widget.banner.RoundCornerIndicaor;
import com.aw.citycommunity.widget.banner.SimpleImageBanner;

import java.util.Date;

public class RentHouseDetailBinding extends ViewDataBinding {
    /**
     * Twenty-three binding slots; the root view (slot 0) contains one include_phone_chat layout
     * whose binding is stored in slot 15.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(23);
    /**
     * Views located by id rather than by binding tag, placed at slots 16 to 22 so mapBindings can
     * still find them.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0, new String[]{"include_phone_chat"}, new int[]{15}, new int[]{R.layout.include_phone_chat});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner_img_root, 16);
        sViewsWithIds.put(R.id.banner, 17);
        sViewsWithIds.put(R.id.indicator_circle, 18);
        sViewsWithIds.put(R.id.price_tv, 19);
        sViewsWithIds.put(R.id.complaints_view, 20);
        sViewsWithIds.put(R.id.label_tv, 21);
        sViewsWithIds.put(R.id.complaints_img, 22);
    }

    // views
    public final SimpleImageBanner banner;
    public final RelativeLayout bannerImgRoot;
    public final ImageView complaintsImg;
    public final RelativeLayout complaintsView;
    public final RoundCornerIndicaor indicatorCircle;
    public final TextView labelTv;
    private final IncludePhoneChatBinding includePhoneChat;
    private final TextView communityTv;
    private final TextView communityLabelTv;
    private final TextView typeTv;
    private final TextView floorTv;
    private final TextView addressTv;
    private final TextView horizontalLineTv;
    private final TextView payRentTv;
    private final TextView lesseeTv;
    private final TextView publishTimeTv;
    private final TextView hitTv;
    private final NewLineTextView roomInfoTv;
    private final NewLineTextView areaTv;
    private final NewLineTextView decorateTv;
    public final TextView priceTv;
    public final LinearLayout rootLayout;
    public final TextView introductionTv;
    /**
     * Current entity; may be null, in which case each getter read in executeBindings is skipped
     * and its input stays null.
     */
    private RentHouseEntity entity;
    /**
     * Bitmask of pending work: bits 0x1 to 0x20 follow the flag mapping at the end and 0x40 marks
     * a full invalidation. Starting at -1 sets every bit until invalidateAll, which the
     * constructor calls, replaces it with 0x40.
     */
    private long mDirtyFlags = -1;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x40 is set; every group mask in executeBindings includes 0x40, so this alone
            // makes the next pass recompute and write every bound view.
            mDirtyFlags = 0x40L;
        }
        // The included binding keeps its own flags, so it is invalidated separately.
        includePhoneChat.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included phone/chat binding also counts as pending for this binding.
        if (includePhoneChat.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 98 is the variable id this binding uses for entity; any other id returns false so the
        // caller can tell it was not handled.
        switch (variableId) {
            // entity
            case 98:
                setEntity((RentHouseEntity) variable);
                return true;
        }
        return false;
    }

    public void setEntity(RentHouseEntity entity) {
        // Observes the new entity at local slot 0 in place of the old one, so its later property
        // changes arrive through onFieldChange.
        updateRegistration(0, entity);
        this.entity = entity;
        synchronized (this) {
            // 0x1 is part of every group mask, so a new entity, null included, refreshes all bound
            // views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    public RentHouseEntity getEntity() {
        return entity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, matching the count of 1 passed to the super
        // constructor.
        switch (localFieldId) {
            case 0:
                return onChangeEntity((RentHouseEntity) object, fieldId);
        }
        return false;
    }

    private boolean onChangeEntity(RentHouseEntity entity, int fieldId) {
        // Property id 0 means the whole object changed and marks 0x1; each other handled id marks
        // one property bit: 46 decorate, 104 lessee, 106 link, 132 payRent and 228 type, per the
        // flag mapping. Unhandled ids return false and schedule nothing.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            case 46:
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            case 104:
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            case 106:
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            case 132:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            case 228:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared under the lock, so a change arriving during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RentHouseEntity entity = this.entity;
        String payType = null;
        String phone = null;
        String introduction = null;
        String community = null;
        String floorText = null;
        String addressText = null;
        String publishText = null;
        String hitText = null;
        String roomInfoText = null;
        String areaText = null;
        String chatLink = null;
        String buildingTypeName = null;
        String horizontalLineText = null;
        String lesseeText = null;
        String decorateName = null;

        // 0x7f covers every bit, so this block runs whenever any apply block below does, and the
        // locals it fills are ready for them.
        if ((dirtyFlags & 0x7fL) != 0) {
            // 0x45 is payRent (0x4) plus entity (0x1) plus full invalidation (0x40).
            if ((dirtyFlags & 0x45L) != 0) {
                // read MyPublishRentHouseAdapter.getPayTypeName(entity.payRent)
                payType = MyPublishRentHouseAdapter.getPayTypeName(entity != null ? entity.getPayRent() : null);
            }
            // 0x41 has no per-property bit, so phone, community, floor, address, hits, room, area
            // and introduction are rebuilt only when the entity is replaced or everything is
            // invalidated, not on a single property notification.
            if ((dirtyFlags & 0x41L) != 0) {
                String sumFloor = null;
                Date createTime = null;
                String floor = null;
                String toilet = null;
                String area = null;
                String address = null;
                String hit = null;
                String hall = null;
                String room = null;
                if (entity != null) {
                    phone = entity.getPhone();
                    sumFloor = entity.getSumFloor();
                    introduction = entity.getIntroduction();
                    community = entity.getCommunity();
                    createTime = entity.getCreateTime();
                    floor = entity.getFloor();
                    toilet = entity.getToilet();
                    area = entity.getArea();
                    address = entity.getAddress();
                    hit = entity.getHit();
                    hall = entity.getHall();
                    room = entity.getRoom();
                }

                // read DateUtil.formatDate(entity.createTime)
                String publishDate = DateUtil.formatDate(createTime);
                // Display strings are built by plain concatenation with resource strings, each
                // fetched through the view that will show it. Example: floor "3" and sumFloor "6"
                // give "3", the slash string, "6" and the ceng string joined in that order.
                String floorSlash = floor + floorTv.getResources().getString(R.string.slash);
                areaText = area + areaTv.getResources().getString(R.string.area);
                addressText = addressTv.getResources().getString(R.string.address) + addressTv.getResources().getString(R.string.kong) + address;
                hitText = hitTv.getResources().getString(R.string.liu_lan) + hit;
                // roomInfoText chains room, hall and toilet with their labels: room "2", hall "1",
                // toilet "1" give "2" + room string + "1" + hall string + "1" + toilet string.
                String roomText = room + roomInfoTv.getResources().getString(R.string.room);
                publishText = publishTimeTv.getResources().getString(R.string.publish) + publishDate;
                String floorSumFloor = floorSlash + sumFloor;
                String roomHall = roomText + hall;
                floorText = floorSumFloor + floorTv.getResources().getString(R.string.ceng);
                String roomHallText = roomHall + roomInfoTv.getResources().getString(R.string.hall);
                String roomHallToilet = roomHallText + toilet;
                roomInfoText = roomHallToilet + roomInfoTv.getResources().getString(R.string.toilet);
            }
            // 0x61 is link (0x20) with entity and invalidation; identity is read here too but has
            // no bit of its own, so it is reread only through 0x1 or 0x40.
            if ((dirtyFlags & 0x61L) != 0) {
                String identity = null;
                String link = null;
                if (entity != null) {
                    // read entity.identity
                    identity = entity.getIdentity();
                    // read entity.link
                    link = entity.getLink();
                }

                // read entity.link + SecondHouseAdapter.ownerTypeName(entity.identity)
                chatLink = link + SecondHouseAdapter.ownerTypeName(identity);
            }
            // 0x43 covers type; the same building-type name feeds typeTv directly and
            // horizontalLineTv after the horizontal_line prefix.
            if ((dirtyFlags & 0x43L) != 0) {
                // read SecondHouseAdapter.buildingTypeName(entity.type)
                buildingTypeName = SecondHouseAdapter.buildingTypeName(entity != null ? entity.getType() : null);
                horizontalLineText = horizontalLineTv.getResources().getString(R.string.horizontal_line) + buildingTypeName;
            }
            // 0x49 covers lessee; the lessee type name is wrapped between the left and right
            // parenthesis strings.
            if ((dirtyFlags & 0x49L) != 0) {
                // read MyPublishRentHouseAdapter.getLesseeTypeName(entity.lessee)
                String lesseeTypeName = MyPublishRentHouseAdapter.getLesseeTypeName(entity != null ? entity.getLessee() : null);
                String lesseeLeft = lesseeTv.getResources().getString(R.string.left_parenthesis) + lesseeTypeName;
                lesseeText = lesseeLeft + lesseeTv.getResources().getString(R.string.right_parenthesis);
            }
            // 0x51 covers decorate, whose name goes to a NewLineTextView.
            if ((dirtyFlags & 0x51L) != 0) {
                // read SecondHouseAdapter.decorateName(entity.decorate)
                decorateName = SecondHouseAdapter.decorateName(entity != null ? entity.getDecorate() : null);
            }
        }
        // The apply blocks reuse the masks above, so each view is written only when its inputs
        // were recomputed in this pass.
        if ((dirtyFlags & 0x61L) != 0) {
            this.includePhoneChat.setLink(chatLink);
        }
        // communityTv and communityLabelTv both receive the same community value.
        if ((dirtyFlags & 0x41L) != 0) {
            this.includePhoneChat.setPhone(phone);
            TextViewBindingAdapter.setText(this.communityTv, community);
            TextViewBindingAdapter.setText(this.communityLabelTv, community);
            TextViewBindingAdapter.setText(this.floorTv, floorText);
            TextViewBindingAdapter.setText(this.addressTv, addressText);
            TextViewBindingAdapter.setText(this.publishTimeTv, publishText);
            TextViewBindingAdapter.setText(this.hitTv, hitText);
            // roomInfoTv, areaTv and decorateTv are NewLineTextView instances and are written
            // through DataBindingAdapters.bindNewLineTextValue instead of
            // TextViewBindingAdapter.setText.
            DataBindingAdapters.bindNewLineTextValue(this.roomInfoTv, roomInfoText);
            DataBindingAdapters.bindNewLineTextValue(this.areaTv, areaText);
            TextViewBindingAdapter.setText(this.introductionTv, introduction);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            TextViewBindingAdapter.setText(this.typeTv, buildingTypeName);
            TextViewBindingAdapter.setText(this.horizontalLineTv, horizontalLineText);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            TextViewBindingAdapter.setText(this.payRentTv, payType);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            TextViewBindingAdapter.setText(this.lesseeTv, lesseeText);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            DataBindingAdapters.bindNewLineTextValue(this.decorateTv, decorateName);
        }
        // Runs the included binding's own pass after setLink and setPhone above, so it applies the
        // values set in this pass.
        executeBindingsOn(includePhoneChat);
    }

    public RentHouseDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed local fields; only the entity uses one, at slot 0.
        super(bindingComponent, root, 1);
        // Collects the views into 23 slots: tagged bound views by their tags, the id-mapped views
        // at 16 to 22 and the include binding at 15.
        final Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.banner = (SimpleImageBanner) bindings[17];
        this.bannerImgRoot = (RelativeLayout) bindings[16];
        this.complaintsImg = (ImageView) bindings[22];
        this.complaintsView = (RelativeLayout) bindings[20];
        this.indicatorCircle = (RoundCornerIndicaor) bindings[18];
        this.labelTv = (TextView) bindings[21];
        this.includePhoneChat = (IncludePhoneChatBinding) bindings[15];
        setContainedBinding(this.includePhoneChat);
        this.communityTv = (TextView) bindings[1];
        // Each bound view has its tag cleared once located; the views found only by id (slots 16
        // to 22) are not touched here.
        this.communityTv.setTag(null);
        this.communityLabelTv = (TextView) bindings[10];
        this.communityLabelTv.setTag(null);
        this.typeTv = (TextView) bindings[11];
        this.typeTv.setTag(null);
        this.floorTv = (TextView) bindings[12];
        this.floorTv.setTag(null);
        this.addressTv = (TextView) bindings[13];
        this.addressTv.setTag(null);
        this.horizontalLineTv = (TextView) bindings[2];
        this.horizontalLineTv.setTag(null);
        this.payRentTv = (TextView) bindings[3];
        this.payRentTv.setTag(null);
        this.lesseeTv = (TextView) bindings[4];
        this.lesseeTv.setTag(null);
        this.publishTimeTv = (TextView) bindings[5];
        this.publishTimeTv.setTag(null);
        this.hitTv = (TextView) bindings[6];
        this.hitTv.setTag(null);
        this.roomInfoTv = (NewLineTextView) bindings[7];
        this.roomInfoTv.setTag(null);
        this.areaTv = (NewLineTextView) bindings[8];
        this.areaTv.setTag(null);
        this.decorateTv = (NewLineTextView) bindings[9];
        this.decorateTv.setTag(null);
        this.priceTv = (TextView) bindings[19];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.introductionTv = (TextView) bindings[14];
        this.introductionTv.setTag(null);
        // Associates this binding with the root view so it can later be looked up from that view.
        setRootTag(root);
        // Schedules the first full pass, which writes every bound view.
        invalidateAll();
    }

    public static RentHouseDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static RentHouseDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_rent_house_detail and creates the binding for it.
        return (RentHouseDetailBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, com.aw.citycommunity.R.layout.activity_rent_house_detail, root, attachToRoot, bindingComponent);
    }

    public static RentHouseDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static RentHouseDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then validates and binds the new root.
        return bind(inflater.inflate(com.aw.citycommunity.R.layout.activity_rent_house_detail, null, false), bindingComponent);
    }

    public static RentHouseDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RentHouseDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged as the activity_rent_house_detail layout is accepted; any other view,
        // including one with no tag, throws RuntimeException.
        if (!"layout/activity_rent_house_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
        return new RentHouseDetailBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): entity
        flag 1 (0x2L): entity.type
        flag 2 (0x4L): entity.payRent
        flag 3 (0x8L): entity.lessee
        flag 4 (0x10L): entity.decorate
        flag 5 (0x20L): entity.link
        flag 6 (0x40L): null
    flag mapping end*/
}
