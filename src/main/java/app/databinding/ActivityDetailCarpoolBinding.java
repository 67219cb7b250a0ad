/*
 * Shows one CarpoolEntity on a detail layout by copying its properties into views through the
 * Android data binding framework. The constructor collects the layout's views into fields and
 * calls invalidateAll so the first pass writes every bound view. setEntity and property-change
 * callbacks from the entity set bits in dirtyFlags, one bit per property. executeBindings then
 * takes and clears those bits under the object lock, reads only the matching properties, and
 * writes them to their views. The static inflate and bind methods create instances, and bind
 * rejects views whose root tag does not name this layout.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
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
 * Views with an id but no expression are exposed as public fields for the screen code to drive.
 * Views fed from the entity are private and written only by executeBindings.
 */
public class ActivityDetailCarpoolBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps a view's resource id to its slot in the bindings array. Only slots 13 to 29 are listed
     * here. Slot 0 is the root, and slots 1 to 12 are the expression-bound views, which
     * mapBindings locates by tag instead.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bmapView, 13);
        sViewsWithIds.put(R.id.anim_view, 14);
        sViewsWithIds.put(R.id.way_root, 15);
        sViewsWithIds.put(R.id.price_and_count, 16);
        sViewsWithIds.put(R.id.price_tv, 17);
        sViewsWithIds.put(R.id.carpool_count_tv, 18);
        sViewsWithIds.put(R.id.triangle_img, 19);
        sViewsWithIds.put(R.id.header_root, 20);
        sViewsWithIds.put(R.id.chat_img, 21);
        sViewsWithIds.put(R.id.call_img, 22);
        sViewsWithIds.put(R.id.navigation_img, 23);
        sViewsWithIds.put(R.id.location_img, 24);
        sViewsWithIds.put(R.id.rob_seat_btn, 25);
        sViewsWithIds.put(R.id.passenger_root, 26);
        sViewsWithIds.put(R.id.passenger_empty_view, 27);
        sViewsWithIds.put(R.id.join_passenger_root, 28);
        sViewsWithIds.put(R.id.passenger_recycler_view, 29);
    }

    /**
     * The public views have no expression in this class, so none of its methods ever writes to
     * them.
     */
    public final LinearLayout animView;
    public final MapView mapView;
    public final ImageView callImg;
    public final TextView countTv;
    public final ImageView chatImg;
    public final LinearLayout headerRoot;
    public final LinearLayout joinPassengerRoot;
    public final ImageView locationImg;
    public final ImageView navigationImg;
    public final RelativeLayout passengerEmptyView;
    public final RecyclerView passengerRecyclerView;
    public final FrameLayout passengerRoot;
    public final LinearLayout priceAndCount;
    public final TextView priceTv;
    public final Button robSeatBtn;
    public final RelativeLayout root;
    public final ImageView triangleImg;
    public final LinearLayout wayRoot;
    private final TextView dateTv;
    private final TextView nameTv;
    private final ImageView sexImg;
    private final TextView modelsTv;
    private final TextView periodTv;
    private final TextView timeTv;
    private final TextView startTv;
    private final TextView wayTv;
    private final TextView endTv;
    private final TextView noteTv;
    private final TextView linkManTv;
    private final CircleImageView headImg;
    /**
     * The bound entity, which may be null. With null, every getter call below is skipped, and the
     * views receive null text, or whatever the formatting helpers return for null.
     */
    private CarpoolEntity entity;
    /**
     * Bit map: 0x1 whole entity, 0x2 startTime, 0x4 period, 0x8 start, 0x10 way, 0x20 end, 0x40
     * name, 0x80 image, 0x100 sex, 0x200 models, 0x400 full rebind. Starting at -1 means every bit
     * is set until the constructor's invalidateAll replaces the value.
     */
    private long dirtyFlags = -1;

    public ActivityDetailCarpoolBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves a single observable slot, local field id 0, which is the slot setEntity
        // registers and onFieldChange checks.
        super(bindingComponent, root, 1);
        // Walks the view tree under root into a 30-slot array, by tag for slots 0 to 12 and by
        // sViewsWithIds for the rest. Each cast below must match the view type in the layout, or
        // the constructor throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds);
        this.animView = (LinearLayout) bindings[14];
        this.mapView = (MapView) bindings[13];
        this.callImg = (ImageView) bindings[22];
        this.countTv = (TextView) bindings[18];
        this.chatImg = (ImageView) bindings[21];
        this.headerRoot = (LinearLayout) bindings[20];
        this.joinPassengerRoot = (LinearLayout) bindings[28];
        this.locationImg = (ImageView) bindings[24];
        this.dateTv = (TextView) bindings[1];
        // The tag of each expression-bound view is reset to null once the view has been found.
        this.dateTv.setTag(null);
        this.nameTv = (TextView) bindings[10];
        this.nameTv.setTag(null);
        this.sexImg = (ImageView) bindings[11];
        this.sexImg.setTag(null);
        this.modelsTv = (TextView) bindings[12];
        this.modelsTv.setTag(null);
        this.periodTv = (TextView) bindings[2];
        this.periodTv.setTag(null);
        this.timeTv = (TextView) bindings[3];
        this.timeTv.setTag(null);
        this.startTv = (TextView) bindings[4];
        this.startTv.setTag(null);
        this.wayTv = (TextView) bindings[5];
        this.wayTv.setTag(null);
        this.endTv = (TextView) bindings[6];
        this.endTv.setTag(null);
        this.noteTv = (TextView) bindings[7];
        this.noteTv.setTag(null);
        this.linkManTv = (TextView) bindings[8];
        this.linkManTv.setTag(null);
        this.headImg = (CircleImageView) bindings[9];
        this.headImg.setTag(null);
        this.navigationImg = (ImageView) bindings[23];
        this.passengerEmptyView = (RelativeLayout) bindings[27];
        this.passengerRecyclerView = (RecyclerView) bindings[29];
        this.passengerRoot = (FrameLayout) bindings[26];
        this.priceAndCount = (LinearLayout) bindings[16];
        this.priceTv = (TextView) bindings[17];
        this.robSeatBtn = (Button) bindings[25];
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.triangleImg = (ImageView) bindings[19];
        this.wayRoot = (LinearLayout) bindings[15];
        // Links the root view to this binding so DataBindingUtil can look the binding up from the
        // view later.
        setRootTag(root);
        // Must come last, after every view field is assigned, because the pass it schedules writes
        // to those fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1024 is 0x400, the full-rebind bit. Every mask tested in executeBindings() includes it, so this
            // forces all views to be rewritten even when no entity is set.
            dirtyFlags = 1024;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The value is nonzero both for the initial -1 and for any bit that has not yet been
            // consumed by executeBindings.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 52 is the entity, and it is the same id that setEntity passes to
        // notifyPropertyChanged. Any other id returns false to tell the caller the variable was
        // not taken. A value that is not a CarpoolEntity throws ClassCastException.
        switch (variableId) {
            case 52:
                setEntity((CarpoolEntity) variable);
                return true;
        }
        return false;
    }

    public void setEntity(CarpoolEntity entity) {
        // Registration comes first so the listener follows the new entity. Bit 0x1 is in every
        // mask in executeBindings(), so a new entity, or null, re-reads all properties.
        updateRegistration(0, entity);
        this.entity = entity;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        // Tells observers of this binding that its entity variable changed, then schedules a pass
        // that picks up the 0x1 bit.
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    public CarpoolEntity getEntity() {
        return entity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so every other local id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeEntity((CarpoolEntity) object, fieldId);
        }
        return false;
    }

    private boolean onChangeEntity(CarpoolEntity entity, int fieldId) {
        // Translates the entity's property id into one dirty bit. For example, id 117 (name) sets
        // 0x40, which only the 0x441 mask in executeBindings matches, so only linkManTv is
        // recomputed. Returning true reports that the change affects this binding.
        switch (fieldId) {
            // Field id 0 reports a change to the whole object, so it sets the same bit as
            // assigning a new entity.
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1;
                }
                return true;
            // end
            case 51:
                synchronized (this) {
                    dirtyFlags |= 0x20;
                }
                return true;
            // image
            case 83:
                synchronized (this) {
                    dirtyFlags |= 0x80;
                }
                return true;
            // models
            case 111:
                synchronized (this) {
                    dirtyFlags |= 0x200;
                }
                return true;
            // name
            case 117:
                synchronized (this) {
                    dirtyFlags |= 0x40;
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
                    dirtyFlags |= 0x100;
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
            // way
            case 238:
                synchronized (this) {
                    dirtyFlags |= 0x10;
                }
                return true;
        }
        // Properties this layout does not show mark nothing and return false.
        return false;
    }

    @Override
    protected void executeBindings() {
        // A local copy of the flags, so the whole pass works from one consistent snapshot.
        long dirtyFlags = 0;
        String entityImage = null;
        CarpoolEntity entity = this.entity;
        int noteVisibility = 0;
        java.util.Date entityStartTime = null;
        String strSex = null;
        java.lang.String entityWay = null;
        java.lang.String entityEnd = null;
        java.lang.String dateText = null;
        java.lang.String entityStart = null;
        java.lang.String entityNickName = null;
        int linkManVisibility = 0;
        java.lang.String entityNote = null;
        boolean isEmptyEntityNote = false;
        java.lang.String entityName = null;
        java.lang.String linkManLabel = null;
        java.lang.String linkManText = null;
        boolean isEmptyEntityName = false;
        java.lang.String entityPeriod = null;
        java.lang.String periodText = null;
        java.lang.String timeText = null;
        java.lang.String entityModels = null;
        android.graphics.drawable.Drawable sexIcon = null;
        synchronized (this) {
            // Taking and clearing the flags inside the same lock means a change that arrives
            // during this pass sets new bits and triggers another pass, so it is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // 0x7ff covers bits 0x1 through 0x400, so any pending bit enters the reading phase.
        if ((dirtyFlags & 0x7ffL) != 0) {


            if (((dirtyFlags & 0x421L) != 0)) {

                    if (entity != null) {
                        // read entity.end
                        entityEnd = entity.getEnd();
                    }
            }
            if (((dirtyFlags & 0x409L) != 0)) {

                    if (entity != null) {
                        // read entity.start
                        entityStart = entity.getStart();
                    }
            }
            // One startTime value feeds two views. A startTime change sets 0x2, which only this
            // mask and the matching write mask test, so the date and time views are rewritten and
            // nothing else is touched.
            if (((dirtyFlags & 0x403L) != 0)) {

                    if (entity != null) {
                        // read entity.startTime
                        entityStartTime = entity.getStartTime();
                    }
                    // read DateUtil.formatDate(entity.startTime)
                    dateText = DateUtil.formatDate(entityStartTime);
                    // read DateUtil.formatTime(entity.startTime)
                    timeText = DateUtil.formatTime(entityStartTime);
            }
            if (((dirtyFlags & 0x481L) != 0)) {

                    if (entity != null) {
                        // read entity.image
                        entityImage = entity.getImage();
                    }
            }
            // nickName and note have no bit of their own. They refresh only on 0x1 (a new entity
            // or a whole-object change) or 0x400 (a full rebind).
            if (((dirtyFlags & 0x401L) != 0)) {

                    if (entity != null) {
                        // read entity.nickName
                        entityNickName = entity.getNickName();
                        // read entity.note
                        entityNote = entity.getNote();
                    }
                    // read StringUtil.isEmpty(entity.note)
                    isEmptyEntityNote = StringUtil.isEmpty((CharSequence) entityNote);
                if((dirtyFlags & 0x401L) != 0) {
                    if(isEmptyEntityNote) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                    // read StringUtil.isEmpty(entity.note) ? View.GONE : View.VISIBLE
                        noteVisibility = ((isEmptyEntityNote) ? (8) : (0));
            }
            if (((dirtyFlags & 0x441L) != 0)) {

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
                if((dirtyFlags & 0x441L) != 0) {
                    if(isEmptyEntityName) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                    // read StringUtil.isEmpty(entity.name) ? View.GONE : View.VISIBLE
                        linkManVisibility = ((isEmptyEntityName) ? (8) : (0));
            }
            if (((dirtyFlags & 0x411L) != 0)) {

                    if (entity != null) {
                        // read entity.way
                        entityWay = entity.getWay();
                    }
            }
            if (((dirtyFlags & 0x405L) != 0)) {

                    if (entity != null) {
                        // read entity.period
                        entityPeriod = entity.getPeriod();
                    }
                    // read CarpoolListAdapter.getPeriodTime(entity.period)
                    periodText = CarpoolListAdapter.getPeriodTime(entityPeriod);
            }
            if (((dirtyFlags & 0x501L) != 0)) {

                    if (entity != null) {
                        // read entity.sex
                        strSex = entity.getSex();
                    }
                    // read BizUtils.getSexIcon(entity.sex)
                    sexIcon = BizUtils.getSexIcon(strSex);
            }
            if (((dirtyFlags & 0x601L) != 0)) {

                    if (entity != null) {
                        // read entity.models
                        entityModels = entity.getModels();
                    }
            }
        }
        // The writing phase tests the same masks as the reading phase. As a result, a view is
        // written only in a pass that also computed its value, so the null defaults above never
        // reach a view whose bit was clear.
        if ((dirtyFlags & 0x403L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateTv, dateText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeTv, timeText);
        }
        if ((dirtyFlags & 0x401L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameTv, entityNickName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.noteTv, entityNote);

            this.noteTv.setVisibility(noteVisibility);
        }
        if ((dirtyFlags & 0x501L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.sexImg, sexIcon);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.modelsTv, entityModels);
        }
        if ((dirtyFlags & 0x405L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.periodTv, periodText);
        }
        if ((dirtyFlags & 0x409L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.startTv, entityStart);
        }
        if ((dirtyFlags & 0x411L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.wayTv, entityWay);
        }
        if ((dirtyFlags & 0x421L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.endTv, entityEnd);
        }
        if ((dirtyFlags & 0x441L) != 0) {

            this.linkManTv.setVisibility(linkManVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.linkManTv, linkManText);
        }
        if ((dirtyFlags & 0x481L) != 0) {

            // The head image is loaded through DataBindingAdapters.loadHeadImage from the entity's
            // image string.
            DataBindingAdapters.loadHeadImage(this.headImg, entityImage);
        }
    }

    public static ActivityDetailCarpoolBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDetailCarpoolBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class for the layout, so the cast relies on the layout
        // resolving to this class.
        return (ActivityDetailCarpoolBinding) DataBindingUtil
                .inflate(inflater, R.layout.activity_detail_carpool, root, attachToRoot, bindingComponent);
    }

    public static ActivityDetailCarpoolBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDetailCarpoolBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then goes through bind, which checks
        // the tag.
        return bind(inflater.inflate(R.layout.activity_detail_carpool, null, false), bindingComponent);
    }

    public static ActivityDetailCarpoolBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDetailCarpoolBinding bind(View view, DataBindingComponent bindingComponent) {
        // The layout root carries this tag. Any other view, such as one from a different layout,
        // fails here before any field is mapped.
        if (!"layout/activity_detail_carpool_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDetailCarpoolBinding(bindingComponent, view);
    }
}
