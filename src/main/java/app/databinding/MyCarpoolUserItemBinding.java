/*
 * Writes one MyCarpoolUserInfo into the list_item_my_carpool_user row: the start time as month and
 * day, the weekday of that start time, the period text, and the start and end values. The entity
 * is not observed, so only setMyCarpoolUserInfo, called directly or through setVariable, marks the
 * row stale and requests a pass. Later changes inside the entity appear only after the setter runs
 * again. executeBindings clears the dirty bits under the lock and rewrites all five text views
 * whenever any bit is set.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.MyCarpoolUserInfo;

import java.util.Date;

public class MyCarpoolUserItemBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Maps the ids of priceTv, countRoot, selectItemRb and countTv to slots 6 to 9; these views
     * are only looked up, never written here.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.price_tv, 6);
        viewsWithIds.put(R.id.count_root, 7);
        viewsWithIds.put(R.id.select_item_rb, 8);
        viewsWithIds.put(R.id.count_tv, 9);
    }

    /**
     * Two bits only: 0x1 when the entity is set, 0x2 for a full refresh.
     */
    private long dirtyFlags = -1;
    public final android.widget.LinearLayout countRoot;
    public final android.widget.TextView countTv;
    private final android.widget.RelativeLayout rootLayout;
    private final android.widget.TextView dateTv;
    private final android.widget.TextView periodTv;
    private final android.widget.TextView endTimeTv;
    private final android.widget.TextView startTv;
    private final android.widget.TextView endTv;
    public final android.widget.TextView priceTv;
    public final android.widget.RadioButton selectItemRb;

    /**
     * Held without a change listener, so changes made inside it are not tracked.
     */
    private MyCarpoolUserInfo myCarpoolUserInfo;

    public MyCarpoolUserItemBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, matching the setter, which does not call updateRegistration.
        super(bindingComponent, root, 0);
        // 10 array slots: 0 to 5 come from binding tags, 6 to 9 from viewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, includes, viewsWithIds);
        this.countRoot = (android.widget.LinearLayout) bindings[7];
        this.countTv = (android.widget.TextView) bindings[9];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Each tagged view loses its binding tag after lookup.
        this.rootLayout.setTag(null);
        this.dateTv = (android.widget.TextView) bindings[1];
        this.dateTv.setTag(null);
        this.periodTv = (android.widget.TextView) bindings[2];
        this.periodTv.setTag(null);
        this.endTimeTv = (android.widget.TextView) bindings[3];
        this.endTimeTv.setTag(null);
        this.startTv = (android.widget.TextView) bindings[4];
        this.startTv.setTag(null);
        this.endTv = (android.widget.TextView) bindings[5];
        this.endTv.setTag(null);
        this.priceTv = (android.widget.TextView) bindings[6];
        this.selectItemRb = (android.widget.RadioButton) bindings[8];
        setRootTag(root);
        // Makes the first pass fill all five text views, even while the entity is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 passes the 0x3 mask, which is the only mask executeBindings uses.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while either bit is set.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Accepts only id 98. Other ids return false, and a wrong value type for 98 fails the
            // cast.
            switch(variableId) {
                case 98: {
                    setMyCarpoolUserInfo((MyCarpoolUserInfo) variable);
                    variableSet= true;
                    break;
                }
                default: {
                    variableSet = false;
                }
            }
        return variableSet;
    }

    public void setMyCarpoolUserInfo(MyCarpoolUserInfo myCarpoolUserInfo) {
        // Stored without registering a listener, so this setter is the only trigger for a refresh.
        this.myCarpoolUserInfo = myCarpoolUserInfo;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 98 changed, then schedules a pass.
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    public MyCarpoolUserInfo getMyCarpoolUserInfo() {
        return myCarpoolUserInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so a set that arrives mid-pass leaves a bit for the
        // next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String myCarpoolUserInfoGetEnd = null;
        java.lang.String dateUtilFormatMonthDayMyCarpoolUserInfoGetStartTime = null;
        java.lang.String carpoolListAdapterGetPeriodTimeMyCarpoolUserInfoGetPeriod = null;
        com.aw.citycommunity.entity.MyCarpoolUserInfo myCarpoolUserInfo = this.myCarpoolUserInfo;
        java.lang.String dateWeekdayOfMyCarpoolUserInfoGetStartTime = null;
        java.lang.String myCarpoolUserInfoGetPeriod = null;
        Date myCarpoolUserInfoGetStartTime = null;
        java.lang.String myCarpoolUserInfoGetStart = null;

        // One mask for everything: with either bit set, all values are derived and all five views
        // are written.
        if ((dirtyFlags & 0x3L) != 0) {



                // For a null entity the getters are skipped, and DateUtil and CarpoolListAdapter
                // receive a null start time and period.
                if (myCarpoolUserInfo != null) {
                    // read myCarpoolUserInfo.end
                    myCarpoolUserInfoGetEnd = myCarpoolUserInfo.getEnd();
                    // read myCarpoolUserInfo.startTime
                    myCarpoolUserInfoGetStartTime = myCarpoolUserInfo.getStartTime();
                    // read myCarpoolUserInfo.period
                    myCarpoolUserInfoGetPeriod = myCarpoolUserInfo.getPeriod();
                    // read myCarpoolUserInfo.start
                    myCarpoolUserInfoGetStart = myCarpoolUserInfo.getStart();
                }

                // read DateUtil.getWeekdayOf(myCarpoolUserInfo.startTime)
                dateWeekdayOfMyCarpoolUserInfoGetStartTime = app.util2.DateUtil.getWeekdayOf(myCarpoolUserInfoGetStartTime);
                // read DateUtil.formatMonthDay(myCarpoolUserInfo.startTime)
                dateUtilFormatMonthDayMyCarpoolUserInfoGetStartTime = app.util2.DateUtil.formatMonthDay(myCarpoolUserInfoGetStartTime);
                // read CarpoolListAdapter.getPeriodTime(myCarpoolUserInfo.period)
                carpoolListAdapterGetPeriodTimeMyCarpoolUserInfoGetPeriod = app.adapter.CarpoolListAdapter.getPeriodTime(myCarpoolUserInfoGetPeriod);
        }
        // Month-day text goes to dateTv and the weekday of the same start time goes to endTimeTv;
        // start and end go unchanged to their views.
        if ((dirtyFlags & 0x3L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.dateTv, dateUtilFormatMonthDayMyCarpoolUserInfoGetStartTime);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.periodTv, carpoolListAdapterGetPeriodTimeMyCarpoolUserInfoGetPeriod);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.endTimeTv, dateWeekdayOfMyCarpoolUserInfoGetStartTime);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.startTv, myCarpoolUserInfoGetStart);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.endTv, myCarpoolUserInfoGetEnd);
        }
    }

    public static MyCarpoolUserItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static MyCarpoolUserItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (MyCarpoolUserItemBinding)DataBindingUtil.<MyCarpoolUserItemBinding>inflate(inflater, R.layout.list_item_my_carpool_user, root, attachToRoot, bindingComponent);
    }
    public static MyCarpoolUserItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static MyCarpoolUserItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated detached from any parent, then validated by bind.
        return bind(inflater.inflate(R.layout.list_item_my_carpool_user, null, false), bindingComponent);
    }
    public static MyCarpoolUserItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static MyCarpoolUserItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's marker, or is null, raises a RuntimeException.
        if (!"layout/list_item_my_carpool_user_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyCarpoolUserItemBinding(bindingComponent, view);
    }
}
