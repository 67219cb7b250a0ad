/*
 * Binds the activity_hotel_detail layout to three variables and one included image binding. The
 * hotel gives the address text. The list param gives the entry and leave dates, formatted with
 * DateUtil.formatWithPattern using the hotel_date_format string, and a nights line built as total
 * + dayCount + night. The detail gives the score and count of its nested comment object. Only the
 * list param and that comment are observed, so edits inside the hotel or detail objects show only
 * after their setter is called again. Invalidation, the pending check and execution all reach the
 * included hotelImage binding too.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.HotelCommentEntity;
import com.aw.citycommunity.entity.HotelDetailEntity;
import com.aw.citycommunity.entity.HotelEntity;
import com.aw.citycommunity.entity.param.HotelListParam;

public class ActivityHotelDetailBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        // The table is sized for the 18 slots. Inside the view in slot 1 (contentLayout), the
        // include tagged include_hotel_image is bound to slot 8 using the include_hotel_image
        // layout.
        includes = new IncludedLayouts(18);
        includes.setIncludes(1, new String[]{"include_hotel_image"}, new int[]{8}, new int[]{R.layout.include_hotel_image});
        // Slots 9 to 17 are views found by id, while slots 0 to 7 are tagged views or the include.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.comment_root, 9);
        viewsWithIds.put(R.id.hotel_service_recycler_view, 10);
        viewsWithIds.put(R.id.detail_view, 11);
        viewsWithIds.put(R.id.select_date_view, 12);
        viewsWithIds.put(R.id.into_label_tv, 13);
        viewsWithIds.put(R.id.into_week_view, 14);
        viewsWithIds.put(R.id.leave_label_tv, 15);
        viewsWithIds.put(R.id.leave_week_view, 16);
        viewsWithIds.put(R.id.hotel_standard_recycler_view, 17);
    }
    // views
    public final android.widget.TextView addressText;
    public final android.widget.LinearLayout commentRoot;
    public final android.widget.LinearLayout detailView;
    public final com.zenriren.view.MaxGridView hotelServiceGrid;
    public final com.zenriren.view.MaxRecyclerView hotelStandardRecycler;
    /**
     * The included layout's own binding. Its fields are reached through this object, and it is
     * bound together with this one.
     */
    public final IncludeHotelImageBinding hotelImage;
    public final android.widget.TextView intoDateText;
    public final android.widget.TextView intoLabelText;
    public final android.widget.TextView intoWeekText;
    public final android.widget.TextView leaveDateText;
    public final android.widget.TextView leaveLabelText;
    public final android.widget.TextView leaveWeekText;
    private final android.widget.LinearLayout contentLayout;
    private final android.widget.TextView scoreText;
    private final android.widget.TextView commentCountText;
    private final android.widget.TextView totalNightsText;
    public final android.widget.ScrollView scrollRoot;
    public final android.widget.LinearLayout selectDateLayout;
    // variables
    private HotelEntity hotel;
    private HotelListParam hotelListParam;
    private HotelDetailEntity hotelDetail;

    public ActivityHotelDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Three observable local slots go to super: 0 for hotelListParam, 1 for hotelImage and 2
        // for the comment taken from hotelDetail.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 18, includes, viewsWithIds);
        this.addressText = (android.widget.TextView) bindings[2];
        this.addressText.setTag(null);
        this.commentRoot = (android.widget.LinearLayout) bindings[9];
        this.detailView = (android.widget.LinearLayout) bindings[11];
        this.hotelServiceGrid = (com.zenriren.view.MaxGridView) bindings[10];
        this.hotelStandardRecycler = (com.zenriren.view.MaxRecyclerView) bindings[17];
        this.hotelImage = (IncludeHotelImageBinding) bindings[8];
        // Makes this binding the container of the included binding, so the two are handled as one
        // unit.
        setContainedBinding(this.hotelImage);
        this.intoDateText = (android.widget.TextView) bindings[5];
        this.intoDateText.setTag(null);
        this.intoLabelText = (android.widget.TextView) bindings[13];
        this.intoWeekText = (android.widget.TextView) bindings[14];
        this.leaveDateText = (android.widget.TextView) bindings[7];
        this.leaveDateText.setTag(null);
        this.leaveLabelText = (android.widget.TextView) bindings[15];
        this.leaveWeekText = (android.widget.TextView) bindings[16];
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.scoreText = (android.widget.TextView) bindings[3];
        this.scoreText.setTag(null);
        this.commentCountText = (android.widget.TextView) bindings[4];
        this.commentCountText.setTag(null);
        this.totalNightsText = (android.widget.TextView) bindings[6];
        this.totalNightsText.setTag(null);
        this.scrollRoot = (android.widget.ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.selectDateLayout = (android.widget.LinearLayout) bindings[12];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x100 means bind everything and is part of every mask in executeBindings. The
            // other bits are 0x1 for param, 0x2 for image, 0x4 for comment, 0x8 for hotel, 0x10
            // for detail, 0x20 for intoDate, 0x40 for dayCount and 0x80 for leaveDate.
            dirtyFlags = 0x100L;
        }
        // The included binding is invalidated too, so it rebinds fully along with this one.
        hotelImage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Bindings count as pending when the included binding has work, even if this object's bits
        // are clear.
        if (hotelImage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // In this class id 52 selects the hotel, 127 the list param and 47 the detail; each
            // setter sends the same id to notifyPropertyChanged.
            case 52:
                setHotel((HotelEntity) variable);
                break;
            case 127:
                setHotelListParam((HotelListParam) variable);
                break;
            case 47:
                setHotelDetail((HotelDetailEntity) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setHotel(HotelEntity Hotel) {
        // No updateRegistration, so a later change inside the same HotelEntity does not rebind the
        // address; only calling setHotel again sets 0x8.
        this.hotel = Hotel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    public HotelEntity getHotel() {
        return hotel;
    }

    public void setHotelListParam(HotelListParam HotelListParam) {
        // Moves the slot-0 listener to the new param so its dayCount, intoDate and leaveDate
        // changes arrive in onChangeHotelListParam.
        updateRegistration(0, HotelListParam);
        this.hotelListParam = HotelListParam;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    public HotelListParam getHotelListParam() {
        return hotelListParam;
    }

    public void setHotelDetail(HotelDetailEntity HotelDetail) {
        // The detail itself is not observed. Its nested comment is registered in slot 2 each time
        // executeBindings recomputes the comment texts.
        this.hotelDetail = HotelDetail;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    public HotelDetailEntity getHotelDetail() {
        return hotelDetail;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHotelListParam((HotelListParam) object, fieldId);
            case 1:
                return onChangeHotelImage((IncludeHotelImageBinding) object, fieldId);
            case 2:
                return onChangeHotelComment((HotelCommentEntity) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHotelListParam(HotelListParam hotelListParam, int fieldId) {
        switch (fieldId) {
            // Field id 0 means every property changed and is handled like a replaced param, which
            // is part of all three param masks.
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            // dayCount
            case 45:
                // dayCount (45) sets 0x40, so only the nights text is rebuilt.
                synchronized (this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            // intoDate
            case 89:
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            // leaveDate
            case 103:
                synchronized (this) {
                    dirtyFlags |= 0x80L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeHotelImage(IncludeHotelImageBinding hotelImage, int fieldId) {
        switch (fieldId) {
            case 0:
                // Any notification from the included binding sets 0x2. No mask in executeBindings
                // tests 0x2, so no view of this class is rewritten for it.
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeHotelComment(HotelCommentEntity hotelComment, int fieldId) {
        switch (fieldId) {
            case 0:
                // A notified comment sets 0x4, which is in the 0x114 mask, so the score and count
                // texts are rebuilt.
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and cleared under the lock, so changes made during the pass set fresh
        // bits and schedule another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // hotel
        com.aw.citycommunity.entity.HotelEntity hotel = this.hotel;
        // hotelListParam
        com.aw.citycommunity.entity.param.HotelListParam hotelListParam = this.hotelListParam;
        // hotelDetail
        com.aw.citycommunity.entity.HotelDetailEntity hotelDetail = this.hotelDetail;
        // hotel.address
        java.lang.String hotelAddress = null;
        // app.util2.DateUtil.formatWithPattern(hotelListParam.leaveDate, leaveDateText.getResources().getString(R.string.hotel_date_format))
        java.lang.String hotelListParamLeaveDateFormatted = null;
        // totalNightsText.getResources().getString(R.string.total) + hotelListParam.dayCount + totalNightsText.getResources().getString(R.string.night)
        java.lang.String hotelListParamDayCountText = null;
        // app.util2.DateUtil.formatWithPattern(hotelListParam.intoDate, intoDateText.getResources().getString(R.string.hotel_date_format))
        java.lang.String hotelListParamIntoDateFormatted = null;
        // hotelDetail.hotelComment.count + commentCountText.getResources().getString(R.string.hotel_comment)
        java.lang.String hotelDetailHotelCommentCountText = null;
        // java.lang.String.valueOf(hotelDetail.hotelComment.score)
        java.lang.String hotelDetailHotelCommentScoreText = null;

        // 0x108 is a full bind or a new hotel. With a null hotel, the address view gets null.
        if ((dirtyFlags & 0x108L) != 0) {
            if (hotel != null) {
                // read hotel.address
                hotelAddress = hotel.getAddress();
            }
        }
        // 0x1e1 is the union of the full-bind, param and three param-property bits, so the param
        // block is skipped unless one of them is set.
        if ((dirtyFlags & 0x1e1L) != 0) {
            // 0x181 covers full bind, leaveDate and a replaced param. The pattern comes from
            // leaveDateText's resources, and a null param passes a null date to formatWithPattern.
            if ((dirtyFlags & 0x181L) != 0) {
                // read hotelListParam.leaveDate
                hotelListParamLeaveDateFormatted = app.util2.DateUtil.formatWithPattern(hotelListParam != null ? hotelListParam.getLeaveDate() : null,
                        leaveDateText.getResources().getString(R.string.hotel_date_format));
            }
            // 0x141 covers full bind, dayCount and a replaced param.
            if ((dirtyFlags & 0x141L) != 0) {
                // read hotelListParam.dayCount
                java.lang.String hotelListParamDayCount = hotelListParam != null ? hotelListParam.getDayCount() : null;
                // String concatenation turns a null dayCount into the text "null". For example,
                // dayCount "3" gives the total string, then "3", then the night string, with
                // nothing added between them.
                java.lang.String hotelListParamDayCountTotal = totalNightsText.getResources().getString(R.string.total) + hotelListParamDayCount;
                hotelListParamDayCountText = hotelListParamDayCountTotal + totalNightsText.getResources().getString(R.string.night);
            }
            // 0x121 covers full bind, intoDate and a replaced param; this mirrors the leave date
            // but reads the pattern through intoDateText.
            if ((dirtyFlags & 0x121L) != 0) {
                // read hotelListParam.intoDate
                hotelListParamIntoDateFormatted = app.util2.DateUtil.formatWithPattern(hotelListParam != null ? hotelListParam.getIntoDate() : null,
                        intoDateText.getResources().getString(R.string.hotel_date_format));
            }
        }
        // 0x114 covers full bind, a new detail and a notified comment.
        if ((dirtyFlags & 0x114L) != 0) {
            // hotelDetail.hotelComment
            com.aw.citycommunity.entity.HotelCommentEntity hotelDetailHotelComment = null;
            // hotelDetail.hotelComment.count
            java.lang.String hotelDetailHotelCommentCount = null;
            // hotelDetail.hotelComment.score
            java.lang.Double hotelDetailHotelCommentScore = null;
            if (hotelDetail != null) {
                // read hotelDetail.hotelComment
                hotelDetailHotelComment = hotelDetail.getHotelComment();
            }
            // Re-registers slot 2 on whatever comment the current detail holds, which moves
            // observation to a new comment when the detail is replaced. A null comment only drops
            // the old listener.
            updateRegistration(2, hotelDetailHotelComment);
            if (hotelDetailHotelComment != null) {
                // read hotelDetail.hotelComment.count
                hotelDetailHotelCommentCount = hotelDetailHotelComment.getCount();
                // read hotelDetail.hotelComment.score
                hotelDetailHotelCommentScore = hotelDetailHotelComment.getScore();
            }
            // A missing comment or count turns into the text "null" followed by the hotel_comment
            // string.
            hotelDetailHotelCommentCountText = hotelDetailHotelCommentCount + commentCountText.getResources().getString(R.string.hotel_comment);
            // safeUnbox turns a null Double into 0.0, so a missing score shows "0.0" rather than
            // failing.
            hotelDetailHotelCommentScoreText = String.valueOf(android.databinding.DynamicUtil.safeUnbox(hotelDetailHotelCommentScore));
        }
        if ((dirtyFlags & 0x108L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, hotelAddress);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.intoDateText, hotelListParamIntoDateFormatted);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.leaveDateText, hotelListParamLeaveDateFormatted);
        }
        if ((dirtyFlags & 0x114L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.scoreText, hotelDetailHotelCommentScoreText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.commentCountText, hotelDetailHotelCommentCountText);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.totalNightsText, hotelListParamDayCountText);
        }
        // Runs the included binding's pending work after this one's views are set, on every pass
        // whatever the dirty bits are.
        executeBindingsOn(hotelImage);
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    public static ActivityHotelDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Falls back to the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityHotelDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityHotelDetailBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_hotel_detail, root, attachToRoot, bindingComponent);
    }
    public static ActivityHotelDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityHotelDetailBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the root tag is checked.
        return bind(inflater.inflate(R.layout.activity_hotel_detail, null, false), bindingComponent);
    }
    public static ActivityHotelDetailBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityHotelDetailBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/activity_hotel_detail_0" is accepted; any other tag,
        // including null, throws RuntimeException.
        if (!"layout/activity_hotel_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHotelDetailBinding(bindingComponent, view);
    }
}
