/*
 * Binds one score-exchange record row to a ScoreExchangeRecordEntity. It fills in the award icon
 * and name, the score, the telephone number, the verification code and the generation time,
 * joining localized labels or units to the values. It puts no listener on the entity, so changes
 * inside the same entity object are not picked up; only setScoreExchangeRecord or invalidateAll
 * refresh the row. Both set a bit in the lock-guarded dirtyFlags and request a rebind, and
 * executeBindings takes those bits and rewrites all six bound views together. Static inflate and
 * bind methods create instances after checking the root view's tag.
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
import com.aw.citycommunity.entity.ScoreExchangeRecordEntity;
import com.aw.citycommunity.widget.CircleImageView;
import com.aw.citycommunity.widget.DataBindingAdapters;
import app.util2.DateUtil;
import android.databinding.adapters.TextViewBindingAdapter;

public class ScoreExchangeRecordItemBinding extends android.databinding.ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The two views reached only by id get slots 7 and 8, after the tagged views in slots 0 to
        // 6.
        sViewsWithIds.put(R.id.lottery_status_img, 7);
        sViewsWithIds.put(R.id.expire_date_tv, 8);
    }
    // views
    public final TextView expireDateTv;
    public final TextView generateDateTv;
    public final CircleImageView awardImage;
    public final ImageView lotteryStatusImg;
    private final LinearLayout rootLayout;
    public final TextView awardNameTv;
    public final TextView scoreTv;
    public final TextView telephoneTv;
    public final TextView verificationCodeTv;
    // variables
    private ScoreExchangeRecordEntity scoreExchangeRecord;
    /**
     * Bit 0x1 marks a new entity and 0x2 a full rebind; the constructor's invalidateAll replaces
     * the initial -1 with 0x2.
     */
    private long dirtyFlags = -1;

    public ScoreExchangeRecordItemBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves zero observer slots, matching the setter below, which registers nothing.
        super(bindingComponent, root, 0);
        // Fills 9 slots; the casts below depend on these indices matching the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.expireDateTv = (TextView) bindings[8];
        this.generateDateTv = (TextView) bindings[6];
        this.generateDateTv.setTag(null);
        this.awardImage = (CircleImageView) bindings[1];
        this.awardImage.setTag(null);
        this.lotteryStatusImg = (ImageView) bindings[7];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.awardNameTv = (TextView) bindings[2];
        this.awardNameTv.setTag(null);
        this.scoreTv = (TextView) bindings[5];
        this.scoreTv.setTag(null);
        this.telephoneTv = (TextView) bindings[3];
        this.telephoneTv.setTag(null);
        this.verificationCodeTv = (TextView) bindings[4];
        this.verificationCodeTv.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 alone makes executeBindings recompute every text.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 98 :
                setScoreExchangeRecord((ScoreExchangeRecordEntity) variable);
                return true;
        }
        return false;
    }

    public void setScoreExchangeRecord(ScoreExchangeRecordEntity scoreExchangeRecord) {
        // The entity is stored but not observed, so later edits to it need another setter call or
        // invalidateAll to reach the screen.
        this.scoreExchangeRecord = scoreExchangeRecord;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    public ScoreExchangeRecordEntity getScoreExchangeRecord() {
        return scoreExchangeRecord;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every call, because this binding has no observed fields to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the lock, so a setter call during the pass sets bits
        // for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ScoreExchangeRecordEntity scoreExchangeRecord = this.scoreExchangeRecord;
        String scoreExchangeRecordSecurityCodeVerificationCodeResourcesGetStringRIdVerificationCode = null;
        String scoreExchangeRecordScoreJiFenResourcesGetStringRIdJiFen = null;
        String scoreExchangeRecordAwardIcon = null;
        String scoreExchangeRecordAwardName = null;
        java.util.Date scoreExchangeRecordCreateTime = null;
        String scoreExchangeRecordScore = null;
        String scoreExchangeRecordTelephoneTelephoneResourcesGetStringRIdTelephone = null;
        String scoreExchangeRecordGenerateDateGenerateDateResourcesGetStringRIdGenerateDate = null;
        String scoreExchangeRecordTelephone = null;
        String scoreExchangeRecordSecurityCode = null;
        String dateUtilFormatDateTimeMinuteScoreExchangeRecordCreateTime = null;
        // Either bit recomputes every text. The score text puts the R.string.ji_fen resource after
        // the value, so a score of "20" becomes "20" followed by that string. The telephone,
        // verification code and generation time texts put their resource label before the value
        // instead.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null record every field stays null, DateUtil.formatDateTimeMinute
                // receives null, and each joined text shows the word null next to its label or
                // unit, as Java string concatenation renders it.
                if (scoreExchangeRecord != null) {
                    // read scoreExchangeRecord.getAwardIcon()
                    scoreExchangeRecordAwardIcon = scoreExchangeRecord.getAwardIcon();
                    // read scoreExchangeRecord.getAwardName()
                    scoreExchangeRecordAwardName = scoreExchangeRecord.getAwardName();
                    // read scoreExchangeRecord.getCreateTime()
                    scoreExchangeRecordCreateTime = scoreExchangeRecord.getCreateTime();
                    // read scoreExchangeRecord.getScore()
                    scoreExchangeRecordScore = scoreExchangeRecord.getScore();
                    // read scoreExchangeRecord.getTelephone()
                    scoreExchangeRecordTelephone = scoreExchangeRecord.getTelephone();
                    // read scoreExchangeRecord.getSecurityCode()
                    scoreExchangeRecordSecurityCode = scoreExchangeRecord.getSecurityCode();
                }


                // read (verificationCodeTv.getResources().getString(R.string.verification_code)) + (scoreExchangeRecord.getSecurityCode())
                scoreExchangeRecordSecurityCodeVerificationCodeResourcesGetStringRIdVerificationCode = (verificationCodeTv.getResources().getString(R.string.verification_code)) + (scoreExchangeRecordSecurityCode);
                // read DateUtil.formatDateTimeMinute(scoreExchangeRecord.getCreateTime())
                dateUtilFormatDateTimeMinuteScoreExchangeRecordCreateTime = DateUtil.formatDateTimeMinute(scoreExchangeRecordCreateTime);
                // read (telephoneTv.getResources().getString(R.string.telephone)) + (scoreExchangeRecord.getTelephone())
                scoreExchangeRecordTelephoneTelephoneResourcesGetStringRIdTelephone = (telephoneTv.getResources().getString(R.string.telephone)) + (scoreExchangeRecordTelephone);
                // read (scoreExchangeRecord.getScore()) + (scoreTv.getResources().getString(R.string.ji_fen))
                scoreExchangeRecordScoreJiFenResourcesGetStringRIdJiFen = (scoreExchangeRecordScore) + (scoreTv.getResources().getString(R.string.ji_fen));
                // read (generateDateTv.getResources().getString(R.string.generate_date)) + (DateUtil.formatDateTimeMinute(scoreExchangeRecord.getCreateTime()))
                scoreExchangeRecordGenerateDateGenerateDateResourcesGetStringRIdGenerateDate = (generateDateTv.getResources().getString(R.string.generate_date)) + (dateUtilFormatDateTimeMinuteScoreExchangeRecordCreateTime);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Shows the generate_date label followed by the creation time formatted to the minute
            // by DateUtil.
            TextViewBindingAdapter.setText(this.generateDateTv, scoreExchangeRecordGenerateDateGenerateDateResourcesGetStringRIdGenerateDate);
            // The award icon URL goes to the app's DataBindingAdapters helper, which draws into
            // the CircleImageView.
            DataBindingAdapters.loadImageUrl(this.awardImage, scoreExchangeRecordAwardIcon);
            TextViewBindingAdapter.setText(this.awardNameTv, scoreExchangeRecordAwardName);
            TextViewBindingAdapter.setText(this.scoreTv, scoreExchangeRecordScoreJiFenResourcesGetStringRIdJiFen);
            TextViewBindingAdapter.setText(this.telephoneTv, scoreExchangeRecordTelephoneTelephoneResourcesGetStringRIdTelephone);
            // The verification_code label comes first, then the record's security code.
            TextViewBindingAdapter.setText(this.verificationCodeTv, scoreExchangeRecordSecurityCodeVerificationCodeResourcesGetStringRIdVerificationCode);
        }
    }
    public static ScoreExchangeRecordItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ScoreExchangeRecordItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ScoreExchangeRecordItemBinding)DataBindingUtil.inflate(inflater, R.layout.list_item_score_exchange_record, root, attachToRoot, bindingComponent);
    }
    public static ScoreExchangeRecordItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ScoreExchangeRecordItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout parameters are applied, then checks the tag
        // through bind.
        return bind(inflater.inflate(R.layout.list_item_score_exchange_record, null, false), bindingComponent);
    }
    public static ScoreExchangeRecordItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ScoreExchangeRecordItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root carrying this layout's tag and throws a RuntimeException that shows
        // the tag otherwise.
        if (!"layout/list_item_score_exchange_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ScoreExchangeRecordItemBinding(bindingComponent, view);
    }
}
