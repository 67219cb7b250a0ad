/*
 * Binds one ScoreExchangeEntity to a score exchange detail screen, putting its award image, award
 * name, score, exchange fields and notes into an image view and six text views. setEntity and
 * invalidateAll set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and
 * clears those bits under the object's lock and copies the entity's values into the views. The
 * static inflate and bind methods build the instance from the activity_score_exchange_detail
 * layout. The button, phone image and scroll view are public fields that get no bound values.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.databinding.adapters.TextViewBindingAdapter;
import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.ScoreExchangeEntity;
import com.aw.citycommunity.widget.DataBindingAdapters;

public class ActivityScoreExchangeDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 8 and 9 of the bindings array hold the button and the phone image, which are found by
     * id; slots 0 to 7 hold the root and the views that have bound expressions.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.exchange_btn, 8);
        sViewsWithIds.put(R.id.phone_img, 9);
    }
    // views
    public final android.widget.Button exchangeBtn;
    private final android.widget.ImageView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.TextView mboundView6;
    private final android.widget.TextView mboundView7;
    public final android.widget.ImageView phoneImg;
    public final android.widget.ScrollView scrollView;
    // variables
    private ScoreExchangeEntity mEntity;

    public ActivityScoreExchangeDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 registers no observed fields, so nothing inside the entity is watched for changes.
        super(bindingComponent, root, 0);
        // mapBindings walks the root view and fills a 10-slot array by index, and every cast below
        // depends on the layout matching these indexes.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.exchangeBtn = (android.widget.Button) bindings[8];
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        // Clearing the tag after lookup removes the marker mapBindings used to locate this view;
        // each bound view below repeats this step.
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.phoneImg = (android.widget.ImageView) bindings[9];
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first binding pass fills all views even if no entity is
        // ever set.
        invalidateAll();
    }

    /**
     * Bit 0x2 means full refresh and bit 0x1 means a new entity, and executeBindings tests both
     * with mask 0x3, so either one refreshes every view. Assigning instead of OR-ing also replaces
     * the starting all-ones value of mDirtyFlags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is still unprocessed, for example right after setEntity and
     * before the next executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 98 is accepted, the same id setEntity reports; any other id returns false
     * and changes nothing. A value of the wrong type makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            switch (variableId) {
        case 98 :
            setEntity((ScoreExchangeEntity) variable);
            break;
        default:
            variableSet = false;
            break;
        }
        return variableSet;
    }

    /**
     * Stores the entity before setting bit 0x1 so the next pass reads it. Null is allowed and
     * binds null texts with a score of "0". No observer is registered, so later edits to the
     * entity's fields reach the views only through another setEntity or invalidateAll.
     */
    public void setEntity(ScoreExchangeEntity Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    public ScoreExchangeEntity getEntity() {
        return mEntity;
    }

    /**
     * Always false because this binding registers no observable.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears the dirty bits inside the lock, then reads the entity and updates the
     * views outside it, so a setEntity arriving during the pass sets fresh bits and schedules
     * another pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String entityNotes = null;
        com.aw.citycommunity.entity.ScoreExchangeEntity entity = mEntity;
        java.lang.String entityAwardName = null;
        java.lang.String entityExchangeProcess = null;
        // Stays 0 when the entity is null, so the score view then shows "0"; a score of 120
        // becomes the text "120".
        int entityScore = 0;
        java.lang.String entityExchangeCnange = null;
        java.lang.String entityScoreEntityAwardImage = null;
        java.lang.String entityExchangeAddress = null;
        java.lang.String stringValueOfEntityScore = null;

        if ((dirtyFlags & 0x3L) != 0) {


                if (entity != null) {
                    // read entity.notes
                    entityNotes = entity.getNotes();
                    // read entity.awardName
                    entityAwardName = entity.getAwardName();
                    // read entity.exchangeProcess
                    entityExchangeProcess = entity.getExchangeProcess();
                    // read entity.score
                    entityScore = entity.getScore();
                    // read entity.exchangeCnange
                    entityExchangeCnange = entity.getExchangeCnange();
                    // read entity.awardImage
                    entityScoreEntityAwardImage = entity.getAwardImage();
                    // read entity.exchangeAddress
                    entityExchangeAddress = entity.getExchangeAddress();
                }


                // read String.valueOf(entity.score)
                stringValueOfEntityScore = String.valueOf(entityScore);
        }
        // Same mask as the read block, so views are written only when their values were just
        // recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            DataBindingAdapters.loadImageUrl(this.mboundView1, entityScoreEntityAwardImage);
            TextViewBindingAdapter.setText(this.mboundView2, entityAwardName);
            TextViewBindingAdapter.setText(this.mboundView3, stringValueOfEntityScore);
            TextViewBindingAdapter.setText(this.mboundView4, entityExchangeCnange);
            TextViewBindingAdapter.setText(this.mboundView5, entityExchangeAddress);
            TextViewBindingAdapter.setText(this.mboundView6, entityExchangeProcess);
            TextViewBindingAdapter.setText(this.mboundView7, entityNotes);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Overloads without a component fall back to DataBindingUtil's default component.
     */
    public static ActivityScoreExchangeDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityScoreExchangeDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityScoreExchangeDetailBinding)DataBindingUtil.inflate(inflater, R.layout.activity_score_exchange_detail, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and passes the result through bind, so the layout tag check applies
     * here too.
     */
    public static ActivityScoreExchangeDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityScoreExchangeDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_score_exchange_detail, null, false), bindingComponent);
    }
    public static ActivityScoreExchangeDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Rejects any view whose tag is not this layout's marker, throwing RuntimeException with the
     * actual tag.
     */
    public static ActivityScoreExchangeDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_score_exchange_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityScoreExchangeDetailBinding(bindingComponent, view);
    }
}
