/*
 * Binds an attendance/score entity to three text views of the my-score screen and exposes the
 * layout's other views as fields. Setting the entity, or a property-change notification from it,
 * sets bits in dirtyFlags and requests a rebind. executeBindings later takes and clears those bits
 * under a lock and rewrites only the text views whose bits are set. Every static inflate and bind
 * factory ends in the constructor, which maps the view tree into a 12-slot array and marks
 * everything dirty.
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
import android.widget.ScrollView;
import android.widget.TextView;

import android.databinding.adapters.TextViewBindingAdapter;
import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.AttendanceActiveEntity;
import com.aw.citycommunity.widget.ScoreMonthView;
import com.zenriren.view.MaxRecyclerView;

public class ActivityMyScoreBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to their slot in the bindings array, which covers slots 4–11; slots 0–3
     * hold the root and the three text views whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.score_view, 4);
        sViewsWithIds.put(R.id.my_score_change_img, 5);
        sViewsWithIds.put(R.id.my_score_attendance_tv, 6);
        sViewsWithIds.put(R.id.my_score_today_tv, 7);
        sViewsWithIds.put(R.id.my_score_week_tv, 8);
        sViewsWithIds.put(R.id.my_score_week_layout, 9);
        sViewsWithIds.put(R.id.score_month_view, 10);
        sViewsWithIds.put(R.id.max_recycler_vew, 11);
    }

    public final MaxRecyclerView recyclerView;
    private final TextView scoreTv;
    private final TextView usedScoreTv;
    private final TextView activityRulesTv;
    public final TextView attendanceTv;
    public final ImageView changeImg;
    public final ScrollView scrollView;
    public final TextView todayTv;
    public final LinearLayout weekLayout;
    public final TextView weekTv;
    public final ScoreMonthView scoreMonthView;
    public final LinearLayout scoreView;
    private AttendanceActiveEntity attendanceEntity;
    /**
     * Bit set of pending work: 0x1 means the entity was replaced or changed as a whole, 0x2 score,
     * 0x4 usedScore, 0x8 activityRules and 0x10 full invalidation. The constructor's invalidateAll
     * replaces the starting all-ones value with 0x10.
     */
    private long dirtyFlags = -1L;

    public ActivityMyScoreBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed local fields; setAttendanceActive registers the entity
        // as local field 0.
        super(bindingComponent, root, 1);
        // The size 12 must cover the highest slot index used below, 11, or the casts that follow
        // would index past the array.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.recyclerView = (MaxRecyclerView) bindings[11];
        this.scoreTv = (TextView) bindings[1];
        this.scoreTv.setTag(null);
        this.usedScoreTv = (TextView) bindings[2];
        this.usedScoreTv.setTag(null);
        this.activityRulesTv = (TextView) bindings[3];
        this.activityRulesTv.setTag(null);
        this.attendanceTv = (TextView) bindings[6];
        this.changeImg = (ImageView) bindings[5];
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.todayTv = (TextView) bindings[7];
        this.weekLayout = (LinearLayout) bindings[9];
        this.weekTv = (TextView) bindings[8];
        this.scoreMonthView = (ScoreMonthView) bindings[10];
        this.scoreView = (LinearLayout) bindings[4];
        setRootTag(root);
        // Setting 0x10 here makes the first executeBindings write all three texts, even before any
        // entity is set.
        invalidateAll();
    }

    public static ActivityMyScoreBinding inflate(LayoutInflater inflater,
                                                 ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyScoreBinding inflate(LayoutInflater inflater,
                                                 ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityMyScoreBinding>inflate(inflater, R.layout.activity_my_score, root, attachToRoot, bindingComponent);
    }

    public static ActivityMyScoreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyScoreBinding inflate(LayoutInflater inflater,
                                                 DataBindingComponent bindingComponent) {
        // Inflating with no parent and then binding means the inflated root must carry the layout
        // tag that bind checks.
        return bind(inflater.inflate(R.layout.activity_my_score, null, false), bindingComponent);
    }

    public static ActivityMyScoreBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyScoreBinding bind(View view,
                                              DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other view, including one with a
        // null tag, raises a RuntimeException.
        if (!"layout/activity_my_score_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyScoreBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because 0x10 alone already selects every text update:
            // each mask in executeBindings (0x13, 0x15, 0x19) contains it.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, even when the entity is null.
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
            case 182:
                setAttendanceActive((AttendanceActiveEntity) variable);
                break;
            default:
                // Unknown ids return false so the caller can tell that the variable does not
                // belong to this layout.
                variableSet = false;
        }
        return variableSet;
    }

    public void setAttendanceActive(AttendanceActiveEntity attendanceActive) {
        // Moves the change listener from the previous entity to this one as local field 0, so
        // later notifications from it reach onFieldChange.
        updateRegistration(0, attendanceActive);
        this.attendanceEntity = attendanceActive;
        synchronized (this) {
            // 0x1 is part of all three masks, so replacing the entity refreshes score, usedScore
            // and activityRules together.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(182);
        super.requestRebind();
    }

    public AttendanceActiveEntity getAttendanceActive() {
        return attendanceEntity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; its notifications are forwarded along with the property id,
        // and a true result asks the base class to rebind.
        switch (localFieldId) {
            case 0:
                return onChangeAttendanceActive((AttendanceActiveEntity) object, fieldId);
        }
        return false;
    }

    // Field ids: 0 = whole object, 182 = score, 231 = usedScore, 1 = activityRules
    private boolean onChangeAttendanceActive(AttendanceActiveEntity AttendanceActive, int fieldId) {
        // Each property id sets its own bit, so a single notification touches one view: usedScore
        // (231) sets 0x4, which matches only the mask 0x15.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 182: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
            case 231: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
            case 1: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        // Unrecognized property ids set no bit and return false, so no rebind follows.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and cleared under the same lock the setters use, so a change that
        // arrives during this pass sets fresh bits for the next pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String attendanceActiveUsedScore = null;
        String attendanceActiveScore = null;
        // The field is read once, so every getter below works on the same entity even if the
        // setter runs meanwhile.
        AttendanceActiveEntity attendanceActive = attendanceEntity;
        String attendanceActiveActivityRules = null;

        // Getters run only for dirty properties and only on a non-null entity; with a null entity
        // the locals stay null and null is passed as the text.
        if ((dirtyFlags & 0x1fL) != 0) {


            if (((dirtyFlags & 0x13L) != 0)) {
                if (attendanceActive != null) {
                    // read attendanceActive.score
                    attendanceActiveScore = attendanceActive.getScore();
                }
            }
            if (((dirtyFlags & 0x15L) != 0)) {
                if (attendanceActive != null) {
                    // read attendanceActive.usedScore
                    attendanceActiveUsedScore = attendanceActive.getUsedScore();
                }
            }
            if (((dirtyFlags & 0x19L) != 0)) {
                if (attendanceActive != null) {
                    // read attendanceActive.activityRules
                    attendanceActiveActivityRules = attendanceActive.getActivityRules();
                }
            }
        }
        // Worked case: flags 0x2 (score notified) give 0x2 & 0x13 != 0, while 0x2 & 0x15 and 0x2 &
        // 0x19 are both 0, so only scoreTv is written.
        if ((dirtyFlags & 0x13L) != 0) {

            TextViewBindingAdapter.setText(this.scoreTv, attendanceActiveScore);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            TextViewBindingAdapter.setText(this.usedScoreTv, attendanceActiveUsedScore);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.activityRulesTv, attendanceActiveActivityRules);
        }
    }
}
