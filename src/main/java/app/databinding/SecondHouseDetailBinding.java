/*
 * Binds a SecondHouseEntity to the views of R.layout.activity_second_house_detail and to one
 * included IncludePhoneChatBinding. onChangeEntity maps each observed entity property to its own
 * bit of mDirtyFlags, while 0x1 marks a new entity and 0x100000 a full invalidation.
 * executeBindings snapshots those bits and rebuilds only the texts whose masks match. Most values
 * come from joining entity fields with string resources or from passing codes through
 * SecondHouseAdapter, DateUtil or BizUtils. Views reached only through sViewsWithIds, such as the
 * banner, are exposed as fields but never written here.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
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
import app.adapter.SecondHouseAdapter;
import app.util2.DateUtil;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.SecondHouseEntity;
import com.aw.citycommunity.widget.DataBindingAdapters;
import com.aw.citycommunity.widget.NewLineTextView;
import com.aw.citycommunity.widget.banner.RoundCornerIndicaor;
import com.aw.citycommunity.widget.banner.SimpleImageBanner;

public class SecondHouseDetailBinding extends ViewDataBinding {
    /**
     * Places include_phone_chat inside the root slot; filled in the static block and read by
     * mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps six plain view ids to slots 21 to 26 so mapBindings can find views that carry no
     * binding tag.
     */
    private static final SparseIntArray sViewsWithIds;
    public final SimpleImageBanner banner;
    public final RelativeLayout bannerImgRoot;
    public final RelativeLayout complaintsView;
    private final TextView communityTv;
    private final TextView communityTvCopy;
    private final IncludePhoneChatBinding includePhoneChat;
    public final RoundCornerIndicaor indicatorCircle;
    public final TextView introductionTv;
    public final TextView labelTv;
    private final ImageView publishStatusImage;
    private final NewLineTextView toiletRoomLayoutText;
    private final NewLineTextView areaText;
    private final NewLineTextView decorateText;
    /**
     * 21 bits from 0x1 to 0x100000; outside the constructor every read and write happens under
     * synchronized(this).
     */
    private long mDirtyFlags;
    private SecondHouseEntity entity;

    private final TextView phoneTv;
    private final TextView linkManTv;
    private final TextView linkManIdentityTv;
    private final TextView horizontalLineTv;
    private final TextView houseAgeYearTv;
    private final TextView hitTv;
    private final TextView squareMetersPriceTv;
    private final TextView buildingTypeTv;
    private final TextView houseAgeTv;
    private final TextView floorTv;
    private final TextView addressTv;
    private final TextView publishTimeTv;
    public final LinearLayout rootLayout;
    public final TextView priceTv;

    public SecondHouseDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves observable slot 0, which setEntity fills with the entity.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // 27 slots: 0 to 19 are tagged views, 20 is the included binding and 21 to 26 are views
        // found by id.
        Object[] bindings = mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds);
        // Slots 21 to 26 are only stored here; executeBindings never writes to them.
        this.banner = (SimpleImageBanner) bindings[22];
        this.bannerImgRoot = (RelativeLayout) bindings[21];
        this.complaintsView = (RelativeLayout) bindings[25];
        this.indicatorCircle = (RoundCornerIndicaor) bindings[23];
        this.labelTv = (TextView) bindings[26];
        this.includePhoneChat = (IncludePhoneChatBinding) bindings[20];
        setContainedBinding(this.includePhoneChat);
        // communityTv and communityTvCopy are always set together to the same community text.
        this.communityTv = (TextView) bindings[1];
        this.communityTv.setTag(null);
        communityTvCopy = ((TextView) bindings[10]);
        communityTvCopy.setTag(null);
        squareMetersPriceTv = ((TextView) bindings[11]);
        squareMetersPriceTv.setTag(null);
        buildingTypeTv = ((TextView) bindings[12]);
        buildingTypeTv.setTag(null);
        houseAgeTv = ((TextView) bindings[13]);
        houseAgeTv.setTag(null);
        floorTv = ((TextView) bindings[14]);
        floorTv.setTag(null);
        addressTv = ((TextView) bindings[15]);
        addressTv.setTag(null);
        phoneTv = ((TextView) bindings[17]);
        phoneTv.setTag(null);
        linkManTv = ((TextView) bindings[18]);
        linkManTv.setTag(null);
        linkManIdentityTv = ((TextView) bindings[19]);
        linkManIdentityTv.setTag(null);
        horizontalLineTv = (TextView) bindings[2];
        horizontalLineTv.setTag(null);
        houseAgeYearTv = ((TextView) bindings[3]);
        houseAgeYearTv.setTag(null);
        publishTimeTv = ((TextView) bindings[4]);
        publishTimeTv.setTag(null);
        hitTv = ((TextView) bindings[5]);
        hitTv.setTag(null);
        publishStatusImage = ((ImageView) bindings[6]);
        publishStatusImage.setTag(null);
        toiletRoomLayoutText = ((NewLineTextView) bindings[7]);
        toiletRoomLayoutText.setTag(null);
        areaText = ((NewLineTextView) bindings[8]);
        areaText.setTag(null);
        decorateText = ((NewLineTextView) bindings[9]);
        decorateText.setTag(null);
        priceTv = ((TextView) bindings[24]);
        rootLayout = ((LinearLayout) bindings[0]);
        rootLayout.setTag(null);
        introductionTv = ((TextView) bindings[16]);
        introductionTv.setTag(null);
        setRootTag(root);
        // Forces a full first bind; invalidateAll replaces the -1 set above with 0x100000.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x100000 is needed: every mask in executeBindings contains it, so this one
            // bit recomputes every value.
            this.mDirtyFlags = 1048576L;
        }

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

        // Pending if this binding has any bit set or the included binding still has work.
        return this.includePhoneChat.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Only variable id 98 is accepted; any other id returns false.
            case 98:
                this.setEntity(((SecondHouseEntity) variable));
                return true;
            default:
                return false;
        }
    }

    public void setEntity(SecondHouseEntity entity) {
        // Puts the new entity in observable slot 0, so its property changes reach onChangeEntity.
        this.updateRegistration(0, entity);
        this.entity = entity;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(98);
        super.requestRebind();
    }

    public SecondHouseEntity getEntity() {
        return this.entity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeEntity(((SecondHouseEntity) object), fieldId);
            default:
                return false;
        }
    }

    // Maps a changed entity property id to the dirty flag bit of the views that depend on it.
    private boolean onChangeEntity(SecondHouseEntity entity, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets the same bit as setEntity, so every value is rebuilt.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                }

                return true;
            // Each case sets one distinct bit that one or more masks test; e.g. field 151 sets
            // 0x40, tested only by 0x100041, so just the publish status icon is refreshed.
            case 151:
                synchronized (this) {
                    this.mDirtyFlags |= 0x40L;
                }

                return true;
            case 76:
                synchronized (this) {
                    this.mDirtyFlags |= 0x8L;
                }

                return true;
            case 176:
                synchronized (this) {
                    this.mDirtyFlags |= 0x80L;
                }

                return true;
            case 40:
                synchronized (this) {
                    this.mDirtyFlags |= 0x10L;
                }

                return true;
            case 73:
                synchronized (this) {
                    this.mDirtyFlags |= 0x20L;
                }

                return true;
            case 91:
                synchronized (this) {
                    this.mDirtyFlags |= 0x10000L;
                }

                return true;
            // Fields 61 and 212 set 0x2000 and 0x4000, both part of mask 0x106001, so either one
            // rebuilds the whole floor text from floor and sumFloor.
            case 61:
                synchronized (this) {
                    this.mDirtyFlags |= 0x2000L;
                }

                return true;
            // Field 32 sets 0x2, tested by 0x100003, which updates both community views.
            case 32:
                synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
                }

                return true;
            case 17:
                synchronized (this) {
                    this.mDirtyFlags |= 0x4L;
                }

                return true;
            // Field 82 sets 0x80000: it enters the identity/link block through 0x1c0001 and
            // updates linkManIdentityTv and the included link, but not linkManTv, whose mask
            // 0x140001 lacks that bit.
            case 82:
                synchronized (this) {
                    this.mDirtyFlags |= 0x80000L;
                }

                return true;
            case 229:
                synchronized (this) {
                    this.mDirtyFlags |= 0x1000L;
                }

                return true;
            // Fields 72, 176 and 221 (0x100, 0x80, 0x200) all belong to mask 0x100381, so any one
            // of them rebuilds the room/hall/toilet text.
            case 72:
                synchronized (this) {
                    this.mDirtyFlags |= 0x100L;
                }

                return true;
            // Field 137 sets 0x20000, tested only by 0x120001: the raw phone for the include and
            // the prefixed text in phoneTv.
            case 137:
                synchronized (this) {
                    this.mDirtyFlags |= 0x20000L;
                }

                return true;
            // Field 106 sets 0x40000, which is in 0x1c0001 and 0x140001 but not 0x180001, so
            // linkManTv and the included link change while linkManIdentityTv is left alone.
            case 106:
                synchronized (this) {
                    this.mDirtyFlags |= 0x40000L;
                }

                return true;
            case 8:
                synchronized (this) {
                    this.mDirtyFlags |= 0x400L;
                }

                return true;
            case 46:
                synchronized (this) {
                    this.mDirtyFlags |= 0x800L;
                }

                return true;
            case 212:
                synchronized (this) {
                    this.mDirtyFlags |= 0x4000L;
                }

                return true;
            case 2:
                synchronized (this) {
                    this.mDirtyFlags |= 0x8000L;
                }

                return true;
            case 221:
                synchronized (this) {
                    this.mDirtyFlags |= 0x200L;
                }

                return true;
            // Unknown field ids leave the flags untouched and report no change.
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        java.lang.String phone = null;
        long dirtyFlags = 0L;
        java.lang.String identity = null;
        java.lang.String floor = null;
        java.lang.String link = null;
        java.lang.String area = null;
        java.lang.String toiletroomhall = null;
        java.lang.String identityRead = null;
        java.lang.String address = null;
        java.util.Date createTime = null;
        java.lang.String findFormatSource = null;
        java.lang.String introduction = null;
        java.lang.String hit = null;
        java.lang.String buildingType = null;
        java.lang.String houseAge = null;
        java.lang.String findFormat = null;
        java.lang.String community = null;
        java.lang.String decorate = null;
        java.lang.String phoneFormatSource = null;
        java.lang.String phoneFormat = null;
        java.lang.String publishStatus = null;
        java.lang.String sumFloor = null;
        java.lang.String linkManFormat = null;
        java.lang.String linkManFormatSource = null;
        java.lang.String linkManValue = null;
        java.lang.String floorSlash = null;
        java.lang.String floorSlashSum = null;
        java.lang.String floorCeng = null;
        java.lang.String createTimeFormat = null;
        Drawable publishStatusRead = null;
        java.lang.String decorateRead = null;
        java.lang.String toilet = null;
        java.lang.String hall = null;
        java.lang.String room = null;
        java.lang.String roomText = null;
        java.lang.String roomHall = null;
        java.lang.String roomHallText = null;
        java.lang.String roomHallTextToilet = null;
        java.lang.String buildingTypeRead = null;
        java.lang.String horizontalLineBuildingType = null;
        java.lang.String houseAgeRead = null;
        java.lang.String houseAgeYear = null;
        java.lang.String nianXianHouseAge = null;
        java.lang.String areaFormat = null;
        java.lang.String addressResourcesKong = null;
        java.lang.String addressFormat = null;
        java.lang.String liu_lan = null;
        java.lang.String liu_lanHit = null;
        java.lang.String unitPrice = null;
        java.lang.String slash = null;
        java.lang.String slashSquareMeters = null;
        synchronized (this) {
            // Snapshot and clear happen together under the lock, so changes that arrive during the
            // view updates set bits for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;

        }

        SecondHouseEntity entity = this.entity;
        // 0x1fffff covers all 21 bits; with none set, only the included binding is executed.
        if ((dirtyFlags & 0x1fffffL) != 0L) {


            // 0x120001 = 0x100000 | 0x20000 | 0x1: full invalidation, field 137, or a new entity.
            if (((dirtyFlags & 0x120001L) != 0L)) {

                // With a null entity, phone stays null and phoneFormat ends in the text "null".
                if (entity != null) {
                    // read entity.phone
                    phone = entity.getPhone();
                }


                // read R.string.lian_xi_dian_hua + entity.phone
                phoneFormatSource = phoneTv.getResources().getString(R.string.lian_xi_dian_hua);
                phoneFormat = ((phoneFormatSource) + (phone));
            }
            if (((dirtyFlags & 0x1c0001L) != 0L)) {

                if (entity != null) {
                    // read entity.identity
                    identity = entity.getIdentity();
                    // read entity.link
                    link = entity.getLink();
                }
                // ownerTypeName is called even when identity stays null for a null entity.
                identityRead = SecondHouseAdapter.ownerTypeName(identity);


                // read entity.link + identity text
                linkManValue = link + identityRead;
                // linkManFormat stays null when only 0x80000 is set; linkManTv is written only
                // under this same 0x140001 mask, so it is not overwritten with that null.
                if ((dirtyFlags & 0x140001L) != 0L) {

                    // read R.string.link_man + entity.link
                    linkManFormatSource = linkManTv.getResources().getString(R.string.link_man);
                    linkManFormat = (linkManFormatSource) + (link);
                }
            }
            // Example: floor "5" and sumFloor "18" give "5" + R.string.slash + "18" +
            // R.string.ceng in floorTv.
            if (((dirtyFlags & 0x106001L) != 0L)) {

                if (entity != null) {
                    // read entity.sumFloor
                    sumFloor = entity.getSumFloor();
                    // read entity.floor
                    floor = entity.getFloor();
                }


                // read entity.floor + R.string.slash
                floorSlash = floor + floorTv.getResources().getString(R.string.slash);
                // read entity.floor + R.string.slash + entity.sumFloor
                floorSlashSum = floorSlash + sumFloor;
                // read entity.floor + R.string.slash + entity.sumFloor + R.string.ceng
                floorCeng = floorSlashSum + floorTv.getResources().getString(R.string.ceng);
            }

            if (((dirtyFlags & 0x110001L) != 0L) && entity != null) {
                // read entity.introduction
                introduction = entity.getIntroduction();
            }
            // Mask 0x100003 is reached only by field 32, a new entity or a full invalidation.
            if (((dirtyFlags & 0x100003L) != 0L) && entity != null) {
                // read entity.community
                community = entity.getCommunity();
            }
            if (((dirtyFlags & 0x100011L) != 0L)) {

                if (entity != null) {
                    // read entity.createTime
                    createTime = entity.getCreateTime();
                }

                // formatTime receives null when the entity is null; its result is appended to
                // R.string.publish.
                createTimeFormat = DateUtil.formatTime(createTime);


                // read R.string.publish + formatted entity.createTime
                findFormatSource = publishTimeTv.getResources().getString(R.string.publish);
                findFormat = (findFormatSource) + (createTimeFormat);
            }
            if (((dirtyFlags & 0x100041L) != 0L)) {

                if (entity != null) {
                    // read entity.publishStatus
                    publishStatus = entity.getPublishStatus();
                }
                // BizUtils turns the status code into the Drawable shown by publishStatusImage.
                publishStatusRead = com.aw.citycommunity.util.BizUtils.getHousePubIcon(publishStatus);
            }
            if (((dirtyFlags & 0x100801L) != 0L)) {

                if (entity != null) {
                    // read entity.decorate
                    decorate = entity.getDecorate();
                }
                decorateRead = SecondHouseAdapter.decorateName(decorate);
            }
            // Example: room "3", hall "2", toilet "1" give "3" + R.string.room + "2" +
            // R.string.hall + "1" + R.string.toilet.
            if (((dirtyFlags & 0x100381L) != 0L)) {


                if (entity != null) {
                    // read entity.toilet
                    toilet = entity.getToilet();
                    // read entity.hall
                    hall = entity.getHall();
                    // read entity.room
                    room = entity.getRoom();
                }


                // read entity.room + R.string.room
                roomText = room + toiletRoomLayoutText.getResources().getString(R.string.room);
                // read entity.room + R.string.room + entity.hall
                roomHall = roomText + hall;
                // read entity.room + R.string.room + entity.hall + R.string.hall
                roomHallText = roomHall + toiletRoomLayoutText.getResources().getString(R.string.hall);
                // read entity.room + R.string.room + entity.hall + R.string.hall + entity.toilet
                roomHallTextToilet = roomHallText + toilet;
                // read entity.room + R.string.room + entity.hall + R.string.hall + entity.toilet + R.string.toilet
                toiletroomhall = roomHallTextToilet + toiletRoomLayoutText.getResources().getString(R.string.toilet);
            }
            if (((dirtyFlags & 0x100005L) != 0L)) {


                if (entity != null) {
                    // read entity.buildingType
                    buildingType = entity.getBuildingType();
                }
                // The mapped building type is shown as is in buildingTypeTv and after
                // R.string.horizontal_line in horizontalLineTv.
                buildingTypeRead = SecondHouseAdapter.buildingTypeName(buildingType);

                // read R.string.horizontal_line + building type text
                horizontalLineBuildingType = horizontalLineTv.getResources().getString(R.string.horizontal_line) + buildingTypeRead;
            }
            if (((dirtyFlags & 0x100009L) != 0L)) {

                if (entity != null) {
                    // read entity.houseAge
                    houseAge = entity.getHouseAge();
                }
                // houseAgeTv shows the raw houseAge plus R.string.year, while houseAgeYearTv shows
                // R.string.nian_xian plus the houseAgeName text.
                houseAgeRead = SecondHouseAdapter.houseAgeName(houseAge);

                // read entity.houseAge + R.string.year
                houseAgeYear = houseAge + houseAgeTv.getResources().getString(R.string.year);


                // read R.string.nian_xian + house age text
                nianXianHouseAge = houseAgeYearTv.getResources().getString(R.string.nian_xian) + houseAgeRead;
            }
            // Only area changes under 0x400; the result goes through hideShowLayout rather than a
            // plain setText.
            if (((dirtyFlags & 0x100401L) != 0L)) {


                if (entity != null) {
                    // read entity.area
                    area = entity.getArea();
                }

                // read entity.area + R.string.area
                areaFormat = area + areaText.getResources().getString(R.string.area);
            }
            // Two resource strings, R.string.address then R.string.kong, are placed before the
            // address.
            if (((dirtyFlags & 0x108001L) != 0L)) {


                if (entity != null) {
                    // read entity.address
                    address = entity.getAddress();
                }


                // read R.string.address + R.string.kong
                addressResourcesKong = addressTv.getResources().getString(R.string.address) + addressTv.getResources().getString(R.string.kong);
                // read R.string.address + R.string.kong + entity.address
                addressFormat = addressResourcesKong + address;
            }
            if (((dirtyFlags & 0x100021L) != 0L)) {

                if (entity != null) {
                    // read entity.hit
                    hit = entity.getHit();
                }


                // read R.string.liu_lan + entity.hit
                liu_lan = hitTv.getResources().getString(R.string.liu_lan);
                // hitTv shows R.string.liu_lan followed by the hit value.
                liu_lanHit = liu_lan + hit;
            }
            // Example: unitPrice "9000" gives "9000" + R.string.slash + R.string.square_meters.
            if (((dirtyFlags & 0x101001L) != 0L)) {

                if (entity != null) {
                    // read entity.unitPrice
                    unitPrice = entity.getUnitPrice();
                }

                // read entity.unitPrice + R.string.slash
                slash = unitPrice + squareMetersPriceTv.getResources().getString(R.string.slash);
                // read entity.unitPrice + R.string.slash + R.string.square_meters
                slashSquareMeters = slash + squareMetersPriceTv.getResources().getString(R.string.square_meters);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1c0001L) != 0L) {

            // The included binding gets link joined with the owner type text, not the bare link.
            this.includePhoneChat.setLink(linkManValue);
        }
        if ((dirtyFlags & 0x120001L) != 0L) {

            // The included binding gets the raw phone while phoneTv gets it after
            // R.string.lian_xi_dian_hua.
            this.includePhoneChat.setPhone(phone);
            TextViewBindingAdapter.setText(this.phoneTv, phoneFormat);
        }
        if ((dirtyFlags & 0x100003L) != 0L) {

            TextViewBindingAdapter.setText(this.communityTv, community);
            TextViewBindingAdapter.setText(this.communityTvCopy, community);
        }
        if ((dirtyFlags & 0x101001L) != 0L) {

            TextViewBindingAdapter.setText(this.squareMetersPriceTv, slashSquareMeters);
        }
        if ((dirtyFlags & 0x100005L) != 0L) {

            TextViewBindingAdapter.setText(this.buildingTypeTv, buildingTypeRead);
            TextViewBindingAdapter.setText(this.horizontalLineTv, horizontalLineBuildingType);
        }
        if ((dirtyFlags & 0x100009L) != 0L) {

            TextViewBindingAdapter.setText(this.houseAgeTv, houseAgeYear);
            TextViewBindingAdapter.setText(this.houseAgeYearTv, nianXianHouseAge);
        }
        if ((dirtyFlags & 0x106001L) != 0L) {

            TextViewBindingAdapter.setText(this.floorTv, floorCeng);
        }
        if ((dirtyFlags & 0x108001L) != 0L) {

            TextViewBindingAdapter.setText(this.addressTv, addressFormat);
        }
        if ((dirtyFlags & 0x140001L) != 0L) {

            TextViewBindingAdapter.setText(this.linkManTv, linkManFormat);
        }
        // 0x180001 is reached by field 82, a new entity or a full invalidation; field 106 does not
        // refresh this view.
        if ((dirtyFlags & 0x180001L) != 0L) {

            TextViewBindingAdapter.setText(this.linkManIdentityTv, identityRead);
        }
        if ((dirtyFlags & 0x100011L) != 0L) {

            TextViewBindingAdapter.setText(this.publishTimeTv, findFormat);
        }
        if ((dirtyFlags & 0x100021L) != 0L) {

            TextViewBindingAdapter.setText(this.hitTv, liu_lanHit);
        }
        if ((dirtyFlags & 0x100041L) != 0L) {

            ImageViewBindingAdapter.setImageDrawable(this.publishStatusImage, publishStatusRead);
        }
        if ((dirtyFlags & 0x100381L) != 0L) {

            // The composed text is passed to hideShowLayout instead of setText, for the three
            // NewLineTextView fields alike.
            DataBindingAdapters.hideShowLayout(this.toiletRoomLayoutText, toiletroomhall);
        }
        if ((dirtyFlags & 0x100401L) != 0L) {

            DataBindingAdapters.hideShowLayout(this.areaText, areaFormat);
        }
        if ((dirtyFlags & 0x100801L) != 0L) {

            DataBindingAdapters.hideShowLayout(this.decorateText, decorateRead);
        }
        if ((dirtyFlags & 0x110001L) != 0L) {

            TextViewBindingAdapter.setText(this.introductionTv, introduction);
        }
        // Runs the included binding after its link and phone were set above, so it shows this
        // pass's values.
        executeBindingsOn(this.includePhoneChat);
    }

    public static SecondHouseDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SecondHouseDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns the binding created for it, cast to this
        // type.
        return (SecondHouseDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_second_house_detail, root, attachToRoot, bindingComponent);
    }

    public static SecondHouseDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static SecondHouseDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then passes the view to bind, which checks its
        // tag.
        return bind(inflater.inflate(R.layout.activity_second_house_detail, null, false), bindingComponent);
    }

    public static SecondHouseDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SecondHouseDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag; any other tag, including null, raises
        // RuntimeException.
        if (!"layout/activity_second_house_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
        return new SecondHouseDetailBinding(bindingComponent, view);
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        // The root (slot 0) holds include_phone_chat, placed at index 20 to match the cast in the
        // constructor.
        sIncludes.setIncludes(0, new String[]{"include_phone_chat"}, new int[]{20}, new int[]{R.layout.include_phone_chat});

        // Each put links a view id to its slot, e.g. R.id.price_tv to 24, which the constructor
        // casts to priceTv.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner_img_root, 21);
        sViewsWithIds.put(R.id.banner, 22);
        sViewsWithIds.put(R.id.indicator_circle, 23);
        sViewsWithIds.put(R.id.price_tv, 24);
        sViewsWithIds.put(R.id.complaints_view, 25);
        sViewsWithIds.put(R.id.label_tv, 26);

    }
}
