/*
 * Shows one CarpoolEntity on a second carpool detail layout through the Android data binding
 * framework. It binds a smaller set of properties: no way or models, and with its own bit
 * numbering. The constructor maps the views into fields and calls invalidateAll to force a full
 * first pass. setEntity and property callbacks from the entity set bits in dirtyFlags.
 * executeBindings snapshots and clears those bits under the lock, reads the matching properties,
 * and writes them to views. Static inflate and bind helpers create instances, and bind checks the
 * root tag of this layout.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.CarpoolEntity;
import com.aw.citycommunity.util.BizUtils;
import com.aw.citycommunity.widget.CircleImageView;
import com.aw.citycommunity.widget.DataBindingAdapters;
import com.baidu.mapapi.map.MapView;
import com.zenriren.util.string.StringUtil;

import app.adapter.CarpoolListAdapter;
import app.util2.DateUtil;

/**
 * The driver views and the other views that have an id are public for screen code to use. Views
 * fed from the entity are private.
 */
public class ActivityDetailCarpoolSearchPersonBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Resource id to bindings-array slot, for slots 11 to 25 only. Slot 0 is the root, and slots 1
     * to 10 are the expression-bound views that mapBindings finds by tag.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bmapView, 11);
        sViewsWithIds.put(R.id.anim_view, 12);
        sViewsWithIds.put(R.id.triangle_img, 13);
        sViewsWithIds.put(R.id.header_root, 14);
        sViewsWithIds.put(R.id.count_tv, 15);
        sViewsWithIds.put(R.id.chat_img, 16);
        sViewsWithIds.put(R.id.call_img, 17);
        sViewsWithIds.put(R.id.navigation_img, 18);
        sViewsWithIds.put(R.id.location_img, 19);
        sViewsWithIds.put(R.id.rob_seat_btn, 20);
        sViewsWithIds.put(R.id.driver_root, 21);
        sViewsWithIds.put(R.id.driver_empty_view, 22);
        sViewsWithIds.put(R.id.join_driver_root, 23);
        sViewsWithIds.put(R.id.driver_head_img, 24);
        sViewsWithIds.put(R.id.driver_name_tv, 25);
    }

    public final LinearLayout animView;
    public final MapView mapView;
    public final ImageView callImg;
    public final ImageView chatImg;
    public final TextView countTv;
    /**
     * The driver views carry no expression here, so executeBindings never writes to them.
     */
    public final RelativeLayout driverEmptyView;
    public final CircleImageView driverHeadImg;
    public final TextView driverNameTv;
    public final FrameLayout driverRoot;
    public final LinearLayout headerRoot;
    public final LinearLayout joinDriverRoot;
    public final ImageView locationImg;
    public final ImageView navigationImg;
    public final Button robSeatBtn;
    public final RelativeLayout root;
    public final ImageView triangleImg;
    private final TextView dateTv;
    private final ImageView sexImg;
    private final TextView periodTv;
    private final TextView timeTv;
    private final TextView startTv;
    private final TextView endTv;
    private final TextView noteTv;
    private final TextView linkManTv;
    private final CircleImageView headImg;
    private final TextView nameTv;
    /**
     * The bound entity, or null. With null, the getters are skipped and the views receive null
     * text or whatever the helpers return for null.
     */
    private CarpoolEntity entity;
    /**
     * Bits: 0x1 whole entity, 0x2 startTime, 0x4 period, 0x8 start, 0x10 end, 0x20 name, 0x40
     * image, 0x80 sex, 0x100 full rebind. The initial -1 has every bit set until invalidateAll
     * runs in the constructor.
     */
    private long dirtyFlags = -1;

    public ActivityDetailCarpoolSearchPersonBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves one observable slot, local field id 0, for the entity.
        super(bindingComponent, root, 1);
        // Fills a 26-slot array from the view tree, and each cast below must match the view type
        // in the layout. The index order of this array differs from the other detail binding. For
        // example, sexImg sits at slot 10 here.
        final Object[] bindings = mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds);
        this.animView = (LinearLayout) bindings[12];
        this.mapView = (MapView) bindings[11];
        this.callImg = (ImageView) bindings[17];
        this.chatImg = (ImageView) bindings[16];
        this.countTv = (TextView) bindings[15];
        this.driverEmptyView = (RelativeLayout) bindings[22];
        this.driverHeadImg = (CircleImageView) bindings[24];
        this.driverNameTv = (TextView) bindings[25];
        this.driverRoot = (FrameLayout) bindings[21];
        this.headerRoot = (LinearLayout) bindings[14];
        this.joinDriverRoot = (LinearLayout) bindings[23];
        this.locationImg = (ImageView) bindings[19];
        this.dateTv = (TextView) bindings[1];
        // The tags of the expression-bound views are reset to null once the views are mapped.
        this.dateTv.setTag(null);
        this.sexImg = (ImageView) bindings[10];
        this.sexImg.setTag(null);
        this.periodTv = (TextView) bindings[2];
        this.periodTv.setTag(null);
        this.timeTv = (TextView) bindings[3];
        this.timeTv.setTag(null);
        this.startTv = (TextView) bindings[4];
        this.startTv.setTag(null);
        this.endTv = (TextView) bindings[5];
        this.endTv.setTag(null);
        this.noteTv = (TextView) bindings[6];
        this.noteTv.setTag(null);
        this.linkManTv = (TextView) bindings[7];
        this.linkManTv.setTag(null);
        this.headImg = (CircleImageView) bindings[8];
        this.headImg.setTag(null);
        this.nameTv = (TextView) bindings[9];
        this.nameTv.setTag(null);
        this.navigationImg = (ImageView) bindings[18];
        this.robSeatBtn = (Button) bindings[20];
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.triangleImg = (ImageView) bindings[13];
        // Links the root view to this binding for later lookups through DataBindingUtil.
        setRootTag(root);
        // Runs after every field is assigned, because the pass it schedules writes to those views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 256 is 0x100, the full-rebind bit present in every mask of executeBindings(), so all views are
            // rewritten.
            dirtyFlags = 256;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True for the initial -1 and for any bit not yet consumed.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Id 52 routes to setEntity, and any other id returns false. A value of the wrong type
            // throws ClassCastException.
            case 52:
                setEntity((CarpoolEntity) variable);
                return true;
        }
        return false;
    }

    public void setEntity(CarpoolEntity entity) {
        // Registering before storing moves the listener to the new entity. Bit 0x1 is in every
        // mask in executeBindings(), so a new entity, or null, re-reads every property.
        updateRegistration(0, entity);
        this.entity = entity;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        // Notifies observers of the entity variable, then schedules the pass that reads the 0x1
        // bit.
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    public CarpoolEntity getEntity() {
        return entity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable.
        switch (localFieldId) {
            case 0:
                return onChangeEntity((CarpoolEntity) object, fieldId);
        }
        return false;
    }

    private boolean onChangeEntity(CarpoolEntity entity, int fieldId) {
        // Maps the entity's property id to a bit. For example, id 136 (period) sets 0x4, which
        // only the 0x105 mask matches, so only periodTv is recomputed. The ids match the other
        // binding, but the bits differ.
        switch (fieldId) {
            // Field id 0 means the whole object changed, so it gets the same bit as a new entity.
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1;
                }
                return true;
            // end
            case 51:
                synchronized (this) {
                    dirtyFlags |= 0x10;
                }
                return true;
            // image
            case 83:
                synchronized (this) {
                    dirtyFlags |= 0x40;
                }
                return true;
            // name
            case 117:
                synchronized (this) {
                    dirtyFlags |= 0x20;
                }
                return true;
            // period
            case 136:
                synchronized (this) {
                    dirtyFlags |= 0x4;
                }
                return true;
            // sex
            case 189:
                synchronized (this) {
                    dirtyFlags |= 0x80;
                }
                return true;
            // start
            case 209:
                synchronized (this) {
                    dirtyFlags |= 0x8;
                }
                return true;
            // startTime
            case 210:
                synchronized (this) {
                    dirtyFlags |= 0x2;
                }
                return true;
        }
        // Ids this layout does not show, including 238 and 111, which the other binding handles,
        // mark nothing and return false.
        return false;
    }

    @Override
    protected void executeBindings() {
        // A local snapshot, so the pass works from one set of flags.
        long dirtyFlags = 0;
        String entityImage = null;
        int linkManVisibility = 0;
        String entityEnd = null;
        String entityStart = null;
        String strSex = null;
        java.lang.String entityPeriod = null;
        java.lang.String dateText = null;
        java.lang.String entityNickName = null;
        java.lang.String timeText = null;
        java.util.Date entityStartTime = null;
        android.graphics.drawable.Drawable sexIcon = null;
        boolean isEmptyEntityName = false;
        java.lang.String entityName = null;
        java.lang.String entityNote = null;
        int noteVisibility = 0;
        java.lang.String linkManLabel = null;
        java.lang.String periodText = null;
        java.lang.String linkManText = null;
        boolean isEmptyEntityNote = false;
        CarpoolEntity entity = this.entity;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing inside the lock lets changes that arrive mid-pass set fresh bits for the
            // next pass instead of being lost.
            this.dirtyFlags = 0;
        }
        // 0x1ff spans bits 0x1 through 0x100, so any pending bit starts the reading phase.
        if ((dirtyFlags & 0x1ffL) != 0) {


            if (((dirtyFlags & 0x111L) != 0)) {

                    if (entity != null) {
                        // read entity.end
                        entityEnd = entity.getEnd();
                    }
            }
            if (((dirtyFlags & 0x109L) != 0)) {

                    if (entity != null) {
                        // read entity.start
                        entityStart = entity.getStart();
                    }
            }
            // startTime feeds both the date and the time views. A startTime change sets 0x2, and
            // only the 0x103 masks match it.
            if (((dirtyFlags & 0x103L) != 0)) {

                    if (entity != null) {
                        // read entity.startTime
                        entityStartTime = entity.getStartTime();
                    }
                    // read DateUtil.formatDate(entity.startTime)
                    dateText = DateUtil.formatDate(entityStartTime);
                    // read DateUtil.formatTime(entity.startTime)
                    timeText = DateUtil.formatTime(entityStartTime);
            }
            if (((dirtyFlags & 0x141L) != 0)) {

                    if (entity != null) {
                        // read entity.image
                        entityImage = entity.getImage();
                    }
            }
            // nickName and note have no bit of their own and are re-read only on 0x1 or 0x100.
            if (((dirtyFlags & 0x101L) != 0)) {

                    if (entity != null) {
                        // read entity.nickName
                        entityNickName = entity.getNickName();
                        // read entity.note
                        entityNote = entity.getNote();
                    }
                    // read StringUtil.isEmpty(entity.note)
                    isEmptyEntityNote = StringUtil.isEmpty((CharSequence) entityNote);
                if((dirtyFlags & 0x101L) != 0) {
                    if(isEmptyEntityNote) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                    // read StringUtil.isEmpty(entity.note) ? View.GONE : View.VISIBLE
                        noteVisibility = ((isEmptyEntityNote) ? (8) : (0));
            }
            if (((dirtyFlags & 0x121L) != 0)) {

                    if (entity != null) {
                        // read entity.name
                        entityName = entity.getName();
                    }
                    // read linkManTv.getResources().getString(R.string.link_man)
                    linkManLabel = linkManTv.getResources().getString(R.string.link_man);
                    // read link_man label + entity.name
                    linkManText = (linkManLabel) + (entityName);
                    // read StringUtil.isEmpty(entity.name)
                    isEmptyEntityName = StringUtil.isEmpty((CharSequence) entityName);
                if((dirtyFlags & 0x121L) != 0) {
                    if(isEmptyEntityName) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                    // read StringUtil.isEmpty(entity.name) ? View.GONE : View.VISIBLE
                        linkManVisibility = ((isEmptyEntityName) ? (8) : (0));
            }
            if (((dirtyFlags & 0x105L) != 0)) {

                    if (entity != null) {
                        // read entity.period
                        entityPeriod = entity.getPeriod();
                    }
                    // read CarpoolListAdapter.getPeriodTime(entity.period)
                    periodText = CarpoolListAdapter.getPeriodTime(entityPeriod);
            }
            if (((dirtyFlags & 0x181L) != 0)) {

                    if (entity != null) {
                        // read entity.sex
                        strSex = entity.getSex();
                    }
                    // read BizUtils.getSexIcon(entity.sex)
                    sexIcon = BizUtils.getSexIcon(strSex);
            }
        }
        // The write masks mirror the read masks, so each view is written only in a pass that
        // computed its value.
        if ((dirtyFlags & 0x103L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateTv, dateText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeTv, timeText);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.sexImg, sexIcon);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.periodTv, periodText);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.startTv, entityStart);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.endTv, entityEnd);
        }
        if ((dirtyFlags & 0x101L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.noteTv, entityNote);

            this.noteTv.setVisibility(noteVisibility);
            // The nickname shares the 0x101 block with the note, because neither has a bit of its
            // own.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameTv, entityNickName);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            this.linkManTv.setVisibility(linkManVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.linkManTv, linkManText);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            // The head image is loaded from the entity's image string through
            // DataBindingAdapters.loadHeadImage.
            DataBindingAdapters.loadHeadImage(this.headImg, entityImage);
        }
    }

    public static ActivityDetailCarpoolSearchPersonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDetailCarpoolSearchPersonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast depends on DataBindingUtil resolving this layout to this class.
        return (ActivityDetailCarpoolSearchPersonBinding) DataBindingUtil
                .inflate(inflater, R.layout.activity_detail_carpool_search_person, root, attachToRoot, bindingComponent);
    }

    public static ActivityDetailCarpoolSearchPersonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDetailCarpoolSearchPersonBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then relies on bind to check the tag.
        return bind(inflater.inflate(R.layout.activity_detail_carpool_search_person, null, false), bindingComponent);
    }

    public static ActivityDetailCarpoolSearchPersonBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDetailCarpoolSearchPersonBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout passes this check. Any other view throws before the
        // constructor maps anything.
        if (!"layout/activity_detail_carpool_search_person_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDetailCarpoolSearchPersonBinding(bindingComponent, view);
    }
}
