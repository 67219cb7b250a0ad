/*
 * Binds a RefundDetailEntity to the refund-detail screen: status text, price, score (shown or
 * hidden), return id, reason and creation time. The entity is observed, and each property change
 * sets one bit in dirtyFlags. executeBindings takes those bits, re-reads the matching getters and
 * writes the results to the views. Bit 0x1 (a new entity, or a whole-object change) and bit 0x80
 * (a full invalidate) are in every mask, so either one refreshes every view.
 */
package app.databinding;

import com.aw.citycommunity.entity.RefundDetailEntity;

public class RefundDetailBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final android.util.SparseIntArray viewIds;
    static {
        // No included layouts, so there is nothing to bind into a child binding.
        includedLayouts = null;
        // The id-only views take slots 8–12, after the expression-bound views in slots 0–7.
        viewIds = new android.util.SparseIntArray();
        viewIds.put(com.aw.citycommunity.R.id.refund_detail_root_view, 8);
        viewIds.put(com.aw.citycommunity.R.id.refund_detail_img1, 9);
        viewIds.put(com.aw.citycommunity.R.id.refund_detail_img2, 10);
        viewIds.put(com.aw.citycommunity.R.id.refund_detail_img3, 11);
        viewIds.put(com.aw.citycommunity.R.id.refund_detail_recycle_view, 12);
    }
    // views
    private final android.widget.ScrollView scrollContainer;
    public final android.widget.ImageView firstImage;
    public final android.widget.ImageView secondImage;
    public final android.widget.ImageView thirdImage;
    private final android.widget.TextView statusText;
    private final android.widget.TextView priceText;
    private final android.widget.LinearLayout scoreLayout;
    private final android.widget.TextView scoreText;
    private final android.widget.TextView orderReturnIdText;
    private final android.widget.TextView reasonText;
    private final android.widget.TextView createTimeText;
    public final com.zenriren.view.MaxRecyclerView recycleView;
    public final android.widget.LinearLayout rootView;
    // variables
    private RefundDetailEntity refundDetail;

    public RefundDetailBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // One observed object, the entity registered under local field id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 13, includedLayouts, viewIds);
        this.scrollContainer = (android.widget.ScrollView) bindings[0];
        this.scrollContainer.setTag(null);
        this.firstImage = (android.widget.ImageView) bindings[9];
        // The images, recycleView and rootView come from the id-only slots and carry no
        // expressions, so their tags are kept.
        this.secondImage = (android.widget.ImageView) bindings[10];
        this.thirdImage = (android.widget.ImageView) bindings[11];
        this.statusText = (android.widget.TextView) bindings[1];
        this.statusText.setTag(null);
        this.priceText = (android.widget.TextView) bindings[2];
        this.priceText.setTag(null);
        this.scoreLayout = (android.widget.LinearLayout) bindings[3];
        this.scoreLayout.setTag(null);
        this.scoreText = (android.widget.TextView) bindings[4];
        this.scoreText.setTag(null);
        this.orderReturnIdText = (android.widget.TextView) bindings[5];
        this.orderReturnIdText.setTag(null);
        this.reasonText = (android.widget.TextView) bindings[6];
        this.reasonText.setTag(null);
        this.createTimeText = (android.widget.TextView) bindings[7];
        this.createTimeText.setTag(null);
        this.recycleView = (com.zenriren.view.MaxRecyclerView) bindings[12];
        this.rootView = (android.widget.LinearLayout) bindings[8];
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes every bound view.
        invalidateAll();
    }
    // one bit per bound property; 0x80 marks a full rebind
    private long dirtyFlags = -1;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 replaces any pending bits; every mask includes it, so all groups still run.
                dirtyFlags = 0x80L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            switch (variableId) {
            // 161 is the id that setRefundDetail also reports through notifyPropertyChanged. Any
            // other id returns false.
            case 161 :
                setRefundDetail((RefundDetailEntity) variable);
                break;
            default:
                variableSet = false;
                break;
            }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onRefundDetailChange((RefundDetailEntity) object, fieldId);
        }
        return false;
    }
    // fieldId is the property id reported by the observed entity
    private boolean onRefundDetailChange(RefundDetailEntity RefundDetail, int fieldId) {
        // Property ids map to single bits: 211→0x2 status, 172→0x4 price, 174→0x8 score, 196→0x10
        // return id, 173→0x20 reason, 40→0x40 create time. For example, id 174 sets 0x8, which
        // passes only the 0x89 test, so only the score text and its visibility are refreshed.
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            case 40 :
                synchronized(this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            case 172 :
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            case 173 :
                synchronized(this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            case 174 :
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            case 196 :
                synchronized(this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            case 211 :
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }


    public void setRefundDetail(RefundDetailEntity RefundDetail) {
        // Moves the change listener to the new entity. Null removes it, and then every group reads
        // default values.
        updateRegistration(0, RefundDetail);
        this.refundDetail = RefundDetail;
        synchronized(this) {
            // Bit 0x1 is in every mask, so all properties are re-read for the new entity.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(161);
        super.requestRebind();
    }
    public RefundDetailEntity getRefundDetail() {
        return refundDetail;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the setters' lock, so changes during binding are
        // kept for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The primitive locals default to 0, so with a null entity the status passed on is 0, the
        // score is 0 (which hides the score row) and the price prints as 0.0.
        int refundDetailStatus = 0;
        java.lang.String refundDetailReturnScoreTextAndroi = null;
        com.aw.citycommunity.entity.RefundDetailEntity refundDetail = this.refundDetail;
        java.lang.String refundDetailReturnPriceTextAndroi = null;
        java.lang.String stringFormatRefundDetailReturnStat = null;
        java.lang.String refundDetailReturnReason = null;
        java.lang.String refundDetailShoppingOrderReturnId = null;
        double refundDetailReturnPrice = 0;
        int refundDetailReturnScore = 0;
        java.lang.String refundDetailCreateTime = null;
        boolean refundDetailReturnScoreGreaterThanProtectedInt = false;
        int refundDetailReturnScoreInt0View_GONEViewVISIBLE = 0;

        if ((dirtyFlags & 0xffL) != 0) {


            // Status group (0x83): the int status is turned into display text by
            // BizUtils.getRefundStatusText.
            if ((dirtyFlags & 0x83L) != 0) {

                    if (refundDetail != null) {
                        // read refundDetail.status
                        refundDetailStatus = refundDetail.getStatus();
                    }


                    // read BizUtils.getStatusText(refundDetail.status)
                    stringFormatRefundDetailReturnStat = com.aw.citycommunity.util.BizUtils.getRefundStatusText(refundDetailStatus);
            }
            if ((dirtyFlags & 0x91L) != 0) {
                    if (refundDetail != null) {
                        // read refundDetail.shoppingOrderReturnId
                        refundDetailShoppingOrderReturnId = refundDetail.getShoppingOrderReturnId();
                    }
            }
            // Score group (0x89): a score of 15 gives the text "15" followed by the ji_fen string
            // and a visible row. A score of exactly 0 hides the row with GONE, and any other
            // value, negative ones included, shows it.
            if ((dirtyFlags & 0x89L) != 0) {

                    if (refundDetail != null) {
                        // read refundDetail.returnScore
                        refundDetailReturnScore = refundDetail.getReturnScore();
                    }


                    // read (refundDetail.returnScore) == (0)
                    refundDetailReturnScoreGreaterThanProtectedInt = (refundDetailReturnScore) == (0);
                    // read (refundDetail.returnScore) + (scoreText.getResources().getString(R.string.ji_fen))
                    refundDetailReturnScoreTextAndroi = (refundDetailReturnScore) + (scoreText.getResources().getString(com.aw.citycommunity.R.string.ji_fen));
                if((dirtyFlags & 0x89L) != 0) {
                    if(refundDetailReturnScoreGreaterThanProtectedInt) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                    // read (refundDetail.returnScore) == (0) ? View.GONE : View.VISIBLE
                    refundDetailReturnScoreInt0View_GONEViewVISIBLE = (refundDetailReturnScoreGreaterThanProtectedInt) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
            }
            if ((dirtyFlags & 0xa1L) != 0) {
                    if (refundDetail != null) {
                        // read refundDetail.returnReason
                        refundDetailReturnReason = refundDetail.getReturnReason();
                    }
            }
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (refundDetail != null) {
                        // read refundDetail.createTime
                        refundDetailCreateTime = refundDetail.getCreateTime();
                    }
            }
            // Price group (0x85): the yang string comes first, then the double as Java prints it,
            // so 12.5 shows "12.5" and 12 shows "12.0".
            if ((dirtyFlags & 0x85L) != 0) {

                    if (refundDetail != null) {
                        // read refundDetail.returnPrice
                        refundDetailReturnPrice = refundDetail.getReturnPrice();
                    }


                    // read R.string.yang
                    refundDetailReturnPriceTextAndroi = priceText.getResources().getString(com.aw.citycommunity.R.string.yang);
                    // read (R.string.yang) + (refundDetail.returnPrice)
                    refundDetailReturnPriceTextAndroi = (refundDetailReturnPriceTextAndroi) + (refundDetailReturnPrice);
            }
        }
        if ((dirtyFlags & 0x83L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, stringFormatRefundDetailReturnStat);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, refundDetailReturnPriceTextAndroi);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            // The visibility and the text share the 0x89 mask, so the row and its text never fall
            // out of step.
            this.scoreLayout.setVisibility(refundDetailReturnScoreInt0View_GONEViewVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.scoreText, refundDetailReturnScoreTextAndroi);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.orderReturnIdText, refundDetailShoppingOrderReturnId);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.reasonText, refundDetailReturnReason);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.createTimeText, refundDetailCreateTime);
        }
    }
    public static RefundDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RefundDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (RefundDetailBinding)android.databinding.DataBindingUtil.inflate(inflater, com.aw.citycommunity.R.layout.activity_refund_detail, root, attachToRoot, bindingComponent);
    }
    public static RefundDetailBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RefundDetailBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflated without a parent, then passed to bind for the root-tag check.
        return bind(inflater.inflate(com.aw.citycommunity.R.layout.activity_refund_detail, null, false), bindingComponent);
    }
    public static RefundDetailBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RefundDetailBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/activity_refund_detail_0". Any other tag, or none,
        // throws a RuntimeException.
        if (!"layout/activity_refund_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RefundDetailBinding(bindingComponent, view);
    }
}
