/*
 * Binds a PrizeRecordEntity to the prize record list item. The award icon goes through
 * DataBindingAdapters.loadImageUrl and the award name is shown as it is, while the telephone,
 * prize code and generation date each follow a string-resource prefix. lotteryStatusImg, scoreTv
 * and expireDateTv are exposed unbound for callers to fill. setPrizeRecord sets dirty bit 0x1 and
 * invalidateAll sets 0x2, and either bit makes executeBindings rewrite all five bound views at
 * once. The record is not observed, so changes inside a record that is already set appear only
 * after setPrizeRecord or invalidateAll.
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
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.PrizeRecordEntity;
import com.aw.citycommunity.widget.CircleImageView;
import com.aw.citycommunity.widget.DataBindingAdapters;

import android.databinding.adapters.TextViewBindingAdapter;
import app.util2.DateUtil;

import java.util.Date;

public class PrizeRecordItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 6 to 8 are found by view id; slots 0 to 5 are the root and the five bound views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Overwritten with 0x2 by the constructor's invalidateAll() before any pass.
     */
    private long dirtyFlags = -1;
    private PrizeRecordEntity prizeRecord;

    public final TextView expireDateTv;
    public final TextView generateDateTv;
    public final CircleImageView awardIconImg;
    public final ImageView lotteryStatusImg;
    private final LinearLayout rootLayout;
    public final TextView awardNameTv;
    public final TextView scoreTv;
    public final TextView telephoneTv;
    public final TextView prizeCodeTv;

    static {
        sViewsWithIds.put(R.id.lottery_status_img, 6);
        sViewsWithIds.put(R.id.score_tv, 7);
        sViewsWithIds.put(R.id.expire_date_tv, 8);
    }

    public PrizeRecordItemBinding(DataBindingComponent bindingComponent, View root) {
        // No observed objects, so onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // Nine slots; each cast below must match the layout's view type.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.expireDateTv = (TextView) bindings[8];
        this.generateDateTv = (TextView) bindings[5];
        this.generateDateTv.setTag(null);
        this.awardIconImg = (CircleImageView) bindings[1];
        this.awardIconImg.setTag(null);
        this.lotteryStatusImg = (ImageView) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.awardNameTv = (TextView) bindings[2];
        this.awardNameTv.setTag(null);
        this.scoreTv = (TextView) bindings[7];
        this.telephoneTv = (TextView) bindings[3];
        this.telephoneTv.setTag(null);
        this.prizeCodeTv = (TextView) bindings[4];
        this.prizeCodeTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only 0x2, the full-rebind bit. Together with 0x1 (record replaced), it makes up the 0x3
     * mask used in executeBindings().
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
        // id of the bound item variable
        case 98:
            setPrizeRecord((PrizeRecordEntity) variable);
            break;
        default:
            variableSet = false;
            break;
        }
        return variableSet;
    }

    public void setPrizeRecord(PrizeRecordEntity prizeRecord) {
        // The field is written before the dirty bit, so the scheduled pass sees the new record.
        this.prizeRecord = prizeRecord;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    public PrizeRecordEntity getPrizeRecord() {
        return this.prizeRecord;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can arrive.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under one lock keeps bits set during the pass for the next
            // pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final PrizeRecordEntity prizeRecord = this.prizeRecord;
        java.lang.String prizeRecordUserTelephone = null;
        Date prizeRecordCreateTime = null;
        java.lang.String awardIconImgPrizeRecordAwardIcon = null;
        java.lang.String awardNameTvPrizeRecordAwardName = null;
        java.lang.String prizeRecordIdentifying = null;
        java.lang.String prizeCodeText = null;
        java.lang.String generateDateText = null;
        java.lang.String telephoneText = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null record all five raw values stay null.
            if (prizeRecord != null) {
                // read prizeRecord.userTelephone
                prizeRecordUserTelephone = prizeRecord.getUserTelephone();
                // read prizeRecord.createTime
                prizeRecordCreateTime = prizeRecord.getCreateTime();
                // read prizeRecord.awardIcon
                awardIconImgPrizeRecordAwardIcon = prizeRecord.getAwardIcon();
                // read prizeRecord.awardName
                awardNameTvPrizeRecordAwardName = prizeRecord.getAwardName();
                // read prizeRecord.identifying
                prizeRecordIdentifying = prizeRecord.getIdentifying();
            }
            // The three prefixed texts are built even for a null record; Java concatenation then
            // appends the text null after each prefix.
            telephoneText = telephoneTv.getResources().getString(R.string.telephone) + prizeRecordUserTelephone;
            // The formatter receives null when the record or its create time is null; its result
            // is appended after the generate-date prefix below.
            java.lang.String generateDateString = DateUtil.formatDateTimeMinute(prizeRecordCreateTime);
            prizeCodeText = prizeCodeTv.getResources().getString(R.string.prize_code) + prizeRecordIdentifying;
            generateDateText = generateDateTv.getResources().getString(R.string.generate_date) + generateDateString;
        }
        if ((dirtyFlags & 0x3L) != 0) {
                TextViewBindingAdapter.setText(this.generateDateTv, generateDateText);
                // The raw icon string is handed on unchanged, and it is null when the record is
                // null.
                DataBindingAdapters.loadImageUrl(this.awardIconImg, awardIconImgPrizeRecordAwardIcon);
                TextViewBindingAdapter.setText(this.awardNameTv, awardNameTvPrizeRecordAwardName);
                TextViewBindingAdapter.setText(this.telephoneTv, telephoneText);
                TextViewBindingAdapter.setText(this.prizeCodeTv, prizeCodeText);
        }
    }

    public static PrizeRecordItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static PrizeRecordItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates list_item_prize_record; attachToRoot decides whether the new view is added to
        // root.
        return DataBindingUtil.<PrizeRecordItemBinding>inflate(inflater, R.layout.list_item_prize_record, root, attachToRoot, bindingComponent);
    }
    public static PrizeRecordItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static PrizeRecordItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent, then checked by bind().
        return bind(inflater.inflate(R.layout.list_item_prize_record, null, false), bindingComponent);
    }
    public static PrizeRecordItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PrizeRecordItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root tagged for another layout, or with no tag, throws RuntimeException.
        if (!"layout/list_item_prize_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PrizeRecordItemBinding(bindingComponent, view);
    }
}
