/*
 * Binds a carpool list item: one CarpoolEntity fills the nickname, avatar, sex icon, start date
 * and weekday, period, start and end text, and the status button background. Values derived from
 * raw fields come from DateUtil, CarpoolListAdapter and BizUtils helpers. setCarpool registers the
 * entity and sets bit 0x1, and onChangeCarpool maps six of its properties to bits of their own.
 * executeBindings takes and clears the bits and refreshes only the views whose masks match.
 * Nickname and status have no bit, so they refresh only when the whole entity changes or on
 * invalidateAll.
 */
package app.databinding;

import android.databinding.adapters.ViewBindingAdapter;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import app.adapter.CarpoolListAdapter;
import com.aw.citycommunity.R;
import com.aw.citycommunity.util.BizUtils;
import app.util2.DateUtil;

/**
 * Binding for the list_item_carpool layout.
 */
public class CarpoolItemBinding extends android.databinding.ViewDataBinding {
    // views
    public final android.widget.TextView tvCount;
    public final android.widget.ImageView ivType;
    public final android.widget.Button btnDelete;
    // variables
    private com.aw.citycommunity.entity.CarpoolEntity mCarpool;

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The type image, price, count and delete button are found by id, in slots 10 to 13, and
     * exposed as public fields; executeBindings writes none of them.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.carpool_type_img, 10);
        sViewsWithIds.put(R.id.price_tv, 11);
        sViewsWithIds.put(R.id.carpool_count_tv, 12);
        sViewsWithIds.put(R.id.del_btn, 13);
    }
    // views
    public final com.aw.citycommunity.widget.CircleImageView ivAvatar;
    private final android.widget.RelativeLayout rootLayout;
    private final android.widget.ImageView ivSex;
    private final android.widget.TextView tvStartDate;
    private final android.widget.TextView tvPeriod;
    private final android.widget.TextView tvWeekday;
    private final android.widget.TextView tvStart;
    private final android.widget.TextView tvEnd;
    public final android.widget.Button btnStatus;
    public final android.widget.TextView tvNickName;
    public final android.widget.TextView tvPrice;

    /**
     * Starts all ones, then the constructor's invalidateAll narrows it to 0x80, still pending
     * until the first bind.
     */
    private long mDirtyFlags = -1L;

    public CarpoolItemBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // One observed object, the carpool, and fourteen binding slots.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.tvCount = (android.widget.TextView) bindings[12];
        this.ivType = (android.widget.ImageView) bindings[10];
        this.btnDelete = (android.widget.Button) bindings[13];
        this.ivAvatar = (com.aw.citycommunity.widget.CircleImageView) bindings[9];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivSex = (android.widget.ImageView) bindings[2];
        this.ivSex.setTag(null);
        this.tvStartDate = (android.widget.TextView) bindings[3];
        this.tvStartDate.setTag(null);
        this.tvPeriod = (android.widget.TextView) bindings[4];
        this.tvPeriod.setTag(null);
        this.tvWeekday = (android.widget.TextView) bindings[5];
        this.tvWeekday.setTag(null);
        this.tvStart = (android.widget.TextView) bindings[6];
        this.tvStart.setTag(null);
        this.tvEnd = (android.widget.TextView) bindings[7];
        this.tvEnd.setTag(null);
        this.btnStatus = (android.widget.Button) bindings[8];
        this.btnStatus.setTag(null);
        this.tvNickName = (android.widget.TextView) bindings[1];
        this.tvNickName.setTag(null);
        // tvPrice, found by id, keeps its tag, while ivAvatar, found by tag in slot 9, has its tag
        // cleared like the other bound views.
        this.tvPrice = (android.widget.TextView) bindings[11];
        this.ivAvatar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 is in every view mask, so it alone rebinds all eight bound views.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Only variable id 52 is accepted; others return false.
            case 52 :
                setCarpool((com.aw.citycommunity.entity.CarpoolEntity) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setCarpool(com.aw.citycommunity.entity.CarpoolEntity Carpool) {
        // Registers the entity in observed slot 0, the only slot onFieldChange forwards to
        // onChangeCarpool.
        updateRegistration(0, Carpool);
        this.mCarpool = Carpool;
        synchronized(this) {
            // Bit 0x1 is in every mask, so a new carpool, or null, refreshes every bound view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    public com.aw.citycommunity.entity.CarpoolEntity getCarpool() {
        return mCarpool;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCarpool((com.aw.citycommunity.entity.CarpoolEntity) object, fieldId);
        }
        return false;
    }
    // Marks the dirty flag of the carpool property that changed
    private boolean onChangeCarpool(com.aw.citycommunity.entity.CarpoolEntity carpool, int fieldId) {
        // Field id 0 marks the whole entity; each other id sets one property bit, per the flag
        // mapping at the end. Example: id 189 (sex) sets 0x2, which only mask 0x83 matches, so
        // only ivSex is redrawn. Id 210 (startTime) sets 0x4, matching 0x85, so the date and the
        // weekday are both redone.
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            case 51 :
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            case 83 :
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            case 136 :
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            case 189 :
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            case 209 :
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            case 210 :
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change arriving mid-pass sets bits for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mCarpoolNickName = null;
        java.lang.String mCarpoolImage = null;
        android.graphics.drawable.Drawable statusIcon = null;
        java.lang.String dateUtilFormatMonthDay = null;
        java.lang.String mCarpoolPeriod = null;
        java.lang.String carpoolPeriodTime = null;
        java.lang.String dateUtilGetWeekdayOf = null;
        java.lang.String mCarpoolStart = null;
        java.lang.String mCarpoolEnd = null;
        java.lang.String mCarpoolSex = null;
        android.graphics.drawable.Drawable sexIcon = null;
        java.lang.String mCarpoolStatus = null;
        java.util.Date mCarpoolStartTime = null;
        com.aw.citycommunity.entity.CarpoolEntity mCarpool = this.mCarpool;

        // 0xff covers bits 0 to 7; with none set, nothing is read or written.
        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0xa1L) != 0) {

                    if (mCarpool != null) {
                        // read carpool.end
                        mCarpoolEnd = mCarpool.getEnd();
                    }
            }

            if ((dirtyFlags & 0x91L) != 0) {

                    if (mCarpool != null) {
                        // read carpool.start
                        mCarpoolStart = mCarpool.getStart();
                    }
            }

            // One Date feeds two texts, month-day and weekday, so they share a mask and are
            // recomputed together; with a null carpool both DateUtil calls receive null.
            if ((dirtyFlags & 0x85L) != 0) {

                    if (mCarpool != null) {
                        // read carpool.startTime
                        mCarpoolStartTime = mCarpool.getStartTime();
                    }
                // read DateUtil.formatMonthDay(carpool.startTime)
                dateUtilFormatMonthDay = DateUtil.formatMonthDay(mCarpoolStartTime);
                // read DateUtil.getWeekdayOf(carpool.startTime)
                dateUtilGetWeekdayOf = DateUtil.getWeekdayOf(mCarpoolStartTime);
            }

            if ((dirtyFlags & 0xc1L) != 0) {

                    if (mCarpool != null) {
                        // read carpool.image
                        mCarpoolImage = mCarpool.getImage();
                    }
            }

            // Nickname and status share mask 0x81 because no field id maps to either; the status
            // string is turned by BizUtils.getMyHouseIcon into the drawable later used as the
            // button background.
            if ((dirtyFlags & 0x81L) != 0) {

                    if (mCarpool != null) {
                        // read carpool.nickName
                        mCarpoolNickName = mCarpool.getNickName();
                        // read carpool.status
                        mCarpoolStatus = mCarpool.getStatus();
                    }
                // read BizUtils.getMyHouseIcon(carpool.status)
                statusIcon = BizUtils.getMyHouseIcon(mCarpoolStatus);
            }

            // The raw period goes through CarpoolListAdapter.getPeriodTime, which receives null
            // when the carpool is null.
            if ((dirtyFlags & 0x89L) != 0) {

                    if (mCarpool != null) {
                        // read carpool.period
                        mCarpoolPeriod = mCarpool.getPeriod();
                    }
                // read CarpoolListAdapter.getPeriodTime(carpool.period)
                carpoolPeriodTime = CarpoolListAdapter.getPeriodTime(mCarpoolPeriod);
            }

            // The sex string becomes the icon drawable through BizUtils.getSexIcon.
            if ((dirtyFlags & 0x83L) != 0) {

                    if (mCarpool != null) {
                        // read carpool.sex
                        mCarpoolSex = mCarpool.getSex();
                    }
                // read BizUtils.getSexIcon(carpool.sex)
                sexIcon = BizUtils.getSexIcon(mCarpoolSex);
            }
        }
        // The avatar is reloaded through loadHeadImage only when the image path (0x40), the whole
        // carpool or a full invalidate is flagged.
        if ((dirtyFlags & 0xc1L) != 0) {
            com.aw.citycommunity.widget.DataBindingAdapters.loadHeadImage(this.ivAvatar, mCarpoolImage);
        }
        if ((dirtyFlags & 0x83L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivSex, sexIcon);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            TextViewBindingAdapter.setText(this.tvStartDate, dateUtilFormatMonthDay);
            TextViewBindingAdapter.setText(this.tvWeekday, dateUtilGetWeekdayOf);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            TextViewBindingAdapter.setText(this.tvPeriod, carpoolPeriodTime);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            TextViewBindingAdapter.setText(this.tvStart, mCarpoolStart);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            TextViewBindingAdapter.setText(this.tvEnd, mCarpoolEnd);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            // The status drawable is set as the button's background, not as an image.
            ViewBindingAdapter.setBackground(this.btnStatus, statusIcon);
            TextViewBindingAdapter.setText(this.tvNickName, mCarpoolNickName);
        }
    }
    public static CarpoolItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Overloads without a component use DataBindingUtil's default one, and the parentless ones
        // inflate detached and go through bind.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CarpoolItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<CarpoolItemBinding>inflate(inflater, com.aw.citycommunity.R.layout.list_item_carpool, root, attachToRoot, bindingComponent);
    }
    public static CarpoolItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CarpoolItemBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.aw.citycommunity.R.layout.list_item_carpool, null, false), bindingComponent);
    }
    public static CarpoolItemBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CarpoolItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws RuntimeException when the view's tag is not this layout's root marker, so no
        // binding is built over another layout.
        if (!"layout/list_item_carpool_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CarpoolItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): carpool
        flag 1 (0x2L): carpool.sex
        flag 2 (0x4L): carpool.startTime
        flag 3 (0x8L): carpool.period
        flag 4 (0x10L): carpool.start
        flag 5 (0x20L): carpool.end
        flag 6 (0x40L): carpool.image
        flag 7 (0x80L): null
    flag mapping end*/
}
