/*
 * Binds a prize-record detail layout to one PrizeRecordEntity, filling an award image and six text
 * views from its getters. setPrizeRecord or setVariable stores the record, sets a dirty bit and
 * requests a rebind. executeBindings later reads every getter once and writes all seven views
 * together. The record is not registered as an observable, so new values appear only after a call
 * to the setter or invalidateAll. Changes made inside the same record object are not picked up on
 * their own.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import android.databinding.adapters.TextViewBindingAdapter;
import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.PrizeRecordEntity;

public class PrizeRecordDetailBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with ids but no binding expression get slots 8 to 10. Slots 0 to 7 are the root
        // and the seven bound views, giving the 11 slots passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.status_img, 8);
        sViewsWithIds.put(R.id.time_tv, 9);
        sViewsWithIds.put(R.id.phone_img, 10);
    }
    // views
    private final android.widget.ImageView awardImg;
    public final android.widget.ImageView phoneImg;
    public final android.widget.ScrollView rootScrollView;
    public final android.widget.ImageView statusImg;
    public final android.widget.TextView timeText;
    private final android.widget.TextView exchangeProcessText;
    private final android.widget.TextView securityCodeText;
    private final android.widget.TextView telephoneText;
    private final android.widget.TextView exchangeChangeText;
    private final android.widget.TextView exchangeAddressText;
    private final android.widget.TextView notesText;
    // variables
    private PrizeRecordEntity prizeRecord;

    // 状态flag
    private long dirtyFlags = 0xffffffffffffffffL;

    public PrizeRecordDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, which matches setPrizeRecord not registering the record and
        // onFieldChange always returning false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.awardImg = (android.widget.ImageView) bindings[1];
        this.awardImg.setTag(null);
        this.exchangeProcessText = (android.widget.TextView) bindings[2];
        this.exchangeProcessText.setTag(null);
        this.securityCodeText = (android.widget.TextView) bindings[3];
        this.securityCodeText.setTag(null);
        this.telephoneText = (android.widget.TextView) bindings[4];
        this.telephoneText.setTag(null);
        this.exchangeChangeText = (android.widget.TextView) bindings[5];
        this.exchangeChangeText.setTag(null);
        this.exchangeAddressText = (android.widget.TextView) bindings[6];
        this.exchangeAddressText.setTag(null);
        this.notesText = (android.widget.TextView) bindings[7];
        this.notesText.setTag(null);
        // phoneImg, statusImg and timeText are found by id and exposed for callers;
        // executeBindings never writes to them.
        this.phoneImg = (android.widget.ImageView) bindings[10];
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.statusImg = (android.widget.ImageView) bindings[8];
        this.timeText = (android.widget.TextView) bindings[9];
        setRootTag(root);
        // Ends construction with a full invalidation, so the first pass writes every view even if
        // no record is set.
        invalidateAll();
    }
    // 标记全部需要重新绑定
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // With a single variable bit, the full-invalidation bit here is 0x2. The 0x3 mask
                // in executeBindings covers both bits.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 98 is the only variable id accepted; any other id returns false.
            case 98 :
                setPrizeRecord((PrizeRecordEntity) variable);
                return true;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    public void setPrizeRecord(PrizeRecordEntity prizeRecord) {
        // Stores the record without an updateRegistration call, so only this setter or
        // invalidateAll marks the views stale.
        this.prizeRecord = prizeRecord;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    public PrizeRecordEntity getPrizeRecord() {
        return prizeRecord;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slot exists, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the bits under the lock, so a setter call during this pass leaves
            // its bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String prizeRecordExchangeCnange = null;
        java.lang.String prizeRecordNotes = null;
        java.lang.String prizeRecordUserTelephone = null;
        com.aw.citycommunity.entity.PrizeRecordEntity prizeRecord = this.prizeRecord;
        java.lang.String prizeRecordExchangeProcess = null;
        java.lang.String prizeRecordUserTelephoneTelephoneTextResourcesT = null;
        java.lang.String prizeRecordIdentifying = null;
        java.lang.String prizeRecordAwardImage = null;
        java.lang.String prizeRecordExchangeAddress = null;
        java.lang.String prizeRecordIdentifyingSecurityCodeTextResource = null;

        // Both bits lead to the same work, so every value is recomputed whenever any bit is set.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null record leaves all seven values null. The plain texts are then cleared
                // through setText, and null is passed to the image adapter.
                if (prizeRecord != null) {
                    // read prizeRecord.notes
                    prizeRecordNotes = prizeRecord.getNotes();
                    // read prizeRecord.userTelephone
                    prizeRecordUserTelephone = prizeRecord.getUserTelephone();
                    // read prizeRecord.exchangeProcess
                    prizeRecordExchangeProcess = prizeRecord.getExchangeProcess();
                    // read prizeRecord.identifying
                    prizeRecordIdentifying = prizeRecord.getIdentifying();
                    // read prizeRecord.exchangeCnange
                    prizeRecordExchangeCnange = prizeRecord.getExchangeCnange();
                    // read prizeRecord.exchangeAddress
                    prizeRecordExchangeAddress = prizeRecord.getExchangeAddress();
                    // read prizeRecord.awardImage
                    prizeRecordAwardImage = prizeRecord.getAwardImage();
                }


                // read @string/telephone + prizeRecord.userTelephone
                prizeRecordUserTelephoneTelephoneTextResourcesT = telephoneText.getResources().getString(R.string.telephone) + prizeRecordUserTelephone;
                // read @string/security_code + prizeRecord.identifying
                prizeRecordIdentifyingSecurityCodeTextResource = securityCodeText.getResources().getString(R.string.security_code) + prizeRecordIdentifying;
        }
        // All views are written in one block. The telephone and security-code texts put a resource
        // label first and the record's value after it. The other four texts are the getters'
        // values unchanged, and the award image value goes to the app's loadImageUrl adapter.
        if ((dirtyFlags & 0x3L) != 0) {
            com.aw.citycommunity.widget.DataBindingAdapters.loadImageUrl(this.awardImg, prizeRecordAwardImage);
            TextViewBindingAdapter.setText(this.exchangeProcessText, prizeRecordExchangeProcess);
            TextViewBindingAdapter.setText(this.securityCodeText, prizeRecordIdentifyingSecurityCodeTextResource);
            TextViewBindingAdapter.setText(this.telephoneText, prizeRecordUserTelephoneTelephoneTextResourcesT);
            TextViewBindingAdapter.setText(this.exchangeChangeText, prizeRecordExchangeCnange);
            TextViewBindingAdapter.setText(this.exchangeAddressText, prizeRecordExchangeAddress);
            TextViewBindingAdapter.setText(this.notesText, prizeRecordNotes);
        }
    }
    public static PrizeRecordDetailBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Overloads without a component fall back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PrizeRecordDetailBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (PrizeRecordDetailBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_prize_record_detail, root, attachToRoot, bindingComponent);
    }
    public static PrizeRecordDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PrizeRecordDetailBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, which checks the root tag.
        return bind(inflater.inflate(R.layout.activity_prize_record_detail, null, false), bindingComponent);
    }
    public static PrizeRecordDetailBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PrizeRecordDetailBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag. A view from another layout, or one with
        // no tag, is rejected with a RuntimeException that names the tag found.
        if (!"layout/activity_prize_record_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PrizeRecordDetailBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): prizeRecord
        flag 1 (0x2L): null
    flag mapping end
    */
}
