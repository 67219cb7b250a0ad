/*
 * Binds one RejectionEntity to a recruit list row: avatar, gender icon, name, position type,
 * prefixed position name, salary and industry, a prefixed browse count and a formatted creation
 * time. setRejectionEntity stores and observes the entity, onFieldChange converts its property ids
 * into bits of mDirtyFlags, and executeBindings takes those bits once and rewrites only the views
 * whose masks they hit. Bit 0x1 marks a new entity, 0x2 to 0x80 mark single properties, and 0x100
 * comes from invalidateAll. Browse count and creation time have no property bit, so they refresh
 * only on a new entity or full invalidation. The static factories inflate or wrap the row layout
 * and check its root tag.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adapter.PositionAdapter;
import app.util2.DateUtil;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.RejectionEntity;
import com.aw.citycommunity.util.BizUtils;
import com.aw.citycommunity.widget.CircleImageView;
import com.aw.citycommunity.widget.DataBindingAdapters;

import java.util.Date;

public class RecruitItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the delete button is found by resource id, into slot 10; executeBindings never
        // writes it, and it is public for callers to use.
        sViewsWithIds.put(R.id.del_btn, 10);
    }
    // views
    private final ImageView genderIcon;
    private final LinearLayout rootLayout;
    private final TextView positionNameText;
    private final TextView salaryText;
    private final TextView browseCountText;
    private final TextView industryText;
    public final TextView nameText;
    public final TextView positionTypeText;
    public final TextView browseTimeText;
    public final Button delButton;
    public final CircleImageView avatar;
    // variables
    private RejectionEntity rejectionEntity;
    /**
     * Every bit set until the constructor's invalidateAll reduces it to 0x100, which every mask in
     * executeBindings contains.
     */
    private long mDirtyFlags = -1L;

    public RecruitItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Eleven slots: 0 to 9 come from binding tags in the layout and 10 from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        // Found by id, so unlike the tagged views below its tag is not cleared.
        this.delButton = (Button) bindings[10];
        this.avatar = (CircleImageView) bindings[1];
        this.avatar.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.genderIcon = (ImageView) bindings[3];
        this.genderIcon.setTag(null);
        this.positionNameText = (TextView) bindings[5];
        this.positionNameText.setTag(null);
        this.salaryText = (TextView) bindings[6];
        this.salaryText.setTag(null);
        this.browseCountText = (TextView) bindings[7];
        this.browseCountText.setTag(null);
        this.industryText = (TextView) bindings[8];
        this.industryText.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.positionTypeText = (TextView) bindings[4];
        this.positionTypeText.setTag(null);
        this.browseTimeText = (TextView) bindings[9];
        this.browseTimeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One bit is enough: 0x100 is in every mask, so the next pass refreshes all nine bound
            // views.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                // True while any entity, property or invalidation bit still waits for
                // executeBindings.
                if (mDirtyFlags != 0) {
                    return true;
                }
                return false;
            }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 98 is accepted; other ids return false, and a value of another type
        // fails the cast.
        switch(variableId) {
            case 98 :
                setRejectionEntity((RejectionEntity) variable);
                return true;
        }
        return false;
    }

    public void setRejectionEntity(RejectionEntity rejectionEntity) {
        // Observes the entity at local field id 0 so onFieldChange can route its property changes
        // to updateDirtyFlags.
        updateRegistration(0, rejectionEntity);
        this.rejectionEntity = rejectionEntity;
        synchronized(this) {
            // 0x1 is in every mask, so replacing the entity, even with null, refreshes all nine
            // views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    public RejectionEntity getRejectionEntity() {
        return rejectionEntity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return updateDirtyFlags((RejectionEntity) object, fieldId);
        }
        return false;
    }
    /**
     * Turns an observed property id into its bit; true asks for a rebind and an unknown id returns
     * false. Example: id 178 sets 0x40, which only mask 0x141 holds, so salaryText alone is
     * rebuilt on the next pass.
     */
    private boolean updateDirtyFlags(RejectionEntity rejectionEntity, int fieldId) {
        switch (fieldId) {
            case 0: { // all properties
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 88: { // industry
                synchronized (this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case 117: { // name
                synchronized (this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 142: { // positionName
                synchronized (this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 143: { // positionType
                synchronized (this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 178: { // salary
                synchronized (this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 189: { // sex
                synchronized (this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 234: { // userImagePath
                synchronized (this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy and clear under the lock, so changes that arrive during the pass set new bits
            // for a later pass.
            mDirtyFlags = 0;
        }
        java.lang.String salaryTextResourcesGetStringQiWangDaiYuRejectionEntitySalary = null;
        android.graphics.drawable.Drawable sexDrawable = null;
        java.lang.String rejectionEntityUserImagePath = null;
        java.lang.String rejectionEntityName = null;
        java.lang.String positionTypeNameRejectionEntityPositionType = null;
        // Read once so every branch below sees the same entity.
        RejectionEntity rejectionEntity = this.rejectionEntity;
        java.lang.String browseCountTextResourcesGetStringLiuLanBrowseCount = null;
        java.lang.String DateUtilformatDateTimeMinuteCreateTime = null;
        java.lang.String industryTextResourcesGetStringQiWangHangYeRejectionEntityIndustry = null;
        java.lang.String positionNameTextResourcesGetStringQiWangZhiWeiRejectionEntityPositionName = null;
        // 0x1ff covers all nine bits, so the reads are skipped only when nothing is pending.
        if ((dirtyFlags & 0x1ffL) != 0) {

            // Resource prefix plus salary; when the entity or salary is null, Java string
            // concatenation appends the four characters null to the prefix.
            if((dirtyFlags & 0x141L) != 0) {

                    // read rejectionEntity.salary
                    java.lang.String rejectionEntitySalary = rejectionEntity != null ? rejectionEntity.getSalary() : null;
                // read salaryText.resources.getString(R.string.qi_wang_dai_yu) + rejectionEntity.salary
                salaryTextResourcesGetStringQiWangDaiYuRejectionEntitySalary = salaryText.getResources().getString(R.string.qi_wang_dai_yu) + rejectionEntitySalary;
            }
            // Mask 0x101 holds only the entity and invalidation bits, because no case in
            // updateDirtyFlags sets a bit for browse count or creation time.
            if((dirtyFlags & 0x101L) != 0) {

                    java.lang.String rejectionEntityBrowseCount = null;
                    Date rejectionEntityCreateTime = null;
                    // Both stay null without an entity; the count is then concatenated as text and
                    // the null date is still passed to DateUtil.formatDateTimeMinute.
                    if (rejectionEntity != null) {
                        // read rejectionEntity.browseCount
                        rejectionEntityBrowseCount = rejectionEntity.getBrowseCount();
                        // read rejectionEntity.createTime
                        rejectionEntityCreateTime = rejectionEntity.getCreateTime();
                    }
                // read browseCountText.resources.getString(R.string.liu_lan) + rejectionEntity.browseCount
                browseCountTextResourcesGetStringLiuLanBrowseCount = browseCountText.getResources().getString(R.string.liu_lan) + rejectionEntityBrowseCount;
                // read DateUtil.formatDateTimeMinute(rejectionEntity.createTime)
                DateUtilformatDateTimeMinuteCreateTime = DateUtil.formatDateTimeMinute(rejectionEntityCreateTime);
            }
            // Mask 0x111 is entity, positionType 0x10 and invalidation; the raw type, or null, is
            // turned into display text by PositionAdapter.getPositionTypeName.
            if((dirtyFlags & 0x111L) != 0) {

                    // read rejectionEntity.positionType
                    java.lang.String rejectionEntityPositionType = rejectionEntity != null ? rejectionEntity.getPositionType() : null;
                // read PositionAdapter.getPositionTypeName(rejectionEntity.positionType)
                positionTypeNameRejectionEntityPositionType = PositionAdapter.getPositionTypeName(rejectionEntityPositionType);
            }
            // Mask 0x181 pairs the industry bit 0x80 with entity and invalidation; a null industry
            // is concatenated the same way as salary.
            if((dirtyFlags & 0x181L) != 0) {

                    // read rejectionEntity.industry
                    java.lang.String rejectionEntityIndustry = rejectionEntity != null ? rejectionEntity.getIndustry() : null;
                    // read industryText.resources.getString(R.string.qi_wang_hang_ye) + rejectionEntity.industry
                    industryTextResourcesGetStringQiWangHangYeRejectionEntityIndustry = industryText.getResources().getString(R.string.qi_wang_hang_ye) + rejectionEntityIndustry;
            }
            // Mask 0x103 is entity 0x1, userImagePath 0x2 and invalidation 0x100; with no entity
            // loadImageUrl receives null.
            if((dirtyFlags & 0x103L) != 0 && rejectionEntity != null) {
                    // read rejectionEntity.userImagePath
                    rejectionEntityUserImagePath = rejectionEntity.getUserImagePath();
            }
            // Runs with a null entity too, handing null to BizUtils.getSexIcon.
            if((dirtyFlags & 0x109L) != 0) {

                    // read rejectionEntity.sex
                    java.lang.String rejectionEntitySex = rejectionEntity != null ? rejectionEntity.getSex() : null;
                    // read BizUtils.getSexIcon(rejectionEntity.sex)
                    sexDrawable = BizUtils.getSexIcon(rejectionEntitySex);
            }
            // Mask 0x121 pairs the positionName bit 0x20 with entity and invalidation.
            if((dirtyFlags & 0x121L) != 0) {

                    // read rejectionEntity.positionName
                    java.lang.String rejectionEntityPositionName = rejectionEntity != null ? rejectionEntity.getPositionName() : null;
                // read positionNameText.resources.getString(R.string.qi_wang_zhi_wei) + rejectionEntity.positionName
                positionNameTextResourcesGetStringQiWangZhiWeiRejectionEntityPositionName = positionNameText.getResources().getString(R.string.qi_wang_zhi_wei) + rejectionEntityPositionName;
            }
            // Unlike the prefixed texts, the name is shown as is and stays null when missing.
            if((dirtyFlags & 0x105L) != 0 && rejectionEntity != null) {
                    // read rejectionEntity.name
                    rejectionEntityName = rejectionEntity.getName();
            }
        }
        // Writes follow all reads and repeat each read's mask, so a view changes only when its
        // inputs may have changed.
        if ((dirtyFlags & 0x103L) != 0) {

                DataBindingAdapters.loadImageUrl(this.avatar, rejectionEntityUserImagePath);
        }
        if ((dirtyFlags & 0x109L) != 0) {

                ImageViewBindingAdapter.setImageDrawable(this.genderIcon, sexDrawable);
        }
        if ((dirtyFlags & 0x121L) != 0) {

                TextViewBindingAdapter.setText(this.positionNameText, positionNameTextResourcesGetStringQiWangZhiWeiRejectionEntityPositionName);
        }
        if ((dirtyFlags & 0x141L) != 0) {

                TextViewBindingAdapter.setText(this.salaryText, salaryTextResourcesGetStringQiWangDaiYuRejectionEntitySalary);
        }
        if ((dirtyFlags & 0x181L) != 0) {

                TextViewBindingAdapter.setText(this.industryText, industryTextResourcesGetStringQiWangHangYeRejectionEntityIndustry);
        }
        // One branch sets two views because both values come from the same 0x101 read.
        if ((dirtyFlags & 0x101L) != 0) {

                TextViewBindingAdapter.setText(this.browseCountText, browseCountTextResourcesGetStringLiuLanBrowseCount);
                TextViewBindingAdapter.setText(this.browseTimeText, DateUtilformatDateTimeMinuteCreateTime);
        }
        if ((dirtyFlags & 0x105L) != 0) {

                TextViewBindingAdapter.setText(this.nameText, rejectionEntityName);
        }
        if ((dirtyFlags & 0x111L) != 0) {

                TextViewBindingAdapter.setText(this.positionTypeText, positionTypeNameRejectionEntityPositionType);
        }
    }
    public static RecruitItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates through DataBindingUtil with the default component; attachToRoot decides
        // whether the row joins root.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static RecruitItemBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (RecruitItemBinding) DataBindingUtil.inflate(inflater, R.layout.list_item_recruit, root, attachToRoot, bindingComponent);
    }
    public static RecruitItemBinding inflateDefault(LayoutInflater inflater) {
        return inflateFromComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static RecruitItemBinding inflateFromComponent(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then goes through bindWithComponent so the tag
        // check applies.
        return bindWithComponent((inflater.inflate(R.layout.list_item_recruit, null, false)), bindingComponent);
    }
    public static RecruitItemBinding bind(View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
    public static RecruitItemBinding bindWithComponent(View view, DataBindingComponent bindingComponent) {
        // The root must carry this row layout's tag; anything else ends in RuntimeException.
        if (!"layout/list_item_recruit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecruitItemBinding(bindingComponent, view);
    }
}
