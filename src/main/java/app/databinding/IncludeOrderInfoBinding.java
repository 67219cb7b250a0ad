/*
 * Shows one MyOrderEntity as text rows in include_order_info and keeps them in step with the
 * entity's change notifications. setOrderEntity registers the entity in observer slot 0 and marks
 * bit 0. onFieldChange sends later notifications to onChangeOrderEntity, which marks bit 0 for a
 * whole-entity change or bit 1 for field 68. executeBindings takes and clears those bits under the
 * lock, builds labels from the entity's getters and resource strings, and writes only the rows the
 * bits call for. Every inflate and bind factory ends in the constructor, which maps sixteen views
 * and schedules a full pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.MyOrderEntity;
import com.aw.citycommunity.util.BizUtils;
import app.util2.DateUtil;
import android.databinding.adapters.TextViewBindingAdapter;

import java.util.Date;

/**
 * Fills the order rows of include_order_info from one MyOrderEntity. Slots 12 to 15 are views
 * bound by id only and are never written here. Slots 0 to 11 have their tags cleared, and slots 1
 * to 11 are written in executeBindings().
 */
public class IncludeOrderInfoBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each id gets a fixed index in the bindings array, so the constructor can cast
        // bindings[12] through bindings[15] directly.
        sViewsWithIds.put(R.id.hotel_info_rl, 12);
        sViewsWithIds.put(R.id.hotel_detail_right_img, 13);
        sViewsWithIds.put(R.id.order_info_delete_tv, 14);
        sViewsWithIds.put(R.id.order_info_check_tv, 15);
    }
    // views
    public final ImageView detailRightImage;
    public final RelativeLayout hotelInfoLayout;
    public final TextView checkText;
    public final TextView deleteText;
    private final LinearLayout rootLayout;
    private final TextView hotelNameText;
    private final TextView priceText;
    private final TextView payMethodText;
    private final TextView standardText;
    private final TextView datesText;
    private final TextView userNameText;
    private final TextView telephoneText;
    private final TextView orderIdText;
    private final TextView createTimeText;
    private final TextView payTimeText;
    private final TextView daysText;
    // variables
    private MyOrderEntity orderEntity;

    // bit 0: orderEntity changed, bit 1: payMethod changed, bit 2: rebind everything
    private long dirtyFlags = -1;
    public IncludeOrderInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The last argument, 1, reserves one observer slot, index 0, which setOrderEntity fills
        // through updateRegistration.
        super(bindingComponent, root, 1);
        // The array has 16 entries, indices 0 to 15; each cast below assumes the layout puts that
        // view type at that index, and a mismatch fails with ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.detailRightImage = (ImageView) bindings[13];
        this.hotelInfoLayout = (RelativeLayout) bindings[12];
        this.rootLayout = (LinearLayout) bindings[0];
        // Once mapBindings has read the binding tags, each bound view's tag is reset to null so
        // the layout's marker tag does not stay on the view.
        this.rootLayout.setTag(null);
        this.hotelNameText = (TextView) bindings[1];
        this.hotelNameText.setTag(null);
        this.priceText = (TextView) bindings[10];
        this.priceText.setTag(null);
        this.payMethodText = (TextView) bindings[11];
        this.payMethodText.setTag(null);
        this.standardText = (TextView) bindings[2];
        this.standardText.setTag(null);
        this.datesText = (TextView) bindings[3];
        this.datesText.setTag(null);
        this.userNameText = (TextView) bindings[4];
        this.userNameText.setTag(null);
        this.telephoneText = (TextView) bindings[5];
        this.telephoneText.setTag(null);
        this.orderIdText = (TextView) bindings[6];
        this.orderIdText.setTag(null);
        this.createTimeText = (TextView) bindings[7];
        this.createTimeText.setTag(null);
        this.payTimeText = (TextView) bindings[8];
        this.payTimeText.setTag(null);
        this.daysText = (TextView) bindings[9];
        this.daysText.setTag(null);
        this.checkText = (TextView) bindings[15];
        this.deleteText = (TextView) bindings[14];
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Sets only bit 2, which both masks 0x5 and 0x7 in executeBindings() include, so every row is rewritten.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 123 is the only variable this layout accepts; a value that is not a MyOrderEntity
        // fails the cast with ClassCastException, and any other id returns false.
        switch(variableId) {
            case 123 :
                setOrderEntity((com.aw.citycommunity.entity.MyOrderEntity) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the entity as local field 0 before storing it. Field 0 is the slot that
     * onFieldChange(localFieldId, ...) routes to onChangeOrderEntity.
     */
    public void setOrderEntity(MyOrderEntity orderEntity) {
        updateRegistration(0, orderEntity);
        this.orderEntity = orderEntity;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(123);
        super.requestRebind();
    }
    public MyOrderEntity getOrderEntity() {
        return orderEntity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered; a notification for any other slot returns false and marks
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeOrderEntity((com.aw.citycommunity.entity.MyOrderEntity) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 marks the whole entity (bit 0). Field id 68 marks goodsCount alone (bit 1). Any
     * other field id returns false and sets no bit.
     */
    private boolean onChangeOrderEntity(MyOrderEntity orderEntity, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 68: {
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
        // Reading and zeroing the flags in one locked block means a notification that arrives
        // during this pass sets its bit for the next pass rather than being cleared unseen.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Date orderEntityHotelStartTime = null;
        String orderEntityCreateTime = null;
        String orderEntityTelephone = null;
        String orderEntityPayTime = null;
        String orderEntityUserName = null;
        MyOrderEntity orderEntity = this.orderEntity;
        String orderEntityOrderId = null;
        String orderEntityHotelName = null;
        String orderEntityPayMethod = null;
        String orderEntityPtotal = null;
        Date orderEntityHotelEndTime = null;
        String daysLabel = null;
        String priceLabel = null;
        String payMethodName = null;
        String standardLabel = null;
        String datesLabel = null;

        // Mask 0x7 covers all three bits, so any change reaches this block; the nested 0x5 test
        // then skips the nine entity-wide rows when only bit 1 is set.
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: a field-68 notification leaves the flags at 0x2; 0x2 & 0x7 is 2, so the
            // standard and days labels are rebuilt, but 0x2 & 0x5 is 0, so the other nine rows
            // keep their text.
            if ((dirtyFlags & 0x5L) != 0) {
                // With a null entity every getter result stays null, and the formatting and
                // concatenation below still run on those nulls.
                if (orderEntity != null) {
                    // read orderEntity.hotelStartTime
                    orderEntityHotelStartTime = orderEntity.getHotelStartTime();
                    // read orderEntity.createTime
                    orderEntityCreateTime = orderEntity.getCreateTime();
                    // read orderEntity.telephone
                    orderEntityTelephone = orderEntity.getTelephone();
                    // read orderEntity.payTime
                    orderEntityPayTime = orderEntity.getPayTime();
                    // read orderEntity.userName
                    orderEntityUserName = orderEntity.getUserName();
                    // read orderEntity.orderId
                    orderEntityOrderId = orderEntity.getOrderId();
                    // read orderEntity.hotelName
                    orderEntityHotelName = orderEntity.getHotelName();
                    // read orderEntity.payMethod
                    orderEntityPayMethod = orderEntity.getPayMethod();
                    // read orderEntity.ptotal
                    orderEntityPtotal = orderEntity.getPtotal();
                    // read orderEntity.hotelEndTime
                    orderEntityHotelEndTime = orderEntity.getHotelEndTime();
                }
                // Both dates use the hotel_date_format pattern, and the dates row becomes start
                // text, the horizontal_line string, then end text, joined with no spaces.
                String hotelStartText = DateUtil.formatWithPattern(orderEntityHotelStartTime, datesText.getResources().getString(R.string.hotel_date_format));
                payMethodName = BizUtils.getPayWayName(orderEntityPayMethod);
                // The price row is the yang string followed directly by ptotal; Java string
                // concatenation turns a null ptotal into the text null.
                priceLabel = priceText.getResources().getString(R.string.yang) + orderEntityPtotal;
                String hotelEndText = DateUtil.formatWithPattern(orderEntityHotelEndTime, datesText.getResources().getString(R.string.hotel_date_format));
                datesLabel = hotelStartText + datesText.getResources().getString(R.string.horizontal_line) + hotelEndText;
            }
            String orderEntityHotelStandardName = null;
            String orderEntityHotelUsedDays = null;
            String orderEntityGoodsCount = null;
            // These three getters run for any set bit, because goodsCount, which bit 1 tracks,
            // feeds both the standard and days rows, and hotelStandardName and hotelUsedDays are
            // reread along with it.
            if (orderEntity != null) {
                // read orderEntity.hotelStandardName
                orderEntityHotelStandardName = orderEntity.getHotelStandardName();
                // read orderEntity.hotelUsedDays
                orderEntityHotelUsedDays = orderEntity.getHotelUsedDays();
                // read orderEntity.goodsCount
                orderEntityGoodsCount = orderEntity.getGoodsCount();
            }
            // Example: hotelUsedDays "2" and goodsCount "1" give a days row of 2, the night
            // string, the xingxing string, 1 and the jian string, with no spaces; the standard row
            // is 1, the jian string, then hotelStandardName.
            String usedNightsText = orderEntityHotelUsedDays + daysText.getResources().getString(R.string.night);
            String goodsCountText = orderEntityGoodsCount + standardText.getResources().getString(R.string.jian);
            String usedNightsSeparatorText = usedNightsText + daysText.getResources().getString(R.string.xingxing);
            standardLabel = goodsCountText + orderEntityHotelStandardName;
            daysLabel = usedNightsSeparatorText + orderEntityGoodsCount + daysText.getResources().getString(R.string.jian);
        }
        // In a pass with only bit 1 set these nine locals stay null, so the rows are written only
        // when bit 0 or bit 2 is set; writing them then would blank them.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.hotelNameText, orderEntityHotelName);
            TextViewBindingAdapter.setText(this.priceText, priceLabel);
            TextViewBindingAdapter.setText(this.payMethodText, payMethodName);
            TextViewBindingAdapter.setText(this.datesText, datesLabel);
            TextViewBindingAdapter.setText(this.userNameText, orderEntityUserName);
            TextViewBindingAdapter.setText(this.telephoneText, orderEntityTelephone);
            TextViewBindingAdapter.setText(this.orderIdText, orderEntityOrderId);
            TextViewBindingAdapter.setText(this.createTimeText, orderEntityCreateTime);
            TextViewBindingAdapter.setText(this.payTimeText, orderEntityPayTime);
        }
        // The standard and days rows are written on any set bit, matching the 0x7 block that built
        // their labels.
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.standardText, standardLabel);
            TextViewBindingAdapter.setText(this.daysText, daysLabel);
        }
    }
    public static IncludeOrderInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static IncludeOrderInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (IncludeOrderInfoBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.include_order_info, root, attachToRoot, bindingComponent);
    }
    public static IncludeOrderInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static IncludeOrderInfoBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // The view is inflated detached and then checked by bind, so this path throws if the
        // inflated root lacks the expected tag.
        return bind(inflater.inflate(R.layout.include_order_info, null, false), bindingComponent);
    }
    public static IncludeOrderInfoBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static IncludeOrderInfoBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged with exactly this string passes; anything else, including a missing
        // tag, throws a RuntimeException before the constructor casts any view.
        if (!"layout/include_order_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeOrderInfoBinding(bindingComponent, view);
    }
}
